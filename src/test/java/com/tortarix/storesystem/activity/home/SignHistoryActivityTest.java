/*
 * Opens the sign-history calendar from the clock-in screen's top-bar button and checks it through
 * touches and canvas drawing. The test reads today's header, then switches to the year view and
 * swipes to next year. There it taps January to find a month with no records, and then returns to
 * today. It then picks each of the three days before today to check the mark drawn under the day
 * and the on-duty and off-duty details. The helpers turn fractions of the calendar's size into
 * touches, map a date to its cell in a grid of seven columns under one header row, and scan the
 * drawn text below a cell for its mark.
 */
package com.tortarix.storesystem.activity.home;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.tortarix.libs.calendarview.CalendarView;
import com.tortarix.storesystem.MainActivity;
import com.tortarix.storesystem.R;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class SignHistoryActivityTest extends HomeScreenTest {
    private static final String STORE = "广东省广州市天河区天河路100号";
    /**
     * The test assigns these two fields before any helper runs, and every helper below reads them.
     */
    private SignHistoryActivity history;
    private CalendarView calendar;

    @Test
    public void marksTheMonthsDaysAndShowsAPickedDay() {
        MainActivity main = login();
        SignActivityTest.allow(true);
        SignActivity sign = open(main, R.id.ll_fragment_home_sign, SignActivity.class);
        tap(sign.findViewById(R.id.ll_topbar_sure));
        history = next(sign, SignHistoryActivity.class);
        calendar = history.findViewById(R.id.cv_sign_history_calendar);
        loaded();
        Calendar today = Calendar.getInstance();
        String todayText = (today.get(Calendar.MONTH) + 1) + "月" + today.get(Calendar.DAY_OF_MONTH) + "日";
        assertEquals(todayText, text(R.id.tv_sign_history_month_day));
        assertEquals("今日", text(R.id.tv_sign_history_lunar));

        // the year view: next year, January, which has no records; then back to today
        history.findViewById(R.id.tv_sign_history_month_day).performClick();
        int year = today.get(Calendar.YEAR);
        assertEquals(String.valueOf(year), text(R.id.tv_sign_history_month_day));
        // A right-to-left swipe at mid height turns the year view forward one year.
        touch(0.9f, 0.5f, 0.1f);
        assertEquals(String.valueOf(year + 1), text(R.id.tv_sign_history_month_day));
        float rowH = 1 / 7f;
        // The tap is at x 0.15 and y = 1/7 + (6/7)/8 ≈ 0.25, the centre of the top-left month when
        // the area under a 1/7 header holds four rows of months. The header then reads 1月1日.
        touch(0.15f, rowH + (1 - rowH) / 8, 0.15f);
        assertEquals("1月1日", text(R.id.tv_sign_history_month_day));
        assertEquals(String.valueOf(year + 1), text(R.id.tv_sign_history_year));
        // "0|0" means both detail blocks are hidden, so this day has no records.
        assertEquals("0|0", shown());
        history.findViewById(R.id.fl_sign_history_current).performClick();
        // After the current-day button is pressed, the test waits for loading again before it
        // reads today's header.
        loaded();
        assertEquals(todayText, text(R.id.tv_sign_history_month_day));

        // Yesterday has both records at the store's address, so it is marked 正常.
        pick(1);
        assertEquals("正常", mark(1));
        assertEquals("上班打卡08:55:00 " + STORE + "|下班打卡18:05:00 " + STORE, shown());
        pick(2);
        // The on-duty record two days ago has a different address, and the day is marked 异常.
        assertEquals("异常", mark(2));
        assertEquals("上班打卡09:02:00 广东省广州市天河区体育西路50号|下班打卡18:00:00 " + STORE, shown());
        pick(3);
        // Three days ago has only an on-duty record, so the off-duty block shows "0" and the day
        // is marked 异常.
        assertEquals("异常", mark(3));
        assertEquals("上班打卡08:58:00 " + STORE + "|0", shown());
    }

    private String text(int id) {
        return text(history, id);
    }

    /** The on-duty and off-duty blocks: "title location", or "0" where there is no record. */
    private String shown() {
        return block(R.id.ll_sign_history_on_detail, R.id.tv_sign_history_on_title, R.id.tv_sign_history_on_location)
                + "|" + block(R.id.ll_sign_history_off_detail, R.id.tv_sign_history_off_title, R.id.tv_sign_history_off_location);
    }

    private String block(int detail, int title, int location) {
        // A hidden block counts as having no record and yields "0", so the text views are read
        // only when they are visible.
        return history.findViewById(detail).getVisibility() == View.VISIBLE ? text(title) + " " + text(location) : "0";
    }

    /** A finger from (x0, y) to (x1, y), in fractions of the calendar's size. */
    private void touch(float x0, float y, float x1) {
        float w = calendar.getWidth(), h = calendar.getHeight();
        // The down and up events share y. An equal x0 and x1 makes a tap, and different values
        // make a horizontal swipe from x0 to x1.
        calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0 * w, y * h, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x1 * w, y * h, 0));
    }

    private static GregorianCalendar daysAgo(int n) {
        GregorianCalendar day = new GregorianCalendar();
        // Adding a negative day count rolls over month and year ends, so one day back from the 1st
        // is the last day of the month before.
        day.add(Calendar.DAY_OF_MONTH, -n);
        return day;
    }

    /** The centre of the day's cell in the shown month, in pixels. */
    private float[] cell(int daysAgo) {
        GregorianCalendar day = daysAgo(daysAgo);
        GregorianCalendar first = new GregorianCalendar(day.get(Calendar.YEAR), day.get(Calendar.MONTH), 1);
        // The cell index counts from a Sunday column 0. For a month whose 1st is a Wednesday
        // (DAY_OF_WEEK 4), day 10 gives i = 4 - 2 + 10 = 12, which is column 5 and row 1.
        int i = first.get(Calendar.DAY_OF_WEEK) - 2 + day.get(Calendar.DAY_OF_MONTH);
        // Continuing that example, the centre is at x = 5.5·w/7 and y = 2.5·h/7, where the +1
        // skips the header row of height h/7.
        return new float[]{(i % 7 + 0.5f) * calendar.getWidth() / 7, (i / 7 + 1.5f) * calendar.getHeight() / 7};
    }

    /** Turns to the day's month as the user does (a swipe a month) and taps the day. */
    private void pick(int daysAgo) {
        GregorianCalendar day = daysAgo(daysAgo);
        // Months are counted as year·12 plus the zero-based month, so May 2019 becomes 2019·12 +
        // 4.
        int month = day.get(Calendar.YEAR) * 12 + day.get(Calendar.MONTH);
        com.tortarix.libs.calendarview.Calendar shown;
        // The calendar library's month is 1-based, hence the -1. While the shown month is later
        // than the target, a left-to-right swipe goes back one month. The target is a past day, so
        // the loop never needs to go forward.
        while ((shown = calendar.getSelectedCalendar()).getYear() * 12 + shown.getMonth() - 1 > month) {
            touch(0.1f, 0.5f, 0.9f);
            loaded();
        }
        float[] c = cell(daysAgo);
        // The down and up events fall on the same point, the cell centre, so this is a tap on that
        // day.
        touch(c[0] / calendar.getWidth(), c[1] / calendar.getHeight(), c[0] / calendar.getWidth());
    }

    /** The mark drawn under the day's number. */
    private String mark(int daysAgo) {
        Canvas canvas = new Canvas();
        // Drawing onto a plain Canvas lets its shadow record every text call along with its
        // position.
        calendar.draw(canvas);
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        float[] c = cell(daysAgo);
        float rowH = calendar.getHeight() / 7f;
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            ShadowCanvas.TextHistoryEvent e = drawn.getDrawnTextEvent(i);
            // The mark is text drawn within 1 px of the cell's centre x, and between a quarter and
            // half a row below the centre.
            if (Math.abs(e.x - c[0]) < 1 && e.y > c[1] + rowH / 4 && e.y < c[1] + rowH / 2) {
                return e.text;
            }
        }
        // Null, when no mark is found, makes the caller's assertEquals fail and show the expected
        // mark.
        return null;
    }
}
