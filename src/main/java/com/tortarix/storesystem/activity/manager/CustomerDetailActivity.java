/*
 * Shows and edits one customer of the current store. The store, the logged-in user and the
 * customer id from the launching intent go into a detail request (code 302); a successful
 * decrypted reply fills the form. Names from the bundled city.json are kept as three index-aligned
 * lists for a cascading province, city and county picker. Choice rows keep their selected index in
 * position fields, which set each picker's start and feed the save. The save button checks the
 * form and posts it (code 303), and a successful reply sets result 1 and closes the screen.
 */
package com.tortarix.storesystem.activity.manager;

import android.content.Intent;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.city.CityBean;
import com.tortarix.storesystem.bean.city.CountyBean;
import com.tortarix.storesystem.bean.city.ProvinceBean;
import com.tortarix.storesystem.bean.service.ReturnCustomerDetailTotalBean;
import com.tortarix.storesystem.bean.service.ServiceReturnBaseBean;
import com.tortarix.storesystem.bean.service.bean.ReturnCustomerBean;
import com.tortarix.storesystem.bean.service.bean.ReturnCustomerDetailBean;
import com.tortarix.storesystem.bean.service.bean.ReturnStoreBean;
import com.tortarix.storesystem.bean.service.bean.ReturnUserBean;
import com.tortarix.storesystem.bean.submit.SubmitGetCustomerDetailBean;
import com.tortarix.storesystem.bean.submit.SubmitSaveCustomerDetailBeana;
import com.tortarix.storesystem.constant.ListDataConfig;
import com.tortarix.storesystem.constant.UrlConfig;
import com.tortarix.storesystem.utils.CommonUtils;
import com.tortarix.storesystem.utils.Encrypt3DesUtils;
import com.tortarix.storesystem.utils.MyDateUtils;
import com.tortarix.storesystem.utils.ReturnResultUtils;
import com.tortarix.storesystem.utils.lib.GsonUtils;
import com.tortarix.storesystem.utils.lib.SharedPreferenceUtils;
import com.tortarix.storesystem.utils.viewutil.PickerViewUtils;
import com.tortarix.storesystem.view.menu.MenuTextShow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 客户详情
 */
public class CustomerDetailActivity extends BaseActivity {

    /**
     * Top bar views bound by ButterKnife in setContentView; the save button sits in the ViewStub
     * below and exists only after that stub is inflated.
     */
    @BindView(R.id.tv_const_top_bar_title)
    TextView tvConstTopBarTitle;
    @BindView(R.id.vs_const_top_bar_back)
    ViewStub vsConstTopBarBack;
    @BindView(R.id.vs_const_top_bar_sure)
    ViewStub vsConstTopBarSure;
    /**
     * Form rows: the typed rows are read back with getEditText on save, the picker rows with
     * getShowContent.
     */
    @BindView(R.id.mts_customer_detail_base_customer_name)
    MenuTextShow mtsBaseCustomerName;
    @BindView(R.id.mts_customer_detail_base_phone)
    MenuTextShow mtsBasePhone;
    @BindView(R.id.mts_customer_detail_base_type)
    MenuTextShow mtsBaseType;
    @BindView(R.id.mts_customer_detail_base_customer_source)
    MenuTextShow mtsBaseCustomerSource;
    @BindView(R.id.mts_customer_detail_contact_name)
    MenuTextShow mtsContactName;
    @BindView(R.id.mts_customer_detail_contact_sex)
    MenuTextShow mtsContactSex;
    @BindView(R.id.mts_customer_detail_contact_birthday)
    MenuTextShow mtsContactBirthday;
    @BindView(R.id.mts_customer_detail_contact_phone)
    MenuTextShow mtsContactPhone;
    @BindView(R.id.mts_customer_detail_contact_fax)
    MenuTextShow mtsContactFax;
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
     * Container of the inflated save button; initView attaches the save listener to it, so it must
     * be looked up before initView runs.
     */
    private LinearLayout llTopRight;

    /**
     * Time in milliseconds of the last accepted click. Every click handler on this screen shares
     * it, so one accepted tap blocks taps on all other rows and on save for 300 ms.
     */
    private long lastClickTime = 0;

    /**
     * Index-aligned picker data: listProvince.get(i) is province i, listCity.get(i) holds its city
     * names and listCounty.get(i).get(j) holds the county names of its city j. The location picker
     * and its selection callback both rely on this alignment.
     */
    private List<String> listProvince = new ArrayList<>();
    private List<List<String>> listCity = new ArrayList<>();
    private List<List<List<String>>> listCounty = new ArrayList<>();

    /**
     * Parsed province tree with the same indices as the name lists, kept so that picker indices
     * can be turned back into region codes.
     */
    private List<ProvinceBean> mProvinceList = new ArrayList<>();

    /**
     * Birthday used to preset the date picker; set from the loaded detail or from the last date
     * picked, null until then.
     */
    private Date birthday;

    /**
     * Stay empty when there is no current store, no logged-in user or no customer extra, and are
     * then sent as empty strings.
     */
    private String userId = "";
    private String storeId = "";
    private String customerId = "";

    /**
     * Null until a successful 302 reply; once set, its id is the one the save sends.
     */
    private ReturnCustomerDetailBean currentCustomerDetail;
    /**
     * County code of the shown location. It comes from the loaded detail, is replaced by each
     * location pick, is sent on save, and positions the location picker each time it opens.
     */
    private String currentSelectLocationCode = "";

    /**
     * Indices into the ListDataConfig lists. Type and floor are sent on save as indices, while
     * source and sex only set where their pickers start, because the save sends their shown text.
     * The floor index starts at 1, so without a loaded value entry 1 of the acreage list is shown
     * and saved.
     */
    private int selectTypePosition = 0;
    private int selectCustomerSourcePosition = 0;
    private int selectSexPosition = 0;
    private int selectFloorPosition = 1;

    /**
     * Start indices of the location picker, recomputed from the location code on each opening;
     * without a match they keep their earlier values.
     */
    private int selectProvincePosition = 0;
    private int selectCityPosition = 0;
    private int selectCountyPosition = 0;

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks up every annotated view in
        // it.
        setContentView(R.layout.activity_customer_detail);
        ButterKnife.bind(this);

        setTopBarTitle(tvConstTopBarTitle, "客户信息", true, vsConstTopBarBack);
        // Inflating replaces the stub with the save button layout, and only after that can
        // findViewById find ll_topbar_sure and its label.
        vsConstTopBarSure.inflate();
        llTopRight = (LinearLayout) findViewById(R.id.ll_topbar_sure);
        TextView tvRight = (TextView) findViewById(R.id.tv_topbar_btn_right);
        tvRight.setText("保存");
    }

    @Override
    protected void initData() {
        // Store and user come from shared preferences; either may be null, in which case its id
        // stays empty.
        ReturnStoreBean currentStore = SharedPreferenceUtils.getCurrentStore();
        ReturnUserBean loginUser = SharedPreferenceUtils.getLoginUser();
        if (currentStore != null) {
            storeId = currentStore.getId();
        }
        if (loginUser != null) {
            userId = loginUser.getUserNumbe();
        }

        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // The launching screen passes the customer as the serializable extra "customer";
                // only its id is used, and the full record comes from the server.
                ReturnCustomerBean customer = (ReturnCustomerBean) extras.getSerializable("customer");
                if (customer != null) {
                    customerId = customer.getId();
                }
            }
        }

        // The request body is the store id and customer id as JSON; code 302 routes the reply to
        // the 302 branches of the two callbacks.
        SubmitGetCustomerDetailBean submitDetailBean = new SubmitGetCustomerDetailBean(storeId, customerId);
        String jsonData = new GsonUtils().obj2Json(submitDetailBean);
        submitData(UrlConfig.getCustomerDetailUrl(), 302, jsonData, "正在加载...");


        // Builds the location lists here, before any click can open the location picker.
        initLocationData();


        // Sets the keyboard type for each typed row: name, phone and email variants.
        mtsBaseCustomerName.setEditInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        mtsBasePhone.setEditInputType(InputType.TYPE_CLASS_PHONE);
        mtsContactName.setEditInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        mtsContactPhone.setEditInputType(InputType.TYPE_CLASS_PHONE);
        mtsContactEmail.setEditInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        // Clears the hints so that empty rows show nothing until the detail arrives.
        mtsBaseCustomerName.setShowEditHint("");
        mtsBasePhone.setShowEditHint("");
        mtsContactName.setShowEditHint("");
        mtsContactWx.setShowEditHint("");
        mtsContactQq.setShowEditHint("");
        mtsContactPhone.setShowEditHint("");
        mtsContactFax.setShowEditHint("");
        mtsContactEmail.setShowEditHint("");
        mtsContactAddress.setShowEditHint("");
        edtOtherDetail.setHint("");

    }

    /**
     * 刷新显示页面
     *
     * @param currentCustomerDetail 客户详情
     */
    private void refreshView(ReturnCustomerDetailBean currentCustomerDetail) {
        // Fills every row from the detail and keeps its location code so that the location picker
        // can later open at this place.
        currentSelectLocationCode = currentCustomerDetail.getLocationCode();
        mtsBaseCustomerName.setShowEdit(currentCustomerDetail.getCustomerName());
        mtsBasePhone.setShowEdit(currentCustomerDetail.getCustomerTel());

        // The customer type arrives as a numeric string used as an index, so "2" shows entry 2 of
        // LIST_CUSTOMER_TYPE; an empty value keeps the current position (0 at start). A
        // non-numeric value makes Integer.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(currentCustomerDetail.getCustomerType())) {
            selectTypePosition = Integer.valueOf(currentCustomerDetail.getCustomerType());
        }
        mtsBaseType.setShowContent(ListDataConfig.LIST_CUSTOMER_TYPE.get(selectTypePosition));

        mtsBaseCustomerSource.setShowContent(currentCustomerDetail.getCustomerSource());

        mtsContactName.setShowEdit(currentCustomerDetail.getContacts());
        mtsContactSex.setShowContent(currentCustomerDetail.getSex());
        mtsContactBirthday.setShowContent(currentCustomerDetail.getBirthday());
        mtsContactPhone.setShowEdit(currentCustomerDetail.getTelephone());
        mtsContactFax.setShowEdit(currentCustomerDetail.getFax());
        mtsContactEmail.setShowEdit(currentCustomerDetail.getMailbox());
        mtsContactQq.setShowEdit(currentCustomerDetail.getQq());
        mtsContactWx.setShowEdit(currentCustomerDetail.getWeChat());
        mtsContactLocation.setShowContent(currentCustomerDetail.getLocation());

        mtsContactAddress.setShowEdit(currentCustomerDetail.getAddress());
        // Floor space uses the same scheme: a numeric string that indexes
        // LIST_CUSTOMER_HOME_ACREAGE, with an empty value keeping the current index.
        if (!TextUtils.isEmpty(currentCustomerDetail.getFloorSpace())) {
            selectFloorPosition = Integer.valueOf(currentCustomerDetail.getFloorSpace());
        }
        mtsOtherAcreage.setShowContent(ListDataConfig.LIST_CUSTOMER_HOME_ACREAGE.get(selectFloorPosition));

        edtOtherDetail.setText(currentCustomerDetail.getOtherMessage());

        // Reads the field, not the parameter, to turn the stored text values back into picker
        // positions.
        if (this.currentCustomerDetail != null) {
            String customerType = this.currentCustomerDetail.getCustomerType();
            if (!TextUtils.isEmpty(customerType)) {
                selectTypePosition = Integer.valueOf(customerType);
            }

            // Source and sex are matched by equal text. With no match the position stays as it
            // was; if several entries match, the last one wins.
            String customerSource = this.currentCustomerDetail.getCustomerSource();
            for (int i = 0; i < ListDataConfig.LIST_CUSTOMER_SOURCE.size(); i++) {
                if (TextUtils.equals(ListDataConfig.LIST_CUSTOMER_SOURCE.get(i), customerSource)) {
                    selectCustomerSourcePosition = i;
                }
            }


            String sex = this.currentCustomerDetail.getSex();
            for (int i = 0; i < ListDataConfig.LIST_CUSTOMER_SEX.size(); i++) {
                if (TextUtils.equals(ListDataConfig.LIST_CUSTOMER_SEX.get(i), sex)) {
                    selectSexPosition = i;
                }
            }

            // Parsing the stored birthday lets the date picker open on it rather than on today.
            birthday = MyDateUtils.getDate(this.currentCustomerDetail.getBirthday());
        }


    }


    /**
     * 初始化地区数据
     */
    private void initLocationData() {
        // Reads the bundled region file and parses it into the province, city and county tree.
        String jsonString = CommonUtils.getAssetsJson("city.json", this);

        Gson gson = new Gson();
        mProvinceList = gson.fromJson(jsonString, new TypeToken<List<ProvinceBean>>() {
        }.getType());
        // Each province adds exactly one entry to each of the three lists, so index i means the
        // same province in all of them.
        for (int i = 0; i < mProvinceList.size(); i++) {
            ProvinceBean provinceBean = mProvinceList.get(i);
            String provinceName = provinceBean.getName();
            listProvince.add(provinceName);

            List<CityBean> cityList = provinceBean.getChildren();
            // A province or city without children gets empty lists, so the lists stay aligned.
            if (cityList != null) {
                List<String> cityNameList = new ArrayList<>();
                List<List<String>> countyNameList = new ArrayList<>();

                for (int j = 0; j < cityList.size(); j++) {
                    CityBean cityBean = cityList.get(j);
                    String cityName = cityBean.getName();
                    cityNameList.add(cityName);

                    List<CountyBean> countyList = cityBean.getChildren();

                    if (countyList != null) {
                        List<String> mCountyList = new ArrayList<>();

                        for (int k = 0; k < countyList.size(); k++) {
                            mCountyList.add(countyList.get(k).getName());
                        }
                        countyNameList.add(mCountyList);
                    } else {
                        countyNameList.add(new ArrayList<String>());
                    }

                }

                listCity.add(cityNameList);
                listCounty.add(countyNameList);
            } else {
                listCity.add(new ArrayList<String>());
                listCounty.add(new ArrayList<List<String>>());
            }


        }
    }

    /**
     * 初始化当前地区的定位
     *
     * @param locationCode 地区编码
     */
    private void initLocationPosition(String locationCode) {
        // Derives the parent codes from the leading digits of the county code: for "123456" the
        // province code is "120000" and the city code "123400". The full code is then matched
        // against county codes, and a code shorter than four characters throws
        // ArrayIndexOutOfBoundsException.
        char[] chars = locationCode.toCharArray();
        String provinceCode = String.valueOf(chars[0]) + String.valueOf(chars[1]) + "0000";
        String cityCode = String.valueOf(chars[0]) + String.valueOf(chars[1]) + String.valueOf(chars[2]) + String.valueOf(chars[3]) + "00";

        // Searches the tree province by province and narrows down only inside the province and
        // city that match, so each position changes only on an exact code match.
        for (int i = 0; i < mProvinceList.size(); i++) {
            ProvinceBean provinceBean = mProvinceList.get(i);
            if (TextUtils.equals(provinceCode, provinceBean.getCode())) {
                selectProvincePosition = i;

                for (int j = 0; j < provinceBean.getChildren().size(); j++) {
                    CityBean cityBean = provinceBean.getChildren().get(j);
                    if (TextUtils.equals(cityCode, cityBean.getCode())) {
                        selectCityPosition = j;

                        for (int k = 0; k < cityBean.getChildren().size(); k++) {
                            CountyBean countyBean = cityBean.getChildren().get(k);
                            if (TextUtils.equals(locationCode, countyBean.getCode())) {
                                selectCountyPosition = k;
                            }
                        }
                    }
                }

            }
        }


    }

    @Override
    protected void initView() {

        // Each picker row follows the same pattern: drop fast repeat taps, hide the keyboard so it
        // does not cover the picker, open a one-column picker at the stored position, and on
        // selection store the new index and show its text.
        mtsBaseType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCanClick()) {
                    return;
                }
                CommonUtils.hideInputWindow(CustomerDetailActivity.this);

                OptionsPickerView pickerView = PickerViewUtils.getOneOptionsPickerView(CustomerDetailActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String type = ListDataConfig.LIST_CUSTOMER_TYPE.get(options1);
                        selectTypePosition = options1;
                        mtsBaseType.setShowContent(type);
                    }
                }, "选择类型", selectTypePosition, ListDataConfig.LIST_CUSTOMER_TYPE);

                pickerView.show();

            }
        });
        mtsBaseCustomerSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isCanClick()) {
                    return;
                }

                CommonUtils.hideInputWindow(CustomerDetailActivity.this);

                OptionsPickerView pickerView = PickerViewUtils.getOneOptionsPickerView(CustomerDetailActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String type = ListDataConfig.LIST_CUSTOMER_SOURCE.get(options1);
                        selectCustomerSourcePosition = options1;
                        mtsBaseCustomerSource.setShowContent(type);
                    }
                }, "选择客户来源", selectCustomerSourcePosition, ListDataConfig.LIST_CUSTOMER_SOURCE);

                pickerView.show();
            }
        });
        mtsContactSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCanClick()) {
                    return;
                }

                CommonUtils.hideInputWindow(CustomerDetailActivity.this);

                OptionsPickerView pickerView = PickerViewUtils.getOneOptionsPickerView(CustomerDetailActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String type = ListDataConfig.LIST_CUSTOMER_SEX.get(options1);
                        selectSexPosition = options1;
                        mtsContactSex.setShowContent(type);
                    }
                }, "选择性别", selectSexPosition, ListDataConfig.LIST_CUSTOMER_SEX);

                pickerView.show();
            }
        });
        mtsContactBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCanClick()) {
                    return;
                }
                CommonUtils.hideInputWindow(CustomerDetailActivity.this);

                // The date picker callback keeps both the formatted text shown in the row and the
                // Date that sets the picker's start next time.
                TimePickerView pickerView = PickerViewUtils.getDatePickerView(CustomerDetailActivity.this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mtsContactBirthday.setShowContent(MyDateUtils.getDate2String(date));
                        birthday = date;
                    }
                });
                // Opens on the known birthday, or on today when there is none.
                if (birthday != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(birthday);
                    pickerView.setDate(calendar);
                } else {
                    pickerView.setDate(Calendar.getInstance());
                }
                pickerView.show();
            }
        });
        mtsContactLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCanClick()) {
                    return;
                }
                CommonUtils.hideInputWindow(CustomerDetailActivity.this);

                // Recomputed on every opening, so the picker starts at the current code, including
                // one picked earlier in this session.
                if (!TextUtils.isEmpty(currentSelectLocationCode)) {
                    initLocationPosition(currentSelectLocationCode);
                }

                OptionsPickerView pickerView = new PickerViewUtils().getLocationOptionsPickerView(CustomerDetailActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The three indices select names from the aligned lists and, at the same
                        // indices in the bean tree, the county whose code becomes the new location
                        // code.
                        String provinceName = listProvince.get(options1);
                        String cityName = listCity.get(options1).get(option2);
                        String countyName = listCounty.get(options1).get(option2).get(options3);

                        currentSelectLocationCode = mProvinceList.get(options1).getChildren().get(option2).getChildren().get(options3).getCode();
                        Log.i("jdoe", "[CustomerDetailActivity][onOptionsSelect]==> 选择的城市 code : " + currentSelectLocationCode);

                        mtsContactLocation.setShowContent(provinceName + " " + cityName + " " + countyName);
                    }
                },
                        listProvince, listCity, listCounty, selectProvincePosition, selectCityPosition, selectCountyPosition);


                pickerView.show();
            }
        });
        mtsOtherAcreage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCanClick()) {
                    return;
                }
                CommonUtils.hideInputWindow(CustomerDetailActivity.this);

                OptionsPickerView pickerView = PickerViewUtils.getOneOptionsPickerView(CustomerDetailActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String type = ListDataConfig.LIST_CUSTOMER_HOME_ACREAGE.get(options1);
                        mtsOtherAcreage.setShowContent(type);
                        // Stores the index, not the text, because the save sends the floor as its
                        // index.
                        selectFloorPosition = options1;
                    }
                }, "选择面积", selectFloorPosition, ListDataConfig.LIST_CUSTOMER_HOME_ACREAGE);

                pickerView.show();
            }
        });

        llTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCanClick()) {
                    return;
                }


                // This local id comes from the loaded detail and shadows the customerId field
                // taken from the intent, which stands in until the load has succeeded.
                String customerId = null != currentCustomerDetail ? currentCustomerDetail.getId() : CustomerDetailActivity.this.customerId;
                // Reads typed rows with getEditText and picker rows with their shown text; type
                // and floor use their stored indices.
                String customerName = mtsBaseCustomerName.getEditText();
                String customerPhone = mtsBasePhone.getEditText();
                int customerTypeP = selectTypePosition;

                String customerSource = mtsBaseCustomerSource.getShowContent();
                String contactName = mtsContactName.getEditText();
                String contactSex = mtsContactSex.getShowContent();
                String contactBirthday = mtsContactBirthday.getShowContent();

                String contactPhone = mtsContactPhone.getEditText();
                String contactFax = mtsContactFax.getEditText();
                String contactEmail = mtsContactEmail.getEditText();
                String contactQq = mtsContactQq.getEditText();
                String contactWx = mtsContactWx.getEditText();

                String location = mtsContactLocation.getShowContent();
                String locationCode = currentSelectLocationCode;
                String address = mtsContactAddress.getEditText();

                // The floor is sent as its index in string form, so index 3 becomes "3".
                String floor = selectFloorPosition + "";
                String otherThing = edtOtherDetail.getText().toString();

                // Checks the required fields in this order. Only the first missing one gets a
                // toast, and nothing is sent until all of them are filled. Contact details,
                // birthday and notes are optional.
                if (TextUtils.isEmpty(customerName)) {
                    showToast("请输入客户名！");
                } else if (TextUtils.isEmpty(customerPhone)) {
                    showToast("请输入客户手机号！");
                } else if (TextUtils.isEmpty(customerTypeP + "")) {
                    showToast("请选择客户类型！");
                } else if (TextUtils.isEmpty(customerSource)) {
                    showToast("请选择客户来源！");
                } else if (TextUtils.isEmpty(location)) {
                    showToast("请选择所在地！");
                } else if (TextUtils.isEmpty(address)) {
                    showToast("请输入地址！");
                } else {
                    // The constructor takes its values by position, so this argument order must
                    // match its parameter order.
                    SubmitSaveCustomerDetailBeana submitSaveBean = new SubmitSaveCustomerDetailBeana(
                            customerId, userId, storeId,
                            customerName, customerPhone, customerTypeP, customerSource,
                            contactName, contactSex, contactBirthday,
                            contactPhone, contactFax, contactEmail, contactQq, contactWx,
                            location, locationCode, address,
                            floor, otherThing);

                    String saveJson = new GsonUtils().obj2Json(submitSaveBean);
                    // Code 303 routes the save reply to the 303 branches of the callbacks.
                    submitData(UrlConfig.getCustomerSaveUrl(), 303, saveJson, "正在保存...");
                }


            }
        });

    }

    @Override
    protected void failStringBack(Call call, Exception e, int requestCode) {
        // On network failure both requests dismiss the loading dialog and show a failure toast;
        // any other request code is ignored.
        switch (requestCode) {
            case 302:
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                showToast("获取失败！");
                Log.i("jdoe", "[CustomerDetailActivity][failStringBack]==> Error 302 : " + e.toString());
                break;
            case 303:
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                showToast("保存失败！");
                Log.i("jdoe", "[CustomerDetailActivity][failStringBack]==> Error 303 : " + e.toString());
                break;
        }
    }

    @Override
    protected void successStringBack(String response, int requestCode) {
        // Both branches dismiss the loading dialog first, whatever the reply holds.
        switch (requestCode) {
            case 302:
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Log.i("jdoe", "[CustomerListActivity][successStringBack]==> response 302: " + response);
                if (response != null) {
                    // The 302 reply body is decrypted with Encrypt3DesUtils and parsed into the
                    // generic wrapper holding the detail. A null response skips all of this, so
                    // the form stays empty and no toast is shown.
                    String data = Encrypt3DesUtils.decrypt(response);
                    Log.i("jdoe", "[CustomerListActivity][successStringBack]==> data 302: " + data);
                    ServiceReturnBaseBean<ReturnCustomerDetailTotalBean> returnBaseBean = new Gson().fromJson(data, new TypeToken<ServiceReturnBaseBean<ReturnCustomerDetailTotalBean>>() {
                    }.getType());
                    if (returnBaseBean != null) {
                        // The field is assigned before refreshView runs, because refreshView reads
                        // the field to work out the picker positions.
                        if (ReturnResultUtils.isSuccess(returnBaseBean.getCode())) {
                            //成功
                            ReturnCustomerDetailTotalBean detailTotalBean = returnBaseBean.getData();
                            if (detailTotalBean != null) {
                                currentCustomerDetail = detailTotalBean.getCustomer();
                                refreshView(currentCustomerDetail);
                            }
                        } else {
                            // On a non-success code the server's own message is shown and the form
                            // is left as it was.
                            showToast(returnBaseBean.getMessage());
                        }
                    } else {
                        showToast("加载失败！");
                    }


                }
                break;
            case 303:
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // The save reply is parsed through ReturnResultUtils with the raw wrapper type,
                // since only its code and message are used.
                Type saveCustomerType = new TypeToken<ServiceReturnBaseBean>() {
                }.getType();
                ServiceReturnBaseBean serviceReturnBaseBean = new ReturnResultUtils<>().dealReturnData(saveCustomerType, response);
                if (serviceReturnBaseBean != null) {
                    if (ReturnResultUtils.isSuccess(serviceReturnBaseBean.getCode())) {
                        //成功
                        showToast(serviceReturnBaseBean.getMessage());

                        // Reports result 1 to the launching activity and closes this screen; the
                        // keyboard is hidden so it does not stay open after the screen closes.
                        setResult(1);
                        finish();
                        CommonUtils.hideInputWindow(mContext);
                    } else {
                        showToast(serviceReturnBaseBean.getMessage());
                    }
                } else {
                    showToast("保存失败！");
                }
                break;

        }
    }

    /**
     * 判断是否可以点击
     *
     * @return true可点 false不可点
     */
    private boolean isCanClick() {
        // Accepts a click only if more than 300 ms have passed since the last accepted one;
        // rejected clicks do not move lastClickTime. With an accepted click at t=1000, a tap at
        // 1200 is rejected, one at 1300 is also rejected (exactly 300 ms), and one at 1301 is
        // accepted and becomes the new reference.
        long currentClick = System.currentTimeMillis();

        if ((currentClick - lastClickTime) > 300) {
            lastClickTime = currentClick;
            return true;
        }
        return false;
    }
}
