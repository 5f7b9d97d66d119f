/*
 * Shows a chosen goods item for quantity, price and per-unit SN-code entry, with the gift row and
 * list hidden and no gift list in the returned selection. The "goods" extra is read in initData,
 * which also creates the SN adapter over mSNCodeList; initView then fills the header and wires the
 * watchers and the confirm button. Only barcode-scan results are handled on return, and each one
 * fills one SN slot by position. Confirm checks quantity, price and SN codes before finishing with
 * result code 1 and an ActivitySelectGoodsBean under "select".
 */
package com.tortarix.storesystem.activity.select;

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

public class SelectedRefundGoodsDetailActivity extends BaseActivity {
    @BindView(R.id.vs_const_top_bar_back)
    ViewStub vsConstTopBarBack;
    @BindView(R.id.tv_const_top_bar_title)
    TextView tvConstTopBarTitle;
    @BindView(R.id.vs_const_top_bar_sure)
    ViewStub vsConstTopBarSure;
    @BindView(R.id.img_select_goods_detail_pic)
    ImageView imgPic;
    @BindView(R.id.tv_select_goods_detail_name)
    TextView tvName;
    @BindView(R.id.mts_select_goods_detail_type)
    MenuTextShow mtsType;
    @BindView(R.id.cb_select_goods_detail_is_sn_code)
    CheckBox cbSnCode;
    @BindView(R.id.ll_select_goods_detail_add_gift)
    LinearLayout llAddGift;
    @BindView(R.id.nslv_select_goods_detail_gift)
    NoScrollListView nslvGift;
    @BindView(R.id.edt_select_goods_detail_number)
    EditText edtNumber;
    @BindView(R.id.mts_select_goods_detail_price)
    MenuTextShow mtsPrice;
    @BindView(R.id.nslv_select_goods_detail_sn_code)
    NoScrollListView nslvSnCode;

    private ReturnGoodsBean currentGoods;
    private NslvSelectGoodsDetailSNCodeAdapter mSnCodeAdapter;
    /**
     * One SN slot per unit, "" until filled; the adapter shares this list.
     */
    private List<String> mSNCodeList = new ArrayList<>();
    private int mGoodsNumber = 0;

    private LinearLayout llTopSure;

    /**
     * Starts as the retail price of the goods and then tracks the price field after each edit.
     */
    private String mCurrentPrice = "";

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        // Reuses the goods detail layout, which includes gift views that initView hides.
        setContentView(R.layout.activity_selected_goods_detail);
        ButterKnife.bind(this);

        setTopBarTitle(tvConstTopBarTitle, "商品信息", true, vsConstTopBarBack);
        // The stub is inflated before findViewById, since the confirm row exists only after the
        // stub is replaced.
        vsConstTopBarSure.inflate();
        llTopSure = (LinearLayout) findViewById(R.id.ll_topbar_sure);
        ((TextView) findViewById(R.id.tv_topbar_btn_right)).setText("确认");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // A missing extra leaves currentGoods null, and initView then skips filling the
                // header.
                currentGoods = (ReturnGoodsBean) extras.getSerializable("goods");
            }
        }

        mSnCodeAdapter = new NslvSelectGoodsDetailSNCodeAdapter(this, mSNCodeList);

        // Decimal number keyboard; "." alone can still be typed and is read as zero on confirm.
        mtsPrice.setEditInputType(InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @Override
    protected void initView() {
        if (currentGoods != null) {
            Glide.with(this).load(currentGoods.getCommodityImage()).into(imgPic);
            mCurrentPrice = currentGoods.getRetailPrice();
            tvName.setText(currentGoods.getCommodityName());
            mtsType.setShowContent(currentGoods.getCommodityClassify());
            // The retail price is shown only as a hint; confirm uses it unless the user types a
            // different value or clears the field.
            mtsPrice.setShowEditHint(mCurrentPrice);
        }

        // One empty SN slot for the default quantity of one.
        initSnCodeList(1);

        // The gift row and list are hidden, so gifts cannot be added here.
        llAddGift.setVisibility(View.GONE);
        nslvGift.setVisibility(View.GONE);

        Editable etext = edtNumber.getText();
        if (etext != null) {
            Selection.setSelection((Spannable) etext, etext.length());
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
                // Empty text keeps the current slots; any number n resets them to n empty slots,
                // losing entered codes, and 0 leaves none.
                if (!TextUtils.isEmpty(number)) {
                    mGoodsNumber = Integer.parseInt(number);
                    initSnCodeList(mGoodsNumber);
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
                // An emptied field makes this "", which confirm treats as price 0.
                mCurrentPrice = s.toString();
            }
        });

        nslvSnCode.setAdapter(mSnCodeAdapter);

        llTopSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String numberS = edtNumber.getText().toString();
                String priceS = mCurrentPrice;

                int number = 0;
                float price = 0;
                boolean isSnCodeOk = true;
                if (!TextUtils.isEmpty(numberS)) {
                    number = Integer.parseInt(numberS);
                }

                // Only "" and "." are special-cased before parsing; both leave price at 0.
                if (!TextUtils.isEmpty(priceS) && !".".equals(priceS)) {
                    price = Float.parseFloat(priceS);
                }

                // Any blank slot fails the SN check, but that failure is reported only after
                // quantity and price pass.
                for (int i = 0; i < mSNCodeList.size(); i++) {
                    if (TextUtils.isEmpty(mSNCodeList.get(i))) {
                        isSnCodeOk = false;
                    }
                }

                // Example: quantity "1" with price "" gives price 0 and the price toast; quantity
                // "1", price "8" and codes ["X9"] pass and return.
                if (number <= 0) {
                    showToast("商品数量需要大于0！");
                    return;
                }

                if (price <= 0) {
                    showToast("商品价格需要大于0！");
                    return;
                }

                if (!isSnCodeOk) {
                    showToast("请输入SN码！");
                    return;
                }

                // The gift list is passed as null; the price string comes from the float, so "8"
                // becomes "8.0".
                ActivitySelectGoodsBean selectGoodsBean = new ActivitySelectGoodsBean(currentGoods, null, "" + number,
                        "" + price, mSNCodeList);
                Intent selectIntent = new Intent();
                selectIntent.putExtra("select", selectGoodsBean);
                setResult(1, selectIntent);
                finish();
                CommonUtils.hideInputWindow(SelectedRefundGoodsDetailActivity.this);
            }
        });
    }

    /**
     * Rebuilds the list in place, so the adapter, which holds the same list, sees the new size
     * after refresh.
     */
    private void initSnCodeList(int mGoodsNumber) {
        if (mGoodsNumber == 0) {
            mSNCodeList.clear();
        } else {
            mSNCodeList.clear();
            for (int i = 0; i < mGoodsNumber; i++) {
                mSNCodeList.add("");
            }
        }

        mSnCodeAdapter.refresh(mSNCodeList);
    }

    @Override
    protected void successStringBack(String data, int id) {

    }

    @Override
    protected void failStringBack(Call call, Exception e, int id) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only barcode-scan returns are handled; other request codes get nothing beyond the base
        // call.
        if ((IntentIntegrator.REQUEST_CODE)
                == requestCode) {
            if (data != null) {
                IntentResult barCode = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

                // Slot index from the returned intent; -1 when absent, which skips the update.
                int barCodeBackPosition = data.getIntExtra("position", -1);

                if (barCode != null) {
                    // A cancelled scan has null contents and changes nothing; a valid result
                    // replaces that slot's code.
                    if (barCode.getContents() != null && barCodeBackPosition >= 0) {
                        mSNCodeList.set(barCodeBackPosition, barCode.getContents());
                        mSnCodeAdapter.refresh(mSNCodeList);
                    }
                } else {
                    super.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }
}
