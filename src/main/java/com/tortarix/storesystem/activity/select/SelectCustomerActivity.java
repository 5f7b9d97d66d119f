/*
 * Lets the user pick a customer of the current store, filter the list while typing, or add a new
 * customer first. loadList posts the store id as request type 301; the reply is 3DES-decrypted,
 * parsed with Gson and stored in mCustomerList. That field stays the full list while the adapter
 * may show a filtered subset. Each change in the search box rebuilds the adapter from matches on
 * phone, name or toneless pinyin, and a tap returns the shown item as the "customer" extra with
 * result code 1. The top-bar add button opens CustomerAddActivity; a result code 1 from it reloads
 * the list.
 */
package com.tortarix.storesystem.activity.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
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
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.activity.manager.CustomerAddActivity;
import com.tortarix.storesystem.adapter.recyclerview.CustomerListAdapter;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.service.ReturnCustomerListBean;
import com.tortarix.storesystem.bean.service.ServiceReturnBaseBean;
import com.tortarix.storesystem.bean.service.bean.ReturnCustomerBean;
import com.tortarix.storesystem.bean.service.bean.ReturnStoreBean;
import com.tortarix.storesystem.bean.submit.SubmitGetCustomerListBean;
import com.tortarix.storesystem.constant.UrlConfig;
import com.tortarix.storesystem.utils.Encrypt3DesUtils;
import com.tortarix.storesystem.utils.ReturnResultUtils;
import com.tortarix.storesystem.utils.click.CheckAdapterDoubleClickListener;
import com.tortarix.storesystem.utils.click.CheckDoubleClickListener;
import com.tortarix.storesystem.utils.click.OnCheckDoubleClick;
import com.tortarix.storesystem.utils.click.OnItemCheckDoubleClick;
import com.tortarix.storesystem.utils.lib.GsonUtils;
import com.tortarix.storesystem.utils.lib.SharedPreferenceUtils;
import com.tortarix.storesystem.utils.viewutil.SearchViewUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 选择顾客
 * <p>
 * 返回选中的顾客
 */

public class SelectCustomerActivity extends BaseActivity implements OnCheckDoubleClick, OnItemCheckDoubleClick {

    @BindView(R.id.tv_const_top_bar_title)
    TextView tvConstTopBarTitle;
    @BindView(R.id.vs_const_top_bar_back)
    ViewStub vsConstTopBarBack;
    @BindView(R.id.vs_const_top_bar_right_img)
    ViewStub vsConstTopBarRightImg;
    @BindView(R.id.sv_select_customer_list_search)
    SearchView svSearch;
    @BindView(R.id.rv_select_customer_list)
    RecyclerView rvCustomerList;

    /**
     * Set in setContentView after the stub is inflated; initView attaches the click listener to
     * it, so it must not be null by then.
     */
    private ConstraintLayout clRightBtn;

    private CustomerListAdapter mAdapter;

    /**
     * The full customer list from the last successful load; the filter always searches this list,
     * never the shown rows.
     */
    private List<ReturnCustomerBean> mCustomerList = new ArrayList<>();
    private String storeId = "";

    /**
     * Request code for the add-customer screen, matched again in onActivityResult.
     */
    private static final int INTENT_TO_ADD_CUSTOMER = 112;

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_customer);
        ButterKnife.bind(this);

        setTopBarTitle(tvConstTopBarTitle, "选择客户", true, vsConstTopBarBack);
        // Inflating the stub adds its layout to the tree, which is what makes cl_topbar_btn_img
        // and img_topbar_btn findable on the next lines; a ViewStub can be inflated only once.
        vsConstTopBarRightImg.inflate();
        clRightBtn = (ConstraintLayout) findViewById(R.id.cl_topbar_btn_img);
        ImageView iv = (ImageView) findViewById(R.id.img_topbar_btn);
        Glide.with(this)
                .load(getResources().getDrawable(R.drawable.icon_add_white))
                .into(iv);

        if (!BarUtils.isStatusBarVisible(this)) {
            BarUtils.setStatusBarVisibility(this, false);
        }
    }

    @Override
    protected void initData() {
        ReturnStoreBean currentStore = SharedPreferenceUtils.getCurrentStore();
        if (currentStore != null) {
            storeId = currentStore.getId();
        }

        loadList();
    }

    private void loadList() {
        // storeId stays empty when no current store is saved.
        SubmitGetCustomerListBean bean = new SubmitGetCustomerListBean(storeId);
        GsonUtils<SubmitGetCustomerListBean> gsonUtils = new GsonUtils<>();
        String json = gsonUtils.obj2Json(bean);
        // 301 tags this request; both callbacks act only on that type.
        submitData(UrlConfig.getCustomerListUrl(),301,json,"正在加载...");
    }

    @Override
    protected void initView() {
        if(svSearch != null) {
            SearchViewUtils.changeTextSize(this, svSearch, 16);
            SearchViewUtils.hideUnderLine(svSearch);
        }
        svSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String textStr) {
                // An empty query restores the full list.
                if (TextUtils.isEmpty(textStr)) {
                    refreshList(mCustomerList);
                } else {
                    List<ReturnCustomerBean> searchList = new ArrayList<>();
                    // Each keystroke scans the whole list. Name 李明 with tel 123 gives the string
                    // "123李明liming", so "ming", "23" or "李" match, but "Ming" does not because
                    // contains is case-sensitive.
                    for (int i = 0; i < mCustomerList.size(); i++) {
                        ReturnCustomerBean item = mCustomerList.get(i);
                        String userName = item.getCustomerName();
                        String telephone = item.getCustomerTel();
                        String pinyinElement = "";
                        try {
                            pinyinElement = PinyinHelper.convertToPinyinString(userName, "", PinyinFormat.WITHOUT_TONE);
                        } catch (PinyinException pe) {
                            // 无法转换拼音时只按电话和姓名匹配
                        }

                        String filterStr = telephone + userName + pinyinElement;
                        if (filterStr.contains(textStr)) {
                            searchList.add(item);
                        }
                    }
                    refreshList(searchList);
                }
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });

        // Clicks on the add button reach onCheckDoubleClick through this wrapper.
        CheckDoubleClickListener listener = new CheckDoubleClickListener(this);
        clRightBtn.setOnClickListener(listener);

        rvCustomerList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CustomerListAdapter(mContext, mCustomerList);

        rvCustomerList.setAdapter(mAdapter);
        // Adds the view_nomore layout as the adapter's end-of-list view.
        mAdapter.setNoMore(R.layout.view_nomore);

        // Row taps go through this wrapper to onItemClick below.
        CheckAdapterDoubleClickListener itemClickListener = new CheckAdapterDoubleClickListener(this);
        mAdapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * The parameter hides the field, so showing a filtered list never changes mCustomerList.
     */
    private void refreshList(List<ReturnCustomerBean> mCustomerList) {
        mAdapter.clear();
        mAdapter.addAll(mCustomerList);
        mAdapter.setNotifyOnChange(true);
    }

    @Override
    protected void failStringBack(Call call, Exception e, int requestType) {
        if (requestType == 301) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            showToast("获取失败！");
            Log.i("StoreSystem","[SelectCustomerActivity][failStringBack]==> Error 201 : " + e.toString());
        }
    }

    @Override
    protected void successStringBack(String response, int requestType) {
        if (requestType == 301) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            Log.i("StoreSystem","[SelectCustomerActivity][successStringBack]==> response 301: " + response);
            if (response != null) {
                // The reply body is encrypted text and must be decrypted before Gson can parse it.
                String data = Encrypt3DesUtils.decrypt(response);
                Log.i("StoreSystem","[SelectCustomerActivity][successStringBack]==> data 301: " + data);
                Gson gson = new Gson();
                Type type =  new TypeToken<ServiceReturnBaseBean<ReturnCustomerListBean>>() {}.getType();
                ServiceReturnBaseBean<ReturnCustomerListBean> bean = gson.fromJson(data, type);
                if (bean != null) {
                    if (ReturnResultUtils.isSuccess(bean.getCode())) {
                        ReturnCustomerListBean returnData = bean.getData();
                        if (returnData != null) {
                            // After a reload the full list is shown, even if text is still in the
                            // search box, until the query changes again.
                            mCustomerList = returnData.getCustomers();
                            refreshList(mCustomerList);
                        }
                    } else {
                        showToast(bean.getMessage());
                    }
                } else {
                    showToast("加载失败！");
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // A search view that cannot take focus cannot pop up the keyboard when the screen comes
        // back to the front.
        svSearch.setFocusable(false);
        super.onResume();
    }

    @Override
    public void onCheckDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.cl_topbar_btn_img:
                // The add screen's result comes back in onActivityResult with this request code.
                startActivityForResult(CustomerAddActivity.class,INTENT_TO_ADD_CUSTOMER);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent();
        // 搜索时列表已过滤，按适配器中显示的条目取值
        intent.putExtra("customer",mAdapter.getItem(position));
        setResult(1,intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 1 from the add screen reloads; leaving it any other way keeps the
        // current list.
        if (requestCode == INTENT_TO_ADD_CUSTOMER && resultCode == 1) {
            loadList();
        }
    }
}
