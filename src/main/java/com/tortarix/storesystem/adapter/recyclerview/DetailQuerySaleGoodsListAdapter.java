/*
 * Shows the goods of a sale record on the same row layout as the refund list. It binds each
 * ReturnQuerySaleGoodsBean's image by URL through Glide, and its name, retail price and quantity
 * as text. It also shows a gift marker on rows whose goods carry a non-empty list of gift
 * commodities, which the bean nests as a list of its own type. The base EasyRecyclerView adapter
 * owns the data, and this class builds the holders and binds them in setData.
 */
package com.tortarix.storesystem.adapter.recyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.bean.service.bean.ReturnQuerySaleGoodsBean;

import java.util.List;

public class DetailQuerySaleGoodsListAdapter extends RecyclerArrayAdapter<ReturnQuerySaleGoodsBean> {

    private Context mContext;

    public DetailQuerySaleGoodsListAdapter(Context context, List<ReturnQuerySaleGoodsBean> list) {
        super(context, list);
        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyQueryGoodsViewHolder(parent, R.layout.item_query_detail_goods);
    }

    private class MyQueryGoodsViewHolder extends BaseViewHolder<ReturnQuerySaleGoodsBean> {

        private ImageView imgPic;
        private TextView tvName;
        private TextView tvPrice;
        private TextView tvNumber;
        private TextView tvIsGift;

        MyQueryGoodsViewHolder(ViewGroup parent, int res) {
            super(parent, res);

            imgPic = $(R.id.img_item_query_detail_goods_pic);
            tvName = $(R.id.tv_item_query_detail_goods_name);
            tvPrice = $(R.id.tv_item_query_detail_goods_price);
            tvNumber = $(R.id.tv_item_query_detail_goods_number);
            // Gift marker view. The refund list binds the same layout but never looks this view
            // up.
            tvIsGift = $(R.id.tv_item_query_detail_goods_is_have_gift);

        }

        @Override
        public void setData(ReturnQuerySaleGoodsBean bean) {
            super.setData(bean);
            if (bean != null) {

                String commodityName = bean.getCommodityName();
                String retailPrice = bean.getRetailPrice();
                String commodityImage = bean.getCommodityImage();
                String num = bean.getNum();
                // Gifts are nested as beans of the same type, and only the size of the list is
                // read here.
                List<ReturnQuerySaleGoodsBean> giftCommoditys = bean.getGiftCommoditys();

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

                // Two gifts show the marker and zero gifts hide it. Both branches run on each
                // bind, so a reused row drops the marker of the item it showed before.
                if(giftCommoditys.size()>0){
                    tvIsGift.setVisibility(View.VISIBLE);
                }else{
                    tvIsGift.setVisibility(View.GONE);
                }

            }
        }
    }

}
