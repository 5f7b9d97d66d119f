package com.tortarix.storesystem.base;

import android.view.View;

/**
 * Holds the views of one item; subclasses look their views up in itemView.
 */
public class BaseViewHolder {
    protected final View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
