/*
 * Backs a list of gift rows for a selected item; each row is a swipeable row from the daimajia
 * swipe library showing the gift's commodity name and an editable quantity. The adapter reads and
 * writes the list its caller passes in, and refresh swaps that list and redraws every row. Tapping
 * a row's gift area removes that gift from the list. Typing a positive whole number into the
 * quantity box stores it on the bean and redraws the list. Each quantity box keeps its current
 * watcher in its view tag, so the next fill can detach that watcher before binding another gift.
 */
package com.tortarix.storesystem.adapter.listview;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.tortarix.storesystem.R;
import com.tortarix.storesystem.bean.local.ActivitySelectGoodsDetailGiftBean;

import java.util.ArrayList;
import java.util.List;

public class NslvSelectGoodsDetailGiftAdapter extends BaseSwipeAdapter {

    /**
     * The constructor and refresh replace this empty default with the caller's list. Row clicks
     * and edits then change that list in place, so the caller's list holds those changes.
     */
    private List<ActivitySelectGoodsDetailGiftBean> mList = new ArrayList<>();
    private Context mContext;

    public NslvSelectGoodsDetailGiftAdapter(Context context,List<ActivitySelectGoodsDetailGiftBean> list){
        this.mContext = context;
        this.mList = list;
    }

    public void refresh(List<ActivitySelectGoodsDetailGiftBean> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as no rows, so fillValues is never asked to bind from it.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList != null ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // BaseSwipeAdapter finds the SwipeLayout in each row by this id, and every position uses
        // the same one.
        return R.id.sv_item_nslv_select_goods_gift;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        // The row is inflated against the parent for its layout params but not attached; the list
        // view adds it itself.
        return LayoutInflater.from(mContext).inflate(R.layout.item_nslv_select_goods_detail_gift, parent, false);
    }

    @Override
    public void fillValues(final int position, View convertView) {
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_item_nslv_select_goods_gift_name);
        EditText edtNumber = (EditText) convertView.findViewById(R.id.edt_item_nslv_select_goods_gift_number);
        LinearLayout llGift = (LinearLayout) convertView.findViewById(R.id.ll_item_nslv_select_goods_gift);

        final SwipeLayout swipeGoodsListLayout = (SwipeLayout) convertView.findViewById(getSwipeLayoutResourceId(position));

        final ActivitySelectGoodsDetailGiftBean giftBean = (ActivitySelectGoodsDetailGiftBean) getItem(position);
        if (giftBean != null) {

            tvName.setText(giftBean.getGiftBean().getCommodityName());

            // Adds an open listener with an empty body on each fill, so opening the row runs no
            // code of its own.
            swipeGoodsListLayout.addSwipeListener(new SimpleSwipeListener() {
                @Override
                public void onOpen(SwipeLayout layout) {
                }
            });

            llGift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the entry at the position captured when this row was filled. Refresh
                    // then redraws the list, so the remaining rows shift up and are bound again
                    // with their new positions.
                    mList.remove(position);
                    refresh(mList);
                }
            });

            // A reused row drops the watcher of its earlier fill and shows this gift's number.
            edtNumber.removeTextChangedListener((TextWatcher) edtNumber.getTag());
            // The new watcher is attached only after this step, so writing the stored number here
            // triggers no write-back. When the box already shows the same text, for example "3"
            // for a number of 3, it is left as is.
            if (!TextUtils.equals(edtNumber.getText(), giftBean.getNumber() + "")) {
                edtNumber.setText(giftBean.getNumber() + "");
            }
            TextWatcher numberWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    String s = editable.toString();

                    // Empty text, as when the box has just been cleared, is ignored and the bean
                    // keeps its old number.
                    if (!TextUtils.isEmpty(s)) {

                        // Text such as "12" gives 12. parseInt throws for text that is not a whole
                        // number or does not fit in an int.
                        int number = Integer.parseInt(s);

                        // Zero and negative values are not stored, so typing "0" leaves the
                        // previous quantity in place.
                        if (number > 0) {

                            giftBean.setNumber(number);

                            // Writes the same bean object back at its slot, then refresh redraws
                            // every row from the list.
                            mList.set(position, giftBean);

                            refresh(mList);
                        }
                    }

                }
            };
            // Stored as the tag so the next fillValues on this reused view can remove exactly this
            // watcher.
            edtNumber.setTag(numberWatcher);
            edtNumber.addTextChangedListener(numberWatcher);
        }
    }


}
