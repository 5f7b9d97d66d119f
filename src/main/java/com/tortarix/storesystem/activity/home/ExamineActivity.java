/*
 * Runs a timed exam screen: initData takes the user id from the stored login and the project,
 * paper and time limit from the launching Intent, then asks for the question list with request
 * code 711. A successful, non-empty reply fills the ViewPager adapter, enables submitting and
 * starts a countdown of the given minutes shown in tvTime. Answers are read back from the adapter
 * into answerTotalStr and sent with code 712. This happens after the user confirms through the
 * top-bar button, or with no confirmation when the countdown ends. A successful save cancels the
 * timer and, once the user closes the server's message, finishes with result code 1.
 */
package com.tortarix.storesystem.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.reflect.TypeToken;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.adapter.viewpager.MultiplexViewpagerAdapter;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.service.ReturnExamineDataBean;
import com.tortarix.storesystem.bean.service.ServiceReturnBaseBean;
import com.tortarix.storesystem.bean.service.bean.ReturnExamQuestionAnswerBean;
import com.tortarix.storesystem.bean.service.bean.ReturnExamQuestionDataBean;
import com.tortarix.storesystem.bean.service.bean.ReturnUserBean;
import com.tortarix.storesystem.bean.submit.SubmitGetExamineListBean;
import com.tortarix.storesystem.bean.submit.SubmitSaveExamineDataBean;
import com.tortarix.storesystem.constant.UrlConfig;
import com.tortarix.storesystem.utils.ReturnResultUtils;
import com.tortarix.storesystem.utils.dialog.MaterialDialogUtils;
import com.tortarix.storesystem.utils.lib.GsonUtils;
import com.tortarix.storesystem.utils.lib.SharedPreferenceUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ExamineActivity extends BaseActivity {

    @BindView(R.id.tv_const_top_bar_title)
    TextView tvConstTopBarTitle;
    @BindView(R.id.vs_const_top_bar_back)
    ViewStub vsConstTopBarBack;
    @BindView(R.id.vs_const_top_bar_sure)
    ViewStub vsConstTopBarSure;
    @BindView(R.id.vp_examine)
    ViewPager mViewPager;
    @BindView(R.id.tv_no_data_show_text)
    TextView tvNoData;
    @BindView(R.id.ll_no_data_layout)
    LinearLayout llNoDataLayout;
    @BindView(R.id.tv_examine_time)
    TextView tvTime;

    private LinearLayout llTopSure;
    private MultiplexViewpagerAdapter mAdapter;
    /**
     * Set only by timerStart after questions load; it stays null if loading fails or the time text
     * is not a number, which is why onDestroy and the save handler check it first.
     */
    private CountDownTimer timer;
    //questionList
    private List<ReturnExamQuestionDataBean> mDataList = new ArrayList<>();
    //data
    private String currentProjectId = "";
    private String currentPaperId = "";
    private String currentUserId = "";
    /**
     * Exam length in minutes as text, from the Intent extra; timerStart parses it, and empty or
     * null means zero minutes.
     */
    private String currentPaperTime = "0";

    /**
     * Cleared and rebuilt on each submit attempt; the confirm callback reads it at the moment it
     * runs, not when the dialog opens.
     */
    private StringBuffer answerTotalStr = new StringBuffer();
    //接口报错，不允许提交
    private boolean isCanSubmit = false;
    //防止快速点击
    private long lastClickTime = 0;

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_examine);
        ButterKnife.bind(this);
        //固定顶部
        setTopBarTitle(tvConstTopBarTitle, "项目考试", true, vsConstTopBarBack);
        //添加右侧的控件
        vsConstTopBarSure.inflate();
        // Both lookups only work after the stub above has been inflated; llTopSure becomes the
        // submit button that initView wires up.
        llTopSure = (LinearLayout) findViewById(R.id.ll_topbar_sure);
        TextView tvSure = (TextView) findViewById(R.id.tv_topbar_btn_right);
        tvSure.setText("提交");
        tvNoData.setText("暂无测试内容");
    }

    @Override
    protected void initData() {
        ReturnUserBean userBean = SharedPreferenceUtils.getLoginUser();
        if (userBean != null) {
            // With no stored login the user id stays empty and is sent that way with the answers.
            currentUserId = userBean.getId();
        }
        Intent intent = getIntent();
        if (intent != null) {
            currentProjectId = intent.getStringExtra("projectId");
            currentPaperId = intent.getStringExtra("paperId");
            // getStringExtra returns null for a missing extra, which replaces the empty-string
            // defaults above.
            currentPaperTime = intent.getStringExtra("paperTime");//时间单位：分钟
        }

        // Request code 711 passed below is what successStringBack and failStringBack switch on to
        // recognise the question-list reply.
        SubmitGetExamineListBean submitBean = new SubmitGetExamineListBean(currentProjectId);
        String jsonData = new GsonUtils<SubmitGetExamineListBean>().obj2Json(submitBean);
        //获取数据
        submitData(UrlConfig.getExamineList(), 711, jsonData, "正在加载...");
    }

    @Override
    protected void initView() {
        // The adapter wraps the still empty list; it must exist before the 711 reply arrives,
        // because successStringBack calls refresh on it.
        mAdapter = new MultiplexViewpagerAdapter(this, mDataList);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);
        llTopSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 300 ms of the last accepted action are ignored; until questions have
                // loaded, a tap only shows a toast.
                if (isCanClick()) {
                    if (!isCanSubmit) {
                        showToast("暂无可提交内容！");
                    } else {
                        List<ReturnExamQuestionDataBean> list = mAdapter.getAllData();
                        final List<Integer> errorList = new ArrayList<>();

                        // Answer format: each answered question gives its 1-based number followed
                        // by the pos of every selected option (content instead when type is 3),
                        // entries joined by commas; e.g. question 1 with pos 2 selected and
                        // question 3 with pos 1 and 4 selected give "12,314". Unanswered questions
                        // are left out and their 0-based index goes to errorList.
                        answerTotalStr.setLength(0);
                        for (int i = 0; i < list.size(); i++) {
                            ReturnExamQuestionDataBean bean = list.get(i);
                            List<ReturnExamQuestionAnswerBean> answerList = bean.getAnswerList();
                            int type = bean.getType();
                            StringBuilder sb = new StringBuilder();
                            boolean isSelect = false;
                            for (int j = 0; j < answerList.size(); j++) {
                                ReturnExamQuestionAnswerBean b = answerList.get(j);
                                if (b.isSelect()) {
                                    isSelect = true;
                                    if (type == 3) {
                                        sb.append(b.getContent());
                                    } else {
                                        sb.append(b.getPos());
                                    }
                                }
                            }
                            if (isSelect) {
                                // A comma goes only between entries, so the first answered
                                // question gets none.
                                if (!TextUtils.isEmpty(answerTotalStr)) {
                                    answerTotalStr.append(",");
                                }
                                answerTotalStr.append(i + 1).append(sb.toString());
                            } else {
                                // 0-based so it matches the ViewPager page index that the second
                                // dialog callback jumps to.
                                errorList.add(i);
                            }
                        }

                        String askStr = "";
                        // The prompt states how many questions are unanswered, or that all are
                        // answered.
                        if (errorList.size() > 0) {
                            askStr = "有" + errorList.size() + "题没有作答，确定提交？";
                        } else {
                            askStr = "作答完毕，确定提交？";
                        }
                        Log.i("zkd", "[ExamineActivity][onClick]==> answer : " + answerTotalStr);
                        // The first callback builds the save request from answerTotalStr and the
                        // current paper and user ids and sends it with code 712; the second moves
                        // the pager to the first unanswered question, if there is one.
                        MaterialDialogUtils.makeSureDialog(mContext, new MaterialDialog
                                .SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction
                                    which) {
                                SubmitSaveExamineDataBean bean = new SubmitSaveExamineDataBean
                                        (currentPaperId, answerTotalStr.toString(), currentUserId);
                                String jsonData = new GsonUtils<SubmitSaveExamineDataBean>().obj2Json
                                        (bean);
                                //提交数据
                                submitData(UrlConfig.saveExamineData(), 712, jsonData, "正在提交...");
                            }
                        }, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction
                                    which) {
                                if (errorList.size() > 0) {
                                    mViewPager.setCurrentItem(errorList.get(0));
                                }
                            }
                        }, "确认提交", askStr);
                    }
                }
            }
        });

    }

    /**
     * Converts remaining milliseconds to mm:ss in whole seconds, padding values below 10 with a
     * zero; e.g. 754999 ms gives t = 754, 12 minutes 34 seconds, "12:34", and 65000 ms gives
     * "01:05". Minutes are not capped, so 100 minutes or more print three digits.
     */
    public String formatTime(long millisUntilFinished) {
        long t = millisUntilFinished / 1000;

        int minute = (int) (t / 60);
        int second = (int) (t % 60);
        String timeStr = "";
        if (minute < 10) {
            if (second < 10) {
                timeStr = "0" + minute + ":0" + second;
            } else {
                timeStr = "0" + minute + ":" + second;
            }
        } else {
            if (second < 10) {
                timeStr = minute + ":0" + second;
            } else {
                timeStr = minute + ":" + second;
            }
        }

        return timeStr;
    }

    /**
     * Callers check timer for null first, since it is only assigned once timerStart parses the
     * time.
     */
    public void timerCancel() {
        timer.cancel();
    }

    /**
     * Starts a countdown of timeStr minutes that ticks every second. Empty or null text gives zero
     * minutes; text that is not an integer throws inside the try, is logged, and leaves no timer
     * assigned.
     */
    public void timerStart(String timeStr) {
        try {
            int totalTime = 0;
            if (!TextUtils.isEmpty(timeStr)) {
                totalTime = Integer.parseInt(timeStr);
            }

            // Duration in milliseconds, e.g. 30 minutes gives 1000 * 60 * 30 = 1800000; each tick
            // shows the rest through formatTime.
            timer = new CountDownTimer(1000 * 60 * totalTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String formatTimeStr = formatTime(millisUntilFinished);
                    tvTime.setText(formatTimeStr);
                }

                @Override
                public void onFinish() {
                    // Ticks stop before zero, so the display is set here; the answers are then
                    // sent without asking.
                    tvTime.setText("00:00");
                    //时间到了 直接提交
                    submitExaminePre();
                }
            };
            timer.start();
        } catch (Exception e) {
            Log.i("zkd", "[ExamineActivity][timerStart]==> Error : " + e.toString());
        }

    }

    /**
     * description: 提交前的处理
     */
    private void submitExaminePre() {
        // Passes the same 300 ms gate as the submit button; the answer string is then rebuilt as
        // in initView's click handler and sent with code 712 without a dialog, so unanswered
        // questions are simply left out.
        if (isCanClick()) {
            showToast("考试时间已到！");
            List<ReturnExamQuestionDataBean> list = mAdapter.getAllData();
            final List<Integer> errorList = new ArrayList<>();

            answerTotalStr.setLength(0);
            for (int i = 0; i < list.size(); i++) {
                ReturnExamQuestionDataBean bean = list.get(i);
                List<ReturnExamQuestionAnswerBean> answerList = bean.getAnswerList();
                int type = bean.getType();
                StringBuilder sb = new StringBuilder();
                boolean isSelect = false;
                for (int j = 0; j < answerList.size(); j++) {
                    ReturnExamQuestionAnswerBean b = answerList.get(j);
                    if (b.isSelect()) {
                        isSelect = true;
                        if (type == 3) {
                            sb.append(b.getContent());
                        } else {
                            sb.append(b.getPos());
                        }
                    }
                }
                if (isSelect) {
                    if (!TextUtils.isEmpty(answerTotalStr)) {
                        answerTotalStr.append(",");
                    }
                    answerTotalStr.append(i + 1).append(sb.toString());
                } else {
                    errorList.add(i);
                }
            }

            SubmitSaveExamineDataBean bean = new SubmitSaveExamineDataBean
                    (currentPaperId, answerTotalStr.toString(), currentUserId);
            String jsonData = new GsonUtils<SubmitSaveExamineDataBean>().obj2Json
                    (bean);
            //提交数据
            submitData(UrlConfig.saveExamineData(), 712, jsonData, "正在提交...");
        }
    }

    @Override
    protected void failStringBack(Call call, Exception e, int requestType) {
        // A failed question load shows the no-data layout and leaves isCanSubmit false; a failed
        // save only dismisses the loading dialog, so the answers stay on screen and can be sent
        // again.
        switch (requestType) {
            case 711://获取试题内容
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                llNoDataLayout.setVisibility(View.VISIBLE);
                break;
            case 712://提交
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                break;
        }
    }

    @Override
    protected void successStringBack(String response, int requestType) {
        switch (requestType) {
            case 711://获取试题内容
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                // The TypeToken keeps the generic type so the reply is parsed as a base bean
                // wrapping ReturnExamineDataBean.
                Type type = new TypeToken<ServiceReturnBaseBean<ReturnExamineDataBean>>() {
                }.getType();
                ReturnResultUtils<ReturnExamineDataBean> returnUtils = new
                        ReturnResultUtils<>();
                ServiceReturnBaseBean<ReturnExamineDataBean> resultBean = returnUtils.dealReturnData
                        (type, response);

                // A null result, a non-success code, missing data and an empty list all end the
                // same way: the no-data layout.
                if (resultBean != null) {
                    //校验返回code
                    if (ReturnResultUtils.isSuccess(resultBean.getCode())) {
                        ReturnExamineDataBean examBean = resultBean.getData();
                        if (examBean != null) {
                            // Replaces the field with the server's list, which refresh then hands
                            // to the adapter.
                            mDataList = examBean.getAppPapers();
                            if (mDataList.size() > 0) {
                                //请求成功
                                llNoDataLayout.setVisibility(View.GONE);
                                mAdapter.refresh(mDataList);
                                // Submitting and the countdown start only here, so a failed or
                                // empty load never starts the timer.
                                isCanSubmit = true;
                                timerStart(currentPaperTime);
                            } else {
                                //没有试题
                                llNoDataLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            //没有试题
                            llNoDataLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        //没有试题
                        llNoDataLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    //没有试题
                    llNoDataLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 712://提交
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                // Parsed as the plain base type, since only the code and message are read.
                Type iType = new TypeToken<ServiceReturnBaseBean>() {
                }.getType();
                ReturnResultUtils<ServiceReturnBaseBean> iReturnUtils = new ReturnResultUtils<>();
                ServiceReturnBaseBean iResultBean = iReturnUtils.dealReturnData(iType, response);

                if (iResultBean != null) {
                    //校验返回code
                    if (ReturnResultUtils.isSuccess(iResultBean.getCode())) {
                        // Saved: the countdown must not submit the answers again.
                        if (timer != null) {
                            timerCancel();
                        }
                        //提示
                        MaterialDialogUtils.makeJustSureDialog(mContext, new MaterialDialog
                                .SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction
                                    which) {
                                // Reports result code 1 to the launching activity and closes; this
                                // runs only after the user dismisses the message dialog.
                                setResult(1);
                                finish();
                            }
                        }, "考试结果", iResultBean.getMessage());
                    } else {
                        // The save was refused: the server's message is shown and the screen stays
                        // open with the countdown still running.
                        showToast(iResultBean.getMessage());
                    }
                } else {
                    showToast("提交失败！");
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from submitting after the screen is gone.
        if (timer != null) {
            timerCancel();
            timer = null;
        }
        if (mAdapter != null) {
            mAdapter = null;
        }
        super.onDestroy();
    }

    /**
     * description: 不能快速点击
     */
    private boolean isCanClick() {
        long time = System.currentTimeMillis();
        // Accepts an action only if more than 300 ms have passed since the last accepted one; e.g.
        // with lastClickTime 1000, a call at 1250 returns false and one at 1301 returns true and
        // stores 1301.
        if ((time - lastClickTime) > 300) {
            lastClickTime = time;
            return true;
        } else {
            return false;
        }
    }
}
