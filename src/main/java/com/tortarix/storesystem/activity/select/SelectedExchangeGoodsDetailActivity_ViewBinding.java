/*
 * Connects each view field of the exchange-goods detail screen to the view with its resource id,
 * and releases those references again. Construction looks up every view in the given root and
 * stores it in the target; unbind clears the same fields and may run once.
 */
package com.tortarix.storesystem.activity.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortarix.storesystem.R;
import com.tortarix.storesystem.view.menu.MenuTextShow;
import com.tortarix.storesystem.view.other.NoScrollListView;

/**
 * Holds the screen it filled so that unbind can clear the same fields later.
 */
public class SelectedExchangeGoodsDetailActivity_ViewBinding implements Unbinder {
    private SelectedExchangeGoodsDetailActivity target;

    @UiThread
    public SelectedExchangeGoodsDetailActivity_ViewBinding(SelectedExchangeGoodsDetailActivity target) {
        // Uses the activity window's decor view as the root, so the whole layout set by
        // setContentView is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectedExchangeGoodsDetailActivity_ViewBinding(SelectedExchangeGoodsDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails when the id is absent or the view has another type, and names the
        // quoted field in the error message.
        target.tvConstTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_const_top_bar_title, "field 'tvConstTopBarTitle'", TextView.class);
        target.vsConstTopBarBack = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_back, "field 'vsConstTopBarBack'", ViewStub.class);
        target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_exchange_select_goods_detail_pic, "field 'imgPic'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_exchange_select_goods_detail_name, "field 'tvName'", TextView.class);
        target.mtsType = Utils.findRequiredViewAsType(source, R.id.mts_exchange_select_goods_detail_type, "field 'mtsType'", MenuTextShow.class);
        target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edt_exchange_select_goods_detail_number, "field 'edtNumber'", EditText.class);
        target.mtsPrice = Utils.findRequiredViewAsType(source, R.id.mts_exchange_select_goods_detail_price, "field 'mtsPrice'", MenuTextShow.class);
        target.cbIsSnCode = Utils.findRequiredViewAsType(source, R.id.cb_exchange_select_goods_detail_is_sn_code, "field 'cbIsSnCode'", CheckBox.class);
        target.nslvSnCodeOld = Utils.findRequiredViewAsType(source, R.id.nslv_exchange_select_goods_detail_sn_code_old, "field 'nslvSnCodeOld'", NoScrollListView.class);
        target.nslvSnCodeNew = Utils.findRequiredViewAsType(source, R.id.nslv_exchange_select_goods_detail_sn_code_new, "field 'nslvSnCodeNew'", NoScrollListView.class);
        target.llSnCode = Utils.findRequiredViewAsType(source, R.id.ll_exchange_select_goods_sn_code, "field 'llSnCode'", LinearLayout.class);
        target.vsConstTopBarSure = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_sure, "field 'vsConstTopBarSure'", ViewStub.class);
    }

    /**
     * Nulls the target reference first, so a second call finds it empty and throws instead of
     * clearing the fields twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        SelectedExchangeGoodsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be released together with the screen.
        target.tvConstTopBarTitle = null;
        target.vsConstTopBarBack = null;
        target.imgPic = null;
        target.tvName = null;
        target.mtsType = null;
        target.edtNumber = null;
        target.mtsPrice = null;
        target.cbIsSnCode = null;
        target.nslvSnCodeOld = null;
        target.nslvSnCodeNew = null;
        target.llSnCode = null;
        target.vsConstTopBarSure = null;
    }
}
