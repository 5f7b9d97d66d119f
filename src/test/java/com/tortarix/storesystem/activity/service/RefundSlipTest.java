/*
 * Drives refund slips from the service tab. Goods rows are added and edited through detail
 * screens. The return money is the sum over the rows of number times price. A saved slip shows in
 * the refund query list and its detail, with money to two decimals. The second test also covers
 * group headers after a search, removing a row and dropping SN codes. It ends with the order of
 * the save checks: goods, then customer, then clerk.
 */
package com.tortarix.storesystem.activity.service;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SearchView;

import com.tortarix.storesystem.MainActivity;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.activity.select.SelectClerkActivity;
import com.tortarix.storesystem.activity.select.SelectCustomerActivity;
import com.tortarix.storesystem.activity.select.SelectRefundGoodsActivity;
import com.tortarix.storesystem.activity.select.SelectedRefundGoodsDetailActivity;
import com.tortarix.storesystem.view.menu.MenuTextShow;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;

public class RefundSlipTest extends SlipScreenTest {

    @Test
    public void refundSlipIsSubmittedAndShownInTheQueryAndDetail() {
        MainActivity main = serviceTab();
        NewRefundSlipActivity refund = open(main, R.id.ml_fragment_service_new_return_bill, NewRefundSlipActivity.class);
        // Customer row 0 and clerk row 1 are shown later in the detail as 赵敏 and 刘洋.
        pick(refund, R.id.mts_refund_new_customer, SelectCustomerActivity.class, R.id.rv_select_customer_list, 0);
        pick(refund, R.id.mts_refund_new_operate_clerk, SelectClerkActivity.class, R.id.rv_select_clerk_manage_list, 1);
        pickDate(refund, R.id.mts_refund_new_date, 2019, Calendar.MAY, 6);
        // addRefundGoods adds goods row 0 with number 2 at 150, so the money is 2 × 150 = 300,
        // shown as 300.0.
        addRefundGoods(refund, R.id.ll_refund_new_add_goods, 0, 2, "150");
        assertEquals("300.0", shown(refund, R.id.mts_refund_new_return_money));

        tapItem(refund, R.id.nslv_refund_new_goods_list, 0);
        RefundSelectedGoodsDetailActivity edit = next(refund, RefundSelectedGoodsDetailActivity.class);
        ((MenuTextShow) edit.findViewById(R.id.mts_select_goods_detail_price)).setShowEdit(".");
        // A lone dot as price is refused on the edit screen too.
        tap(edit, R.id.ll_topbar_sure);
        assertEquals("商品价格需要大于0！", toast());
        ((MenuTextShow) edit.findViewById(R.id.mts_select_goods_detail_price)).setShowEdit("120");
        tap(edit, R.id.ll_topbar_sure);
        answer(refund, edit);
        // Only the price changed, so the money is 2 × 120 = 240.
        assertEquals("240.0", shown(refund, R.id.mts_refund_new_return_money));
        ((EditText) refund.findViewById(R.id.edt_refund_new_reason)).setText("质量问题");
        tap(refund, R.id.btn_refund_new_save);
        waitUntil(refund::isFinishing);
        assertEquals("保存成功", toast());

        QueryRefundSlipActivity query = open(main, R.id.ml_fragment_service_refund_bill_search, QueryRefundSlipActivity.class);
        View row = row(query, R.id.rv_query_sale_list, 0);
        // The query row prints money with two decimals, 240.00, while the slip showed 240.0.
        assertEquals("应退:240.00", text(row, R.id.tv_item_query_sale_actual_cost));
        assertEquals("商品:智能音箱,数量:2", text(row, R.id.tv_item_query_sale_number));
        tap(row);
        DetailQueryRefundSlipActivity detail = next(query, DetailQueryRefundSlipActivity.class);
        assertEquals("240.00", shown(detail, R.id.mts_query_detail_refund_refund_money));
        assertEquals("赵敏", shown(detail, R.id.mts_query_detail_refund_customer));
        assertEquals("刘洋", shown(detail, R.id.mts_query_detail_refund_operate_clerk));
        assertEquals("2019-05-06", shown(detail, R.id.mts_query_detail_refund_date));
        assertEquals("质量问题", text(detail.getWindow().getDecorView(), R.id.tv_query_detail_refund_reason));
        // The detail's goods row carries the edited unit price, 120, not the 150 first typed.
        assertEquals("120.00", text(row(detail, R.id.rv_query_detail_refund_goods_list, 0), R.id.tv_item_query_detail_goods_price));
    }

    @Test
    public void refundAmountFollowsTheRowsAndTheChecksRunInOrder() {
        NewRefundSlipActivity refund = open(serviceTab(), R.id.ml_fragment_service_new_return_bill, NewRefundSlipActivity.class);
        tap(refund, R.id.btn_refund_new_save);
        // Saving with no goods is refused with the add-goods toast before any other check.
        assertEquals("请添加商品！", toast());
        // the goods screen's headers follow a search; a lone "." is no price
        SelectRefundGoodsActivity goods = open(refund, R.id.ll_refund_new_add_goods, SelectRefundGoodsActivity.class);
        row(goods, R.id.rv_select_goods_list, 4);
        ((SearchView) goods.findViewById(R.id.sv_select_goods_search)).setQuery("zhineng", false);
        // With zhineng the two matching goods share one letter, so only the first row has a
        // header.
        assertEquals(Arrays.asList(true, false), headers(goods.findViewById(R.id.rv_select_goods_list)));
        // Row 1 is the second of the searched rows; its lone-dot price is refused.
        tap(row(goods, R.id.rv_select_goods_list, 1));
        SelectedRefundGoodsDetailActivity detail = next(goods, SelectedRefundGoodsDetailActivity.class);
        ((EditText) detail.findViewById(R.id.edt_select_goods_detail_number)).setText("1");
        ((MenuTextShow) detail.findViewById(R.id.mts_select_goods_detail_price)).setShowEdit(".");
        tap(detail, R.id.ll_topbar_sure);
        assertEquals("商品价格需要大于0！", toast());
        addRefundGoods(refund, R.id.ll_refund_new_add_goods, 0, 2, "150");
        addRefundGoods(refund, R.id.ll_refund_new_add_goods, 1, 1, "99.5");
        // 2 units from the first call and 1 from the second give 3, and the money is 300 + 99.5 =
        // 399.5.
        assertEquals("3", shown(refund, R.id.mts_refund_new_total_number));
        assertEquals("399.5", shown(refund, R.id.mts_refund_new_return_money));
        // Tapping the first row's item layout removes it, leaving the 99.5 row with number 1.
        tap(row(refund, R.id.nslv_refund_new_goods_list, 0).findViewById(R.id.ll_item_nslv_sale_goods_list));
        assertEquals("1", shown(refund, R.id.mts_refund_new_total_number));
        assertEquals("99.5", shown(refund, R.id.mts_refund_new_return_money));
        // with its SN box unticked, a row takes a new number without SN codes
        tapItem(refund, R.id.nslv_refund_new_goods_list, 0);
        RefundSelectedGoodsDetailActivity edit = next(refund, RefundSelectedGoodsDetailActivity.class);
        ((CheckBox) edit.findViewById(R.id.cb_select_goods_detail_is_sn_code)).setChecked(false);
        ((EditText) edit.findViewById(R.id.edt_select_goods_detail_number)).setText("2");
        // With the SN box unticked, the row takes number 2 and sure accepts it with no codes
        // typed.
        tap(edit, R.id.ll_topbar_sure);
        answer(refund, edit);
        assertEquals("2", shown(refund, R.id.mts_refund_new_total_number));
        // The total is 2 × 99.5 = 199, shown as 199.0.
        assertEquals("199.0", shown(refund, R.id.mts_refund_new_return_money));

        tap(refund, R.id.btn_refund_new_save);
        // With goods on the slip, save now stops at the customer, and the clerk check fires only
        // once a customer is picked.
        assertEquals("请选择客户！", toast());
        pick(refund, R.id.mts_refund_new_customer, SelectCustomerActivity.class, R.id.rv_select_customer_list, 0);
        tap(refund, R.id.btn_refund_new_save);
        assertEquals("请选择经手人！", toast());
    }
}
