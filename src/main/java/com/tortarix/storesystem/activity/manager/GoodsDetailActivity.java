/*
 * Shows one commodity's detail and lets the user edit its gift flag, guide price level, retail
 * price and on/off state, then save them. initData reads the store id and user number from stored
 * data and the commodity id from the launching Intent's "goods" extra, then requests the detail
 * with id 202. The 202 reply fills currentGoods and, through initViewData, seeds mCurrentPrice,
 * isGiftStr, guidePriceLevel and currentState, which the pickers, switch and text watcher may then
 * overwrite. Save sends these fields with id 203, and a successful reply sets result code 1 and
 * closes the page.
 */
package com.tortarix.storesystem.activity.manager;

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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.suke.widget.SwitchButton;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.activity.utils.ImagePreviewActivity;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.service.ReturnCommodityDetailBean;
import com.tortarix.storesystem.bean.service.ServiceReturnBaseBean;
import com.tortarix.storesystem.bean.service.bean.ReturnGoodsBean;
import com.tortarix.storesystem.bean.service.bean.ReturnGoodsDetailBean;
import com.tortarix.storesystem.bean.service.bean.ReturnStoreBean;
import com.tortarix.storesystem.bean.service.bean.ReturnUserBean;
import com.tortarix.storesystem.bean.submit.SubmitGetGoodsDetailBean;
import com.tortarix.storesystem.bean.submit.SubmitSaveGoodsDataBean;
import com.tortarix.storesystem.constant.ListDataConfig;
import com.tortarix.storesystem.constant.UrlConfig;
import com.tortarix.storesystem.utils.CommonUtils;
import com.tortarix.storesystem.utils.ReturnResultUtils;
import com.tortarix.storesystem.utils.lib.GsonUtils;
import com.tortarix.storesystem.utils.lib.SharedPreferenceUtils;
import com.tortarix.storesystem.utils.viewutil.PickerViewUtils;
import com.tortarix.storesystem.view.menu.MenuTextShow;

import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * [商品详情页面]
 * 功能：显示商品的详细信息，可设置是否赠礼、零售价、指导价、状态
 */
public class GoodsDetailActivity extends BaseActivity {

    @BindView(R.id.mts_goods_detail_sale_retail_price)
    MenuTextShow mtsRetailPrice;
    @BindView(R.id.tv_const_top_bar_title)
    TextView tvConstTopBarTitle;
    @BindView(R.id.vs_const_top_bar_back)
    ViewStub vsConstTopBarBack;
    @BindView(R.id.vs_const_top_bar_sure)
    ViewStub vsConstTopBarSure;
    @BindView(R.id.img_goods_detail_pic)
    ImageView imgPic;
    @BindView(R.id.tv_goods_detail_name)
    TextView tvName;
    @BindView(R.id.tv_goods_detail_code_unique)
    TextView tvCodeUnique;
    @BindView(R.id.mts_goods_detail_base_type)
    MenuTextShow mtsBaseType;
    @BindView(R.id.mts_goods_detail_base_spec)
    MenuTextShow mtsBaseSpec;
    @BindView(R.id.mts_goods_detail_base_code)
    MenuTextShow mtsBaseCode;
    @BindView(R.id.mts_goods_detail_base_unit)
    MenuTextShow mtsBaseUnit;
    @BindView(R.id.mts_goods_detail_base_gift)
    MenuTextShow mtsBaseGift;
    @BindView(R.id.mts_goods_detail_base_weight)
    MenuTextShow mtsBaseWeight;
    @BindView(R.id.sb_goods_detail_state)
    SwitchButton sbState;
    @BindView(R.id.tv_goods_detail_goods_explain)
    TextView tvGoodsExplain;
    @BindView(R.id.tv_goods_detail_sale_point)
    TextView tvSalePoint;
    @BindView(R.id.mts_goods_detail_sale_guide_price)
    MenuTextShow mtsGuidePrice;


    /**
     * Save button in the top bar; assigned only after the confirm stub is inflated in
     * setContentView.
     */
    private TextView tvTopRight;
    private long lastClickTime = 0L;
    /**
     * Status sent on save: "1" while the switch is on, "0" while off. When the detail loads it is
     * replaced by the server's status string as given.
     */
    private String currentState = "0";
    /**
     * Stays empty if no current store is stored.
     */
    private String storeId = "";
    /**
     * Commodity id from the Intent, used only for the detail request; saving takes the id from
     * currentGoods instead.
     */
    private String goodsId = "";
    /**
     * Holds the user number rather than the user id, and stays empty when no login user is stored.
     */
    private String userId = "";
    /**
     * Index into LIST_GOODS_GUIDE_PRICE, kept as a string. For example, choosing the third entry
     * stores "2". Taken from the loaded detail, then from the picker below.
     */
    private String guidePriceLevel = "0";
    /**
     * Gift flag kept as the displayed text from LIST_IS_OR_NOT, not as an index. Taken from the
     * loaded detail, then from the picker below.
     */
    private String isGiftStr = "否";


    /**
     * Null until a successful 202 reply delivers a detail; the save button does nothing while it
     * is null.
     */
    private ReturnGoodsDetailBean currentGoods;

    /**
     * Retail price to submit. It is set from the server price when the detail loads, then replaced
     * by whatever is typed.
     */
    private String mCurrentPrice = "";

    /**
     * Image URL of the loaded commodity, passed to the preview page; it is still empty if the
     * preview opens before the detail loads.
     */
    private String mCurrentGoodsImg = "";

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        setTopBarTitle(tvConstTopBarTitle, "商品详情", true, vsConstTopBarBack);
        // The save button exists only after this inflate, so tvTopRight must be looked up
        // afterwards.
        vsConstTopBarSure.inflate();
        tvTopRight = (TextView) findViewById(R.id.tv_topbar_btn_right);
        tvTopRight.setText("保存");
    }

    @Override
    protected void initData() {
        ReturnStoreBean bean = SharedPreferenceUtils.getCurrentStore();
        ReturnUserBean user = SharedPreferenceUtils.getLoginUser();
        if (bean != null) {
            storeId = bean.getId();
        }
        if (user != null) {
            userId = user.getUserNumbe();
        }

        //获取传进来的数据，包含商品信息
        Intent intent = getIntent();
        if (intent != null) {
            Bundle data = intent.getExtras();
            if (data != null) {
                // The extra is read untyped and cast, so it must be a ReturnGoodsBean stored under
                // "goods". If the intent, the extras or the goods entry is missing, goodsId stays
                // empty and the request below is still sent.
                ReturnGoodsBean goods = (ReturnGoodsBean) data.get("goods");
                if (goods != null) {
                    goodsId = goods.getCommodityId();
                }
            }
        }

        //获取商品详情
        SubmitGetGoodsDetailBean submitGetGoodsDetailBean = new SubmitGetGoodsDetailBean(
                storeId, goodsId
        );
        String jsonValue = new GsonUtils<>().obj2Json(submitGetGoodsDetailBean);

        // 202 is the id that the callbacks match to route this reply into initViewData.
        submitData(UrlConfig.getGoodsDetailUrl(), 202, jsonValue, "正在加载...");
    }

    @Override
    protected void initView() {

        //设置价格为只能输入数字
        mtsRetailPrice.setEditInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        //设置图片点击
        imgPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview receives the current image URL and the default image resource. Like
                // the pickers, it is gated by the shared 300 ms check.
                if (isCanClick()) {
                    Bundle data = new Bundle();
                    data.putString("imgUrl", mCurrentGoodsImg);
                    data.putInt("res", R.drawable.img_default);
                    startActivityWithData(ImagePreviewActivity.class, data);
                }
            }
        });

        // The status string that is saved changes only through this switch after the detail has
        // loaded.
        sbState.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    //是
                    currentState = "1";
                } else {
                    //否
                    currentState = "0";
                }
            }
        });

        mtsBaseGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanClick()) {
                    CommonUtils.hideInputWindow(GoodsDetailActivity.this);
                    OptionsPickerView pv = PickerViewUtils.getOneOptionsPickerView(
                            GoodsDetailActivity.this,
                            new OptionsPickerView.OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    // options1 is the picked row. The text at that row, not its
                                    // index, is both shown and saved.
                                    isGiftStr = ListDataConfig.LIST_IS_OR_NOT.get(options1);
                                    mtsBaseGift.setShowContent(isGiftStr);
                                }
                            },
                            "是否赠礼",
                            ListDataConfig.LIST_IS_OR_NOT
                    );
                    pv.show();
                }
            }
        });

        mtsGuidePrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanClick()) {

                    CommonUtils.hideInputWindow(GoodsDetailActivity.this);

                    OptionsPickerView pv = PickerViewUtils.getOneOptionsPickerView(
                            GoodsDetailActivity.this,
                            new OptionsPickerView.OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {

                                    String guidePrice = ListDataConfig.LIST_GOODS_GUIDE_PRICE.get(options1);
                                    // Unlike the gift picker, this one keeps the index rather than
                                    // the text, which matches how initViewData reads the server
                                    // guide price.
                                    guidePriceLevel = options1 + "";
                                    mtsGuidePrice.setShowContent(guidePrice);
                                }
                            }, "选择指导价",
                            ListDataConfig.LIST_GOODS_GUIDE_PRICE
                    );
                    pv.show();
                }
            }
        });

        // Every edit overwrites mCurrentPrice, so the latest typed text takes precedence over the
        // price loaded from the server.
        mtsRetailPrice.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field stores "", so saving an emptied field raises the "请输入零售价"
                // prompt.
                if (TextUtils.isEmpty(s.toString())) {
                    mCurrentPrice = "";
                } else {
                    mCurrentPrice = s.toString();
                }
            }
        });

        tvTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on save before the detail has loaded are ignored. This button is not gated
                // by isCanClick.
                if (currentGoods != null) {

                    String price = mCurrentPrice;

                    // This is empty when the field was cleared, or when nothing has been typed and
                    // the server price was null or empty.
                    if (TextUtils.isEmpty(price)) {
                        showToast("请输入零售价！");
                    } else {
                        // Uses the loaded commodity's id, not goodsId. It sends the latest level,
                        // price, state and gift text.
                        SubmitSaveGoodsDataBean bean = new SubmitSaveGoodsDataBean(
                                userId, storeId,
                                currentGoods.getCommodityId(),
                                guidePriceLevel,
                                price,
                                currentState,
                                isGiftStr
                        );

                        String jsonValue = new GsonUtils<>().obj2Json(bean);

                        // 203 routes the reply to the save branch of both callbacks.
                        submitData(UrlConfig.getGoodsSaveDataUrl(), 203, jsonValue, "正在保存...");
                    }
                }
            }
        });
    }

    /**
     * Copies the loaded detail into the views and into the fields that saving reads, so saving
     * without any edits sends back the server's own values.
     */
    private void initViewData(ReturnGoodsDetailBean bean) {

        mCurrentGoodsImg = bean.getCommodityImage();


        Glide.with(GoodsDetailActivity.this)
                .load(mCurrentGoodsImg)
                .into(imgPic);

        // The price is shown only as a hint, not as text, so an untouched field still saves this
        // server value.
        mCurrentPrice = bean.getRetailPrice();

        //名称
        tvName.setText(bean.getCommodityName());
        tvCodeUnique.setText(bean.getCommoditySAP());
        mtsBaseType.setShowContent(bean.getCommodityClassify());
        mtsBaseSpec.setShowContent(bean.getSpecification());
        //各种编码和码
        mtsBaseCode.setShowContent(bean.getBarCode());
        mtsBaseUnit.setShowContent(bean.getUnit());
        //是否赠礼
        mtsBaseGift.setShowContent(bean.getIdComplimentary());
        isGiftStr = bean.getIdComplimentary();

        mtsBaseWeight.setShowContent(bean.getWeight());
        mtsRetailPrice.setShowEditHint(mCurrentPrice);

        // The status is taken as is. If it is neither "0" nor "1", the switch below is left
        // unchanged, yet that raw status is still saved unless the switch is toggled.
        currentState = bean.getStatus();

        // The guide price arrives as an index into LIST_GOODS_GUIDE_PRICE. Example: "2" shows
        // entry 2 and sets guidePriceLevel to "2". An index at or beyond the list size leaves both
        // the display and the default "0" unchanged.
        if (!TextUtils.isEmpty(bean.getGuidePrice())) {
            int guidePrice = Integer.parseInt(bean.getGuidePrice());
            if (guidePrice < ListDataConfig.LIST_GOODS_GUIDE_PRICE.size()) {
                mtsGuidePrice.setShowContent(ListDataConfig.LIST_GOODS_GUIDE_PRICE.get(guidePrice));
                guidePriceLevel = guidePrice + "";
            }
        }

        if (TextUtils.equals(bean.getStatus(), "0")) {
            sbState.setChecked(false);
        } else if (TextUtils.equals(bean.getStatus(), "1")) {
            sbState.setChecked(true);
        }

        tvGoodsExplain.setText(bean.getCommodityExplain());
        tvSalePoint.setText(bean.getSellingPoints());
    }


    @Override
    protected void failStringBack(Call call, Exception ex, int id) {
        // For each request, a failure dismisses the loading dialog, shows a message and logs the
        // exception; ids other than 202 and 203 are ignored.
        switch (id) {
            case 202:
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                showToast("获取失败！");
                Log.i("zkd", "[GoodsDetailActivity][failStringBack]==> Error 202 : " + ex.toString());
                break;
            case 203:
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                showToast("保存失败！");
                Log.i("zkd", "[GoodsDetailActivity][failStringBack]==> Error 203 : " + ex.toString());
                break;
        }
    }

    @Override
    protected void successStringBack(String response, int id) {
        switch (id) {
            case 202:
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Log.i("zkd", "[GoodsDetailActivity][successStringBack]==> response : " + response);
                // With a null response, nothing is parsed and no message is shown; only the dialog
                // is dismissed.
                if (response != null) {

                    Type type = new TypeToken<ServiceReturnBaseBean<ReturnCommodityDetailBean>>() {
                    }.getType();
                    // Parsing with the full generic type lets getData return a
                    // ReturnCommodityDetailBean; a null result means the reply could not be used.
                    ServiceReturnBaseBean returnDataBean = new ReturnResultUtils<ServiceReturnBaseBean<ReturnCommodityDetailBean>>().dealReturnData(type, response);

                    if (returnDataBean != null) {
                        if (ReturnResultUtils.isSuccess(returnDataBean.getCode())) {
                            ReturnCommodityDetailBean detailBean = (ReturnCommodityDetailBean) returnDataBean.getData();
                            // A successful reply without data leaves currentGoods null, so saving
                            // stays disabled.
                            if (detailBean != null) {
                                currentGoods = detailBean.getCommodity();
                                initViewData(currentGoods);
                            }
                        } else {
                            //失败
                            showToast(returnDataBean.getMessage());
                        }
                    } else {
                        showToast("加载失败！");
                    }
                }
                break;
            case 203:
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Type type = new TypeToken<ServiceReturnBaseBean>() {
                }.getType();
                ServiceReturnBaseBean returnDataBean = new ReturnResultUtils<ServiceReturnBaseBean>().dealReturnData(type, response);

                if (returnDataBean != null) {
                    if (ReturnResultUtils.isSuccess(returnDataBean.getCode())) {
                        showToast(returnDataBean.getMessage());
                        // Returns result code 1 to the launching activity before this page closes.
                        setResult(1);
                        finish();
                        CommonUtils.hideInputWindow(mContext);
                    } else {
                        //失败
                        showToast(returnDataBean.getMessage());
                    }
                } else {
                    showToast("保存失败！");
                }
                break;
        }
    }

    /**
     * This 300 ms gate is shared by the image, gift and guide price clicks, so tapping one and
     * then another within 300 ms drops the second. Example: accepted at 5000, a click at 5200
     * gives 200 and is rejected, while a click at 5301 gives 301 and is accepted.
     */
    private boolean isCanClick() {
        boolean result = false;
        long time = System.currentTimeMillis();
        //间隔300ms
        long limit = 300;
        long interval = time - lastClickTime;
        if (interval > limit) {
            result = true;
            lastClickTime = time;
        }
        return result;
    }
}
