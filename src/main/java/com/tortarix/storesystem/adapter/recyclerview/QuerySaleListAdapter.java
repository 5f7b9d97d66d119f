/*
 * Shows sale slips in the sale query row layout with date, clerk, customer, amount paid, a goods
 * summary and a gift marker. The holder looks up six text views once. Each bind sets the plain
 * fields and the paid amount and hides the gift marker. It then scans the goods list to build the
 * summary and shows the marker again if any goods carries gifts.
 */
package com.tortarix.storesystem.adapter.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.bean.service.bean.ReturnQuerySaleGoodsBean;
import com.tortarix.storesystem.bean.service.bean.ReturnQuerySaleSlipDataBean;

import java.util.List;

public class QuerySaleListAdapter extends RecyclerArrayAdapter<ReturnQuerySaleSlipDataBean> {

    public QuerySaleListAdapter(Context mContext, List<ReturnQuerySaleSlipDataBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MySaleQueryViewHolder(parent,R.layout.item_const_query_sale_list);
    }

    private class MySaleQueryViewHolder extends BaseViewHolder<ReturnQuerySaleSlipDataBean> {
        private TextView tvDate;
        private TextView tvClerk;
        private TextView tvCustomer;
        private TextView tvNumber;
        private TextView tvIsGift;
        private TextView tvCost;

        MySaleQueryViewHolder(ViewGroup itemView, int resId) {
            super(itemView, resId);
            tvDate = $(R.id.tv_item_query_sale_date);
            tvClerk = $(R.id.tv_item_query_sale_clerk);
            tvCustomer = $(R.id.tv_item_query_sale_customer);
            tvNumber = $(R.id.tv_item_query_sale_number);
            tvIsGift = $(R.id.tv_item_query_sale_gift);
            tvCost = $(R.id.tv_item_query_sale_actual_cost);
        }

        @Override
        public void setData(ReturnQuerySaleSlipDataBean itemData) {
            super.setData(itemData);
            if (itemData != null) {
                // 实付
                String cost = itemData.getActualCosts();
                // 日期
                String date = itemData.getInsertTime();
                // 营业员
                String clerk = itemData.getDealClerkName();
                // 顾客
                String customer = itemData.getCustomerName();
                // 数量
                String number = itemData.getCommodityNum();
                // 商品List
                List<ReturnQuerySaleGoodsBean> commodityList = itemData.getCommoditys();

                String commodity = "";

                tvDate.setText(date);
                tvClerk.setText(clerk);
                tvCustomer.setText(customer);
                String mCost = "实付:" + cost;
                tvCost.setText(mCost);
                // Hidden first on every bind because holders are recycled; without this a row that
                // once had gifts would keep the marker for a slip that has none.
                tvIsGift.setVisibility(View.GONE);

                // A null or empty goods list leaves the summary empty and the gift marker hidden.
                if (commodityList != null && commodityList.size() > 0) {
                    commodity = commodityList.get(0).getCommodityName();
                    if (commodityList.size() > 1) {
                        commodity = commodity + "等";
                    }

                    // Every goods item is checked, not just the first; one item with a non-empty
                    // gift list is enough to show the marker, and null items are skipped.
                    for (int i = 0; i < commodityList.size(); i++) {
                        // 判断是否带有赠品
                        ReturnQuerySaleGoodsBean goodsBean = commodityList.get(i);
                        if (goodsBean != null) {
                            List<ReturnQuerySaleGoodsBean> mList = goodsBean.getGiftCommoditys();
                            if (mList.size() > 0) {
                                // 有赠品
                                tvIsGift.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                // This label uses a full-width comma and 总数量; for example first goods A of two and
                // total quantity 4 give "商品:A等，总数量:4".
                String mNumber = "商品:" + commodity + "，总数量:" + number;
                tvNumber.setText(mNumber);
            }
        }
    }
}
