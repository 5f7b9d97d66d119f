/*
 * Shows the signed-in user's store name and address, name and phone from values saved in shared
 * preferences, with a link to the password screen, a back button and logout. Logout posts the user
 * number and device token with tag 0x66. successStringBack decrypts the reply with
 * Encrypt3DesUtils and parses it as a base envelope. On a success code it clears the SPUtils
 * store, opens LoginActivity and finishes this screen. A failure code shows the server's message,
 * and a network error or a null parse result shows a fixed failure toast.
 */
package com.tortarix.storesystem.activity.manager;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.activity.main.LoginActivity;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.service.ReturnLoginBean;
import com.tortarix.storesystem.bean.service.ServiceReturnBaseBean;
import com.tortarix.storesystem.bean.service.bean.ReturnStoreBean;
import com.tortarix.storesystem.bean.service.bean.ReturnUserBean;
import com.tortarix.storesystem.bean.submit.SubmitLogoutBean;
import com.tortarix.storesystem.constant.UrlConfig;
import com.tortarix.storesystem.utils.Encrypt3DesUtils;
import com.tortarix.storesystem.utils.ReturnResultUtils;
import com.tortarix.storesystem.utils.lib.GsonUtils;
import com.tortarix.storesystem.utils.lib.SharedPreferenceUtils;
import com.tortarix.storesystem.view.menu.MenuTextShow;

import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * @Description : 个人信息
 */
public class PersonalDetailActivity extends BaseActivity {

    @BindView(R.id.tv_personal_detail_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_personal_detail_store_location)
    TextView tvStoreLocation;
    @BindView(R.id.mst_personal_detail_store_name)
    MenuTextShow mstStoreName;
    @BindView(R.id.mst_personal_detail_name)
    MenuTextShow mstName;
    @BindView(R.id.mst_personal_detail_phone)
    MenuTextShow mstPhone;
    @BindView(R.id.mst_personal_detail_change_psd)
    MenuTextShow mstChangePsd;
    @BindView(R.id.ll_personal_detail_back)
    LinearLayout llBack;
    @BindView(R.id.tv_personal_detail_logout)
    TextView tvLogout;

    /**
     * Either value may be null when nothing is stored. initView then leaves the matching views
     * unfilled, and logout sends an empty user number.
     */
    private ReturnStoreBean currentStore;
    private ReturnUserBean currentUser;

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_personal_detail);
        ButterKnife.bind(this);
        // With the status bar made transparent, the back row is given a top margin equal to the
        // status bar height so it sits below the bar instead of under it.
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);

        int statusBarHeight = BarUtils.getStatusBarHeight();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(llBack.getLayoutParams());
        params.setMargins(0, statusBarHeight, 0, 0);
        llBack.setLayoutParams(params);
    }

    @Override
    protected void initData() {
        // Read only here and used by initView and the logout handler; neither value is refreshed
        // while the screen stays open.
        currentStore = SharedPreferenceUtils.getCurrentStore();
        currentUser = SharedPreferenceUtils.getLoginUser();
    }

    @Override
    protected void initView() {
        if (null != currentStore) {
            tvStoreName.setText(currentStore.getStoreName());
            tvStoreLocation.setText(currentStore.getStoreAddress());
            mstStoreName.setShowContent(currentStore.getStoreName());
        }

        if (null != currentUser) {
            mstName.setShowContent(currentUser.getUserName());
            mstPhone.setShowContent(currentUser.getPhone());
        }

        mstChangePsd.setShowContent("点击修改");
        mstChangePsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ChangePsdActivity.class);
            }
        });
    }

    @Override
    protected void failStringBack(Call call, Exception e, int tag) {
        // Handles only the logout request: closes the loading dialog, tells the user and logs the
        // exception text.
        if (0x66 == tag) {
            if (null != loadingDialog) {
                loadingDialog.dismiss();
            }
            showToast("退出失败！");
            Log.i("zkd", "[PersonalDetailActivity][failStringBack]==> error : " + e.toString());
        }
    }

    @Override
    protected void successStringBack(String response, int tag) {
        if (0x66 == tag) {
            if (null != loadingDialog) {
                loadingDialog.dismiss();
            }

            Log.i("zkd", "[PersonalDetailActivity][successStringBack]==> Success");
            // The logout reply is decrypted to JSON text before Gson parses it into the base
            // envelope with a ReturnLoginBean payload.
            String returnStr = Encrypt3DesUtils.decrypt(response);

            Gson gson = new Gson();
            Type type = new TypeToken<ServiceReturnBaseBean<ReturnLoginBean>>() {
            }.getType();
            ServiceReturnBaseBean<ReturnLoginBean> logoutReturn = gson.fromJson(returnStr, type);
            if (null != logoutReturn) {
                if (ReturnResultUtils.isSuccess(logoutReturn.getCode())) {
                    showToast(logoutReturn.getMessage());
                    // 1、清除用户相关信息
                    SPUtils.getInstance().clear();
                    // 2、跳转到登录页面
                    startActivity(LoginActivity.class);
                    // Finishing removes this screen, so Back from the login page does not return
                    // to it after logout.
                    finish();
                } else {
                    showToast(logoutReturn.getMessage());
                }
            } else {
                showToast("退出失败！");
            }
        }
    }

    @OnClick({R.id.ll_personal_detail_back, R.id.tv_personal_detail_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_personal_detail_back:
                finish();
                break;
            case R.id.tv_personal_detail_logout:
                // Falls back to an empty user number when no user is stored; the device token is
                // also read from shared preferences.
                String userNumbe = null != currentUser ? currentUser.getUserNumbe() : "";
                String deviceToken = SharedPreferenceUtils.getDeviceToken();
                SubmitLogoutBean logoutBean = new SubmitLogoutBean(userNumbe, deviceToken);
                GsonUtils<SubmitLogoutBean> logoutBeanGsonUtils = new GsonUtils<>();
                String s = logoutBeanGsonUtils.obj2Json(logoutBean);
                // Tag 0x66 routes the reply to the logout branches of both callbacks, and each of
                // those branches dismisses loadingDialog.
                submitData(UrlConfig.getLogoutUrl(), 0x66, s, "正在退出...");

                break;
            default:
                break;
        }
    }
}
