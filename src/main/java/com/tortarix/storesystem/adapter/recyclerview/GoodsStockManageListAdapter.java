/*
 * Binds goods stock detail records to recycler rows that show a picture, name, classification and
 * stock total. The adapter builds every row from one layout. Its inner holder looks up its views
 * once as fields, then refills them each time a record is bound. The context kept by the adapter
 * is what the holder passes to Glide for the picture.
 */
package com.tortarix.storesystem.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.bean.service.bean.ReturnGoodsStockDetailBean;

import java.util.List;

public class GoodsStockManageListAdapter extends RecyclerArrayAdapter<ReturnGoodsStockDetailBean> {
    private Context mContext;

    public GoodsStockManageListAdapter(Context context, List<ReturnGoodsStockDetailBean> dataList) {
        super(context, dataList);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(parent, R.layout.item_const_goods_manage);
    }

    private class GoodsViewHolder extends BaseViewHolder<ReturnGoodsStockDetailBean> {
        /**
         * These field initializers run after the superclass constructor has inflated the row
         * layout, so the lookups find views inside it.
         */
        private TextView tvName = $(R.id.tv_item_goods_manage_name);
        private TextView tvType = $(R.id.tv_item_goods_manage_type);
        private ImageView imgPic = $(R.id.img_item_goods_manage_pic);
        private TextView tvStockShow = $(R.id.tv_item_goods_manage_show_price);
        private TextView tvStock = $(R.id.tv_item_goods_manage_price);

        GoodsViewHolder(ViewGroup itemView, int resId) {
            super(itemView, resId);
            // The stock caption never changes, so it is set once per holder instead of on every
            // bind.
            tvStockShow.setText("库存:");
        }

        @Override
        public void setData(ReturnGoodsStockDetailBean itemData) {
            super.setData(itemData);
            // A null record skips every update, so a recycled row keeps the values it last showed.
            if (itemData != null) {
                Glide.with(mContext).load(itemData.getCommodityImage()).into(imgPic);
                tvName.setText(itemData.getCommodityName());
                tvType.setText(itemData.getCommodityClassify());
                String stock = itemData.getRepertoryGross();
                tvStock.setText(stock);
            }
        }
    }
}
