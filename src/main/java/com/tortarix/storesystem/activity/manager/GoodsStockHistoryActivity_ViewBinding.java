/*
 * Connects GoodsStockHistoryActivity's five @BindView fields to its layout views by resource id,
 * searching the window's decor view when given only the activity, and nulls the same five fields
 * in unbind().
 */
package com.tortarix.storesystem.activity.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortarix.storesystem.R;

public class GoodsStockHistoryActivity_ViewBinding implements Unbinder {
  private GoodsStockHistoryActivity target;

  @UiThread
  public GoodsStockHistoryActivity_ViewBinding(GoodsStockHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsStockHistoryActivity_ViewBinding(GoodsStockHistoryActivity target, View source) {
    this.target = target;

    target.tvConstTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_const_top_bar_title, "field 'tvConstTopBarTitle'", TextView.class);
    target.vsConstTopBarBack = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_back, "field 'vsConstTopBarBack'", ViewStub.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_goods_stock_history, "field 'rvHistory'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data_show_text, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data_layout, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsStockHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConstTopBarTitle = null;
    target.vsConstTopBarBack = null;
    target.rvHistory = null;
    target.tvNoData = null;
    target.llNoData = null;
  }
}
