/*
 * Finds the six views of the project list screen by resource ID in a source view and stores them
 * in ProjectListActivity's fields, then sets those fields back to null on unbind. The one-argument
 * constructor searches the activity window's decor view. A second unbind throws because the stored
 * target is already null.
 */
package com.tortarix.storesystem.activity.home;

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

public class ProjectListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a repeated unbind is detected by this field being null.
   */
  private ProjectListActivity target;

  @UiThread
  public ProjectListActivity_ViewBinding(ProjectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectListActivity_ViewBinding(ProjectListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has the wrong class, naming the field in the
    // message.
    target.tvConstTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_const_top_bar_title, "field 'tvConstTopBarTitle'", TextView.class);
    target.vsConstTopBarBack = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_back, "field 'vsConstTopBarBack'", ViewStub.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_project_list, "field 'rvList'", RecyclerView.class);
    target.svSearch = Utils.findRequiredViewAsType(source, R.id.sv_project_list_search, "field 'svSearch'", SearchView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_no_data_show_text, "field 'tvNodata'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference first makes any later unbind fail at the check above.
    this.target = null;

    target.tvConstTopBarTitle = null;
    target.vsConstTopBarBack = null;
    target.rvList = null;
    target.svSearch = null;
    target.tvNodata = null;
    target.llLayout = null;
  }
}
