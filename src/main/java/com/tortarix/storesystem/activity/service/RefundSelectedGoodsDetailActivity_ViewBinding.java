/*
 * Assigns each bound view field of RefundSelectedGoodsDetailActivity by looking up its id in a
 * root view, and unbind sets the same fields back to null. The one-argument constructor uses the
 * activity window's decor view as the root, so the content view must already be set. Every lookup
 * is required, so a missing id or a view of another type fails during binding, and the quoted
 * field name appears in the error.
 */
package com.tortarix.storesystem.activity.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortarix.storesystem.R;
import com.tortarix.storesystem.view.menu.MenuTextShow;
import com.tortarix.storesystem.view.other.NoScrollListView;

public class RefundSelectedGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * This is held only until unbind; null afterwards marks the binding as cleared.
   */
  private RefundSelectedGoodsDetailActivity target;

  @UiThread
  public RefundSelectedGoodsDetailActivity_ViewBinding(RefundSelectedGoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundSelectedGoodsDetailActivity_ViewBinding(RefundSelectedGoodsDetailActivity target,
      View source) {
    this.target = target;

    // Each id here must match the @BindView id on the activity's field. Changing only one side
    // breaks the lookup or binds the wrong view.
    target.tvConstTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_const_top_bar_title, "field 'tvConstTopBarTitle'", TextView.class);
    target.vsConstTopBarBack = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_back, "field 'vsConstTopBarBack'", ViewStub.class);
    target.vsConstTopBarSure = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_sure, "field 'vsConstTopBarSure'", ViewStub.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_select_goods_detail_pic, "field 'imgPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_select_goods_detail_name, "field 'tvName'", TextView.class);
    target.mtsType = Utils.findRequiredViewAsType(source, R.id.mts_select_goods_detail_type, "field 'mtsType'", MenuTextShow.class);
    target.llAddGift = Utils.findRequiredViewAsType(source, R.id.ll_select_goods_detail_add_gift, "field 'llAddGift'", LinearLayout.class);
    target.nslvGift = Utils.findRequiredViewAsType(source, R.id.nslv_select_goods_detail_gift, "field 'nslvGift'", NoScrollListView.class);
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edt_select_goods_detail_number, "field 'edtNumber'", EditText.class);
    target.mtsPrice = Utils.findRequiredViewAsType(source, R.id.mts_select_goods_detail_price, "field 'mtsPrice'", MenuTextShow.class);
    target.cbSnCode = Utils.findRequiredViewAsType(source, R.id.cb_select_goods_detail_is_sn_code, "field 'cbSnCode'", CheckBox.class);
    target.nslvSnCode = Utils.findRequiredViewAsType(source, R.id.nslv_select_goods_detail_sn_code, "field 'nslvSnCode'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundSelectedGoodsDetailActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity must not use these view fields, since they are all null.
    target.tvConstTopBarTitle = null;
    target.vsConstTopBarBack = null;
    target.vsConstTopBarSure = null;
    target.imgPic = null;
    target.tvName = null;
    target.mtsType = null;
    target.llAddGift = null;
    target.nslvGift = null;
    target.edtNumber = null;
    target.mtsPrice = null;
    target.cbSnCode = null;
    target.nslvSnCode = null;
  }
}
