/*
 * Lets the user pick one clerk of the current store and hands it back to the calling screen.
 * initData reads the logged-in user and current store from shared preferences, turns them into
 * JSON and posts them as request type 401. successStringBack parses the reply and fills the
 * adapter from mClerkList. A tap on a row returns that row's clerk as the "clerk" extra with
 * result code 1 and closes the screen. Both the response handler and the click handler use
 * mClerkList, which keeps rows and positions aligned.
 */
package com.tortarix.storesystem.activity.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.adapter.recyclerview.ClerkManageListAdapter;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.service.ReturnClerkListBean;
import com.tortarix.storesystem.bean.service.ServiceReturnBaseBean;
import com.tortarix.storesystem.bean.service.bean.ReturnClerkBean;
import com.tortarix.storesystem.bean.service.bean.ReturnStoreBean;
import com.tortarix.storesystem.bean.service.bean.ReturnUserBean;
import com.tortarix.storesystem.bean.submit.SubmitGetClerkListBean;
import com.tortarix.storesystem.constant.UrlConfig;
import com.tortarix.storesystem.utils.ReturnResultUtils;
import com.tortarix.storesystem.utils.lib.GsonUtils;
import com.tortarix.storesystem.utils.lib.SharedPreferenceUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 选择员工
 * <p>
 * 返回选中的员工
 */

public class SelectClerkActivity extends BaseActivity {

    @BindView(R.id.tv_const_top_bar_title)
    TextView tvConstTopBarTitle;
    @BindView(R.id.vs_const_top_bar_back)
    ViewStub vsConstTopBarBack;
    @BindView(R.id.rv_select_clerk_manage_list)
    RecyclerView rvClerkList;

    /**
     * Used for row lookups on click; each successful reply with data replaces it, so onItemClick
     * indexes the list loaded last.
     */
    private List<ReturnClerkBean> mClerkList = new ArrayList<>();
    private ClerkManageListAdapter mAdapter;

    /**
     * Empty by default so the request bean can still be built when no user or store is saved; the
     * server then receives empty ids.
     */
    private String currentUserId = "";
    private String currentStoreId = "";

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_clerk);
        ButterKnife.bind(this);

        setTopBarTitle(tvConstTopBarTitle, "选择员工", true, vsConstTopBarBack);
    }

    @Override
    protected void initData() {
        ReturnUserBean sysUser = SharedPreferenceUtils.getLoginUser();
        ReturnStoreBean currentStore = SharedPreferenceUtils.getCurrentStore();
        if (currentStore != null) {
            currentStoreId = currentStore.getId();
        }
        if (sysUser != null) {
            currentUserId = sysUser.getUserNumbe();
        }

        SubmitGetClerkListBean bean = new SubmitGetClerkListBean(currentUserId, currentStoreId);
        GsonUtils<SubmitGetClerkListBean> gsonUtils = new GsonUtils<>();
        String json = gsonUtils.obj2Json(bean);
        // 401 tags this request, and both callbacks ignore every other request type, so changing
        // it here means changing it in failStringBack and successStringBack too.
        submitData(UrlConfig.getClerkListUrl(),401,json,"正在加载...");
    }

    @Override
    protected void initView() {
        // The adapter starts out on the empty list; rows appear only after successStringBack runs
        // clear and addAll.
        mAdapter = new ClerkManageListAdapter(this, mClerkList);

        rvClerkList.setLayoutManager(new LinearLayoutManager(this));
        rvClerkList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position maps straight into mClerkList because the adapter is filled from
                // that same list with no filtering.
                ReturnClerkBean returnClerkBean = mClerkList.get(position);
                Intent intent = new Intent();
                intent.putExtra("clerk",returnClerkBean);
                // Result code 1 plus the "clerk" extra is what the caller receives; putExtra
                // accepts the bean only because it is Parcelable or Serializable.
                setResult(1,intent);
                finish();
            }
        });
    }

    @Override
    protected void failStringBack(Call call, Exception e, int requestType) {
        if (requestType == 401) {
            // The dialog may never have been created, hence the null check before dismissing.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            showToast("获取失败！");
            Log.i("StoreSystem","[ClerkManageListActivity][failStringBack]==> Error 401 : " + e.toString());
        }
    }

    @Override
    protected void successStringBack(String response, int requestType) {
        if (requestType == 401) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // The TypeToken keeps the generic argument so the reply is parsed as
            // ServiceReturnBaseBean<ReturnClerkListBean> and not as a raw type.
            Type type = new TypeToken<ServiceReturnBaseBean<ReturnClerkListBean>>() {}.getType();
            ReturnResultUtils<ReturnClerkListBean> returnResultUtils = new ReturnResultUtils<>();
            ServiceReturnBaseBean<ReturnClerkListBean>  bean = returnResultUtils.dealReturnData(type,response);
            if (bean != null) {
                // On a non-success code the server message is shown and the list is left as it
                // was.
                if (ReturnResultUtils.isSuccess(bean.getCode())) {
                    ReturnClerkListBean data = bean.getData();
                    if (data != null) {
                        // The field is replaced before the adapter is refilled so that later
                        // clicks index the new staff list; a success with no data only empties the
                        // visible rows.
                        mClerkList = data.getStaffs();
                        mAdapter.clear();
                        mAdapter.addAll(mClerkList);
                    } else {
                        mAdapter.clear();
                    }
                } else {
                    showToast(bean.getMessage());
                }
            } else {
                showToast("保存失败！");
            }
        }
    }

}
