/*
 * Shows one goods item picked for a return and lets the user set its quantity, price and SN codes
 * before handing it back to the calling screen. initData reads the "goods" bean and "position"
 * from the intent extras and builds the SN adapter, and initView fills the views and attaches
 * listeners, so initData has to run first. mSNCodeList is shared by the quantity watcher, the
 * adapter, scan results and the confirm check. Confirming checks quantity, then price, then blank
 * SN codes, and returns a new bean under "select" together with the original position.
 */
package com.tortarix.storesystem.activity.service;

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

import com.bumptech.glide.Glide;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.adapter.listview.NslvSelectGoodsDetailSNCodeAdapter;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.local.ActivitySelectGoodsBean;
import com.tortarix.storesystem.bean.service.bean.ReturnGoodsBean;
import com.tortarix.storesystem.utils.CommonUtils;
import com.tortarix.storesystem.view.menu.MenuTextShow;
import com.tortarix.storesystem.view.other.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 退货，选中后的商品详情
 */

public class RefundSelectedGoodsDetailActivity extends BaseActivity {

    /**
     * These fields are assigned by ButterKnife.bind in setContentView and stay null before it
     * runs.
     */
    @BindView(R.id.tv_const_top_bar_title)
    TextView tvConstTopBarTitle;
    @BindView(R.id.vs_const_top_bar_back)
    ViewStub vsConstTopBarBack;
    @BindView(R.id.vs_const_top_bar_sure)
    ViewStub vsConstTopBarSure;

    @BindView(R.id.img_select_goods_detail_pic)
    ImageView imgPic;   //  商品图片
    @BindView(R.id.tv_select_goods_detail_name)
    TextView tvName;    //  商品名称
    @BindView(R.id.mts_select_goods_detail_type)
    MenuTextShow mtsType;   //  商品分类
    @BindView(R.id.ll_select_goods_detail_add_gift)
    LinearLayout llAddGift; //  添加赠品
    @BindView(R.id.nslv_select_goods_detail_gift)
    NoScrollListView nslvGift;  //  赠品列表
    @BindView(R.id.edt_select_goods_detail_number)
    EditText edtNumber; //  商品数量
    @BindView(R.id.mts_select_goods_detail_price)
    MenuTextShow mtsPrice;  //  商品零售价
    @BindView(R.id.cb_select_goods_detail_is_sn_code)
    CheckBox cbSnCode;  //  是否有sn码
    @BindView(R.id.nslv_select_goods_detail_sn_code)
    NoScrollListView nslvSnCode;    //  sn码列表

    /**
     * This is looked up only after the confirm stub is inflated, and initView attaches the confirm
     * click handler to it.
     */
    private LinearLayout llTopSure; //  确认

    private ActivitySelectGoodsBean mCurrentGoods;  //  当前选中的商品
    /**
     * Unwrapped from mCurrentGoods, it supplies the picture, name and category shown, and it is
     * passed unchanged into the result bean.
     */
    private ReturnGoodsBean currentGoods;
    private NslvSelectGoodsDetailSNCodeAdapter mSnCodeAdapter;  //  sn码列表适配器
    private int currentPosition = 0;    //  当前商品在列表中的位置
    /**
     * Holds one entry per SN row, and the same list is handed to mSnCodeAdapter. An empty string
     * marks a row that is still unfilled, and confirming is blocked while any row is empty.
     */
    private List<String> mSNCodeList = new ArrayList<>();    //  sn码列表
    private int mGoodsNumber = 0;   //  选中的商品数量
    /**
     * The price watcher resets this to the field's hint whenever the field is emptied, so an
     * untouched price field still confirms with the retail price.
     */
    private String mCurrentPrice = "";  //  当前输入的商品价格

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        // Binding has to follow setContentView, because the binding looks views up in the window's
        // decor view.
        setContentView(R.layout.activity_selected_goods_detail);
        ButterKnife.bind(this);

        setTopBarTitle(tvConstTopBarTitle, "商品信息", true, vsConstTopBarBack);

        //  确定
        vsConstTopBarSure.inflate();
        // These ids are looked up only after the stub has been inflated.
        llTopSure = (LinearLayout) findViewById(R.id.ll_topbar_sure);

        TextView tvTopBarRight = (TextView) findViewById(R.id.tv_topbar_btn_right);
        tvTopBarRight.setText("确认");

    }

    @Override
    protected void initData() {
        Intent mIntent = getIntent();
        if (null != mIntent) {
            Bundle mBundle = mIntent.getExtras();
            if (null != mBundle) {
                mCurrentGoods = (ActivitySelectGoodsBean) mBundle.getSerializable("goods");
                // getInt returns 0 when "position" is absent. If "goods" is missing, mSNCodeList
                // keeps its empty default.
                currentPosition = mBundle.getInt("position");
                if (null != mCurrentGoods) {
                    currentGoods = mCurrentGoods.getGoodsBean();
                    mSNCodeList = mCurrentGoods.getSncode();
                }
            }
        }

        // The adapter is created here and receives the current mSNCodeList. initView later sets it
        // on nslvSnCode, so this must run first.
        mSnCodeAdapter = new NslvSelectGoodsDetailSNCodeAdapter(RefundSelectedGoodsDetailActivity.this, mSNCodeList);
        // Digits and a decimal point are allowed, so a lone "." can be typed. The confirm handler
        // treats that as a price of 0.
        mtsPrice.setEditInputType(InputType.TYPE_CLASS_NUMBER| InputType.TYPE_NUMBER_FLAG_DECIMAL);

    }

    @Override
    protected void initView() {

        if (null != mCurrentGoods) {
            // The retail price becomes both the starting price and the hint that the price watcher
            // falls back to.
            mCurrentPrice = mCurrentGoods.getRetailPrice();

            edtNumber.setText(mCurrentGoods.getNumber());
            mtsPrice.setShowEditHint(mCurrentPrice);

            // A bean that already carries SN codes opens with the box ticked and the list shown.
            if (mCurrentGoods.getSncode().size() > 0) {
                cbSnCode.setChecked(true);
                nslvSnCode.setVisibility(View.VISIBLE);
            }
        }

        if (null != currentGoods) {
            Glide.with(this)
                    .load(currentGoods.getCommodityImage())
                    .into(imgPic);

            tvName.setText(currentGoods.getCommodityName());
            mtsType.setShowContent(currentGoods.getCommodityClassify());
        }

        // Gifts are not offered on a return, so both gift views are hidden.
        llAddGift.setVisibility(View.GONE);
        nslvGift.setVisibility(View.GONE);

        CharSequence charSequence = edtNumber.getText();
        if(charSequence != null){
            // Moves the cursor to the end of the prefilled quantity, so typing continues after it.
            Selection.setSelection((Spannable) charSequence, charSequence.length());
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
                String mNumber = s.toString();  //  商品数量
                if (!TextUtils.isEmpty(mNumber)) {
                    // Every non-empty edit rebuilds the SN list as that many blank entries, or none
                    // while the SN box is unticked, and drops any codes entered so far. For
                    // example, typing "3" gives three empty rows. Clearing the field leaves the
                    // list as it is.
                    mGoodsNumber = Integer.parseInt(mNumber);
                    initSnCodeList(cbSnCode.isChecked() ? mGoodsNumber : 0);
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
                    mCurrentPrice = mtsPrice.getEditHintText();
                }
            }
        });

        nslvSnCode.setAdapter(mSnCodeAdapter);

        //  确定
        llTopSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  判断是否填写完成
                String strNumber = edtNumber.getText().toString();
                // mCurrentPrice is read instead of the field, so the fallback to the hint applies
                // here.
                String strPrice = mCurrentPrice;


                int number = 0;
                float price = 0.00f;

                if (!TextUtils.isEmpty(strNumber)) {
                    number = Integer.parseInt(strNumber);
                }

                // An empty price or a lone "." stays at 0 and fails the price check below, instead
                // of being passed to parseFloat.
                if (!TextUtils.isEmpty(strPrice) && !".".equals(strPrice)) {
                    price = Float.parseFloat(strPrice);
                }

                boolean snCodeIsInput = true;
                // Any empty entry, such as a row created by a quantity change, clears the flag. An
                // empty list leaves it true.
                for (int i = 0; i < mSNCodeList.size(); i ++) {
                    if (TextUtils.isEmpty(mSNCodeList.get(i))) {
                        snCodeIsInput = false;
                    }
                }

                // Only the first failing check is reported, in the order quantity, price, SN. For
                // example, quantity 2 with price "0" shows only the price message.
                if (number <= 0) {
                    showToast("商品数量需要大于0！");
                } else {
                    if (price <= 0) {
                        showToast("商品价格需要大于0！");
                    } else {
                        if (!snCodeIsInput) {
                            showToast("请输入SN码！");
                        } else {
                            //  添加完成，返回

                            ActivitySelectGoodsBean goodsBean = new ActivitySelectGoodsBean(currentGoods, null, number + "", price + "", mSNCodeList);
                            // Number and price are stored as strings built from the parsed values,
                            // so a typed price of "12" is stored as "12.0".
                            Intent mIntent = new Intent();
                            mIntent.putExtra("select", goodsBean);  //  传商品值
                            mIntent.putExtra("position", currentPosition);  //  告诉原来界面应该刷新这个位置
                            // The caller must match result code 1, which is not Activity.RESULT_OK
                            // (-1).
                            setResult(1, mIntent);

                            //  隐藏键盘
                            CommonUtils.hideInputWindow(RefundSelectedGoodsDetailActivity.this);
                            finish();
                        }
                    }
                }
            }
        });
    }

    /**
     * 初始化SNList
     * @param number 商品数量
     */
    private void initSnCodeList(int number) {
        // Both branches empty the list in place, so the adapter keeps the same list object. For
        // example, number 2 leaves two empty entries, and 0 leaves none.
        if (0 == number) {   //  未输入
            mSNCodeList.clear();
        } else {
            mSNCodeList.clear();
            for (int i = 0; i < number; i ++) {  //  设置成相关的空信息
                mSNCodeList.add("");
            }
        }

        // The adapter is told to redraw after every rebuild.
        mSnCodeAdapter.refresh(mSNCodeList);
    }

    /**
     * Both request callbacks are empty, so no response is acted on in this screen.
     */
    @Override
    protected void failStringBack(Call call, Exception e, int REQ) {

    }

    @Override
    protected void successStringBack(String response, int REQ) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only scanner results are handled. The returned intent must carry "position", which
        // defaults to -1 when absent.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            if (data != null) {
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

                int tempPosition = data.getIntExtra("position", -1);

                if(result != null) {

                    // A cancelled scan has null contents, and a missing position is -1. Either way
                    // the list is left unchanged; otherwise the scanned text replaces the entry at
                    // that position.
                    if (result.getContents() == null || tempPosition < 0) {

                    } else {
                        mSNCodeList.set(tempPosition, result.getContents());
                        mSnCodeAdapter.refresh(mSNCodeList);
                    }

                } else {
                    super.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }
}
