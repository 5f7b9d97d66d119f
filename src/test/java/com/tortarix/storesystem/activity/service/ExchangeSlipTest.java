/*
 * Drives exchange slips from the service tab. Old goods come from the refund goods picker, and
 * each unit needs an old and a new SN code. The slip's total number follows the row. A saved slip
 * appears in the exchange query list and its detail screen. The second test walks the checks in
 * the order they fire: goods on the slip, number above 0, new codes, old codes, then customer and
 * clerk on save.
 */
package com.tortarix.storesystem.activity.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import com.tortarix.storesystem.MainActivity;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.activity.select.SelectClerkActivity;
import com.tortarix.storesystem.activity.select.SelectCustomerActivity;
import com.tortarix.storesystem.activity.select.SelectRefundGoodsActivity;
import com.tortarix.storesystem.activity.select.SelectedExchangeGoodsDetailActivity;
import com.tortarix.storesystem.view.menu.MenuTextShow;

import org.junit.Test;

public class ExchangeSlipTest extends SlipScreenTest {
    /**
     * List ids of the old and new SN code rows; typeSn and scanSn take one of them with a slot
     * index.
     */
    private static final int OLD = R.id.nslv_exchange_select_goods_detail_sn_code_old;
    private static final int NEW = R.id.nslv_exchange_select_goods_detail_sn_code_new;

    @Test
    public void exchangeSlipIsSubmittedAndShownInTheQueryAndDetail() {
        MainActivity main = serviceTab();
        NewExchangeSlipActivity slip = open(main, R.id.ml_fragment_service_new_change_bill, NewExchangeSlipActivity.class);
        // Customer row 1 and clerk row 0 are the ones the detail screen later shows as 孙强 and 王芳.
        pick(slip, R.id.mts_exchange_new_customer, SelectCustomerActivity.class, R.id.rv_select_customer_list, 1);
        pick(slip, R.id.mts_exchange_new_operate_clerk, SelectClerkActivity.class, R.id.rv_select_clerk_manage_list, 0);
        SelectRefundGoodsActivity goods = open(slip, R.id.ll_exchange_new_add_goods_old, SelectRefundGoodsActivity.class);
        tap(row(goods, R.id.rv_select_goods_list, 1));
        SelectedExchangeGoodsDetailActivity add = next(goods, SelectedExchangeGoodsDetailActivity.class);
        // Slot 0 of each list is filled, one by typing and one by a scan, so both input paths are
        // used.
        typeSn(add, OLD, 0, "OLD-1");
        scanSn(add, NEW, 0, "NEW-1");
        tap(add, R.id.ll_topbar_sure);
        answer(goods, add);
        answer(slip, goods);
        assertEquals("1", shown(slip, R.id.mts_exchange_new_total_number));
        // After one row is added the add button for old goods is hidden, so further changes go
        // through editing that row.
        assertEquals(View.GONE, slip.findViewById(R.id.ll_exchange_new_add_goods_old).getVisibility());

        tapItem(slip, R.id.nslv_exchange_new_goods_list_old, 0);
        ExchangeSelectedGoodsDetailActivity edit = next(slip, ExchangeSelectedGoodsDetailActivity.class);
        ((EditText) edit.findViewById(R.id.edt_exchange_select_goods_detail_number)).setText("2");
        // With number 2 each list has two slots, and all four are filled before sure is tapped.
        typeSn(edit, OLD, 0, "OLD-1");
        scanSn(edit, OLD, 1, "OLD-2");
        typeSn(edit, NEW, 0, "NEW-1");
        typeSn(edit, NEW, 1, "NEW-2");
        tap(edit, R.id.ll_topbar_sure);
        answer(slip, edit);
        assertEquals("2", shown(slip, R.id.mts_exchange_new_total_number));
        tap(slip, R.id.btn_exchange_new_save);
        waitUntil(slip::isFinishing);
        // The success toast is read only after the slip screen is finishing.
        assertEquals("保存成功", toast());

        QueryExchangeSlipActivity query = open(main, R.id.ml_fragment_service_exchange_bill_search, QueryExchangeSlipActivity.class);
        // The exchange query reuses the sale query's list id, and row 0 is the slip just saved.
        View row = row(query, R.id.rv_query_sale_list, 0);
        assertEquals("商品:蓝牙耳机,数量:2", text(row, R.id.tv_item_query_sale_number));
        tap(row);
        DetailQueryExchangeSlipActivity detail = next(query, DetailQueryExchangeSlipActivity.class);
        assertEquals("2", shown(detail, R.id.mts_query_detail_exchange_total_number));
        assertEquals("孙强", shown(detail, R.id.mts_query_detail_exchange_customer));
        assertEquals("王芳", shown(detail, R.id.mts_query_detail_exchange_operate_clerk));
        // No reason was typed, so the detail shows the 暂无信息 placeholder.
        assertEquals("暂无信息", text(detail.getWindow().getDecorView(), R.id.tv_query_detail_exchange_reason));
    }

    @Test
    public void exchangeGoodsNeedNewThenOldSnCodesAndTheSlipItsParties() {
        NewExchangeSlipActivity slip = open(serviceTab(), R.id.ml_fragment_service_new_change_bill, NewExchangeSlipActivity.class);
        tap(slip, R.id.btn_exchange_new_save);
        // An empty slip is refused for its goods before the customer or clerk is checked.
        assertEquals("请添加商品！", toast());
        SelectRefundGoodsActivity goods = open(slip, R.id.ll_exchange_new_add_goods_old, SelectRefundGoodsActivity.class);
        tap(row(goods, R.id.rv_select_goods_list, 0));
        SelectedExchangeGoodsDetailActivity add = next(goods, SelectedExchangeGoodsDetailActivity.class);
        EditText number = add.findViewById(R.id.edt_exchange_select_goods_detail_number);
        number.setText("0");
        tap(add, R.id.ll_topbar_sure);
        assertEquals("商品数量需要大于0！", toast());
        number.setText("1");
        tap(add, R.id.ll_topbar_sure);
        // With number 1 and no codes, the new SN check fires before the old one.
        assertEquals("请输入新商品的SN码！", toast());
        typeSn(add, NEW, 0, "NEW-1");
        tap(add, R.id.ll_topbar_sure);
        assertEquals("请输入旧商品的SN码！", toast());
        // A failed check leaves the detail screen open.
        assertFalse(add.isFinishing());
        typeSn(add, OLD, 0, "OLD-1");
        ((MenuTextShow) add.findViewById(R.id.mts_exchange_select_goods_detail_price)).setShowEdit("88");
        // The price typed here, 88, is what the slip row shows, rather than the goods' own price.
        tap(add, R.id.ll_topbar_sure);
        answer(goods, add);
        answer(slip, goods);
        // the row carries the price typed, not the retail price
        assertEquals("88", text(row(slip, R.id.nslv_exchange_new_goods_list_old, 0), R.id.tv_item_nslv_sale_goods_list_price));

        tap(slip, R.id.btn_exchange_new_save);
        // The customer check comes first, so the clerk toast appears only after a customer is
        // picked.
        assertEquals("请选择客户！", toast());
        pick(slip, R.id.mts_exchange_new_customer, SelectCustomerActivity.class, R.id.rv_select_customer_list, 0);
        tap(slip, R.id.btn_exchange_new_save);
        assertEquals("请选择经手人！", toast());
    }
}
