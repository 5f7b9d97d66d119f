/*
 * Vertical strip of letters that splits its height evenly between them and maps a finger's Y to a
 * letter. A touch reports start on DOWN, a change whenever the letter under the finger differs
 * from the last, and end on UP or CANCEL. The touched letter stays highlighted until release.
 */
package com.tortarix.libs.sortlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Letter index bar: draws the letters top to bottom and reports touches on them.
 */
public class IndexBar extends View {
    private List<String> mLetters = new ArrayList<>();
    private OnTouchingLetterChangeListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity = getResources().getDisplayMetrics().density;
    // touched letter index, -1 when not touched
    private int mTouched = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * mDensity);
    }

    public void setNavigators(List<String> letters) {
        // The list is kept by reference, not copied.
        mLetters = letters;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (24 * mDensity), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The max with 1 avoids dividing by zero when there are no letters.
        float h = getHeight() / (float) Math.max(mLetters.size(), 1);
        for (int i = 0; i < mLetters.size(); i++) {
            mPaint.setColor(i == mTouched ? 0xFF3F8CFF : 0xFF666666);
            canvas.drawText(mLetters.get(i), getWidth() / 2f, h * i + (h + mPaint.getTextSize()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int n = mLetters.size();
        // Returning false declines the gesture, so its later events do not come here.
        if (n == 0 || mListener == null) {
            return false;
        }
        // Y is scaled to an index and clamped, since the finger can leave the view: with 26
        // letters on 520px each gets 20px, y = 105 gives 5 and y = -10 gives 0.
        int i = Math.max(0, Math.min(n - 1, (int) (event.getY() * n / getHeight())));
        String letter = mLetters.get(i);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            mListener.onTouchingStart(letter);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTouched = -1;
            mListener.onTouchingEnd(letter);
        } else if (i != mTouched) {
            mTouched = i;
            mListener.onTouchingLetterChanged(letter);
        }
        invalidate();
        return true;
    }

    public interface OnTouchingLetterChangeListener {
        void onTouchingStart(String letter);

        void onTouchingLetterChanged(String letter);

        void onTouchingEnd(String letter);
    }
}
