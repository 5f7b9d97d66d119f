package com.tortarix.storesystem.activity.service;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.widget.EditText;

import com.bigkoo.pickerview.TimePickerView;
import com.tortarix.storesystem.MainActivity;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.ScreenTestBase;
import com.tortarix.storesystem.activity.select.SelectRefundGoodsActivity;
import com.tortarix.storesystem.activity.select.SelectedRefundGoodsDetailActivity;
import com.tortarix.storesystem.view.menu.MenuTextShow;

import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** Helpers for driving the service tab's slip screens. */
abstract class SlipScreenTest extends ScreenTestBase {

    /** Logs in and opens the service tab. */
    static MainActivity serviceTab() {
        MainActivity main = login();
        ((TabLayout) main.findViewById(R.id.tl_main_tab)).getTabAt(2).select();
        return main;
    }

    /**
     * Adds row `row` of the goods list through the refund goods screens: the number, the price,
     * and its SN codes, the last scanned and the others typed.
     */
    static void addRefundGoods(Activity slip, int addId, int row, int number, String price) {
        SelectRefundGoodsActivity goods = open(slip, addId, SelectRefundGoodsActivity.class);
        tap(row(goods, R.id.rv_select_goods_list, row));
        SelectedRefundGoodsDetailActivity detail = next(goods, SelectedRefundGoodsDetailActivity.class);
        ((EditText) detail.findViewById(R.id.edt_select_goods_detail_number)).setText(String.valueOf(number));
        ((MenuTextShow) detail.findViewById(R.id.mts_select_goods_detail_price)).setShowEdit(price);
        for (int i = 0; i < number - 1; i++) {
            typeSn(detail, R.id.nslv_select_goods_detail_sn_code, i, "SN" + i);
        }
        scanSn(detail, R.id.nslv_select_goods_detail_sn_code, number - 1, "SN" + (number - 1));
        tap(detail, R.id.ll_topbar_sure);
        answer(goods, detail);
        answer(slip, goods);
    }

    /** Types a code into slot `slot` of an SN code list of the screen. */
    static void typeSn(Activity activity, int listId, int slot, String code) {
        ((EditText) row(activity, listId, slot).findViewById(R.id.edt_item_nslv_select_goods_sn_code)).setText(code);
    }

    /** Scans a code into slot `slot` of an SN code list of the screen. */
    static void scanSn(Activity activity, int listId, int slot, String code) {
        tap(row(activity, listId, slot).findViewById(R.id.img_item_nslv_select_goods_scan));
        scan(activity, code);
    }

    /** Sets the date picker the field opens to the given day and confirms it. */
    static void pickDate(Activity slip, int field, int year, int month, int day) {
        tap(slip, field);
        TimePickerView picker = (TimePickerView) ShadowDialog.getLatestDialog();
        Calendar date = Calendar.getInstance();
        date.set(year, month, day);
        picker.setDate(date);
        confirm(picker);
    }
}
