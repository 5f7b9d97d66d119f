/*
 * Rows are built in two steps. generateView inflates the shared goods row layout, and fillValues
 * fills it with the image, name, retail price and quantity of an ActivitySelectGoodsBean. The list
 * passed in is held by reference, so the removal made on tap changes the caller's list too.
 * refresh only swaps the reference and redraws.
 */
package com.tortarix.storesystem.adapter.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.activity.service.NewRefundSlipActivity;
import com.tortarix.storesystem.activity.service.NewRepairSlipActivity;
import com.tortarix.storesystem.bean.local.ActivitySelectGoodsBean;
import com.tortarix.storesystem.bean.service.bean.ReturnGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipe list of goods chosen for a refund or repair slip. Tapping a row removes it and hands the
 * shorter list back to the NewRefundSlipActivity or NewRepairSlipActivity holding it.
 */
public class NslvNewRefundSelectGoodsAdapter extends BaseSwipeAdapter {

    private Context mContext;
    private List<ActivitySelectGoodsBean> mList = new ArrayList<>();

    public NslvNewRefundSelectGoodsAdapter(Context context, List<ActivitySelectGoodsBean> list) {
        this.mContext = context;
        // Stores the caller's list itself, not a copy.
        this.mList = list;
    }

    public void refresh(List<ActivitySelectGoodsBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list is shown as empty.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public ActivitySelectGoodsBean getItem(int position) {
        return mList != null ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Id of the swipe layout inside the row, which the swipe library uses to run swiping.
        return R.id.sv_item_nslv_sale_goods_list;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        // The item layout is inflated against the parent for its layout params without attaching,
        // because the list adds the view itself.
        return LayoutInflater.from(mContext).inflate(R.layout.item_nslv_new_sale_goods_list, parent, false);
    }


    @Override
    public void fillValues(final int position, final View convertView) {
        ImageView imgPic = (ImageView) convertView.findViewById(R.id.img_item_nslv_sale_goods_list_pic);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_item_nslv_sale_goods_list_name);
        TextView tvPrice = (TextView) convertView.findViewById(R.id.tv_item_nslv_sale_goods_list_price);
        TextView tvNumber = (TextView) convertView.findViewById(R.id.tv_item_nslv_sale_goods_list_number);
        LinearLayout llShowContent = (LinearLayout) convertView.findViewById(R.id.ll_item_nslv_sale_goods_list);

        ActivitySelectGoodsBean selectGoodsBean = getItem(position);
        if (selectGoodsBean != null){
            // The name and image come from the nested goods bean. The price and count come from
            // the selection wrapper.
            ReturnGoodsBean goodsBean = selectGoodsBean.getGoodsBean();
            String name = goodsBean.getCommodityName();
            String price = selectGoodsBean.getRetailPrice();
            String number = selectGoodsBean.getNumber();

            Glide.with(mContext).load(goodsBean.getCommodityImage()).into(imgPic);
            tvName.setText(name);
            tvPrice.setText(price);
            tvNumber.setText(number);
            // The tap handler hands the list back to the refund or repair screen it was created with.
            llShowContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the index captured at bind time. The refresh that follows rebinds
                    // the rows, so the remaining rows get their new indices.
                    mList.remove(position);
                    refresh(mList);
                    // Any context that is not a NewRepairSlipActivity is cast to
                    // NewRefundSlipActivity, so the adapter must be created with one of those two
                    // activities.
                    if (mContext instanceof NewRepairSlipActivity) ((NewRepairSlipActivity) mContext).refreshData(mList);
                    else ((NewRefundSlipActivity) mContext).refreshData(mList);
                }
            });
        }
    }
}
