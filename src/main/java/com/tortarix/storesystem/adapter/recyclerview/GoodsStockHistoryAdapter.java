/*
 * Shows the stock-check history of goods in an EasyRecyclerView array adapter. Each row holds the
 * check time, type, quantity and handling clerk from a ReturnGoodsStockHistoryBean. The base
 * adapter owns the list, and each holder built on item_const_goods_stock_history fills its row in
 * setData. Every text is set on each bind, with an empty string for null fields, and both bottom
 * lines are hidden on the last row only.
 */
package com.tortarix.storesystem.adapter.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.bean.service.bean.ReturnGoodsStockHistoryBean;

import java.util.List;

public class GoodsStockHistoryAdapter extends RecyclerArrayAdapter<ReturnGoodsStockHistoryBean> {

    private Context mContext;

    public GoodsStockHistoryAdapter(Context context,List<ReturnGoodsStockHistoryBean> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(parent, R.layout.item_const_goods_stock_history);
    }

    private class MyViewHolder extends BaseViewHolder<ReturnGoodsStockHistoryBean> {

        private View lineDivideBottom ;
        private View lineBottom ;

        private TextView tvDateSign;
        private TextView tvType;
        private TextView tvData;
        private TextView tvDealClerk;

        MyViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            // Two separate bottom views, a divider and a line, which are always shown or hidden
            // together below.
            lineDivideBottom = $(R.id.v_item_const_stock_history_line_divide);
            lineBottom = $(R.id.v_const_item_stock_line);

            tvDateSign = $(R.id.tv_const_item_stock_history_time_sign);
            tvType = $(R.id.tv_const_item_stock_history_type_name);
            tvData = $(R.id.tv_const_item_stock_history_data);
            tvDealClerk = $(R.id.tv_const_item_stock_history_deal_clerk);
        }

        @Override
        public void setData(ReturnGoodsStockHistoryBean bean) {
            super.setData(bean);
            if(bean!=null){

                // With 3 records only data position 2 hides both lines. Every other row sets them
                // visible again, so a row reused from the end of the list gets its lines back.
                if(getDataPosition() == getCount() - 1){
                    lineDivideBottom.setVisibility(View.GONE);
                    lineBottom.setVisibility(View.GONE);
                }else{
                    lineDivideBottom.setVisibility(View.VISIBLE);
                    lineBottom.setVisibility(View.VISIBLE);
                }

                // All four values are strings shown as received; the quantity is not parsed or
                // formatted.
                String checkTime = bean.getCheckTime();
                String checkType = bean.getCheckType();
                String checkNum = bean.getCheckNum();
                String checkPeople = bean.getCheckPeople();

                // A null field empties its text view, so a reused row shows nothing of the record
                // it held before.
                if(checkTime!=null){
                    tvDateSign.setText(checkTime);
                }else{
                    tvDateSign.setText("");
                }

                if(checkType!=null){
                    tvType.setText(checkType);
                }else{
                    tvType.setText("");
                }

                if(checkNum!=null){
                    tvData.setText(checkNum);
                }else{
                    tvData.setText("");
                }

                if(checkPeople!=null){
                    tvDealClerk.setText(checkPeople);
                }else{
                    tvDealClerk.setText("");
                }
            }
        }
    }

}
