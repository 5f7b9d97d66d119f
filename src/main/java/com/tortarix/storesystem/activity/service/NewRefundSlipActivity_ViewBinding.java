/*
 * Connects NewRefundSlipActivity's annotated fields to the views in its layout. It also routes
 * clicks on the add-goods row and the save button to onViewClicked, which tells them apart by view
 * id. unbind reverses this by clearing the fields and detaching both click listeners, and it may
 * be called only once.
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

public class NewRefundSlipActivity_ViewBinding implements Unbinder {
  private NewRefundSlipActivity target;

  private View addGoodsView;

  private View saveView;

  @UiThread
  public NewRefundSlipActivity_ViewBinding(NewRefundSlipActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewRefundSlipActivity_ViewBinding(final NewRefundSlipActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message.
    target.tvConstTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_const_top_bar_title, "field 'tvConstTopBarTitle'", TextView.class);
    target.vsConstTopBarBack = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_back, "field 'vsConstTopBarBack'", ViewStub.class);
    // Views with click handlers are looked up once, cast for their field and kept here, so unbind
    // can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.ll_refund_new_add_goods, "field 'llAddGoods' and method 'onViewClicked'");
    target.llAddGoods = Utils.castView(view, R.id.ll_refund_new_add_goods, "field 'llAddGoods'", LinearLayout.class);
    addGoodsView = view;
    // The clicked view is passed through unchanged, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nslvGoodsList = Utils.findRequiredViewAsType(source, R.id.nslv_refund_new_goods_list, "field 'nslvGoodsList'", NoScrollListView.class);
    target.mtsCustomer = Utils.findRequiredViewAsType(source, R.id.mts_refund_new_customer, "field 'mtsCustomer'", MenuTextShow.class);
    target.mtsTotalNumber = Utils.findRequiredViewAsType(source, R.id.mts_refund_new_total_number, "field 'mtsTotalNumber'", MenuTextShow.class);
    target.mtsReturnMoney = Utils.findRequiredViewAsType(source, R.id.mts_refund_new_return_money, "field 'mtsReturnMoney'", MenuTextShow.class);
    target.mtsDate = Utils.findRequiredViewAsType(source, R.id.mts_refund_new_date, "field 'mtsDate'", MenuTextShow.class);
    target.mtsOperateClerk = Utils.findRequiredViewAsType(source, R.id.mts_refund_new_operate_clerk, "field 'mtsOperateClerk'", MenuTextShow.class);
    target.edtReason = Utils.findRequiredViewAsType(source, R.id.edt_refund_new_reason, "field 'edtReason'", EditText.class);
    target.edtRemarks = Utils.findRequiredViewAsType(source, R.id.edt_refund_new_remarks, "field 'edtRemarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_refund_new_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_refund_new_save, "field 'btnSave'", Button.class);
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
    NewRefundSlipActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConstTopBarTitle = null;
    target.vsConstTopBarBack = null;
    target.llAddGoods = null;
    target.nslvGoodsList = null;
    target.mtsCustomer = null;
    target.mtsTotalNumber = null;
    target.mtsReturnMoney = null;
    target.mtsDate = null;
    target.mtsOperateClerk = null;
    target.edtReason = null;
    target.edtRemarks = null;
    target.btnSave = null;

    // Removing the listeners stops the views from keeping references back to the activity through
    // the click callbacks.
    addGoodsView.setOnClickListener(null);
    addGoodsView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
