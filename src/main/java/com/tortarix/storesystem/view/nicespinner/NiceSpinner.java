/*
 * A TextView that shows one string of an attached list and opens a drop-down of the whole list
 * when tapped. Choosing a row closes the popup, shows that row's text and forwards the click to
 * the one registered listener. The list is held by reference and read at each tap, so changes made
 * to it later appear in the next popup.
 */
package com.tortarix.storesystem.view.nicespinner;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * 下拉选择框：显示选中项，点击弹出列表选择
 */
public class NiceSpinner extends TextView {
    private List<String> mData;
    private AdapterView.OnItemClickListener mListener;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showList();
            }
        });
    }

    /**
     * The list must not be null; a non-empty list shows its first entry, and an empty one leaves
     * the current text as it was.
     */
    public void attachDataSource(List<String> list) {
        mData = list;
        if (!list.isEmpty()) {
            setSelectedIndex(0);
        }
    }

    /**
     * Needs attachDataSource first, and position must be within the list.
     */
    public void setSelectedIndex(int position) {
        setText(mData.get(position));
    }

    /**
     * Keeps a single listener, so a later call replaces the earlier one.
     */
    public void addOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListener = listener;
    }

    private void showList() {
        // No data means a tap does nothing.
        if (mData == null || mData.isEmpty()) {
            return;
        }
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mData));
        // The popup is focusable and sized to its content, e.g. as wide as the longest row.
        final PopupWindow popup = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closed before the text changes, then the listener receives the row position
                // within mData.
                popup.dismiss();
                setSelectedIndex(position);
                if (mListener != null) {
                    mListener.onItemClick(parent, view, position, id);
                }
            }
        });
        // Anchored directly below this view.
        popup.showAsDropDown(this);
    }
}
