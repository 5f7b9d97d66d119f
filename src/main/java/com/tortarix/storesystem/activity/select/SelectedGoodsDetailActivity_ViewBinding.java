/*
 * Connects SelectedGoodsDetailActivity's annotated fields to the views in its layout and wires the
 * add-gift row to onViewClicked. The constructor looks up each view under a root, casts it to the
 * field's type and assigns it, failing if a required view is missing or has another type. unbind
 * reverses this by nulling every field and detaching the click listener. A binding instance can be
 * unbound only once.
 */
package com.tortarix.storesystem.activity.select;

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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortarix.storesystem.R;
import com.tortarix.storesystem.view.menu.MenuTextShow;
import com.tortarix.storesystem.view.other.NoScrollListView;

public class SelectedGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second call is detected.
   */
  private SelectedGoodsDetailActivity target;

  /**
   * Kept so unbind can remove the click listener after the llAddGift field itself is nulled.
   */
  private View addGiftView;

  @UiThread
  public SelectedGoodsDetailActivity_ViewBinding(SelectedGoodsDetailActivity target) {
    // With no root given, views are searched under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedGoodsDetailActivity_ViewBinding(final SelectedGoodsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvConstTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_const_top_bar_title, "field 'tvConstTopBarTitle'", TextView.class);
    target.vsConstTopBarBack = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_back, "field 'vsConstTopBarBack'", ViewStub.class);
    target.vsConstTopBarSure = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_sure, "field 'vsConstTopBarSure'", ViewStub.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_select_goods_detail_pic, "field 'imgPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_select_goods_detail_name, "field 'tvName'", TextView.class);
    target.mtsType = Utils.findRequiredViewAsType(source, R.id.mts_select_goods_detail_type, "field 'mtsType'", MenuTextShow.class);
    target.cbIsGift = Utils.findRequiredViewAsType(source, R.id.cb_select_goods_detail_is_gift, "field 'cbIsGift'", CheckBox.class);
    // Looked up once and used both for the llAddGift field and for the click wiring; the
    // description string names both for error messages.
    view = Utils.findRequiredView(source, R.id.ll_select_goods_detail_add_gift, "field 'llAddGift' and method 'onViewClicked'");
    target.llAddGift = Utils.castView(view, R.id.ll_select_goods_detail_add_gift, "field 'llAddGift'", LinearLayout.class);
    addGiftView = view;
    // The debouncing listener drops clicks that come too soon after another, so a double tap does
    // not open gift picking twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nslvGift = Utils.findRequiredViewAsType(source, R.id.nslv_select_goods_detail_gift, "field 'nslvGift'", NoScrollListView.class);
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edt_select_goods_detail_number, "field 'edtNumber'", EditText.class);
    target.mtsPrice = Utils.findRequiredViewAsType(source, R.id.mts_select_goods_detail_price, "field 'mtsPrice'", MenuTextShow.class);
    target.nslvSnCode = Utils.findRequiredViewAsType(source, R.id.nslv_select_goods_detail_sn_code, "field 'nslvSnCode'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedGoodsDetailActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConstTopBarTitle = null;
    target.vsConstTopBarBack = null;
    target.vsConstTopBarSure = null;
    target.imgPic = null;
    target.tvName = null;
    target.mtsType = null;
    target.cbIsGift = null;
    target.llAddGift = null;
    target.nslvGift = null;
    target.edtNumber = null;
    target.mtsPrice = null;
    target.nslvSnCode = null;

    // Detaches the listener so the row no longer calls back into the released activity.
    addGiftView.setOnClickListener(null);
    addGiftView = null;
  }
}
