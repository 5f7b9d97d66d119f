/*
 * Shows one repair slip read-only. The slip comes in through setCurrentSlip, and initView copies
 * its fields into the bound MenuTextShow rows and text views and lists its goods in a
 * RecyclerView. Nothing in this class calls submitData, so initData and both network callbacks
 * stay empty. View fields are bound in setContentView and released in onDestroyView.
 */
package com.tortarix.storesystem.fragment.slip;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tortarix.storesystem.R;
import com.tortarix.storesystem.adapter.recyclerview.DetailQueryRefundGoodsListAdapter;
import com.tortarix.storesystem.base.BaseFragment;
import com.tortarix.storesystem.bean.service.bean.ReturnQueryRefundGoodsBean;
import com.tortarix.storesystem.bean.service.bean.ReturnQueryRepairSlipDataBean;
import com.tortarix.storesystem.view.menu.MenuTextShow;

import java.util.List;

import okhttp3.Call;

/**
 * 维修单详情
 */
public class RepairSlipDetailFragment extends BaseFragment {
    /**
     * ButterKnife.bind in setContentView fills this field and the ones below from
     * fragment_repair_slip_detail; each is null before that call and after unbind.
     */
    @BindView(R.id.rv_query_detail_exchange_goods_list)
    RecyclerView rvGoodsList;
    @BindView(R.id.mts_query_detail_exchange_customer)
    MenuTextShow mtsCustomer;
    @BindView(R.id.mts_query_detail_exchange_total_number)
    MenuTextShow mtsTotalNumber;
    @BindView(R.id.mts_query_detail_exchange_date)
    MenuTextShow mtsDate;
    @BindView(R.id.mts_query_detail_exchange_operate_clerk)
    MenuTextShow mtsOperateClerk;
    @BindView(R.id.tv_query_detail_exchange_reason)
    TextView tvReason;
    @BindView(R.id.tv_query_detail_exchange_remarks)
    TextView tvRemarks;
    @BindView(R.id.mts_query_detail_repair_type)
    MenuTextShow mtsType;
    @BindView(R.id.mts_query_detail_repair_logistics_type)
    MenuTextShow mtsLogisticsType;
    @BindView(R.id.mts_query_detail_repair_logistics_number)
    MenuTextShow mtsLogisticsNumber;
    @BindView(R.id.mts_query_detail_repair_sender_account)
    MenuTextShow mtsSenderAccount;
    @BindView(R.id.mts_query_detail_repair_sender_tel)
    MenuTextShow mtsSenderTel;
    @BindView(R.id.mts_query_detail_repair_sender_phone)
    MenuTextShow mtsSenderPhone;
    @BindView(R.id.mts_query_detail_repair_receiver_name)
    MenuTextShow mtsReceiverName;
    @BindView(R.id.mts_query_detail_repair_receiver_tel)
    MenuTextShow mtsReceiverTel;
    @BindView(R.id.mts_query_detail_repair_receiver_phone)
    MenuTextShow mtsReceiverPhone;
    @BindView(R.id.mts_query_detail_repair_receiver_zip)
    MenuTextShow mtsReceiverZip;
    @BindView(R.id.mts_query_detail_repair_receiver_location)
    MenuTextShow mtsReceiverLocation;
    @BindView(R.id.mts_query_detail_repair_receiver_address)
    MenuTextShow mtsReceiverAddress;

    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it to clear every view
     * field above.
     */
    Unbinder unbinder;
    /**
     * Slip to display; it stays null until setCurrentSlip runs, and while it is null initView
     * leaves every row at its layout default.
     */
    private ReturnQueryRepairSlipDataBean mCurrentSlip = null;

    @Override
    protected View setContentView(LayoutInflater inflater) {
        // Inflated with a null parent, so it is not attached here; binding must come after the
        // inflate because the bound views are looked up inside this view.
        View view = inflater.inflate(R.layout.fragment_repair_slip_detail, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {

    }

    /**
     * Only stores the reference and redraws nothing, so the slip must be set before initView runs
     * for it to be shown.
     */
    public void setCurrentSlip(ReturnQueryRepairSlipDataBean CurrentSlip){
        mCurrentSlip = CurrentSlip;
    }

    @Override
    protected void initView(View view) {
        // Each getter is read once into a local, and values are shown as returned; only the reason
        // and remark texts are tested for null or empty.
        if (mCurrentSlip != null ){  //初始化数据
            List<ReturnQueryRefundGoodsBean> mGoodsList = mCurrentSlip.getCommoditys();
            String customerName = mCurrentSlip.getCustomerName();
            String createTime = mCurrentSlip.getCreateTime();
            String dealClerkName = mCurrentSlip.getDealClerkName();
            String changeReturn = mCurrentSlip.getChangeReturn();
            String remark = mCurrentSlip.getRemark();

            String fixType = mCurrentSlip.getFixType();
            String transportCompany = mCurrentSlip.getTransportCompany();
            String transportNumber = mCurrentSlip.getTransportNumber();
            String consigneeAccount = mCurrentSlip.getConsigneeAccount();
            String consigneePhone = mCurrentSlip.getConsigneePhone();
            String consigneeMobile = mCurrentSlip.getConsigneeMobile();
            String receiverName = mCurrentSlip.getReceiverName();
            String receiverPhone = mCurrentSlip.getReceiverPhone();
            String receiverMobile = mCurrentSlip.getReceiverMobile();
            String receiverProvince = mCurrentSlip.getReceiverProvince();
            String receiverCity = mCurrentSlip.getReceiverCity();
            String receiverDistrict = mCurrentSlip.getReceiverDistrict();
            String receiverAddress = mCurrentSlip.getReceiverAddress();
            String receiverZip = mCurrentSlip.getReceiverZip();

            mtsType.setShowContent(fixType);  //初始化基本信息
            mtsLogisticsType.setShowContent(transportCompany);
            mtsLogisticsNumber.setShowContent(transportNumber);
            mtsSenderAccount.setShowContent(consigneeAccount);
            mtsSenderTel.setShowContent(consigneePhone);
            mtsSenderPhone.setShowContent(consigneeMobile);
            mtsReceiverName.setShowContent(receiverName);
            mtsReceiverTel.setShowContent(receiverPhone);
            mtsReceiverPhone.setShowContent(receiverMobile);
            // Province, city and district are joined with single spaces into one row, e.g.
            // Guangdong, Shenzhen and Nanshan give "Guangdong Shenzhen Nanshan".
            mtsReceiverLocation.setShowContent(receiverProvince+" "+receiverCity+" "+receiverDistrict);
            mtsReceiverAddress.setShowContent(receiverAddress);
            mtsReceiverZip.setShowContent(receiverZip);

            // The total count row always shows the fixed text "1", whatever the size of the goods
            // list.
            mtsTotalNumber.setShowContent("1");  //初始化单据信息
            mtsCustomer.setShowContent(customerName);
            mtsDate.setShowContent(createTime);
            mtsOperateClerk.setShowContent(dealClerkName);
            // TextUtils.isEmpty is true for both null and "", so either case shows the
            // no-information placeholder instead of a blank line.
            if (TextUtils.isEmpty(changeReturn)){
                tvReason.setText("暂无信息");
            }else {
                tvReason.setText(changeReturn);
            }
            // Same null-or-empty test as the reason, with the no-remarks placeholder.
            if (TextUtils.isEmpty(remark)){
                tvRemarks.setText("暂无备注");
            }else {
                tvRemarks.setText(remark);
            }

            // The adapter gets the goods list exactly as getCommoditys returned it.
            DetailQueryRefundGoodsListAdapter goodsListAdapter = new DetailQueryRefundGoodsListAdapter(mContext,mGoodsList);  // 设置商品列表
            rvGoodsList.setLayoutManager(new LinearLayoutManager(mContext));
            // With nested scrolling off, the list does not pass nested scroll events to a
            // scrolling parent.
            rvGoodsList.setNestedScrollingEnabled(false);
            rvGoodsList.setAdapter(goodsListAdapter);
        }
    }

    /**
     * Empty because this fragment starts no request of its own.
     */
    @Override
    protected void successStringBack(String info, int id) {

    }

    /**
     * Empty for the same reason: no request from this class can fail here.
     */
    @Override
    protected void failStringBack(Call call, Exception e, int id) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls the bound view fields; a second unbind on the same handle
        // throws IllegalStateException.
        unbinder.unbind();
    }
}
