/*
 * Draws a repair logistics timeline, one row per progress node with a date label, its content and
 * a point between two connecting lines. Each bind formats the node time relative to today. It then
 * sets the line visibility and point icon from the row's position in the data: the first row has
 * no top line and a distinct point icon, and the last has no bottom line. The adapter keeps its
 * context so the holder can load those drawables.
 */
package com.tortarix.storesystem.adapter.recyclerview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.bean.service.bean.ReturnRepairLogisticsDetailBean;
import com.tortarix.storesystem.utils.MyDateUtils;

import java.util.Date;
import java.util.List;

public class RepairLogisticsDetailAdapter extends RecyclerArrayAdapter<ReturnRepairLogisticsDetailBean> {
    private Context mContext;

    public RepairLogisticsDetailAdapter(Context context, List<ReturnRepairLogisticsDetailBean> dataList) {
        super(context, dataList);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(parent,R.layout.item_const_repair_logistics_detail);
    }

    private class MyViewHolder extends BaseViewHolder<ReturnRepairLogisticsDetailBean> {
        // 日期
        private TextView tvDate;
        // 内容
        private TextView tvContent;
        // 上下两个时间轴
        private View lineTop ;
        private View lineBottom ;
        // 时间轴的点
        private ImageView imgPoint;


        MyViewHolder(ViewGroup itemView, int resId) {
            super(itemView, resId);
            tvDate = $(R.id.tv_item_repair_logistics_date);
            tvContent = $(R.id.tv_item_repair_logistics_content);
            lineTop = $(R.id.v_item_repair_logistics_line_top);
            lineBottom= $(R.id.v_item_repair_logistics_line_bottom);
            imgPoint = $(R.id.img_item_repair_logistics_point);
        }

        @Override
        public void setData(ReturnRepairLogisticsDetailBean itemData) {
            super.setData(itemData);
            if (itemData != null) {
                // 日期
                String date = itemData.getMaintenanceNodeTime();
                // 内容
                String content = itemData.getMaintenanceNodeContent();
                // 日期转时间对象
                Date CDate = MyDateUtils.getDate(date,MyDateUtils.FORMAT_TYPE_3);
                // The today check wins over yesterday; both print a word and then the time in
                // FORMAT_TYPE_5 on a second line, while older nodes show FORMAT_TYPE_4 above the
                // same time.
                if (MyDateUtils.isToday(date)) {
                    // 今天
                    String mDate = "今天\n" + MyDateUtils.getDate2String(CDate,MyDateUtils.FORMAT_TYPE_5);
                    tvDate.setText(mDate);
                } else if (MyDateUtils.isYesterday(date)) {
                    // 昨天
                    String mDate = "昨天\n" + MyDateUtils.getDate2String(CDate,MyDateUtils.FORMAT_TYPE_5);
                    tvDate.setText(mDate);
                } else {
                    // 其他
                    String mDate = MyDateUtils.getDate2String(CDate,MyDateUtils.FORMAT_TYPE_4) + "\n" + MyDateUtils.getDate2String(CDate,MyDateUtils.FORMAT_TYPE_5);
                    tvDate.setText(mDate);
                }

                tvContent.setText(content);

                // 复用的条目先恢复两条线的显示
                lineTop.setVisibility(View.VISIBLE);
                lineBottom.setVisibility(View.VISIBLE);

                // 特殊标记处理
                int position = getDataPosition();
                // The first-row check is made before the last-row one, so in a one-item list
                // position 0 hides only the top line and keeps the bottom line and the highlighted
                // point.
                if (position == 0) {
                    // 第一条的时候上面的线条隐藏
                    lineTop.setVisibility(View.GONE);
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_sign_point);
                    imgPoint.setImageDrawable(drawable);
                } else {
                    // With three nodes, position 2 hides the bottom line and position 1 keeps both
                    // lines, and both use the grey point.
                    if (position == getCount() - 1) {
                        // 最后一条的时候下面的线条隐藏
                        lineBottom.setVisibility(View.GONE);
                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_sign_point_grey);
                        imgPoint.setImageDrawable(drawable);
                    } else {
                        // 其他条目中间
                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_sign_point_grey);
                        imgPoint.setImageDrawable(drawable);
                    }
                }
            }
        }
    }
}
