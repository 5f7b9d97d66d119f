/*
 * Shows the exchange slips of the current store in a list, with a search box that filters them in
 * memory and a tap that opens a slip's detail screen. initData posts the store id as JSON under
 * action 543; successStringBack parses the reply into mSaleList and fills the adapter, while
 * failStringBack shows the empty view. The search listener rebuilds the adapter contents from
 * mSaleList on every text change, so the full server list stays intact whatever the filter shows.
 * Item taps are throttled to one per 300 ms.
 */
package com.tortarix.storesystem.activity.service;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.google.gson.reflect.TypeToken;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.adapter.recyclerview.QueryExchangeListAdapter;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.service.ReturnQueryExchangeListBean;
import com.tortarix.storesystem.bean.service.ServiceReturnBaseBean;
import com.tortarix.storesystem.bean.service.bean.ReturnQueryExchangeSlipDataBean;
import com.tortarix.storesystem.bean.service.bean.ReturnQueryRefundGoodsBean;
import com.tortarix.storesystem.bean.service.bean.ReturnStoreBean;
import com.tortarix.storesystem.bean.submit.SubmitQuerySlipListBean;
import com.tortarix.storesystem.constant.UrlConfig;
import com.tortarix.storesystem.utils.ReturnResultUtils;
import com.tortarix.storesystem.utils.lib.GsonUtils;
import com.tortarix.storesystem.utils.lib.SharedPreferenceUtils;
import com.tortarix.storesystem.utils.viewutil.SearchViewUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/***
 * 换货单查询
 */
public class QueryExchangeSlipActivity extends BaseActivity {

	@BindView(R.id.tv_const_top_bar_title)
	TextView tvConstTopBarTitle;
	@BindView(R.id.vs_const_top_bar_back)
	ViewStub vsConstTopBarBack;
	@BindView(R.id.sv_query_sale_list)
	SearchView svQuery;
	@BindView(R.id.rv_query_sale_list)
	RecyclerView rvList;
	@BindView(R.id.tv_no_data_show_text)
	TextView tvNodata;
	@BindView(R.id.ll_no_data_layout)
	LinearLayout llLayout;

	/**
	 * 当前选中的门店id
	 */
	private String mCurrentStoreId = "";

	/**
	 * Holds whatever the list currently shows, either the full list or a filtered subset.
	 */
	private QueryExchangeListAdapter mAdapter;

	/**
	 * 换货单列表
	 */
	private List<ReturnQueryExchangeSlipDataBean> mSaleList = new ArrayList<>();

	/**
	 * 上次点击的时间
	 */
	private long lastClickTime = 0;

	/**
	 * Binds the views before setting the title and empty-state text, since those calls use the
	 * bound fields.
	 */
	@Override
	protected void setContentView(@Nullable Bundle savedInstanceState) {
		setContentView(R.layout.activity_query_sale_slip);
		ButterKnife.bind(this);
		setTopBarTitle(tvConstTopBarTitle, "换货单查询", true, vsConstTopBarBack);
		tvNodata.setText("暂无换货订单");
	}

	@Override
	protected void initData() {
		// With no saved store the id stays empty and the request is still sent with it.
		ReturnStoreBean currentStore = SharedPreferenceUtils.getCurrentStore();
		if(currentStore != null) {
			mCurrentStoreId = currentStore.getId();
		}
		SubmitQuerySlipListBean bean = new SubmitQuerySlipListBean(mCurrentStoreId);
		GsonUtils<SubmitQuerySlipListBean> utils = new GsonUtils<>();
		String gsonStr = utils.obj2Json(bean);
		// 543 is the action tag that the success and failure callbacks check to recognise this
		// request's reply.
		submitData(UrlConfig.getExchangeSlipQueryList(), 543, gsonStr, "正在加载...");
	}

	@Override
	protected void initView() {
		if(svQuery != null) {
			SearchViewUtils.changeTextSize(mContext, svQuery, 16);
			SearchViewUtils.hideUnderLine(svQuery);
		}
		svQuery.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				// An empty query restores the full list held in mSaleList.
				if(TextUtils.isEmpty(newText)) {
					refreshList(mSaleList);
				}else {
					List<ReturnQueryExchangeSlipDataBean> newList = new ArrayList<>();
					for (int i = 0; i < mSaleList.size(); i++) {
						ReturnQueryExchangeSlipDataBean bean = mSaleList.get(i);
						// Each slip's searchable text is the customer name, its toneless pinyin,
						// then each commodity name with its own pinyin; a pinyin conversion error
						// leaves that pinyin part empty.
						StringBuilder builder = new StringBuilder();
						String pyString = "";
						try {
							pyString = PinyinHelper.convertToPinyinString(bean.getCustomerName(), "", PinyinFormat.WITHOUT_TONE);
						}catch (PinyinException ignored) {
						}
						builder.append(bean.getCustomerName());
						builder.append(pyString);

						List<ReturnQueryRefundGoodsBean> commoditys = bean.getCommoditys();
						for (int index = 0; index < commoditys.size(); index++) {
							ReturnQueryRefundGoodsBean goodsBean = commoditys.get(index);
							String commodityName = goodsBean.getCommodityName();
							String commodityNameStr = "";
							try {
								commodityNameStr = PinyinHelper.convertToPinyinString(commodityName, "", PinyinFormat.WITHOUT_TONE);
							} catch (PinyinException ignored) {
							}
							builder.append(commodityName);
							builder.append(commodityNameStr);
						}

						// A case-sensitive substring test, so the query matches if it occurs in
						// the original names or their pinyin.
						if (builder.toString().contains(newText)) {
							newList.add(bean);
						}
					}
					refreshList(newList);
				}
				return false;
			}
		});

		// The adapter starts with the still-empty list; data arrives later through addAll.
		mAdapter = new QueryExchangeListAdapter(this, mSaleList);
		rvList.setLayoutManager(new LinearLayoutManager(this));
		rvList.setNestedScrollingEnabled(false);
		rvList.setAdapter(mAdapter);
		mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				// Taps within 300 ms of the last accepted one are ignored.
				if(isCanClick()) {
					//点击的是某个子Item
					Bundle bundle = new Bundle();
					// Position indexes the adapter's current data, which may be the filtered list,
					// not mSaleList.
					bundle.putSerializable("data", (Serializable) mAdapter.getAllData().get(position));
					startActivityWithData(DetailQueryExchangeSlipActivity.class, bundle);
				}
			}
		});
	}

	/**
	 * Replaces the adapter's contents; the passed list itself is not kept.
	 */
	private void refreshList(List<ReturnQueryExchangeSlipDataBean> data) {
		mAdapter.clear();
		mAdapter.addAll(data);
	}

	@Override
	protected void failStringBack(Call call, Exception e, int action) {
		// Only the load request is handled; on failure the empty-state layout replaces the list.
		if(action == 543) {
			if(loadingDialog != null) {
				loadingDialog.dismiss();
			}
			rvList.setVisibility(View.GONE);
			llLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void successStringBack(String result, int action) {
		switch (action) {
			case 543://获取换货单查询数据
				if(loadingDialog != null) {
					loadingDialog.dismiss();
				}
				// The type token keeps the generic wrapper type so the reply can be parsed as a
				// wrapper around an exchange list.
				Type entityType = new TypeToken<ServiceReturnBaseBean<ReturnQueryExchangeListBean>>() {
				}.getType();
				ServiceReturnBaseBean<ReturnQueryExchangeListBean> returnData = new ReturnResultUtils<ReturnQueryExchangeListBean>()
						.dealReturnData(entityType, result);
				// An unparsable reply returns with the dialog already closed and the views
				// unchanged; a non-success code also leaves them unchanged.
				if(returnData == null) {
					return;
				}
				if(ReturnResultUtils.isSuccess(returnData.getCode())) {
					ReturnQueryExchangeListBean listBean = returnData.getData();
					if (listBean != null) {
						// mSaleList now refers to the server's list, which the empty-query search
						// branch reloads from.
						mSaleList = listBean.getSwapOrder();
						mAdapter.clear();
						if(mSaleList.size() > 0) {
							rvList.setVisibility(View.VISIBLE);
							llLayout.setVisibility(View.GONE);
							mAdapter.addAll(mSaleList);
						}else {
							rvList.setVisibility(View.GONE);
							llLayout.setVisibility(View.VISIBLE);
						}
					}else {
						rvList.setVisibility(View.GONE);
						llLayout.setVisibility(View.VISIBLE);
					}
				}
				break;
		}
	}

	@Override
	protected void onResume() {
		// Set before super.onResume so the search box does not take focus when the screen is shown
		// again.
		svQuery.setFocusable(false);
		super.onResume();
	}

	/**
	 * Drops the adapter and list references before the activity is destroyed.
	 */
	@Override
	protected void onDestroy() {
		if(mAdapter != null) {
			mAdapter = null;
		}
		if(mSaleList != null) {
			mSaleList = null;
		}
		super.onDestroy();
	}

	/**
	 * Accepts a tap only if more than 300 ms passed since the last accepted one; the starting
	 * value of 0 lets the first tap through.
	 */
	private boolean isCanClick() {
		long time = System.currentTimeMillis();
		// Example: accepted at 1000 ms, a tap at 1200 ms fails (200 is not above 300) and leaves
		// the time at 1000, so a tap at 1350 ms passes.
		if (time - lastClickTime > 300) {
			lastClickTime = time;
			return true;
		}
		return false;
	}
}
