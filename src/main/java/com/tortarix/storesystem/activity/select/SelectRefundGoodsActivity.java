/*
 * Lets the user pick one product from the current store's goods list for a refund or an exchange.
 * initData reads the store id and the "type" extra, then loadList sends a goods-list request
 * tagged 201, whose reply is handled in successStringBack or failStringBack. Goods with status "1"
 * are collected in mGoodsList and shown through refreshList, which also rebuilds the letter
 * headers used by the floating bar decoration and the index bar. Typing in the search view, or
 * scanning a barcode with the top-bar button, filters that list. Tapping a row opens a detail
 * screen for result, and a result code 1 from it is passed back to this screen's caller.
 */
package com.tortarix.storesystem.activity.select;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.tortarix.libs.sortlist.FloatingBarItemDecoration;
import com.tortarix.libs.sortlist.IndexBar;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.activity.utils.ScanActivity;
import com.tortarix.storesystem.adapter.recyclerview.SelectGoodsListAdapter;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.service.ReturnCommodityListBean;
import com.tortarix.storesystem.bean.service.ServiceReturnBaseBean;
import com.tortarix.storesystem.bean.service.bean.ReturnGoodsBean;
import com.tortarix.storesystem.bean.service.bean.ReturnStoreBean;
import com.tortarix.storesystem.bean.submit.SubmitGetGoodsListBean;
import com.tortarix.storesystem.constant.UrlConfig;
import com.tortarix.storesystem.utils.ReturnResultUtils;
import com.tortarix.storesystem.utils.lib.GsonUtils;
import com.tortarix.storesystem.utils.lib.SharedPreferenceUtils;
import com.tortarix.storesystem.utils.viewutil.SearchViewUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

public class SelectRefundGoodsActivity extends BaseActivity {

    @BindView(R.id.tv_const_top_bar_title)
    TextView tvConstTopBarTitle;
    @BindView(R.id.vs_const_top_bar_back)
    ViewStub vsConstTopBarBack;
    @BindView(R.id.vs_const_top_bar_right_img)
    ViewStub vsConstTopBarRightImg;
    @BindView(R.id.sv_select_goods_search)
    SearchView svSearch;
    @BindView(R.id.rv_select_goods_list)
    RecyclerView rvGoodsList;
    @BindView(R.id.ib_select_goods_index_bar)
    IndexBar indexBar;

    private ConstraintLayout clRightBtn;

    /**
     * Full set of status "1" goods from the server; search filtering builds new lists from it, so
     * an empty query can show every item again.
     */
    private List<ReturnGoodsBean> mGoodsList = new ArrayList<>();
    private SelectGoodsListAdapter mAdapter;

    private LinearLayoutManager mLayoutManager;
    /**
     * Maps an adapter position to the initial letter that starts a group there; preOperation
     * clears and refills this same instance rather than replacing it, so the map passed to
     * FloatingBarItemDecoration in initView is the one that gets updated.
     */
    private LinkedHashMap<Integer, String> mHeaderList;

    /**
     * Created on the first letter hint and reused for every later hint.
     */
    private PopupWindow mOperationInfoDialog;
    private View mLetterHintView;

    /**
     * Stays empty when no current store is saved; it is the value sent in the goods-list request.
     */
    private String storeId = "";

    /**
     * Time of the last click that isCanClick accepted; rejected clicks do not move it.
     */
    private long lastClickTime = 0;

    /**
     * Any value other than 2 or 3 makes a row tap do nothing.
     */
    private int type = 0; // 2 选择退货商品 3 选择换货商品

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_goods);
        ButterKnife.bind(this);
        setTopBarTitle(tvConstTopBarTitle, "选择商品", true, vsConstTopBarBack);
        // The stub must be inflated first, because the button and image looked up below exist only
        // in the inflated layout.
        vsConstTopBarRightImg.inflate();

        clRightBtn = findViewById(R.id.cl_topbar_btn_img);
        ImageView imageView = findViewById(R.id.img_topbar_btn);
        Glide.with(this).load(getResources().getDrawable(R.drawable.icon_scan_white)).into(imageView);

        if (!BarUtils.isStatusBarVisible(this)) {
            BarUtils.setStatusBarVisibility(this, false);
        }
    }

    @Override
    protected void initData() {
        ReturnStoreBean returnStoreBean = SharedPreferenceUtils.getCurrentStore();
        if (returnStoreBean != null) {
            storeId = returnStoreBean.getId();
        }

        // Created only when absent, so a later call keeps the same map instance.
        if (null == mHeaderList) {
            mHeaderList = new LinkedHashMap<>();
        }

        Intent intent = getIntent();
        if(intent != null){
            Bundle bundle = intent.getExtras();
            if(bundle != null){
                // Bundle.getInt returns 0 when the key is missing, which leaves row taps without a
                // target screen.
                type = bundle.getInt("type");
            }
        }

        loadList();
    }

    private void loadList() {
        SubmitGetGoodsListBean submitGetGoodsListBean = new SubmitGetGoodsListBean(storeId);
        GsonUtils<SubmitGetGoodsListBean> gsonUtils = new GsonUtils<>();
        String jsonString = gsonUtils.obj2Json(submitGetGoodsListBean);
        // Request id 201 is what successStringBack and failStringBack switch on to recognise this
        // reply.
        submitData(UrlConfig.getGoodsListUrl(), 201, jsonString, "正在加载...");
    }

    @Override
    protected void initView() {
        if (null != svSearch) {
            SearchViewUtils.changeTextSize(this, svSearch, 16);
            SearchViewUtils.hideUnderLine(svSearch);
        }

        clRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops taps that come within 300 ms of the last accepted one, so a double tap
                // cannot start two scans.
                if (isCanClick()) {
                    IntentIntegrator intentIntegrator = new IntentIntegrator(SelectRefundGoodsActivity.this);
                    // The scan result comes back to onActivityResult under
                    // IntentIntegrator.REQUEST_CODE.
                    intentIntegrator.setOrientationLocked(false)
                            .setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
                            .setPrompt("将条码放置于框内").setCameraId(0).setBeepEnabled(true)
                            .setOrientationLocked(false).setCaptureActivity(ScanActivity.class).initiateScan();
                }
            }
        });

        svSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false keeps the default submit handling; filtering already happens on
                // every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty query shows the full list and rebuilds its headers.
                if (TextUtils.isEmpty(newText)) {
                    refreshList(mGoodsList);
                } else {
                    List<ReturnGoodsBean> list = new ArrayList<>();
                    for (int i = 0; i < mGoodsList.size(); i++) {
                        ReturnGoodsBean goodsBean = mGoodsList.get(i);
                        String goodsName = goodsBean.getCommodityName();
                        String barCode = goodsBean.getBarCode();
                        String pinyinName = "";
                        try {
                            // Tone marks are dropped and syllables joined with no separator, so a
                            // name whose pinyin is "ping guo" becomes "pingguo"; if conversion
                            // throws, pinyinName stays empty and only barcode and name can match.
                            pinyinName = PinyinHelper.convertToPinyinString(goodsName, "", PinyinFormat.WITHOUT_TONE);
                        } catch (PinyinException e) {
                        }
                        // Matching is a case-sensitive substring test on barcode, name and pinyin
                        // joined together: for barcode "6901" and pinyin "pingguo", both "901" and
                        // "ping" match, but "PING" does not.
                        String goodsNameAll = barCode + goodsName + pinyinName;
                        if (goodsNameAll.contains(newText)) {
                            list.add(goodsBean);
                        }
                    }
                    refreshList(list);
                }
                return false;
            }
        });

        mAdapter = new SelectGoodsListAdapter(this, mGoodsList);

        mLayoutManager = new LinearLayoutManager(this);
        rvGoodsList.setLayoutManager(mLayoutManager);
        // The decoration receives the header map, which refreshList keeps in step with the rows
        // shown.
        rvGoodsList.addItemDecoration(new FloatingBarItemDecoration(this, mHeaderList));
        rvGoodsList.setAdapter(mAdapter);

        // Before any data arrives the map is empty, so the bar starts with no letters until
        // refreshList sets them again.
        indexBar.setNavigators(new ArrayList<>(mHeaderList.values()));
        indexBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangeListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                SelectRefundGoodsActivity.this.showLetterHintDialog(s);
                // Keys come back in insertion order, which is ascending position, so the list
                // scrolls to the first group whose letter equals s exactly; if none matches, only
                // the hint is shown.
                for (Integer key : mHeaderList.keySet()) {
                    if (mHeaderList.get(key).equals(s)) {
                        mLayoutManager.scrollToPositionWithOffset(key, 0);
                        return;
                    }
                }
            }

            @Override
            public void onTouchingStart(String s) {
                SelectRefundGoodsActivity.this.showLetterHintDialog(s);
            }

            @Override
            public void onTouchingEnd(String s) {
                SelectRefundGoodsActivity.this.hideLetterHintDialog();
            }
        });

        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // position refers to the (possibly filtered) adapter contents
                bundle.putSerializable("goods", (Serializable) mAdapter.getItem(position));
                // Both detail screens use request code 111, which onActivityResult handles the
                // same way.
                if(type == 2){
                    startActivityForResultWithData(SelectedRefundGoodsDetailActivity.class, 111, bundle);
                } else if(type == 3){
                    startActivityForResultWithData(SelectedExchangeGoodsDetailActivity.class, 111, bundle);
                }
            }
        });
    }

    private void refreshList(List<ReturnGoodsBean> newList) {
        // Headers must be rebuilt for the rows shown before the adapter is refilled, so that the
        // decoration's positions match the rows it draws.
        preOperation(newList);
        // Navigators are rebuilt from the refreshed map so the bar lists only letters present in
        // the rows shown.
        indexBar.setNavigators(new ArrayList<>(mHeaderList.values()));
        mAdapter.clear();
        mAdapter.addAll(newList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 111:
                // Result code 1 from a detail screen is forwarded with its data to this screen's
                // caller, and this screen closes.
                if (resultCode == 1) {
                    setResult(1, data);
                    finish();
                }
                break;
            case IntentIntegrator.REQUEST_CODE:
                IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (null != intentResult) {
                    if (null != intentResult.getContents()) {
                        // Submitting the scanned text changes the query, which fires
                        // onQueryTextChange and filters the list by it; a null content, such as a
                        // cancelled scan, leaves the search unchanged.
                        svSearch.setQuery(intentResult.getContents(), true);
                    }
                } else {
                    super.onActivityResult(requestCode, resultCode, data);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void failStringBack(Call call, Exception e, int id) {
        switch (id) {
            case 201:
                // The loading dialog is closed before the error toast so it does not stay on
                // screen.
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                }
                showToast("获取失败！");
                Log.i("zkd", "[GoodsManageListActivity][failStringBack]==> Error 201 : " + e.toString());
                break;
        }
    }

    @Override
    protected void successStringBack(String backString, int id) {
        switch (id) {
            case 201:
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                }
                Type returnType = new TypeToken<ServiceReturnBaseBean<ReturnCommodityListBean>>() {
                }.getType();
                ReturnResultUtils<ReturnCommodityListBean> resultUtils = new ReturnResultUtils<>();
                ServiceReturnBaseBean<ReturnCommodityListBean> returnBaseBean = resultUtils.dealReturnData(returnType, backString);
                if (null != returnBaseBean) {
                    // A reply that parses but carries a failure code shows the server's message
                    // instead of the list.
                    boolean success = ReturnResultUtils.isSuccess(returnBaseBean.getCode());
                    if (success) {
                        ReturnCommodityListBean data = returnBaseBean.getData();
                        if (null != data) {
                            List<ReturnGoodsBean> commoditys = data.getCommoditys();
                            // Only goods whose status equals "1" are added, and they are appended
                            // to whatever mGoodsList already holds; TextUtils.equals also handles
                            // a null status.
                            for(int i = 0;i < commoditys.size();i++) {
                                if(TextUtils.equals(commoditys.get(i).getStatus(), "1")) {
                                    this.mGoodsList.add(commoditys.get(i));
                                }

                            }
                            // Shows the full list and computes its letter headers.
                            refreshList(mGoodsList);
                        }
                    } else {
                        showToast(returnBaseBean.getMessage());
                    }
                } else {
                    showToast("加载失败！");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        // Set before super.onResume so the search view is not focusable when the screen comes
        // back.
        svSearch.setFocusable(false);
        super.onResume();
    }

    @SuppressLint("InflateParams")
    private void showLetterHintDialog(String s) {
        // The popup is built once; afterwards only its text changes.
        if (null == mOperationInfoDialog) {
            mLetterHintView = getLayoutInflater().inflate(R.layout.layout_slide_recycler_view_hint, null);
            mOperationInfoDialog = new PopupWindow(mLetterHintView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, false);
            mOperationInfoDialog.setOutsideTouchable(true);
        }
        ((TextView) mLetterHintView.findViewById(R.id.tv_layout_slide_hint)).setText(s);
        // Showing is posted to the decor view so it runs after the current event, since a
        // PopupWindow needs the window's token to be shown.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                mOperationInfoDialog.showAtLocation((View) getWindow().getDecorView().findViewById(android.R.id.content),
                        Gravity.CENTER, 0, 0);

            }
        });
    }

    private void hideLetterHintDialog() {
        mOperationInfoDialog.dismiss();
    }

    private void preOperation(List<ReturnGoodsBean> list) {
        mHeaderList.clear();
        // An empty list leaves the map empty, so neither the decoration nor the index bar has any
        // letters.
        if (list.size() == 0) {
            return;
        }
        // For initials A, A, B, C, C the map becomes {0:A, 2:B, 3:C}: the first row always opens a
        // group, then each change of letter opens another.
        addHeaderToList(0, list.get(0).getInitial());
        for (int i = 1; i < list.size(); i++) {
            // Letters are compared ignoring case, and only adjacent rows are compared, so the list
            // must already be grouped by initial; otherwise the same letter can open several
            // groups.
            if (!list.get(i - 1).getInitial().equalsIgnoreCase(list.get(i).getInitial())) {
                addHeaderToList(i, list.get(i).getInitial());
            }
        }
    }

    private void addHeaderToList(int position, String header) {
        // The key is an adapter position, so it stays valid only while the adapter holds the list
        // the map was built from.
        mHeaderList.put(position, header);
    }

    /**
     * 判断是否能够点击
     *
     * @return true: 能被点击 false: 不能被点击
     */
    private boolean isCanClick() {
        long nowTime = System.currentTimeMillis();
        // With a last accepted click at 1000 ms, a click at 1200 is refused and one at 1301 is
        // accepted, because only a gap larger than 300 ms passes.
        if (nowTime - lastClickTime > 300) {
            lastClickTime = nowTime;
            return true;
        } else {
            return false;
        }
    }
}
