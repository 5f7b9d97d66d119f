/*
 * Shows message records as rows of title and creation date. Each holder finds its two text views
 * once in its constructor. On each bind it reads the record, rewrites a non-empty creation time
 * through MyDateUtils and sets both texts.
 */
package com.tortarix.storesystem.adapter.recyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.bean.service.bean.ReturnMessageDataBean;
import com.tortarix.storesystem.utils.MyDateUtils;

import java.util.Date;
import java.util.List;

public class MessageListAdapter extends RecyclerArrayAdapter<ReturnMessageDataBean> {


    public MessageListAdapter(Context mContext, List<ReturnMessageDataBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyMessageViewHolder(parent,R.layout.item_const_message_list);
    }

    private class MyMessageViewHolder extends BaseViewHolder<ReturnMessageDataBean>{
        private TextView tvTitle;
        private TextView tvDate;

        MyMessageViewHolder(ViewGroup itemView, int resId) {
            super(itemView, resId);
            tvTitle = $(R.id.tv_item_message_title);
            tvDate = $(R.id.tv_item_message_date);
        }

        @Override
        public void setData(ReturnMessageDataBean itemData) {
            super.setData(itemData);
            // A null record leaves both texts as they were from the row's previous use.
            if (itemData != null) {
                String date = itemData.getCreationTime();
                String title = itemData.getTitle();
                if (!TextUtils.isEmpty(date)) {
                    // The date is parsed and then formatted with the same pattern, so the shown
                    // text is normalized to FORMAT_TYPE_3; an empty or null date skips this and is
                    // set unchanged.
                    Date mDate = MyDateUtils.getDate(date, MyDateUtils.FORMAT_TYPE_3);
                    date = MyDateUtils.getDate2String(mDate, MyDateUtils.FORMAT_TYPE_3);
                }
                tvDate.setText(date);
                tvTitle.setText(title);
            }
        }
    }
}
