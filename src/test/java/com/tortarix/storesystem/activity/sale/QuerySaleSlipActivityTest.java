/*
 * Checks the sale slip query screen end to end. With no slips it shows the no-data layout and its
 * message. Two slips saved through sell are then listed with the later one first. The search box
 * narrows them by customer name, goods name or their pinyin, and an empty query brings both back.
 */
package com.tortarix.storesystem.activity.sale;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.SearchView;

import com.tortarix.storesystem.MainActivity;
import com.tortarix.storesystem.R;

import org.junit.Test;

import java.util.List;

public class QuerySaleSlipActivityTest extends SaleScreenTest {

    @Test
    public void theStoresSlipsAreListedNewestFirstAndSearchedByCustomerAndGoods() {
        MainActivity main = saleTab();
        QuerySaleSlipActivity empty = open(main, R.id.ml_fragment_sale_query, QuerySaleSlipActivity.class);
        waitUntil(() -> empty.findViewById(R.id.ll_no_data_layout).getVisibility() == View.VISIBLE);
        assertEquals("暂无销售订单", text(empty.getWindow().getDecorView(), R.id.tv_no_data_show_text));

        // sell picks customer row 0, clerk row 0 and one unit of goods row 0 at price 100; the
        // second call uses customer row 1, goods row 3 and gift row 4, so it makes the slip with
        // the gift.
        sell(main, 0, 0);
        sell(main, 1, 3, 4);
        QuerySaleSlipActivity query = open(main, R.id.ml_fragment_sale_query, QuerySaleSlipActivity.class);
        row(query, R.id.rv_query_sale_list, 1);
        // The second slip's customer comes first, so the list runs newest first.
        assertEquals(asList("孙强", "赵敏"), customers(query));
        SearchView search = query.findViewById(R.id.sv_query_sale_list);
        search.setQuery("zhao", false);
        assertEquals(singletonList("赵敏"), customers(query));
        // the row that showed 孙强's slip with a gift now shows 赵敏's without one
        assertEquals(View.GONE, row(query, R.id.rv_query_sale_list, 0).findViewById(R.id.tv_item_query_sale_gift).getVisibility());
        // 充电 matches only the goods of 孙强's slip, so goods names are searched as well as
        // customers.
        search.setQuery("充电", false);
        assertEquals(singletonList("孙强"), customers(query));
        // yinxiang finds 赵敏's slip through the pinyin of its goods rather than the customer.
        search.setQuery("yinxiang", false);
        assertEquals(singletonList("赵敏"), customers(query));
        search.setQuery("", false);
        assertEquals(asList("孙强", "赵敏"), customers(query));
    }

    private static List<String> customers(QuerySaleSlipActivity query) {
        return rows(query, R.id.rv_query_sale_list, R.id.tv_item_query_sale_customer);
    }
}
