/*
 * Binds the exchange slip query screen's six views into the activity's fields by id and clears
 * them again in unbind, which may run only once. No click listeners are set here.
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

public class QueryExchangeSlipActivity_ViewBinding implements Unbinder{
	/**
	 * Activity receiving the views; null after unbind, which makes a second unbind call throw.
	 */
	private QueryExchangeSlipActivity target;

	/**
	 * Looks the views up under the activity window's decor view.
	 */
	@UiThread
	public QueryExchangeSlipActivity_ViewBinding(QueryExchangeSlipActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Each lookup throws if the id is missing or the view has a different type, naming the field
	 * in the error.
	 */
	@UiThread
	public QueryExchangeSlipActivity_ViewBinding(QueryExchangeSlipActivity target, View source) {
		this.target = target;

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
		QueryExchangeSlipActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared first so this binding stops referring to the activity before its fields are
		// emptied.
		this.target = null;

		target.tvConstTopBarTitle = null;
		target.vsConstTopBarBack = null;
		target.svQuery = null;
		target.rvList = null;
		target.tvNodata = null;
		target.llLayout = null;
	}
}
