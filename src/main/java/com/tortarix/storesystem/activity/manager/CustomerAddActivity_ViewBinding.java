/*
 * Binds the views of the customer add screen to the matching fields of CustomerAddActivity, and
 * later releases them. A constructor finds each view by id under a root view and stores it in the
 * activity's field, so these fields must not be read before binding. unbind() then sets every one
 * of those fields back to null, and it may run only once per binding. The lookups need the layout
 * to be in place already, so a binding is built after setContentView and unbound at most once.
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

public class CustomerAddActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind(); null afterwards marks the bindings
   * as cleared.
   */
  private CustomerAddActivity target;

  @UiThread
  public CustomerAddActivity_ViewBinding(CustomerAddActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerAddActivity_ViewBinding(CustomerAddActivity target, View source) {
    this.target = target;

    // Each lookup checks both the id and the view type, and fails at once if either is wrong; the
    // quoted field name is only used in that error message.
    target.tvConstTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_const_top_bar_title, "field 'tvConstTopBarTitle'", TextView.class);
    // The back and confirm buttons are bound as ViewStubs, not inflated views, so the activity
    // decides whether to inflate them.
    target.vsConstTopBarBack = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_back, "field 'vsConstTopBarBack'", ViewStub.class);
    target.vsConstTopBarSure = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_sure, "field 'vsConstTopBarSure'", ViewStub.class);
    // These ids use the customer_detail prefix, the same ids the detail screen binds, so both
    // screens expect those entries in their layouts.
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
    // The only free-text input here is an EditText; every other customer field is a MenuTextShow.
    target.edtOtherDetail = Utils.findRequiredViewAsType(source, R.id.edt_customer_detail_other_detail, "field 'edtOtherDetail'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and clears the field first, so a second unbind() hits the null
    // check and throws instead of running again.
    CustomerAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its references to the views, and any later use of
    // these fields fails with a null reference.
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
