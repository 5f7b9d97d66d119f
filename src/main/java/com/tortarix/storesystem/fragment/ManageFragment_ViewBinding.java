/*
 * Looks up twelve views of a ManageFragment layout by resource id and stores each one in the
 * matching field of the fragment. unbind later sets the same twelve fields back to null. The
 * constructor must run first, with the inflated root as source. unbind may then run at most once,
 * because a second call throws. Between the two calls the fragment's fields point into that one
 * view tree.
 */
package com.tortarix.storesystem.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortarix.storesystem.R;
import com.tortarix.storesystem.view.other.MenuLinearLayout;

public class ManageFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which clears it to mark the binding as spent so that a repeated unbind
   * is caught.
   */
  private ManageFragment target;

  @UiThread
  public ManageFragment_ViewBinding(ManageFragment target, View source) {
    this.target = target;

    // Each lookup searches only below source. It fails with an IllegalStateException naming the
    // field if the id is absent or the view is not of the requested class, so a layout missing any
    // of these ids breaks binding at once rather than later when the field is used.
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_fragment_manage_setting, "field 'llSetting'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_fragment_manage_title, "field 'tvTitle'", TextView.class);
    target.llPersonal = Utils.findRequiredViewAsType(source, R.id.ll_fragment_manage_personal_detail, "field 'llPersonal'", LinearLayout.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_fragment_manage_store_name, "field 'tvStoreName'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_fragment_manage_user_name, "field 'tvUserName'", TextView.class);
    target.mlCustomer = Utils.findRequiredViewAsType(source, R.id.ml_fragment_manage_customer, "field 'mlCustomer'", MenuLinearLayout.class);
    target.mlCommodity = Utils.findRequiredViewAsType(source, R.id.ml_fragment_manage_commodity, "field 'mlCommodity'", MenuLinearLayout.class);
    target.mlStock = Utils.findRequiredViewAsType(source, R.id.ml_fragment_manage_stock, "field 'mlStock'", MenuLinearLayout.class);
    target.mlClerk = Utils.findRequiredViewAsType(source, R.id.ml_fragment_manage_clerk, "field 'mlClerk'", MenuLinearLayout.class);
    target.mlAchievement = Utils.findRequiredViewAsType(source, R.id.ml_fragment_manage_achievement, "field 'mlAchievement'", MenuLinearLayout.class);
    target.mlLogin = Utils.findRequiredViewAsType(source, R.id.ml_fragment_manage_login, "field 'mlLogin'", MenuLinearLayout.class);
    target.imgUserPic = Utils.findRequiredViewAsType(source, R.id.img_fragment_manage_user_pic, "field 'imgUserPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared before the fields are, and the null check turns a
    // second call into an error instead of a silent no-op.
    ManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSetting = null;
    target.tvTitle = null;
    target.llPersonal = null;
    target.tvStoreName = null;
    target.tvUserName = null;
    target.mlCustomer = null;
    target.mlCommodity = null;
    target.mlStock = null;
    target.mlClerk = null;
    target.mlAchievement = null;
    target.mlLogin = null;
    target.imgUserPic = null;
  }
}
