/*
 * Screen for editing one goods line of a sale. It reads a goods bean and its list position from
 * the launching intent, shows the product's image, name and classification, and lets the user
 * change quantity and price, add gifts and fill one SN code slot per unit. initData takes the
 * bean's gift and SN lists and builds adapters over them, and initView uses those adapters, so it
 * must run after initData. Gifts come back from SelectGiftActivity and SN codes come back from
 * barcode scans, both through onActivityResult. Confirm checks quantity and price, then returns a
 * new bean with the same position under result code 1.
 */
package com.tortarix.storesystem.activity.sale;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.activity.select.SelectGiftActivity;
import com.tortarix.storesystem.adapter.listview.NslvSelectGoodsDetailGiftAdapter;
import com.tortarix.storesystem.adapter.listview.NslvSelectGoodsDetailSNCodeAdapter;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.local.ActivitySelectGoodsBean;
import com.tortarix.storesystem.bean.local.ActivitySelectGoodsDetailGiftBean;
import com.tortarix.storesystem.bean.service.bean.ReturnGoodsBean;
import com.tortarix.storesystem.view.menu.MenuTextShow;
import com.tortarix.storesystem.view.other.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 销售模块:选择商品详情
 */

public class SaleSelectGoodsDetailActivity extends BaseActivity {

    @BindView(R.id.tv_const_top_bar_title)
    TextView tvConstTopBarTitle;
    @BindView(R.id.vs_const_top_bar_back)
    ViewStub vsConstTopBarBack;
    @BindView(R.id.vs_const_top_bar_sure)
    ViewStub vsConstTopBarSure;
    @BindView(R.id.img_select_goods_detail_pic)
    ImageView imgPic;
    @BindView(R.id.tv_select_goods_detail_name)
    TextView tvName;
    @BindView(R.id.mts_select_goods_detail_type)
    MenuTextShow mtsType;
    @BindView(R.id.ll_select_goods_detail_add_gift)
    LinearLayout llAddGift;
    @BindView(R.id.nslv_select_goods_detail_gift)
    NoScrollListView nslvGift;
    @BindView(R.id.edt_select_goods_detail_number)
    EditText edtNumber;
    @BindView(R.id.mts_select_goods_detail_price)
    MenuTextShow mtsPrice;
    @BindView(R.id.cb_select_goods_detail_is_sn_code)
    CheckBox cbSnCode;
    @BindView(R.id.nslv_select_goods_detail_sn_code)
    NoScrollListView nslvSnCode;
    private LinearLayout llTopSure;

    /**
     * Request code that sends the gift picker's reply to the first branch of onActivityResult.
     */
    private static final int INTENT_TO_SELECT_GIFT = 111;
    /**
     * Index of this goods entry in the caller's list. It is 0 when the extra is absent, and it is
     * sent back so the caller can replace that entry.
     */
    private int mCurrentPosition = 0;

    private ActivitySelectGoodsBean mCurrentGoodsBean;  // 当前商品
    private ReturnGoodsBean currentGoods;

    //赠品
    private NslvSelectGoodsDetailGiftAdapter mGiftAdapter;
    private List<ActivitySelectGoodsDetailGiftBean> mGiftList = new ArrayList<>();

    //SN码
    private NslvSelectGoodsDetailSNCodeAdapter mSnCodeAdapter;
    /**
     * Holds one slot per unit of quantity; an empty string marks a slot that has not been scanned
     * yet.
     */
    private List<String> mSNCodeList = new ArrayList<>();

    private int mGoodsNumber = 0;
    /**
     * Price to submit. It starts as the retail price in initView and falls back to the field's
     * hint whenever the field is emptied.
     */
    private String mCurrentPrice = "";

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_selected_goods_detail);
        ButterKnife.bind(this);
        setTopBarTitle(tvConstTopBarTitle, "商品信息", true, vsConstTopBarBack);
        // The stub must be inflated before ll_topbar_sure and tv_topbar_btn_right are looked up,
        // because those views exist only after inflation.
        vsConstTopBarSure.inflate();

        llTopSure = (LinearLayout) findViewById(R.id.ll_topbar_sure);
        TextView tvSure = (TextView) findViewById(R.id.tv_topbar_btn_right);

        tvSure.setText("确认");
    }

    @Override
    protected void initData() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            Bundle bundle = mIntent.getExtras();
            if (bundle != null) {
                // A missing "goods" extra leaves the bean null, so the null checks below skip
                // filling the lists and detail views.
                mCurrentGoodsBean = (ActivitySelectGoodsBean) bundle.get("goods");
                mCurrentPosition = bundle.getInt("position");
                if (mCurrentGoodsBean != null) {
                    //获取商品Bean
                    currentGoods = mCurrentGoodsBean.getGoodsBean();

                    //赠品列表
                    mGiftList = mCurrentGoodsBean.getGiftCommoditys();

                    //SN码列表
                    mSNCodeList = mCurrentGoodsBean.getSncode();
                }
            }
        }

        // Lets the price field accept decimal input such as 12.5.
        mtsPrice.setEditInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        //赠品
        mGiftAdapter = new NslvSelectGoodsDetailGiftAdapter(this, mGiftList);

        //SN码
        mSnCodeAdapter = new NslvSelectGoodsDetailSNCodeAdapter(this, mSNCodeList);
    }

    @Override
    protected void initView() {
        if (mCurrentGoodsBean != null) {
            mCurrentPrice = mCurrentGoodsBean.getRetailPrice();
            // The quantity text is set before the watcher below is attached, so loading an
            // existing entry does not rebuild its SN list and wipe the codes it already has.
            edtNumber.setText(mCurrentGoodsBean.getNumber());
            mtsPrice.setShowEditHint(mCurrentPrice);
        }
        if (currentGoods != null) {
            Glide.with(this).load(currentGoods.getCommodityImage()).into(imgPic);
            tvName.setText(currentGoods.getCommodityName());
            mtsType.setShowContent(currentGoods.getCommodityClassify());
        }

        // The SN section is checked and shown only when the incoming entry already carries codes.
        if (mSNCodeList.size() > 0) {
            cbSnCode.setChecked(true);
            nslvSnCode.setVisibility(View.VISIBLE);
            mSnCodeAdapter.refresh(mSNCodeList);
        }

        //将光标移动到文字最后
        Editable ea = edtNumber.getText();
        if (ea != null) {
            Selection.setSelection((Spannable) ea, ea.length());
        }

        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String number = s.toString();
                if (!TextUtils.isEmpty(number)) {
                    // Each quantity edit rebuilds the SN list from scratch: typing "3" gives three
                    // empty slots and drops any codes scanned before. Clearing the field leaves
                    // both the quantity and the list as they were.
                    mGoodsNumber = Integer.parseInt(number);
                    initSnCodeList(mGoodsNumber); // 初始化SN码列表
                }
            }
        });

        mtsPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mCurrentPrice = s.toString();
                if (TextUtils.isEmpty(s.toString())) {
                    // An emptied price field means the hint price is used, which initView set to
                    // the retail price.
                    mCurrentPrice = mtsPrice.getEditHintText();
                }
            }
        });

        nslvGift.setAdapter(mGiftAdapter);

        nslvSnCode.setAdapter(mSnCodeAdapter);

        llTopSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty number or price, or a lone "." price, counts as 0 and is rejected by the
                // checks below.
                String strNumber = edtNumber.getText().toString();
                String strPrice = mCurrentPrice;
                int number = 0;
                float price = 0;
                if (!TextUtils.isEmpty(strNumber)) {
                    number = Integer.parseInt(strNumber);
                }
                if (!TextUtils.isEmpty(strPrice) && !".".equals(strPrice)) {
                    price = Float.parseFloat(strPrice);
                }
                if (number <= 0) {
                    showToast("商品数量需要大于0！");
                } else if (price <= 0) {
                    showToast("商品价格需要大于0！");
                } else {
                    ActivitySelectGoodsBean mSelectBean = new ActivitySelectGoodsBean(currentGoods, mGiftList,
                            number + "", price + "", mSNCodeList);
                    Intent mIntent = new Intent();
                    mIntent.putExtra("select", mSelectBean);
                    mIntent.putExtra("position", mCurrentPosition);
                    // The result code is 1 rather than RESULT_OK, so the caller must test for 1
                    // before reading "select" and "position".
                    setResult(1, mIntent);
                    finish();
                }
            }
        });
    }

    /**
     * 初始化SN码列表，根据商品数量
     *
     * @param number 商品数量
     */

    private void initSnCodeList(int number) {
        // Both branches clear the list. For 0 it stays empty; otherwise it gets that many empty
        // strings at indexes 0 to number-1. The list is refilled in place rather than replaced,
        // then the adapter is refreshed with it.
        if (number == 0) {
            mSNCodeList.clear();
        } else {
            mSNCodeList.clear();
            for (int i = 0; i < number; i++) {
                mSNCodeList.add(i, "");
            }
        }

        mSnCodeAdapter.refresh(mSNCodeList);
    }

    @Override
    protected void successStringBack(String result, int id) {

    }

    @Override
    protected void failStringBack(Call call, Exception e, int id) {

    }

    @OnClick({R.id.ll_select_goods_detail_add_gift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_goods_detail_add_gift:
                // Opens the gift picker; its reply is handled under INTENT_TO_SELECT_GIFT in
                // onActivityResult.
                startActivityForResult(SelectGiftActivity.class, INTENT_TO_SELECT_GIFT);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case INTENT_TO_SELECT_GIFT:
                if (resultCode == 1) {
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            ReturnGoodsBean gift = (ReturnGoodsBean) bundle.get("gift");
                            if (gift != null) {
                                // Each returned gift is appended, wrapped with the value 1, so
                                // picking the same gift twice adds two entries.
                                ActivitySelectGoodsDetailGiftBean mGift = new ActivitySelectGoodsDetailGiftBean(gift, 1);
                                mGiftList.add(mGift);
                                mGiftAdapter.refresh(mGiftList);
                            }
                        }
                    }
                }
                break;
            case IntentIntegrator.REQUEST_CODE:
                if (data != null) {
                    IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                    // The slot index travels in the scan result's extras; -1 means it is absent.
                    int position = data.getIntExtra("position", -1);
                    if (result != null) {
                        // A cancelled scan (null contents) or a missing index leaves the SN list
                        // untouched. Otherwise the scanned text fills that slot, which must lie
                        // inside the list built by initSnCodeList.
                        if (result.getContents() == null || position < 0) {
                        } else {
                            mSNCodeList.set(position, result.getContents());
                            mSnCodeAdapter.refresh(mSNCodeList);
                        }
                    } else {
                        super.onActivityResult(requestCode, resultCode, data);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGiftAdapter != null) {
            mGiftAdapter = null;
        }
        if (mSnCodeAdapter != null) {
            mSnCodeAdapter = null;
        }
        // The gift and SN lists are emptied before their references are dropped, so any other
        // holder of the same list objects also sees them empty.
        if (mGiftList != null) {
            mGiftList.clear();
            mGiftList = null;
        }
        if (mSNCodeList != null) {
            mSNCodeList.clear();
            mSNCodeList = null;
        }
        if (mCurrentGoodsBean != null) {
            mCurrentGoodsBean = null;
        }
        if (currentGoods != null) {
            currentGoods = null;
        }
    }
}
