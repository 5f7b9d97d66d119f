/*
 * Binds seventeen view fields of GoodsDetailActivity to views found by id under a root view, and
 * clears them again in unbind. The one-argument constructor passes the window's decor view as the
 * root to the two-argument constructor, which fills the fields. unbind sets every field back to
 * null and can succeed only once per instance, because a second call throws.
 */
package com.tortarix.storesystem.activity.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.view.menu.MenuTextShow;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields get filled. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private GoodsDetailActivity target;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // The decor view is used as the root so the lookups search the whole window, covering both the
    // top bar and the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
    // The target is stored before the lookups so that unbind can later reach the same activity.
    this.target = target;

    // Each lookup throws if the id is missing under the root or the view is not of the given
    // class. The quoted field name is used only in that error message, so the layout must contain
    // every id below.
    target.tvConstTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_const_top_bar_title, "field 'tvConstTopBarTitle'", TextView.class);
    // ViewStub fields hold the placeholders themselves. Any views a stub inflates have to be
    // looked up separately after inflation.
    target.vsConstTopBarBack = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_back, "field 'vsConstTopBarBack'", ViewStub.class);
    target.vsConstTopBarSure = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_sure, "field 'vsConstTopBarSure'", ViewStub.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_goods_detail_pic, "field 'imgPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_name, "field 'tvName'", TextView.class);
    target.tvCodeUnique = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_code_unique, "field 'tvCodeUnique'", TextView.class);
    target.sbState = Utils.findRequiredViewAsType(source, R.id.sb_goods_detail_state, "field 'sbState'", SwitchButton.class);
    target.mtsBaseType = Utils.findRequiredViewAsType(source, R.id.mts_goods_detail_base_type, "field 'mtsBaseType'", MenuTextShow.class);
    target.mtsBaseSpec = Utils.findRequiredViewAsType(source, R.id.mts_goods_detail_base_spec, "field 'mtsBaseSpec'", MenuTextShow.class);
    target.mtsBaseCode = Utils.findRequiredViewAsType(source, R.id.mts_goods_detail_base_code, "field 'mtsBaseCode'", MenuTextShow.class);
    target.mtsBaseUnit = Utils.findRequiredViewAsType(source, R.id.mts_goods_detail_base_unit, "field 'mtsBaseUnit'", MenuTextShow.class);
    target.mtsBaseGift = Utils.findRequiredViewAsType(source, R.id.mts_goods_detail_base_gift, "field 'mtsBaseGift'", MenuTextShow.class);
    target.mtsBaseWeight = Utils.findRequiredViewAsType(source, R.id.mts_goods_detail_base_weight, "field 'mtsBaseWeight'", MenuTextShow.class);
    target.mtsGuidePrice = Utils.findRequiredViewAsType(source, R.id.mts_goods_detail_sale_guide_price, "field 'mtsGuidePrice'", MenuTextShow.class);
    target.mtsRetailPrice = Utils.findRequiredViewAsType(source, R.id.mts_goods_detail_sale_retail_price, "field 'mtsRetailPrice'", MenuTextShow.class);
    target.tvGoodsExplain = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_goods_explain, "field 'tvGoodsExplain'", TextView.class);
    target.tvSalePoint = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_sale_point, "field 'tvSalePoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // The first call nulls the stored target just below, so any later call fails here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references into the view tree. After this point the
    // fields must not be used.
    target.tvConstTopBarTitle = null;
    target.vsConstTopBarBack = null;
    target.vsConstTopBarSure = null;
    target.imgPic = null;
    target.tvName = null;
    target.tvCodeUnique = null;
    target.sbState = null;
    target.mtsBaseType = null;
    target.mtsBaseSpec = null;
    target.mtsBaseCode = null;
    target.mtsBaseUnit = null;
    target.mtsBaseGift = null;
    target.mtsBaseWeight = null;
    target.mtsGuidePrice = null;
    target.mtsRetailPrice = null;
    target.tvGoodsExplain = null;
    target.tvSalePoint = null;
  }
}
