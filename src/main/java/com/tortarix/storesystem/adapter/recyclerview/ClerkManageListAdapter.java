/*
 * Shows store clerks in an EasyRecyclerView RecyclerArrayAdapter list; each row holds a
 * ReturnClerkBean's name and phone. The base adapter owns the data list. This class only creates
 * holders on the item_const_clerk_manage layout. Each holder fills its row in setData and hides
 * the divider under the last item.
 */
package com.tortarix.storesystem.adapter.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.bean.service.bean.ReturnClerkBean;

import java.util.List;

public class ClerkManageListAdapter extends RecyclerArrayAdapter<ReturnClerkBean> {

    public ClerkManageListAdapter(Context context, List<ReturnClerkBean> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyClerkManageViewHolder(parent, R.layout.item_const_clerk_manage);
    }

    private class MyClerkManageViewHolder extends BaseViewHolder<ReturnClerkBean> {

        private ImageView imgPic ;
        private TextView tvName ;
        private TextView tvPhone ;
        private View vLine ;

        MyClerkManageViewHolder(ViewGroup parent, int res) {
            super(parent, res);

            imgPic = $(R.id.img_item_const_clerk_manage_pic);
            tvName = $(R.id.tv_item_const_clerk_manage_name);
            tvPhone = $(R.id.tv_item_const_clerk_manage_phone);
            vLine = $(R.id.v_item_const_clerk_manage_line);

            // The picture view is hidden once, when the holder is built, and nothing in this
            // adapter shows it again.
            imgPic.setVisibility(View.GONE);
        }

        public void setData(ReturnClerkBean bean) {
            super.setData(bean);
            if(bean!=null){
                tvName.setText(bean.getStaffName());
                tvPhone.setText(bean.getStaffTel());

                // Compares the holder's data position with the adapter's count. With 5 clerks only
                // position 4 hides its divider. Both branches set the visibility, so a reused row
                // never keeps the state of its earlier item.
                int position = getDataPosition();
                int count = getCount();
                if(position == count - 1){
                    vLine.setVisibility(View.GONE);
                }else{
                    vLine.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
