/*
 * Shows the current store's active goods as a list grouped by initial, with an index bar and
 * floating section headers, and lets the user narrow it by typing or scanning a barcode. initData
 * reads the store and posts the list request; successStringBack keeps goods with status "1" in
 * mGoodsList and hands them to refreshList. refreshList rebuilds mHeaderList, which maps adapter
 * positions to initials and is shared by the header decoration, the index bar and the letter-jump
 * handler. initView uses mHeaderList, so initData must have created it first. Picking a row opens
 * a detail screen, and a result code of 1 from it is passed back to this screen's caller.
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
import com.tortarix.storesystem.utils.CommonUtils;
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

/**
 * @Describe 选择商品
 */
public class SelectGoodsActivity extends BaseActivity {

    /**
     * Request code given to submitData and matched in successStringBack and failStringBack to
     * route the goods-list response.
     */
    private static final int LOAD_GOODS_LIST = 201;

    /**
     * Time in milliseconds of the last scan-button tap that isCanClick accepted; starts at 0 so
     * the first tap always passes.
     */
    private long lastClickTime = 0;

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

    /**
     * Container of the scan button; it can only be looked up after the right-image ViewStub has
     * been inflated in setContentView.
     */
    private ConstraintLayout clRightBtn;

    /**
     * Holds only goods whose status is "1", in server order; the search filter works on it, and the
     * headers are built from the rows shown, this list or a search's result.
     */
    private List<ReturnGoodsBean> mGoodsList = new ArrayList<>();
    /**
     * Adapter position to the initial shown as a header there. The decoration keeps this same
     * instance, so preOperation clears and refills it rather than replacing it.
     */
    private LinkedHashMap<Integer, String> mHeaderList;
    private SelectGoodsListAdapter mAdapter;

    private LinearLayoutManager mLayoutManager;

    private PopupWindow mOperationInfoDialog;  //屏幕中间向用户显示所选的字母对话框
    /**
     * Content view of the letter popup, inflated once; its hint TextView is updated on every
     * letter shown.
     */
    private View mLetterHintView;

    /**
     * Stays empty when no current store is saved, and the list request is still sent with it.
     */
    private String storeId = "";

    private ReturnStoreBean currentStore;

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_goods);
        ButterKnife.bind(this);

        setTopBarTitle(tvConstTopBarTitle, "选择商品", true, vsConstTopBarBack);

        // Inflated before the lookups below so that clRightBtn, used in initView for the scan
        // click, can be found.
        vsConstTopBarRightImg.inflate();

        clRightBtn = findViewById(R.id.cl_topbar_btn_img);
        ImageView imgTopBarBtn = findViewById(R.id.img_topbar_btn);

        Glide.with(this).load(getResources().getDrawable(R.drawable.icon_scan_white)).into(imgTopBarBtn);


    }

    @Override
    protected void initData() {
        // When no store is saved, currentStore stays null and storeId keeps its empty default.
        currentStore = SharedPreferenceUtils.getCurrentStore();

        if (currentStore != null) {
            storeId = currentStore.getId();
        }

        // Created here because initView passes this map to the decoration and the index bar and
        // reads its values.
        if (mHeaderList == null) {
            mHeaderList = new LinkedHashMap<>();
        }

        loadList();
    }


    /**
     * Serializes the store id to JSON and posts it; the reply arrives in successStringBack or
     * failStringBack under LOAD_GOODS_LIST.
     */
    private void loadList() {
        SubmitGetGoodsListBean bean = new SubmitGetGoodsListBean(storeId);
        String json = new GsonUtils<SubmitGetGoodsListBean>().obj2Json(bean);
        submitData(UrlConfig.getGoodsListUrl(), LOAD_GOODS_LIST, json, "正在加载...");
    }

    @Override
    protected void initView() {

        if (svSearch != null) {
            SearchViewUtils.changeTextSize(this, svSearch, 16);
            SearchViewUtils.hideUnderLine(svSearch);
        }
        clRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops taps that come within 300 ms of the last accepted one, so a double tap
                // starts only one scan.
                if (isCanClick()) {
                    // The scan result comes back through onActivityResult under
                    // IntentIntegrator.REQUEST_CODE.
                    new IntentIntegrator(SelectGoodsActivity.this)
                            .setOrientationLocked(false)
                            .setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
                            .setPrompt("将条码放置于框内")
                            .setCameraId(0)
                            .setBeepEnabled(true)
                            .setOrientationLocked(false)
                            .setCaptureActivity(ScanActivity.class)
                            .initiateScan();
                }

            }
        });

        svSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting does nothing extra, because filtering already runs on every text
                // change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // An empty query restores the full list of active goods and its headers.
                if (TextUtils.isEmpty(s)) {
                    refreshList(mGoodsList);
                } else {

                    List<ReturnGoodsBean> resultList = new ArrayList<>();
                    // Scans every loaded good on each keystroke and keeps the server order of the
                    // matches.
                    for (int i = 0; i < mGoodsList.size(); i++) {
                        ReturnGoodsBean bean = mGoodsList.get(i);
                        String name, barCode, pinyin;
                        name = bean.getCommodityName();
                        barCode = bean.getBarCode();
                        pinyin = "";
                        try {
                            // Tone-less pinyin with no separator, so a Latin query can match a
                            // Chinese name. On failure, pinyin stays "" and only the barcode and
                            // name are matched.
                            pinyin = PinyinHelper.convertToPinyinString(name, "", PinyinFormat.WITHOUT_TONE);
                        } catch (PinyinException e) {

                        }
                        // Case-sensitive substring test on barcode, name and pinyin joined
                        // together. For example, with barcode "690123", name "苹果" and pinyin
                        // "pingguo", the query "ping" matches and "PING" does not.
                        if ((barCode + name + pinyin).contains(s)) {
                            resultList.add(bean);
                        }
                    }
                    refreshList(resultList);
                }
                return false;
            }
        });
        // The adapter starts with mGoodsList, which is still empty here; refreshList fills it once
        // the response arrives.
        mAdapter = new SelectGoodsListAdapter(this, mGoodsList);

        rvGoodsList.setLayoutManager(mLayoutManager = new LinearLayoutManager(SelectGoodsActivity.this));
        // The decoration holds the same mHeaderList, so later rebuilds show up without adding it
        // again.
        rvGoodsList.addItemDecoration(new FloatingBarItemDecoration(SelectGoodsActivity.this, mHeaderList));
        rvGoodsList.setAdapter(mAdapter);

        // The navigator list is empty at this point; refreshList resets it after each load or
        // search.
        indexBar.setNavigators(new ArrayList<>(mHeaderList.values()));
        indexBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangeListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                showLetterHintDialog(s);
                // 该字母首次出现的位置
                for (Integer position : mHeaderList.keySet()) {
                    if (mHeaderList.get(position).equals(s)) {
                        mLayoutManager.scrollToPositionWithOffset(position, 0);
                        return;
                    }
                }
            }

            @Override
            public void onTouchingStart(String s) {
                showLetterHintDialog(s);
            }

            @Override
            public void onTouchingEnd(String s) {
                hideLetterHintDialog();
            }
        });
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // 取适配器当前显示的条目，搜索过滤后位置与完整列表不一致
                bundle.putSerializable("goods", (Serializable) mAdapter.getItem(position));
                // Request code 111 is handled in onActivityResult, which forwards the detail
                // screen's result.
                startActivityForResultWithData(SelectedGoodsDetailActivity.class, 111, bundle);
            }
        });


    }

    private void refreshList(List<ReturnGoodsBean> list) {
        // Headers are rebuilt for the rows shown before the adapter is refilled, so the floating
        // bar decoration sees them on the next draw.
        preOperation(list);
        indexBar.setNavigators(new ArrayList<>(mHeaderList.values()));
        mAdapter.clear();
        mAdapter.addAll(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two results arrive here: the detail screen's (111) and the barcode scanner's.
        switch (requestCode) {
            case 111:
                // Result code 1 means a good was chosen; the intent is passed unchanged to this
                // screen's caller with the same code, and this screen closes. Any other code keeps
                // the user on the list.
                if (resultCode == 1) {
                    setResult(1, data);
                    finish();
                    CommonUtils.hideInputWindow(this);
                }
                break;
            case IntentIntegrator.REQUEST_CODE:
                IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (intentResult != null) {
                    if (intentResult.getContents() != null) {
                        // Setting the query fires onQueryTextChange, so the list is filtered by
                        // the scanned code. A scan returning no contents leaves the current query
                        // as it is.
                        svSearch.setQuery(intentResult.getContents(), true);
                    }

                } else {
                    super.onActivityResult(requestCode, resultCode, data);
                }
                break;
        }

    }

    @Override
    protected void failStringBack(Call call, Exception e, int requestCode) {
        // On a network failure the list keeps whatever it showed before; the failure is shown to
        // the user and logged.
        switch (requestCode) {
            case LOAD_GOODS_LIST:
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                showToast("获取失败！");
                Log.i("zkd", "[GoodsManageListActivity][failStringBack]==> Error " + LOAD_GOODS_LIST + " : " + e.toString());
                break;
        }
    }

    @Override
    protected void successStringBack(String resultString, int requestCode) {
        switch (requestCode) {
            case LOAD_GOODS_LIST:
                //加载列表
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // The TypeToken keeps the generic type so that the nested data bean is parsed as a
                // ReturnCommodityListBean.
                Type type = new TypeToken<ServiceReturnBaseBean<ReturnCommodityListBean>>() {
                }.getType();
                ServiceReturnBaseBean<ReturnCommodityListBean> commodityListBean = new ReturnResultUtils<ReturnCommodityListBean>().dealReturnData(type, resultString);
                // A null parse result gets the generic "加载失败！" toast, while a parsed response with
                // a failing code shows the server's message.
                if (commodityListBean != null) {
                    if (ReturnResultUtils.isSuccess(commodityListBean.getCode())) {
                        ReturnCommodityListBean dataBean = commodityListBean.getData();
                        if (dataBean != null) {
                            List<ReturnGoodsBean> mList = dataBean.getCommoditys();
                            // Goods with status "1" are appended without clearing mGoodsList
                            // first; loadList is called only from initData.
                            for (int i = 0; i < mList.size(); i++) {
                                if (TextUtils.equals(mList.get(i).getStatus(), "1")) {
                                    mGoodsList.add(mList.get(i));
                                }
                            }
                            // Builds the headers and fills the adapter from the filtered goods.
                            refreshList(mGoodsList);
                        }
                    } else {
                        showToast(commodityListBean.getMessage());
                    }
                } else {
                    showToast("加载失败！");
                }
                break;
        }

    }


    @Override
    protected void onResume() {
        // Set before super.onResume so the search view cannot take focus when the screen comes
        // back.
        svSearch.setFocusable(false);
        super.onResume();
    }

    @SuppressLint("InflateParams")
    private void showLetterHintDialog(String text) {
        // The popup is created on the first letter touch and reused afterwards; it is not
        // focusable, so the index bar keeps getting touches.
        if (mOperationInfoDialog == null) {
            mLetterHintView = getLayoutInflater().inflate(R.layout.layout_slide_recycler_view_hint, null);
            mOperationInfoDialog = new PopupWindow(mLetterHintView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            mOperationInfoDialog.setOutsideTouchable(true);
        }
        TextView tvHint = mLetterHintView.findViewById(R.id.tv_layout_slide_hint);
        tvHint.setText(text);
        // Posted to the decor view so that showAtLocation runs on a later UI pass, centred over
        // the content view, rather than inside the touch callback.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                mOperationInfoDialog.showAtLocation((View) getWindow().getDecorView().findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
            }
        });

    }

    private void hideLetterHintDialog() {
        // Relies on an earlier onTouchingStart or letter change having created the popup.
        mOperationInfoDialog.dismiss();
    }

    /**
     * Assumes the list is already grouped by initial. A header is added wherever the initial
     * changes, ignoring case. Example: initials A, a, B, C, C give {0:A, 2:B, 3:C}.
     */
    private void preOperation(List<ReturnGoodsBean> list) {

        mHeaderList.clear();
        // An empty list, such as a search with no matches, leaves no headers, so the index bar
        // gets an empty list.
        if (list.size() == 0) {
            return;
        }
        // 得到第一个字母必然会显示
        addHeaderToList(0, list.get(0).getInitial());
        for (int i = 1; i < list.size(); i++) {
            // The initial is compared with the previous row's, so a header is added only where a
            // run of equal initials ends.
            if (!(list.get(i - 1)).getInitial().equalsIgnoreCase(list.get(i).getInitial())) {
                addHeaderToList(i, list.get(i).getInitial());
            }
        }

    }

    private void addHeaderToList(int position, String title) {
        mHeaderList.put(position, title);
    }

    @Override
    protected void onDestroy() {
        // References are dropped and the popup is dismissed so that it does not stay attached
        // after the window is gone.
        super.onDestroy();
        if (mLayoutManager != null) {
            mLayoutManager = null;
        }
        if (mHeaderList != null) {
            mHeaderList.clear();
            mHeaderList = null;
        }
        if (mGoodsList != null) {
            mGoodsList.clear();
            mGoodsList = null;
        }
        if (mAdapter != null) {
            mAdapter = null;
        }
        if (mOperationInfoDialog != null) {
            mOperationInfoDialog.dismiss();
            mOperationInfoDialog = null;
        }

        if (currentStore != null) {
            currentStore = null;
        }
    }

    /**
     * Example: lastClickTime 0, a tap at 1000 is accepted; a tap at 1200 is rejected (200 ≤ 300)
     * and does not move lastClickTime; a tap at 1350 is accepted (350 > 300).
     */
    private boolean isCanClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime > 300) {
            lastClickTime = time;
            return true;
        }
        return false;
    }
}
