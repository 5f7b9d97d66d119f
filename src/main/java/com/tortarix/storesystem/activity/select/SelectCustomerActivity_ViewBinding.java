/*
 * Looks up the five views that SelectCustomerActivity marks with @BindView and assigns them to its
 * fields, and sets them back to null on unbind. Both ViewStub fields are bound as stubs. The views
 * inside them are found by the activity itself once the stub is inflated.
 */
package com.tortarix.storesystem.activity.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortarix.storesystem.R;

public class SelectCustomerActivity_ViewBinding implements Unbinder {
  private SelectCustomerActivity target;

  @UiThread
  public SelectCustomerActivity_ViewBinding(SelectCustomerActivity target) {
    // With only the activity given, the lookup searches the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCustomerActivity_ViewBinding(SelectCustomerActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing or the view has another type, so no field is
    // left null.
    target.tvConstTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_const_top_bar_title, "field 'tvConstTopBarTitle'", TextView.class);
    target.vsConstTopBarBack = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_back, "field 'vsConstTopBarBack'", ViewStub.class);
    target.vsConstTopBarRightImg = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_right_img, "field 'vsConstTopBarRightImg'", ViewStub.class);
    target.svSearch = Utils.findRequiredViewAsType(source, R.id.sv_select_customer_list_search, "field 'svSearch'", SearchView.class);
    target.rvCustomerList = Utils.findRequiredViewAsType(source, R.id.rv_select_customer_list, "field 'rvCustomerList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind throws.
    this.target = null;

    target.tvConstTopBarTitle = null;
    target.vsConstTopBarBack = null;
    target.vsConstTopBarRightImg = null;
    target.svSearch = null;
    target.rvCustomerList = null;
  }
}
