/*
 * Binds the activity's annotated view fields to the views with matching ids and clears them again.
 * The one-argument constructor looks them up in the activity's window decor view, while the
 * two-argument one takes any root view. Each lookup is required, so a missing view or a wrong type
 * ends binding with an exception naming the field.
 */
package com.tortarix.storesystem.activity.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortarix.libs.sortlist.IndexBar;
import com.tortarix.storesystem.R;

public class SelectRefundGoodsActivity_ViewBinding implements Unbinder {
    private SelectRefundGoodsActivity target;

    @UiThread
    public SelectRefundGoodsActivity_ViewBinding(SelectRefundGoodsActivity target) {
        // Uses the whole window as the search root, so setContentView must have run before this
        // constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectRefundGoodsActivity_ViewBinding(SelectRefundGoodsActivity target, View source) {
        this.target = target;

        // Each lookup fails immediately when the id is absent or the view has another type, rather
        // than leaving a null field.
        target.tvConstTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_const_top_bar_title, "field 'tvConstTopBarTitle'", TextView.class);
        target.vsConstTopBarBack = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_back, "field 'vsConstTopBarBack'", ViewStub.class);
        target.vsConstTopBarRightImg = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_right_img, "field 'vsConstTopBarRightImg'", ViewStub.class);
        target.svSearch = Utils.findRequiredViewAsType(source, R.id.sv_select_goods_search, "field 'svSearch'", SearchView.class);
        target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_select_goods_list, "field 'rvGoodsList'", RecyclerView.class);
        target.indexBar = Utils.findRequiredViewAsType(source, R.id.ib_select_goods_index_bar, "field 'indexBar'", IndexBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectRefundGoodsActivity target = this.target;
        // A second unbind throws, because the first call has already cleared the stored activity
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means later calls fail fast, and the activity is no longer
        // held by this binding.
        this.target = null;

        target.tvConstTopBarTitle = null;
        target.vsConstTopBarBack = null;
        target.vsConstTopBarRightImg = null;
        target.svSearch = null;
        target.rvGoodsList = null;
        target.indexBar = null;
    }
}
