/*
 * Swipe list of exchange goods chosen on NewExchangeSlipActivity. The swipe base adapter calls
 * generateView to inflate a row and fillValues to bind it. Each row shows the image, name, retail
 * price and quantity. Tapping a row's content removes that entry from the list, redraws, and
 * passes the same list object to the activity's refreshData. The context must be a
 * NewExchangeSlipActivity, because the tap handler casts it to that type.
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
import com.tortarix.storesystem.activity.service.NewExchangeSlipActivity;
import com.tortarix.storesystem.bean.local.ActivitySelectExchangeGoodsBean;
import com.tortarix.storesystem.bean.service.bean.ReturnGoodsBean;

import java.util.ArrayList;
import java.util.List;

public class NslvNewExchangeSelectGoodsAdapter extends BaseSwipeAdapter {

    private Context mContext;
    private List<ActivitySelectExchangeGoodsBean> mList = new ArrayList<>();

    public NslvNewExchangeSelectGoodsAdapter(Context context, List<ActivitySelectExchangeGoodsBean> list) {
        this.mContext = context;
        // The caller's list is held by reference, so a removal made on tap also changes the
        // caller's list.
        this.mList = list;
    }

    public void refresh(List<ActivitySelectExchangeGoodsBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public ActivitySelectExchangeGoodsBean getItem(int position) {
        return mList != null ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Id of the swipe layout inside each row, which the swipe library drives.
        return R.id.sv_item_nslv_sale_goods_list;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        // Inflated against the parent for its layout params but not attached, because the list
        // attaches the returned view itself.
        return LayoutInflater.from(mContext).inflate(R.layout.item_nslv_new_sale_goods_list, parent, false);
    }


    @Override
    public void fillValues(final int position, final View convertView) {
        ImageView imgPic = (ImageView) convertView.findViewById(R.id.img_item_nslv_sale_goods_list_pic);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_item_nslv_sale_goods_list_name);
        TextView tvPrice = (TextView) convertView.findViewById(R.id.tv_item_nslv_sale_goods_list_price);
        TextView tvNumber = (TextView) convertView.findViewById(R.id.tv_item_nslv_sale_goods_list_number);
        LinearLayout llShowContent = (LinearLayout) convertView.findViewById(R.id.ll_item_nslv_sale_goods_list);

        // The name and image come from the nested goods bean. The price and count come from the
        // selection wrapper, so the price shown is the wrapper's retail price, not a value read
        // from the goods bean.
        ActivitySelectExchangeGoodsBean goodsBean = getItem(position);
        if (goodsBean != null){
            ReturnGoodsBean returnGoodsBean = goodsBean.getGoodsBean();
            String name = returnGoodsBean.getCommodityName();
            String price = goodsBean.getRetailPrice();
            String number = goodsBean.getNumber();

            Glide.with(mContext).load(returnGoodsBean.getCommodityImage()).into(imgPic);
            tvName.setText(name);
            tvPrice.setText(price);
            tvNumber.setText(number);
            llShowContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the index captured when this row was bound. Example: tapping
                    // index 1 in a three-item list leaves two items, and the redraw that follows
                    // binds fresh positions 0 and 1.
                    mList.remove(position);
                    // Passing the same list only triggers notifyDataSetChanged, which makes every
                    // visible row rebind with its new position.
                    refresh(mList);
                    ((NewExchangeSlipActivity) mContext).refreshData(mList);
                }
            });
        }
    }
}
