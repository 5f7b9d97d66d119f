/*
 * Shows the current store's goods as a sorted, searchable list with a letter index bar, a scan
 * button and a detail page for each item. initData reads the store id and requests the list under
 * request code 201. successStringBack parses the reply, sorts it and passes it to refreshList,
 * which rebuilds mHeaderList, a map from the first list position of each initial to that initial.
 * The same map was given to the floating header decoration in initView, and the index bar also
 * reads it. mGoodsList keeps the full sorted list, while search text and scan results only change
 * what the adapter shows. A detail page that returns result code 1 triggers a reload.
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
import android.util.Log;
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
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.tortarix.libs.sortlist.FloatingBarItemDecoration;
import com.tortarix.libs.sortlist.IndexBar;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.activity.utils.ScanActivity;
import com.tortarix.storesystem.adapter.recyclerview.GoodsManageListAdapter;
import com.tortarix.storesystem.application.MyApplication;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.service.ReturnCommodityListBean;
import com.tortarix.storesystem.bean.service.ServiceReturnBaseBean;
import com.tortarix.storesystem.bean.service.bean.ReturnGoodsBean;
import com.tortarix.storesystem.bean.service.bean.ReturnStoreBean;
import com.tortarix.storesystem.bean.submit.SubmitGetGoodsListBean;
import com.tortarix.storesystem.constant.UrlConfig;
import com.tortarix.storesystem.utils.ReturnResultUtils;
import com.tortarix.storesystem.utils.ScanUtils;
import com.tortarix.storesystem.utils.lib.GsonUtils;
import com.tortarix.storesystem.utils.lib.SharedPreferenceUtils;
import com.tortarix.storesystem.utils.viewutil.SearchViewUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

public class GoodsManageListActivity extends BaseActivity {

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
    FrameLayout flList;

    @BindView(R.id.tv_no_data_show_text)
    TextView tvNodata;

    @BindView(R.id.ll_no_data_layout)
    LinearLayout llLayout;

    private GoodsManageListAdapter mAdapter;

    /**
     * The hint popup and its content view are created together on the first showLetterHintDialog
     * call and reused for every later letter.
     */
    private View mLetterHintView;
    private PopupWindow mOperationInfoDialog;

    /**
     * Holds the time of the last accepted click, shared by the scan button and list item clicks.
     * It starts at 0, so the first click always passes.
     */
    private long lastClickTime = 0;
    private ConstraintLayout clRightBtn;


    /**
     * 当前数据
     */
    private List<ReturnGoodsBean> mGoodsList = new ArrayList<>();
    /**
     * 索引表
     */
    private LinkedHashMap<Integer, String> mHeaderList;

    /**
     * Kept in a field so the index bar listener can scroll to a position with an offset.
     */
    private LinearLayoutManager mLayoutManager;


    /**
     * Stays at this initial value when no current store is saved, and loadList sends it unchanged.
     */
    private String storeId = "";

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must come after setContentView because it looks the bound ids up in the
        // inflated layout.
        setContentView(R.layout.activity_goods_manage_list);
        ButterKnife.bind(this);
        setTopBarTitle(tvConstTopBarTitle, "商品管理", true, vsConstTopBarBack);

        tvNodata.setText("暂无商品信息");
        // The right-hand button views exist only once the stub is inflated, so the two
        // findViewById calls below must follow this line.
        vsConstTopBarRightImg.inflate();
        clRightBtn = findViewById(R.id.cl_topbar_btn_img);
        ImageView imgTopBarBtn = findViewById(R.id.img_topbar_btn);
        Glide.with(this).load(getResources().getDrawable(R.drawable.icon_scan_white)).into(imgTopBarBtn);

        if (!BarUtils.isStatusBarVisible(this)) {
            BarUtils.setStatusBarVisibility(this, false);
        }
    }

    @Override
    protected void initData() {
        // The store id is read only here, so a change to the saved store takes effect on the next
        // initData call.
        ReturnStoreBean store = SharedPreferenceUtils.getCurrentStore();
        if (store != null) {
            storeId = store.getId();
        }

        // initView reads mHeaderList directly, so the map must already exist when it runs.
        // Creating it here keeps one instance, which preOperation later clears and refills.
        if (mHeaderList == null) {
            mHeaderList = new LinkedHashMap<>();
        }

        loadList();
    }

    private void loadList() {
        // The request body is the store id serialized to JSON. Request code 201 is what both
        // response callbacks check to recognise this reply.
        SubmitGetGoodsListBean bean = new SubmitGetGoodsListBean(storeId);
        GsonUtils<SubmitGetGoodsListBean> gu = new GsonUtils<>();
        String json = gu.obj2Json(bean);
        submitData(UrlConfig.getGoodsListUrl(), 201, json, "正在加载...");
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
                // isCanClick debounces the button, so a tap within 300 ms of the last accepted
                // click is ignored.
                if (isCanClick()) {
                    ScanUtils.toScanPage(GoodsManageListActivity.this, ScanActivity.class);
                }
            }
        });
        svSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to the SearchView's default handling, since
                // all filtering happens in onQueryTextChange.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty query restores the full sorted list, with headers rebuilt for it.
                if (TextUtils.isEmpty(newText)) {
                    refreshList(mGoodsList);
                } else {

                    List<ReturnGoodsBean> searchList = new ArrayList<>();
                    // The filter runs over the full list rather than the shown items, so deleting
                    // characters widens the results again.
                    for (int i = 0; i < mGoodsList.size(); i++) {
                        ReturnGoodsBean goods = mGoodsList.get(i);
                        String name = goods.getCommodityName();
                        String code = goods.getBarCode();
                        // If the conversion throws, this stays empty and the item is matched on
                        // name and barcode only.
                        String pinyinName = "";
                        try {
                            pinyinName = PinyinHelper.convertToPinyinString(name, "", PinyinFormat.WITHOUT_TONE);
                        } catch (PinyinException e) {
                        }

                        // The three strings are joined without a separator and matched
                        // case-sensitively, so a query can match across a join. For example,
                        // pinyin ending in "cha" followed by barcode "690" contains "a6".
                        if ((name + pinyinName + code).contains(newText)) {
                            searchList.add(goods);
                        }
                    }
                    // Header positions are rebuilt from the filtered list, so each index letter
                    // points at a position within the search results.
                    refreshList(searchList);
                }
                return false;
            }
        });
        // The adapter starts from the current list; every later content change goes through clear
        // and addAll in refreshList.
        mAdapter = new GoodsManageListAdapter(this, mGoodsList);
        rvGoodsList.setLayoutManager(mLayoutManager = new LinearLayoutManager(this));

        //添加悬浮索引标题
        FloatingBarItemDecoration floatingdecoration = new FloatingBarItemDecoration(this, mHeaderList);
        rvGoodsList.addItemDecoration(floatingdecoration);

        rvGoodsList.setAdapter(mAdapter);

        // Letters are copied in map insertion order, which is ascending list position because
        // preOperation adds them that way.
        indexBar.setNavigators(new ArrayList<>(mHeaderList.values()));

        indexBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangeListener() {

            @Override
            public void onTouchingStart(String letter) {
                showLetterHintDialog(letter);
            }

            @Override
            public void onTouchingEnd(String letter) {
                hideLetterHintDialog();
            }

            @Override
            public void onTouchingLetterChanged(String letter) {
                showLetterHintDialog(letter);
                // Keys are visited in insertion order, so the first run of the touched letter
                // wins. The match is case-sensitive, and a letter without a header leaves the list
                // where it is.
                for (Integer position : mHeaderList.keySet()) {
                    if (mHeaderList.get(position).equals(letter)) {
                        // An offset of 0 puts the header's first item at the top of the visible
                        // list.
                        mLayoutManager.scrollToPositionWithOffset(position, 0);
                        return;
                    }
                }
            }
        });


        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (isCanClick()) {
                    Bundle bundle = new Bundle();
                    // The item comes from the adapter, so after a search the position refers to
                    // the filtered results. It is passed under key "goods" with request code 111,
                    // which onActivityResult checks.
                    bundle.putSerializable("goods", (Serializable) mAdapter.getItem(position));
                    startActivityForResultWithData(GoodsDetailActivity.class, 111, bundle);
                }
            }
        });
    }

    /**
     * Rebuilds the header map for the list shown, swaps the adapter content, then rebuilds the
     * index bar from that map.
     */
    private void refreshList(List<ReturnGoodsBean> list) {
        preOperation(list);
        // Clearing first means the new items replace the shown ones rather than being appended to
        // them.
        mAdapter.clear();
        mAdapter.addAll(list);
        // This reads the map that preOperation just rebuilt, so it must come after that call.
        // requestLayout makes the bar measure again for the new letter count.
        indexBar.setNavigators(new ArrayList<>(mHeaderList.values()));
        indexBar.requestLayout();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111) {
            // Result code 1 from the detail page requests a reload; any other code keeps the
            // current list.
            if (resultCode == 1) {
                loadList();
            }
        } else if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                if (result.getContents() != null) {
                    // Submitting the scanned text also fires onQueryTextChange, which filters the
                    // list by it as if it had been typed.
                    svSearch.setQuery(result.getContents(), true);
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }


    @Override
    protected void failStringBack(Call call, Exception e, int requestCode) {
        if (requestCode == 201) {
            if (loadingDialog != null)
                loadingDialog.dismiss();
            // On a failed request the list area is hidden and the empty-state view is shown
            // instead.
            flList.setVisibility(View.GONE);
            llLayout.setVisibility(View.VISIBLE);
            Log.i("zkd", "[GoodsManageListActivity][failStringBack]==> Error 201 : " + e.toString());
        }
    }


    @Override
    protected void successStringBack(String response, int requestCode) {
        if (requestCode == 201) {
            if (loadingDialog != null)
                loadingDialog.dismiss();
            Log.i("zkd", "[GoodsManageListActivity][successStringBack]==> response : " + response);
            // A null response leaves the views as they were, apart from the dismissed loading
            // dialog.
            if (response != null) {
                Type type = new TypeToken<ServiceReturnBaseBean<ReturnCommodityListBean>>() {
                }.getType();
                ServiceReturnBaseBean<ReturnCommodityListBean> resultBean = new ReturnResultUtils<ReturnCommodityListBean>().dealReturnData(type, response);

                if (resultBean != null) {
                    if (ReturnResultUtils.isSuccess(resultBean.getCode())) {
                        ReturnCommodityListBean listBean = resultBean.getData();
                        if (listBean != null) {
                            // mGoodsList now refers to the server's list, but the adapter keeps
                            // showing the old items until refreshList runs.
                            mGoodsList = listBean.getCommoditys();
                            if (mGoodsList.size() > 0) {

                                flList.setVisibility(View.VISIBLE);
                                llLayout.setVisibility(View.GONE);
                                // Sorting must come before refreshList, because header keys are
                                // positions in the sorted list.
                                mGoodsList = sortList(mGoodsList);
                                refreshList(mGoodsList);
                            } else {
                                mAdapter.clear();
                                flList.setVisibility(View.GONE);
                                llLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A missing data object, a non-success code and an unparsable reply
                            // all end in the same empty-state view.
                            flList.setVisibility(View.GONE);
                            llLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        flList.setVisibility(View.GONE);
                        llLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    flList.setVisibility(View.GONE);
                    llLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * 按商品自身的比较规则排序
     */
    private List<ReturnGoodsBean> sortList(List<ReturnGoodsBean> list) {
        // The list is sorted in place and the same list is returned, so the reassignment in
        // successStringBack keeps the same object.
        Collections.sort(list, new Comparator<ReturnGoodsBean>() {
            @Override
            public int compare(ReturnGoodsBean o1, ReturnGoodsBean o2) {
                return o1.compareTo(o2);
            }
        });
        return list;
    }


    @Override
    protected void onResume() {
        // This is set before super.onResume so the search box is not focusable as the screen comes
        // back.
        svSearch.setFocusable(false);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGoodsList != null)
            mGoodsList = null;
        if (mHeaderList != null)
            mHeaderList = null;
        // Passes the destroyed activity to the application's RefWatcher for leak tracking.
        MyApplication.getRefWatcher(this).watch(this);
    }

    @SuppressLint("InflateParams")
    private void showLetterHintDialog(String text) {
        if (mOperationInfoDialog == null) {
            mLetterHintView = getLayoutInflater().inflate(R.layout.layout_slide_recycler_view_hint, null);
            // The last argument makes the popup non-focusable, so it does not take focus while the
            // index bar is being touched.
            mOperationInfoDialog = new PopupWindow(mLetterHintView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            mOperationInfoDialog.setOutsideTouchable(true);
        }
        TextView letter = mLetterHintView.findViewById(R.id.tv_layout_slide_hint);
        letter.setText(text);
        // The show call is posted to the decor view's queue, and the popup is centred over the
        // content view with no offset.
        GoodsManageListActivity.this.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                mOperationInfoDialog.showAtLocation((View) GoodsManageListActivity.this.getWindow().getDecorView().findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
            }
        });
    }

    private void hideLetterHintDialog() {
        mOperationInfoDialog.dismiss();
    }

    /**
     * The existing map is cleared and refilled rather than replaced, so the instance given to the
     * decoration in initView stays the one updated. A header goes at 0 and wherever an item's
     * initial differs from the previous one, ignoring case. For example, initials A, A, B, b, C
     * give {0=A, 2=B, 4=C}.
     */
    private void preOperation(List<ReturnGoodsBean> list) {
        if (mHeaderList != null) {
            mHeaderList.clear();
        } else {
            mHeaderList = new LinkedHashMap<>();
        }
        // An empty list leaves the map empty, so the index bar gets no letters.
        if (list.size() == 0)
            return;
        addHeaderToList(0, list.get(0).getInitial());
        for (int i = 1; i < list.size(); i++) {
            // Every item's getInitial must be non-null, because equalsIgnoreCase is called on it.
            // Only neighbours are compared, so the list order decides how many headers each
            // initial gets.
            if (!list.get(i - 1).getInitial().equalsIgnoreCase(list.get(i).getInitial())) {
                addHeaderToList(i, list.get(i).getInitial());
            }
        }
    }

    private void addHeaderToList(int position, String str) {
        // An existing position would be overwritten, but preOperation never adds the same position
        // twice.
        mHeaderList.put(position, str);
    }

    private boolean isCanClick() {
        long time = System.currentTimeMillis();
        // For example, a click accepted at 1000 ms means a tap at 1200 is refused (200 ≤ 300)
        // without moving the mark. A tap at 1350 is then accepted (350 > 300).
        if (time - lastClickTime > 300) {
            lastClickTime = time;
            return true;
        } else {
            return false;
        }
    }
}
