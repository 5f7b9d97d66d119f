/*
 * Collects a feedback title and body and submits them as JSON together with the logged-in user's
 * id. setContentView binds the views and inflates the top-bar confirm stub, and only then assigns
 * llTopSure, so initView relies on running after it. initData reads the user id from stored login
 * data. The confirm click validates both fields, serializes them and submits with request id 901,
 * which both callbacks check before dismissing the loading dialog and reporting the outcome. A
 * successful reply shows the server message and closes the page.
 */
package com.tortarix.storesystem.activity.manager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.service.ServiceReturnBaseBean;
import com.tortarix.storesystem.bean.service.bean.ReturnUserBean;
import com.tortarix.storesystem.bean.submit.SubmitSaveFeedbackDataBean;
import com.tortarix.storesystem.constant.UrlConfig;
import com.tortarix.storesystem.utils.CommonUtils;
import com.tortarix.storesystem.utils.ReturnResultUtils;
import com.tortarix.storesystem.utils.lib.GsonUtils;
import com.tortarix.storesystem.utils.lib.SharedPreferenceUtils;

import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * [意见反馈页面]
 */
public class FeedBackActivity extends BaseActivity {

    /**
     * Stays empty when no login user is stored, in which case the feedback is submitted with an
     * empty user id.
     */
    private String currentUserId = "";
    private LinearLayout llTopSure;
    /**
     * Epoch milliseconds of the last accepted click; starting at 0 lets the very first click
     * through.
     */
    private long lastClickTime = 0L;

    @BindView(R.id.tv_const_top_bar_title)
    TextView tvConstTopBarTitle;
    @BindView(R.id.vs_const_top_bar_back)
    ViewStub vsConstTopBarBack;
    @BindView(R.id.vs_const_top_bar_sure)
    ViewStub vsConstTopBarSure;
    @BindView(R.id.edt_feedback_title)
    EditText edtTitle;
    @BindView(R.id.mts_feedback_content)
    EditText edtContent;


    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        setTopBarTitle(tvConstTopBarTitle, "意见反馈", true, vsConstTopBarBack);
        // The confirm button exists only once the stub is inflated, so the findViewById calls
        // below must come after this call.
        vsConstTopBarSure.inflate();
        llTopSure = (LinearLayout) findViewById(R.id.ll_topbar_sure);
        TextView tvTopRight = (TextView) findViewById(R.id.tv_topbar_btn_right);
        tvTopRight.setText("提交");
    }

    @Override
    protected void initData() {
        ReturnUserBean user = SharedPreferenceUtils.getLoginUser();
        if (user != null) {
            currentUserId = user.getId();
        }
    }

    @Override
    protected void initView() {
        llTopSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks within 300 ms of the last accepted one are ignored, so a double tap
                // cannot send the feedback twice.
                if (isCanClick()) {
                    String title = edtTitle.getText().toString();
                    String content = edtContent.getText().toString();

                    // TextUtils.isEmpty rejects only zero-length text, so a title of spaces
                    // passes. The title is checked first, so at most one prompt shows per click.
                    if (TextUtils.isEmpty(title)) {
                        showToast("请输入意见标题！");
                    } else if (TextUtils.isEmpty(content)) {
                        showToast("请输入意见内容！");
                    } else {

                        //提交信息
                        SubmitSaveFeedbackDataBean bean = new SubmitSaveFeedbackDataBean(
                                currentUserId, title, content
                        );
                        String jsonValue = new GsonUtils<>().obj2Json(bean);

                        // 901 is the id that failStringBack and successStringBack match to handle
                        // the reply to this submission.
                        submitData(UrlConfig.saveFeedBack(), 901, jsonValue, "正在提交...");
                    }
                }
            }
        });
    }

    @Override
    protected void failStringBack(Call call, Exception ex, int id) {
        if (id == 901) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            showToast("提交失败！");
        }
    }

    @Override
    protected void successStringBack(String response, int id) {
        if (id == 901) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }

            Type type = new TypeToken<ServiceReturnBaseBean>() {
            }.getType();

            // A null result means the reply could not be used, and it is reported as a failed
            // submission below.
            ServiceReturnBaseBean returnDataBean = new ReturnResultUtils<ServiceReturnBaseBean>().dealReturnData(type, response);

            if (returnDataBean != null) {
                // On success the page closes. On a server-side failure the server's message is
                // shown and the page stays open, so the user can submit again.
                if (ReturnResultUtils.isSuccess(returnDataBean.getCode())) {
                    showToast(returnDataBean.getMessage());
                    finish();
                    CommonUtils.hideInputWindow(this);
                } else {
                    //失败
                    showToast(returnDataBean.getMessage());
                }
            } else {
                showToast("提交失败！");
            }
        }
    }

    /**
     * Rejected clicks do not move lastClickTime, so the gap is measured from the last accepted
     * click. Example: accepted at 1000, a click at 1250 gives 250, which is not over 300, so it is
     * rejected. A click at 1301 gives 301, so it is accepted and 1301 is stored.
     */
    private boolean isCanClick() {
        boolean result = false;
        long time = System.currentTimeMillis();
        long limit = 300;
        long interval = time - lastClickTime;
        if (interval > limit) {
            result = true;
            lastClickTime = time;
        }
        return result;
    }
}
