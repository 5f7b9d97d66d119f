// Stand-in for EasyRecyclerView (com.jude.easyrecyclerview), a library no registry here serves;
// written from this app's calls.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over its own copy of a list, with an optional footer row after the data
 * (setNoMore). getCount() is the data size; getItemCount() adds the footer.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_FOOTER = -1;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final List<T> mObjects = new ArrayList<>();
    private boolean mNotifyOnChange = true;
    private int mNoMoreRes;
    private OnItemClickListener mItemClickListener;

    public RecyclerArrayAdapter(Context context, List<T> objects) {
        if (objects != null) {
            mObjects.addAll(objects);
        }
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public void addAll(Collection<? extends T> collection) {
        if (collection != null) {
            mObjects.addAll(collection);
        }
        changed();
    }

    public void clear() {
        mObjects.clear();
        changed();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    /**
     * The adapter's own list; changes made to it show at the next refresh.
     */
    public List<T> getAllData() {
        return mObjects;
    }

    public int getCount() {
        return mObjects.size();
    }

    public void setNotifyOnChange(boolean notifyOnChange) {
        mNotifyOnChange = notifyOnChange;
    }

    /**
     * Shows the given layout as a last row after the data.
     */
    public void setNoMore(@LayoutRes int res) {
        mNoMoreRes = res;
        changed();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    private void changed() {
        if (mNotifyOnChange) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mObjects.size() + (mNoMoreRes != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < mObjects.size() ? 0 : TYPE_FOOTER;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new BaseViewHolder(parent, mNoMoreRes);
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.mDataPosition);
                }
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < mObjects.size()) {
            holder.mDataPosition = position;
            holder.setData(mObjects.get(position));
        }
    }
}
