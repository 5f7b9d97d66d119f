/*
 * Connects RepairSlipDetailFragment's view fields to the views of an inflated layout and later
 * releases them. The constructor looks up one view per field by id and stores it in the fragment.
 * unbind nulls the same fields and can run only once per instance. It is the Unbinder that
 * ButterKnife.bind hands back to the fragment.
 */
package com.tortarix.storesystem.fragment.slip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortarix.storesystem.R;
import com.tortarix.storesystem.view.menu.MenuTextShow;

/**
 * There is one instance per bind call, and it keeps the fragment so that unbind can reach the same
 * fields.
 */
public class RepairSlipDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private RepairSlipDetailFragment target;

  /**
   * Must run on the UI thread. source is the root view the layout was inflated into, and every id
   * below must exist in it.
   */
  @UiThread
  public RepairSlipDetailFragment_ViewBinding(RepairSlipDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view is not of the given class; the quoted text names the field in that message.
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_query_detail_exchange_goods_list, "field 'rvGoodsList'", RecyclerView.class);
    target.mtsCustomer = Utils.findRequiredViewAsType(source, R.id.mts_query_detail_exchange_customer, "field 'mtsCustomer'", MenuTextShow.class);
    target.mtsTotalNumber = Utils.findRequiredViewAsType(source, R.id.mts_query_detail_exchange_total_number, "field 'mtsTotalNumber'", MenuTextShow.class);
    target.mtsDate = Utils.findRequiredViewAsType(source, R.id.mts_query_detail_exchange_date, "field 'mtsDate'", MenuTextShow.class);
    target.mtsOperateClerk = Utils.findRequiredViewAsType(source, R.id.mts_query_detail_exchange_operate_clerk, "field 'mtsOperateClerk'", MenuTextShow.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_query_detail_exchange_reason, "field 'tvReason'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_query_detail_exchange_remarks, "field 'tvRemarks'", TextView.class);
    // The repair rows use the same lookup; order does not matter, since each line writes only its
    // own field.
    target.mtsType = Utils.findRequiredViewAsType(source, R.id.mts_query_detail_repair_type, "field 'mtsType'", MenuTextShow.class);
    target.mtsLogisticsType = Utils.findRequiredViewAsType(source, R.id.mts_query_detail_repair_logistics_type, "field 'mtsLogisticsType'", MenuTextShow.class);
    target.mtsLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.mts_query_detail_repair_logistics_number, "field 'mtsLogisticsNumber'", MenuTextShow.class);
    target.mtsSenderAccount = Utils.findRequiredViewAsType(source, R.id.mts_query_detail_repair_sender_account, "field 'mtsSenderAccount'", MenuTextShow.class);
    target.mtsSenderTel = Utils.findRequiredViewAsType(source, R.id.mts_query_detail_repair_sender_tel, "field 'mtsSenderTel'", MenuTextShow.class);
    target.mtsSenderPhone = Utils.findRequiredViewAsType(source, R.id.mts_query_detail_repair_sender_phone, "field 'mtsSenderPhone'", MenuTextShow.class);
    target.mtsReceiverName = Utils.findRequiredViewAsType(source, R.id.mts_query_detail_repair_receiver_name, "field 'mtsReceiverName'", MenuTextShow.class);
    target.mtsReceiverTel = Utils.findRequiredViewAsType(source, R.id.mts_query_detail_repair_receiver_tel, "field 'mtsReceiverTel'", MenuTextShow.class);
    target.mtsReceiverPhone = Utils.findRequiredViewAsType(source, R.id.mts_query_detail_repair_receiver_phone, "field 'mtsReceiverPhone'", MenuTextShow.class);
    target.mtsReceiverZip = Utils.findRequiredViewAsType(source, R.id.mts_query_detail_repair_receiver_zip, "field 'mtsReceiverZip'", MenuTextShow.class);
    target.mtsReceiverLocation = Utils.findRequiredViewAsType(source, R.id.mts_query_detail_repair_receiver_location, "field 'mtsReceiverLocation'", MenuTextShow.class);
    target.mtsReceiverAddress = Utils.findRequiredViewAsType(source, R.id.mts_query_detail_repair_receiver_address, "field 'mtsReceiverAddress'", MenuTextShow.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairSlipDetailFragment target = this.target;
    // Guards against a second call, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this instance holds no reference to the fragment once unbind
    // returns.
    this.target = null;

    // Nulling every view field drops the fragment's references to the destroyed view tree; any
    // later use of these fields throws NullPointerException.
    target.rvGoodsList = null;
    target.mtsCustomer = null;
    target.mtsTotalNumber = null;
    target.mtsDate = null;
    target.mtsOperateClerk = null;
    target.tvReason = null;
    target.tvRemarks = null;
    target.mtsType = null;
    target.mtsLogisticsType = null;
    target.mtsLogisticsNumber = null;
    target.mtsSenderAccount = null;
    target.mtsSenderTel = null;
    target.mtsSenderPhone = null;
    target.mtsReceiverName = null;
    target.mtsReceiverTel = null;
    target.mtsReceiverPhone = null;
    target.mtsReceiverZip = null;
    target.mtsReceiverLocation = null;
    target.mtsReceiverAddress = null;
  }
}
