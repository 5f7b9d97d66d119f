/*
 * Binds ReturnGoodsBean items to rows built from the goods-management item layout. Each row shows
 * the item's image, name, classification and retail price. The layout's selection hook and state
 * label are hidden on every bind, so the rows only display goods. The context saved by the
 * constructor is used by the holder to start each image load.
 */
package com.tortarix.storesystem.adapter.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.bean.service.bean.ReturnGoodsBean;

import java.util.List;

/**
 * 筛选商品
 *
 */
public class SelectGoodsListAdapter extends RecyclerArrayAdapter<ReturnGoodsBean> {

    /**
     * Needed by the image loader in the holder; set once in the constructor.
     */
    private Context mContext;

    public SelectGoodsListAdapter(Context context, List<ReturnGoodsBean> objects) {
        super(context, objects);
        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(parent, R.layout.item_const_goods_manage);
    }

    private class GoodsViewHolder extends BaseViewHolder<ReturnGoodsBean> {
        private TextView tvName = $(R.id.tv_item_goods_manage_name);
        private TextView tvType = $(R.id.tv_item_goods_manage_type);
        private TextView tvRetailPrice = $(R.id.tv_item_goods_manage_price);
        private TextView tvState = $(R.id.tv_item_goods_manage_state);
        private ImageView imgPic = $(R.id.img_item_goods_manage_pic);
        private ImageView imgHook = $(R.id.img_item_goods_manage_state_hook);

        GoodsViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(ReturnGoodsBean data) {
            super.setData(data);
            // A null item skips all binding, so the row keeps whatever it last showed.
            if (data != null) {
                Glide.with(mContext)
                        .load(data.getCommodityImage())
                        .into(imgPic);
                tvName.setText(data.getCommodityName()); // 商品名称
                tvType.setText(data.getCommodityClassify()); // 分类
                tvRetailPrice.setText(data.getRetailPrice()); // 价格
                // Both views belong to the shared layout's state display and are hidden here so
                // that no selection or status appears in this list.
                imgHook.setVisibility(View.GONE);
                tvState.setVisibility(View.GONE);
            }
        }
    }
}
