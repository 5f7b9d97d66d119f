/*
 * Shows one sale slip passed in through the launching intent. initData pulls the slip from the
 * "data" extra. initView then copies its count, amounts, customer, date, clerk and remark into the
 * rows and lists its goods in a vertical RecyclerView. initView relies on initData having run
 * first: if no slip arrived, the screen keeps its layout defaults and the list gets no adapter.
 * The slip reference is dropped in onDestroy.
 */
package com.tortarix.storesystem.activity.sale;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortarix.storesystem.R;
import com.tortarix.storesystem.adapter.recyclerview.DetailQuerySaleGoodsListAdapter;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.service.bean.ReturnQuerySaleGoodsBean;
import com.tortarix.storesystem.bean.service.bean.ReturnQuerySaleSlipDataBean;
import com.tortarix.storesystem.view.menu.MenuTextShow;

import java.util.List;

import okhttp3.Call;

public class DetailQuerySaleSlipActivity extends BaseActivity {
	@BindView(R.id.vs_const_top_bar_back)
	ViewStub vsConstTopBarBack;
	@BindView(R.id.tv_const_top_bar_title)
	TextView tvConstTopBarTitle;

	@BindView(R.id.rv_query_detail_sale_goods_list)
	RecyclerView rvGoodsList;

	@BindView(R.id.mts_query_detail_sale_total_number)
	MenuTextShow mtsTotalNumber;
	@BindView(R.id.mts_query_detail_sale_total_money)
	MenuTextShow mtsTotalMoney;
	@BindView(R.id.mts_query_detail_sale_discount)
	MenuTextShow mtsDiscount;
	@BindView(R.id.mts_query_detail_sale_other_cost)
	MenuTextShow mtsOtherCost;
	@BindView(R.id.mts_query_detail_sale_pay_money)
	MenuTextShow mtsPayMoney;
	@BindView(R.id.mts_query_detail_sale_customer)
	MenuTextShow mtsCustomer;
	@BindView(R.id.mts_query_detail_sale_date)
	MenuTextShow mtsDate;
	@BindView(R.id.mts_query_detail_sale_operate_clerk)
	MenuTextShow mtsOperateClerk;
	@BindView(R.id.tv_query_detail_sale_remarks)
	TextView tvRemarks;

	/**
	 * Set only by initData; stays null if the intent carries no extras or no "data" entry.
	 */
	private ReturnQuerySaleSlipDataBean mCurrentSlip = null;

	@Override
	protected void setContentView(@Nullable Bundle savedInstanceState) {
		setContentView(R.layout.activity_detail_query_sale_slip);
		ButterKnife.bind(this);
		setTopBarTitle(tvConstTopBarTitle, "订单详情", true, vsConstTopBarBack);
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			Bundle extras = intent.getExtras();
			if (extras != null) {
				// The extra is cast directly, so a value of another type under "data" throws
				// ClassCastException; a missing key leaves the field null.
				mCurrentSlip = (ReturnQuerySaleSlipDataBean) extras.get("data");
			}
		}
	}

	@Override
	protected void initView() {
		if (mCurrentSlip != null) {
			List<ReturnQuerySaleGoodsBean> commoditys = mCurrentSlip.getCommoditys();
			String commodityNum = mCurrentSlip.getCommodityNum();
			String amount = mCurrentSlip.getAmount();
			String discount = mCurrentSlip.getDiscount();
			String otherExpenses = mCurrentSlip.getOtherExpenses();
			String actualCosts = mCurrentSlip.getActualCosts();
			String customerName = mCurrentSlip.getCustomerName();
			String createTime = mCurrentSlip.getCreateTime();
			String dealClerkName = mCurrentSlip.getDealClerkName();
			String remark = mCurrentSlip.getRemark();

			// Values are shown exactly as the slip's strings hold them, with no formatting or
			// arithmetic, and null strings are passed on unchanged.
			mtsTotalNumber.setShowContent(commodityNum);
			mtsTotalMoney.setShowContent(amount);
			mtsDiscount.setShowContent(discount);
			mtsOtherCost.setShowContent(otherExpenses);
			mtsPayMoney.setShowContent(actualCosts);
			mtsCustomer.setShowContent(customerName);
			mtsDate.setShowContent(createTime);
			mtsOperateClerk.setShowContent(dealClerkName);
			// A null or empty remark shows the Chinese text meaning "no remarks yet", so the
			// remarks line is never blank.
			if (TextUtils.isEmpty(remark)) {
				tvRemarks.setText("暂无备注");
			} else {
				tvRemarks.setText(remark);
			}

			// The adapter receives the slip's own goods list as returned, including null if the
			// slip has none.
			DetailQuerySaleGoodsListAdapter adapter = new DetailQuerySaleGoodsListAdapter(this, commoditys);
			rvGoodsList.setLayoutManager(new LinearLayoutManager(this));
			// Turns off the list's own nested scrolling, so scroll gestures on it are not handled
			// as a separate nested scroll.
			rvGoodsList.setNestedScrollingEnabled(false);
			rvGoodsList.setAdapter(adapter);
		}
	}

	@Override
	protected void successStringBack(String response, int id) {

	}

	@Override
	protected void failStringBack(Call call, Exception e, int id) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the slip reference after the base class teardown has run.
		if (mCurrentSlip != null) {
			mCurrentSlip = null;
		}
	}
}
