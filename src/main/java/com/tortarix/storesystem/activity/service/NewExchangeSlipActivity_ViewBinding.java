/*
 * Connects NewExchangeSlipActivity's annotated fields to the views in its layout and routes clicks
 * on the add-goods row and the save button to onViewClicked. The constructor looks up each view by
 * id and fails if a required one is absent. unbind reverses the work by clearing the fields and
 * both click listeners, and it may run only once.
 */
package com.tortarix.storesystem.activity.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortarix.storesystem.R;
import com.tortarix.storesystem.view.menu.MenuTextShow;
import com.tortarix.storesystem.view.other.NoScrollListView;

public class NewExchangeSlipActivity_ViewBinding implements Unbinder {
  private NewExchangeSlipActivity target;

  /**
   * The two views that carry click listeners are kept so unbind can remove those listeners.
   */
  private View saveView;

  private View addGoodsView;

  @UiThread
  public NewExchangeSlipActivity_ViewBinding(NewExchangeSlipActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewExchangeSlipActivity_ViewBinding(final NewExchangeSlipActivity target, View source) {
    this.target = target;

    View view;
    target.tvConstTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_const_top_bar_title, "field 'tvConstTopBarTitle'", TextView.class);
    target.vsConstTopBarBack = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_back, "field 'vsConstTopBarBack'", ViewStub.class);
    // This view both fills llAddGoods and gets a click handler. ButterKnife's
    // DebouncingOnClickListener filters repeated clicks on its own, separately from the activity's
    // isCanClick.
    view = Utils.findRequiredView(source, R.id.ll_exchange_new_add_goods_old, "field 'llAddGoods' and method 'onViewClicked'");
    target.llAddGoods = Utils.castView(view, R.id.ll_exchange_new_add_goods_old, "field 'llAddGoods'", LinearLayout.class);
    addGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nslvGoodsList = Utils.findRequiredViewAsType(source, R.id.nslv_exchange_new_goods_list_old, "field 'nslvGoodsList'", NoScrollListView.class);
    target.mtsTotalNumber = Utils.findRequiredViewAsType(source, R.id.mts_exchange_new_total_number, "field 'mtsTotalNumber'", MenuTextShow.class);
    target.mtsCustomer = Utils.findRequiredViewAsType(source, R.id.mts_exchange_new_customer, "field 'mtsCustomer'", MenuTextShow.class);
    target.mtsDate = Utils.findRequiredViewAsType(source, R.id.mts_exchange_new_date, "field 'mtsDate'", MenuTextShow.class);
    target.mtsOperateClerk = Utils.findRequiredViewAsType(source, R.id.mts_exchange_new_operate_clerk, "field 'mtsOperateClerk'", MenuTextShow.class);
    target.edtReason = Utils.findRequiredViewAsType(source, R.id.edt_exchange_new_reason, "field 'edtReason'", EditText.class);
    target.edtRemarks = Utils.findRequiredViewAsType(source, R.id.edt_exchange_new_remarks, "field 'edtRemarks'", EditText.class);
    // The save button is bound the same way and sends its clicks to the same onViewClicked, which
    // tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_exchange_new_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_exchange_new_save, "field 'btnSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewExchangeSlipActivity target = this.target;
    // A second call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds the views after unbinding.
    target.tvConstTopBarTitle = null;
    target.vsConstTopBarBack = null;
    target.llAddGoods = null;
    target.nslvGoodsList = null;
    target.mtsTotalNumber = null;
    target.mtsCustomer = null;
    target.mtsDate = null;
    target.mtsOperateClerk = null;
    target.edtReason = null;
    target.edtRemarks = null;
    target.btnSave = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    addGoodsView.setOnClickListener(null);
    addGoodsView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
