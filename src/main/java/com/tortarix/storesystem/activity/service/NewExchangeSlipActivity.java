/*
 * Builds and submits a new exchange slip: the user picks goods, a customer, a handling clerk and a
 * date, and the screen posts them as one JSON request. initData reads the current store id and
 * login user number, and initView wires the customer, date and clerk pickers and the goods list.
 * onActivityResult folds each picker's result back into fields such as mGoodsList, mCurrentClerk
 * and mCurrentCustomer. refreshData keeps totalNumber and the add-goods row in step with
 * mGoodsList, and the save branch of onViewClicked checks those fields before building the
 * payload. The request uses connection id 521, the only id that failStringBack and
 * successStringBack act on.
 */
package com.tortarix.storesystem.activity.service;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.tortarix.storesystem.adapter.listview.NslvNewExchangeSelectGoodsAdapter;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.local.ActivitySelectExchangeGoodsBean;
import com.tortarix.storesystem.bean.service.ServiceReturnBaseBean;
import com.tortarix.storesystem.bean.service.bean.ReturnClerkBean;
import com.tortarix.storesystem.bean.service.bean.ReturnCustomerBean;
import com.tortarix.storesystem.bean.service.bean.ReturnGoodsBean;
import com.tortarix.storesystem.bean.service.bean.ReturnStoreBean;
import com.tortarix.storesystem.bean.service.bean.ReturnUserBean;
import com.tortarix.storesystem.bean.submit.SubmitSaveNewExchangeBean;
import com.tortarix.storesystem.bean.submit.bean.SubmitSaveExchangeSlipDataBean;
import com.tortarix.storesystem.bean.submit.bean.SubmitSaveExchangeSlipGoodsDataBean;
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

public class NewExchangeSlipActivity extends BaseActivity {

    /**
     * Request codes passed to the select and detail screens; onActivityResult switches on them to
     * tell which result came back.
     */
    private static final int INTENT_TO_SELECT_GOODS = 111;
    private static final int INTENT_TO_SELECT_CLERK = 112;
    private static final int INTENT_TO_SELECTED_GOODS_DETAIL = 113;
    private static final int INTENT_TO_SELECT_CUSTOMER = 114;
    @BindView(R.id.tv_const_top_bar_title)
    TextView tvConstTopBarTitle;
    @BindView(R.id.vs_const_top_bar_back)
    ViewStub vsConstTopBarBack;

    @BindView(R.id.ll_exchange_new_add_goods_old)
    LinearLayout llAddGoods;

    @BindView(R.id.nslv_exchange_new_goods_list_old)
    NoScrollListView nslvGoodsList;

    @BindView(R.id.mts_exchange_new_total_number)
    MenuTextShow mtsTotalNumber;

    @BindView(R.id.mts_exchange_new_customer)
    MenuTextShow mtsCustomer;

    @BindView(R.id.mts_exchange_new_date)
    MenuTextShow mtsDate;

    @BindView(R.id.mts_exchange_new_operate_clerk)
    MenuTextShow mtsOperateClerk;

    @BindView(R.id.edt_exchange_new_reason)
    EditText edtReason;

    @BindView(R.id.edt_exchange_new_remarks)
    EditText edtRemarks;

    @BindView(R.id.btn_exchange_new_save)
    Button btnSave;


    /**
     * Time of the last click accepted by isCanClick. Every listener that calls it shares this
     * value, so one accepted click blocks all of them for 300 ms.
     */
    private long lastClickTime = 0;

    private NslvNewExchangeSelectGoodsAdapter mSelectGoodsAdapter;

    private String mCurrentUserId = "";
    private String mCurrentStoreId = "";

    /**
     * Goods chosen for the slip. The same list instance is handed to the adapter in initView and
     * again through refreshList, so the screen and the adapter work on one list.
     */
    private List<ActivitySelectExchangeGoodsBean> mGoodsList = new ArrayList<>();
    private ReturnClerkBean mCurrentClerk;//当前选中的员工

    private Date mCurrentDealDate;//当前选中的日期

    /**
     * Sum of the goods quantities, recomputed by refreshData and required to be nonzero before
     * saving.
     */
    private int totalNumber = 0;//合计总数量

    /**
     * Customer returned by the select-customer screen; it stays null until one is picked, and
     * saving is refused while it is null.
     */
    private ReturnCustomerBean mCurrentCustomer;


    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        // Binding must follow setting the layout, since the views are looked up in it.
        setContentView(R.layout.activity_new_exchange_slip);
        ButterKnife.bind(this);

        setTopBarTitle(tvConstTopBarTitle, "新建换货单", true, vsConstTopBarBack);
    }

    @Override
    protected void initData() {
        // Both ids stay empty strings when no store or login user has been saved, and they are
        // sent that way.
        ReturnStoreBean currentStore = SharedPreferenceUtils.getCurrentStore();
        if (currentStore != null) {
            mCurrentStoreId = currentStore.getId();
        }
        ReturnUserBean loginUser = SharedPreferenceUtils.getLoginUser();
        if (loginUser != null) {
            mCurrentUserId = loginUser.getUserNumbe();
        }
    }

    @Override
    protected void initView() {
        mtsCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanClick()) {
                    CommonUtils.hideInputWindow(NewExchangeSlipActivity.this);

                    startActivityForResult(SelectCustomerActivity.class, INTENT_TO_SELECT_CUSTOMER);
                }
            }
        });


        // Today's date is formatted with FORMAT_TYPE_1 and parsed back, so mCurrentDealDate holds
        // what the shown text parses to.
        String todayDate = TimeUtils.getNowString(MyDateUtils.FORMAT_TYPE_1);
        mCurrentDealDate = MyDateUtils.getDate(todayDate, MyDateUtils.FORMAT_TYPE_1);
        mtsDate.setShowContent(todayDate);
        mtsDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanClick()) {
                    CommonUtils.hideInputWindow(NewExchangeSlipActivity.this);
                    TimePickerView datePickerView =
                            PickerViewUtils.getDatePickerView(NewExchangeSlipActivity.this, new TimePickerView.OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    // The picked date replaces both the shown text and
                                    // mCurrentDealDate, which is formatted again with
                                    // getDate2String when the slip is saved.
                                    mtsDate.setShowContent(MyDateUtils.getDate2String(date));
                                    mCurrentDealDate = date;
                                }
                            });

                    // The picker opens at the held date, or at the present moment if
                    // mCurrentDealDate is null.
                    if (mCurrentDealDate == null) {
                        datePickerView.setDate(Calendar.getInstance());
                    } else {
                        Calendar instance = Calendar.getInstance();
                        instance.setTime(mCurrentDealDate);
                        datePickerView.setDate(instance);
                    }

                    datePickerView.show();
                }
            }
        });

        mtsOperateClerk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanClick()) {
                    CommonUtils.hideInputWindow(NewExchangeSlipActivity.this);
                    startActivityForResult(SelectClerkActivity.class, INTENT_TO_SELECT_CLERK);
                }
            }
        });


        mSelectGoodsAdapter = new NslvNewExchangeSelectGoodsAdapter(this, mGoodsList);
        nslvGoodsList.setAdapter(mSelectGoodsAdapter);
        // Tapping a row opens the detail screen with the item and its index; the index comes back
        // in the result so the edited item replaces the same row.
        nslvGoodsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isCanClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goods", mSelectGoodsAdapter.getItem(position));
                    bundle.putInt("position", position);
                    startActivityForResultWithData(ExchangeSelectedGoodsDetailActivity.class, INTENT_TO_SELECTED_GOODS_DETAIL, bundle);
                }
            }
        });

    }

    /**
     * Hands the list to the adapter to redraw its rows; the total and the add-goods row are
     * updated separately by refreshData.
     */
    private void refreshList(List<ActivitySelectExchangeGoodsBean> data) {
        mSelectGoodsAdapter.refresh(data);
    }

    /**
     * 根据添加的商品对数据进行修改
     */
    public void refreshData(List<ActivitySelectExchangeGoodsBean> data) {

        // The add-goods row shows only while the list is empty.
        if (data.size() > 0) {
            llAddGoods.setVisibility(View.GONE);
        } else {
            llAddGoods.setVisibility(View.VISIBLE);
        }

        // Empty quantities count as zero, so numbers "2", "" and "3" give a total of 5; every
        // non-empty number must parse as an int.
        totalNumber = 0;
        for (int i = 0; i < data.size(); i++) {
            String num = data.get(i).getNumber();
            if (!TextUtils.isEmpty(num)) {
                totalNumber += Integer.parseInt(num);
            }
        }

        mtsTotalNumber.setShowContent(totalNumber + "");
    }


    @Override
    protected void failStringBack(Call call, Exception e, int connectId) {
        // Only failures of the save request (id 521) are handled: the loading dialog is closed and
        // a failure toast is shown.
        if (connectId == 521) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }

            showToast("提交失败！");
        }
    }

    @Override
    protected void successStringBack(String response, int connectId) {
        if (connectId == 521) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // The response is parsed as a base bean. A success code shows the server message and
            // closes the screen, any other code shows the message and keeps the form, and a null
            // parse result shows a save-failed toast.
            Type type = new TypeToken<ServiceReturnBaseBean>() {
            }.getType();
            ReturnResultUtils<ServiceReturnBaseBean> utils = new ReturnResultUtils<>();
            ServiceReturnBaseBean data = utils.dealReturnData(type, response);

            if (data != null) {
                if (ReturnResultUtils.isSuccess(data.getCode())) {
                    showToast(data.getMessage());
                    CommonUtils.hideInputWindow(this);
                    finish();
                } else {
                    showToast(data.getMessage());
                }
            } else {
                showToast("保存失败！");
            }
        }


    }

    @OnClick({R.id.ll_exchange_new_add_goods_old, R.id.btn_exchange_new_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_exchange_new_add_goods_old:
                Bundle bundle = new Bundle();
                // Opens the goods picker with type 3; the picked goods come back under
                // INTENT_TO_SELECT_GOODS.
                bundle.putInt("type", 3);
                startActivityForResultWithData(SelectRefundGoodsActivity.class, INTENT_TO_SELECT_GOODS, bundle);
                break;
            case R.id.btn_exchange_new_save:
                String remarks = edtRemarks.getText().toString();
                String reason = edtReason.getText().toString();

                // Checks run in this order and stop at the first failure: goods present, total
                // nonzero, customer chosen, clerk chosen. The date, reason and remarks are not
                // checked.
                if (mGoodsList.size() <= 0) {
                    showToast("请添加商品！");
                    return;
                }

                if (totalNumber == 0) {
                    showToast("合计数量不能为0！");
                    return;
                }

                if (mCurrentCustomer == null) {
                    showToast("请选择客户！");
                    return;
                }

                if (mCurrentClerk == null) {
                    showToast("请选择经手人！");
                    return;
                }


                // Null entries are skipped. For each item, every non-empty code is followed by
                // ';', so new or old codes ["A", "", "B"] become "A;B;", and an item with no
                // non-empty codes sends an empty string.
                List<SubmitSaveExchangeSlipGoodsDataBean> goodsList = new ArrayList<>();
                for (int i = 0; i < mGoodsList.size(); i++) {
                    ActivitySelectExchangeGoodsBean selectGoods = mGoodsList.get(i);
                    if (selectGoods != null) {
                        List<String> oldCodes = selectGoods.getSnCodeOld();
                        List<String> newCodes = selectGoods.getSnCodeNew();

                        StringBuilder newSb = new StringBuilder();//拼接新串码
                        StringBuilder oldSb = new StringBuilder();//拼接旧串码

                        for (int j = 0; j < newCodes.size(); j++) {
                            String code = newCodes.get(j);

                            if (!TextUtils.isEmpty(code)) {
                                newSb.append(code).append(";");
                            }
                        }
                        for (int j = 0; j < oldCodes.size(); j++) {
                            String code = oldCodes.get(j);

                            if (!TextUtils.isEmpty(code)) {
                                oldSb.append(code).append(";");
                            }
                        }

                        ReturnGoodsBean goodsBean = selectGoods.getGoodsBean();
                        SubmitSaveExchangeSlipGoodsDataBean goodsDataBean = new SubmitSaveExchangeSlipGoodsDataBean(goodsBean.getCommodityId(), selectGoods.getNumber(), "", oldSb.toString(), newSb.toString());
                        goodsList.add(goodsDataBean);
                    }
                }

                // The slip header takes ids from the chosen customer, store, clerk and login user,
                // the total as text and the deal date formatted by getDate2String. The payload is
                // then serialized to JSON and sent with id 521 so the callbacks above can match
                // the reply.
                SubmitSaveExchangeSlipDataBean exchangeSlipDataBean = new SubmitSaveExchangeSlipDataBean(mCurrentCustomer.getId(), mCurrentStoreId
                        , mCurrentClerk.getStaffId(), totalNumber + "", "", MyDateUtils.getDate2String(mCurrentDealDate), mCurrentUserId
                        , remarks, reason);
                SubmitSaveNewExchangeBean submitBean = new SubmitSaveNewExchangeBean(exchangeSlipDataBean, goodsList);
                GsonUtils<SubmitSaveNewExchangeBean> gsonUtils = new GsonUtils<>();
                String submitJson = gsonUtils.obj2Json(submitBean);
                submitData(UrlConfig.getExchangeSlipNewUrl(), 521, submitJson, "正在提交...");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch acts only when the called screen returned result code 1; any other code
        // leaves the form unchanged.
        switch (requestCode) {
            case INTENT_TO_SELECTED_GOODS_DETAIL:
                if (resultCode == 1) {
                    ActivitySelectExchangeGoodsBean bean = (ActivitySelectExchangeGoodsBean) data.getSerializableExtra("select");
                    int position = data.getIntExtra("position", 0);
                    // Replaces the row at the returned index (0 if the extra is missing), then
                    // redraws the list and recounts the total.
                    mGoodsList.set(position, bean);
                    refreshList(mGoodsList);
                    refreshData(mGoodsList);
                }

                break;
            case INTENT_TO_SELECT_GOODS:
                if (resultCode == 1) {
                    ActivitySelectExchangeGoodsBean select = (ActivitySelectExchangeGoodsBean) data.getSerializableExtra("select");
                    // Picked goods are appended, so picking the same goods twice adds two rows.
                    mGoodsList.add(select);
                    refreshList(mGoodsList);
                    refreshData(mGoodsList);
                }
                break;
            case INTENT_TO_SELECT_CLERK:
                if (resultCode == 1) {
                    // The chosen clerk or customer replaces any earlier choice, and its name is
                    // shown.
                    mCurrentClerk = (ReturnClerkBean) data.getSerializableExtra("clerk");
                    mtsOperateClerk.setShowContent(mCurrentClerk.getStaffName());
                }
                break;
            case INTENT_TO_SELECT_CUSTOMER:
                if (resultCode == 1) {
                    mCurrentCustomer = (ReturnCustomerBean) data.getSerializableExtra("customer");
                    mtsCustomer.setShowContent(mCurrentCustomer.getCustomerName());
                }

                break;
            default:
                break;
        }
    }

    /**
     * Returns true and records the time only when more than 300 ms have passed since the last
     * accepted click. Clicks at 1000 and 1200 ms give true and then false, and a click at 1350 ms
     * is accepted because it is measured from 1000, not 1200.
     */
    private boolean isCanClick() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastClickTime > 300) {
            lastClickTime = currentTimeMillis;
            return true;
        }
        return false;
    }
}
