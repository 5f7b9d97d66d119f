/*
 * Callback that receives each item position CheckAdapterDoubleClickListener lets through.
 */
package com.tortarix.storesystem.utils.click;

public interface OnItemCheckDoubleClick {
    void onItemClick(int position);
}
