/*
 * Drives the new sale slip screen from the Sale tab: picking customer, clerk, date and customer
 * type, adding goods with SN codes and a gift, and saving. It then finds the slip in the sale
 * query and its detail. A second test traces how the total count, total money and amount due
 * follow the goods rows and the discount and other-cost fields. It also checks the order in which
 * the save tests for goods, customer and clerk. Throughout, the amount due is total money minus
 * discount plus other cost.
 */
package com.tortarix.storesystem.activity.sale;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.tortarix.storesystem.MainActivity;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.activity.select.SelectClerkActivity;
import com.tortarix.storesystem.activity.select.SelectCustomerActivity;
import com.tortarix.storesystem.activity.select.SelectGiftActivity;
import com.tortarix.storesystem.activity.select.SelectGoodsActivity;
import com.tortarix.storesystem.activity.select.SelectedGoodsDetailActivity;
import com.tortarix.storesystem.constant.ListDataConfig;
import com.tortarix.storesystem.view.menu.MenuTextShow;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

public class NewSaleSlipActivityTest extends SaleScreenTest {

    @Test
    public void saleSlipIsSubmittedAndShownInTheQueryAndItsDetail() {
        MainActivity main = saleTab();
        NewSaleSlipActivity slip = open(main, R.id.ml_fragment_sale_new, NewSaleSlipActivity.class);
        // Row 2 of the customer list and row 1 of the clerk list are the people asserted below.
        pick(slip, R.id.mts_sale_new_customer, SelectCustomerActivity.class, R.id.rv_select_customer_list, 2);
        pick(slip, R.id.mts_sale_new_operate_clerk, SelectClerkActivity.class, R.id.rv_select_clerk_manage_list, 1);
        tap(slip, R.id.mts_sale_new_date);
        TimePickerView date = (TimePickerView) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance(); // today: the picker's range reaches it
        // %tF formats the calendar as yyyy-MM-dd, the form the slip and its detail show.
        String today = String.format("%tF", day);
        date.setDate(day);
        confirm(date);
        tap(slip, R.id.mts_sale_new_customer_type);
        OptionsPickerView type = (OptionsPickerView) ShadowDialog.getLatestDialog();
        // Option 2 is checked against the same index of ListDataConfig.LIST_CUSTOMER_TYPE, so the
        // assertion follows that list rather than a fixed label.
        type.setSelectOptions(2, 0, 0);
        confirm(type);
        assertEquals("周杰", shown(slip, R.id.mts_sale_new_customer));
        assertEquals("刘洋", shown(slip, R.id.mts_sale_new_operate_clerk));
        assertEquals(today, shown(slip, R.id.mts_sale_new_date));
        assertEquals(ListDataConfig.LIST_CUSTOMER_TYPE.get(2), shown(slip, R.id.mts_sale_new_customer_type));

        // 2 × 蓝牙耳机 at its retail price, one SN code typed and one scanned, 数据线 as a gift
        SelectGoodsActivity goods = open(slip, R.id.ll_sale_new_add_goods, SelectGoodsActivity.class);
        // Row 1 of the goods list is the earphones item; its retail price, 199, becomes the row
        // price.
        tap(row(goods, R.id.rv_select_goods_list, 1));
        SelectedGoodsDetailActivity detail = next(goods, SelectedGoodsDetailActivity.class);
        ((EditText) detail.findViewById(R.id.edt_select_goods_detail_number)).setText("2");
        // A count of 2 gives two SN code rows: the first is typed, and the second is filled by the
        // scanner.
        sn(detail, 0).setText("EAR001");
        tap(row(detail, R.id.nslv_select_goods_detail_sn_code, 1).findViewById(R.id.img_item_nslv_select_goods_scan));
        scan(detail, "EAR002");
        SelectGiftActivity gift = open(detail, R.id.ll_select_goods_detail_add_gift, SelectGiftActivity.class);
        // Row 4 of the gift list is attached as the gift; the totals below show it adds nothing to
        // the money.
        tap(row(gift, R.id.rv_select_goods_list, 4));
        answer(detail, gift);
        tap(detail, R.id.ll_topbar_sure);
        answer(goods, detail);
        // The screens are answered innermost first, gift to detail, detail to goods, then goods to
        // slip, in the order they close.
        answer(slip, goods);
        ((MenuTextShow) slip.findViewById(R.id.mts_sale_new_discount)).setShowEdit("18");
        ((MenuTextShow) slip.findViewById(R.id.mts_sale_new_other_cost)).setShowEdit("10");
        // 2 × 199 = 398 total, minus discount 18, plus other cost 10, gives 390.0 due.
        assertEquals("390.0", shown(slip, R.id.mts_sale_new_pay_money));
        ((EditText) slip.findViewById(R.id.edt_sale_new_remarks)).setText("送货上门");
        tap(slip, R.id.btn_sale_new_save);
        waitUntil(slip::isFinishing);
        assertEquals("保存成功", toast());

        QuerySaleSlipActivity query = open(main, R.id.ml_fragment_sale_query, QuerySaleSlipActivity.class);
        View row = row(query, R.id.rv_query_sale_list, 0);
        assertEquals("周杰", text(row, R.id.tv_item_query_sale_customer));
        assertEquals("刘洋", text(row, R.id.tv_item_query_sale_clerk));
        // The query list formats money with two decimals, so 390.0 on the slip shows as 390.00.
        assertEquals("实付:390.00", text(row, R.id.tv_item_query_sale_actual_cost));
        assertEquals("商品:蓝牙耳机，总数量:2", text(row, R.id.tv_item_query_sale_number));
        // The gift marker is visible because the slip carries a gift.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_item_query_sale_gift).getVisibility());
        tap(row);
        DetailQuerySaleSlipActivity shown = next(query, DetailQuerySaleSlipActivity.class);
        assertEquals("2", shown(shown, R.id.mts_query_detail_sale_total_number));
        // The detail keeps each part of the sum separately: 398.00 - 18.00 + 10.00 = 390.00.
        assertEquals("398.00", shown(shown, R.id.mts_query_detail_sale_total_money));
        assertEquals("18.00", shown(shown, R.id.mts_query_detail_sale_discount));
        assertEquals("10.00", shown(shown, R.id.mts_query_detail_sale_other_cost));
        assertEquals("390.00", shown(shown, R.id.mts_query_detail_sale_pay_money));
        assertEquals("周杰", shown(shown, R.id.mts_query_detail_sale_customer));
        assertEquals(today, shown(shown, R.id.mts_query_detail_sale_date));
        assertEquals("刘洋", shown(shown, R.id.mts_query_detail_sale_operate_clerk));
        // text takes a view, so the remarks are read from the window's decor view.
        assertEquals("送货上门", text(shown.getWindow().getDecorView(), R.id.tv_query_detail_sale_remarks));
        View line = row(shown, R.id.rv_query_detail_sale_goods_list, 0);
        assertEquals("蓝牙耳机", text(line, R.id.tv_item_query_detail_goods_name));
        assertEquals("199.00", text(line, R.id.tv_item_query_detail_goods_price));
        // The line's gift marker shows the gift stayed attached to its goods line.
        assertEquals(View.VISIBLE, line.findViewById(R.id.tv_item_query_detail_goods_is_have_gift).getVisibility());
    }

    @Test
    public void totalsAndAmountDueFollowTheRowsAndTheChecksRunInOrder() {
        NewSaleSlipActivity slip = newSlip();
        // Saving an empty slip stops at the first check, which is for goods.
        tap(slip, R.id.btn_sale_new_save);
        assertEquals("请添加商品！", toast());
        // Two goods rows: 2 × 10.5 = 21 and 1 × 4 = 4, giving 3 units and 25.0 money.
        addGoods(slip, 0, 2, "10.5");
        addGoods(slip, 3, 1, "4");
        assertEquals("3", shown(slip, R.id.mts_sale_new_total_number));
        assertEquals("25.0", shown(slip, R.id.mts_sale_new_total_money));
        MenuTextShow discount = slip.findViewById(R.id.mts_sale_new_discount);
        discount.setShowEdit("10");
        MenuTextShow other = slip.findViewById(R.id.mts_sale_new_other_cost);
        other.setShowEdit("5");
        // 25 - 10 + 5 = 20.0.
        assertEquals("20.0", shown(slip, R.id.mts_sale_new_pay_money));
        // an amount begun with its decimal point counts as 0 until a digit follows
        discount.setShowEdit(".");
        // 25 - 0 + 5 = 30.0.
        assertEquals("30.0", shown(slip, R.id.mts_sale_new_pay_money));
        other.setShowEdit(".");
        // With other cost also counted as 0: 25 - 0 + 0 = 25.0.
        assertEquals("25.0", shown(slip, R.id.mts_sale_new_pay_money));
        discount.setShowEdit(".5");
        other.setShowEdit("5.");
        // .5 reads as 0.5 and 5. reads as 5, so 25 - 0.5 + 5 = 29.5.
        assertEquals("29.5", shown(slip, R.id.mts_sale_new_pay_money));
        discount.setShowEdit("10");
        // Back to 25 - 10 + 5 = 20.0 before the rows are edited.
        assertEquals("20.0", shown(slip, R.id.mts_sale_new_pay_money));

        // the first row edited: 1 unit, and an emptied price falls back to the row's price
        tapItem(slip, R.id.nslv_sale_new_goods_list, 0);
        SaleSelectGoodsDetailActivity edit = next(slip, SaleSelectGoodsDetailActivity.class);
        ((EditText) edit.findViewById(R.id.edt_select_goods_detail_number)).setText("1");
        MenuTextShow price = edit.findViewById(R.id.mts_select_goods_detail_price);
        // A price of . counts as 0, which the confirm rejects with a prompt that the price must be
        // above 0.
        price.setShowEdit(".");
        tap(edit, R.id.ll_topbar_sure);
        assertEquals("商品价格需要大于0！", toast());
        price.setShowEdit("9");
        price.setShowEdit("");
        // Typing 9 and then emptying the field leaves no price. The row keeps 10.5, and only its
        // count changes to 1.
        tap(edit, R.id.ll_topbar_sure);
        answer(slip, edit);
        assertEquals("2", shown(slip, R.id.mts_sale_new_total_number));
        // 1 × 10.5 + 1 × 4 = 14.5 money over 2 units, and 14.5 - 10 + 5 = 9.5 due.
        assertEquals("14.5", shown(slip, R.id.mts_sale_new_total_money));
        assertEquals("9.5", shown(slip, R.id.mts_sale_new_pay_money));

        // Tapping this part of the second row removes it, leaving only the first: 1 unit and 10.5
        // - 10 + 5 = 5.5 due.
        tap(row(slip, R.id.nslv_sale_new_goods_list, 1).findViewById(R.id.ll_item_nslv_sale_goods_list));
        assertEquals("1", shown(slip, R.id.mts_sale_new_total_number));
        assertEquals("5.5", shown(slip, R.id.mts_sale_new_pay_money));
        discount.setShowEdit("20");
        // A discount above the total is not clamped: 10.5 - 20 + 5 = -4.5.
        assertEquals("-4.5", shown(slip, R.id.mts_sale_new_pay_money));

        tap(slip, R.id.btn_sale_new_save);
        // With goods present, the save moves to the next check, the customer; the negative amount
        // due does not stop it first.
        assertEquals("请选择客户！", toast());
        pick(slip, R.id.mts_sale_new_customer, SelectCustomerActivity.class, R.id.rv_select_customer_list, 0);
        tap(slip, R.id.btn_sale_new_save);
        // Once a customer is picked, the save stops at the clerk check, so the order is goods,
        // then customer, then clerk.
        assertEquals("请选择经手人！", toast());
    }
}
