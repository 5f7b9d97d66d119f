/*
 * Connects GoodsStockDetailActivity's @BindView fields to the views of its layout and clears them
 * again. ButterKnife.bind(this) in the activity builds this binding over the window's decor view.
 * Each field is looked up by its resource id, and unbind() nulls the same thirteen fields.
 * tvTopRight is not among them.
 */
package com.tortarix.storesystem.activity.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortarix.storesystem.R;
import com.tortarix.storesystem.view.menu.MenuTextShow;

public class GoodsStockDetailActivity_ViewBinding implements Unbinder {
  private GoodsStockDetailActivity target;

  @UiThread
  public GoodsStockDetailActivity_ViewBinding(GoodsStockDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsStockDetailActivity_ViewBinding(GoodsStockDetailActivity target, View source) {
    this.target = target;

    target.tvConstTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_const_top_bar_title, "field 'tvConstTopBarTitle'", TextView.class);
    target.vsConstTopBarBack = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_back, "field 'vsConstTopBarBack'", ViewStub.class);
    target.vsConstTopBarSure = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_sure, "field 'vsConstTopBarSure'", ViewStub.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_goods_stock_detail_pic, "field 'imgPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_goods_stock_detail_name, "field 'tvName'", TextView.class);
    target.mtsType = Utils.findRequiredViewAsType(source, R.id.mts_goods_stock_detail_base_type, "field 'mtsType'", MenuTextShow.class);
    target.mtsUnit = Utils.findRequiredViewAsType(source, R.id.mts_goods_stock_detail_base_unit, "field 'mtsUnit'", MenuTextShow.class);
    target.mtsSNCode = Utils.findRequiredViewAsType(source, R.id.mts_goods_stock_detail_base_code, "field 'mtsSNCode'", MenuTextShow.class);
    target.mtsStockCurrent = Utils.findRequiredViewAsType(source, R.id.mts_goods_stock_detail_stock_current, "field 'mtsStockCurrent'", MenuTextShow.class);
    target.mtsStockLastFirst = Utils.findRequiredViewAsType(source, R.id.mts_goods_stock_detail_stock_last_first, "field 'mtsStockLastFirst'", MenuTextShow.class);
    target.mtsStockLastSecond = Utils.findRequiredViewAsType(source, R.id.mts_goods_stock_detail_stock_last_second, "field 'mtsStockLastSecond'", MenuTextShow.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_goods_stock_detail_stock_remark, "field 'edtRemark'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_goods_stock_detail_save, "field 'btnSave'", Button.class);
  }

  /**
   * Runs only once: the target is cleared first, so a second call throws instead of touching the
   * fields again. Afterwards every bound field of the activity is null, so no handler may use
   * them.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsStockDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConstTopBarTitle = null;
    target.vsConstTopBarBack = null;
    target.vsConstTopBarSure = null;
    target.imgPic = null;
    target.tvName = null;
    target.mtsType = null;
    target.mtsUnit = null;
    target.mtsSNCode = null;
    target.mtsStockCurrent = null;
    target.mtsStockLastFirst = null;
    target.mtsStockLastSecond = null;
    target.edtRemark = null;
    target.btnSave = null;
  }
}
