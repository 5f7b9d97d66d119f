/*
 * Draws a month as a header row of week names above six week rows, or a 3x4 grid of months when
 * mSelectYear is positive. Both layouts split the height into seven rows. onTouchEvent turns
 * swipes and taps into select(), which normalises the month, updates the shown month and
 * selection, and redraws. It then fires the month listener, only on a real change, before the date
 * listener. Marks live in mSchemes keyed by key(), and onDraw looks up each cell there.
 */
package com.tortarix.libs.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Month calendar drawn as a week-name row over a 7x6 day grid. A tap selects a day (a day of the
 * next or previous month also turns to that month); a horizontal swipe turns the month. The year
 * view (showSelectLayout) shows the 12 months of a year: a swipe changes the year, a tap opens that
 * month. Turning to a month selects today in the current month, otherwise its first day.
 */
public class CalendarView extends View {
    private static final String WEEK = "日一二三四五六";
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity = getResources().getDisplayMetrics().density;
    /**
     * Today's date, fixed at construction; these fields do not change while the view lives.
     */
    private final int mCurYear;
    private final int mCurMonth;
    private final int mCurDay;
    // shown month, month 1-12
    private int mYear;
    private int mMonth;
    // year of the year view, 0 when the month is shown
    private int mSelectYear;
    /**
     * Starts as today and is replaced only by select().
     */
    private Calendar mSelected;
    /**
     * Keyed by key(); holds the Calendar objects passed in, whose text and colour onDraw reads.
     */
    private final Map<Integer, Calendar> mSchemes = new HashMap<>();
    private OnDateSelectedListener mDateListener;
    private OnMonthChangeListener mMonthListener;
    private OnYearChangeListener mYearListener;
    /**
     * X of the last ACTION_DOWN, compared on ACTION_UP to detect a swipe.
     */
    private float mDownX;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mYear = mCurYear = now.get(java.util.Calendar.YEAR);
        mMonth = mCurMonth = now.get(java.util.Calendar.MONTH) + 1;
        mCurDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        mSelected = day(mYear, mMonth, mCurDay);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getCurYear() {
        return mCurYear;
    }

    public int getCurMonth() {
        return mCurMonth;
    }

    public int getCurDay() {
        return mCurDay;
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mDateListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearListener = listener;
    }

    /**
     * Replaces all marks with the given days.
     */
    public void setSchemeDate(List<Calendar> schemes) {
        mSchemes.clear();
        addSchemeDate(schemes);
    }

    /**
     * Adds marks; a day already marked takes the new mark.
     */
    public void addSchemeDate(List<Calendar> schemes) {
        for (Calendar c : schemes) {
            mSchemes.put(key(c.getYear(), c.getMonth(), c.getDay()), c);
        }
        invalidate();
    }

    public void scrollToCurrent() {
        select(mCurYear, mCurMonth, mCurDay, false);
    }

    /**
     * Shows the 12 months of the year to pick one from.
     */
    public void showSelectLayout(int year) {
        // Any value above 0 switches onDraw and onTouchEvent to the year grid; select() sets it
        // back to 0.
        mSelectYear = year;
        invalidate();
    }

    private static int key(int y, int m, int d) {
        // Packs a date into one int, e.g. y, m, d = 12, 3, 5 gives 120305; with month at most 12
        // and day at most 31, distinct dates never collide.
        return y * 10000 + m * 100 + d;
    }

    private static Calendar day(int y, int m, int d) {
        Calendar c = new Calendar();
        c.setYear(y);
        c.setMonth(m);
        c.setDay(d);
        return c;
    }

    /**
     * The date of grid cell i (0-41), weeks starting on Sunday.
     */
    private GregorianCalendar cell(int i) {
        GregorianCalendar g = new GregorianCalendar(mYear, mMonth - 1, 1);
        // DAY_OF_WEEK is 1 for Sunday to 7 for Saturday, so the offset steps back to the Sunday
        // that starts the first row. If the 1st is a Wednesday (4), cell 0 is 3 days before it and
        // cell 3 is the 1st itself; add() rolls over month and year boundaries.
        g.add(java.util.Calendar.DAY_OF_MONTH, i + 1 - g.get(java.util.Calendar.DAY_OF_WEEK));
        return g;
    }

    /**
     * Shows the month of y/m (m may be 0 or 13) and selects day d, or today / the 1st when d is 0.
     */
    private void select(int y, int m, int d, boolean isClick) {
        // GregorianCalendar is lenient, so m = 0 becomes December of y - 1 and m = 13 January of y
        // + 1; y and m are then read back normalised.
        GregorianCalendar g = new GregorianCalendar(y, m - 1, 1);
        y = g.get(java.util.Calendar.YEAR);
        m = g.get(java.util.Calendar.MONTH) + 1;
        if (d == 0) {
            // d = 0 means a month turn: pick today if it lies in the new month, else the 1st.
            d = y == mCurYear && m == mCurMonth ? mCurDay : 1;
        }
        // Compared before mYear and mMonth are overwritten; picking another day of the shown month
        // fires only the date listener.
        boolean changed = y != mYear || m != mMonth;
        mSelectYear = 0;
        mYear = y;
        mMonth = m;
        mSelected = day(y, m, d);
        invalidate();
        if (changed && mMonthListener != null) {
            mMonthListener.onMonthChange(y, m);
        }
        if (mDateListener != null) {
            mDateListener.onDateSelected(mSelected, isClick);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width takes what the parent offers; height asks for 7 rows of 48dp unless the parent
        // fixes it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (7 * 48 * mDensity), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Seven equal rows: a header and six weeks in month view, a title and four month rows in
        // year view.
        float w = getWidth(), rowH = getHeight() / 7f, text = 15 * mDensity;
        mPaint.setTextSize(text);
        mPaint.setColor(0xFF666666);
        if (mSelectYear > 0) {
            canvas.drawText(mSelectYear + "年", w / 2, (rowH + text) / 2, mPaint);
            float cellH = (getHeight() - rowH) / 4;
            for (int i = 0; i < 12; i++) {
                mPaint.setColor(mSelectYear == mYear && i + 1 == mMonth ? 0xFF3F8CFF : 0xFF333333);
                // Month i sits at column i % 3 and row i / 3, e.g. i = 7 at column 1, row 2;
                // adding text / 3 lowers the baseline so the text looks centred.
                canvas.drawText(i + 1 + "月", (i % 3 + 0.5f) * w / 3, rowH + (i / 3 + 0.5f) * cellH + text / 3, mPaint);
            }
            return;
        }
        for (int c = 0; c < 7; c++) {
            canvas.drawText(WEEK.substring(c, c + 1), (c + 0.5f) * w / 7, (rowH + text) / 2, mPaint);
        }
        for (int i = 0; i < 42; i++) {
            GregorianCalendar g = cell(i);
            int y = g.get(java.util.Calendar.YEAR), m = g.get(java.util.Calendar.MONTH) + 1, d = g.get(java.util.Calendar.DAY_OF_MONTH);
            // Row i / 7 + 1 because row 0 holds the week names; cy is that row's vertical centre.
            float x = (i % 7 + 0.5f) * w / 7, cy = (i / 7 + 1.5f) * rowH;
            boolean selected = key(y, m, d) == key(mSelected.getYear(), mSelected.getMonth(), mSelected.getDay());
            if (selected) {
                mPaint.setColor(0xFF3F8CFF);
                canvas.drawCircle(x, cy, Math.min(w / 7, rowH) * 0.45f, mPaint);
            }
            // Reset on each cell because a previous cell's mark set the size to 10dp.
            mPaint.setTextSize(text);
            // Priority: white on the selection circle, then grey for days outside the shown month,
            // then orange for today, else dark.
            mPaint.setColor(selected ? 0xFFFFFFFF : m != mMonth ? 0xFFCCCCCC
                    : key(y, m, d) == key(mCurYear, mCurMonth, mCurDay) ? 0xFFFF5722 : 0xFF333333);
            canvas.drawText(String.valueOf(d), x, cy + text / 3, mPaint);
            Calendar scheme = mSchemes.get(key(y, m, d));
            if (scheme != null) {
                // the mark: the scheme text (a dot when it has none) in the scheme colour
                mPaint.setTextSize(10 * mDensity);
                mPaint.setColor(scheme.getSchemeColor());
                canvas.drawText(scheme.getScheme() == null ? "●" : scheme.getScheme(), x, cy + rowH * 0.42f, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            // Returning true on ACTION_DOWN is what lets the view receive the later MOVE and UP
            // events.
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            // Moves are ignored; the gesture is judged only on release.
            return true;
        }
        float dx = event.getX() - mDownX, rowH = getHeight() / 7f;
        // A drag of more than a quarter of the width counts as a swipe: rightward drags go back,
        // leftward drags go forward. On a 1080px wide view, dx = 300 gives -1 and dx = -100 gives
        // 0, a tap.
        int step = dx > getWidth() / 4f ? -1 : dx < -getWidth() / 4f ? 1 : 0;
        if (mSelectYear > 0) {
            if (step != 0) {
                mSelectYear += step;
                invalidate();
                if (mYearListener != null) {
                    mYearListener.onYearChange(mSelectYear);
                }
            } else if (event.getY() > rowH) {
                int row = (int) ((event.getY() - rowH) * 4 / (getHeight() - rowH));
                // Row and column are clamped because a release at the bottom or right edge yields
                // 4 or 3; e.g. row 1, column 2 gives month 6.
                select(mSelectYear, Math.min(row, 3) * 3 + Math.min((int) (event.getX() * 3 / getWidth()), 2) + 1, 0, true);
            }
        } else if (step != 0) {
            // mMonth + step may be 0 or 13; select() normalises it, and day 0 picks today or the
            // 1st.
            select(mYear, mMonth + step, 0, false);
        } else if (event.getY() > rowH) {
            // Subtracting 1 skips the header row; clamping to 5 and 6 keeps edge releases inside
            // the 42 cells. A cell from an adjacent month makes select() turn to that month.
            GregorianCalendar g = cell(Math.min((int) (event.getY() / rowH) - 1, 5) * 7 + Math.min((int) (event.getX() * 7 / getWidth()), 6));
            select(g.get(java.util.Calendar.YEAR), g.get(java.util.Calendar.MONTH) + 1, g.get(java.util.Calendar.DAY_OF_MONTH), true);
        }
        return true;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }
}
