/*
 * Fills SaleFragment's three bound fields from its inflated layout and clears them again in
 * unbind, which may run only once.
 */
package com.tortarix.storesystem.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortarix.storesystem.R;
import com.tortarix.storesystem.view.other.MenuLinearLayout;

public class SaleFragment_ViewBinding implements Unbinder {
  private SaleFragment target;

  @UiThread
  public SaleFragment_ViewBinding(SaleFragment target, View source) {
    this.target = target;

    // The title id is searched only inside this fragment's own layout, so other layouts that reuse
    // the same id do not interfere, and a missing or wrongly typed view throws
    // IllegalStateException.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    target.mlSaleNew = Utils.findRequiredViewAsType(source, R.id.ml_fragment_sale_new, "field 'mlSaleNew'", MenuLinearLayout.class);
    target.mlSaleQuery = Utils.findRequiredViewAsType(source, R.id.ml_fragment_sale_query, "field 'mlSaleQuery'", MenuLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopbarTitle = null;
    target.mlSaleNew = null;
    target.mlSaleQuery = null;
  }
}
