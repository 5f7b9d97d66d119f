/*
 * Shows one goods item picked for an exchange and lets the user set its quantity and, optionally,
 * one old and one new SN code per unit, then returns the edited item to the caller. initData reads
 * the "goods" and "position" extras and builds two adapters over the old and new code lists.
 * initView fills the views and wires the listeners, so it relies on the adapters from initData and
 * on llTopSure found in setContentView. The quantity field and the checkbox both rebuild the code
 * lists through initSnCodeList, and scan results arrive in onActivityResult, where each fills a
 * single slot. Confirm wraps the quantity, price and both lists in a new bean and finishes with
 * result code 1.
 */
package com.tortarix.storesystem.activity.service;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.tortarix.storesystem.adapter.listview.NslvSelectExchangeGoodsDetailSNCodeAdapter;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.local.ActivitySelectExchangeGoodsBean;
import com.tortarix.storesystem.bean.service.bean.ReturnGoodsBean;
import com.tortarix.storesystem.view.menu.MenuTextShow;
import com.tortarix.storesystem.view.other.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 列表：选中的商品详情
 */
public class ExchangeSelectedGoodsDetailActivity extends BaseActivity {

    @BindView(R.id.tv_const_top_bar_title)
    TextView tvConstTopBarTitle;
    @BindView(R.id.vs_const_top_bar_back)
    ViewStub vsConstTopBarBack;
    @BindView(R.id.img_exchange_select_goods_detail_pic)
    ImageView imgPic;
    @BindView(R.id.tv_exchange_select_goods_detail_name)
    TextView tvName;
    @BindView(R.id.mts_exchange_select_goods_detail_type)
    MenuTextShow mtsType;
    @BindView(R.id.edt_exchange_select_goods_detail_number)
    EditText edtNumber;
    @BindView(R.id.mts_exchange_select_goods_detail_price)
    MenuTextShow mtsPrice;
    @BindView(R.id.cb_exchange_select_goods_detail_is_sn_code)
    CheckBox cbIsSnCode;
    @BindView(R.id.nslv_exchange_select_goods_detail_sn_code_old)
    NoScrollListView nslvSnCodeOld;
    @BindView(R.id.nslv_exchange_select_goods_detail_sn_code_new)
    NoScrollListView nslvSnCodeNew;
    @BindView(R.id.ll_exchange_select_goods_sn_code)
    LinearLayout llSnCode;
    @BindView(R.id.vs_const_top_bar_sure)
    ViewStub vsConstTopBarSure;

    /**
     * The row index passed in by the caller, sent back unchanged with the result so the caller can
     * tell which row was edited.
     */
    private int currentPosition = 0;
    /**
     * When a goods bean arrives, initData swaps in that bean's own lists, so edits here also
     * change the incoming bean. Each list object is shared with its adapter.
     */
    private List<String> mSNCodeListOld = new ArrayList<>();
    private List<String> mSNCodeListNew = new ArrayList<>();
    private NslvSelectExchangeGoodsDetailSNCodeAdapter mSnCodeAdapterOld;
    private NslvSelectExchangeGoodsDetailSNCodeAdapter mSnCodeAdapterNew;
    private int mGoodsNumber = 0;
    private ActivitySelectExchangeGoodsBean mCurrentGoods;
    /**
     * The item taken out of mCurrentGoods. It supplies the picture, name, type and price shown
     * here and the price written into the result bean.
     */
    private ReturnGoodsBean currentGoods;
    private LinearLayout llTopSure;

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_selected_exchange_goods_detail);
        ButterKnife.bind(this);
        setTopBarTitle(tvConstTopBarTitle, "商品信息", true, vsConstTopBarBack);
        // The confirm button sits inside the stub's layout, so the stub must be inflated before
        // the findViewById calls below can find it.
        vsConstTopBarSure.inflate();
        llTopSure = (LinearLayout) findViewById(R.id.ll_topbar_sure);
        TextView tvConfirm = (TextView) findViewById(R.id.tv_topbar_btn_right);
        tvConfirm.setText("确认");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                mCurrentGoods = (ActivitySelectExchangeGoodsBean) extras.getSerializable("goods");
                currentPosition = extras.getInt("position");

                if (mCurrentGoods != null) {
                    currentGoods = mCurrentGoods.getGoodsBean();
                    mSNCodeListOld = mCurrentGoods.getSnCodeOld();
                    mSNCodeListNew = mCurrentGoods.getSnCodeNew();
                }
            }
        }
        // Type 1 marks the old-code list and type 2 the new one. These are the same values that
        // the "type" extra selects in onActivityResult.
        mSnCodeAdapterOld = new NslvSelectExchangeGoodsDetailSNCodeAdapter(this, mSNCodeListOld, 1);
        mSnCodeAdapterNew = new NslvSelectExchangeGoodsDetailSNCodeAdapter(this, mSNCodeListNew, 2);

    }

    @Override
    protected void initView() {
        if (mCurrentGoods != null) {
            // The quantity is set before the TextWatcher is added further down, so this initial
            // text does not trigger initSnCodeList and the restored SN codes survive.
            edtNumber.setText(mCurrentGoods.getNumber());
            List<String> mOldSNCodeList = mCurrentGoods.getSnCodeOld();
            List<String> mNewSNCodeList = mCurrentGoods.getSnCodeNew();
            // The box is ticked when either list already holds entries. Its listener is attached
            // later, so this call does not rebuild the lists.
            if (mOldSNCodeList.size() > 0 || mNewSNCodeList.size() > 0) {
                cbIsSnCode.setChecked(true);
                llSnCode.setVisibility(View.VISIBLE);
            }
        }

        if (currentGoods != null) {
            Glide.with(this)
                    .load(currentGoods.getCommodityImage())
                    .into(imgPic);
            tvName.setText(currentGoods.getCommodityName());
            mtsType.setShowContent(currentGoods.getCommodityClassify());
            mtsPrice.setShowContent(currentGoods.getRetailPrice());
        }

        //editText光标移到最后
        CharSequence text = edtNumber.getText();
        if (text != null) {
            // An EditText's text is an Editable, which is Spannable, so the cast holds and the
            // cursor can be placed after the last character.
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }

        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String trim = editable.toString();
                // Empty text leaves the lists as they are. Integer.parseInt throws on text that is
                // not a valid int. Any change rebuilds the slots, for example typing "3" gives
                // three empty entries in each list and drops every scanned code, whether or not
                // the box is ticked.
                if (!TextUtils.isEmpty(trim)) {
                    mGoodsNumber = Integer.parseInt(trim);
                    initSnCodeList(mGoodsNumber);
                }
            }
        });

        cbIsSnCode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llSnCode.setVisibility(View.VISIBLE);
                    String number = edtNumber.getText().toString();
                    // With an empty quantity field this becomes 0, which leaves both lists empty.
                    int num = TextUtils.isEmpty(number) ? 0 : Integer.parseInt(number);
                    initSnCodeList(num);
                } else {
                    llSnCode.setVisibility(View.GONE);
                    // Unticking empties both lists, so the confirmed item carries no SN codes.
                    initSnCodeList(0);
                }
            }
        });

        nslvSnCodeOld.setAdapter(mSnCodeAdapterOld);
        nslvSnCodeNew.setAdapter(mSnCodeAdapterNew);

        llTopSure.setOnClickListener(new View.OnClickListener() {
            ActivitySelectExchangeGoodsBean bean;

            @Override
            public void onClick(View v) {
                String numStr = edtNumber.getText().toString();
                int number = 0;
                // An empty field stays 0 and is rejected by the check below, the same way as an
                // explicit 0 or a negative value.
                if (!TextUtils.isEmpty(numStr)) {
                    number = Integer.parseInt(numStr);
                }
                if (number <= 0) {
                    showToast("商品数量需要大于0！");
                    return;

                } else {
                    // The quantity is stored as a string, for example 5 becomes "5". The two lists
                    // go in as the same objects this screen edits.
                    bean = new ActivitySelectExchangeGoodsBean(currentGoods, number + "", currentGoods.getRetailPrice(), mSNCodeListOld, mSNCodeListNew);
                }

                Intent intent = new Intent();
                intent.putExtra("select", bean);
                intent.putExtra("position", currentPosition);
                // The caller receives result code 1 together with the "select" bean and the
                // unchanged row index.
                setResult(1, intent);
                finish();
            }
        });

    }

    @Override
    protected void successStringBack(String result, int id) {
    }

    @Override
    protected void failStringBack(Call call, Exception e, int id) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only scanner results are handled. The returned intent also has to carry "position" and
        // "type". A missing extra defaults to -1, which skips the update.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            if (data != null) {
                final IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                int position = data.getIntExtra("position", -1);
                int type = data.getIntExtra("type", -1);
                if (scanResult != null) {
                    String contents = scanResult.getContents();
                    // Contents are null when the scan gave no result. The position has to be below
                    // the list's current size, or set throws.
                    if (contents != null && position >= 0) {
                        switch (type) {
                            case 1:
                                mSNCodeListOld.set(position, scanResult.getContents());
                                mSnCodeAdapterOld.refresh(mSNCodeListOld);
                                break;
                            case 2:
                                mSNCodeListNew.set(position, scanResult.getContents());
                                mSnCodeAdapterNew.refresh(mSNCodeListNew);
                                break;
                        }
                    }
                } else {
                    super.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * 初始化SN码集合
     */
    private void initSnCodeList(int number) {
        // The lists are cleared in place rather than replaced, so the adapters keep their shared
        // list objects. A number of 0 or less leaves both lists empty.
        mSNCodeListOld.clear();
        mSNCodeListNew.clear();
        if (number > 0) {
            for (int i = 0; i < number; i++) {
                mSNCodeListOld.add("");
                mSNCodeListNew.add("");
            }
        }
        mSnCodeAdapterOld.refresh(mSNCodeListOld);
        mSnCodeAdapterNew.refresh(mSNCodeListNew);
    }

}
