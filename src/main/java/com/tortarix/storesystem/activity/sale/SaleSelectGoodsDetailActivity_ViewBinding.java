/*
 * Connects SaleSelectGoodsDetailActivity's annotated fields to views from its layout and wires the
 * add-gift click to onViewClicked. The constructor looks up each required view by id, casts it to
 * the field's type and assigns it. It also keeps the add-gift view so that view's listener can be
 * removed later. unbind undoes this once by nulling every field and the listener; a second call
 * throws.
 */
package com.tortarix.storesystem.activity.sale;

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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortarix.storesystem.R;
import com.tortarix.storesystem.view.menu.MenuTextShow;
import com.tortarix.storesystem.view.other.NoScrollListView;

public class SaleSelectGoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private SaleSelectGoodsDetailActivity target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View addGiftView;

    @UiThread
    public SaleSelectGoodsDetailActivity_ViewBinding(SaleSelectGoodsDetailActivity target) {
        // With no root view given, the decor view is used, so ids are searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaleSelectGoodsDetailActivity_ViewBinding(final SaleSelectGoodsDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field if the id is missing or the
        // view has the wrong type, instead of leaving the field null.
        target.tvConstTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_const_top_bar_title, "field 'tvConstTopBarTitle'", TextView.class);
        target.vsConstTopBarBack = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_back, "field 'vsConstTopBarBack'", ViewStub.class);
        target.vsConstTopBarSure = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_sure, "field 'vsConstTopBarSure'", ViewStub.class);
        target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_select_goods_detail_pic, "field 'imgPic'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_select_goods_detail_name, "field 'tvName'", TextView.class);
        target.mtsType = Utils.findRequiredViewAsType(source, R.id.mts_select_goods_detail_type, "field 'mtsType'", MenuTextShow.class);

        View view;
        // The add-gift view is fetched without a type first because it serves both as the
        // llAddGift field and as the click source for onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_select_goods_detail_add_gift, "field 'llAddGift' and method 'onViewClicked'");
        target.llAddGift = Utils.castView(view, R.id.ll_select_goods_detail_add_gift, "field 'llAddGift'", LinearLayout.class);
        addGiftView = view;

        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still pending, so a double tap does not open the gift picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.nslvGift = Utils.findRequiredViewAsType(source, R.id.nslv_select_goods_detail_gift, "field 'nslvGift'", NoScrollListView.class);
        target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edt_select_goods_detail_number, "field 'edtNumber'", EditText.class);
        target.mtsPrice = Utils.findRequiredViewAsType(source, R.id.mts_select_goods_detail_price, "field 'mtsPrice'", MenuTextShow.class);
        target.cbSnCode = Utils.findRequiredViewAsType(source, R.id.cb_select_goods_detail_is_sn_code, "field 'cbSnCode'", CheckBox.class);
        target.nslvSnCode = Utils.findRequiredViewAsType(source, R.id.nslv_select_goods_detail_sn_code, "field 'nslvSnCode'", NoScrollListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SaleSelectGoodsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvConstTopBarTitle = null;
        target.vsConstTopBarBack = null;
        target.vsConstTopBarSure = null;
        target.imgPic = null;
        target.tvName = null;
        target.mtsType = null;
        target.llAddGift = null;
        target.nslvGift = null;
        target.edtNumber = null;
        target.mtsPrice = null;
        target.cbSnCode = null;
        target.nslvSnCode = null;

        // Detaching the listener stops the view from keeping the activity reachable through it
        // after unbind.
        addGiftView.setOnClickListener(null);
        addGiftView = null;
    }
}
