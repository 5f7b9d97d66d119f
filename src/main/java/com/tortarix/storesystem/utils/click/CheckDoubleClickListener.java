/*
 * Throttles view clicks with a 300 ms window and forwards the clicked view to the callback.
 */
package com.tortarix.storesystem.utils.click;

import android.view.View;

public class CheckDoubleClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_TIME = 300;
    private long lastClickTime = 0;
    private OnCheckDoubleClick onCheckDoubleClick;

    public CheckDoubleClickListener(OnCheckDoubleClick onCheckDoubleClick) {
        this.onCheckDoubleClick = onCheckDoubleClick;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // The check is strictly greater, so two clicks exactly 300 ms apart forward only the
        // first; the very first click always passes because lastClickTime starts at 0.
        if (now - lastClickTime > MIN_CLICK_TIME) {
            lastClickTime = now;
            onCheckDoubleClick.onCheckDoubleClick(v);
        }
    }
}
