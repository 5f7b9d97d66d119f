/*
 * Assigns the activity's @BindView fields by looking up each id under a root view, and sets them
 * back to null on unbind. clRightBtn is not handled here because the activity finds it itself
 * after the ViewStub inflates.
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

public class SelectGiftActivity_ViewBinding implements Unbinder {
    private SelectGiftActivity target;

    @UiThread
    public SelectGiftActivity_ViewBinding(SelectGiftActivity target) {
        // When no root is given, the window's decor view is used, which covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectGiftActivity_ViewBinding(SelectGiftActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, and
        // the quoted field name appears in that error.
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
        SelectGiftActivity target = this.target;
        // Unbinding works only once, and a second call throws because target has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvConstTopBarTitle = null;
        target.vsConstTopBarBack = null;
        target.vsConstTopBarRightImg = null;
        target.svSearch = null;
        target.rvGoodsList = null;
        target.indexBar = null;
    }
}
