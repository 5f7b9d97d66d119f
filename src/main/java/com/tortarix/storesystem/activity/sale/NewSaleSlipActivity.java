/*
 * Lets the user build a sale slip and send it to the server. The user chooses a customer, a
 * customer type, a date and a handling clerk, and adds goods rows through separate selection
 * screens whose results come back in onActivityResult. Each goods result updates mGoodsList, the
 * list adapter and the cached totals in refreshData. The discount and other-cost watchers
 * recompute the amount due on every edit. Save checks the cached totals and selections, turns the
 * rows into submit beans, and posts them as JSON under request id 501, whose outcome arrives in
 * successStringBack or failStringBack.
 */
package com.tortarix.storesystem.activity.sale;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.reflect.TypeToken;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.activity.select.SelectClerkActivity;
import com.tortarix.storesystem.activity.select.SelectCustomerActivity;
import com.tortarix.storesystem.activity.select.SelectGoodsActivity;
import com.tortarix.storesystem.adapter.listview.NslvNewSaleSelectGoodsAdapter;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.local.ActivitySelectGoodsBean;
import com.tortarix.storesystem.bean.local.ActivitySelectGoodsDetailGiftBean;
import com.tortarix.storesystem.bean.service.ServiceReturnBaseBean;
import com.tortarix.storesystem.bean.service.bean.ReturnClerkBean;
import com.tortarix.storesystem.bean.service.bean.ReturnCustomerBean;
import com.tortarix.storesystem.bean.service.bean.ReturnStoreBean;
import com.tortarix.storesystem.bean.service.bean.ReturnUserBean;
import com.tortarix.storesystem.bean.submit.SubmitSaveNewSaleBean;
import com.tortarix.storesystem.bean.submit.bean.SubmitSaveSaleSlipDataBean;
import com.tortarix.storesystem.bean.submit.bean.SubmitSaveSaleSlipGiftDataBean;
import com.tortarix.storesystem.bean.submit.bean.SubmitSaveSaleSlipGoodsDataBean;
import com.tortarix.storesystem.constant.ListDataConfig;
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

public class NewSaleSlipActivity extends BaseActivity {

    /**
     * Distinct request codes for startActivityForResult, so that onActivityResult can tell which
     * selection screen has returned. Each of those screens signals a confirmed choice with
     * resultCode 1.
     */
    private static final int INTENT_TO_SELECT_GOODS = 111;
    private static final int INTENT_TO_SELECT_CUSTOMER = 112;
    private static final int INTENT_TO_SELECT_CLERK = 113;
    private static final int INTENT_TO_SELECTED_GOODS_DETAIL = 114;

    @BindView(R.id.tv_const_top_bar_title)
    TextView tvConstTopBarTitle;
    @BindView(R.id.vs_const_top_bar_back)
    ViewStub vsConstTopBarBack;
    @BindView(R.id.mts_sale_new_customer)
    MenuTextShow mtsCustomer;
    @BindView(R.id.mts_sale_new_date)
    MenuTextShow mtsDate;
    @BindView(R.id.mts_sale_new_operate_clerk)
    MenuTextShow mtsOperateClerk;
    @BindView(R.id.mts_sale_new_customer_type)
    MenuTextShow mtsCustomerType;
    @BindView(R.id.ll_sale_new_add_goods)
    LinearLayout llAddGoods;
    @BindView(R.id.nslv_sale_new_goods_list)
    NoScrollListView nslvGoodsList;
    @BindView(R.id.mts_sale_new_total_number)
    MenuTextShow mtsTotalNumber;
    @BindView(R.id.mts_sale_new_total_money)
    MenuTextShow mtsTotalMoney;
    @BindView(R.id.mts_sale_new_discount)
    MenuTextShow mtsDiscount;
    @BindView(R.id.mts_sale_new_other_cost)
    MenuTextShow mtsOtherCost;
    @BindView(R.id.mts_sale_new_pay_money)
    MenuTextShow mtsPayMoney;
    @BindView(R.id.edt_sale_new_remarks)
    EditText edtRemarks;
    @BindView(R.id.btn_sale_new_save)
    Button btnSave;

    /**
     * Time in milliseconds of the last click that isCanClick accepted. It starts at 0, so the
     * first click is always accepted.
     */
    private long lastClickTime = 0;
    /**
     * Both are loaded from SharedPreferenceUtils in initData and read only when the save payload
     * is built, for the store id and the user number.
     */
    private ReturnStoreBean currentStore; //当前选择的门店
    private ReturnUserBean currentUser; //当前登录用户

    /**
     * Starts as the current time, formatted and parsed back in initView. It is replaced when the
     * date picker is confirmed and formatted with getDate2String when the slip is saved.
     */
    private Date mCurrentDealDate;
    /**
     * The same list instance is handed to the adapter. Rows are appended by goods selection and
     * replaced in place by detail editing, and refreshData sums over this list.
     */
    private List<ActivitySelectGoodsBean> mGoodsList = new ArrayList<>();
    private NslvNewSaleSelectGoodsAdapter mSelectGoodsAdapter;
    /**
     * Index into ListDataConfig.LIST_CUSTOMER_TYPE. It starts at the first entry and is sent on
     * save as its decimal string, e.g. "0".
     */
    private int mSelectCustomerTypePosition = 0;
    private ReturnCustomerBean mCurrentCustomer;
    private ReturnClerkBean mCurrentClerk;
    /**
     * Cached totals read by the save validation and the payload. totalNumber and totalPrice change
     * only in refreshData, while discount and otherCost change both in their watchers and in
     * refreshData. shouldPay is always totalPrice - discount + otherCost.
     */
    private int totalNumber = 0;
    private float totalPrice = 0;
    private float discount = 0;  //折扣优惠金额
    private float otherCost = 0; //其他费用
    private float shouldPay = 0; //应收金额

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_sale_slip);
        // ButterKnife.bind fills the @BindView fields and wires onViewClicked, so the bound views
        // can be used only after this call.
        ButterKnife.bind(this);
        setTopBarTitle(tvConstTopBarTitle, "新建销售单", true, vsConstTopBarBack);
    }

    @Override
    protected void initData() {
        currentStore = SharedPreferenceUtils.getCurrentStore();
        currentUser = SharedPreferenceUtils.getLoginUser();
        // The input allows digits and a decimal point but no sign flag. The watchers therefore
        // mostly see strings such as "", ".", "12." or ".5".
        mtsDiscount.setEditInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mtsOtherCost.setEditInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @Override
    protected void initView() {
        // The adapter is built over mGoodsList itself, so rows added to or replaced in that list
        // show after refreshList.
        mSelectGoodsAdapter = new NslvNewSaleSelectGoodsAdapter(NewSaleSlipActivity.this, mGoodsList);
        nslvGoodsList.setAdapter(mSelectGoodsAdapter);

        mtsDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs on every edit of the discount field. Empty, a lone "." or zero gives a discount
            // of 0, and a negative entry is shown as "0" and treated as 0. The amount due is then
            // recomputed, e.g. total 100, discount 10, other cost 5 gives 95.0.
            @Override
            public void afterTextChanged(Editable s) {
                String discountStr = s.toString();
                // A lone "." is checked because Float.parseFloat rejects it, while "5." and ".5"
                // parse to 5.0 and 0.5.
                if (TextUtils.isEmpty(discountStr) || ".".equals(discountStr)) {
                    discount = 0;
                } else {
                    Float discountFloat = Float.parseFloat(discountStr);
                    if (discountFloat < 0) {
                        mtsDiscount.setShowEdit("0");
                        discount = 0;
                    } else if(discountFloat == 0) {
                        discount = 0;
                    } else {
                        discount = discountFloat;
                    }
                }
                // Uses the totalPrice from the last refreshData run and the otherCost held now.
                // The result is shown through float concatenation, so 95 shows as "95.0".
                shouldPay = totalPrice - discount + otherCost;
                mtsPayMoney.setShowContent(shouldPay + "");
            }
        });

        mtsOtherCost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Same rules as the discount field. Empty, ".", zero or negative counts as 0, and a
            // negative entry is reset to "0" on screen.
            @Override
            public void afterTextChanged(Editable s) {
                String otherStr = s.toString();
                if (TextUtils.isEmpty(otherStr) || ".".equals(otherStr)) {
                    otherCost = 0;
                } else {
                    Float otherFloat = Float.parseFloat(otherStr);
                    if (otherFloat < 0) {
                        mtsOtherCost.setShowEdit("0");
                        otherCost = 0;
                    } else if (otherFloat == 0) {
                        otherCost = 0;
                    } else {
                        otherCost = otherFloat;
                    }
                }
                // The same formula as the discount watcher, so the amount due is correct whichever
                // of the two fields changed last.
                shouldPay = totalPrice - discount + otherCost;
                mtsPayMoney.setShowContent(shouldPay + "");
            }
        });

        // Shows the entry at the initial index before any pick, so the field is never blank.
        mtsCustomerType.setShowContent(ListDataConfig.LIST_CUSTOMER_TYPE.get(mSelectCustomerTypePosition));
        mtsCustomerType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops taps within 300 ms of the last accepted one, so a double tap does not open
                // two pickers.
                if (!isCanClick()) {
                    return;
                }
                CommonUtils.hideInputWindow(NewSaleSlipActivity.this);
                // The picker opens on the current index. On confirm only options1 is used, because
                // the list has one level, and it becomes the stored index sent on save.
                OptionsPickerView optionsPickerView = PickerViewUtils.getOneOptionsPickerView(NewSaleSlipActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String pickerName = ListDataConfig.LIST_CUSTOMER_TYPE.get(options1);
                        mtsCustomerType.setShowContent(pickerName);
                        mSelectCustomerTypePosition = options1;
                    }
                }, "选择类型", mSelectCustomerTypePosition, ListDataConfig.LIST_CUSTOMER_TYPE);
                optionsPickerView.show();
            }
        });

        mtsCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isCanClick()) {
                    return;
                }
                CommonUtils.hideInputWindow(NewSaleSlipActivity.this);
                // The chosen customer comes back in onActivityResult as the "customer" extra under
                // INTENT_TO_SELECT_CUSTOMER.
                startActivityForResult(SelectCustomerActivity.class, INTENT_TO_SELECT_CUSTOMER);
            }
        });

        // The time is formatted and then parsed back, so the stored Date matches the shown text at
        // the precision of FORMAT_TYPE_1.
        String nowString = TimeUtils.getNowString(MyDateUtils.FORMAT_TYPE_1);
        mCurrentDealDate = MyDateUtils.getDate(nowString, MyDateUtils.FORMAT_TYPE_1);
        mtsDate.setShowContent(nowString);
        mtsDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isCanClick()) {
                    return;
                }
                CommonUtils.hideInputWindow(NewSaleSlipActivity.this);
                TimePickerView datePickerView = PickerViewUtils.getDatePickerView(NewSaleSlipActivity.this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mtsDate.setShowContent(MyDateUtils.getDate2String(date));
                        mCurrentDealDate = date;
                    }
                });
                // The picker opens on the current deal date, or on the current time if none is
                // set.
                if (mCurrentDealDate == null) {
                    datePickerView.setDate(Calendar.getInstance());
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(mCurrentDealDate);
                    datePickerView.setDate(calendar);
                }
                datePickerView.show();
            }
        });

        mtsOperateClerk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isCanClick()) {
                    return;
                }
                CommonUtils.hideInputWindow(NewSaleSlipActivity.this);
                // The chosen clerk comes back in onActivityResult as the "clerk" extra under
                // INTENT_TO_SELECT_CLERK.
                startActivityForResult(SelectClerkActivity.class, INTENT_TO_SELECT_CLERK);
            }
        });

        nslvGoodsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Sends the row and its index. The detail screen returns the edited row with the
                // same "position", and onActivityResult writes it back into mGoodsList at that
                // index.
                Bundle bundle = new Bundle();
                ActivitySelectGoodsBean activitySelectGoodsBean = mSelectGoodsAdapter.getItem(i);
                bundle.putSerializable("goods", activitySelectGoodsBean);
                bundle.putInt("position", i);
                startActivityForResultWithData(SaleSelectGoodsDetailActivity.class, INTENT_TO_SELECTED_GOODS_DETAIL, bundle);
            }
        });
    }

    /**
     * Always called with mGoodsList, the list the adapter already holds.
     */
    private void refreshList(List<ActivitySelectGoodsBean> selectGoodsBeans) {
        mSelectGoodsAdapter.refresh(selectGoodsBeans);
    }

    /**
     * Recomputes the totals from scratch over all rows. Each row adds its quantity, and its retail
     * price times that quantity. For example, rows 2 × 10.5 and 1 × 4 give a count of 3 and a
     * total of 25.0. Discount and other cost are read again from their fields. If a field is
     * empty or a lone ".", the value its watcher set is kept.
     */
    public void refreshData(List<ActivitySelectGoodsBean> selectGoodsBeans) {
        totalPrice = 0;
        totalNumber = 0;
        // Each run starts from zero, so a replaced row is never counted twice.
        for (int i = 0; i < selectGoodsBeans.size(); i++) {
            ActivitySelectGoodsBean activitySelectGoodsBean = selectGoodsBeans.get(i);
            String number = activitySelectGoodsBean.getNumber();
            String price = activitySelectGoodsBean.getRetailPrice();
            // A row with an empty quantity adds nothing. The quantity must be an integer string,
            // because it goes through Integer.parseInt.
            if (!TextUtils.isEmpty(number)) {
                //总数量增加
                totalNumber = totalNumber + Integer.parseInt(number);
            }
            // The money total needs both price and quantity, so a row with a quantity but no price
            // still counts toward totalNumber.
            if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(number)) {
                totalPrice = totalPrice + (Float.parseFloat(price) * Integer.parseInt(number));
            }
        }

        String discountStr = mtsDiscount.getEditText();
        String otherStr = mtsOtherCost.getEditText();
        // This re-read keeps discount and otherCost in step with the fields when the goods change
        // without a field edit.
        if (!TextUtils.isEmpty(discountStr) && !".".equals(discountStr)) {
            discount = Float.parseFloat(discountStr);
        }
        if (!TextUtils.isEmpty(otherStr) && !".".equals(otherStr)) {
            otherCost = Float.parseFloat(otherStr);
        }

        // With the rows 2 × 10.5 and 1 × 4, a discount of 5 and other cost of 0, this gives 25.0 -
        // 5 + 0 = 20.0.
        shouldPay = totalPrice - discount + otherCost;

        mtsTotalNumber.setShowContent(totalNumber + "");
        mtsTotalMoney.setShowContent(totalPrice + "");
        mtsPayMoney.setShowContent(shouldPay + "");
    }

    @Override
    protected void failStringBack(Call call, Exception e, int id) {
        // Only id 501, the save request, is handled. Failures for any other id are ignored here.
        switch (id) {
            case 501:
                // loadingDialog comes from the base class and may be null, so it is dismissed only
                // if present.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Log.i("zkd", "[NewSaleSlipActivity][failStringBack]==> Error 501 : " + e.toString());
                showToast("提交失败！");
                break;
        }
    }

    @Override
    protected void successStringBack(String resultBackString, int id) {
        switch (id) {
            case 501:
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // The response is parsed into the generic ServiceReturnBaseBean, because only its
                // code and message are used.
                Type type = new TypeToken<ServiceReturnBaseBean>(){}.getType();
                ReturnResultUtils utils = new ReturnResultUtils();
                // A null result means the response could not be turned into a bean, and a generic
                // save-failed toast is shown.
                ServiceReturnBaseBean mResultBean = utils.dealReturnData(type, resultBackString);
                if (mResultBean != null) {
                    // On success the server message is shown and the screen closes. On any other
                    // code the message is shown and the form stays open with its data, so the user
                    // can save again.
                    if (ReturnResultUtils.isSuccess(mResultBean.getCode())) { //保存成功
                        showToast(mResultBean.getMessage());
                        CommonUtils.hideInputWindow(NewSaleSlipActivity.this);
                        finish();
                    } else {
                        showToast(mResultBean.getMessage());
                    }
                } else {
                    showToast("保存失败！");
                }
                break;
        }
    }

    /**
     * ButterKnife routes both the add-goods row and the save button to this method by view id.
     */
    @OnClick({R.id.ll_sale_new_add_goods, R.id.btn_sale_new_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sale_new_add_goods:  //添加商品
                // Each confirmed selection appends one row in onActivityResult.
                startActivityForResult(SelectGoodsActivity.class, INTENT_TO_SELECT_GOODS);
                break;
            case R.id.btn_sale_new_save: //保存
                String remarksStr = edtRemarks.getText().toString();

                // The checks run in order, and only the first failing one shows a toast. They use
                // the cached totals, so one row with quantity 0 fails the count check, and a row
                // of 2 at price 0 fails the money check.
                if (mGoodsList.size() <= 0) {
                    showToast("请添加商品！");
                } else if(totalNumber == 0) {
                    showToast("合计数量不能为0！");
                } else if(totalPrice == 0) {
                    showToast("合计金额不能为0！");
                } else if(mCurrentCustomer == null) {
                    showToast("请选择客户！");
                } else if(mCurrentClerk == null) {
                    showToast("请选择经手人！");
                } else {

                    //商品信息
                    List<SubmitSaveSaleSlipGoodsDataBean> goodsDataList = new ArrayList<>();
                    // Builds one submit entry per row in list order, and null rows are skipped.
                    for (int i = 0; i < mGoodsList.size(); i++) {
                        ActivitySelectGoodsBean activitySelectGoodsBean = mGoodsList.get(i);
                        if (activitySelectGoodsBean != null) {
                            List<ActivitySelectGoodsDetailGiftBean> giftBeanList = activitySelectGoodsBean.getGiftCommoditys();
                            List<SubmitSaveSaleSlipGiftDataBean> giftDataBeanList = new ArrayList<>();
                            // Null gifts are skipped. Each gift sends the id and retail price of
                            // its goods bean and its quantity as a string through concatenation,
                            // e.g. 3 becomes "3".
                            for (int j = 0; j < giftBeanList.size(); j++) {
                                ActivitySelectGoodsDetailGiftBean giftBean = giftBeanList.get(j);
                                if (giftBean != null) {
                                    SubmitSaveSaleSlipGiftDataBean giftDataBean = new SubmitSaveSaleSlipGiftDataBean(
                                            giftBean.getGiftBean().getId(),
                                            giftBean.getNumber() + "",
                                            giftBean.getGiftBean().getRetailPrice()
                                    );
                                    giftDataBeanList.add(giftDataBean);
                                }
                            }

                            // Joins the non-empty serial codes, each followed by ";". For example,
                            // ["A", "", "B"] gives "A;B;", and an empty list gives "".
                            StringBuilder stringBuilder = new StringBuilder();
                            List<String> snCodes = activitySelectGoodsBean.getSncode();
                            for (int j = 0; j < snCodes.size(); j++) {
                                if (!TextUtils.isEmpty(snCodes.get(j))) {
                                    stringBuilder.append(snCodes.get(j));
                                    stringBuilder.append(";");
                                }
                            }

                            // Quantity and price are sent as the row's own strings, not as the
                            // parsed values used in the totals.
                            SubmitSaveSaleSlipGoodsDataBean goodsDataBean = new SubmitSaveSaleSlipGoodsDataBean(
                                    activitySelectGoodsBean.getGoodsBean().getCommodityId(),
                                    activitySelectGoodsBean.getNumber(),
                                    activitySelectGoodsBean.getRetailPrice(),
                                    stringBuilder.toString(),
                                    giftDataBeanList
                            );
                            goodsDataList.add(goodsDataBean);
                        }
                    }

                    // The float totals become strings through concatenation, e.g. 25.0 becomes
                    // "25.0". The customer type goes as its index, and the date is formatted with
                    // getDate2String.
                    SubmitSaveSaleSlipDataBean dataBean = new SubmitSaveSaleSlipDataBean(
                            totalPrice + "",
                            totalNumber + "",
                            remarksStr,
                            currentStore.getId(),
                            discount + "",
                            currentUser.getUserNumbe(),
                            mCurrentCustomer.getId(),
                            shouldPay + "",
                            otherCost + "",
                            mSelectCustomerTypePosition + "",
                            MyDateUtils.getDate2String(mCurrentDealDate),
                            mCurrentClerk.getStaffId()
                    );

                    // The header and goods entries are wrapped, serialized with GsonUtils and
                    // posted under id 501 with a loading text. The reply arrives in
                    // successStringBack or failStringBack.
                    SubmitSaveNewSaleBean submitBean = new SubmitSaveNewSaleBean(dataBean, goodsDataList);
                    String json = new GsonUtils().obj2Json(submitBean);
                    submitData(UrlConfig.getSaleSlipNewUrl(), 501, json, "正在提交...");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CommonUtils.hideInputWindow(NewSaleSlipActivity.this);
        switch (requestCode) {
            case INTENT_TO_SELECT_GOODS: //选择商品回调
                if (resultCode == 1) {
                    // Appends without checking for duplicates, so choosing the same goods twice
                    // gives two rows. The totals are then recomputed over all rows.
                    ActivitySelectGoodsBean selectGoodsBean = (ActivitySelectGoodsBean) data.getSerializableExtra("select");
                    mGoodsList.add(selectGoodsBean);
                    refreshList(mGoodsList);
                    refreshData(mGoodsList);
                }
                break;
            case INTENT_TO_SELECT_CLERK: //选择经手人回调
                if (resultCode == 1) {
                    // The clerk replaces any earlier choice, and its staff name is shown. The
                    // staff id is what gets saved.
                    mCurrentClerk = (ReturnClerkBean) data.getSerializableExtra("clerk");
                    mtsOperateClerk.setShowContent(mCurrentClerk.getStaffName());
                }
                break;
            case INTENT_TO_SELECT_CUSTOMER: //选择客户回调
                if (resultCode == 1) {
                    mCurrentCustomer = (ReturnCustomerBean) data.getSerializableExtra("customer");
                    mtsCustomer.setShowContent(mCurrentCustomer.getCustomerName());
                }
                break;
            case INTENT_TO_SELECTED_GOODS_DETAIL:
                if (resultCode == 1) { //选择商品规格数量
                    ActivitySelectGoodsBean selectGoodsBean = (ActivitySelectGoodsBean) data.getSerializableExtra("select");
                    // If the extra is missing the index falls back to 0. The row is replaced in
                    // place, so the number of rows does not change before the totals are
                    // recomputed.
                    int position = data.getIntExtra("position", 0);
                    mGoodsList.set(position, selectGoodsBean);
                    refreshList(mGoodsList);
                    refreshData(mGoodsList);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also hides the keyboard whenever the screen comes back to the front.
        CommonUtils.hideInputWindow(NewSaleSlipActivity.this);
    }

    /**
     * Returns true only when more than 300 ms have passed since the last accepted click, and only
     * then moves lastClickTime. Rejected taps do not reset the window. With a click accepted at
     * 1000, a tap at 1200 is dropped and a tap at 1301 is accepted.
     */
    private boolean isCanClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > 300) {
            lastClickTime = currentTime;
            return true;
        } else {
            return false;
        }
    }

}
