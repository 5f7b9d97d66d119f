/*
 * Shows one selected goods item for an exchange and collects a quantity, an optional edited price
 * and, per unit, an old and a new SN code before returning them to the calling screen. The goods
 * arrive as a serialized "goods" extra; initData reads it and builds the two SN-code adapters, and
 * initView fills the views and wires the listeners. The quantity field and the two SN-code lists
 * stay linked: each non-empty quantity edit rebuilds both lists with that many blank slots. A scan
 * result then fills one slot, and the confirm button checks every slot before packing everything
 * into the result intent.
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
import com.tortarix.storesystem.adapter.listview.NslvSelectExchangeGoodsDetailSNCodeAdapter;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.local.ActivitySelectExchangeGoodsBean;
import com.tortarix.storesystem.bean.service.bean.ReturnGoodsBean;
import com.tortarix.storesystem.utils.CommonUtils;
import com.tortarix.storesystem.view.menu.MenuTextShow;
import com.tortarix.storesystem.view.other.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Screen for editing one exchange line item; the view fields below are filled by the matching
 * binding class from their resource ids.
 */
public class SelectedExchangeGoodsDetailActivity extends BaseActivity {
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
     * Clickable confirm area of the top bar; it exists only after vsConstTopBarSure has been
     * inflated in setContentView.
     */
    private LinearLayout llTopSure;

    /**
     * Goods passed in through the "goods" extra; stays null when the intent or its extras are
     * missing, in which case the header views keep their layout defaults.
     */
    private ReturnGoodsBean currentGoods;
    private NslvSelectExchangeGoodsDetailSNCodeAdapter mSnCodeAdapterOld;
    private NslvSelectExchangeGoodsDetailSNCodeAdapter mSnCodeAdapterNew;
    /**
     * One slot per unit of quantity, where an empty string marks a code not yet entered or
     * scanned; the old and new lists always have the same length because initSnCodeList fills them
     * together.
     */
    private List<String> mSNCodeListOld = new ArrayList<>();
    private List<String> mSNCodeListNew = new ArrayList<>();
    private int mGoodsNumber = 0;
    /**
     * Price to return; starts as the retail price and follows every edit of the price field, so an
     * empty value means the field was cleared.
     */
    private String mCurrentPrice = "";

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_selected_exchange_goods_detail);
        ButterKnife.bind(this);
        setTopBarTitle(tvConstTopBarTitle, "商品信息", true, vsConstTopBarBack);
        // Inflating the stub first is what makes ll_topbar_sure and tv_topbar_btn_right findable
        // by id.
        vsConstTopBarSure.inflate();
        llTopSure = (LinearLayout) findViewById(R.id.ll_topbar_sure);
        TextView sureText = (TextView) findViewById(R.id.tv_topbar_btn_right);
        sureText.setText("确认");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                currentGoods = (ReturnGoodsBean) bundle.getSerializable("goods");
            }
        }

        // The last argument tags which list an adapter serves (1 old, 2 new); onActivityResult
        // switches on the same numbers to pick the list a scan result goes into.
        mSnCodeAdapterOld = new NslvSelectExchangeGoodsDetailSNCodeAdapter(this, mSNCodeListOld, 1);
        mSnCodeAdapterNew = new NslvSelectExchangeGoodsDetailSNCodeAdapter(this, mSNCodeListNew, 2);

        mtsPrice.setEditInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    protected void initView() {
        if (currentGoods != null) {
            Glide.with(this)
                    .load(currentGoods.getCommodityImage())
                    .into(imgPic);
            mCurrentPrice = currentGoods.getRetailPrice();
            tvName.setText(currentGoods.getCommodityName());
            mtsType.setShowContent(currentGoods.getCommodityClassify());
            mtsPrice.setShowContent(mCurrentPrice);
        }

        // Moves the cursor to the end of any text the quantity field already holds.
        Editable etext = edtNumber.getText();
        if (etext != null) {
            Selection.setSelection((Spannable) etext, etext.length());
        }

        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String numberStr = editable.toString();
                // A cleared field is ignored, so the lists keep their last size until a new number
                // is typed.
                if (!TextUtils.isEmpty(numberStr)) {
                    // Typing "3" sets mGoodsNumber to 3 and replaces both lists with three blank
                    // slots, discarding any codes already entered.
                    mGoodsNumber = Integer.parseInt(numberStr);
                    initSnCodeList(mGoodsNumber);
                }
            }
        });

        mtsPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mCurrentPrice = editable.toString();
            }
        });

        // Starts with one blank slot per list, matching a quantity of one.
        initSnCodeList(1);

        nslvSnCodeOld.setAdapter(mSnCodeAdapterOld);
        nslvSnCodeNew.setAdapter(mSnCodeAdapterNew);

        llTopSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity is re-read from the field here rather than taken from mGoodsNumber,
                // so an empty field counts as 0.
                String numberStr = edtNumber.getText().toString();
                int nnumber = 0;
                if (!TextUtils.isEmpty(numberStr)) {
                    nnumber = Integer.parseInt(numberStr);
                }
                boolean isNewSNCodeOK = true;
                boolean isOldSNCodeOK = true;

                // A single blank slot in either list fails the check for that list.
                for (int i = 0; i < mSNCodeListNew.size(); i++) {
                    if (TextUtils.isEmpty(mSNCodeListNew.get(i))) {
                        isNewSNCodeOK = false;
                    }
                }
                for (int i = 0; i < mSNCodeListOld.size(); i++) {
                    if (TextUtils.isEmpty(mSNCodeListOld.get(i))) {
                        isOldSNCodeOK = false;
                    }
                }

                // Checks run in a fixed order (quantity, then new codes, then old codes) and only
                // the first failure is shown; for example quantity "0" reports the quantity even
                // when slots are blank.
                if (nnumber <= 0) {
                    showToast("商品数量需要大于0！");
                } else if (!isNewSNCodeOK) {
                    showToast("请输入新商品的SN码！");
                } else if (!isOldSNCodeOK) {
                    showToast("请输入旧商品的SN码！");
                } else {
                    // When the price field was cleared, the retail price from currentGoods is
                    // returned instead.
                    ActivitySelectExchangeGoodsBean bean = new ActivitySelectExchangeGoodsBean(
                            SelectedExchangeGoodsDetailActivity.this.currentGoods,
                            "" + nnumber,
                            TextUtils.isEmpty(mCurrentPrice) ? SelectedExchangeGoodsDetailActivity.this.currentGoods.getRetailPrice() : mCurrentPrice,
                            SelectedExchangeGoodsDetailActivity.this.mSNCodeListOld,
                            SelectedExchangeGoodsDetailActivity.this.mSNCodeListNew
                    );
                    Intent intent = new Intent();
                    intent.putExtra("select", bean);
                    // The caller receives result code 1 with the bean under the "select" extra.
                    setResult(1, intent);
                    CommonUtils.hideInputWindow(SelectedExchangeGoodsDetailActivity.this);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only scan results that carry data are handled; position and type tell which slot of
        // which list receives the scanned text.
        if (requestCode == IntentIntegrator.REQUEST_CODE && data != null) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            int position = data.getIntExtra("position", -1);
            int type = data.getIntExtra("type", -1);
            if (result != null) {
                // A scan with no contents, or a missing position, leaves both lists unchanged.
                if (result.getContents() != null && position >= 0) {
                    switch (type) {
                        case 1:
                            mSNCodeListOld.set(position, result.getContents());
                            mSnCodeAdapterOld.refresh(mSNCodeListOld);
                            break;
                        case 2:
                            mSNCodeListNew.set(position, result.getContents());
                            mSnCodeAdapterNew.refresh(mSNCodeListNew);
                            break;
                        default:
                            break;
                    }
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Rebuilds both lists in place with the given number of empty slots (none for zero or
     * negative) and pushes them to both adapters. The adapters must already exist, since both are
     * refreshed here unconditionally.
     */
    private void initSnCodeList(int number) {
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

    @Override
    protected void successStringBack(String data, int requestCode) {

    }

    @Override
    protected void failStringBack(Call call, Exception e, int requestCode) {

    }
}
