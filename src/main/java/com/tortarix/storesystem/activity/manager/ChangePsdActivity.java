/*
 * Lets the logged-in user change their password. BaseActivity.onCreate calls setContentView, then
 * initData, then initView, so the views and the stored user number are ready before the submit
 * button gets its listener. A click checks the three fields, packs them with the user number into
 * JSON and posts it with request id 902. The answer comes back through successStringBack or
 * failStringBack, and both ignore any other id. On a parsed answer the server's message is shown,
 * and the screen closes only when the code counts as success.
 */
package com.tortarix.storesystem.activity.manager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.service.ServiceReturnBaseBean;
import com.tortarix.storesystem.bean.service.bean.ReturnUserBean;
import com.tortarix.storesystem.bean.submit.SubmitChangePsdBean;
import com.tortarix.storesystem.constant.UrlConfig;
import com.tortarix.storesystem.utils.ReturnResultUtils;
import com.tortarix.storesystem.utils.lib.GsonUtils;
import com.tortarix.storesystem.utils.lib.SharedPreferenceUtils;

import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * 修改密码
 */
public class ChangePsdActivity extends BaseActivity {

    /**
     * Filled from the stored login user in initData; if no user is stored it stays "" and is sent
     * that way.
     */
    private String currentUserNumbe = "";

    private TextView tvConstTopBarTitle;
    private ViewStub vsConstTopBarBack;
    private EditText etOld;
    private EditText etNew;
    private EditText etAgain;
    private Button btnSubmit;

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_psd);
        tvConstTopBarTitle = (TextView) findViewById(R.id.tv_const_top_bar_title);
        vsConstTopBarBack = (ViewStub) findViewById(R.id.vs_const_top_bar_back);
        etOld = (EditText) findViewById(R.id.et_change_psd_old);
        etNew = (EditText) findViewById(R.id.et_change_psd_new);
        etAgain = (EditText) findViewById(R.id.et_change_psd_again);
        btnSubmit = (Button) findViewById(R.id.btn_change_psd_submit);

        // Passing true inflates the back stub, and tapping it finishes this activity.
        setTopBarTitle(tvConstTopBarTitle, "修改密码", true, vsConstTopBarBack);
    }

    @Override
    protected void initData() {
        ReturnUserBean user = SharedPreferenceUtils.getLoginUser();
        if (user != null) {
            currentUserNumbe = user.getUserNumbe();
        }
    }

    @Override
    protected void initView() {
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldPwd = etOld.getText().toString();
                String newPwd = etNew.getText().toString();
                String againPwd = etAgain.getText().toString();

                // The checks stop at the first empty field, so each click shows at most one toast.
                // When all three fields are filled, the new and repeated passwords are both sent
                // to the server as typed.
                if (TextUtils.isEmpty(oldPwd)) {
                    showToast("请输入原密码！");
                } else if (TextUtils.isEmpty(newPwd)) {
                    showToast("请输入新密码！");
                } else if (TextUtils.isEmpty(againPwd)) {
                    showToast("请再次输入新密码！");
                } else {
                    SubmitChangePsdBean bean = new SubmitChangePsdBean(currentUserNumbe, oldPwd, newPwd, againPwd);
                    String json = new GsonUtils<SubmitChangePsdBean>().obj2Json(bean);
                    // The id 902 is what both callbacks below filter on, so it has to match them.
                    submitData(UrlConfig.getChangePsdUrl(), 902, json, "正在提交...");
                }
            }
        });
    }

    @Override
    protected void failStringBack(Call call, Exception e, int id) {
        if (id == 902) {
            showToast("修改失败！");
        }
    }

    @Override
    protected void successStringBack(String response, int id) {
        if (id == 902) {
            Type type = new TypeToken<ServiceReturnBaseBean>() {}.getType();
            // dealReturnData can give null, and that case is handled below with the generic
            // failure toast.
            ServiceReturnBaseBean bean = new ReturnResultUtils<ServiceReturnBaseBean>().dealReturnData(type, response);
            if (bean != null) {
                showToast(bean.getMessage());
                // The server message is shown whatever the code, so a rejected change leaves the
                // user on this screen with the server's text.
                if (ReturnResultUtils.isSuccess(bean.getCode())) {
                    finish();
                }
            } else {
                showToast("修改失败！");
            }
        }
    }
}
