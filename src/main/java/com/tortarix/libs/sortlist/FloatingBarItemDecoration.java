/*
 * Sticky group titles for a RecyclerView. getItemOffsets leaves a gap above each item whose
 * adapter position is a key of the map, and onDraw paints that title into the gap beneath the
 * items. onDrawOver then paints, on top of the items, the title of the group that holds the first
 * visible item.
 */
package com.tortarix.libs.sortlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Map;

/**
 * Draws a letter title above the first item of each group (adapter position -> letter in the map,
 * read on every draw), and keeps the current group's title floating at the top of the list.
 */
public class FloatingBarItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Kept by reference, so the caller's changes show after the next layout and draw.
     */
    private final Map<Integer, String> mHeaders;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private final int mHeight;

    public FloatingBarItemDecoration(Context context, Map<Integer, String> headers) {
        mHeaders = headers;
        mDensity = context.getResources().getDisplayMetrics().density;
        mHeight = (int) (28 * mDensity);
        mPaint.setTextSize(14 * mDensity);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = mHeaders.containsKey(parent.getChildAdapterPosition(view)) ? mHeight : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            String title = mHeaders.get(parent.getChildAdapterPosition(child));
            if (title != null) {
                drawTitle(c, parent, title, child.getTop() - mHeight);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        String title = null;
        int key = -1;
        // Picks the largest key not above the first visible position, e.g. keys 0, 5, 12 and
        // position 7 give key 5; the map need not be sorted.
        for (Map.Entry<Integer, String> e : mHeaders.entrySet()) {
            if (e.getKey() <= position && e.getKey() > key) {
                key = e.getKey();
                title = e.getValue();
            }
        }
        if (title != null) {
            // pushed up by the next group's title
            int top = mHeaders.containsKey(position + 1) ? Math.min(0, first.getBottom() - mHeight) : 0;
            drawTitle(c, parent, title, top);
        }
    }

    private void drawTitle(Canvas c, RecyclerView parent, String title, int top) {
        mPaint.setColor(0xFFEEEEEE);
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mHeight, mPaint);
        mPaint.setColor(0xFF666666);
        // The baseline puts the text roughly centred in the bar, raised by 2dp.
        c.drawText(title, parent.getPaddingLeft() + 16 * mDensity, top + (mHeight + mPaint.getTextSize()) / 2 - 2 * mDensity, mPaint);
    }
}
