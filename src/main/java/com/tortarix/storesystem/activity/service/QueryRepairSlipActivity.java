/*
 * Shows the current store's repair slips in a list that can be searched by name or pinyin, and
 * opens a repair detail screen when a slip is tapped. initData sends the store id as JSON under
 * request id 544, and successStringBack stores the returned repair bills in mSaleList. The search
 * listener then builds filtered copies of that full list for the adapter, never altering mSaleList
 * itself. Failure or no data shows the no-data layout instead of the list. Taps closer than 300 ms
 * to the last accepted tap are ignored, and each accepted tap passes the slip as a Serializable
 * under the key "data".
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
import com.tortarix.storesystem.adapter.recyclerview.QueryRepairListAdapter;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.service.ReturnQueryRepairListBean;
import com.tortarix.storesystem.bean.service.ServiceReturnBaseBean;
import com.tortarix.storesystem.bean.service.bean.ReturnQueryRefundGoodsBean;
import com.tortarix.storesystem.bean.service.bean.ReturnQueryRepairSlipDataBean;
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

public class QueryRepairSlipActivity extends BaseActivity {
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
    private QueryRepairListAdapter mAdapter;
    /**
     * Sent as-is, empty, when no current store has been saved.
     */
    private String mCurrentStoreId = "";
    /**
     * Holds every slip from the last successful reply; the adapter may show only a filtered part
     * of it.
     */
    private List<ReturnQueryRepairSlipDataBean> mSaleList = new ArrayList<>();
    /**
     * Milliseconds of the last accepted tap; zero means the first tap always passes.
     */
    private long lastClickTime = 0;

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_query_sale_slip);
        // Views are bound just after inflation so the fields below are usable; the no-data text
        // set here covers all later empty or failed states.
        ButterKnife.bind(this);
        setTopBarTitle(tvConstTopBarTitle, "维修单查询", true, vsConstTopBarBack);
        tvNodata.setText("暂无维修订单");
    }

    @Override
    protected void initData() {
        ReturnStoreBean storeBean = SharedPreferenceUtils.getCurrentStore();
        if (storeBean != null) {
            mCurrentStoreId = storeBean.getId();
        }

        SubmitQuerySlipListBean slipListBean = new SubmitQuerySlipListBean(mCurrentStoreId);
        GsonUtils gsonUtils = new GsonUtils();
        String jsonString = gsonUtils.obj2Json(slipListBean);
        // The id 544 tags this request, and the failure and success callbacks ignore any other id.
        submitData(UrlConfig.getRepairSlipQueryList(), 544, jsonString, "正在加载...");
    }

    @Override
    protected void initView() {
        if (svQuery != null) {
            //设置SearchView搜索框字体大小
            SearchViewUtils.changeTextSize(mContext, svQuery, 16);
            //去除SearchView搜索框自带的下划线
            SearchViewUtils.hideUnderLine(svQuery);
        }

        svQuery.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Nothing extra happens on submit, since the list is already filtered as the user
                // types.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the query puts every slip back in the list.
                if (TextUtils.isEmpty(newText)) {
                    refreshList(mSaleList);
                } else {
                    // Each slip is kept if the query occurs anywhere in the customer name plus its
                    // toneless pinyin, followed by every commodity name plus its pinyin, all
                    // joined without gaps. For customer 李四 buying 电视 the string is
                    // 李四lisi电视dianshi, so "lisi" and "sidian" both match, the second across two
                    // names; upper and lower case differ.
                    List<ReturnQueryRepairSlipDataBean> currentList = new ArrayList<>();
                    for (int i = 0; i < mSaleList.size(); i++) {
                        ReturnQueryRepairSlipDataBean bean = mSaleList.get(i);
                        //适配拼音
                        StringBuilder sb = new StringBuilder();
                        String piningName = "";
                        // When conversion throws, the pinyin stays empty and only the raw name is
                        // searched.
                        try {
                            piningName = PinyinHelper.convertToPinyinString(bean.getCustomerName(), "", PinyinFormat.WITHOUT_TONE);
                        } catch (PinyinException e) {
                        }
                        sb.append(bean.getCustomerName());
                        sb.append(piningName);

                        List<ReturnQueryRefundGoodsBean> commoditys = bean.getCommoditys();
                        for (int j = 0; j < commoditys.size(); j++) {
                            String commodityName = commoditys.get(j).getCommodityName();
                            String piningGoodsName = "";
                            try {
                                piningGoodsName = PinyinHelper.convertToPinyinString(commodityName, "", PinyinFormat.WITHOUT_TONE);
                            } catch (PinyinException e) {
                            }
                            sb.append(commodityName);
                            sb.append(piningGoodsName);
                        }
                        if (sb.toString().contains(newText)) {
                            currentList.add(bean);
                        }
                    }
                    refreshList(currentList);
                }
                // Returning false leaves the SearchView's own handling in effect.
                return false;
            }
        });

        mAdapter = new QueryRepairListAdapter(QueryRepairSlipActivity.this, mSaleList);
        rvList.setLayoutManager(new LinearLayoutManager(QueryRepairSlipActivity.this));
        rvList.setNestedScrollingEnabled(false);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (isCanClick()) {
                    Bundle bundle = new Bundle();
                    // The slip is taken from the adapter's current data, because while a search is
                    // active the position refers to the filtered rows, not to mSaleList.
                    bundle.putSerializable("data", (Serializable) mAdapter.getAllData().get(position));
                    startActivityWithData(RepairSlipDetailActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Replaces only what the adapter shows; the full mSaleList is kept for the next search.
     */
    private void refreshList(List<ReturnQueryRepairSlipDataBean> currentList) {
        mAdapter.clear();
        mAdapter.addAll(currentList);
    }

    @Override
    protected void failStringBack(Call call, Exception e, int id) {
        // On failure of request 544 the loading dialog, if any, is dismissed and the no-data
        // layout replaces the list.
        if (id == 544) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            rvList.setVisibility(View.GONE);
            llLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void successStringBack(String successString, int id) {
        if (id == 544) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // The TypeToken captures the full generic type so the reply parses into a
            // ServiceReturnBaseBean wrapping a ReturnQueryRepairListBean.
            Type type = new TypeToken<ServiceReturnBaseBean<ReturnQueryRepairListBean>>() {
            }.getType();
            ReturnResultUtils<ReturnQueryRepairListBean> returnResultUtils = new ReturnResultUtils<>();
            ServiceReturnBaseBean<ReturnQueryRepairListBean> returnBaseBean = returnResultUtils.dealReturnData(type, successString);
            // The list is shown only when the reply parses, its code is a success, data is present
            // and it holds at least one slip; every other path shows the no-data layout.
            if (returnBaseBean != null) {
                if (ReturnResultUtils.isSuccess(returnBaseBean.getCode())) {
                    //请求成功时才解析数据
                    ReturnQueryRepairListBean returnQueryRepairListBean = returnBaseBean.getData();
                    if (returnQueryRepairListBean != null) {
                        // The new repair bills replace mSaleList, so later searches filter them;
                        // clearing the adapter first removes rows from any earlier reply.
                        mSaleList = returnQueryRepairListBean.getRepairBill();
                        mAdapter.clear();
                        if (mSaleList.size() > 0) {
                            rvList.setVisibility(View.VISIBLE);
                            llLayout.setVisibility(View.GONE);
                            mAdapter.addAll(mSaleList);
                        } else {
                            rvList.setVisibility(View.GONE);
                            llLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        rvList.setVisibility(View.GONE);
                        llLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    rvList.setVisibility(View.GONE);
                    llLayout.setVisibility(View.VISIBLE);
                }
            } else {
                rvList.setVisibility(View.GONE);
                llLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onResume() {
        //在onResume()方法中使SearchView失去焦点
        svQuery.setFocusable(false);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // After the superclass has run, the adapter, list and context fields are released.
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter = null;
        }
        if (mSaleList != null) {
            mSaleList = null;
        }
        if (mContext != null) {
            mContext = null;
        }
    }

    /**
     * 方法描述：判断是否重复点击Item了
     */
    private boolean isCanClick() {
        // Accepts a tap only when more than 300 ms have passed since the last accepted one. With
        // lastClickTime at 5000, a tap at 5250 gives 250 and is ignored, leaving 5000 in place; a
        // tap at 5301 gives 301 and is accepted.
        long currentTime = System.currentTimeMillis();
        long space = currentTime - lastClickTime;
        if (space > 300) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }
}
