package com.tortarix.storesystem.activity.sale;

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

import com.google.zxing.client.android.Intents;
import com.tortarix.storesystem.MainActivity;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.ScreenTestBase;
import com.tortarix.storesystem.activity.select.SelectClerkActivity;
import com.tortarix.storesystem.activity.select.SelectCustomerActivity;
import com.tortarix.storesystem.activity.select.SelectGiftActivity;
import com.tortarix.storesystem.activity.select.SelectGoodsActivity;
import com.tortarix.storesystem.activity.select.SelectedGoodsDetailActivity;
import com.tortarix.storesystem.view.menu.MenuTextShow;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Drives the sale tab's screens as a user does: taps, list rows, pickers and results. */
public abstract class SaleScreenTest extends ScreenTestBase {

    /** Logs in and opens the sale tab. */
    protected static MainActivity saleTab() {
        final MainActivity main = login();
        ((TabLayout) main.findViewById(R.id.tl_main_tab)).getTabAt(1).select();
        waitUntil(() -> main.mSaleFragment.getView() != null);
        return main;
    }

    protected static NewSaleSlipActivity newSlip() {
        return open(saleTab(), R.id.ml_fragment_sale_new, NewSaleSlipActivity.class);
    }

    /** Taps a view once the screens' 300 ms double-tap guards have passed. */
    protected static void tap(View view) {
        try {
            Thread.sleep(310);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        tap(from, id);
        return next(from, cls);
    }

    /** Row `row` of a list of the screen, once the list has it, laid out as a frame would. */
    protected static View row(Activity activity, int listId, final int row) {
        final View list = activity.findViewById(listId);
        waitUntil(() -> (list instanceof ListView ? ((ListView) list).getCount()
                : ((RecyclerView) list).getAdapter().getItemCount()) > row);
        layout(activity);
        return ((ViewGroup) list).getChildAt(row);
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Taps row `row` of a ListView of the screen. */
    protected static void tapItem(Activity activity, int listId, int row) {
        View view = row(activity, listId, row);
        ((ListView) activity.findViewById(listId)).performItemClick(view, row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows a list shows now: the text of the given view in each. */
    protected static ArrayList<String> rows(Activity activity, int listId, int textId) {
        shadowOf(Looper.getMainLooper()).idle();
        layout(activity);
        ViewGroup list = activity.findViewById(listId);
        ArrayList<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** Hands a finished screen's result back to the screen that started it. */
    protected static void answer(Activity from, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a field, then row `row` of the list screen it opens, and hands the choice back. */
    protected static void pick(Activity from, int field, Class<? extends Activity> cls, int listId, int row) {
        Activity picker = open(from, field, cls);
        tap(row(picker, listId, row));
        answer(from, picker);
    }

    /** Answers the scan the screen started with a code, as ScanActivity does. */
    protected static void scan(Activity from, String code) {
        Intent started = shadowOf(from).getNextStartedActivity();
        shadowOf(from).receiveResult(started, Activity.RESULT_OK, new Intent(Intents.Scan.ACTION)
                .putExtra(Intents.Scan.RESULT, code).putExtra(Intents.Scan.RESULT_FORMAT, "CODE_128")
                .putExtra("position", started.getIntExtra("position", -1)).putExtra("type", started.getIntExtra("type", -1)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps "确定" in a picker dialog. */
    protected static void confirm(Dialog dialog) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The SN code field of row `row` of a goods detail screen. */
    protected static EditText sn(Activity detail, int row) {
        return row(detail, R.id.nslv_select_goods_detail_sn_code, row).findViewById(R.id.edt_item_nslv_select_goods_sn_code);
    }

    /** Adds goods row `row` of the goods screen with a number, a price, typed SN codes and gifts (rows). */
    protected static void addGoods(NewSaleSlipActivity slip, int row, int number, String price, int... gifts) {
        SelectGoodsActivity goods = open(slip, R.id.ll_sale_new_add_goods, SelectGoodsActivity.class);
        tap(row(goods, R.id.rv_select_goods_list, row));
        SelectedGoodsDetailActivity detail = next(goods, SelectedGoodsDetailActivity.class);
        ((EditText) detail.findViewById(R.id.edt_select_goods_detail_number)).setText(String.valueOf(number));
        ((MenuTextShow) detail.findViewById(R.id.mts_select_goods_detail_price)).setShowEdit(price);
        for (int i = 0; i < number; i++) {
            sn(detail, i).setText("SN" + row + i);
        }
        for (int gift : gifts) {
            pick(detail, R.id.ll_select_goods_detail_add_gift, SelectGiftActivity.class, R.id.rv_select_goods_list, gift);
        }
        tap(detail, R.id.ll_topbar_sure);
        answer(goods, detail);
        answer(slip, goods);
    }

    /** Makes and saves a slip for a customer (a row of the list) of one unit of a goods row with its gifts. */
    protected static void sell(MainActivity main, int customer, int goods, int... gifts) {
        NewSaleSlipActivity slip = open(main, R.id.ml_fragment_sale_new, NewSaleSlipActivity.class);
        pick(slip, R.id.mts_sale_new_customer, SelectCustomerActivity.class, R.id.rv_select_customer_list, customer);
        pick(slip, R.id.mts_sale_new_operate_clerk, SelectClerkActivity.class, R.id.rv_select_clerk_manage_list, 0);
        addGoods(slip, goods, 1, "100", gifts);
        tap(slip, R.id.btn_sale_new_save);
        waitUntil(slip::isFinishing);
    }

    /** The text a MenuTextShow of the screen shows. */
    protected static String shown(Activity activity, int id) {
        return ((MenuTextShow) activity.findViewById(id)).getShowContent();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
