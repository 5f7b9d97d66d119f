/*
 * Shows repair slips in the sale query row layout as date, clerk, customer and a line naming the
 * repaired goods. The holder looks up four text views once. Each bind copies the three plain
 * fields and builds the goods line from the slip's goods list, with no quantity or amount shown.
 */
package com.tortarix.storesystem.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.bean.service.bean.ReturnQueryRefundGoodsBean;
import com.tortarix.storesystem.bean.service.bean.ReturnQueryRepairSlipDataBean;

import java.util.List;

public class QueryRepairListAdapter extends RecyclerArrayAdapter<ReturnQueryRepairSlipDataBean> {

    public QueryRepairListAdapter(Context mContext, List<ReturnQueryRepairSlipDataBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MySaleQueryViewHolder(parent,R.layout.item_const_query_sale_list);
    }

    private class MySaleQueryViewHolder extends BaseViewHolder<ReturnQueryRepairSlipDataBean> {
        private TextView tvDate;
        private TextView tvClerk;
        private TextView tvCustomer;
        private TextView tvNumber;

        MySaleQueryViewHolder(ViewGroup itemView, int resId) {
            super(itemView, resId);
            tvDate = $(R.id.tv_item_query_sale_date);
            tvClerk = $(R.id.tv_item_query_sale_clerk);
            tvCustomer = $(R.id.tv_item_query_sale_customer);
            tvNumber = $(R.id.tv_item_query_sale_number);
        }

        @Override
        public void setData(ReturnQueryRepairSlipDataBean itemData) {
            super.setData(itemData);
            if (itemData != null) {
                // 日期
                String date = itemData.getInsertTime();
                // 营业员
                String clerk = itemData.getDealClerkName();
                // 顾客
                String customer = itemData.getCustomerName();
                // 商品List
                List<ReturnQueryRefundGoodsBean> commodityList = itemData.getCommoditys();

                // Empty unless the slip has goods, so an empty list shows only the "维修商品:" label.
                String commodity = "";

                tvDate.setText(date);
                tvClerk.setText(clerk);
                tvCustomer.setText(customer);

                // Only the first goods name is kept; more than one item adds 等, so [A, B] becomes
                // "A等" and [A] stays "A".
                if (commodityList.size() > 0) {
                    commodity = commodityList.get(0).getCommodityName();
                    if (commodityList.size() > 1) {
                        commodity = commodity + "等";
                    }
                }
                // Example: a slip whose goods are A and B shows "维修商品:A等".
                String mNumber = "维修商品:" + commodity;
                tvNumber.setText(mNumber);
            }
        }
    }
}
