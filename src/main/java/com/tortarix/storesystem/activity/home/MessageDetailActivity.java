/*
 * Shows one message handed over by the caller: its title, creation time and content under a top
 * bar titled "消息详情" with a back button. setContentView binds the views. initData takes the message
 * from the launching Intent's extras. initView copies the message's fields into three text views,
 * so initData must have run before it. Both network callbacks are empty because this screen sends
 * no request.
 */
package com.tortarix.storesystem.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortarix.storesystem.R;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.service.bean.ReturnMessageDataBean;
import com.tortarix.storesystem.utils.MyDateUtils;

import okhttp3.Call;

/**
 * @Describe: 消息详情
 * @File: MessageDetailActivity.java
 */
public class MessageDetailActivity extends BaseActivity {

    /* ---------------- Bind View ---------------- */
    @BindView(R.id.tv_const_top_bar_title)
    TextView tvConstTopBarTitle;
    @BindView(R.id.vs_const_top_bar_back)
    ViewStub vsConstTopBarBack;
    @BindView(R.id.tv_message_detail_title)
    TextView tvTitle;
    @BindView(R.id.tv_message_detail_date)
    TextView tvDate;
    @BindView(R.id.tv_message_detail_content)
    TextView tvContent;

    /* ---------------- Widget ---------------- */
    private ReturnMessageDataBean currentMessage;

    /* ---------------- variable ---------------- */
    private String title = "";
    /**
     * The three strings start empty, so the views show blank text when no message arrives in the
     * extras.
     */
    private String content = "";
    private String date = "";

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        // ButterKnife.bind has to come first, because it fills the two top bar views that this
        // call uses.
        setTopBarTitle(tvConstTopBarTitle, "消息详情", true, vsConstTopBarBack);
    }

    @Override
    protected void initData() {
        Intent mIntent = getIntent();
        if(null != mIntent){
            Bundle mBundle = mIntent.getExtras();
            if(null != mBundle){
                // "message" is the key MessageListActivity puts the tapped item under. If the key
                // is missing, currentMessage stays null and the views stay blank.
                currentMessage = (ReturnMessageDataBean) mBundle.get("message");
            }
        }
    }

    @Override
    protected void initView() {
        if(null != currentMessage){
            title = currentMessage.getTitle();
            date = currentMessage.getCreationTime();
            content = currentMessage.getMessageContent();
        }

        // A null or empty creation time skips this step. Otherwise the string is parsed and
        // re-formatted with the same FORMAT_TYPE_3 pattern.
        if(!TextUtils.isEmpty(date)){
            date = MyDateUtils.getDate2String(MyDateUtils.getDate(date, MyDateUtils.FORMAT_TYPE_3), MyDateUtils.FORMAT_TYPE_3);
        }

        tvTitle.setText(title);
        tvDate.setText(date);
        tvContent.setText(content);
    }

    @Override
    protected void failStringBack(Call call, Exception e, int requestId) {

    }

    @Override
    protected void successStringBack(String response, int requestId) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops the message reference when the activity is destroyed.
        if(null != currentMessage){
            currentMessage = null;
        }
    }
}
