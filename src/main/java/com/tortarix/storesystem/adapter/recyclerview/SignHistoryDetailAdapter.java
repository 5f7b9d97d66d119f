/*
 * Shows sign-in history detail entries as a list, one text row per ReturnSignHistoryDetailBean,
 * filled with the entry's content.
 */
package com.tortarix.storesystem.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.bean.service.bean.ReturnSignHistoryDetailBean;

import java.util.List;

/**
 * 签到历史详情
 *
 */
public class SignHistoryDetailAdapter extends RecyclerArrayAdapter<ReturnSignHistoryDetailBean> {

    public SignHistoryDetailAdapter(Context context, List<ReturnSignHistoryDetailBean> objects) {
        super(context, objects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MySignHistoryViewHolder(parent, R.layout.item_sign_history_detail);
    }

    private class MySignHistoryViewHolder extends BaseViewHolder<ReturnSignHistoryDetailBean> {
        TextView tvContext;
        MySignHistoryViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            // Looked up once when the holder is created and reused on every later bind.
            tvContext = $(R.id.tv_item_sign_history_detail);
        }
        @Override
        public void setData(ReturnSignHistoryDetailBean data) {
            super.setData(data);
            // Each bind overwrites the text, so a recycled row never keeps an earlier entry's
            // content.
            tvContext.setText(data.getContent());
        }
    }
}
