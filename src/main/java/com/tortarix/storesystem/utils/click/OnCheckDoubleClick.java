/*
 * Callback that receives each view click CheckDoubleClickListener lets through.
 */
package com.tortarix.storesystem.utils.click;

import android.view.View;

public interface OnCheckDoubleClick {
    void onCheckDoubleClick(View view);
}
