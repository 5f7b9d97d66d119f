/*
 * Builds and submits a new repair slip. The slip records a customer, the goods, the repair and
 * logistics type, a tracking number (typed or scanned), sender and receiver contacts, the
 * receiver's region and address, a date and a handling clerk. Pickers and selection screens write
 * their choices into the m* fields, either directly in listeners or through onActivityResult keyed
 * by request code. mGoodsList is shared with the list adapter, and refreshData derives totalNumber
 * from it for the save checks. On save, the fields are validated in order, packed into
 * SubmitSaveNewRepairBean, and posted as JSON under SUBMIT_NEW_REPAIR, which the success and
 * failure callbacks match.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.activity.select.SelectClerkActivity;
import com.tortarix.storesystem.activity.select.SelectCustomerActivity;
import com.tortarix.storesystem.activity.select.SelectRefundGoodsActivity;
import com.tortarix.storesystem.activity.utils.ScanActivity;
import com.tortarix.storesystem.adapter.listview.NslvNewRefundSelectGoodsAdapter;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.city.CityBean;
import com.tortarix.storesystem.bean.city.CountyBean;
import com.tortarix.storesystem.bean.city.ProvinceBean;
import com.tortarix.storesystem.bean.local.ActivitySelectGoodsBean;
import com.tortarix.storesystem.bean.service.ServiceReturnBaseBean;
import com.tortarix.storesystem.bean.service.bean.ReturnClerkBean;
import com.tortarix.storesystem.bean.service.bean.ReturnCustomerBean;
import com.tortarix.storesystem.bean.service.bean.ReturnStoreBean;
import com.tortarix.storesystem.bean.service.bean.ReturnUserBean;
import com.tortarix.storesystem.bean.submit.SubmitSaveNewRepairBean;
import com.tortarix.storesystem.constant.ListDataConfig;
import com.tortarix.storesystem.constant.UrlConfig;
import com.tortarix.storesystem.utils.CommonUtils;
import com.tortarix.storesystem.utils.MyDateUtils;
import com.tortarix.storesystem.utils.ReturnResultUtils;
import com.tortarix.storesystem.utils.ScanUtils;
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

public class NewRepairSlipActivity extends BaseActivity {

    @BindView(R.id.vs_const_top_bar_back)
    ViewStub vsConstTopBarBack;
    @BindView(R.id.tv_const_top_bar_title)
    TextView tvConstTopBarTitle;
    @BindView(R.id.mts_repair_new_customer)
    MenuTextShow mtsCustomer;
    @BindView(R.id.mts_repair_new_total_number)
    MenuTextShow mtsTotalNumber;
    @BindView(R.id.mts_repair_new_repair_type)
    MenuTextShow mtsRepairType;
    @BindView(R.id.mts_repair_new_logistics_type)
    MenuTextShow mtsLogisticsType;
    @BindView(R.id.edt_repair_new_logistics_number)
    EditText edtLogisticsNumber;
    @BindView(R.id.img_repair_new_logistics_scan)
    ImageView imgLogisticsScan;
    @BindView(R.id.mts_repair_new_sender_account)
    MenuTextShow mtsSenderAccount;
    @BindView(R.id.mts_repair_new_sender_phone)
    MenuTextShow mtsSenderPhone;
    @BindView(R.id.mts_repair_new_sender_tel)
    MenuTextShow mtsSenderTel;
    @BindView(R.id.mts_repair_new_receiver_name)
    MenuTextShow mtsReceiverName;
    @BindView(R.id.mts_repair_new_receiver_tel)
    MenuTextShow mtsReceiverTel;
    @BindView(R.id.mts_repair_new_receiver_phone)
    MenuTextShow mtsReceiverPhone;
    @BindView(R.id.mts_repair_new_receiver_location)
    MenuTextShow mtsReceiverLocation;
    @BindView(R.id.mts_repair_new_receiver_address)
    MenuTextShow mtsReceiverAddress;
    @BindView(R.id.mts_repair_new_receiver_zip)
    MenuTextShow mtsReceiverZip;
    @BindView(R.id.mts_repair_new_date)
    MenuTextShow mtsDate;
    @BindView(R.id.mts_repair_new_operate_clerk)
    MenuTextShow mtsOperateClerk;
    @BindView(R.id.edt_repair_new_remarks)
    EditText edtRemarks;
    @BindView(R.id.edt_repair_new_reason)
    EditText edtReason;
    @BindView(R.id.btn_repair_new_save)
    Button btnSave;
    @BindView(R.id.ll_repair_new_add_goods_old)
    LinearLayout llAddGoods;
    @BindView(R.id.nslv_repair_new_goods_list_old)
    NoScrollListView nslvGoodsList;

    /**
     * Built in initView around mGoodsList itself, so the adapter and refreshList always work on
     * the same list object.
     */
    private NslvNewRefundSelectGoodsAdapter mSelectGoodsAdapter;
    /**
     * Time in milliseconds of the last tap that isCanClick accepted. It starts at 0, so the first
     * tap always passes.
     */
    private long lastClickTime = 0;

    /**
     * Filled in initData from the stored login user and store. Each stays an empty string when
     * nothing is stored, and is sent as is.
     */
    private String mCurrentUserId = "";
    private String mCurrentStoreId = "";

    /**
     * Null until SelectCustomerActivity returns a customer. Save refuses to proceed while it is
     * null.
     */
    private ReturnCustomerBean mCurrentCustomer;

    /**
     * Items are appended when the goods selection screen returns and replaced in place when the
     * detail screen returns. Its size and quantities drive the save checks, but only element 0's
     * commodity id goes into the request.
     */
    private List<ActivitySelectGoodsBean> mGoodsList = new ArrayList<>();//需要保存的数据
    /**
     * These request codes tell the returns apart in onActivityResult. They share that switch with
     * IntentIntegrator.REQUEST_CODE, so none may equal it.
     */
    private final static int INTENT_TO_SELECT_GOODS = 111;
    private final static int INTENT_TO_SELECT_CLERK = 112;
    private final static int INTENT_TO_SELECTED_GOODS_DETAIL = 113;
    private final static int INTENT_TO_SELECT_CUSTOMER = 114;
    /**
     * Passed to submitData and matched in both successStringBack and failStringBack. Other ids
     * fall through both switches untouched.
     */
    private final static int SUBMIT_NEW_REPAIR = 531;//提交请求的标识
    /**
     * The value 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK (-1). Selection screens must
     * set result code 1, or their results are ignored.
     */
    private final static int RESULT_SELECT_SUCCESS = 1;//选择页面返回成功
    /**
     * Sum of all item quantities, rebuilt from scratch by refreshData. The save step rejects a
     * value of 0.
     */
    private int totalNumber = 0;

    /**
     * Initialised in initView to the current time, parsed back from a FORMAT_TYPE_1 string, so it
     * carries only that format's precision. It is formatted the same way on submit.
     */
    private Date mCurrentDealDate;//当前选择日期
    private ReturnClerkBean mCurrentClerk;//当前选择的经手人

    /**
     * Parallel index lists: province names; city names per province; county names per city per
     * province. Index i in each refers to the same province as mProvinceList.get(i), and the
     * location picker depends on this alignment.
     */
    private List<String> listProvince = new ArrayList<>();//地址数据
    private List<List<String>> listCity = new ArrayList<>();
    private List<List<List<String>>> listCounty = new ArrayList<>();
    private List<ProvinceBean> mProvinceList = new ArrayList<>();//省市区数据
    private String mCurrentProvice = "";
    private String mCurrentCity = "";
    private String mCurrentCounty = "";
    /**
     * County code of the picked region. It is only checked for non-empty at save; the request
     * carries the three names instead.
     */
    private String currentSelectLocationCode = "";

    /**
     * Defaults to the first entry of LIST_REPAIR_TYPE in initData. The logistics type below has no
     * default, so save demands that it be picked.
     */
    private String mCurrentRepairType = "";//当前选择的维修类型
    private String mCurrentLogisticsType = "";//当前选择的物流类型

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        // Views are bound here, and initData and initView both touch bound views, so binding must
        // happen before either runs.
        setContentView(R.layout.activity_new_repair_slip);
        ButterKnife.bind(this);
        setTopBarTitle(tvConstTopBarTitle, "新建维修单", true, vsConstTopBarBack);
    }

    @Override
    protected void initData() {
        // Both stored lookups may return null. The ids then keep their empty defaults instead of
        // throwing.
        ReturnStoreBean returnStoreBean = SharedPreferenceUtils.getCurrentStore();
        if (returnStoreBean != null) {
            mCurrentStoreId = returnStoreBean.getId();
        }
        ReturnUserBean returnUserBean = SharedPreferenceUtils.getLoginUser();
        if (returnUserBean != null) {
            mCurrentUserId = returnUserBean.getUserNumbe();
        }
        // Builds the region lists once, before any location picker can be opened.
        initLocationData();
        // The shown text and the stored value are set from the same entry, so the field matches
        // what is submitted even if the picker is never opened.
        mtsRepairType.setShowContent(ListDataConfig.LIST_REPAIR_TYPE.get(0));
        mCurrentRepairType = ListDataConfig.LIST_REPAIR_TYPE.get(0);
    }

    @Override
    protected void initView() {
        // Each tappable field is throttled by isCanClick and closes the soft keyboard before it
        // opens a picker or another screen.
        mtsCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanClick()) {
                    CommonUtils.hideInputWindow(NewRepairSlipActivity.this);
                    startActivityForResult(SelectCustomerActivity.class, INTENT_TO_SELECT_CUSTOMER);
                }
            }
        });

        mtsRepairType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanClick()) {
                    CommonUtils.hideInputWindow(mContext);
                    // options1 indexes LIST_REPAIR_TYPE, the same list handed to the picker, so it
                    // maps straight back. option2 and options3 are ignored for this one-column
                    // picker.
                    final OptionsPickerView pvOptions = PickerViewUtils.getOneOptionsPickerView(mContext, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            mCurrentRepairType = ListDataConfig.LIST_REPAIR_TYPE.get(options1);
                            mtsRepairType.setShowContent(mCurrentRepairType);
                        }
                    }, "选择维修类型", ListDataConfig.LIST_REPAIR_TYPE);
                    pvOptions.show();
                }
            }
        });

        mtsLogisticsType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanClick()) {
                    CommonUtils.hideInputWindow(mContext);
                    // Same pattern as the repair type picker, but indexing LIST_LOGISTICS_TYPE.
                    // Picking here is the only way mCurrentLogisticsType stops being empty.
                    final OptionsPickerView pvOptions = PickerViewUtils.getOneOptionsPickerView(mContext, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            mCurrentLogisticsType = ListDataConfig.LIST_LOGISTICS_TYPE.get(options1);
                            mtsLogisticsType.setShowContent(mCurrentLogisticsType);
                        }
                    }, "选择物流公司", ListDataConfig.LIST_LOGISTICS_TYPE);
                    pvOptions.show();
                }
            }
        });

        imgLogisticsScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanClick()) {
                    ScanUtils.toScanPage(NewRepairSlipActivity.this, ScanActivity.class);
                }
            }
        });

        mtsReceiverLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanClick()) {
                    CommonUtils.hideInputWindow(mContext);
                    PickerViewUtils dialogUtils = new PickerViewUtils();
                    // The picker opens at indices 0, 0, 0. For example, a pick of (2, 0, 1) yields
                    // the third province, its first city and that city's second county from the
                    // parallel lists.
                    final OptionsPickerView pvOptions = dialogUtils.getLocationOptionsPickerView(mContext, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            mCurrentProvice = listProvince.get(options1);
                            mCurrentCity = listCity.get(options1).get(option2);
                            mCurrentCounty = listCounty.get(options1).get(option2).get(options3);

                            // Walks the ProvinceBean, CityBean, CountyBean tree with the same
                            // three indices as the name lists. The tree and the lists must
                            // therefore agree in order.
                            currentSelectLocationCode = mProvinceList.get(options1).getChildren().get(option2).getChildren().get(options3).getCode();

                            mtsReceiverLocation.setShowContent(mCurrentProvice + " " + mCurrentCity + " " + mCurrentCounty);
                        }
                    }, listProvince, listCity, listCounty, 0, 0, 0);
                    pvOptions.show();
                }
            }
        });

        // Prefills the date field with the current time in FORMAT_TYPE_1 and parses that same
        // string into mCurrentDealDate, so the shown text and the stored value start equal.
        String nowDate = TimeUtils.getNowString(MyDateUtils.FORMAT_TYPE_1);
        mCurrentDealDate = MyDateUtils.getDate(nowDate, MyDateUtils.FORMAT_TYPE_1);
        mtsDate.setShowContent(nowDate);
        mtsDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanClick()) {
                    CommonUtils.hideInputWindow(NewRepairSlipActivity.this);
                    TimePickerView pvTime = PickerViewUtils.getDatePickerView(NewRepairSlipActivity.this, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // The picked date is displayed through getDate2String's default
                            // format. Save still formats mCurrentDealDate with FORMAT_TYPE_1.
                            mtsDate.setShowContent(MyDateUtils.getDate2String(date));
                            mCurrentDealDate = date;
                        }
                    });
                    // Opens the picker on the currently stored date, or on now if none is set.
                    if (mCurrentDealDate == null) {
                        pvTime.setDate(Calendar.getInstance());
                    } else {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(mCurrentDealDate);
                        pvTime.setDate(calendar);
                    }
                    pvTime.show();
                }
            }
        });

        mtsOperateClerk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanClick()) {
                    CommonUtils.hideInputWindow(NewRepairSlipActivity.this);
                    startActivityForResult(SelectClerkActivity.class, INTENT_TO_SELECT_CLERK);
                }
            }
        });

        mSelectGoodsAdapter = new NslvNewRefundSelectGoodsAdapter(this, mGoodsList);
        nslvGoodsList.setAdapter(mSelectGoodsAdapter);
        nslvGoodsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isCanClick()) {
                    // Sends the tapped item and its index. The detail screen's reply carries
                    // "position" back so onActivityResult can replace the correct entry.
                    Bundle bundle = new Bundle();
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
     * Hides the add-goods row once the list has items and shows it again when empty. It then
     * rebuilds totalNumber: quantities "2", "" and "3" give 5, because blank quantities are
     * skipped.
     */
    public void refreshData(List<ActivitySelectGoodsBean> list) {
        if (list.size() > 0) {
            llAddGoods.setVisibility(View.GONE);
        } else {
            llAddGoods.setVisibility(View.VISIBLE);
        }
        totalNumber = 0;
        for (int i = 0; i < list.size(); i++) {
            String number = list.get(i).getNumber();
            if (!TextUtils.isEmpty(number)) {
                totalNumber = totalNumber + Integer.parseInt(number);
            }
        }
        // Shows the total as text. The concatenation with "" turns the int into a String.
        mtsTotalNumber.setShowContent(totalNumber + "");
    }

    @Override
    protected void failStringBack(Call call, Exception e, int id) {//失败返回
        switch (id) {
            case SUBMIT_NEW_REPAIR:
                // The loading dialog is dismissed if present before the toast, in both the failure
                // and success paths.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                showToast("提交失败！");
                break;
        }
    }

    @Override
    protected void successStringBack(String s, int id) {//成功返回
        switch (id) {
            case SUBMIT_NEW_REPAIR:
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // The TypeToken supplies the runtime type that dealReturnData parses the response
                // into. A null result counts as a save failure.
                Type dataType = new TypeToken<ServiceReturnBaseBean>() {
                }.getType();
                ReturnResultUtils returnResultUtils = new ReturnResultUtils<ServiceReturnBaseBean>();
                ServiceReturnBaseBean dataT = returnResultUtils.dealReturnData(dataType, s);
                if (dataT != null) {
                    // Only a code accepted by ReturnResultUtils.isSuccess closes the screen after
                    // hiding the keyboard. Any other code shows the server's message and keeps the
                    // form filled for another attempt.
                    if (ReturnResultUtils.isSuccess(dataT.getCode())) {
                        showToast(dataT.getMessage());
                        CommonUtils.hideInputWindow(this);
                        finish();
                    } else {
                        showToast(dataT.getMessage());
                    }
                } else {
                    showToast("保存失败！");
                }
                break;
        }
    }

    @OnClick({R.id.ll_repair_new_add_goods_old, R.id.btn_repair_new_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_repair_new_add_goods_old:
                // Opens goods selection with "type" set to 2. The chosen item comes back under
                // INTENT_TO_SELECT_GOODS.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                startActivityForResultWithData(SelectRefundGoodsActivity.class, INTENT_TO_SELECT_GOODS, bundle);
                break;
            case R.id.btn_repair_new_save:
                // All inputs are read up front, even though a failed check below may stop before
                // using them.
                String remarks = edtRemarks.getText().toString();
                String reason = edtReason.getText().toString();
                String logisticsNumber = edtLogisticsNumber.getText().toString();

                String senderAccount = mtsSenderAccount.getEditText();
                String senderPhone = mtsSenderPhone.getEditText();
                String senderTel = mtsSenderTel.getEditText();

                String receiverName = mtsReceiverName.getEditText();
                String receiverTel = mtsReceiverTel.getEditText();
                String receiverPhone = mtsReceiverPhone.getEditText();
                String receiverZip = mtsReceiverZip.getEditText();
                String receiverAddress = mtsReceiverAddress.getEditText();

                // The checks run in a fixed order, and the first failure shows a toast and returns
                // without submitting. Remarks, reason, sender account, sender landline and zip are
                // never checked and may be empty.
                if (mGoodsList.size() <= 0) {
                    showToast("请添加商品！");
                    return;
                }
                // Goods may be present yet all quantities blank or zero, which leaves totalNumber
                // at 0. This check catches that case.
                if (totalNumber == 0) {
                    showToast("合计数量不能为0！");
                    return;
                }
                if (mCurrentCustomer == null) {
                    showToast("请选择客户！");
                    return;
                }
                if (TextUtils.isEmpty(mCurrentLogisticsType)) {
                    showToast("请选择物流公司！");
                    return;
                }
                if (TextUtils.isEmpty(logisticsNumber)) {
                    showToast("请输入物流单号！");
                    return;
                }
                // The sender mobile is optional, but when filled it must pass
                // RegexUtils.isMobileSimple.
                if (!TextUtils.isEmpty(senderPhone) && !RegexUtils.isMobileSimple(senderPhone)) {
                    showToast("请输入正确的寄件人手机号");
                    return;
                }
                if (TextUtils.isEmpty(receiverName)) {
                    showToast("请输入收货人姓名！");
                    return;
                }
                // The receiver needs at least one of landline or mobile. The mobile is
                // format-checked only when it is filled in.
                if (TextUtils.isEmpty(receiverTel) && TextUtils.isEmpty(receiverPhone)) {
                    showToast("请输入收货人电话或手机号！");
                    return;
                }
                if (!TextUtils.isEmpty(receiverPhone) && !RegexUtils.isMobileSimple(receiverPhone)) {
                    showToast("请输入正确的收货人手机号");
                    return;
                }
                // The location code is set only by the region picker, so this check passes only
                // once a region has actually been chosen.
                if (TextUtils.isEmpty(currentSelectLocationCode)) {
                    showToast("请选择收货人所在地！");
                    return;
                }
                if (TextUtils.isEmpty(receiverAddress)) {
                    showToast("请输入收货人详细地址！");
                    return;
                }
                if (mCurrentClerk == null) {
                    showToast("请选择经手人！");
                    return;
                }

                // Only the first goods entry's commodity id goes into the request. Other entries
                // count only toward totalNumber.
                ActivitySelectGoodsBean activitySelectGoodsBean = mGoodsList.get(0);

                // The arguments are positional and must follow the SubmitSaveNewRepairBean
                // constructor's order. The clerk is sent by staff id, the user by user number, the
                // date as a FORMAT_TYPE_1 string and the region as three names.
                SubmitSaveNewRepairBean submitSaveRepairBean = new SubmitSaveNewRepairBean(activitySelectGoodsBean.getGoodsBean().getCommodityId(),
                        mCurrentCustomer.getId(),
                        mCurrentStoreId,
                        MyDateUtils.getDate2String(mCurrentDealDate, MyDateUtils.FORMAT_TYPE_1),
                        mCurrentClerk.getStaffId(),
                        mCurrentUserId,
                        remarks,
                        reason,
                        mCurrentLogisticsType,
                        logisticsNumber,
                        senderAccount,
                        senderTel,
                        senderPhone,
                        receiverName,
                        receiverTel,
                        receiverPhone,
                        mCurrentProvice,
                        mCurrentCity,
                        mCurrentCounty,
                        receiverAddress,
                        receiverZip,
                        mCurrentRepairType);
                // The bean is serialized to JSON and posted with SUBMIT_NEW_REPAIR, so the reply
                // is routed to the matching callback case.
                String getStringData = new GsonUtils<SubmitSaveNewRepairBean>().obj2Json(submitSaveRepairBean);
                submitData(UrlConfig.getRepairSlipNewUrl(), SUBMIT_NEW_REPAIR, getStringData, "正在提交...");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // super runs first for every request code. The scan case may call it a second time when no
        // scan result is found.
        super.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode) {
            // After appending, refreshList updates the rows and refreshData updates the add-goods
            // row and the total. Both are needed to keep the list and the count in step.
            case INTENT_TO_SELECT_GOODS:
                if (resultCode == RESULT_SELECT_SUCCESS) {
                    ActivitySelectGoodsBean activitySelectGoodsBean = (ActivitySelectGoodsBean) intent.getSerializableExtra("select");
                    mGoodsList.add(activitySelectGoodsBean);
                    refreshList(mGoodsList);
                    refreshData(mGoodsList);
                }
                break;
            case INTENT_TO_SELECTED_GOODS_DETAIL:
                if (resultCode == RESULT_SELECT_SUCCESS) {
                    ActivitySelectGoodsBean activitySelectGoodsBean = (ActivitySelectGoodsBean) intent.getSerializableExtra("select");
                    // The index sent to the detail screen is read back, falling back to 0 if the
                    // extra is absent, and that entry is overwritten.
                    int position = intent.getIntExtra("position", 0);
                    mGoodsList.set(position, activitySelectGoodsBean);
                    refreshList(mGoodsList);
                    refreshData(mGoodsList);
                }
                break;
            case INTENT_TO_SELECT_CLERK:
                if (resultCode == RESULT_SELECT_SUCCESS) {
                    // The extra is cast directly and its name is shown at once. Only the
                    // result-code check guards this step.
                    mCurrentClerk = (ReturnClerkBean) intent.getSerializableExtra("clerk");
                    mtsOperateClerk.setShowContent(mCurrentClerk.getStaffName());
                }
                break;
            // IntentIntegrator.parseActivityResult decodes the scan reply. Non-null contents
            // replace the tracking number text, while a result with null contents leaves the field
            // as it was.
            case IntentIntegrator.REQUEST_CODE:
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
                if (result != null) {
                    if (result.getContents() != null) {
                        edtLogisticsNumber.setText(result.getContents());
                    }
                } else {
                    super.onActivityResult(requestCode, resultCode, intent);
                }
                break;
            case INTENT_TO_SELECT_CUSTOMER:
                if (resultCode == RESULT_SELECT_SUCCESS) {
                    // Stores the returned customer, which clears the save check for a missing
                    // customer, and shows its name.
                    mCurrentCustomer = (ReturnCustomerBean) intent.getSerializableExtra("customer");
                    mtsCustomer.setShowContent(mCurrentCustomer.getCustomerName());
                }
                break;
        }
    }

    /**
     * Reads city.json from assets and lets Gson parse it into ProvinceBean objects with nested
     * cities and counties. It then flattens the names into the three parallel lists the location
     * picker needs.
     */
    private void initLocationData() {
        String json = CommonUtils.getAssetsJson("city.json", mContext);
        Gson gson = new Gson();
        mProvinceList = gson.fromJson(json, new TypeToken<List<ProvinceBean>>() {
        }.getType());
        // Each province adds exactly one entry to listProvince, listCity and listCounty, so index
        // i stays aligned across all three.
        for (int i = 0; i < mProvinceList.size(); i++) {
            ProvinceBean provinceBean = mProvinceList.get(i);
            listProvince.add(provinceBean.getName());

            List<CityBean> cityList = provinceBean.getChildren();
            // Provinces or cities with a null children list get empty lists instead of throwing, so
            // the lists stay aligned with mProvinceList.
            if (cityList != null) {
                List<String> list = new ArrayList<>();
                List<List<String>> countyNameLists = new ArrayList<>();
                for (int j = 0; j < cityList.size(); j++) {
                    CityBean cityBean = cityList.get(j);
                    list.add(cityBean.getName());
                    List<CountyBean> countyBeanList = cityBean.getChildren();
                    if (countyBeanList != null) {
                        List<String> countyNameList = new ArrayList<>();
                        for (int z = 0; z < countyBeanList.size(); z++) {
                            CountyBean countyBean = countyBeanList.get(z);
                            countyNameList.add(countyBean.getName());
                        }
                        countyNameLists.add(countyNameList);
                    } else {
                        countyNameLists.add(new ArrayList<String>());
                    }
                }
                listCity.add(list);
                listCounty.add(countyNameLists);
            } else {
                listCity.add(new ArrayList<String>());
                listCounty.add(new ArrayList<List<String>>());
            }
        }
    }

    /**
     * Accepts a tap only if more than 300 ms have passed since the last accepted one, recording
     * the new time when it does. For example: accepted at 1000, a tap at 1200 gives 200, returns
     * false and leaves the time unchanged, while a tap at 1301 returns true. The timer is shared
     * by every throttled listener.
     */
    private boolean isCanClick() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) > 300) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }
}
