/*
 * Binds SignActivity's annotated view fields to the matching views in a view tree and clears them
 * again. The two-argument constructor looks up each view id and assigns the typed view to the
 * target's field. unbind nulls the same fields and can run once per binding.
 */
package com.tortarix.storesystem.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.view.other.NoScrollListView;

public class SignActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which marks the binding as cleared.
   */
  private SignActivity target;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(SignActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view is
    // of another type.
    target.tvConstTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_const_top_bar_title, "field 'tvConstTopBarTitle'", TextView.class);
    target.vsConstTopBarBack = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_back, "field 'vsConstTopBarBack'", ViewStub.class);
    target.vsConstTopBarSure = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_sure, "field 'vsConstTopBarSure'", ViewStub.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mv_sign_location, "field 'mMapView'", MapView.class);
    target.nslvSubmitDetail = Utils.findRequiredViewAsType(source, R.id.nslv_sign_submit_detail, "field 'nslvSubmitDetail'", NoScrollListView.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_type_title, "field 'tvTypeTitle'", TextView.class);
    target.tvClickShowText = Utils.findRequiredViewAsType(source, R.id.tv_sign_click_show_text, "field 'tvClickShowText'", TextView.class);
    target.tvClickCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_click_current_time, "field 'tvClickCurrentTime'", TextView.class);
    target.llSignTypeTitle = Utils.findRequiredViewAsType(source, R.id.ll_sign_type_title, "field 'llSignTypeTitle'", LinearLayout.class);
    target.cvClickView = Utils.findRequiredViewAsType(source, R.id.cv_sign_click_view, "field 'cvClickView'", CardView.class);
    target.tvUnderDate = Utils.findRequiredViewAsType(source, R.id.tv_sign_under_date, "field 'tvUnderDate'", TextView.class);
    target.tvUnderLocation = Utils.findRequiredViewAsType(source, R.id.tv_sign_under_location, "field 'tvUnderLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the twelve fields set in the constructor, in the same order.
    target.tvConstTopBarTitle = null;
    target.vsConstTopBarBack = null;
    target.vsConstTopBarSure = null;
    target.mMapView = null;
    target.nslvSubmitDetail = null;
    target.tvTypeTitle = null;
    target.tvClickShowText = null;
    target.tvClickCurrentTime = null;
    target.llSignTypeTitle = null;
    target.cvClickView = null;
    target.tvUnderDate = null;
    target.tvUnderLocation = null;
  }
}
