/*
 * Holds one day's date and optional mark, and derives its Chinese lunar label on demand. getLunar
 * converts the Gregorian date to ICU's ChineseCalendar and builds the label from the lunar day and
 * month, with a leading 闰 for a leap month.
 */
package com.tortarix.libs.calendarview;

import android.icu.util.ChineseCalendar;
import android.os.Build;

import java.util.GregorianCalendar;

/**
 * A day of the calendar (month 1-12) with its mark: scheme text and scheme colour.
 */
public class Calendar {
    /**
     * Numerals indexed from zero, so charAt(k) is the numeral for k + 1; used for both month and
     * day digits.
     */
    private static final String NUM = "一二三四五六七八九十";
    private int year;
    private int month;
    private int day;
    private String scheme;
    private int schemeColor;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    /**
     * 农历：初一为月名（如"正月"），其余为日名（如"初五"、"廿三"）；API 24 以下为空
     */
    public String getLunar() {
        if (Build.VERSION.SDK_INT < 24) {
            return "";
        }
        ChineseCalendar c = new ChineseCalendar();
        // Month is stored 1-12 but GregorianCalendar counts from 0, hence month - 1.
        c.setTimeInMillis(new GregorianCalendar(year, month - 1, day).getTimeInMillis());
        int d = c.get(ChineseCalendar.DAY_OF_MONTH);
        int m = c.get(ChineseCalendar.MONTH);
        if (d == 1) {
            // ICU months are 0-based here: 0 gives 正月, 1 gives 二月, and 10 and 11 take their own
            // names.
            return (c.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + (m == 0 ? "正" : m == 10 ? "冬" : m == 11 ? "腊" : NUM.charAt(m)) + "月";
        }
        // Days 10, 20 and 30 are whole words; otherwise the tens digit picks the prefix and the
        // units digit the numeral, e.g. 5 gives 初五, 15 gives 十五, 23 gives 廿三.
        return d == 10 ? "初十" : d == 20 ? "二十" : d == 30 ? "三十" : "初十廿".charAt(d / 10) + "" + NUM.charAt(d % 10 - 1);
    }
}
