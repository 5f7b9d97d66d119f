/*
 * Shows refund slips in the sale query row layout, with date, clerk, customer, a goods summary and
 * the amount to refund. The holder looks up five text views once, including the actual-cost view,
 * which here carries the refund amount. Each bind fills the plain fields, then builds the summary
 * and amount strings.
 */
package com.tortarix.storesystem.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.bean.service.bean.ReturnQueryRefundGoodsBean;
import com.tortarix.storesystem.bean.service.bean.ReturnQueryRefundSlipDataBean;

import java.util.List;

public class QueryRefundListAdapter  extends RecyclerArrayAdapter<ReturnQueryRefundSlipDataBean> {

    public QueryRefundListAdapter(Context mContext, List<ReturnQueryRefundSlipDataBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MySaleQueryViewHolder(parent,R.layout.item_const_query_sale_list);
    }

    private class MySaleQueryViewHolder extends BaseViewHolder<ReturnQueryRefundSlipDataBean> {
        private TextView tvDate;
        private TextView tvClerk;
        private TextView tvCustomer;
        private TextView tvNumber;
        private TextView tvAmount;

        MySaleQueryViewHolder(ViewGroup itemView, int resId) {
            super(itemView, resId);
            tvDate = $(R.id.tv_item_query_sale_date);
            tvClerk = $(R.id.tv_item_query_sale_clerk);
            tvCustomer = $(R.id.tv_item_query_sale_customer);
            tvNumber = $(R.id.tv_item_query_sale_number);
            // The layout's actual-cost view is reused to display the refund amount under the 应退
            // label.
            tvAmount = $(R.id.tv_item_query_sale_actual_cost);
        }

        @Override
        public void setData(ReturnQueryRefundSlipDataBean itemData) {
            super.setData(itemData);
            if (itemData != null) {
                // 应退
                String cost = itemData.getAmount();
                // 日期
                String date = itemData.getInsertTime();
                // 营业员
                String clerk = itemData.getDealClerkName();
                // 顾客
                String customer = itemData.getCustomerName();
                // 数量
                String number = itemData.getCommodityNum();
                // 商品List
                List<ReturnQueryRefundGoodsBean> commodityList = itemData.getCommoditys();

                // Stays empty when the slip has no goods, so the summary then reads "商品:,数量:"
                // followed by the quantity.
                String commodity = "";

                tvDate.setText(date);
                tvClerk.setText(clerk);
                tvCustomer.setText(customer);

                // Only the first goods name is used; two or more items add the 等 suffix, for
                // example [A, B, C] gives "A等".
                if (commodityList.size() > 0) {
                    commodity = commodityList.get(0).getCommodityName();
                    if (commodityList.size() > 1) {
                        commodity = commodity + "等";
                    }
                }
                String mNumber = "商品:" + commodity + ",数量:" + number;
                tvNumber.setText(mNumber);
                // The amount is appended as returned, with no formatting; for example "12.50"
                // shows as "应退:12.50".
                String mCost = "应退:" + cost;
                tvAmount.setText(mCost);
            }
        }
    }
}
