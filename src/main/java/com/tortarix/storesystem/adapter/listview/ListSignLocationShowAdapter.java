/*
 * List adapter for clock-in records. Each row shows a type label, the clock time and the address
 * from a ReturnSignedDetailBean. refresh swaps the list reference and redraws, and a null list is
 * shown as having no rows.
 */
package com.tortarix.storesystem.adapter.listview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortarix.storesystem.R;
import com.tortarix.storesystem.bean.service.bean.ReturnSignedDetailBean;

import java.util.ArrayList;
import java.util.List;

public class ListSignLocationShowAdapter extends BaseAdapter {
    private Context mContext;
    private List<ReturnSignedDetailBean> mList = new ArrayList<>();


    public ListSignLocationShowAdapter(Context mContext, List<ReturnSignedDetailBean> list) {
        this.mContext = mContext;
        // Keeps the caller's list itself, not a copy, so the caller's later changes show up
        // whenever rows are next requested.
        this.mList = list;
    }


    public void refresh(List<ReturnSignedDetailBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // A null list reports 0 rows, so getItem is not reached with a null list.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored. With a null parent, the
        // layout_ attributes on the item's root view are not applied.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_sign_detail_show, null);
        TextView tvType = (TextView) contentView.findViewById(R.id.tv_item_sign_type);
        TextView tvTime = (TextView) contentView.findViewById(R.id.tv_item_sign_time);
        TextView tvLocation = (TextView) contentView.findViewById(R.id.tv_item_sign_location);

        ReturnSignedDetailBean bean = (ReturnSignedDetailBean)getItem(position);
        // A null bean leaves the row showing whatever text the layout defines.
        if (bean!=null){
            String clockType = bean.getClockType();
            String clockTime = bean.getClockTime();
            String clockAddress = bean.getClockAddress();
            //状态 1上班打卡 2下班打卡
            String type = TextUtils.equals("1", clockType) ? "上班打卡" : (TextUtils.equals("2", clockType) ? "下班打卡" : "信息错误");
            tvType.setText(type);
            tvTime.setText(clockTime);
            tvLocation.setText(clockAddress);
        }
        return contentView;
    }
}
