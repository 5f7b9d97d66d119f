/*
 * Lists customers with an EasyRecyclerView array adapter; each row shows a ReturnCustomerBean's
 * name and phone plus a sex icon. The adapter keeps the context it was given for Glide. Glide
 * loads one of two drawables into the icon for the two matched sex values. Any other value,
 * including null, hides the icon.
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
import com.tortarix.storesystem.bean.service.bean.ReturnCustomerBean;

import java.util.List;

public class CustomerListAdapter extends RecyclerArrayAdapter<ReturnCustomerBean> {

    private Context mContext;

    public CustomerListAdapter(Context context, List<ReturnCustomerBean> list) {
        super(context, list);

        // Kept for Glide and for resource lookups in the holders. With an Activity context, Glide
        // ties these image loads to that activity's lifecycle.
        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyCustomerListViewHolder(parent, R.layout.item_const_personal_detail);
    }

    private class MyCustomerListViewHolder extends BaseViewHolder<ReturnCustomerBean>{

        private TextView tvName;
        private TextView tvPhone;
        private ImageView imgSex;

        MyCustomerListViewHolder(ViewGroup parent, int res) {
            super(parent, res);

            tvName = $(R.id.tv_item_const_personal_detail_name);
            tvPhone = $(R.id.tv_item_const_personal_detail_phone);
            imgSex = $(R.id.img_item_const_personal_sex);

        }

        public void setData(ReturnCustomerBean bean) {
            super.setData(bean);

            if(bean!=null){

                String customerName = bean.getCustomerName();
                String customerTel = bean.getCustomerTel();
                String sex = bean.getSex();

                tvName.setText(customerName);
                tvPhone.setText(customerTel);

                // Made visible first because a reused row may have hidden it; only an unmatched
                // value hides it again below.
                imgSex.setVisibility(View.VISIBLE);
                // TextUtils.equals accepts null, so a null sex matches neither value and ends in
                // the hidden case.
                if(TextUtils.equals("男",sex)){
                    Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.icon_sex_men)).into(imgSex);
                }else if(TextUtils.equals("女",sex)){
                    Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.icon_sex_women)).into(imgSex);
                }else{
                    imgSex.setVisibility(View.GONE);
                }
            }
        }
    }
}
