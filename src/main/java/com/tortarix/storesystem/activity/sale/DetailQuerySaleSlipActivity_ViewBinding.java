/*
 * Finds the sale-slip detail screen's views in a source view and stores each one into the matching
 * activity field: the top bar, the goods list, eight value rows and the remarks text. unbind
 * clears them all again. Each lookup throws IllegalStateException if the id is missing or the view
 * is of another type, and the message names the field. The one-argument constructor searches the
 * window's decor view, so it must run after the content view is set. No click listeners are
 * attached.
 */
package com.tortarix.storesystem.activity.sale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortarix.storesystem.R;
import com.tortarix.storesystem.view.menu.MenuTextShow;

public class DetailQuerySaleSlipActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind; null afterwards.
	 */
	private DetailQuerySaleSlipActivity target;

	@UiThread
	public DetailQuerySaleSlipActivity_ViewBinding(DetailQuerySaleSlipActivity target) {
		// The decor view is the root of the whole window, so every id in the layout set by
		// setContentView lies beneath it.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public DetailQuerySaleSlipActivity_ViewBinding(DetailQuerySaleSlipActivity target, View source) {
		this.target = target;

		target.tvConstTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_const_top_bar_title, "field 'tvConstTopBarTitle'", TextView.class);
		target.vsConstTopBarBack = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_back, "field 'vsConstTopBarBack'", ViewStub.class);
		// The RecyclerView is stored bare, with no layout manager or adapter; the activity's
		// initView adds both.
		target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_query_detail_sale_goods_list, "field 'rvGoodsList'", RecyclerView.class);
		target.mtsTotalNumber = Utils.findRequiredViewAsType(source, R.id.mts_query_detail_sale_total_number, "field 'mtsTotalNumber'", MenuTextShow.class);
		target.mtsTotalMoney = Utils.findRequiredViewAsType(source, R.id.mts_query_detail_sale_total_money, "field 'mtsTotalMoney'", MenuTextShow.class);
		target.mtsDiscount = Utils.findRequiredViewAsType(source, R.id.mts_query_detail_sale_discount, "field 'mtsDiscount'", MenuTextShow.class);
		target.mtsOtherCost = Utils.findRequiredViewAsType(source, R.id.mts_query_detail_sale_other_cost, "field 'mtsOtherCost'", MenuTextShow.class);
		target.mtsPayMoney = Utils.findRequiredViewAsType(source, R.id.mts_query_detail_sale_pay_money, "field 'mtsPayMoney'", MenuTextShow.class);
		target.mtsCustomer = Utils.findRequiredViewAsType(source, R.id.mts_query_detail_sale_customer, "field 'mtsCustomer'", MenuTextShow.class);
		target.mtsDate = Utils.findRequiredViewAsType(source, R.id.mts_query_detail_sale_date, "field 'mtsDate'", MenuTextShow.class);
		target.mtsOperateClerk = Utils.findRequiredViewAsType(source, R.id.mts_query_detail_sale_operate_clerk, "field 'mtsOperateClerk'", MenuTextShow.class);
		target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_query_detail_sale_remarks, "field 'tvRemarks'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		DetailQuerySaleSlipActivity target = this.target;
		// A second unbind throws here rather than nulling the fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After this the activity's view fields are null, so any code that touches them after
		// unbind throws NullPointerException.
		target.tvConstTopBarTitle = null;
		target.vsConstTopBarBack = null;
		target.rvGoodsList = null;
		target.mtsTotalNumber = null;
		target.mtsTotalMoney = null;
		target.mtsDiscount = null;
		target.mtsOtherCost = null;
		target.mtsPayMoney = null;
		target.mtsCustomer = null;
		target.mtsDate = null;
		target.mtsOperateClerk = null;
		target.tvRemarks = null;
	}
}
