/*
 * Throttles RecyclerArrayAdapter item clicks so that a click reaches the callback only if more
 * than 600 ms have passed since the last click that got through.
 */
package com.tortarix.storesystem.utils.click;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class CheckAdapterDoubleClickListener implements RecyclerArrayAdapter.OnItemClickListener {
    public static final int MIN_CLICK_TIME = 600;
    private long lastClickTime = 0;
    private OnItemCheckDoubleClick onCheckDoubleClick;

    public CheckAdapterDoubleClickListener(OnItemCheckDoubleClick onCheckDoubleClick) {
        this.onCheckDoubleClick = onCheckDoubleClick;
    }

    @Override
    public void onItemClick(int position) {
        long now = System.currentTimeMillis();
        // Dropped clicks do not reset the timer, so clicks at 1000, 1500 and 1700 ms pass, drop
        // and pass, because 1700 - 1000 = 700 > 600.
        if (now - lastClickTime > MIN_CLICK_TIME) {
            lastClickTime = now;
            onCheckDoubleClick.onItemClick(position);
        }
    }
}
