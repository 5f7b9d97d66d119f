/*
 * Shows the current store's stock as a list grouped by initial letter, with floating letter
 * headers, a right-side letter index bar, a search box that matches name, pinyin and barcode, and
 * a barcode scan button. initData reads the store and user IDs from shared preferences and posts a
 * stock-list request tagged 0xCC. successStringBack sorts the returned items and hands them to
 * refreshList. refreshList rebuilds the position-to-letter header map, which the item decoration
 * and the index bar share, before refilling the adapter. Typed text and scanned codes both go
 * through onQueryTextChange, which filters the full list, and tapping an item opens the detail
 * screen for a result.
 */
package com.tortarix.storesystem.activity.manager;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.tortarix.libs.sortlist.FloatingBarItemDecoration;
import com.tortarix.libs.sortlist.IndexBar;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.activity.utils.ScanActivity;
import com.tortarix.storesystem.adapter.recyclerview.GoodsStockManageListAdapter;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.service.ReturnGoodsStockListBean;
import com.tortarix.storesystem.bean.service.ServiceReturnBaseBean;
import com.tortarix.storesystem.bean.service.bean.ReturnGoodsStockDetailBean;
import com.tortarix.storesystem.bean.service.bean.ReturnStoreBean;
import com.tortarix.storesystem.bean.service.bean.ReturnUserBean;
import com.tortarix.storesystem.bean.submit.SubmitGetGoodsStockListBean;
import com.tortarix.storesystem.constant.UrlConfig;
import com.tortarix.storesystem.utils.ReturnResultUtils;
import com.tortarix.storesystem.utils.click.CheckAdapterDoubleClickListener;
import com.tortarix.storesystem.utils.click.OnItemCheckDoubleClick;
import com.tortarix.storesystem.utils.lib.GsonUtils;
import com.tortarix.storesystem.utils.lib.SharedPreferenceUtils;
import com.tortarix.storesystem.utils.viewutil.SearchViewUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

/**
 * @Description : 库存管理，商品列表
 */
public class GoodsStockManageListActivity extends BaseActivity implements OnItemCheckDoubleClick {
    /**
     * Request code for the detail screen; onActivityResult reloads the stock list only when this
     * request comes back with result code 1.
     */
    private static final int INTENT_TO_DETAIL = 0x6F;

    @BindView(R.id.tv_const_top_bar_title)
    TextView tvConstTopBarTitle;
    @BindView(R.id.vs_const_top_bar_back)
    ViewStub vsConstTopBarBack;
    @BindView(R.id.vs_const_top_bar_right_img)
    ViewStub vsConstTopBarRightImg;
    @BindView(R.id.sv_goods_manage_search)
    SearchView svSearch;
    @BindView(R.id.rv_goods_manage_list)
    RecyclerView rvGoodsList;
    @BindView(R.id.ib_goods_manage_index_bar)
    IndexBar indexBar;
    @BindView(R.id.fl_goods_manage_list)
    FrameLayout flLayout;
    @BindView(R.id.tv_no_data_show_text)
    TextView tvNodata;
    @BindView(R.id.ll_no_data_layout)
    LinearLayout llLayout;

    // 当前用户相关
    private String currentUserId = "";
    /**
     * Both IDs stay empty strings when nothing is stored, and loadData then sends them as empty
     * strings.
     */
    private String currentStoreId = "";

    /**
     * Clickable container of the top bar's right icon; it is looked up only after the right-image
     * ViewStub is inflated, so it is null before setContentView has run.
     */
    private ConstraintLayout clRightBtn;

    /**
     * Maps the adapter position where each initial letter first appears to that letter, in list
     * order. preOperation clears this map in place rather than replacing it, so it stays the same
     * object that was handed to the item decoration; its values feed the index bar.
     */
    private LinkedHashMap<Integer, String> mHeaderList = new LinkedHashMap<>();
    /**
     * Full sorted result of the last successful load; every search filters this list, so an empty
     * query restores all items.
     */
    private List<ReturnGoodsStockDetailBean> mGoodsList = new ArrayList<>();
    private GoodsStockManageListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    // 右侧导航字母视图
    private View mLetterHintView;
    /**
     * Letter popup, created on the first index-bar touch and reused on later touches.
     */
    private PopupWindow mOperationInfoDialog;

    // 防止两次点击
    private long lastClickTime = 0;

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_goods_manage_list);
        ButterKnife.bind(this);

        setTopBarTitle(tvConstTopBarTitle, "库存管理", true, vsConstTopBarBack);

        tvNodata.setText("暂无库存信息");

        // 加载topbar右边的图标
        vsConstTopBarRightImg.inflate();
        clRightBtn = findViewById(R.id.cl_topbar_btn_img);
        ImageView imgScan = findViewById(R.id.img_topbar_btn);
        Glide.with(this)
                .load(getResources()
                        .getDrawable(R.drawable.icon_scan_white))
                .into(imgScan);

        // 设置状态栏可见性
        if (!BarUtils.isStatusBarVisible(this)) {
            BarUtils.setStatusBarVisibility(this, false);
        }
    }

    @Override
    protected void initData() {
        ReturnStoreBean currentStore = SharedPreferenceUtils.getCurrentStore();
        if (null != currentStore) {
            currentStoreId = currentStore.getId();
        }
        ReturnUserBean loginUser = SharedPreferenceUtils.getLoginUser();
        if (null != loginUser) {
            currentUserId = loginUser.getUserNumbe();
        }

        loadData();
    }

    /**
     * Builds the request body from the user ID, the store ID and an empty third field, serializes
     * it to JSON and submits it with tag 0xCC, the tag both network callbacks check. It runs at
     * start and again when the detail screen returns result code 1.
     */
    private void loadData() {
        // 网络请求
        SubmitGetGoodsStockListBean submitGetGoodsStockListBean = new SubmitGetGoodsStockListBean(currentUserId, currentStoreId, "");
        GsonUtils<SubmitGetGoodsStockListBean> gsonUtils = new GsonUtils<>();
        String goodsStockListStr = gsonUtils.obj2Json(submitGetGoodsStockListBean);
        submitData(UrlConfig.getGoodsStockListUrl(), 0xCC, goodsStockListStr, "正在加载...");
    }

    @Override
    protected void initView() {
        if (null != svSearch) {
            SearchViewUtils.changeTextSize(this, svSearch, 16); // 改变textSize
            SearchViewUtils.hideUnderLine(svSearch);
        }


        // Opens the barcode scanner in ScanActivity for every code type; its result arrives in
        // onActivityResult under IntentIntegrator.REQUEST_CODE.
        clRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ignores taps within 300 ms of the last accepted one, so a fast double tap does
                // not start the scanner twice.
                if (!isCanClick()) {
                    return;
                }

                new IntentIntegrator(GoodsStockManageListActivity.this).setOrientationLocked(false)
                        .setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES) // 条形码格式
                        .setPrompt("将条码放置于框内") // 设置底部文字
                        .setCameraId(0) // 设置摄像头
                        .setBeepEnabled(true) // 成功扫码后声音提示
                        .setOrientationLocked(false) // 设置是否允许旋转
                        .setCaptureActivity(ScanActivity.class)
                        .initiateScan(); // 打开扫描界面开始扫描
            }
        });

        //设置query的监听
        svSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            // Runs on every change of text. Each item's name, the toneless pinyin of its name and
            // its barcode are joined without separators, and the item is kept when that string
            // contains the typed text. For example, an item named 可乐 gives pinyin kele, so typing
            // kele or 可乐 keeps it. String.contains is case-sensitive.
            @Override
            public boolean onQueryTextChange(String newText) {
                if (TextUtils.isEmpty(newText)) {
                    refreshList(mGoodsList);
                } else {
                    List<ReturnGoodsStockDetailBean> mSearchList = new ArrayList<>();
                    for (int i = 0; i < mGoodsList.size(); i++) {
                        ReturnGoodsStockDetailBean goodsStockDetailBean = mGoodsList.get(i);
                        String goodsName = goodsStockDetailBean.getCommodityName();
                        String barCode = goodsStockDetailBean.getBarCode();
                        String pinyin = "";
                        try {
                            pinyin = PinyinHelper.convertToPinyinString(goodsName, "", PinyinFormat.WITHOUT_TONE);
                        } catch (PinyinException e) {
                            // 拼音转换失败时只按名称和条码匹配
                        }
                        StringBuilder searchStr = new StringBuilder();
                        searchStr.append(goodsName).append(pinyin).append(barCode);
                        if (searchStr.toString().contains(newText)) {
                            mSearchList.add(goodsStockDetailBean);
                        }
                    }
                    refreshList(mSearchList);
                }
                return false;
            }
        });


        mAdapter = new GoodsStockManageListAdapter(this, mGoodsList);
        mLayoutManager = new LinearLayoutManager(this);
        rvGoodsList.setLayoutManager(mLayoutManager);
        // The decoration reads mHeaderList to draw a floating letter bar at the start of each
        // group.
        rvGoodsList.addItemDecoration(new FloatingBarItemDecoration(this, mHeaderList));
        rvGoodsList.setAdapter(mAdapter);

        // refreshList resets the navigators from this map each time the shown list changes.
        indexBar.setNavigators(new ArrayList<>(mHeaderList.values()));
        indexBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangeListener() {
            // Scrolls so the first item of the touched letter sits at the top. Keys are visited in
            // insertion order, which is list order, and the first key whose letter equals the
            // touched one wins. A letter with no group leaves the scroll position unchanged.
            @Override
            public void onTouchingLetterChanged(String s) {
                showLetterHintDialog(s);
                Set<Integer> positions = mHeaderList.keySet();
                Iterator<Integer> iterator = positions.iterator();
                while (iterator.hasNext()) {
                    int position = iterator.next();
                    if (mHeaderList.get(position).equals(s)) {
                        mLayoutManager.scrollToPositionWithOffset(position, 0);
                        break;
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

        // Wraps this activity as the OnItemCheckDoubleClick target for the adapter's item clicks.
        CheckAdapterDoubleClickListener doubleClickListener = new CheckAdapterDoubleClickListener(this);
        mAdapter.setOnItemClickListener(doubleClickListener);
    }

    /**
     * The header map is rebuilt from the given list before the adapter is refilled, so header
     * positions match the new item order. The index bar is then reset from the map's letters and
     * laid out again. This is used both for the full list and for search results.
     */
    private void refreshList(List<ReturnGoodsStockDetailBean> mList) {
        preOperation(mList);
        mAdapter.clear();
        mAdapter.addAll(mList);
        indexBar.setNavigators(new ArrayList<>(mHeaderList.values()));
        indexBar.requestLayout();
    }

    @Override
    protected void failStringBack(Call call, Exception e, int tag) {
        // Network failure of the stock-list request: closes the loading dialog, hides the list and
        // shows the no-data text.
        if (0XCC == tag) {
            if (null != loadingDialog) {
                loadingDialog.dismiss();
            }
            flLayout.setVisibility(View.GONE);
            llLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void successStringBack(String response, int tag) {
        if (0xCC == tag) {
            if (null != loadingDialog) {
                loadingDialog.dismiss();
            }

            // Parses the response as a base envelope that wraps the stock list. A null envelope, a
            // failure code, null data or an empty list each end with the no-data layout shown.
            Type type = new TypeToken<ServiceReturnBaseBean<ReturnGoodsStockListBean>>() {
            }.getType();
            ReturnResultUtils<ReturnGoodsStockListBean> listReturnResultUtils = new ReturnResultUtils<>();
            ServiceReturnBaseBean<ReturnGoodsStockListBean> stockListReturn = listReturnResultUtils.dealReturnData(type, response);
            if (null != stockListReturn) {
                if (ReturnResultUtils.isSuccess(stockListReturn.getCode())) {
                    ReturnGoodsStockListBean goodsStockList = stockListReturn.getData();
                    if (null != goodsStockList) {
                        mGoodsList = goodsStockList.getRepertorys();
                        if (mGoodsList.size() > 0) {
                            flLayout.setVisibility(View.VISIBLE);
                            llLayout.setVisibility(View.GONE);
                            // preOperation adds a header wherever two consecutive initials differ,
                            // so the letter groups follow whatever order the beans' compareTo
                            // produces.
                            mGoodsList = sortList(mGoodsList);
                            refreshList(mGoodsList);
                        } else {
                            flLayout.setVisibility(View.GONE);
                            llLayout.setVisibility(View.VISIBLE);
                            mAdapter.clear();
                        }
                    } else {
                        flLayout.setVisibility(View.GONE);
                        llLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    flLayout.setVisibility(View.GONE);
                    llLayout.setVisibility(View.VISIBLE);
                }
            } else {
                flLayout.setVisibility(View.GONE);
                llLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sorts in place with the beans' own compareTo and returns the same list object, so the
     * caller's reference is already the sorted list.
     */
    private List<ReturnGoodsStockDetailBean> sortList(List<ReturnGoodsStockDetailBean> list) {
        Collections.sort(list, new Comparator<ReturnGoodsStockDetailBean>() {
            @Override
            public int compare(ReturnGoodsStockDetailBean o1, ReturnGoodsStockDetailBean o2) {
                return o1.compareTo(o2);
            }
        });

        return list;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case INTENT_TO_DETAIL:
                if (1 == resultCode) {
                   loadData();
                }
                break;
            // Scanner result: a non-null code is put in the search box and submitted. Setting the
            // query triggers onQueryTextChange, so the list narrows to items whose searchable text
            // contains that code. A cancelled scan has null contents and leaves the list as it
            // was.
            case IntentIntegrator.REQUEST_CODE:
                IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (null != intentResult) {
                    if (null != intentResult.getContents()) {
                        // 将扫描到的条码赋值到搜索框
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

    /**
     * Passes the tapped adapter item to the detail screen as a serializable extra under the key
     * goods. The item may come from a filtered search result.
     */
    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("goods", mAdapter.getItem(position));
        startActivityForResultWithData(GoodsStockDetailActivity.class, INTENT_TO_DETAIL, bundle);
    }

    @Override
    protected void onResume() {
        // Set before super.onResume so the search box does not take focus when the screen is shown
        // again.
        svSearch.setFocusable(false);
        super.onResume();
    }

    // 显示字母选中提示弹窗
    @SuppressLint("InflateParams")
    private void showLetterHintDialog(String text) {
        // The popup and its view are built once; later calls only change the letter text.
        if (null == mOperationInfoDialog) {
            mLetterHintView = getLayoutInflater().inflate(R.layout.layout_slide_recycler_view_hint, null);
            mOperationInfoDialog = new PopupWindow(mLetterHintView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            mOperationInfoDialog.setOutsideTouchable(true);
        }

        TextView tvLetter = mLetterHintView.findViewById(R.id.tv_layout_slide_hint);
        tvLetter.setText(text);
        // Showing is posted to the decor view's message queue rather than done directly, and the
        // popup is centred over the content view with no offset.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                mOperationInfoDialog.showAtLocation((View) getWindow().getDecorView().findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
            }
        });
    }

    // 隐藏右侧导航字母的提示弹窗
    private void hideLetterHintDialog() {
        mOperationInfoDialog.dismiss();
    }

    // 前置操作
    private void preOperation(List<ReturnGoodsStockDetailBean> list) {
        // Only onDestroy sets the map to null; otherwise it is cleared in place.
        if (null != mHeaderList) {
            mHeaderList.clear();
        } else {
            mHeaderList = new LinkedHashMap<>();
        }

        // 集合为空，不需要处理
        if (list.size() == 0) {
            return;
        }

        // 给第一个字母添加头部
        addHeaderToList(0, list.get(0).getInitial());

        // 遍历所有商品，若前后两个商品的首字母不相同，则在首字母改变的位置添加Header
        for (int i = 1; i < list.size(); i++) {
            if (!list.get(i - 1).getInitial().equalsIgnoreCase(list.get(i).getInitial())) {
                addHeaderToList(i, list.get(i).getInitial());
            }
        }
    }

    private void addHeaderToList(int position, String Letter) {
        mHeaderList.put(position, Letter);
    }

    /**
     * Accepts a click only when more than 300 ms have passed since the last accepted click, and a
     * rejected click does not move lastClickTime. Example: a click at 1000 ms is accepted, one at
     * 1200 ms is rejected (200 ms later), and one at 1400 ms is accepted (400 ms later).
     */
    private boolean isCanClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > 300) {
            lastClickTime = currentTime;
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears Glide's memory cache after the base teardown, then drops the list, header map and
        // adapter references.
        Glide.get(this).clearMemory();
        if (null != mGoodsList) {
            mGoodsList = null;
        }

        if (null != mHeaderList) {
            mHeaderList = null;
        }

        if (null != mAdapter) {
            mAdapter = null;
        }
    }
}
