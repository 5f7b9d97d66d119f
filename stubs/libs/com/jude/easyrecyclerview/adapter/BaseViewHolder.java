// Stand-in for EasyRecyclerView (com.jude.easyrecyclerview), a library no registry here serves;
// written from this app's calls.
package com.jude.easyrecyclerview.adapter;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder that inflates its own layout. The adapter hands it the row's data and position.
 */
public class BaseViewHolder<M> extends RecyclerView.ViewHolder {
    int mDataPosition;

    public BaseViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(@IdRes int id) {
        return (T) itemView.findViewById(id);
    }

    public void setData(M data) {
    }

    /**
     * Index of the bound row in the adapter's data list.
     */
    protected int getDataPosition() {
        return mDataPosition;
    }
}
