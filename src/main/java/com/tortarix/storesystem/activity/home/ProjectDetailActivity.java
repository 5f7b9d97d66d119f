/*
 * Shows a training project handed over by the caller: its training files and its exam. The exam
 * button's behaviour depends on the user's best score and the exam's time window. initData reads
 * the logged-in user id and the "project" extra and sets the title. loadData then posts both ids
 * as JSON under request 702. successStringBack refills the file adapter and passes the exam to
 * refreshData, which sets the views and the isCanExamine and currentTestStatus fields that the
 * exam click handler reads. Tapping a file opens FilePreviewActivity. Starting an exam opens
 * ExamineActivity for a result, and a result code of 1 reruns loadData.
 */
package com.tortarix.storesystem.activity.home;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.adapter.recyclerview.ProjectDetailTrainFileListAdapter;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.service.ReturnProjectDetailBean;
import com.tortarix.storesystem.bean.service.ServiceReturnBaseBean;
import com.tortarix.storesystem.bean.service.bean.ReturnProjectDataBean;
import com.tortarix.storesystem.bean.service.bean.ReturnProjectDetailFileDataBean;
import com.tortarix.storesystem.bean.service.bean.ReturnProjectDetailTestBean;
import com.tortarix.storesystem.bean.service.bean.ReturnUserBean;
import com.tortarix.storesystem.bean.submit.SubmitGetProjectDetailBean;
import com.tortarix.storesystem.constant.UrlConfig;
import com.tortarix.storesystem.utils.MyDateUtils;
import com.tortarix.storesystem.utils.ReturnResultUtils;
import com.tortarix.storesystem.utils.lib.GsonUtils;
import com.tortarix.storesystem.utils.lib.SharedPreferenceUtils;
import com.tortarix.storesystem.view.menu.MenuTextShow;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * @Describe: 项目详情
 * @File: ProjectDetailActivity.java
 */
public class ProjectDetailActivity extends BaseActivity {

    /* ---------------- Bind View ---------------- */
    @BindView(R.id.tv_const_top_bar_title)
    TextView tvConstTopBarTitle;
    @BindView(R.id.vs_const_top_bar_back)
    ViewStub vsConstTopBarBack;
    @BindView(R.id.rv_project_detail_train_file)
    RecyclerView rvFile;
    @BindView(R.id.mts_project_detail_examine)
    MenuTextShow mtsExamine;
    @BindView(R.id.cl_project_detail_examine_detail)
    ConstraintLayout clExamineDetaitl;
    @BindView(R.id.tv_project_detail_examine_date)
    TextView tvExamineDate;
    @BindView(R.id.tv_project_detail_examine_pass_score)
    TextView tvExaminePassScore;
    @BindView(R.id.tv_project_detail_examine_score_highest)
    TextView tvExamineScoreHighest;
    @BindView(R.id.ll_project_detail_score_history)
    LinearLayout llScoreHistory;
    @BindView(R.id.tv_project_detail_train_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_project_detail_examine_status)
    TextView tvExamineStatus;

    /* ---------------- Widget ---------------- */
    private ReturnProjectDataBean mCurrentProject;
    private ProjectDetailTrainFileListAdapter mFileAdapter;
    /**
     * Exam from the last successful detail response, or null. The click handler reads its start
     * time, end time and paper time from here.
     */
    private ReturnProjectDetailTestBean currentExamine;

    /* ---------------- Final ---------------- */
    private final int ACTIVITY_BACK = 111;

    /* ---------------- Variable ---------------- */
    private String mCurrentUserId = "";
    /**
     * projectId and paperId come from the "project" extra and stay empty when it is missing. Both
     * are forwarded to ExamineActivity.
     */
    private String projectId = "";
    private String paperId = "";

    private List<ReturnProjectDetailFileDataBean> mFileList = new ArrayList<>();

    /**
     * Values: -1 before any exam data, 0 with no score, 1 when the best score is below the pass
     * score, 2 when it reaches it. refreshData sets it; the exam button reads it.
     */
    private int currentTestStatus = -1;

    /**
     * refreshData sets this to false when there is no exam, or when the exam has no name and no
     * times. The button then only reports "暂无考试！".
     */
    private boolean isCanExamine = true;

    private long lastClickTime = 0;

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_project_detail);
        // This binding fills the top bar views that initData uses for the title.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        //  当前登录账号Id
        ReturnUserBean currentUser = SharedPreferenceUtils.getLoginUser();
        if(null != currentUser){
            // Stays empty when no user is stored, and the empty id is still sent in the request
            // body.
            mCurrentUserId = currentUser.getId();
        }

        Intent mIntent = getIntent();
        if(null != mIntent){
            Bundle mBundle = mIntent.getExtras();
            if(null != mBundle){
                mCurrentProject = (ReturnProjectDataBean) mBundle.get("project");
            }
        }

        String projectName = "";
        if(null != mCurrentProject){
            projectId = mCurrentProject.getId();
            paperId = mCurrentProject.getPaperId();
            projectName = mCurrentProject.getProjectName();
        }
        // Falls back to the title "项目详情" when the project or its name is missing.
        projectName = TextUtils.isEmpty(projectName) ? "项目详情" : projectName;

        setTopBarTitle(tvConstTopBarTitle, projectName, true, vsConstTopBarBack);

        // The response to this request lands in successStringBack, which uses mFileAdapter,
        // created in initView.
        loadData();
    }

    /**
     * @Describe : 加载数据
     */
    private void loadData(){
        // Builds the request body from the project id and user id. onActivityResult calls this
        // again after a finished exam to refresh the score and status.
        SubmitGetProjectDetailBean detailBean = new SubmitGetProjectDetailBean(projectId, mCurrentUserId);
        GsonUtils<SubmitGetProjectDetailBean> gsonUtils = new GsonUtils<>();
        String submitJson = gsonUtils.obj2Json(detailBean);
        submitData(UrlConfig.getProjectTrainDetail(), 702, submitJson, "正在加载...");
    }

    @Override
    protected void initView() {
        //  培训文件
        rvFile.setLayoutManager(new LinearLayoutManager(this));
        rvFile.setNestedScrollingEnabled(false);
        mFileAdapter = new ProjectDetailTrainFileListAdapter(this, mFileList);
        rvFile.setAdapter(mFileAdapter);

        /* --------------------  Click  -------------------- */
        mFileAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //  跳转文件预览页
                if(isCanClick()){
                    Bundle mBundle = new Bundle();
                    // "file" is the key FilePreviewActivity receives. The cast needs the item to
                    // be Serializable.
                    mBundle.putSerializable("file", (Serializable) mFileAdapter.getItem(position));
                    startActivityWithData(FilePreviewActivity.class, mBundle);
                }
            }
        });

        //  考试
        mtsExamine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order: click filter, then whether an exam exists, then
                // whether it is already passed, then the time window.
                if(isCanClick()){
                    if(isCanExamine){
                        if(null != currentExamine){
                            // A passed exam (status 2) only shows a toast. Status -1, 0 or 1 goes
                            // on to the time check.
                            if(currentTestStatus == 2){
                                showToast("本次考试已通过！");
                            }else{
                                String startPaperTimeStr = currentExamine.getStartPaperTime();
                                String endPaperTimeStr = currentExamine.getEndPaperTime();

                                String paperTime = currentExamine.getPaperTime();

                                // Both times are parsed with FORMAT_TYPE_1, the same pattern
                                // refreshData uses to display them.
                                Date mTrainExamineStartDate = MyDateUtils.getDate(startPaperTimeStr, MyDateUtils.FORMAT_TYPE_1);
                                Date mTrainExamineEndDate = MyDateUtils.getDate(endPaperTimeStr, MyDateUtils.FORMAT_TYPE_1);
                                Date mCurrentDate = Calendar.getInstance().getTime();

                                // Three outcomes. If isDateBigger(now, start) is false, the exam
                                // has not opened. If now is past start and end is past now, the
                                // exam opens. Any other case counts as ended.
                                if(!MyDateUtils.isDateBigger(mCurrentDate, mTrainExamineStartDate)){
                                    //  未到考试时间
                                    showToast("未到考试时间！");
                                }else if(MyDateUtils.isDateBigger(mCurrentDate, mTrainExamineStartDate)
                                            && MyDateUtils.isDateBigger(mTrainExamineEndDate, mCurrentDate)){
                                    //  当前时间在开始和结束之间
                                    Bundle mBundle = new Bundle();
                                    mBundle.putString("projectId", projectId);
                                    mBundle.putString("paperId", paperId);
                                    mBundle.putString("paperTime", paperTime);
                                    // paperTime is passed on as the raw string. ACTIVITY_BACK
                                    // (111) is the request code that onActivityResult matches on
                                    // return.
                                    startActivityForResultWithData(ExamineActivity.class, ACTIVITY_BACK, mBundle);
                                }else{
                                    //  过了考试时间
                                    showToast("本轮考试已结束！");
                                }
                            }
                        }else{
                            showToast("暂无考试！");
                        }
                    }else{
                        showToast("暂无考试！");
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a return from this exam with result code 1 reloads the page. Any other result
        // leaves it as it is.
        if(requestCode == ACTIVITY_BACK && resultCode == 1){
            //  刷新
            loadData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void failStringBack(Call call, Exception e, int requestId) {
        switch (requestId){
            //  项目详情
            case 702:
                if(null != loadingDialog){
                    loadingDialog.dismiss();
                }
                // On failure only the no-data text is shown. The files and exam info already on
                // screen stay as they were.
                tvNoData.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void successStringBack(String response, int requestId) {
        switch (requestId){
            //  项目详情
            case 702:
                if(null != loadingDialog){
                    loadingDialog.dismiss();
                }
                Type type = new TypeToken<ServiceReturnBaseBean<ReturnProjectDetailBean>>(){}.getType();
                ReturnResultUtils<ReturnProjectDetailBean> resultUtils = new ReturnResultUtils<>();
                ServiceReturnBaseBean<ReturnProjectDetailBean> detailData = resultUtils.dealReturnData(type, response);
                if(null != detailData){
                    ReturnProjectDetailBean detailBean = detailData.getData();
                    if(null != detailBean){
                        //刷新附件列表
                        mFileList = detailBean.getFiles();
                        // mFileList has just been replaced by the server list. Clearing the
                        // adapter before refilling keeps a reload from duplicating rows, and a
                        // null or empty list shows the no-data text.
                        mFileAdapter.clear();
                        if(null != mFileList && mFileList.size() > 0){
                            tvNoData.setVisibility(View.GONE);
                            mFileAdapter.addAll(mFileList);
                        }else{
                            tvNoData.setVisibility(View.VISIBLE);
                        }

                        //  刷新考试信息
                        currentExamine = detailBean.getProjectpaper();
                        // currentExamine is stored first, so the click handler checks the same
                        // exam the views describe. A null exam hides the exam panel and disables
                        // the button.
                        refreshData(currentExamine);
                    }else{
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                }else{
                    tvNoData.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * @Describe : 刷新数据
     */
    private void refreshData(@Nullable ReturnProjectDetailTestBean examine){
        try {
            if(null != examine){
                // Reset on each refresh, so a later response that carries a real exam enables the
                // button again.
                isCanExamine = true;
                String paperName = examine.getPaperName();
                String startPaperTime = examine.getStartPaperTime();
                String endPaperTime = examine.getEndPaperTime();

                // An exam with no name and neither time counts as no exam.
                if(TextUtils.isEmpty(paperName) && TextUtils.isEmpty(startPaperTime) &&
                        TextUtils.isEmpty(endPaperTime)){
                    clExamineDetaitl.setVisibility(View.GONE);
                    isCanExamine = false;
                }else{
                    int paperPassScore = examine.getPaperPassScore();
                    int userStore = examine.getUserStore();
                    int userHighStore = examine.getUserHighStore();
                    // Takes the larger of the latest and the best stored score. For example, 60
                    // and 75 give 75; against a pass score of 80 that sets status 1 and the button
                    // reads "补考".
                    int userMaxStore = userStore >= userHighStore ? userStore : userHighStore;

                    if(!TextUtils.isEmpty(paperName)){
                        mtsExamine.setShowTitle(paperName);
                    }
                    // The date line is written only when both times are present. Otherwise it
                    // keeps its earlier text.
                    if((!TextUtils.isEmpty(startPaperTime)) && (!TextUtils.isEmpty(endPaperTime))){
                        Date mStartDate = MyDateUtils.getDate(startPaperTime, MyDateUtils.FORMAT_TYPE_1);
                        Date mEndDate = MyDateUtils.getDate(endPaperTime, MyDateUtils.FORMAT_TYPE_1);

                        String dateStr = MyDateUtils.getDate2String(mStartDate) + " 至 " + MyDateUtils.getDate2String(mEndDate);
                        tvExamineDate.setText(dateStr);
                    }
                    tvExaminePassScore.setText(paperPassScore + "");
                    // A best score of 0 or below is treated as no attempt: the score history is
                    // hidden and the status becomes 0.
                    if(userMaxStore > 0){
                        llScoreHistory.setVisibility(View.VISIBLE);
                        tvExamineScoreHighest.setText(userMaxStore + "");

                        // Reaching the pass score exactly counts as passing, so 80 against a pass
                        // score of 80 gives status 2.
                        if(userMaxStore >= paperPassScore){
                            //  通过
                            tvExamineStatus.setText("通过");
                            currentTestStatus = 2;
                            tvExamineStatus.setTextColor(getResources().getColor(R.color.green));
                        }else{
                            //  未通过
                            tvExamineStatus.setText("未通过");
                            currentTestStatus = 1;
                            tvExamineStatus.setTextColor(getResources().getColor(R.color.main_font_red));
                        }
                    }else{
                        llScoreHistory.setVisibility(View.GONE);
                        currentTestStatus = 0;
                    }

                    // Status 2 clears the button text, as on a first load.
                    if(currentTestStatus <= 0){
                        mtsExamine.setShowContent("开始考试");
                    }else if(currentTestStatus == 1){
                        mtsExamine.setShowContent("补考");
                    }else{
                        mtsExamine.setShowContent("");
                    }
                }
            }else{
                clExamineDetaitl.setVisibility(View.GONE);
                isCanExamine = false;
            }
        }catch (Exception e){
            // Any exception here is only logged. Views and fields set before it keep their new
            // values; the rest stay as they were.
            Log.i("devlog", "[ProjectDetailActivity][refreshData]==> Error : " + e.toString());
        }
    }

    /**
     * @Describe : 是否可以点击
     */
    private boolean isCanClick(){
        long mInTime = System.currentTimeMillis();
        // Same filter as the message list: a click within 300 ms of the last accepted one is
        // dropped and does not reset the timer.
        if((mInTime - lastClickTime) > 300){
            lastClickTime = mInTime;
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the project reference on destroy.
        if(null != mCurrentProject){
            mCurrentProject = null;
        }
    }
}
