/*
 * Shows the goods of a refund record in an EasyRecyclerView array adapter. Each
 * ReturnQueryRefundGoodsBean row gets its image loaded by Glide from a URL, plus its name, retail
 * price and quantity as text. The context passed in is kept for Glide. The base adapter owns the
 * list, and this class only builds holders on the item_query_detail_goods layout, which the
 * sale-goods adapter also uses.
 */
package com.tortarix.storesystem.adapter.recyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.bean.service.bean.ReturnQueryRefundGoodsBean;

import java.util.List;

public class DetailQueryRefundGoodsListAdapter extends RecyclerArrayAdapter<ReturnQueryRefundGoodsBean> {

    private Context mContext;

    public DetailQueryRefundGoodsListAdapter(Context context, List<ReturnQueryRefundGoodsBean> list) {
        super(context, list);
        // Kept for Glide, which ties its loads to this context's lifecycle.
        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyQueryGoodsViewHolder(parent, R.layout.item_query_detail_goods);
    }

    private class MyQueryGoodsViewHolder extends BaseViewHolder<ReturnQueryRefundGoodsBean> {

        private ImageView imgPic;
        private TextView tvName;
        private TextView tvPrice;
        private TextView tvNumber;

        MyQueryGoodsViewHolder(ViewGroup parent, int res) {
            super(parent, res);

            imgPic = $(R.id.img_item_query_detail_goods_pic);
            tvName = $(R.id.tv_item_query_detail_goods_name);
            tvPrice = $(R.id.tv_item_query_detail_goods_price);
            tvNumber = $(R.id.tv_item_query_detail_goods_number);

        }

        @Override
        public void setData(ReturnQueryRefundGoodsBean bean) {
            super.setData(bean);
            if (bean != null) {

                String commodityName = bean.getCommodityName();
                String retailPrice = bean.getRetailPrice();
                String commodityImage = bean.getCommodityImage();
                // Price and quantity arrive as strings and are shown as received, without parsing
                // or formatting.
                String num = bean.getNum();

                // A null or empty image URL clears the view, so a reused row drops the image it
                // showed before.
                if(!TextUtils.isEmpty(commodityImage)){
                    Glide
                            .with(mContext)
                            .load(commodityImage)
                            .into(imgPic);
                }else{
                    Glide.with(mContext).clear(imgPic);
                }

                // TextView shows null as empty text, so missing fields blank these views on a
                // reused row.
                tvName.setText(commodityName);
                tvPrice.setText(retailPrice);
                tvNumber.setText(num);
            }
        }
    }

}
