/*
 * Loads the message list from the server, shows it, and opens the detail screen for a tapped
 * message. initData sends request 801, and initView wires the adapter and its click listener. The
 * two callbacks recognise the answer by that id. A parsed, non-empty list fills the adapter and
 * shows the RecyclerView. A failure, an unparsed body, missing data or an empty list shows the
 * "暂无消息" placeholder instead. Taps pass a 300 ms click filter before the item is handed on as a
 * Serializable extra.
 */
package com.tortarix.storesystem.activity.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.adapter.recyclerview.MessageListAdapter;
import com.tortarix.storesystem.base.BaseActivity;
import com.tortarix.storesystem.bean.service.ReturnMessageListBean;
import com.tortarix.storesystem.bean.service.ServiceReturnBaseBean;
import com.tortarix.storesystem.bean.service.bean.ReturnMessageDataBean;
import com.tortarix.storesystem.constant.UrlConfig;
import com.tortarix.storesystem.utils.ReturnResultUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * @Describe: 消息列表
 * @File: MessageListActivity.java
 */
public class MessageListActivity extends BaseActivity {

    /* ---------------- Bind View ---------------- */
    @BindView(R.id.tv_const_top_bar_title)
    TextView tvConstTopBarTitle;
    @BindView(R.id.vs_const_top_bar_back)
    ViewStub vsConstTopBarBack;
    @BindView(R.id.rv_message_list)
    RecyclerView rvMessageList;
    @BindView(R.id.tv_no_data_show_text)
    TextView tvNoData;
    @BindView(R.id.ll_no_data_layout)
    LinearLayout llNoData;

    /* ---------------- Widget ---------------- */
    private MessageListAdapter mAdapter;

    /* ---------------- Variable ---------------- */
    private long lastClickTime = 0;

    /**
     * Each successful response replaces this list wholesale. The adapter is cleared and refilled
     * from the new list rather than through this reference.
     */
    private List<ReturnMessageDataBean> mMessageList = new ArrayList<>();

    @Override
    protected void setContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        setTopBarTitle(tvConstTopBarTitle, "消息列表", true, vsConstTopBarBack);
        // The placeholder text is set once here. The callbacks only switch its layout's
        // visibility.
        tvNoData.setText("暂无消息");
    }

    @Override
    protected void initData() {
        // 801 is the id that both callbacks switch on to recognise this request. The request goes
        // out with an empty body.
        submitData(UrlConfig.getMessageList(), 801, "", "正在加载...");
    }

    @Override
    protected void initView() {
        //  消息列表
        mAdapter = new MessageListAdapter(this, mMessageList);
        rvMessageList.setLayoutManager(new LinearLayoutManager(this));
        rvMessageList.setNestedScrollingEnabled(false);
        rvMessageList.setAdapter(mAdapter);

        /* --------------------  Click  -------------------- */
        //  点击消息列表
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //  消息详情
                if(isCanClick()){
                    Bundle mBundle = new Bundle();
                    // The cast needs ReturnMessageDataBean to be Serializable. "message" is the
                    // key MessageDetailActivity reads back.
                    mBundle.putSerializable("message", (Serializable) mAdapter.getItem(position));
                    startActivityWithData(MessageDetailActivity.class, mBundle);
                }
            }
        });
    }

    @Override
    protected void failStringBack(Call call, Exception e, int requestId) {
        switch (requestId){
            //  获取消息列表
            case 801:
                // The null check covers the case where no loading dialog exists.
                if(null != loadingDialog){
                    loadingDialog.dismiss();
                }
                // On failure the placeholder replaces the list, whatever was shown before.
                llNoData.setVisibility(View.VISIBLE);
                rvMessageList.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void successStringBack(String response, int requestId) {
        switch (requestId){
            //  获取消息列表
            case 801:
                if(null != loadingDialog){
                    loadingDialog.dismiss();
                }
                Type type = new TypeToken<ServiceReturnBaseBean<ReturnMessageListBean>>(){}.getType();
                ReturnResultUtils<ReturnMessageListBean> resultUtils = new ReturnResultUtils<>();
                // When dealReturnData yields null, the outer else below shows the placeholder.
                ServiceReturnBaseBean<ReturnMessageListBean> listData = resultUtils.dealReturnData(type, response);
                if(null != listData){
                    ReturnMessageListBean messageListBean = listData.getData();
                    if(null != messageListBean){
                        mMessageList = messageListBean.getMessages();
                        // Clearing first keeps a reload from appending to the old rows. An empty
                        // answer leaves the adapter empty behind the placeholder.
                        mAdapter.clear();
                        if(null != mMessageList && mMessageList.size() > 0){
                            mAdapter.addAll(mMessageList);
                            llNoData.setVisibility(View.GONE);
                            rvMessageList.setVisibility(View.VISIBLE);
                        }else{
                            llNoData.setVisibility(View.VISIBLE);
                            rvMessageList.setVisibility(View.GONE);
                        }
                    }else{
                        llNoData.setVisibility(View.VISIBLE);
                        rvMessageList.setVisibility(View.GONE);
                    }
                }else{
                    llNoData.setVisibility(View.VISIBLE);
                    rvMessageList.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * @Describe : 是否可以点击
     */
    private boolean isCanClick(){
        long mInTime = System.currentTimeMillis();
        // A click counts only if more than 300 ms have passed since the last accepted one, and a
        // rejected click does not move lastClickTime. For example, after an accepted click at
        // 1000, clicks at 1250 and 1300 are dropped and one at 1350 passes. lastClickTime starts
        // at 0, so the first click passes.
        if((mInTime - lastClickTime) > 300){
            lastClickTime = mInTime;
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the list and adapter references on destroy.
        if(null != mMessageList){
            mMessageList = null;
        }

        if(null != mAdapter){
            mAdapter = null;
        }
    }
}
