/*
 * Binds the new repair slip screen's views into the activity's fields and routes clicks on the
 * add-goods row and the save button to the activity's onViewClicked. The constructor looks up each
 * view by id in the source view, stores it on the target, and keeps the two clickable views so
 * their listeners can be removed later. unbind clears every bound field and both listeners; it may
 * be called only once per binding.
 */
package com.tortarix.storesystem.activity.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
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

/***
 * 新增维修单
 */
public class NewRepairSlipActivity_ViewBinding implements Unbinder{
	/**
	 * Activity whose fields receive the views; set to null by unbind, which marks this binding as
	 * already cleared.
	 */
	private NewRepairSlipActivity target;
	/**
	 * The two views that got click listeners, kept only so unbind can detach those listeners.
	 */
	private View addGoodsView,saveView;

	/**
	 * Binds against the activity window's decor view, so every id must be found somewhere in the
	 * activity's whole view tree.
	 */
	@UiThread
	public NewRepairSlipActivity_ViewBinding(NewRepairSlipActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Each required lookup throws if its id is missing or has the wrong type; the quoted text
	 * names the field in that error.
	 */
	@UiThread
	public NewRepairSlipActivity_ViewBinding(final NewRepairSlipActivity target, View source) {
		this.target = target;

		target.tvConstTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_const_top_bar_title, "field 'tvConstTopBarTitle'", TextView.class);
		target.vsConstTopBarBack = Utils.findRequiredViewAsType(source, R.id.vs_const_top_bar_back, "field 'vsConstTopBarBack'", ViewStub.class);
		// The add-goods row is looked up as a plain View first so the same instance can be cast
		// into the field, kept for unbind and given a listener.
		View view = Utils.findRequiredView(source, R.id.ll_repair_new_add_goods_old, "field 'llAddGoods' and method 'onViewClicked'");
		target.llAddGoods = Utils.castView(view, R.id.ll_repair_new_add_goods_old, "field 'llAddGoods'", LinearLayout.class);
		addGoodsView = view;
		// The debouncing listener drops clicks that arrive too close to a previous one before
		// passing the clicked view on.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.nslvGoodsList = Utils.findRequiredViewAsType(source, R.id.nslv_repair_new_goods_list_old, "field 'nslvGoodsList'", NoScrollListView.class);
		target.mtsTotalNumber = Utils.findRequiredViewAsType(source, R.id.mts_repair_new_total_number, "field 'mtsTotalNumber'", MenuTextShow.class);
		target.mtsCustomer = Utils.findRequiredViewAsType(source, R.id.mts_repair_new_customer, "field 'mtsCustomer'", MenuTextShow.class);
		target.mtsDate = Utils.findRequiredViewAsType(source, R.id.mts_repair_new_date, "field 'mtsDate'", MenuTextShow.class);
		target.mtsOperateClerk = Utils.findRequiredViewAsType(source, R.id.mts_repair_new_operate_clerk, "field 'mtsOperateClerk'", MenuTextShow.class);
		target.edtReason = Utils.findRequiredViewAsType(source, R.id.edt_repair_new_reason, "field 'edtReason'", EditText.class);
		target.edtRemarks = Utils.findRequiredViewAsType(source, R.id.edt_repair_new_remarks, "field 'edtRemarks'", EditText.class);
		// The save button follows the same lookup, keep and listen steps as the add-goods row;
		// onViewClicked tells the two apart by the clicked view.
		view = Utils.findRequiredView(source, R.id.btn_repair_new_save, "field 'btnSave' and method 'onViewClicked'");
		target.btnSave = Utils.castView(view, R.id.btn_repair_new_save, "field 'btnSave'", Button.class);
		saveView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		// The remaining repair type, logistics, sender and receiver views are only assigned, with
		// no listeners.
		target.mtsRepairType = Utils.findRequiredViewAsType(source, R.id.mts_repair_new_repair_type, "field 'mtsRepairType'", MenuTextShow.class);
		target.mtsLogisticsType = Utils.findRequiredViewAsType(source, R.id.mts_repair_new_logistics_type, "field 'mtsLogisticsType'", MenuTextShow.class);
		target.edtLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.edt_repair_new_logistics_number, "field 'edtLogisticsNumber'", EditText.class);
		target.imgLogisticsScan = Utils.findRequiredViewAsType(source, R.id.img_repair_new_logistics_scan, "field 'imgLogisticsScan'", ImageView.class);
		target.mtsSenderAccount = Utils.findRequiredViewAsType(source, R.id.mts_repair_new_sender_account, "field 'mtsSenderAccount'", MenuTextShow.class);
		target.mtsSenderTel = Utils.findRequiredViewAsType(source, R.id.mts_repair_new_sender_tel, "field 'mtsSenderTel'", MenuTextShow.class);
		target.mtsSenderPhone = Utils.findRequiredViewAsType(source, R.id.mts_repair_new_sender_phone, "field 'mtsSenderPhone'", MenuTextShow.class);
		target.mtsReceiverName = Utils.findRequiredViewAsType(source, R.id.mts_repair_new_receiver_name, "field 'mtsReceiverName'", MenuTextShow.class);
		target.mtsReceiverTel = Utils.findRequiredViewAsType(source, R.id.mts_repair_new_receiver_tel, "field 'mtsReceiverTel'", MenuTextShow.class);
		target.mtsReceiverPhone = Utils.findRequiredViewAsType(source, R.id.mts_repair_new_receiver_phone, "field 'mtsReceiverPhone'", MenuTextShow.class);
		target.mtsReceiverZip = Utils.findRequiredViewAsType(source, R.id.mts_repair_new_receiver_zip, "field 'mtsReceiverZip'", MenuTextShow.class);
		target.mtsReceiverLocation = Utils.findRequiredViewAsType(source, R.id.mts_repair_new_receiver_location, "field 'mtsReceiverLocation'", MenuTextShow.class);
		target.mtsReceiverAddress = Utils.findRequiredViewAsType(source, R.id.mts_repair_new_receiver_address, "field 'mtsReceiverAddress'", MenuTextShow.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		NewRepairSlipActivity target = this.target;
		// A second unbind call fails here instead of nulling fields on an activity that is no
		// longer tracked.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields so this binding no longer holds the activity.
		this.target = null;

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
		target.mtsRepairType = null;
		target.mtsLogisticsType = null;
		target.edtLogisticsNumber = null;
		target.imgLogisticsScan = null;
		target.mtsSenderAccount = null;
		target.mtsSenderTel = null;
		target.mtsSenderPhone = null;
		target.mtsReceiverName = null;
		target.mtsReceiverTel = null;
		target.mtsReceiverPhone = null;
		target.mtsReceiverZip = null;
		target.mtsReceiverLocation = null;
		target.mtsReceiverAddress = null;

		// Detaching the listeners drops the anonymous listeners that refer to the activity.
		addGoodsView.setOnClickListener(null);
		addGoodsView = null;
		saveView.setOnClickListener(null);
		saveView = null;
	}
}
