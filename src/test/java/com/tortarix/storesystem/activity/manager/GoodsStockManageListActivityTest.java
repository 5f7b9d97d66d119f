/*
 * Opens the stock screen from the Manage tab, searches by pinyin, changes one goods' stock and
 * follows the change into its history. It then starts the stock detail with no goods at all. The
 * list row view used for prices on the goods list holds the stock count here. The detail's three
 * stock rows are labelled with this month and the two before it, which month computes from the
 * current calendar.
 */
package com.tortarix.storesystem.activity.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import com.tortarix.storesystem.R;
import com.tortarix.storesystem.activity.utils.ImagePreviewActivity;
import com.tortarix.storesystem.view.menu.MenuTextShow;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

public class GoodsStockManageListActivityTest extends ManageScreenTest {
    private static final int NAME = R.id.tv_item_goods_manage_name;
    /**
     * The row view that shows a price in the goods list carries the stock count on this screen.
     */
    private static final int STOCK = R.id.tv_item_goods_manage_price;

    private static MenuTextShow field(GoodsStockDetailActivity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Returns the year and month that lie add months away from now, in yyyy-MM form. The day is
     * set to 1 first, so add = -1 lands in the previous calendar month whatever today's day is;
     * for example, in January it gives the previous year's December.
     */
    private static String month(int add) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, add);
        return new SimpleDateFormat("yyyy-MM").format(c.getTime());
    }

    @Test
    public void changesTheStockOfASearchedGoodsAndTheHistoryShowsTheChange() {
        final GoodsStockManageListActivity list = open(R.id.ml_fragment_manage_stock, GoodsStockManageListActivity.class);
        final RecyclerView rv = list.findViewById(R.id.rv_goods_manage_list);
        waitUntil(() -> rows(rv, NAME).size() == 6);
        // Stocks appear in the list's pinyin order of names, so the fourth value, 100, belongs to
        // the goods edited below.
        assertEquals(Arrays.asList("0", "50", "30", "100", "20", "10"), rows(rv, STOCK));
        ((SearchView) list.findViewById(R.id.sv_goods_manage_search)).setQuery("zhineng", false);
        assertEquals(Arrays.asList("智能音箱", "智能手表"), rows(rv, NAME));
        assertEquals(Arrays.asList(true, false), headers(rv));
        ((SearchView) list.findViewById(R.id.sv_goods_manage_search)).setQuery("shuju", false);
        assertEquals(Collections.singletonList("数据线"), rows(rv, NAME));
        tapRow(rv, NAME, "数据线");
        final GoodsStockDetailActivity detail = next(list, GoodsStockDetailActivity.class);
        assertEquals("数据线", ((TextView) detail.findViewById(R.id.tv_goods_stock_detail_name)).getText().toString());
        MenuTextShow current = field(detail, R.id.mts_goods_stock_detail_stock_current);
        MenuTextShow last = field(detail, R.id.mts_goods_stock_detail_stock_last_first);
        MenuTextShow beforeLast = field(detail, R.id.mts_goods_stock_detail_stock_last_second);
        // Only the current month is editable, so its value is a hint; the two past months show
        // fixed values.
        assertEquals(Arrays.asList(month(0), "100", month(-1), "80", month(-2), "90"), Arrays.asList(
                title(current), current.getEditHintText(), title(last), last.getShowContent(), title(beforeLast), beforeLast.getShowContent()));

        // Saving before any stock is typed is refused with a prompt that the stock cannot be
        // empty.
        tap(detail.findViewById(R.id.btn_goods_stock_detail_save));
        assertEquals("库存不能为空！", toast());
        current.setShowEdit("95");
        ((EditText) detail.findViewById(R.id.edt_goods_stock_detail_stock_remark)).setText("盘点少5根");
        tap(detail.findViewById(R.id.btn_goods_stock_detail_save));
        waitUntil(detail::isFinishing);
        assertEquals("保存成功", toast());
        answer(list, detail);
        // The list only shows 95 once the finished detail has been answered back to it, so this
        // waits for the reload.
        waitUntil(() -> rows(rv, STOCK).contains("95"));

        tapRow(rv, NAME, "数据线");
        GoodsStockDetailActivity again = next(list, GoodsStockDetailActivity.class);
        // Reopened, the detail's current-stock hint is the saved 95 rather than the seeded 100.
        assertEquals("95", field(again, R.id.mts_goods_stock_detail_stock_current).getEditHintText());
        // The top bar's right button opens the change history of this goods.
        tap(again.findViewById(R.id.tv_topbar_btn_right));
        final GoodsStockHistoryActivity history = next(again, GoodsStockHistoryActivity.class);
        final RecyclerView changes = history.findViewById(R.id.rv_goods_stock_history);
        // One change was saved, so exactly one history row is expected.
        waitUntil(() -> rows(changes, R.id.tv_const_item_stock_history_data).size() == 1);
        // The row holds the new count, the stock-count change type and the logged-in user's name,
        // which is the same name the personal detail screen shows.
        assertEquals(Arrays.asList("95", "库存盘点", "张伟"), Arrays.asList(
                rows(changes, R.id.tv_const_item_stock_history_data).get(0),
                rows(changes, R.id.tv_const_item_stock_history_type_name).get(0),
                rows(changes, R.id.tv_const_item_stock_history_deal_clerk).get(0)));
    }

    /** Opened with no goods, the screen previews its default picture and sends a save with no goods id. */
    @Test
    public void withoutGoodsThePictureAndTheSaveStillAnswer() {
        login();
        // Started directly with no intent instead of through the list, so the screen has no goods
        // to load.
        GoodsStockDetailActivity detail = start(GoodsStockDetailActivity.class, null);
        tap(detail.findViewById(R.id.img_goods_stock_detail_pic));
        ImagePreviewActivity preview = next(detail, ImagePreviewActivity.class);
        // Without goods, the preview gets the default drawable's id under res instead of an image
        // address.
        assertEquals(R.drawable.img_default, preview.getIntent().getIntExtra("res", 0));
        field(detail, R.id.mts_goods_stock_detail_stock_current).setShowEdit("5");
        tap(detail.findViewById(R.id.btn_goods_stock_detail_save));
        // The save is refused with a prompt that the goods id is missing, and the screen stays
        // open.
        waitUntil(() -> "缺少商品id！".equals(toast()));
        assertFalse(detail.isFinishing());
    }

    private static String title(MenuTextShow row) {
        // The first child of a MenuTextShow is the TextView holding its label.
        return ((TextView) row.getChildAt(0)).getText().toString();
    }
}
