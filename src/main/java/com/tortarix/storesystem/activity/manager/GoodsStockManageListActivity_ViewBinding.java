/*
 * Fills the activity's view fields by resource ID and later releases them. The one-argument
 * constructor searches from the activity window's decor view. The two-argument form takes any root
 * view and assigns each field through Utils.findRequiredViewAsType, which fails when a view is
 * missing or has another type, naming the field in the error message. unbind can run only once: it
 * clears the stored target first, so a second call throws IllegalStateException.
 */
package com.tortarix.storesystem.activity.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortarix.libs.sortlist.IndexBar;
import com.tortarix.storesystem.R;

public class GoodsStockManageListActivity_ViewBinding implements Unbinder {
  private GoodsStockManageListActivity target;

  @UiThread
  public GoodsStockManageListActivity_ViewBinding(GoodsStockManageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsStockManageListActivity_ViewBinding(GoodsStockManageListActivity target,
      View source) {
    // The target is kept only so that unbind can clear the same fields later.
    this.target = target;

    target.tvConstTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_const_top_bar_title, "field 'tvConstTopBarTitle'", TextView.class);
    target.vsConstTopBarBack = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_back, "field 'vsConstTopBarBack'", ViewStub.class);
    target.vsConstTopBarRightImg = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_right_img, "field 'vsConstTopBarRightImg'", ViewStub.class);
    target.svSearch = Utils.findRequiredViewAsType(source, R.id.sv_goods_manage_search, "field 'svSearch'", SearchView.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_manage_list, "field 'rvGoodsList'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.ib_goods_manage_index_bar, "field 'indexBar'", IndexBar.class);
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_goods_manage_list, "field 'flLayout'", FrameLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_no_data_show_text, "field 'tvNodata'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsStockManageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound view fields are all null, so any later use of them in the
    // activity would fail.
    target.tvConstTopBarTitle = null;
    target.vsConstTopBarBack = null;
    target.vsConstTopBarRightImg = null;
    target.svSearch = null;
    target.rvGoodsList = null;
    target.indexBar = null;
    target.flLayout = null;
    target.tvNodata = null;
    target.llLayout = null;
  }
}
