package com.tortarix.storesystem.activity.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.google.zxing.client.android.Intents;
import com.tortarix.storesystem.MainActivity;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.ScreenTestBase;
import com.tortarix.storesystem.activity.select.SelectRefundGoodsActivity;
import com.tortarix.storesystem.activity.select.SelectedRefundGoodsDetailActivity;
import com.tortarix.storesystem.activity.utils.ScanActivity;
import com.tortarix.storesystem.view.menu.MenuTextShow;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Helpers for driving the service tab's slip screens. */
abstract class SlipScreenTest extends ScreenTestBase {

    /** Logs in and opens the service tab. */
    static MainActivity serviceTab() {
        MainActivity main = login();
        ((TabLayout) main.findViewById(R.id.tl_main_tab)).getTabAt(2).select();
        return main;
    }

    /** Taps a view of the screen and returns the screen it opens. */
    static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        tap(from, id);
        return next(from, cls);
    }

    /** The text a MenuTextShow of the screen shows. */
    static String shown(Activity activity, int id) {
        return ((MenuTextShow) activity.findViewById(id)).getShowContent();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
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

    /** Taps a view once the screens' 300 ms double-tap guards have passed. */
    static void tap(View view) {
        pause();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pause() {
        try {
            Thread.sleep(310);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Lays the screen out, as a frame would, so list rows exist. */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Row `row` of a list of the screen, once the list has it. */
    static View row(final Activity activity, int listId, final int row) {
        final View list = activity.findViewById(listId);
        waitUntil(() -> (list instanceof ListView ? ((ListView) list).getCount()
                : ((RecyclerView) list).getAdapter().getItemCount()) > row);
        layout(activity);
        return ((ViewGroup) list).getChildAt(row);
    }

    /** Taps row `row` of a goods list of the screen. */
    static void tapItem(Activity activity, int listId, int row) {
        View view = row(activity, listId, row);
        pause();
        ((ListView) activity.findViewById(listId)).performItemClick(view, row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Hands a finished screen's result back to the screen that started it. */
    static void answer(Activity from, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Taps a field, then row `row` of the list screen it opens, and hands the choice back. */
    static void pick(Activity from, int field, Class<? extends Activity> cls, int listId, int row) {
        tap(from, field);
        Activity picker = next(from, cls);
        tap(row(picker, listId, row));
        answer(from, picker);
    }

    /** Answers the scan the screen started with a code, as ScanActivity does. */
    static void scan(Activity from, String code) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), started.getComponent().getClassName());
        shadowOf(from).receiveResult(started, Activity.RESULT_OK, new Intent(Intents.Scan.ACTION)
                .putExtra(Intents.Scan.RESULT, code).putExtra(Intents.Scan.RESULT_FORMAT, "CODE_128")
                .putExtra("position", started.getIntExtra("position", -1)).putExtra("type", started.getIntExtra("type", -1)));
    }

    /** Confirms a picker dialog with its "确定" button. */
    static void confirm(Dialog picker) {
        View button = find(picker.getWindow().getDecorView(), "确定");
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
