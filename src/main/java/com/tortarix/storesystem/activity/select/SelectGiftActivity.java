/*
 * Lets the user pick one gift item from the current store's goods and hands it back to the calling
 * screen. initData reads the store id and posts request 201. successStringBack decrypts the reply
 * and keeps the goods whose status is "1" in mGoodsList. refreshList then rebuilds mHeaderList,
 * which maps an adapter position to its initial letter, before refilling the adapter, so the
 * floating headers and the index bar both follow the same map. Typing filters by barcode, name and
 * tone-less pinyin, and a scan result is written into the search box so it runs the same filter.
 * Tapping a row returns that item under "gift" with result code 1.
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
import com.google.gson.Gson;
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
import com.tortarix.storesystem.utils.Encrypt3DesUtils;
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

public class SelectGiftActivity extends BaseActivity {
    @BindView(R.id.tv_const_top_bar_title)
    TextView tvConstTopBarTitle;
    @BindView(R.id.vs_const_top_bar_back)
    ViewStub vsConstTopBarBack;
    @BindView(R.id.vs_const_top_bar_right_img)
    ViewStub vsConstTopBarRightImg;
    private ConstraintLayout clRightBtn;
    @BindView(R.id.sv_select_goods_search)
    SearchView svSearch;
    // 展示本店所有的商品
    @BindView(R.id.rv_select_goods_list)
    RecyclerView rvGoodsList;
    // 索引
    @BindView(R.id.ib_select_goods_index_bar)
    IndexBar indexBar;
    private View mLetterHintView;
    private PopupWindow mOperationInfoDialog;
    private SelectGoodsListAdapter mAdapter;
    // 防手抖
    private long lastClickTime = 0L;
    // 所有的商品
    private List<ReturnGoodsBean> mGoodsList = new ArrayList<>();
    // 记录按字母排序的下标
    private LinkedHashMap<Integer, String> mHeaderList;
    private LinearLayoutManager mLayoutManager;
    /**
     * Filled from the saved current store in initData and kept at its initial value when no store
     * is saved.
     */
    private String storeId = "";

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_goods);
        ButterKnife.bind(this);
        setTopBarTitle(tvConstTopBarTitle, "选择赠品", true, vsConstTopBarBack);
        // The ViewStub must be inflated before the lookups below, because the scan button and its
        // image only exist after inflation.
        vsConstTopBarRightImg.inflate();
        clRightBtn = findViewById(R.id.cl_topbar_btn_img);
        ImageView ivScan = findViewById(R.id.img_topbar_btn);
        Glide.with(this).load(this.getResources().getDrawable(R.drawable.icon_scan_white))
                .into(ivScan);
        // 顶部状态栏
        if (!BarUtils.isStatusBarVisible(this)) {
            BarUtils.setStatusBarVisibility(this, false);
        }
    }

    @Override
    protected void initData() {
        ReturnStoreBean storeBean = SharedPreferenceUtils.getCurrentStore();
        if (storeBean != null) {
            storeId = storeBean.getId();
        }
        // The map is created only once because the item decoration and the index bar keep using
        // this same instance, and later refreshes clear and refill it in place.
        if (mHeaderList == null) {
            mHeaderList = new LinkedHashMap<>();
        }
        // 加载列表
        loadList();
    }

    private void loadList() {
        // The request body is the JSON form of the store id, and 201 is the id that
        // successStringBack and failStringBack switch on to recognise this reply.
        SubmitGetGoodsListBean bean = new SubmitGetGoodsListBean(storeId);
        GsonUtils<SubmitGetGoodsListBean> us = new GsonUtils<>();
        String json = us.obj2Json(bean);
        submitData(UrlConfig.getGoodsListUrl(), 201, json, "正在加载...");
    }

    @Override
    protected void initView() {
        if (svSearch != null) {
            SearchViewUtils.changeTextSize(this, svSearch, 16);
            SearchViewUtils.hideUnderLine(svSearch);
        }
        // A click is ignored if it comes within 300 ms of the last accepted one. Otherwise a ZXing
        // scan starts in ScanActivity, and its result comes back in onActivityResult under
        // IntentIntegrator.REQUEST_CODE.
        clRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isCanClick()) {
                    IntentIntegrator integrator = new IntentIntegrator(SelectGiftActivity.this);
                    integrator.setOrientationLocked(false)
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
            public boolean onQueryTextSubmit(String query) {
                // Submitting adds nothing, because filtering already runs on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (TextUtils.isEmpty(newText)) {
                    refreshList(mGoodsList);
                } else {
                    List<ReturnGoodsBean> searchList = new ArrayList<>();
                    // Each row is kept when the query is a case-sensitive substring of barcode,
                    // name and pinyin joined together. For example, barcode "6901" and name "可乐"
                    // with pinyin "kele" give "6901可乐kele", so "901", "乐" and "ele" match but "KE"
                    // does not.
                    for (int i = 0; i < mGoodsList.size(); i++) {
                        ReturnGoodsBean goodsBean = mGoodsList.get(i);
                        String goodsName = goodsBean.getCommodityName();
                        String goodsBarCode = goodsBean.getBarCode();
                        String goodsPinyin = "";
                        try {
                            goodsPinyin = PinyinHelper
                                    .convertToPinyinString(goodsName, "", PinyinFormat.WITHOUT_TONE);
                        } catch (PinyinException e) {
                            // If the name cannot be converted to pinyin, the row is matched on
                            // barcode and name only.
                            goodsPinyin = "";
                        }
                        String goodsAllString = goodsBarCode + goodsName + goodsPinyin;
                        if (goodsAllString.contains(newText)) {
                            searchList.add(goodsBean);
                        }
                    }
                    refreshList(searchList);
                }
                return false;
            }
        });
        // 设置RecyclerView
        mAdapter = new SelectGoodsListAdapter(SelectGiftActivity.this,mGoodsList);
        mLayoutManager = new LinearLayoutManager(SelectGiftActivity.this);
        rvGoodsList.setLayoutManager(mLayoutManager);
        // The decoration draws its floating letter headers from the same mHeaderList that
        // refreshList rebuilds, so it relies on initData having created the map first.
        rvGoodsList.addItemDecoration(
                new FloatingBarItemDecoration(SelectGiftActivity.this, mHeaderList));
        rvGoodsList.setAdapter(mAdapter);
        // Letters come from the map values in ascending position order. The map is still empty
        // here, so refreshList sets them again once the goods have loaded.
        indexBar.setNavigators(new ArrayList<>(mHeaderList.values()));
        indexBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangeListener() {
            @Override
            public void onTouchingLetterChanged(String string) {
                showLetterHintDialog(string);
                // Keys are visited in insertion order, which is ascending position, and the first
                // header whose letter exactly equals the touched letter is scrolled to the top. If
                // nothing matches, the list does not scroll.
                for (Integer key : mHeaderList.keySet()) {
                    String value = mHeaderList.get(key);
                    if (value.equals(string)) {
                        mLayoutManager.scrollToPositionWithOffset(key, 0);
                        break;
                    }
                }
            }

            @Override
            public void onTouchingStart(String string) {
                showLetterHintDialog(string);
            }

            @Override
            public void onTouchingEnd(String string) {
                hideLetterHintDialog();
            }
        });
        // 设置子项点击事件监听
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // The item comes from the adapter's current rows, so after filtering, position
                // refers to the filtered list and not to mGoodsList.
                intent.putExtra("gift", (Serializable) mAdapter.getItem(position));
                setResult(1, intent);
                finish();
            }
        });
    }

    /**
     * 刷新商品列表
     *
     * @param goodsList 刷新后的商品列表
     */
    private void refreshList(List<ReturnGoodsBean> goodsList) {
        // Must run before the adapter is refilled so that header positions line up with the
        // adapter's rows.
        preOperation(goodsList);
        // The navigators are rebuilt from the new headers, so the index bar only shows letters
        // present in the list being displayed.
        indexBar.setNavigators(new ArrayList<>(mHeaderList.values()));
        mAdapter.clear();
        mAdapter.addAll(goodsList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case IntentIntegrator.REQUEST_CODE:
                // On a scan, the query is set with submit=true, so onQueryTextChange filters to
                // the scanned barcode. A cancelled scan has null contents and leaves the search
                // box unchanged.
                IntentResult re = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (re != null) {
                    if (re.getContents() != null) {
                        svSearch.setQuery(re.getContents(), true);
                    }
                } else {
                    // A result that the integrator cannot parse is passed to the superclass again.
                    super.onActivityResult(requestCode, resultCode, data);
                }
                break;
            case 111:
                // For request 111, a result code of 1 passes the returned data straight on to this
                // screen's own caller.
                if(resultCode == 1){
                    setResult(1, data);
                    finish();
                }
                break;
        }

    }

    @Override
    protected void failStringBack(Call call, Exception e, int id) {
        switch (id) {
            case 201:
                // On failure of request 201, the loading dialog is closed and the user sees a
                // toast before the error is logged.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                showToast("获取失败！");
                Log.i("zkd", "[GoodsManageListActivity][failStringBack]==> Error 201 : " + e.toString());
        }
    }

    @Override
    protected void successStringBack(String response, int id) {
        switch (id) {
            case 201:
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Log.i("zkd", "[GoodsManageListActivity][successStringBack]==> response : " + response);
                if (response != null) {
                    // The response body is 3DES-encrypted and is decrypted before Gson parses it
                    // into the generic base bean.
                    String data = Encrypt3DesUtils.decrypt(response);
                    Log.i("zkd", "[GoodsManageListActivity][successStringBack]==> data : " + data);
                    Gson gj = new Gson();
                    Type type =
                            new TypeToken<ServiceReturnBaseBean<ReturnCommodityListBean>>() {
                            }.getType();
                    ServiceReturnBaseBean<ReturnCommodityListBean> returnBean =
                            gj.fromJson(data, type);
                    if (returnBean != null) {
                        if (ReturnResultUtils.isSuccess(returnBean.getCode())) {
                            ReturnCommodityListBean commodityListBean = returnBean.getData();
                            if(commodityListBean!=null){
                                List<ReturnGoodsBean> list = commodityListBean.getCommoditys();
                                // Only goods with status "1" are appended to mGoodsList, and the
                                // others are dropped before display.
                                for(int i=0; i<list.size(); i++){
                                    if(TextUtils.equals(list.get(i).getStatus(),"1")){
                                        mGoodsList.add(list.get(i));
                                    }
                                }
                                //展示列表
                                refreshList(mGoodsList);
                            }
                        } else {
                            // When the server reports failure, its own message is shown to the
                            // user.
                            showToast(returnBean.getMessage());
                        }
                    } else {
                        showToast("加载失败！");
                    }
                }
        }
    }


    @Override
    protected void onResume() {
        // Making the search box unfocusable before the superclass resume means returning to this
        // screen does not put focus in it.
        svSearch.setFocusable(false);
        super.onResume();
    }

    @SuppressLint("InflateParams")
    private void showLetterHintDialog(String string) {
        // The popup and its view are built once and reused, and later calls only change the letter
        // text.
        if (mOperationInfoDialog == null) {
            mLetterHintView =
                    getLayoutInflater().inflate(R.layout.layout_slide_recycler_view_hint, null);

            mOperationInfoDialog =
                    new PopupWindow(mLetterHintView, ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, false);

            mOperationInfoDialog.setOutsideTouchable(true);
        }
        TextView textView = mLetterHintView.findViewById(R.id.tv_layout_slide_hint);
        textView.setText(string);
        // Showing is posted to the decor view so that showAtLocation runs after the current UI
        // pass, and the popup is centred over the content view.
        SelectGiftActivity.this.getWindow()
                .getDecorView()
                .post(new Runnable() {
                    @Override
                    public void run() {
                        mOperationInfoDialog.showAtLocation((View) SelectGiftActivity.this.getWindow()
                                        .getDecorView()
                                        .findViewById(android.R.id.content),
                                Gravity.CENTER, 0, 0);
                    }
                });
    }

    private void hideLetterHintDialog() {
        // This assumes showLetterHintDialog has already created the popup.
        mOperationInfoDialog.dismiss();
    }

    /**
     * 数据的准备工作，无论是展示RecyclerView还是IndexBar都需要先执行这个方法
     */
    private void preOperation(List<ReturnGoodsBean> list) {
        // The map is cleared in place rather than replaced, because the item decoration holds this
        // exact instance.
        mHeaderList.clear();
        //没有数据后返回
        if (list.size() == 0) {
            // An empty list leaves the map empty, so the index bar gets no letters.
            return;
        }
        // A header is added at the first row and wherever the initial changes. For example,
        // initials A,A,B,B,C give {0:A, 2:B, 4:C}. The groups only come out contiguous if the list
        // is sorted by initial, since A,B,A gives {0:A, 1:B, 2:A}.
        addHeaderToList(0, list.get(0)
                .getInitial());
        for (int i = 1; i < list.size(); i++) {
            ReturnGoodsBean preGood = list.get(i - 1);
            ReturnGoodsBean curGood = list.get(i);
            // This comparison ignores case, so "a" following "A" adds no header, whereas the
            // index-bar lookup compares letters exactly.
            if (!preGood.getInitial()
                    .equalsIgnoreCase(curGood.getInitial())) {
                addHeaderToList(i, curGood.getInitial());
            }
        }
    }

    /**
     * 增加头部
     *
     * @param index   下标
     * @param content 文本
     */
    private void addHeaderToList(int index, String content) {
        mHeaderList.put(index, content);
    }

    /**
     * @return 判断是否可以点击
     */
    private boolean isCanClick() {
        long currentClickTime = System.currentTimeMillis();
        // The window is 300 ms and only accepted clicks update lastClickTime. For example, clicks
        // at 1000, 1200 and 1400 ms are accepted, rejected and then accepted, because
        // 1400−1000=400. The starting value of 0 lets the first click through.
        if (currentClickTime - lastClickTime > 300) {
            lastClickTime = currentClickTime;
            return true;
        }
        return false;
    }
}
