/*
 * Shows the details of one exchange slip passed in through the launching intent: customer, total
 * count, date, clerk, reason, remark and the list of goods. initData pulls the slip from the
 * extras into mCurrentSlip, and initView then copies its fields into the bound views. So initView
 * must run after initData and after the views are bound in setContentView. Both string callbacks
 * are empty, so any network response reaching this activity is ignored.
 */
package com.tortarix.storesystem.activity.service;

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
import com.tortarix.storesystem.adapter.recyclerview.DetailQueryRefundGoodsListAdapter;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.service.bean.ReturnQueryExchangeSlipDataBean;
import com.tortarix.storesystem.bean.service.bean.ReturnQueryRefundGoodsBean;
import com.tortarix.storesystem.view.menu.MenuTextShow;

import java.util.List;

import okhttp3.Call;

/**
 * 服务-售后-退货-查询订单-订单详情_退换货详情
 */

public class DetailQueryExchangeSlipActivity extends BaseActivity {

    //顶部标题
    @BindView(R.id.tv_const_top_bar_title)
    TextView tvConstTopBarTitle;

    //顶部返回
    @BindView(R.id.vs_const_top_bar_back)
    ViewStub vsConstTopBarBack;

    //商品列表
    @BindView(R.id.rv_query_detail_exchange_goods_list)
    RecyclerView rvGoodsList;

    //客户名称
    @BindView(R.id.mts_query_detail_exchange_customer)
    MenuTextShow mtsCustomer;

    //总件数
    @BindView(R.id.mts_query_detail_exchange_total_number)
    MenuTextShow mtsTotalNumber;

    //日期
    @BindView(R.id.mts_query_detail_exchange_date)
    MenuTextShow mtsDate;

    //操作导购员
    @BindView(R.id.mts_query_detail_exchange_operate_clerk)
    MenuTextShow mtsOperateClerk;

    //原因
    @BindView(R.id.tv_query_detail_exchange_reason)
    TextView tvReason;

    //备注信息
    @BindView(R.id.tv_query_detail_exchange_remarks)
    TextView tvRemarks;

    /**
     * Stays null when the intent carries no "data" extra, and initView then leaves every view as
     * the layout defines it.
     */
    private ReturnQueryExchangeSlipDataBean mCurrentSlip = null;

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_detail_query_exchange_slip);
        // Binding must follow inflation, since the lookups search the inflated tree. The title
        // call below needs tvConstTopBarTitle already set by it.
        ButterKnife.bind(this);
        setTopBarTitle(tvConstTopBarTitle, "订单详情", true, vsConstTopBarBack);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Throws ClassCastException if the "data" extra is some other type; a missing key
                // just yields null.
                mCurrentSlip = (ReturnQueryExchangeSlipDataBean) bundle.get("data");
            }
        }
    }

    @Override
    protected void initView() {
        if (mCurrentSlip != null) {
            List<ReturnQueryRefundGoodsBean> goodsList = mCurrentSlip.getCommoditys();
            // The count is shown as the string the bean holds, and nothing here sums the goods
            // list.
            String totalNumber = mCurrentSlip.getCommodityNum();
            String customName = mCurrentSlip.getCustomerName();
            String date = mCurrentSlip.getCreateTime();
            String clerk = mCurrentSlip.getDealClerkName();
            String reason = mCurrentSlip.getChangeReturn();
            String remark = mCurrentSlip.getRemark();

            mtsTotalNumber.setShowContent(totalNumber);
            mtsCustomer.setShowContent(customName);
            mtsDate.setShowContent(date);
            mtsOperateClerk.setShowContent(clerk);

            // TextUtils.isEmpty covers both null and "", so either one falls back to the
            // placeholder text.
            if (TextUtils.isEmpty(reason)) {
                tvReason.setText("暂无信息");
            } else {
                tvReason.setText(reason);
            }
            if (TextUtils.isEmpty(remark)) {
                tvRemarks.setText("暂无备注");
            } else {
                tvRemarks.setText(remark);
            }

            DetailQueryRefundGoodsListAdapter mRefundGoodsListAdapter = new DetailQueryRefundGoodsListAdapter(this, goodsList);
            // A LinearLayoutManager built with only a context lays the goods out as a vertical
            // list.
            rvGoodsList.setLayoutManager(new LinearLayoutManager(this));
            //解决RecyclerView和ScrollView滑动冲突问题
            rvGoodsList.setNestedScrollingEnabled(false);
            rvGoodsList.setAdapter(mRefundGoodsListAdapter);

        }

    }


    /**
     * Left empty, since the screen's content comes only from the intent.
     */
    @Override
    protected void failStringBack(Call call, Exception e, int id) {

    }

    /**
     * Also empty, so any response delivered here is ignored.
     */
    @Override
    protected void successStringBack(String json, int id) {

    }

    @Override
    protected void onDestroy() {
        // Clears the slip reference after the base class finishes its own teardown.
        super.onDestroy();
        if (mCurrentSlip != null) {
            mCurrentSlip = null;
        }
    }
}
