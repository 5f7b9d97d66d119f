/*
 * Lists the sale slips of the current store and filters them as the user types. initData reads the
 * current store id and posts a query tagged 541, and successStringBack parses the reply into
 * mSaleList and fills the adapter. A failed request, a null or unsuccessful result, or empty data
 * hides the list and shows the no-data layout instead. The search box matches the typed text
 * against each slip's customer name and goods names together with their toneless pinyin, and
 * clearing the box restores the full list. Tapping a row opens a detail screen for that slip, with
 * a 300 ms guard against repeated taps.
 */
package com.tortarix.storesystem.activity.sale;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.google.gson.reflect.TypeToken;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.adapter.recyclerview.QuerySaleListAdapter;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.service.ReturnQuerySaleListBean;
import com.tortarix.storesystem.bean.service.ServiceReturnBaseBean;
import com.tortarix.storesystem.bean.service.bean.ReturnQuerySaleGoodsBean;
import com.tortarix.storesystem.bean.service.bean.ReturnQuerySaleSlipDataBean;
import com.tortarix.storesystem.bean.service.bean.ReturnStoreBean;
import com.tortarix.storesystem.bean.submit.SubmitQuerySlipListBean;
import com.tortarix.storesystem.constant.UrlConfig;
import com.tortarix.storesystem.utils.ReturnResultUtils;
import com.tortarix.storesystem.utils.lib.GsonUtils;
import com.tortarix.storesystem.utils.lib.SharedPreferenceUtils;
import com.tortarix.storesystem.utils.viewutil.SearchViewUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 销售单查询
 */

public class QuerySaleSlipActivity extends BaseActivity {
    @BindView(R.id.tv_const_top_bar_title)
    TextView tvConstTopBarTitle;
    @BindView(R.id.vs_const_top_bar_back)
    ViewStub vsConstTopBarBack;
    @BindView(R.id.sv_query_sale_list)
    SearchView svQuery;
    @BindView(R.id.rv_query_sale_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data_show_text)
    TextView tvNodata;
    @BindView(R.id.ll_no_data_layout)
    LinearLayout llLayout;

    /**
     * Created in initView and dropped in onDestroy.
     */
    private QuerySaleListAdapter mAdapter;
    /**
     * Stays empty when no current store is saved, and is then sent in the query as an empty id.
     */
    private String mCurrentStoreId = "";
    /**
     * Holds the slips from the last successful response and is the source every search filters.
     */
    private List<ReturnQuerySaleSlipDataBean> mSaleList = new ArrayList<>();

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_query_sale_slip);
        // Binding must follow setContentView so the annotated views exist in the layout.
        ButterKnife.bind(this);
        setTopBarTitle(tvConstTopBarTitle, "销售单查询", true, vsConstTopBarBack);
        tvNodata.setText("暂无销售订单");
    }

    @Override
    protected void initData() {
        // A null store leaves mCurrentStoreId empty rather than failing.
        ReturnStoreBean storeBean = SharedPreferenceUtils.getCurrentStore();
        if (storeBean != null){
            mCurrentStoreId = storeBean.getId();
        }

        SubmitQuerySlipListBean bean = new SubmitQuerySlipListBean(mCurrentStoreId);
        String jsonStr = new GsonUtils<SubmitQuerySlipListBean>().obj2Json(bean);

        // 541 tags this request; failStringBack and successStringBack act only on that id.
        submitData(UrlConfig.getSaleSlipQueryList(), 541, jsonStr, "正在加载...");
    }

    @Override
    protected void initView() {
        if (svQuery != null){
            // Sets the query text size to 16 and hides the search box's underline.
            SearchViewUtils.changeTextSize(mContext, svQuery, 16);
            SearchViewUtils.hideUnderLine(svQuery);
        }
        svQuery.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting does nothing extra, because filtering already runs on every text
                // change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // An empty query shows the full list again.
                if (TextUtils.isEmpty(s)){
                    //刷新
                    refreshList(mSaleList);
                }else {
                    //匹配
                    List<ReturnQuerySaleSlipDataBean> datas = new ArrayList<>();
                    for (int i = 0; i < mSaleList.size(); i++){
                        ReturnQuerySaleSlipDataBean dataBean = mSaleList.get(i);
                        // Example: customer 张三 with goods 苹果 builds 张三zhangsan苹果pingguo, so zhang,
                        // san or 苹果 all match. Pieces are joined without a separator, so a query
                        // can also match across the join of two neighbouring pieces.
                        StringBuilder content = new StringBuilder();
                        String pinyinName = "";
                        // If the conversion fails, the pinyin part stays empty and the slip can
                        // still match on its raw name.
                        try {
                            //完整的字符串
                            pinyinName = PinyinHelper.convertToPinyinString(dataBean.getCustomerName(), "", PinyinFormat.WITHOUT_TONE);
                        }catch (PinyinException e){}
                        content.append(dataBean.getCustomerName()).append(pinyinName);

                        //货品
                        List<ReturnQuerySaleGoodsBean> goodsBeen = dataBean.getCommoditys();
                        for (int j = 0; j < goodsBeen.size(); j++) {
                            String goodsName = goodsBeen.get(j).getCommodityName();
                            String goodsPinyin = "";
                            try {
                                goodsPinyin =  PinyinHelper.convertToPinyinString(goodsName, "", PinyinFormat.WITHOUT_TONE);
                            }catch (PinyinException e){}
                            content.append(goodsName).append(goodsPinyin);
                        }
                        String targetStr = content.toString();
                        // Plain case-sensitive substring test, so Zhang does not match the
                        // lowercase pinyin zhang.
                        if (targetStr.contains(s)){
                            datas.add(dataBean);
                        }
                    }
                    refreshList(datas);
                }
                return false;
            }
        });

        // The adapter starts from the still-empty list, and rows arrive later through addAll.
        mAdapter = new QuerySaleListAdapter(this, mSaleList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setNestedScrollingEnabled(false);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the adapter's current, possibly filtered, data, so the detail
                // screen gets the slip on the tapped row.
                if (isCanClick()){
                    Bundle data = new Bundle();
                    // The slip travels under the key data and must be Serializable for the cast to
                    // succeed.
                    data.putSerializable("data", (Serializable) mAdapter.getAllData().get(position));
                    startActivityWithData(DetailQuerySaleSlipActivity.class, data);
                }
            }
        });
    }

    /**
     * Replaces all rows. It serves both the full list and a filtered subset.
     */
    private void refreshList(List<ReturnQuerySaleSlipDataBean> datas){
        mAdapter.clear();
        mAdapter.addAll(datas);
    }

    @Override
    protected void failStringBack(Call call, Exception e, int id) {
        // On failure mSaleList keeps its previous contents, and only the empty state is shown.
        if (id == 541){
            if (loadingDialog != null)
                loadingDialog.dismiss();
            rvList.setVisibility(View.GONE);
            llLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void successStringBack(String returnStr, int id) {
        if (id == 541){
            if (loadingDialog != null)
                loadingDialog.dismiss();

            // The anonymous TypeToken subclass keeps the nested generic type so the reply's data
            // field parses as ReturnQuerySaleListBean.
            Type type = new TypeToken< ServiceReturnBaseBean<ReturnQuerySaleListBean> >(){
            }.getType();
            ServiceReturnBaseBean<ReturnQuerySaleListBean> bean = new ReturnResultUtils<ReturnQuerySaleListBean>().dealReturnData(type, returnStr);
            // A null result is handled like a failed request.
            if (bean != null){
                if (ReturnResultUtils.isSuccess(bean.getCode())){
                    //获取成功
                    ReturnQuerySaleListBean dataBean = bean.getData();
                    if (dataBean != null){
                        // Replacing mSaleList makes later searches filter the newly loaded slips.
                        mSaleList = dataBean.getSaleSlips();
                        mAdapter.clear();
                        // The adapter was cleared just above, so an empty reply leaves no stale
                        // rows behind the no-data layout.
                        if (mSaleList.size() > 0){
                            rvList.setVisibility(View.VISIBLE);
                            llLayout.setVisibility(View.GONE);

                            mAdapter.addAll(mSaleList);
                        }else {
                            rvList.setVisibility(View.GONE);
                            llLayout.setVisibility(View.VISIBLE);
                        }
                    }else {
                        rvList.setVisibility(View.GONE);
                        llLayout.setVisibility(View.VISIBLE);
                    }
                }else {
                    rvList.setVisibility(View.GONE);
                    llLayout.setVisibility(View.VISIBLE);
                }
            }else {
                rvList.setVisibility(View.GONE);
                llLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onResume() {
        // Done before super.onResume so the search box is not focused when the screen comes back.
        svQuery.setFocusable(false);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Drops references held by this screen once it is destroyed; mContext is inherited from
        // BaseActivity.
        super.onDestroy();
        if (mAdapter != null){
            mAdapter = null;
        }
        if (mSaleList != null){
            mSaleList = null;
        }
        if (mContext != null){
            mContext = null;
        }
    }

    /**
     * Time of the last accepted tap, in milliseconds since the epoch.
     */
    private long lastClickTime = 0;
    private boolean isCanClick(){
        long time = System.currentTimeMillis();
        // Example: a tap at 1000 is accepted; one at 1200 (200 ms later) is rejected and leaves
        // lastClickTime at 1000; one at 1350 (350 ms) is accepted.
        if (time - lastClickTime > 300){
            lastClickTime = time;
            return true;
        }
        return false;
    }
}
