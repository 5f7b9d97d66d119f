package com.tortarix.storesystem.activity.sale;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tortarix.storesystem.MainActivity;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.ScreenTestBase;
import com.tortarix.storesystem.activity.select.SelectClerkActivity;
import com.tortarix.storesystem.activity.select.SelectCustomerActivity;
import com.tortarix.storesystem.activity.select.SelectGiftActivity;
import com.tortarix.storesystem.activity.select.SelectGoodsActivity;
import com.tortarix.storesystem.activity.select.SelectedGoodsDetailActivity;
import com.tortarix.storesystem.view.menu.MenuTextShow;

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
}
