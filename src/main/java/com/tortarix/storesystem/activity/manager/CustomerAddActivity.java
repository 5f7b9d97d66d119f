/*
 * Collects a new customer's details on one form and submits them to the server as JSON. initData
 * fills the defaults and loads a province/city/county tree from assets, and initView attaches
 * pickers to the form fields. Each picker writes a selection index or a location code into fields
 * that the save handler reads later. The save handler checks the required inputs in a fixed order,
 * builds a SubmitSaveCustomerDetailBeana, and posts it with request flag 303. The success and
 * failure callbacks act only on that flag: they close the loading dialog, then either finish with
 * result 1 or show a toast.
 */
package com.tortarix.storesystem.activity.manager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.city.CityBean;
import com.tortarix.storesystem.bean.city.CountyBean;
import com.tortarix.storesystem.bean.city.ProvinceBean;
import com.tortarix.storesystem.bean.service.ServiceReturnBaseBean;
import com.tortarix.storesystem.bean.service.bean.ReturnStoreBean;
import com.tortarix.storesystem.bean.service.bean.ReturnUserBean;
import com.tortarix.storesystem.bean.submit.SubmitSaveCustomerDetailBeana;
import com.tortarix.storesystem.constant.ListDataConfig;
import com.tortarix.storesystem.constant.UrlConfig;
import com.tortarix.storesystem.utils.CommonUtils;
import com.tortarix.storesystem.utils.ReturnResultUtils;
import com.tortarix.storesystem.utils.lib.GsonUtils;
import com.tortarix.storesystem.utils.lib.SharedPreferenceUtils;
import com.tortarix.storesystem.utils.viewutil.PickerViewUtils;
import com.tortarix.storesystem.view.menu.MenuTextShow;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * Picker selections live in instance fields, not only in the views, so that reopening a picker
 * starts on the last choice and the save handler can send indices.
 */
public class CustomerAddActivity extends BaseActivity {

    @BindView(R.id.vs_const_top_bar_back)
    ViewStub vsConstTopBarBack;
    @BindView(R.id.tv_const_top_bar_title)
    TextView tvConstTopBarTitle;
    @BindView(R.id.vs_const_top_bar_sure)
    ViewStub vsConstTopBarSure;
    @BindView(R.id.mts_customer_detail_base_customer_name)
    MenuTextShow mtsBaseCustomerName;
    @BindView(R.id.mts_customer_detail_base_type)
    MenuTextShow mtsBaseType;
    @BindView(R.id.mts_customer_detail_base_phone)
    MenuTextShow mtsBasePhone;
    @BindView(R.id.mts_customer_detail_contact_name)
    MenuTextShow mtsContactName;
    @BindView(R.id.mts_customer_detail_base_customer_source)
    MenuTextShow mtsBaseCustomerSource;
    @BindView(R.id.mts_customer_detail_contact_phone)
    MenuTextShow mtsContactPhone;
    @BindView(R.id.mts_customer_detail_contact_fax)
    MenuTextShow mtsContactFax;
    @BindView(R.id.mts_customer_detail_contact_sex)
    MenuTextShow mtsContactSex;
    @BindView(R.id.mts_customer_detail_contact_birthday)
    MenuTextShow mtsContactBirthday;
    @BindView(R.id.mts_customer_detail_contact_email)
    MenuTextShow mtsContactEmail;
    @BindView(R.id.mts_customer_detail_contact_qq)
    MenuTextShow mtsContactQq;
    @BindView(R.id.mts_customer_detail_contact_wx)
    MenuTextShow mtsContactWx;
    @BindView(R.id.mts_customer_detail_contact_location)
    MenuTextShow mtsContactLocation;
    @BindView(R.id.mts_customer_detail_contact_address)
    MenuTextShow mtsContactAddress;
    @BindView(R.id.mts_customer_detail_other_acreage)
    MenuTextShow mtsOtherAcreage;
    @BindView(R.id.edt_customer_detail_other_detail)
    EditText edtOtherDetail;

    /**
     * Stays null until the birthday picker returns a date, and the picker opens on the current
     * time until then.
     */
    private Date birthday; // 生日
    private LinearLayout llSave;

    /**
     * Time in milliseconds of the last click that isCanClick accepted; 0 lets the first click
     * through.
     */
    private long lastClickTime = 0;

    /**
     * These three lists run in parallel with mProvinceList: the same province index, then the same
     * city index, names the same entry in each of them.
     */
    private List<String> listProvince = new ArrayList<>();
    private List<List<String>> listCity = new ArrayList<>();
    private List<List<List<String>>> listCounty = new ArrayList<>();

    /**
     * Replaced in initLocationData by the tree parsed from assets; the county codes are read from
     * it at the indices the picker returns.
     */
    private List<ProvinceBean> mProvinceList = new ArrayList<>();

    /**
     * Both stay empty when no store or logged-in user is found in shared preferences, and they are
     * submitted as they are.
     */
    private String userId = "";
    private String storeId = "";

    /**
     * Holds the county-level code of the last chosen location. Empty means no location has been
     * picked yet, and initLocationPosition is then skipped.
     */
    private String currentSelectLocationCode = "";

    /**
     * Indices into the ListDataConfig lists. initData shows their entries as the defaults, and the
     * save handler reads them back.
     */
    private int selectTypePosition = 0;
    private int selectCustomerSourcePosition = 0;
    private int selectSexPosition = 0;
    /**
     * Starts at 1, so the second acreage entry is preselected, and its index is what gets
     * submitted.
     */
    private int selectFloorPosition = 1;

    /**
     * Start indices for the three-level location picker, filled by initLocationPosition from a
     * stored code; they keep their last values otherwise.
     */
    private int selectProvincePosition = 0;
    private int selectCityPosition = 0;
    private int selectCountyPosition = 0;


    /**
     * llSave is assigned here, so this must run before initView, which attaches the save listener
     * to it.
     */
    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_customer_detail);
        ButterKnife.bind(this);
        setTopBarTitle(tvConstTopBarTitle, "新增客户", true, vsConstTopBarBack);
        // 保存
        vsConstTopBarSure.inflate();
        // The save button's views only exist once the stub above has been inflated, so these
        // lookups must follow inflate().
        llSave = (LinearLayout) findViewById(R.id.ll_topbar_sure);
        TextView tvSave = (TextView) findViewById(R.id.tv_topbar_btn_right);
        tvSave.setText("保存");
    }

    /**
     * Reads the session objects, builds the location lists, sets input types, and shows the
     * default entry of each option list.
     */
    @Override
    protected void initData() {
        ReturnStoreBean mStore = SharedPreferenceUtils.getCurrentStore();
        ReturnUserBean user = SharedPreferenceUtils.getLoginUser();
        // A missing store or user leaves the matching id empty instead of failing.
        if (mStore != null)
            storeId = mStore.getId();
        if (user != null)
            userId = user.getUserNumbe(); // 提交的用户ID使用的是userNumber 不是id
        // 初始化 定位 数据
        initLocationData();
        // 输入格式设置
        mtsBaseCustomerName.setEditInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME); // 文本
        mtsBasePhone.setEditInputType(InputType.TYPE_CLASS_PHONE); // 电话
        mtsContactName.setEditInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME); // 文本
        mtsContactPhone.setEditInputType(InputType.TYPE_CLASS_PHONE); // 固定电话
        mtsContactEmail.setEditInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        // 默认选中项
        mtsBaseType.setShowContent(ListDataConfig.LIST_CUSTOMER_TYPE.get(selectTypePosition));
        mtsBaseCustomerSource.setShowContent(ListDataConfig.LIST_CUSTOMER_SOURCE.get(selectCustomerSourcePosition));
        mtsContactSex.setShowContent(ListDataConfig.LIST_CUSTOMER_SEX.get(selectSexPosition));
        // Each default comes from the list entry at the current index field, so changing an
        // initial index also changes the text shown first.
        mtsOtherAcreage.setShowContent(ListDataConfig.LIST_CUSTOMER_HOME_ACREAGE.get(selectFloorPosition));
    }

    /**
     * All handlers below share the isCanClick throttle, so two quick taps on different fields
     * still count as a double click and the second is ignored.
     */
    @Override
    protected void initView() {
        // 类型选择
        mtsBaseType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the keyboard before the picker opens keeps it from covering the picker.
                if (isCanClick()) {
                    // 隐藏键盘
                    CommonUtils.hideInputWindow(CustomerAddActivity.this);
                    // The picker opens on selectTypePosition. The callback stores the chosen index
                    // and shows the matching text, so the field and the index never disagree.
                    PickerViewUtils.getOneOptionsPickerView(CustomerAddActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            String select = ListDataConfig.LIST_CUSTOMER_TYPE.get(options1);
                            selectTypePosition = options1;
                            mtsBaseType.setShowContent(select);
                        }
                    }, "选择类型", selectTypePosition, ListDataConfig.LIST_CUSTOMER_TYPE).show();
                }
            }
        });
        // 客户来源选择
        mtsBaseCustomerSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanClick()) {
                    // 隐藏键盘
                    CommonUtils.hideInputWindow(CustomerAddActivity.this);
                    PickerViewUtils.getOneOptionsPickerView(CustomerAddActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            String select = ListDataConfig.LIST_CUSTOMER_SOURCE.get(options1);
                            selectCustomerSourcePosition = options1;
                            mtsBaseCustomerSource.setShowContent(select);
                        }
                    }, "选择客户来源", selectCustomerSourcePosition, ListDataConfig.LIST_CUSTOMER_SOURCE)
                            .show();
                }
            }
        });
        // 性别选择
        mtsContactSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanClick()) {
                    // 隐藏键盘
                    CommonUtils.hideInputWindow(CustomerAddActivity.this);
                    PickerViewUtils.getOneOptionsPickerView(CustomerAddActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            String select = ListDataConfig.LIST_CUSTOMER_SEX.get(options1);
                            selectSexPosition = options1;
                            mtsContactSex.setShowContent(select);
                        }
                    }, "选择性别", selectSexPosition, ListDataConfig.LIST_CUSTOMER_SEX).show();
                }
            }
        });
        // 生日选择
        mtsContactBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanClick()) {
                    // 隐藏键盘
                    CommonUtils.hideInputWindow(CustomerAddActivity.this);
                    TimePickerView tp = PickerViewUtils.getDatePickerView(CustomerAddActivity.this, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            mtsContactBirthday.setShowContent(getTime(date));
                            birthday = date;
                        }
                    });
                    // Opens on the stored birthday if one was picked, otherwise on the current
                    // time.
                    if (birthday != null) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(birthday);
                        tp.setDate(calendar);
                    } else {
                        tp.setDate(Calendar.getInstance());
                    }
                    tp.show();
                }
            }
        });
        // 所在地
        mtsContactLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanClick()) {
                    // 隐藏键盘
                    CommonUtils.hideInputWindow(CustomerAddActivity.this);
                    // 区县代码作为最小粒度的定位保存
                    // 判断是否保存了定位信息  有为之前保存的位置，没有则未选中
                    if (!TextUtils.isEmpty(currentSelectLocationCode)) {
                        // Recomputes the three start indices from the stored county code so the
                        // picker reopens on the previous place.
                        initLocationPosition(currentSelectLocationCode);
                    }
                    PickerViewUtils<String> viewUtils = new PickerViewUtils<>();
                    OptionsPickerView optionsPickerView = viewUtils.getLocationOptionsPickerView(CustomerAddActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int op1, int op2, int op3, View v) {
                            // op1, op2 and op3 index the parallel name lists, which
                            // initLocationData built in the same order as mProvinceList, so the
                            // same indices reach the matching beans.
                            String province = listProvince.get(op1);
                            String city = listCity.get(op1).get(op2);
                            String county = listCounty.get(op1).get(op2).get(op3);
                            // 最小的地址粒度
                            currentSelectLocationCode = mProvinceList.get(op1).getChildren().get(op2).getChildren().get(op3).getCode();
                            Log.i("devlog", "[CustomerDetailActivity][onOptionsSelect]==> 选择的城市 code : " + currentSelectLocationCode);
                            mtsContactLocation.setShowContent(province + " " + city + " " + county);
                        }
                    }, listProvince, listCity, listCounty, selectProvincePosition, selectCityPosition, selectCountyPosition);
                    optionsPickerView.show();
                }
            }
        });
        // 面积
        mtsOtherAcreage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanClick()) {
                    // 隐藏键盘
                    CommonUtils.hideInputWindow(CustomerAddActivity.this);
                    PickerViewUtils.getOneOptionsPickerView(CustomerAddActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            String select = ListDataConfig.LIST_CUSTOMER_HOME_ACREAGE.get(options1);
                            selectFloorPosition = options1;
                            mtsOtherAcreage.setShowContent(select);
                        }
                    }, "选择面积", selectFloorPosition, ListDataConfig.LIST_CUSTOMER_HOME_ACREAGE).show();
                }
            }
        });
        // 保存
        llSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every value is read at click time. Picker fields contribute their shown text,
                // except type and acreage, which contribute indices.
                if (isCanClick()) {
                    // 获取保存需要的数据
                    String customerName = mtsBaseCustomerName.getEditText(); // 客户名称
                    String phone = mtsBasePhone.getEditText(); // 手机号
                    int customerType = selectTypePosition; // 客户类型
                    String customerOrigin = mtsBaseCustomerSource.getShowContent(); // 客户来源
                    String contactName = mtsContactName.getEditText(); // 联系人姓名
                    String contactSex = mtsContactSex.getShowContent(); // 联系人性别
                    String contactBirthday = mtsContactBirthday.getShowContent(); // 联系人生日
                    String contactPhone = mtsContactPhone.getEditText(); // 固定电话
                    String contactFax = mtsContactFax.getEditText(); // 传真
                    String contactEmail = mtsContactEmail.getEditText(); // 电子邮箱
                    String contactQq = mtsContactQq.getEditText(); // qq
                    String contactWx = mtsContactWx.getEditText(); // 微信
                    String location = mtsContactLocation.getShowContent(); // 所在地
                    String locationCode = currentSelectLocationCode; // 地区代码
                    String address = mtsContactAddress.getEditText(); // 地址
                    // The acreage is sent as its index turned into a string: index 1 becomes "1".
                    String home = selectFloorPosition + ""; // 房屋面积索引
                    String otherDetail = edtOtherDetail.getText().toString(); // 其他说明
                    // 保存对象
                    // 首先 判断内容是否完整 判断规则 客户名称、手机号、客户类型、客户来源、所在地、地址
                    if (TextUtils.isEmpty(customerName)) {
                        // The checks run top to bottom, and only the first failing one shows its
                        // toast. Nothing is sent unless all of them pass.
                        showToast("请输入客户名！");
                    } else if (TextUtils.isEmpty(phone)) {
                        showToast("请输入客户手机号！");
                    } else if (!RegexUtils.isMobileSimple(phone)) {
                        // The phone must also match the library's simple mobile-number pattern,
                        // not just be non-empty.
                        showToast("请输入正确的手机号！");
                    } else if (TextUtils.isEmpty(customerType + "")) {
                        showToast("请选择客户类型！");
                    } else if (TextUtils.isEmpty(customerOrigin)) {
                        showToast("请选择客户来源！");
                    } else if (TextUtils.isEmpty(location)) {
                        showToast("请选择所在地！");
                    } else if (TextUtils.isEmpty(address)) {
                        showToast("请输入地址！");
                    } else {
                        // The argument order must match the bean's constructor, because every
                        // value is passed by position.
                        SubmitSaveCustomerDetailBeana detailBean = new SubmitSaveCustomerDetailBeana("", userId, storeId, customerName,
                                phone, customerType, customerOrigin, contactName, contactSex, contactBirthday, contactPhone, contactFax,
                                contactEmail, contactQq, contactWx, location, locationCode, address, home, otherDetail);
                        GsonUtils<SubmitSaveCustomerDetailBeana> gsonUtils = new GsonUtils<>();
                        String parmsJson = gsonUtils.obj2Json(detailBean);
                        // Flag 303 ties this request to the checks in failStringBack and
                        // successStringBack; both must change together.
                        submitData(UrlConfig.getCustomerSaveUrl(), 303, parmsJson, "正在保存...");
                    }
                }
            }
        });
    }

    /**
     * Formats the picked birthday as a four-digit year, then a two-digit month and day, joined by
     * hyphens. The save handler sends this shown text.
     */
    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return format.format(date);
    }

    /**
     * 初始化定位数据
     */
    private void initLocationData() {
        // Reads city.json from assets and parses it with Gson into a list of provinces, each
        // holding its cities and their counties.
        String jsonOld = CommonUtils.getAssetsJson("city.json", this);
        Gson gson = new Gson();
        mProvinceList = gson.fromJson(jsonOld, new TypeToken<List<ProvinceBean>>() {
        }.getType());
        // Each province adds exactly one entry to listCity and one to listCounty, even when it has
        // no children, so the three lists stay aligned by index.
        for (int i = 0; i < mProvinceList.size(); i++) {
            ProvinceBean rootBean = mProvinceList.get(i);
            listProvince.add(rootBean.getName());
            List<CityBean> cityList = rootBean.getChildren();
            if (cityList != null) {
                List<String> cityStr = new ArrayList<>();
                List<List<String>> countyStr = new ArrayList<>();
                for (int j = 0; j < cityList.size(); j++) {
                    CityBean cityBean = cityList.get(j);
                    cityStr.add(cityBean.getName());
                    List<CountyBean> countyBeanList = cityBean.getChildren();
                    if (countyBeanList != null) {
                        List<String> county = new ArrayList<>();
                        for (int k = 0; k < countyBeanList.size(); k++) {
                            county.add(countyBeanList.get(k).getName());
                        }
                        countyStr.add(county);
                    } else {
                        // A city without counties still gets an empty list, which keeps the county
                        // index of every later city correct.
                        countyStr.add(new ArrayList<String>());
                    }
                }
                listCity.add(cityStr);
                listCounty.add(countyStr);
            } else {
                // A province without cities gets empty placeholders for both the city and the
                // county levels.
                listCity.add(new ArrayList<String>());
                listCounty.add(new ArrayList<List<String>>());
            }
        }
    }

    /**
     * 根据 code 设置选择地址的索引
     * 位置信息因为code每个级别都是连续的，只需要讲code分解即可指定位置
     */
    private void initLocationPosition(String oldLocationCode) {
        // 省 370000 市370100 县370102
        char[] oldLocationCodeChar = oldLocationCode.toCharArray();
        // 取前两位，+ 4个零
        String province = String.valueOf(oldLocationCodeChar[0]) + String.valueOf(oldLocationCodeChar[1]) + "0000";
        // 前4位 + 2个零
        String city = String.valueOf(oldLocationCodeChar[0]) + String.valueOf(oldLocationCodeChar[1])
                + String.valueOf(oldLocationCodeChar[2]) + String.valueOf(oldLocationCodeChar[3]) + "00";
        // 循环制定索引
        for (int i = 0; i < mProvinceList.size(); i++) {
            // Matches the derived province code, then the city code inside it, then the full code
            // among its counties. For code 370102, the province whose code is 370000 sets
            // selectProvincePosition, and so on down to the county.
            ProvinceBean rootBean = mProvinceList.get(i);
            if (TextUtils.equals(province, rootBean.getCode())) {
                // 指定省
                selectProvincePosition = i;
                // 市
                for (int j = 0; j < rootBean.getChildren().size(); j++) {
                    // A province that matches is assumed to have a non-null children list, since
                    // getChildren().size() is called on it directly.
                    CityBean cityBean = rootBean.getChildren().get(j);
                    if (TextUtils.equals(city, cityBean.getCode())) {
                        // The city index is set as soon as the city code matches, even if no
                        // county in that city matches the full code.
                        selectCityPosition = j;
                        // 区县 index
                        for (int k = 0; k < cityBean.getChildren().size(); k++) {
                            CountyBean countyBean = cityBean.getChildren().get(k);
                            // If no county matches, selectCountyPosition keeps its previous value.
                            if (TextUtils.equals(oldLocationCode, countyBean.getCode())) {
                                selectCountyPosition = k;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles only the save request. It closes the loading dialog if there is one and shows a
     * failure toast.
     */
    @Override
    protected void failStringBack(Call call, Exception e, int requestflag) {
        // 隐藏loading 框
        if (requestflag == 303) {
            // The null check covers the case where no loading dialog was created for this request.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            showToast("保存失败！");
        }
    }

    /**
     * Handles only the save request. It parses the response, then finishes on a success code and
     * stays on the form otherwise.
     */
    @Override
    protected void successStringBack(String response, int requestflag) {
        // 隐藏loading 框
        if (requestflag == 303) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // A TypeToken gives the generic parser the concrete type of the response bean.
            Type returnType = new TypeToken<ServiceReturnBaseBean>() {
            }.getType();
            ServiceReturnBaseBean returnBaseBean = new ReturnResultUtils<ServiceReturnBaseBean>().dealReturnData(returnType, response);
            // A null result means the response could not be turned into a ServiceReturnBaseBean,
            // and the user sees the generic failure toast.
            if (returnBaseBean != null) {
                if (ReturnResultUtils.isSuccess(returnBaseBean.getCode())) {
                    showToast(returnBaseBean.getMessage());
                    // Result code 1 is set before finish(), so the calling screen receives it.
                    setResult(1);
                    finish();
                    // 隐藏键盘
                    CommonUtils.hideInputWindow(CustomerAddActivity.this);
                } else {
                    // On a non-success code the server's message is shown, and the form keeps its
                    // input so it can be sent again.
                    showToast(returnBaseBean.getMessage());
                }
            } else {
                showToast("保存失败！");
            }
        }
    }


    /**
     * 屏蔽连续点击事件
     */
    private boolean isCanClick() {
        // Accepts a click only if more than 300 ms have passed since the last accepted one. A
        // rejected click does not move lastClickTime. With lastClickTime at 800, a click at 1000
        // gives 200 and is rejected, while a click at 1101 gives 301 and is accepted.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > 300) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }
}
