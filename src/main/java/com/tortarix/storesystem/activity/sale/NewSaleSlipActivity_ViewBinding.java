/*
 * Binds the views of the new sale slip screen to fields of its activity and sends clicks on the
 * add-goods row and the save button to the activity's onViewClicked. The constructor looks up each
 * required view by resource id under the given root view and casts it to the field's type. It
 * keeps the two clickable views in their own fields so unbind can detach their listeners later.
 * unbind nulls every bound field and removes both listeners, and a second call throws
 * IllegalStateException.
 */
package com.tortarix.storesystem.activity.sale;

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

public class NewSaleSlipActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses it to tell whether
   * bindings were already cleared.
   */
  private NewSaleSlipActivity target;

  /**
   * Kept apart from target.llAddGoods because unbind nulls the activity's field before it removes
   * this view's listener.
   */
  private View addGoodsView;
  private View saveView;

  @UiThread
  public NewSaleSlipActivity_ViewBinding(NewSaleSlipActivity target) {
    // Uses the window's decor view as the root, so each lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSaleSlipActivity_ViewBinding(final NewSaleSlipActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the quoted field, if the id is absent or the view is
    // not of the requested type.
    target.tvConstTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_const_top_bar_title, "field 'tvConstTopBarTitle'", TextView.class);
    target.vsConstTopBarBack = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_back, "field 'vsConstTopBarBack'", ViewStub.class);
    View view;
    // The raw View is fetched first so it can take the click listener, then cast for the typed
    // field.
    view = Utils.findRequiredView(source, R.id.ll_sale_new_add_goods, "field 'llAddGoods' and method 'onViewClicked'");
    target.llAddGoods = Utils.castView(view, R.id.ll_sale_new_add_goods, "field 'llAddGoods'", LinearLayout.class);
    addGoodsView = view;
    // The debouncing listener ignores a tap that arrives before the previous click has been
    // handled. onViewClicked receives the clicked view, so both clickable views can share one
    // handler and be told apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.nslvGoodsList = Utils.findRequiredViewAsType(source, R.id.nslv_sale_new_goods_list, "field 'nslvGoodsList'", NoScrollListView.class);
    target.mtsTotalNumber = Utils.findRequiredViewAsType(source, R.id.mts_sale_new_total_number, "field 'mtsTotalNumber'", MenuTextShow.class);
    target.mtsTotalMoney = Utils.findRequiredViewAsType(source, R.id.mts_sale_new_total_money, "field 'mtsTotalMoney'", MenuTextShow.class);
    target.mtsDiscount = Utils.findRequiredViewAsType(source, R.id.mts_sale_new_discount, "field 'mtsDiscount'", MenuTextShow.class);
    target.mtsOtherCost = Utils.findRequiredViewAsType(source, R.id.mts_sale_new_other_cost, "field 'mtsOtherCost'", MenuTextShow.class);
    target.mtsPayMoney = Utils.findRequiredViewAsType(source, R.id.mts_sale_new_pay_money, "field 'mtsPayMoney'", MenuTextShow.class);
    target.mtsCustomerType = Utils.findRequiredViewAsType(source, R.id.mts_sale_new_customer_type, "field 'mtsCustomerType'", MenuTextShow.class);
    target.mtsCustomer = Utils.findRequiredViewAsType(source, R.id.mts_sale_new_customer, "field 'mtsCustomer'", MenuTextShow.class);
    target.mtsDate = Utils.findRequiredViewAsType(source, R.id.mts_sale_new_date, "field 'mtsDate'", MenuTextShow.class);
    target.mtsOperateClerk = Utils.findRequiredViewAsType(source, R.id.mts_sale_new_operate_clerk, "field 'mtsOperateClerk'", MenuTextShow.class);
    target.edtRemarks = Utils.findRequiredViewAsType(source, R.id.edt_sale_new_remarks, "field 'edtRemarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sale_new_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_sale_new_save, "field 'btnSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local and clear the field first, so any later call sees null and throws instead
    // of clearing twice.
    NewSaleSlipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConstTopBarTitle = null;
    target.vsConstTopBarBack = null;
    target.llAddGoods = null;
    target.nslvGoodsList = null;
    target.mtsTotalNumber = null;
    target.mtsTotalMoney = null;
    target.mtsDiscount = null;
    target.mtsOtherCost = null;
    target.mtsPayMoney = null;
    target.mtsCustomerType = null;
    target.mtsCustomer = null;
    target.mtsDate = null;
    target.mtsOperateClerk = null;
    target.edtRemarks = null;
    target.btnSave = null;

    // Listeners are detached through the kept references, because the activity's fields for these
    // views are already null here.
    addGoodsView.setOnClickListener(null);
    addGoodsView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
