/*
 * Shows one chosen goods item, lets the user set quantity, price, one SN code per unit and
 * optional gifts, then returns the assembled selection to the caller. The goods arrive as a
 * serialized "goods" extra read in initData, which also builds both adapters over the shared
 * mGiftList and mSNCodeList, so initData must run before initView uses them. Text watchers keep
 * mGoodsNumber, mCurrentPrice and the SN slot list in step with the inputs. Gift picks and barcode
 * scans come back through onActivityResult and edit the same lists. The confirm button checks
 * every input and finishes with result code 1 and an ActivitySelectGoodsBean under "select".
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.adapter.listview.NslvSelectGoodsDetailGiftAdapter;
import com.tortarix.storesystem.adapter.listview.NslvSelectGoodsDetailSNCodeAdapter;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.local.ActivitySelectGoodsBean;
import com.tortarix.storesystem.bean.local.ActivitySelectGoodsDetailGiftBean;
import com.tortarix.storesystem.bean.service.bean.ReturnGoodsBean;
import com.tortarix.storesystem.utils.CommonUtils;
import com.tortarix.storesystem.view.menu.MenuTextShow;
import com.tortarix.storesystem.view.other.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SelectedGoodsDetailActivity extends BaseActivity {

    /**
     * Request code used when opening SelectGiftActivity; onActivityResult matches it to tell gift
     * results apart from barcode-scan results.
     */
    private static final int INTENT_TO_SELECT_GIFT = 111;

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
    @BindView(R.id.cb_select_goods_detail_is_gift)
    CheckBox cbIsGift;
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

    /**
     * Goods being edited; null when the launching intent carried no "goods" extra, in which case
     * initView leaves the header views empty.
     */
    private ReturnGoodsBean currentGoods;
    private NslvSelectGoodsDetailGiftAdapter mGiftAdapter;
    /**
     * Gifts added so far; the gift adapter is built over this same list and is refreshed after
     * each append.
     */
    private List<ActivitySelectGoodsDetailGiftBean> mGiftList = new ArrayList<>();
    private NslvSelectGoodsDetailSNCodeAdapter mSnCodeAdapter;
    /**
     * One entry per unit of quantity, each an SN code or "" while still unfilled; the confirm
     * check rejects any empty entry.
     */
    private List<String> mSNCodeList = new ArrayList<>();
    private int mGoodsNumber = 0;

    private LinearLayout llTopSure;

    /**
     * Price text used on confirm; seeded from the goods' retail price, then replaced by whatever
     * the price field holds after each edit.
     */
    private String mCurrentPrice = "";

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_selected_goods_detail);
        ButterKnife.bind(this);

        // Shows the back stub with the title text; the sure stub is inflated next so its confirm
        // row and label can be found by id.
        setTopBarTitle(tvConstTopBarTitle, "商品信息", true, vsConstTopBarBack);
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
                // Bundle.getSerializable returns null for a missing key, which leaves currentGoods
                // null.
                currentGoods = (ReturnGoodsBean) extras.getSerializable("goods");
            }
        }

        mGiftAdapter = new NslvSelectGoodsDetailGiftAdapter(this, mGiftList);
        mSnCodeAdapter = new NslvSelectGoodsDetailSNCodeAdapter(this, mSNCodeList);

        // Numeric decimal keyboard for price; a lone "." can still be typed, and the confirm
        // handler treats it as zero.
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
            // The retail price appears only as a hint, so if the user never types a price,
            // mCurrentPrice keeps it and confirm still sees a valid price.
            mtsPrice.setShowEditHint(mCurrentPrice);
        }

        Editable etext = edtNumber.getText();
        if (etext != null) {
            // Moves the cursor to the end of any preset quantity text.
            Selection.setSelection((Spannable) etext, etext.length());
        }

        // Starts with one empty SN slot, matching a default quantity of one.
        initSnCodeList(1);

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
                // An empty field (all digits deleted) leaves the slots unchanged; "0" clears them
                // and "3" rebuilds three empty slots.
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
                // Clearing the price field sets this to "", which confirm reads as price 0.
                mCurrentPrice = s.toString();
            }
        });

        nslvGift.setAdapter(mGiftAdapter);

        nslvSnCode.setAdapter(mSnCodeAdapter);

        llTopSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Quantity is read fresh from the field rather than from mGoodsNumber, so an
                // emptied field counts as 0.
                String numberS = edtNumber.getText().toString();
                String priceS = mCurrentPrice;

                int number = 0;
                float price = 0;
                boolean isSnCodeOk = true;
                if (!TextUtils.isEmpty(numberS)) {
                    number = Integer.parseInt(numberS);
                }

                if (!TextUtils.isEmpty(priceS) && !".".equals(priceS)) {
                    price = Float.parseFloat(priceS);
                }

                // Every slot is scanned even after a blank is found; the result is reported only
                // after the quantity and price checks pass.
                for (int i = 0; i < mSNCodeList.size(); i++) {
                    if (TextUtils.isEmpty(mSNCodeList.get(i))) {
                        isSnCodeOk = false;
                    }
                }

                // Checks run in the order quantity, price, SN codes, and stop at the first failure
                // with a toast. Example: quantity "2", price "12.5" and codes ["A1", ""] pass the
                // first two checks and fail on SN.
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

                // Quantity and price go back as strings built from the parsed values, so price
                // "12" becomes "12.0" and "12.50" becomes "12.5".
                ActivitySelectGoodsBean selectGoodsBean = new ActivitySelectGoodsBean(currentGoods, mGiftList, "" + number,
                        "" + price, mSNCodeList);
                Intent selectIntent = new Intent();
                selectIntent.putExtra("select", selectGoodsBean);
                // Result code 1 is the same value this activity checks for when a gift pick comes
                // back.
                setResult(1, selectIntent);
                finish();
                CommonUtils.hideInputWindow(SelectedGoodsDetailActivity.this);
            }
        });
    }

    /**
     * Rebuilds the SN slots from scratch for the given count, so codes already entered or scanned
     * are discarded whenever the quantity changes. A count of zero leaves an empty list, which
     * passes the SN check but fails the quantity check.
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

        // The adapter holds this same list instance, and refresh redraws it at the new size.
        mSnCodeAdapter.refresh(mSNCodeList);
    }

    @Override
    protected void successStringBack(String data, int id) {

    }

    @Override
    protected void failStringBack(Call call, Exception e, int id) {

    }

    /**
     * A click on the add-gift row opens gift picking; its answer arrives in onActivityResult under
     * INTENT_TO_SELECT_GIFT.
     */
    @OnClick({R.id.ll_select_goods_detail_add_gift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_goods_detail_add_gift:
                startActivityForResult(SelectGiftActivity.class, INTENT_TO_SELECT_GIFT);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case INTENT_TO_SELECT_GIFT:
                // Only result code 1 with data counts as a pick, so cancelling adds nothing.
                if (resultCode == 1 && data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        ReturnGoodsBean giftGoods = (ReturnGoodsBean) extras.get("gift");
                        // Each pick appends a new entry with count 1, so picking the same gift
                        // twice gives two entries.
                        ActivitySelectGoodsDetailGiftBean activitySelectGoodsDetailGiftBean = new ActivitySelectGoodsDetailGiftBean(giftGoods, 1);
                        mGiftList.add(activitySelectGoodsDetailGiftBean);
                        mGiftAdapter.refresh(mGiftList);
                    }
                }
                break;
            // Barcode result from the ZXing integrator; the slot index to fill is read from the
            // "position" extra of the returned intent.
            case IntentIntegrator.REQUEST_CODE:
                if (data != null) {
                    IntentResult barCode = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

                    int barCodeBackPosition = data.getIntExtra("position", -1);

                    if (barCode != null) {
                        // A cancelled scan gives null contents, and a missing position defaults to
                        // -1; either one skips the update.
                        if (barCode.getContents() != null && barCodeBackPosition >= 0) {
                            mSNCodeList.set(barCodeBackPosition, barCode.getContents());
                            mSnCodeAdapter.refresh(mSNCodeList);
                        }
                    } else {
                        super.onActivityResult(requestCode, resultCode, data);
                    }
                }
                break;
        }
    }

    /**
     * Clears and drops the lists, adapters and goods after the base teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGiftAdapter != null) {
            mGiftAdapter = null;
        }

        if (mSnCodeAdapter != null) {
            mSnCodeAdapter = null;
        }

        if (mGiftList != null) {
            mGiftList.clear();
            mGiftList = null;
        }

        if (mSNCodeList != null) {
            mSNCodeList.clear();
            mSNCodeList = null;
        }

        if (currentGoods != null) {
            currentGoods = null;
        }
    }
}
