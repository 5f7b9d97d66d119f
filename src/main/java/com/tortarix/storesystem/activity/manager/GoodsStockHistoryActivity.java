/*
 * Lists the stock changes recorded for one product, whose id arrives as the "goodsId" extra.
 * initData reads the store and user ids and then calls loadData, which posts a JSON query tagged
 * 206. initView sets up a vertical RecyclerView over mList. successStringBack replaces the
 * adapter's contents and switches between the list and the no-data layout, while a network failure
 * shows the no-data layout.
 */
package com.tortarix.storesystem.activity.manager;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.adapter.recyclerview.GoodsStockHistoryAdapter;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.service.ReturnStockHistoryListBean;
import com.tortarix.storesystem.bean.service.ServiceReturnBaseBean;
import com.tortarix.storesystem.bean.service.bean.ReturnGoodsStockHistoryBean;
import com.tortarix.storesystem.bean.service.bean.ReturnStoreBean;
import com.tortarix.storesystem.bean.service.bean.ReturnUserBean;
import com.tortarix.storesystem.bean.submit.SubmitGetGoodsStockHistoryListBean;
import com.tortarix.storesystem.constant.UrlConfig;
import com.tortarix.storesystem.utils.ReturnResultUtils;
import com.tortarix.storesystem.utils.lib.GsonUtils;
import com.tortarix.storesystem.utils.lib.SharedPreferenceUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 描述：库存记录界面
 */

public class GoodsStockHistoryActivity extends BaseActivity
{

	@BindView(R.id.tv_const_top_bar_title)
	TextView tvConstTopBarTitle;
	@BindView(R.id.vs_const_top_bar_back)
	ViewStub vsConstTopBarBack;
	@BindView(R.id.rv_goods_stock_history)
	RecyclerView rvHistory;
	@BindView(R.id.tv_no_data_show_text)
	TextView tvNoData;
	@BindView(R.id.ll_no_data_layout)
	LinearLayout llNoData;

	/**
	 * The adapter is created over mList in initView; successStringBack later points mList at the
	 * list taken from the reply.
	 */
	private GoodsStockHistoryAdapter mAdapter;
	private String currentStoreId = "";
	private String currentUserId = "";
	private String currentGoodsId = "";
	private List<ReturnGoodsStockHistoryBean> mList = new ArrayList<>();

	@Override
	protected void setContentView(@Nullable Bundle savedInstanceState)
	{
		setContentView(R.layout.activity_goods_stock_history);
		ButterKnife.bind(this);
		setTopBarTitle(tvConstTopBarTitle, "变更记录", true, vsConstTopBarBack);
		tvNoData.setText("暂无库存变更记录");
	}

	/**
	 * A missing store or user leaves the empty default. getString returns null when "goodsId" is
	 * absent, so the id can end up null rather than empty. The method ends by starting the load,
	 * so the query goes out once per creation of the screen.
	 */
	@Override
	protected void initData()
	{
		ReturnStoreBean currentStore = SharedPreferenceUtils.getCurrentStore();
		if (currentStore != null)
		{
			currentStoreId = currentStore.getId();
		}
		ReturnUserBean user = SharedPreferenceUtils.getLoginUser();
		if (user != null)
		{
			currentUserId = user.getUserNumbe();
		}
		Intent intent = getIntent();
		if (intent != null)
		{
			Bundle bundle = intent.getExtras();
			if (bundle != null)
			{
				currentGoodsId = bundle.getString("goodsId");
			}
		}
		loadData();
	}

	/**
	 * Sends the user, store and product ids as JSON; the reply comes back through the two
	 * callbacks with code 206.
	 */
	private void loadData()
	{
		SubmitGetGoodsStockHistoryListBean submitBead = new SubmitGetGoodsStockHistoryListBean(currentUserId,
				currentStoreId,
				currentGoodsId);
		String jsonStr = new GsonUtils<SubmitGetGoodsStockHistoryListBean>().obj2Json(submitBead);
		submitData(UrlConfig.getGoodsStockHistoryUrl(), 206, jsonStr, "正在加载...");
	}

	@Override
	protected void initView()
	{
		mAdapter = new GoodsStockHistoryAdapter(this, mList);
		rvHistory.setLayoutManager(new LinearLayoutManager(this));
		rvHistory.setAdapter(mAdapter);
	}

	/**
	 * Empties the adapter and adds the new rows; mAdapter must already have been created in
	 * initView.
	 */
	public void refreshList(List<ReturnGoodsStockHistoryBean> list)
	{
		mAdapter.clear();
		mAdapter.addAll(list);
	}

	/**
	 * Shows the no-data layout; the list's own visibility isn't changed here.
	 */
	@Override
	protected void failStringBack(Call call, Exception e, int requestCode)
	{
		switch (requestCode)
		{
			case 206:
				if (loadingDialog != null)
				{
					loadingDialog.dismiss();
				}
				llNoData.setVisibility(View.VISIBLE);
				break;
		}
	}

	/**
	 * Only a success code with data and at least one row shows the list. The four other outcomes
	 * (unparsed reply, failure code, no data, empty list) hide the list and show the no-data
	 * layout. The adapter is refreshed before visibility is switched, so the rows are in place
	 * when the list appears.
	 */
	@Override
	protected void successStringBack(String jsonStr, int requestCode)
	{
		switch (requestCode)
		{
			case 206:
				if (loadingDialog != null)
				{
					loadingDialog.dismiss();
				}
				Type resultType = new TypeToken<ServiceReturnBaseBean<ReturnStockHistoryListBean>>()
				{
				}.getType();
				ServiceReturnBaseBean<ReturnStockHistoryListBean> result = new ReturnResultUtils<ReturnStockHistoryListBean>().dealReturnData(resultType,
						jsonStr);
				if (result != null)
				{
					if (ReturnResultUtils.isSuccess(result.getCode()))
					{
						ReturnStockHistoryListBean listBean = result.getData();
						if (listBean != null)
						{
							mList = listBean.getCheckList();
							refreshList(mList);
							if (mList.size() > 0)
							{
								rvHistory.setVisibility(View.VISIBLE);
								llNoData.setVisibility(View.GONE);
							}
							else
							{
								rvHistory.setVisibility(View.GONE);
								llNoData.setVisibility(View.VISIBLE);
							}
						}
						else
						{
							rvHistory.setVisibility(View.GONE);
							llNoData.setVisibility(View.VISIBLE);
						}
					}
					else
					{
						rvHistory.setVisibility(View.GONE);
						llNoData.setVisibility(View.VISIBLE);
					}
				}
				else
				{
					rvHistory.setVisibility(View.GONE);
					llNoData.setVisibility(View.VISIBLE);
				}
				break;
		}
	}

	/**
	 * Empties the adapter and drops the list and adapter references before the base teardown.
	 */
	@Override
	protected void onDestroy()
	{
		if (mList != null)
		{
			mList = null;
		}
		if (mAdapter != null)
		{
			mAdapter.clear();
			mAdapter = null;
		}
		super.onDestroy();
	}
}
