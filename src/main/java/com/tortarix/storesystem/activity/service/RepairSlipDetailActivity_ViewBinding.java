/*
 * Assigns RepairSlipDetailActivity's title, back stub, pager and tab fields by id from a root
 * view, and unbind sets them back to null. The one-argument constructor takes the window's decor
 * view as the root, so the content view must be set first. A missing id or wrong view type fails
 * during binding.
 */
package com.tortarix.storesystem.activity.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortarix.storesystem.R;

public class RepairSlipDetailActivity_ViewBinding implements Unbinder {
  private RepairSlipDetailActivity target;

  @UiThread
  public RepairSlipDetailActivity_ViewBinding(RepairSlipDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairSlipDetailActivity_ViewBinding(RepairSlipDetailActivity target, View source) {
    this.target = target;

    target.tvConstTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_const_top_bar_title, "field 'tvConstTopBarTitle'", TextView.class);
    target.vsConstTopBarBack = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_back, "field 'vsConstTopBarBack'", ViewStub.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_repair_slip_detail, "field 'mViewPager'", ViewPager.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tl_repair_slip_detail, "field 'mTab'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairSlipDetailActivity target = this.target;
    // Clearing target before nulling the fields makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConstTopBarTitle = null;
    target.vsConstTopBarBack = null;
    target.mViewPager = null;
    target.mTab = null;
  }
}
