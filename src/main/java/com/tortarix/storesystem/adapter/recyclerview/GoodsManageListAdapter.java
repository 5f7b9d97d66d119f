/*
 * Lists goods for management in an EasyRecyclerView array adapter; each row shows a
 * ReturnGoodsBean's image, name, category and retail price, and marks its status. A status of "0"
 * shows the status text and hides the hook icon. Any other status, including null, shows the hook
 * and hides the text. Images load through Glide with the application context the constructor
 * keeps.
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
import com.tortarix.storesystem.bean.service.bean.ReturnGoodsBean;

import java.util.List;

public class GoodsManageListAdapter extends RecyclerArrayAdapter<ReturnGoodsBean> {

    private Context mContext;

    public GoodsManageListAdapter(Context context, List<ReturnGoodsBean> list) {
        super(context, list);
        // The application context outlives any activity, so Glide ties these loads to the
        // application's lifecycle rather than to the screen showing the list.
        mContext = context.getApplicationContext();
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(parent, R.layout.item_const_goods_manage);
    }

    private class GoodsViewHolder extends BaseViewHolder<ReturnGoodsBean> {

        private TextView tvName;
        private TextView tvType;
        private TextView tvRetailPrice;
        private TextView tvState;
        private ImageView imgPic;
        private ImageView imgHook;

        GoodsViewHolder(ViewGroup parent, int res) {
            super(parent, res);

            tvName = $(R.id.tv_item_goods_manage_name);
            tvType = $(R.id.tv_item_goods_manage_type);
            tvRetailPrice = $(R.id.tv_item_goods_manage_price);
            tvState = $(R.id.tv_item_goods_manage_state);
            imgPic = $(R.id.img_item_goods_manage_pic);
            imgHook = $(R.id.img_item_goods_manage_state_hook);

        }

        @Override
        public void setData(ReturnGoodsBean bean) {
            super.setData(bean);
            if (bean != null) {
                // Runs on every bind, with the URL passed to Glide unchecked. into replaces any
                // earlier request on imgPic, so a reused row does not finish loading the image of
                // its old item.
                Glide
                        .with(mContext)
                        .load(bean.getCommodityImage())
                        .into(imgPic);

                tvName.setText(bean.getCommodityName());

                tvType.setText(bean.getCommodityClassify());

                tvRetailPrice.setText(bean.getRetailPrice());

                // TextUtils.equals accepts null, so a null status counts as not "0". Both views
                // are set on every bind, so reuse leaves no stale state.
                if(TextUtils.equals(bean.getStatus(),"0")){
                    imgHook.setVisibility(View.GONE);
                    tvState.setVisibility(View.VISIBLE);
                }else{
                    imgHook.setVisibility(View.VISIBLE);
                    tvState.setVisibility(View.GONE);
                }

            }
        }
    }
}
