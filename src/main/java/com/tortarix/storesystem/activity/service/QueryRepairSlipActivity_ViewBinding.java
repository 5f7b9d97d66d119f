/*
 * Fills the six @BindView fields of QueryRepairSlipActivity by id and nulls them on unbind. Given
 * only the activity, the constructor searches from the window's decor view, so the layout must be
 * set before binding.
 */
package com.tortarix.storesystem.activity.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortarix.storesystem.R;

public class QueryRepairSlipActivity_ViewBinding implements Unbinder {
    private QueryRepairSlipActivity target;

    @UiThread
    public QueryRepairSlipActivity_ViewBinding(QueryRepairSlipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QueryRepairSlipActivity_ViewBinding(QueryRepairSlipActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes the lookup throw at bind time, naming the
        // field in the message.
        target.tvConstTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_const_top_bar_title, "field 'tvConstTopBarTitle'", TextView.class);
        target.vsConstTopBarBack = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_back, "field 'vsConstTopBarBack'", ViewStub.class);
        target.svQuery = Utils.findRequiredViewAsType(source, R.id.sv_query_sale_list, "field 'svQuery'", SearchView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_query_sale_list, "field 'rvList'", RecyclerView.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_no_data_show_text, "field 'tvNodata'", TextView.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data_layout, "field 'llLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QueryRepairSlipActivity target = this.target;
        // A second unbind throws, because the target reference is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field releases the activity's view references.
        target.tvConstTopBarTitle = null;
        target.vsConstTopBarBack = null;
        target.svQuery = null;
        target.rvList = null;
        target.tvNodata = null;
        target.llLayout = null;
    }
}
