/*
 * Binds nine view fields of GoodsManageListActivity to views found by id under a root view, and
 * clears them again in unbind. The one-argument constructor uses the window's decor view as the
 * root. unbind nulls every field and throws if it is called a second time.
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

public class GoodsManageListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a repeated unbind call throw.
   */
  private GoodsManageListActivity target;

  @UiThread
  public GoodsManageListActivity_ViewBinding(GoodsManageListActivity target) {
    // The whole window is searched, so both the top bar and the list layout ids are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsManageListActivity_ViewBinding(GoodsManageListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class. The quoted field
    // name serves only that error message.
    target.tvConstTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_const_top_bar_title, "field 'tvConstTopBarTitle'", TextView.class);
    target.vsConstTopBarBack = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_back, "field 'vsConstTopBarBack'", ViewStub.class);
    // This holds the stub itself; the activity finds the button views only after inflating it.
    target.vsConstTopBarRightImg = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_right_img, "field 'vsConstTopBarRightImg'", ViewStub.class);
    target.svSearch = Utils.findRequiredViewAsType(source, R.id.sv_goods_manage_search, "field 'svSearch'", SearchView.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_manage_list, "field 'rvGoodsList'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.ib_goods_manage_index_bar, "field 'indexBar'", IndexBar.class);
    target.flList = Utils.findRequiredViewAsType(source, R.id.fl_goods_manage_list, "field 'flList'", FrameLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_no_data_show_text, "field 'tvNodata'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsManageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to these views, so none of the fields may be
    // used.
    target.tvConstTopBarTitle = null;
    target.vsConstTopBarBack = null;
    target.vsConstTopBarRightImg = null;
    target.svSearch = null;
    target.rvGoodsList = null;
    target.indexBar = null;
    target.flList = null;
    target.tvNodata = null;
    target.llLayout = null;
  }
}
