/*
 * Builds adapters over records parsed with Gson, binds one holder to a record, and then binds the
 * same holder to another record that lacks some content. Each test then checks that what the first
 * record showed is gone: texts become empty and a loaded picture is dropped. bind creates the
 * holder and binds it to each position in turn.
 */
package com.tortarix.storesystem.adapter.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.ScreenTestBase;
import com.tortarix.storesystem.bean.service.bean.ReturnGoodsStockHistoryBean;
import com.tortarix.storesystem.bean.service.bean.ReturnQueryRefundGoodsBean;
import com.tortarix.storesystem.bean.service.bean.ReturnQuerySaleGoodsBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A row's holder bound again to another record, as a list does when it scrolls, shows that record alone. */
public class RecycledRowsTest extends ScreenTestBase {

    @Test
    public void aStockHistoryRowShowsItsLinesAndEmptiesTheFieldsItsRecordLacks() {
        // Three records: one full, one whose fields are all explicit nulls, and one empty object,
        // which Gson also leaves with null fields.
        List<ReturnGoodsStockHistoryBean> records = new Gson().fromJson("[{\"checkTime\":\"2026-12-01 10:00:00\","
                + "\"checkType\":\"库存盘点\",\"checkNum\":\"95\",\"checkPeople\":\"张伟\"},{\"checkTime\":null,"
                + "\"checkType\":null,\"checkNum\":null,\"checkPeople\":null},{}]",
                new TypeToken<List<ReturnGoodsStockHistoryBean>>() {}.getType());
        GoodsStockHistoryAdapter adapter = new GoodsStockHistoryAdapter(RuntimeEnvironment.getApplication(), records);
        // The holder shows the last record first and then record 0, so the visibility checks show
        // that record 0 turns both lines on whatever the holder showed before.
        BaseViewHolder holder = bind(adapter, 2, 0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.v_item_const_stock_history_line_divide).getVisibility());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.v_const_item_stock_line).getVisibility());
        // Rebinding to the all-null record must leave every text empty, not the previous record's
        // values.
        adapter.onBindViewHolder(holder, 1);
        for (int id : new int[]{R.id.tv_const_item_stock_history_time_sign, R.id.tv_const_item_stock_history_type_name,
                R.id.tv_const_item_stock_history_data, R.id.tv_const_item_stock_history_deal_clerk}) {
            assertEquals("", ((TextView) holder.itemView.findViewById(id)).getText().toString());
        }
    }

    @Test
    public void aSoldOrRefundedGoodsRowWithoutAPictureDropsThePictureItShowed() {
        // The first record's picture URL is the server base URL plus files/image.png; the second
        // record has an empty picture.
        String goods = "[{\"commodityImage\":\"" + RuntimeEnvironment.getApplication().getString(R.string.server_base_url)
                + "files/image.png\"},{\"commodityImage\":\"\"}]";
        List<ReturnQuerySaleGoodsBean> sold = new Gson().fromJson(goods, new TypeToken<List<ReturnQuerySaleGoodsBean>>() {}.getType());
        List<ReturnQueryRefundGoodsBean> refunded = new Gson().fromJson(goods, new TypeToken<List<ReturnQueryRefundGoodsBean>>() {}.getType());
        // The same JSON feeds both bean types, so the sold and refunded adapters go through
        // identical checks.
        for (RecyclerArrayAdapter<?> adapter : new RecyclerArrayAdapter<?>[]{
                new DetailQuerySaleGoodsListAdapter(RuntimeEnvironment.getApplication(), sold),
                new DetailQueryRefundGoodsListAdapter(RuntimeEnvironment.getApplication(), refunded)}) {
            BaseViewHolder holder = bind(adapter, 0);
            final ImageView picture = holder.itemView.findViewById(R.id.img_item_query_detail_goods_pic);
            // The picture loads asynchronously, so the test waits until it appears before
            // rebinding.
            waitUntil(() -> picture.getDrawable() != null);
            adapter.onBindViewHolder(holder, 1);
            // Idling lets any load still pending for the first picture finish, so a late load
            // would show up in the null check.
            idle();
            assertNull(picture.getDrawable());
        }
    }

    /** A new holder of the adapter, bound to each position in turn. */
    private static BaseViewHolder bind(RecyclerArrayAdapter<?> adapter, int... positions) {
        // A FrameLayout parent gives the inflated row layout params; every position here uses view
        // type 0.
        BaseViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        for (int position : positions) {
            adapter.onBindViewHolder(holder, position);
        }
        return holder;
    }
}
