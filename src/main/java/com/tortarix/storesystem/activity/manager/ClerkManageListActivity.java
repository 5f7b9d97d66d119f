/*
 * Lists the staff of the current store. initData reads the stored store and login user and posts
 * the list request with id 401. initView then creates an empty adapter. successStringBack replaces
 * the adapter's rows with the returned staffs. A failed request or an unparsed answer shows a
 * toast, and a transport error is also logged with its exception.
 */
package com.tortarix.storesystem.activity.manager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewStub;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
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

import okhttp3.Call;

/**
 * 员工管理
 * <p>
 * 当前门店的员工列表
 */
public class ClerkManageListActivity extends BaseActivity {

    private TextView tvConstTopBarTitle;
    private ViewStub vsConstTopBarBack;
    private RecyclerView rvClerkList;

    private ClerkManageListAdapter mAdapter;

    /**
     * Despite its name, this holds the login user's user number, which is sent as the first value
     * of the request.
     */
    private String currentUserId = "";
    private String currentStoreId = "";

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_clerk_manage_list);
        tvConstTopBarTitle = (TextView) findViewById(R.id.tv_const_top_bar_title);
        vsConstTopBarBack = (ViewStub) findViewById(R.id.vs_const_top_bar_back);
        rvClerkList = (RecyclerView) findViewById(R.id.rv_clerk_manage_list);

        setTopBarTitle(tvConstTopBarTitle, "员工管理", true, vsConstTopBarBack);
    }

    @Override
    protected void initData() {
        ReturnUserBean sysUser = SharedPreferenceUtils.getLoginUser();
        // The store and the user are read separately, so if one is missing only its own value
        // stays "" while the other is still sent.
        ReturnStoreBean currentStore = SharedPreferenceUtils.getCurrentStore();
        if (currentStore != null) {
            currentStoreId = currentStore.getId();
        }
        if (sysUser != null) {
            currentUserId = sysUser.getUserNumbe();
        }

        SubmitGetClerkListBean bean = new SubmitGetClerkListBean(currentUserId, currentStoreId);
        String json = new GsonUtils<SubmitGetClerkListBean>().obj2Json(bean);
        // The id 401 ties this request to the checks in both callbacks.
        submitData(UrlConfig.getClerkListUrl(), 401, json, "正在加载...");
    }

    @Override
    protected void initView() {
        // The adapter starts with an empty list, so rows appear only after a successful answer.
        mAdapter = new ClerkManageListAdapter(this, new ArrayList<ReturnClerkBean>());
        rvClerkList.setLayoutManager(new LinearLayoutManager(this));
        rvClerkList.setAdapter(mAdapter);
    }

    @Override
    protected void failStringBack(Call call, Exception e, int requestType) {
        if (requestType == 401) {
            showToast("获取失败！");
            Log.i("StoreSystem", "[ClerkManageListActivity][failStringBack]==> Error 401 : " + e.toString());
        }
    }

    @Override
    protected void successStringBack(String response, int requestType) {
        if (requestType == 401) {
            Type type = new TypeToken<ServiceReturnBaseBean<ReturnClerkListBean>>() {}.getType();
            ServiceReturnBaseBean<ReturnClerkListBean> bean = new ReturnResultUtils<ReturnClerkListBean>().dealReturnData(type, response);
            if (bean != null) {
                if (ReturnResultUtils.isSuccess(bean.getCode())) {
                    // Clearing before adding makes the list match the latest answer instead of
                    // growing. A success that carries no data leaves the list empty.
                    mAdapter.clear();
                    if (bean.getData() != null) {
                        mAdapter.addAll(bean.getData().getStaffs());
                    }
                } else {
                    // On a code that is not a success, the rows already shown stay and only the
                    // server's message is added as a toast.
                    showToast(bean.getMessage());
                }
            } else {
                showToast("获取失败！");
            }
        }
    }
}
