/*
 * Assigns ServiceFragment's nine bound fields from its inflated layout: the top bar, its title and
 * seven menu items. unbind sets the same nine fields back to null. The constructor must come
 * first, and unbind may follow only once, since it throws when the target is already cleared.
 */
package com.tortarix.storesystem.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortarix.storesystem.R;
import com.tortarix.storesystem.view.other.MenuLinearLayout;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  @UiThread
  public ServiceFragment_ViewBinding(ServiceFragment target, View source) {
    this.target = target;

    // Every lookup fails with IllegalStateException if its id is missing from source or the view
    // has another class, so the layout must contain all nine ids with these types.
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_fragment_service_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    target.mlNewReturnBill = Utils.findRequiredViewAsType(source, R.id.ml_fragment_service_new_return_bill, "field 'mlNewReturnBill'", MenuLinearLayout.class);
    target.mlNewChangeBill = Utils.findRequiredViewAsType(source, R.id.ml_fragment_service_new_change_bill, "field 'mlNewChangeBill'", MenuLinearLayout.class);
    target.mlNewRepairBill = Utils.findRequiredViewAsType(source, R.id.ml_fragment_service_new_repair_bill, "field 'mlNewRepairBill'", MenuLinearLayout.class);
    target.mlRefundSearch = Utils.findRequiredViewAsType(source, R.id.ml_fragment_service_refund_bill_search, "field 'mlRefundSearch'", MenuLinearLayout.class);
    target.mlExchangeSearch = Utils.findRequiredViewAsType(source, R.id.ml_fragment_service_exchange_bill_search, "field 'mlExchangeSearch'", MenuLinearLayout.class);
    target.mlRepairBillSearch = Utils.findRequiredViewAsType(source, R.id.ml_fragment_service_repair_bill_search, "field 'mlRepairBillSearch'", MenuLinearLayout.class);
    target.mlSenderAddress = Utils.findRequiredViewAsType(source, R.id.ml_fragment_service_sender_location_detail, "field 'mlSenderAddress'", MenuLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field first marks the binding as spent before
    // any fragment field is cleared.
    ServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields cleared here must match the ones assigned in the constructor, or a view would
    // stay referenced after the fragment's view is destroyed.
    target.rlTopBar = null;
    target.tvTopbarTitle = null;
    target.mlNewReturnBill = null;
    target.mlNewChangeBill = null;
    target.mlNewRepairBill = null;
    target.mlRefundSearch = null;
    target.mlExchangeSearch = null;
    target.mlRepairBillSearch = null;
    target.mlSenderAddress = null;
  }
}
