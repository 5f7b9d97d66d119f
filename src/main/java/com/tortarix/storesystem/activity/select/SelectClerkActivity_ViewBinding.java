/*
 * Looks up the three views that SelectClerkActivity marks with @BindView and assigns them to its
 * fields. Each lookup fails at once if the id is missing or the view has another type. unbind sets
 * the fields back to null.
 */
package com.tortarix.storesystem.activity.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortarix.storesystem.R;

public class SelectClerkActivity_ViewBinding implements Unbinder {
  private SelectClerkActivity target;

  @UiThread
  public SelectClerkActivity_ViewBinding(SelectClerkActivity target) {
    // Without an explicit root, the lookup searches the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectClerkActivity_ViewBinding(SelectClerkActivity target, View source) {
    this.target = target;

    target.tvConstTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_const_top_bar_title, "field 'tvConstTopBarTitle'", TextView.class);
    target.vsConstTopBarBack = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_back, "field 'vsConstTopBarBack'", ViewStub.class);
    target.rvClerkList = Utils.findRequiredViewAsType(source, R.id.rv_select_clerk_manage_list, "field 'rvClerkList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectClerkActivity target = this.target;
    // Bindings can be cleared only once; the target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConstTopBarTitle = null;
    target.vsConstTopBarBack = null;
    target.rvClerkList = null;
  }
}
