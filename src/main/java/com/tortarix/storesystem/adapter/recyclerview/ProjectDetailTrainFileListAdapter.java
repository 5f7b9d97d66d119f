/*
 * Lists the files attached to a project detail, one underlined file name per row; the holder
 * styles its text view once when created and only sets the name on each bind.
 */
package com.tortarix.storesystem.adapter.recyclerview;

import android.content.Context;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.bean.service.bean.ReturnProjectDetailFileDataBean;

import java.util.List;

public class ProjectDetailTrainFileListAdapter extends RecyclerArrayAdapter<ReturnProjectDetailFileDataBean> {
    public ProjectDetailTrainFileListAdapter(Context mContext, List<ReturnProjectDetailFileDataBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyTrainFileViewHolder(parent, R.layout.item_const_project_detail_train_file_list);
    }

    private class MyTrainFileViewHolder extends BaseViewHolder<ReturnProjectDetailFileDataBean> {
        /**
         * This initializer runs after the superclass constructor inflates the layout, so the view
         * is found and ready for styling in the constructor body.
         */
        private TextView tvFileName = $(R.id.tv_item_project_detail_train_file_name);

        MyTrainFileViewHolder(ViewGroup itemView, int resId) {
            super(itemView, resId);
            // setPaintFlags replaces the whole flag set rather than adding to it, which also drops
            // anti-aliasing; the next line turns that back on.
            tvFileName.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
            tvFileName.getPaint().setAntiAlias(true);
        }

        @Override
        public void setData(ReturnProjectDetailFileDataBean itemData) {
            super.setData(itemData);
            // Only the file name is shown; a null record leaves the old name in place.
            if (itemData != null) {
               String fileName = itemData.getFileName();
               tvFileName.setText(fileName);
            }
        }
    }
}
