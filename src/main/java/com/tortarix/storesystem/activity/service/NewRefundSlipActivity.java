/*
 * Builds and submits a new refund slip. The user picks goods, a customer, a handling clerk and a
 * date, and the screen keeps running totals. Each picker screen is opened for a result under its
 * own request code, and onActivityResult copies the returned object into mGoodsList, mCurrentClerk
 * or mCurrentCustomer. Whenever the goods list changes, totalNumber and totalPrice are recomputed.
 * The save click checks those fields in a fixed order, builds the request beans and submits them
 * as JSON under request type 511. The success and failure callbacks for 511 dismiss the loading
 * dialog and either close the screen or show a toast.
 */
package com.tortarix.storesystem.activity.service;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.reflect.TypeToken;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.activity.select.SelectClerkActivity;
import com.tortarix.storesystem.activity.select.SelectCustomerActivity;
import com.tortarix.storesystem.activity.select.SelectRefundGoodsActivity;
import com.tortarix.storesystem.adapter.listview.NslvNewRefundSelectGoodsAdapter;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.local.ActivitySelectGoodsBean;
import com.tortarix.storesystem.bean.service.ServiceReturnBaseBean;
import com.tortarix.storesystem.bean.service.bean.ReturnClerkBean;
import com.tortarix.storesystem.bean.service.bean.ReturnCustomerBean;
import com.tortarix.storesystem.bean.service.bean.ReturnStoreBean;
import com.tortarix.storesystem.bean.service.bean.ReturnUserBean;
import com.tortarix.storesystem.bean.submit.SubmitSaveNewRefundBean;
import com.tortarix.storesystem.bean.submit.bean.SubmitSaveRefundSlipDataBean;
import com.tortarix.storesystem.bean.submit.bean.SubmitSaveRefundSlipGoodsDataBean;
import com.tortarix.storesystem.constant.UrlConfig;
import com.tortarix.storesystem.utils.CommonUtils;
import com.tortarix.storesystem.utils.MyDateUtils;
import com.tortarix.storesystem.utils.ReturnResultUtils;
import com.tortarix.storesystem.utils.lib.GsonUtils;
import com.tortarix.storesystem.utils.lib.SharedPreferenceUtils;
import com.tortarix.storesystem.utils.viewutil.PickerViewUtils;
import com.tortarix.storesystem.view.menu.MenuTextShow;
import com.tortarix.storesystem.view.other.NoScrollListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 新建退货单
 */

public class NewRefundSlipActivity extends BaseActivity {
    /**
     * Request codes that onActivityResult switches on, so each must stay distinct.
     */
    private static final int INTENT_TO_SELECT_GOODS = 111;
    private static final int INTENT_TO_SELECT_CLERK = 112;
    private static final int INTENT_TO_SELECTED_GOODS_DETAIL = 113;
    private static final int INTENT_TO_SELECT_CUSTOMER = 114;

    @BindView(R.id.tv_const_top_bar_title)
    TextView tvConstTopBarTitle;
    @BindView(R.id.vs_const_top_bar_back)
    ViewStub vsConstTopBarBack;
    @BindView(R.id.ll_refund_new_add_goods)
    LinearLayout llAddGoods;
    @BindView(R.id.nslv_refund_new_goods_list)
    NoScrollListView nslvGoodsList;
    @BindView(R.id.mts_refund_new_customer)
    MenuTextShow mtsCustomer;
    @BindView(R.id.mts_refund_new_total_number)
    MenuTextShow mtsTotalNumber;
    @BindView(R.id.mts_refund_new_return_money)
    MenuTextShow mtsReturnMoney;
    @BindView(R.id.mts_refund_new_date)
    MenuTextShow mtsDate;
    @BindView(R.id.mts_refund_new_operate_clerk)
    MenuTextShow mtsOperateClerk;
    @BindView(R.id.edt_refund_new_reason)
    EditText edtReason;
    @BindView(R.id.edt_refund_new_remarks)
    EditText edtRemarks;
    @BindView(R.id.btn_refund_new_save)
    Button btnSave;

    /**
     * Read once in initData from saved preferences; the store id and the user number are sent with
     * the slip.
     */
    private ReturnStoreBean currentStore;
    private ReturnUserBean currentUser;

    /**
     * Shared by every isCanClick call, so a tap on one row also blocks taps on the other guarded
     * rows for 300 ms.
     */
    private long lastClickTime = 0;

    /**
     * The same list instance is handed to the adapter. Entries are appended or replaced in
     * onActivityResult, and their order matches list positions, which the detail screen uses to
     * return an edit to the right entry.
     */
    private List<ActivitySelectGoodsBean> mGoodsList = new ArrayList<>();
    private NslvNewRefundSelectGoodsAdapter mSelectGoodsAdapter;

    /**
     * Cached results of the last refreshData call; save validation and the submitted slip read
     * these values rather than recomputing.
     */
    private int totalNumber = 0;
    private float totalPrice = 0.0f;
    private ReturnClerkBean mCurrentClerk;
    private ReturnCustomerBean mCurrentCustomer;
    /**
     * Starts as today, parsed from the same FORMAT_TYPE_1 text that is displayed, is updated by
     * the date picker, and is sent formatted by getDate2String.
     */
    private Date mCurrentDealDate;

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_refund_slip);
        // Binding must come after the layout is set, because it looks the annotated views up in
        // it.
        ButterKnife.bind(this);
        setTopBarTitle(tvConstTopBarTitle, "新建退货单", true, vsConstTopBarBack);
    }

    @Override
    protected void initData() {
        currentStore = SharedPreferenceUtils.getCurrentStore();
        currentUser = SharedPreferenceUtils.getLoginUser();
    }

    @Override
    protected void initView() {
        mtsCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before leaving, so it does not stay open over the picker
                // screen.
                if (isCanClick()) {
                    CommonUtils.hideInputWindow(NewRefundSlipActivity.this);
                    startActivityForResult(SelectCustomerActivity.class, INTENT_TO_SELECT_CUSTOMER);
                }
            }
        });

        // 设置单据日期初始值以及日期选择器
        String nowDate = TimeUtils.getNowString(MyDateUtils.FORMAT_TYPE_1);
        // Round-tripping through the string makes the stored date match the displayed text at that
        // format's precision.
        mCurrentDealDate = MyDateUtils.getDate(nowDate, MyDateUtils.FORMAT_TYPE_1);
        mtsDate.setShowContent(nowDate);
        mtsDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanClick()) {
                    CommonUtils.hideInputWindow(NewRefundSlipActivity.this);
                    TimePickerView view = PickerViewUtils.getDatePickerView(NewRefundSlipActivity.this, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            mtsDate.setShowContent(MyDateUtils.getDate2String(date));
                            mCurrentDealDate = date;
                        }
                    });
                    // The picker opens on the currently chosen date, or on now when none is set.
                    if (mCurrentDealDate == null) {
                        view.setDate(Calendar.getInstance());
                    } else {
                        Calendar selectedDate = Calendar.getInstance();
                        selectedDate.setTime(mCurrentDealDate);
                        view.setDate(selectedDate);
                    }
                    view.show();
                }
            }
        });

        mtsOperateClerk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanClick()) {
                    CommonUtils.hideInputWindow(NewRefundSlipActivity.this);
                    startActivityForResult(SelectClerkActivity.class, INTENT_TO_SELECT_CLERK);
                }
            }
        });

        // The adapter is given mGoodsList itself, and refreshList passes the same list back after
        // each change.
        mSelectGoodsAdapter = new NslvNewRefundSelectGoodsAdapter(NewRefundSlipActivity.this, mGoodsList);
        nslvGoodsList.setAdapter(mSelectGoodsAdapter);
        nslvGoodsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isCanClick()) {
                    Bundle bundle = new Bundle();
                    // The tapped item and its position go to the detail screen; the position
                    // returns in the result so the same entry is replaced.
                    bundle.putSerializable("goods", mSelectGoodsAdapter.getItem(position));
                    bundle.putInt("position", position);
                    startActivityForResultWithData(RefundSelectedGoodsDetailActivity.class, INTENT_TO_SELECTED_GOODS_DETAIL, bundle);
                }
            }
        });
    }

    private void refreshList(List<ActivitySelectGoodsBean> list) {
        mSelectGoodsAdapter.refresh(list);
    }

    /**
     * 刷新底部合计数量和应退金额
     */
    public void refreshData(List<ActivitySelectGoodsBean> datas) {
        // Totals are reset so each call recomputes from scratch. An item without a number adds
        // nothing, and an item without a price adds only to the count. For example, items ("2",
        // "10.5") and ("3", no price) give totalNumber 5 and totalPrice 21.0.
        totalNumber = 0;
        totalPrice = 0.0f;
        for (int i = 0; i < datas.size(); i++) {
            ActivitySelectGoodsBean goodsBean = datas.get(i);
            String number = goodsBean.getNumber();
            String price = goodsBean.getRetailPrice();
            if (!TextUtils.isEmpty(number)) {
                totalNumber += Integer.parseInt(number);
            }
            if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(number)) {
                totalPrice += Float.parseFloat(price) * Integer.parseInt(number);
            }
        }
        mtsTotalNumber.setShowContent(totalNumber + "");
        // Float string concatenation shows values such as 21.0.
        mtsReturnMoney.setShowContent(totalPrice + "");
    }

    @Override
    protected void failStringBack(Call call, Exception e, int requestType) {
        // Only the save request, 511, is handled here.
        if (requestType == 511) {
            if (loadingDialog != null) loadingDialog.dismiss();
            Log.i("zkd", "[NewRefundSlipActivity][failStringBack]==> Error 511 : " + e.toString());
            showToast("保存失败");
        }
    }

    @Override
    protected void successStringBack(String response, int requestType) {
        if (requestType == 511) {
            if (loadingDialog != null) loadingDialog.dismiss();
            // The TypeToken gives the runtime type that ReturnResultUtils uses to parse the
            // response.
            Type type = new TypeToken<ServiceReturnBaseBean>() {
            }.getType();
            ServiceReturnBaseBean result = new ReturnResultUtils<ServiceReturnBaseBean>().dealReturnData(type, response);
            if (result != null) {
                // A success code shows the server message, hides the keyboard and closes the
                // screen. Any other code shows the server message and stays. A null parse result
                // shows a fixed failure toast.
                if (ReturnResultUtils.isSuccess(result.getCode())) {
                    showToast(result.getMessage());
                    CommonUtils.hideInputWindow(this);
                    finish();
                } else {
                    showToast(result.getMessage());
                }
            } else {
                showToast("保存失败！");
            }
        }
    }

    @OnClick({R.id.ll_refund_new_add_goods, R.id.btn_refund_new_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_refund_new_add_goods:
                Bundle bundle = new Bundle();
                // Sends type 2 to the goods selector, which returns its choice under
                // INTENT_TO_SELECT_GOODS.
                bundle.putInt("type", 2);
                startActivityForResultWithData(SelectRefundGoodsActivity.class, INTENT_TO_SELECT_GOODS, bundle);
                break;
            case R.id.btn_refund_new_save:   // 保存退货单
                // Any exception while building the request is logged and turned into a "保存失败"
                // toast instead of escaping the click handler.
                try {
                    String reason = edtReason.getText().toString();
                    String remarks = edtRemarks.getText().toString();

                    // The checks run in this order, and only the first failing one shows its
                    // toast; nothing is submitted unless all of them pass. totalPrice is compared
                    // exactly with 0f.
                    if (mGoodsList.size() <= 0) {
                        showToast("请添加商品！");
                    } else if (totalNumber == 0) {
                        showToast("合计数量不能为0！");
                    } else if (totalPrice == 0f) {
                        showToast("应退金额不能为0！");
                    } else if (mCurrentCustomer == null) {
                        showToast("请选择客户！");
                    } else if (mCurrentClerk == null) {
                        showToast("请选择经手人！");
                    } else if (currentStore == null) {
                        showToast("无法获取当期门店信息，请退出页面重新进入！");
                    } else {
                        List<SubmitSaveRefundSlipGoodsDataBean> goodsList = new ArrayList<>();
                        for (int i = 0; i < mGoodsList.size(); i++) {
                            ActivitySelectGoodsBean goods = mGoodsList.get(i);
                            // Null entries are skipped, so the goods array can be shorter than
                            // mGoodsList.
                            if (goods != null) {
                                //处理条码
                                StringBuilder sncodesBuilder = new StringBuilder();
                                List<String> sncodes = goods.getSncode();
                                // Non-empty serial codes are joined, each followed by ";". For
                                // example, ["A", "", "B"] becomes "A;B;", and no codes give "".
                                for (int j = 0; j < sncodes.size(); j++) {
                                    if (!TextUtils.isEmpty(sncodes.get(j))) {
                                        sncodesBuilder.append(sncodes.get(j)).append(";");
                                    }
                                }
                                SubmitSaveRefundSlipGoodsDataBean goodsDataBean = new SubmitSaveRefundSlipGoodsDataBean(goods.getGoodsBean().getCommodityId(), goods.getNumber(), goods.getRetailPrice(), sncodesBuilder.toString());
                                goodsList.add(goodsDataBean);
                            }
                        }

                        // Amount and count are sent as strings of the cached totals, not
                        // recomputed from goodsList.
                        SubmitSaveRefundSlipDataBean saveRefundSlipDataBean = new SubmitSaveRefundSlipDataBean(totalPrice + "", totalNumber + "", reason, remarks, mCurrentCustomer.getId(), currentStore.getId(), currentUser.getUserNumbe(), MyDateUtils.getDate2String(mCurrentDealDate), mCurrentClerk.getStaffId());

                        SubmitSaveNewRefundBean bean = new SubmitSaveNewRefundBean(saveRefundSlipDataBean, goodsList);

                        GsonUtils<SubmitSaveNewRefundBean> gsonUtils = new GsonUtils<>();
                        String json = gsonUtils.obj2Json(bean);

                        // Request type 511 links this submission to the success and failure
                        // callbacks above.
                        submitData(UrlConfig.getRefundSlipNewUrl(), 511, json, "正在提交...");
                    }
                } catch (Exception e) {
                    Log.i("zkd", "[NewRefundSlipActivity][onViewClicked]==> Error : " + e.toString());
                    showToast("保存失败");
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case INTENT_TO_SELECT_GOODS:
                // A result code of 1 marks a completed pick; any other result leaves the state
                // unchanged.
                if (resultCode == 1) {
                    ActivitySelectGoodsBean result = (ActivitySelectGoodsBean) data.getSerializableExtra("select");
                    // No duplicate check is made, so picking the same goods twice adds two rows.
                    mGoodsList.add(result);
                    // 刷新lv
                    refreshList(mGoodsList);
                    // 刷新底部数据
                    refreshData(mGoodsList);
                }
                break;
            case INTENT_TO_SELECTED_GOODS_DETAIL:
                if (resultCode == 1) {
                    ActivitySelectGoodsBean result = (ActivitySelectGoodsBean) data.getSerializableExtra("select");
                    // The position falls back to 0 if the extra is missing.
                    int position = data.getIntExtra("position", 0);
                    mGoodsList.set(position, result);
                    // 刷新lv
                    refreshList(mGoodsList);
                    // 刷新底部数据
                    refreshData(mGoodsList);
                }
                break;
            case INTENT_TO_SELECT_CLERK:
                if (resultCode == 1) {
                    // The chosen clerk is kept for the save check and its staff id; its name is
                    // shown in the row.
                    mCurrentClerk = (ReturnClerkBean) data.getSerializableExtra("clerk");
                    mtsOperateClerk.setShowContent(mCurrentClerk.getStaffName());
                }
                break;
            case INTENT_TO_SELECT_CUSTOMER:
                if (resultCode == 1) {
                    // The chosen customer is kept for the save check and its id; its name is shown
                    // in the row.
                    mCurrentCustomer = (ReturnCustomerBean) data.getSerializableExtra("customer");
                    mtsCustomer.setShowContent(mCurrentCustomer.getCustomerName());
                }
                break;
        }
    }

    /**
     * 防止快速重复点击，两次点击间隔需超过300毫秒
     */
    private boolean isCanClick() {
        // Since lastClickTime starts at 0, the first tap always passes. If the last accepted tap
        // was at 1000 ms, a tap at 1250 ms gives a gap of 250, which is not over 300, so it
        // returns false and leaves lastClickTime unchanged. A tap at 1301 ms returns true and
        // records 1301.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > 300) {
            lastClickTime = currentTime;
            return true;
        } else {
            return false;
        }
    }

}
