/*
 * Shows exchange slips in the same row layout used for sale query results, with date, clerk,
 * customer and a one-line goods summary. The holder looks up four text views once. Each bind
 * copies the three plain fields and builds the summary from the first goods name and the slip's
 * quantity.
 */
package com.tortarix.storesystem.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.bean.service.bean.ReturnQueryExchangeSlipDataBean;
import com.tortarix.storesystem.bean.service.bean.ReturnQueryRefundGoodsBean;

import java.util.List;

public class QueryExchangeListAdapter  extends RecyclerArrayAdapter<ReturnQueryExchangeSlipDataBean> {

    public QueryExchangeListAdapter(Context mContext, List<ReturnQueryExchangeSlipDataBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MySaleQueryViewHolder(parent,R.layout.item_const_query_sale_list);
    }

    private class MySaleQueryViewHolder extends BaseViewHolder<ReturnQueryExchangeSlipDataBean> {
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
        public void setData(ReturnQueryExchangeSlipDataBean itemData) {
            super.setData(itemData);
            if (itemData != null) {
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

                // Starts empty so a slip with no goods still yields a summary, just with nothing
                // after the goods label.
                String commodity = "";

                tvDate.setText(date);
                tvClerk.setText(clerk);
                tvCustomer.setText(customer);

                // Only the first goods name is shown; any further items are folded into the 等
                // suffix, so goods [A, B] give "A等" and a single [A] gives "A".
                if (commodityList.size() > 0) {
                    commodity = commodityList.get(0).getCommodityName();
                    if (commodityList.size() > 1) {
                        commodity = commodity + "等";
                    }
                }
                // Example: first goods A of two and quantity 3 give "商品:A等,数量:3".
                String mNumber = "商品:" + commodity + ",数量:" + number;
                tvNumber.setText(mNumber);
            }
        }
    }
}
