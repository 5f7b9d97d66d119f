/*
 * Binds RepairSlipLogisticsDetailFragment's single RecyclerView field from an inflated layout and
 * clears it again. The constructor's lookup throws if the id is missing or the view is of another
 * type, and unbind throws if it is called a second time.
 */
package com.tortarix.storesystem.fragment.slip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortarix.storesystem.R;

public class RepairSlipLogisticsDetailFragment_ViewBinding implements Unbinder {
  private RepairSlipLogisticsDetailFragment target;

  @UiThread
  public RepairSlipLogisticsDetailFragment_ViewBinding(RepairSlipLogisticsDetailFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fragment_repair_slip_logistic_detail, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairSlipLogisticsDetailFragment target = this.target;
    // target is set to null just below, so this check makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
