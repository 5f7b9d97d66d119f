/*
 * Drives the new repair slip screen under the service tab from start to finish. The first test
 * fills every field, adds one returned goods row through the refund goods screens, and edits that
 * row's count and SN codes. It then saves, finds the slip in the query screen, and checks the
 * slip's detail, including its two logistics lines. The second test taps save while fields are
 * still missing, showing that the checks refuse in a fixed order, and that removing the only goods
 * row brings the add entry back. Both tests start from serviceTab, which logs in first.
 */
package com.tortarix.storesystem.activity.service;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;

import com.bigkoo.pickerview.OptionsPickerView;
import com.tortarix.storesystem.MainActivity;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.activity.select.SelectClerkActivity;
import com.tortarix.storesystem.activity.select.SelectCustomerActivity;
import com.tortarix.storesystem.view.menu.MenuTextShow;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class RepairSlipTest extends SlipScreenTest {

    @Test
    public void repairSlipIsSubmittedAndShownWithItsLogistics() {
        MainActivity main = serviceTab();
        // open taps the service tab entry and hands back the screen it starts, which every later
        // step of this test drives.
        NewRepairSlipActivity slip = open(main, R.id.ml_fragment_service_new_repair_bill, NewRepairSlipActivity.class);
        pick(slip, R.id.mts_repair_new_customer, SelectCustomerActivity.class, R.id.rv_select_customer_list, 2);
        option(slip, R.id.mts_repair_new_repair_type, 1, 0, 0);
        option(slip, R.id.mts_repair_new_logistics_type, 0, 0, 0);
        // Tapping the scan icon and then scanning puts the code into the logistics number; the
        // detail check below reads the same code back, which shows that the scan result fills that
        // field.
        tap(slip, R.id.img_repair_new_logistics_scan);
        scan(slip, "SF1001");
        type(slip, R.id.mts_repair_new_sender_account, "周杰");
        type(slip, R.id.mts_repair_new_sender_phone, "13700137003");
        type(slip, R.id.mts_repair_new_receiver_name, "检修中心");
        type(slip, R.id.mts_repair_new_receiver_phone, "13800138000");
        // Indices 1, 0, 1 choose the second province, its first city and that city's second
        // district; the detail below shows those three names joined by spaces.
        option(slip, R.id.mts_repair_new_receiver_location, 1, 0, 1);
        type(slip, R.id.mts_repair_new_receiver_address, "中山路1号");
        pick(slip, R.id.mts_repair_new_operate_clerk, SelectClerkActivity.class, R.id.rv_select_clerk_manage_list, 0);
        // With a count of 1, addRefundGoods types no SN codes and scans only slot 0, so the row
        // starts with one unit at price 899.
        addRefundGoods(slip, R.id.ll_repair_new_add_goods_old, 2, 1, "899");

        tapItem(slip, R.id.nslv_repair_new_goods_list_old, 0);
        // Reopening the added row raises its count to 2, so SN slots 0 and 1 both get a code, one
        // typed and one scanned.
        RefundSelectedGoodsDetailActivity edit = next(slip, RefundSelectedGoodsDetailActivity.class);
        ((EditText) edit.findViewById(R.id.edt_select_goods_detail_number)).setText("2");
        typeSn(edit, R.id.nslv_select_goods_detail_sn_code, 0, "SN-1");
        scanSn(edit, R.id.nslv_select_goods_detail_sn_code, 1, "SN-2");
        tap(edit, R.id.ll_topbar_sure);
        // answer hands the edit screen's result back to the slip, as addRefundGoods does for each
        // screen it passes through; the total then reflects the edited count of 2 rather than the
        // first count of 1.
        answer(slip, edit);
        assertEquals("2", shown(slip, R.id.mts_repair_new_total_number));
        tap(slip, R.id.btn_repair_new_save);
        // Saving does not finish at once, so the test waits for the slip to close before it reads
        // the toast.
        waitUntil(slip::isFinishing);
        assertEquals("保存成功", toast());

        QueryRepairSlipActivity query = open(main, R.id.ml_fragment_service_repair_bill_search, QueryRepairSlipActivity.class);
        // The slip just saved is expected in the first row of the query list.
        View row = row(query, R.id.rv_query_sale_list, 0);
        assertEquals("周杰", text(row, R.id.tv_item_query_sale_customer));
        tap(row);
        RepairSlipDetailActivity detail = next(query, RepairSlipDetailActivity.class);
        assertEquals("保外维修", shown(detail, R.id.mts_query_detail_repair_type));
        assertEquals("顺丰速运", shown(detail, R.id.mts_query_detail_repair_logistics_type));
        assertEquals("SF1001", shown(detail, R.id.mts_query_detail_repair_logistics_number));
        assertEquals("江苏省 南京市 秦淮区", shown(detail, R.id.mts_query_detail_repair_receiver_location));
        // Tab 1 of the detail holds the logistics lines.
        TabLayout.Tab logistics = ((TabLayout) detail.findViewById(R.id.tl_repair_slip_detail)).getTabAt(1);
        assertEquals("物流信息", logistics.getText().toString());
        logistics.select();
        // The newest logistics line comes first: the sent line is in row 0 and the accepted line
        // is in row 1.
        assertEquals("商品已寄出，物流公司：顺丰速运，运单号：SF1001",
                text(row(detail, R.id.rv_fragment_repair_slip_logistic_detail, 0), R.id.tv_item_repair_logistics_content));
        assertEquals("门店已受理维修单，等待寄出",
                text(row(detail, R.id.rv_fragment_repair_slip_logistic_detail, 1), R.id.tv_item_repair_logistics_content));
    }

    @Test
    public void repairFormChecksRunInOrderAndARowCanBeRemoved() {
        NewRepairSlipActivity slip = open(serviceTab(), R.id.ml_fragment_service_new_repair_bill, NewRepairSlipActivity.class);
        // With nothing filled in, the goods check refuses before the customer check does.
        save(slip, "请添加商品！");
        addRefundGoods(slip, R.id.ll_repair_new_add_goods_old, 0, 1, "99");
        View add = slip.findViewById(R.id.ll_repair_new_add_goods_old);
        // The add entry hides once a goods row exists and shows again when that row is tapped
        // away, and the total falls back to 0.
        assertEquals(View.GONE, add.getVisibility());
        tap(row(slip, R.id.nslv_repair_new_goods_list_old, 0).findViewById(R.id.ll_item_nslv_sale_goods_list));
        assertEquals(View.VISIBLE, add.getVisibility());
        assertEquals("0", shown(slip, R.id.mts_repair_new_total_number));
        // The row is added again so that every later save gets past the goods check.
        addRefundGoods(slip, R.id.ll_repair_new_add_goods_old, 0, 1, "99");

        save(slip, "请选择客户！");
        pick(slip, R.id.mts_repair_new_customer, SelectCustomerActivity.class, R.id.rv_select_customer_list, 0);
        save(slip, "请选择物流公司！");
        option(slip, R.id.mts_repair_new_logistics_type, 2, 0, 0);
        save(slip, "请输入物流单号！");
        ((EditText) slip.findViewById(R.id.edt_repair_new_logistics_number)).setText("ZT2002");
        // A malformed sender phone is refused, but an empty one is not, so the sender phone is
        // only checked when it is given.
        type(slip, R.id.mts_repair_new_sender_phone, "12345");
        save(slip, "请输入正确的寄件人手机号");
        type(slip, R.id.mts_repair_new_sender_phone, "");
        save(slip, "请输入收货人姓名！");
        type(slip, R.id.mts_repair_new_receiver_name, "检修中心");
        // The receiver needs a phone or a landline. A bad phone is refused, and clearing it while
        // giving a landline satisfies the check.
        save(slip, "请输入收货人电话或手机号！");
        type(slip, R.id.mts_repair_new_receiver_phone, "12345");
        save(slip, "请输入正确的收货人手机号");
        type(slip, R.id.mts_repair_new_receiver_phone, "");
        type(slip, R.id.mts_repair_new_receiver_tel, "020-88880001");
        save(slip, "请选择收货人所在地！");
        option(slip, R.id.mts_repair_new_receiver_location, 0, 1, 0);
        save(slip, "请输入收货人详细地址！");
        type(slip, R.id.mts_repair_new_receiver_address, "中山路1号");
        // The handling clerk is the last check; the test stops there without a successful save.
        save(slip, "请选择经手人！");
    }

    /**
     * Taps save and expects the toast to equal the given refusal text exactly.
     */
    private static void save(NewRepairSlipActivity slip, String refusal) {
        tap(slip, R.id.btn_repair_new_save);
        assertEquals(refusal, toast());
    }

    /**
     * Fills a MenuTextShow field through setShowEdit, the same way addRefundGoods sets the price.
     */
    private static void type(Activity activity, int id, String text) {
        ((MenuTextShow) activity.findViewById(id)).setShowEdit(text);
    }

    /** Sets the options picker the field opens to the given indices and confirms it. */
    private static void option(Activity activity, int field, int option1, int option2, int option3) {
        tap(activity, field);
        // The field opens the picker as a dialog, so the newest dialog is the picker; confirm
        // accepts the indices that were set on it.
        OptionsPickerView picker = (OptionsPickerView) ShadowDialog.getLatestDialog();
        picker.setSelectOptions(option1, option2, option3);
        confirm(picker);
    }
}
