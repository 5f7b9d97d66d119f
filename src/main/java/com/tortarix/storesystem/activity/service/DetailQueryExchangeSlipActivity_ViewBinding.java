/*
 * Finds the nine views of the exchange slip detail screen, assigns them into the activity's
 * package-visible fields, and clears them again on unbind. The lookups all happen in the
 * constructor, and unbind may be called only once.
 */
package com.tortarix.storesystem.activity.service;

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

public class DetailQueryExchangeSlipActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is what marks the binding as already
   * cleared.
   */
  private DetailQueryExchangeSlipActivity target;

  @UiThread
  public DetailQueryExchangeSlipActivity_ViewBinding(DetailQueryExchangeSlipActivity target) {
    // Searches the whole window's decor view, so the activity must have set its content layout
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailQueryExchangeSlipActivity_ViewBinding(DetailQueryExchangeSlipActivity target,
      View source) {
    this.target = target;

    target.tvConstTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_const_top_bar_title, "field 'tvConstTopBarTitle'", TextView.class);
    target.vsConstTopBarBack = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_back, "field 'vsConstTopBarBack'", ViewStub.class);
    // Like every lookup here, this fails with IllegalStateException when the id is missing or the
    // view is not a RecyclerView.
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_query_detail_exchange_goods_list, "field 'rvGoodsList'", RecyclerView.class);
    target.mtsCustomer = Utils.findRequiredViewAsType(source, R.id.mts_query_detail_exchange_customer, "field 'mtsCustomer'", MenuTextShow.class);
    target.mtsTotalNumber = Utils.findRequiredViewAsType(source, R.id.mts_query_detail_exchange_total_number, "field 'mtsTotalNumber'", MenuTextShow.class);
    target.mtsDate = Utils.findRequiredViewAsType(source, R.id.mts_query_detail_exchange_date, "field 'mtsDate'", MenuTextShow.class);
    target.mtsOperateClerk = Utils.findRequiredViewAsType(source, R.id.mts_query_detail_exchange_operate_clerk, "field 'mtsOperateClerk'", MenuTextShow.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_query_detail_exchange_reason, "field 'tvReason'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_query_detail_exchange_remarks, "field 'tvRemarks'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailQueryExchangeSlipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws at the check above rather than
    // repeating the work.
    this.target = null;

    // After these assignments the activity no longer keeps any of the bound views reachable.
    target.tvConstTopBarTitle = null;
    target.vsConstTopBarBack = null;
    target.rvGoodsList = null;
    target.mtsCustomer = null;
    target.mtsTotalNumber = null;
    target.mtsDate = null;
    target.mtsOperateClerk = null;
    target.tvReason = null;
    target.tvRemarks = null;
  }
}
