/*
 * Looks up the ten views of the refund slip detail screen, including the refund amount row, and
 * writes them into the activity's fields; unbind nulls them again. All lookups run once in the
 * constructor, and unbind can succeed only once per binding.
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

public class DetailQueryRefundSlipActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value means the bindings were already
   * cleared.
   */
  private DetailQueryRefundSlipActivity target;

  @UiThread
  public DetailQueryRefundSlipActivity_ViewBinding(DetailQueryRefundSlipActivity target) {
    // The decor view is the search root, so the content layout must be in place before this
    // constructor is used.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailQueryRefundSlipActivity_ViewBinding(DetailQueryRefundSlipActivity target,
      View source) {
    this.target = target;

    target.tvConstTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_const_top_bar_title, "field 'tvConstTopBarTitle'", TextView.class);
    target.vsConstTopBarBack = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_back, "field 'vsConstTopBarBack'", ViewStub.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_query_detail_refund_goods_list, "field 'rvGoodsList'", RecyclerView.class);
    target.mtsCustomer = Utils.findRequiredViewAsType(source, R.id.mts_query_detail_refund_customer, "field 'mtsCustomer'", MenuTextShow.class);
    target.mtsTotalNumber = Utils.findRequiredViewAsType(source, R.id.mts_query_detail_refund_total_number, "field 'mtsTotalNumber'", MenuTextShow.class);
    // Each required lookup, this one included, throws IllegalStateException naming the quoted
    // field if the id is missing or the view has another type.
    target.mtsRefundMoney = Utils.findRequiredViewAsType(source, R.id.mts_query_detail_refund_refund_money, "field 'mtsRefundMoney'", MenuTextShow.class);
    target.mtsDate = Utils.findRequiredViewAsType(source, R.id.mts_query_detail_refund_date, "field 'mtsDate'", MenuTextShow.class);
    target.mtsOperateClerk = Utils.findRequiredViewAsType(source, R.id.mts_query_detail_refund_operate_clerk, "field 'mtsOperateClerk'", MenuTextShow.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_query_detail_refund_reason, "field 'tvReason'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_query_detail_refund_remarks, "field 'tvRemarks'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailQueryRefundSlipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling first makes any later unbind call fail at the check above.
    this.target = null;

    // After this the activity no longer references any of the bound views.
    target.tvConstTopBarTitle = null;
    target.vsConstTopBarBack = null;
    target.rvGoodsList = null;
    target.mtsCustomer = null;
    target.mtsTotalNumber = null;
    target.mtsRefundMoney = null;
    target.mtsDate = null;
    target.mtsOperateClerk = null;
    target.tvReason = null;
    target.tvRemarks = null;
  }
}
