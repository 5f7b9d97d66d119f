/*
 * Binds CustomerListActivity's top bar, search box, list and empty-state views to its fields by id
 * and type, and clears them again in unbind(). The lookups run under the decor view unless a root
 * view is given, so the content view must be set first. A second unbind() throws instead of
 * running again.
 */
package com.tortarix.storesystem.activity.manager;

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

public class CustomerListActivity_ViewBinding implements Unbinder {
  private CustomerListActivity target;

  @UiThread
  public CustomerListActivity_ViewBinding(CustomerListActivity target) {
    // Requires the window's content to be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerListActivity_ViewBinding(CustomerListActivity target, View source) {
    this.target = target;

    // The right-image ViewStub is bound here but not inflated; the activity inflates it itself.
    target.tvConstTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_const_top_bar_title, "field 'tvConstTopBarTitle'", TextView.class);
    target.vsConstTopBarBack = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_back, "field 'vsConstTopBarBack'", ViewStub.class);
    target.svSearch = Utils.findRequiredViewAsType(source, R.id.sv_customer_list_search, "field 'svSearch'", SearchView.class);
    target.rvCustomerList = Utils.findRequiredViewAsType(source, R.id.rv_customer_list, "field 'rvCustomerList'", RecyclerView.class);
    target.vsConstTopBarRightImg = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_right_img, "field 'vsConstTopBarRightImg'", ViewStub.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_no_data_show_text, "field 'tvNodata'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields turns any repeated unbind() into an
    // IllegalStateException.
    this.target = null;

    target.tvConstTopBarTitle = null;
    target.vsConstTopBarBack = null;
    target.svSearch = null;
    target.rvCustomerList = null;
    target.vsConstTopBarRightImg = null;
    target.tvNodata = null;
    target.llLayout = null;
  }
}
