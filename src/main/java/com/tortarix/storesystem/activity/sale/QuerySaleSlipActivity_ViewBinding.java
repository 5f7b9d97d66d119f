/*
 * Binds the six views of the sale slip query screen to the activity's fields, looking each up by
 * resource id under the given root and casting it to the field's type. No listeners are attached,
 * so unbind only clears the stored target and nulls those six fields. A second unbind throws
 * IllegalStateException.
 */
package com.tortarix.storesystem.activity.sale;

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

public class QuerySaleSlipActivity_ViewBinding implements Unbinder {
  private QuerySaleSlipActivity target;

  @UiThread
  public QuerySaleSlipActivity_ViewBinding(QuerySaleSlipActivity target) {
    // The decor view root lets lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuerySaleSlipActivity_ViewBinding(QuerySaleSlipActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws IllegalStateException, naming the quoted field.
    target.tvConstTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_const_top_bar_title, "field 'tvConstTopBarTitle'", TextView.class);
    target.vsConstTopBarBack = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_back, "field 'vsConstTopBarBack'", ViewStub.class);
    target.svQuery = Utils.findRequiredViewAsType(source, R.id.sv_query_sale_list, "field 'svQuery'", SearchView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_query_sale_list, "field 'rvList'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_no_data_show_text, "field 'tvNodata'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the stored target before the fields makes any repeated call fail at the null check.
    QuerySaleSlipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConstTopBarTitle = null;
    target.vsConstTopBarBack = null;
    target.svQuery = null;
    target.rvList = null;
    target.tvNodata = null;
    target.llLayout = null;
  }
}
