/*
 * Binds the views of the customer detail screen to CustomerDetailActivity's fields and releases
 * them again. Binding looks up each view by id and type under a root view, either the window's
 * decor view or one that is passed in, and writes it into the activity. unbind() clears the same
 * set of fields, and a repeated call is refused with an exception. The id list matches the one the
 * add screen binds, so both screens keep the same view ids in their layouts.
 */
package com.tortarix.storesystem.activity.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortarix.storesystem.R;
import com.tortarix.storesystem.view.menu.MenuTextShow;

public class CustomerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bindings are active; unbind() relies on it to detect a second call.
   */
  private CustomerDetailActivity target;

  @UiThread
  public CustomerDetailActivity_ViewBinding(CustomerDetailActivity target) {
    // The decor view exists only after the window is set up, so this constructor must follow
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerDetailActivity_ViewBinding(CustomerDetailActivity target, View source) {
    // The target is stored before any lookup runs, so if a lookup throws, this binding object is
    // left only half filled.
    this.target = target;

    // A missing view or a view of another class makes the lookup throw, naming the field from this
    // label.
    target.tvConstTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_const_top_bar_title, "field 'tvConstTopBarTitle'", TextView.class);
    // The top-bar buttons are ViewStubs; binding does not inflate them, so the activity has to do
    // that when it needs them.
    target.vsConstTopBarBack = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_back, "field 'vsConstTopBarBack'", ViewStub.class);
    target.vsConstTopBarSure = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_sure, "field 'vsConstTopBarSure'", ViewStub.class);
    target.mtsBaseCustomerName = Utils.findRequiredViewAsType(source, R.id.mts_customer_detail_base_customer_name, "field 'mtsBaseCustomerName'", MenuTextShow.class);
    target.mtsBasePhone = Utils.findRequiredViewAsType(source, R.id.mts_customer_detail_base_phone, "field 'mtsBasePhone'", MenuTextShow.class);
    target.mtsBaseType = Utils.findRequiredViewAsType(source, R.id.mts_customer_detail_base_type, "field 'mtsBaseType'", MenuTextShow.class);
    target.mtsBaseCustomerSource = Utils.findRequiredViewAsType(source, R.id.mts_customer_detail_base_customer_source, "field 'mtsBaseCustomerSource'", MenuTextShow.class);
    target.mtsContactName = Utils.findRequiredViewAsType(source, R.id.mts_customer_detail_contact_name, "field 'mtsContactName'", MenuTextShow.class);
    target.mtsContactSex = Utils.findRequiredViewAsType(source, R.id.mts_customer_detail_contact_sex, "field 'mtsContactSex'", MenuTextShow.class);
    target.mtsContactBirthday = Utils.findRequiredViewAsType(source, R.id.mts_customer_detail_contact_birthday, "field 'mtsContactBirthday'", MenuTextShow.class);
    target.mtsContactPhone = Utils.findRequiredViewAsType(source, R.id.mts_customer_detail_contact_phone, "field 'mtsContactPhone'", MenuTextShow.class);
    target.mtsContactFax = Utils.findRequiredViewAsType(source, R.id.mts_customer_detail_contact_fax, "field 'mtsContactFax'", MenuTextShow.class);
    target.mtsContactEmail = Utils.findRequiredViewAsType(source, R.id.mts_customer_detail_contact_email, "field 'mtsContactEmail'", MenuTextShow.class);
    target.mtsContactQq = Utils.findRequiredViewAsType(source, R.id.mts_customer_detail_contact_qq, "field 'mtsContactQq'", MenuTextShow.class);
    target.mtsContactWx = Utils.findRequiredViewAsType(source, R.id.mts_customer_detail_contact_wx, "field 'mtsContactWx'", MenuTextShow.class);
    target.mtsContactLocation = Utils.findRequiredViewAsType(source, R.id.mts_customer_detail_contact_location, "field 'mtsContactLocation'", MenuTextShow.class);
    target.mtsContactAddress = Utils.findRequiredViewAsType(source, R.id.mts_customer_detail_contact_address, "field 'mtsContactAddress'", MenuTextShow.class);
    target.mtsOtherAcreage = Utils.findRequiredViewAsType(source, R.id.mts_customer_detail_other_acreage, "field 'mtsOtherAcreage'", MenuTextShow.class);
    // edtOtherDetail is the one EditText; the other customer fields are MenuTextShow rows.
    target.edtOtherDetail = Utils.findRequiredViewAsType(source, R.id.edt_customer_detail_other_detail, "field 'edtOtherDetail'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target and clears the field before nulling the views, which makes unbind() fail
    // on any second call.
    CustomerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here; a new bound field needs a matching null
    // line or its view stays referenced.
    target.tvConstTopBarTitle = null;
    target.vsConstTopBarBack = null;
    target.vsConstTopBarSure = null;
    target.mtsBaseCustomerName = null;
    target.mtsBasePhone = null;
    target.mtsBaseType = null;
    target.mtsBaseCustomerSource = null;
    target.mtsContactName = null;
    target.mtsContactSex = null;
    target.mtsContactBirthday = null;
    target.mtsContactPhone = null;
    target.mtsContactFax = null;
    target.mtsContactEmail = null;
    target.mtsContactQq = null;
    target.mtsContactWx = null;
    target.mtsContactLocation = null;
    target.mtsContactAddress = null;
    target.mtsOtherAcreage = null;
    target.edtOtherDetail = null;
  }
}
