/*
 * Shows project records as rows with creation date, project name and project description. The
 * holder looks up its three text views once in its constructor. Each bind reads the record,
 * normalizes a non-empty date through MyDateUtils and then fills all three views.
 */
package com.tortarix.storesystem.adapter.recyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.bean.service.bean.ReturnProjectDataBean;
import com.tortarix.storesystem.utils.MyDateUtils;

import java.util.Date;
import java.util.List;

public class ProjectListAdapter extends RecyclerArrayAdapter<ReturnProjectDataBean> {

    public ProjectListAdapter(Context mContext, List<ReturnProjectDataBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyProjectViewHolder(parent,R.layout.item_const_project_list);
    }

    private class MyProjectViewHolder extends BaseViewHolder<ReturnProjectDataBean> {
        private TextView tvDate;
        private TextView tvTitle;
        private TextView tvContent;

        MyProjectViewHolder(ViewGroup itemView, int resId) {
            super(itemView, resId);
            tvDate = $(R.id.tv_item_project_list_date);
            tvTitle = $(R.id.tv_item_project_title);
            tvContent = $(R.id.tv_item_project_content);
        }

        @Override
        public void setData(ReturnProjectDataBean itemData) {
            super.setData(itemData);
            // With a null record nothing is set, so a recycled row keeps its earlier date, title
            // and content.
            if (itemData != null) {
                String date = itemData.getCreationTime();
                String title = itemData.getProjectName();
                String content = itemData.getProjectDescribe();
                // Parsing and re-formatting with FORMAT_TYPE_3 on both sides gives the date in
                // that one pattern; an empty or null date is set as it came, since
                // TextUtils.isEmpty treats null as empty.
                if (!TextUtils.isEmpty(date)) {
                    Date mDate = MyDateUtils.getDate(date, MyDateUtils.FORMAT_TYPE_3);
                    date = MyDateUtils.getDate2String(mDate, MyDateUtils.FORMAT_TYPE_3);
                }
                tvDate.setText(date);
                tvTitle.setText(title);
                tvContent.setText(content);
            }
        }
    }
}
