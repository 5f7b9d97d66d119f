package com.tortarix.storesystem.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date text helpers. Without a format, FORMAT_TYPE_1 is used.
 */
public class MyDateUtils {
    /** Day, e.g. 2019-03-08. */
    public static final DateFormat FORMAT_TYPE_1 = new SimpleDateFormat("yyyy-MM-dd");
    /** Month, e.g. 2019-03. */
    public static final DateFormat FORMAT_TYPE_2 = new SimpleDateFormat("yyyy-MM");
    /** Time stamp, e.g. 2019-03-08 14:05:00. */
    public static final DateFormat FORMAT_TYPE_3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /** Date line of a logistics row, e.g. 03-08. */
    public static final DateFormat FORMAT_TYPE_4 = new SimpleDateFormat("MM-dd");
    /** Time line of a logistics row, e.g. 14:05. */
    public static final DateFormat FORMAT_TYPE_5 = new SimpleDateFormat("HH:mm");

    public static Date getDate(String date) {
        return getDate(date, FORMAT_TYPE_1);
    }

    /** Null when the text is null or does not parse. */
    public static Date getDate(String date, DateFormat format) {
        try {
            return format.parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getDate2String(Date date) {
        return getDate2String(date, FORMAT_TYPE_1);
    }

    public static String getDate2String(Date date, DateFormat format) {
        return format.format(date);
    }

    /** True when first is later than second. */
    public static boolean isDateBigger(Date first, Date second) {
        return first.getTime() > second.getTime();
    }

    /** For a FORMAT_TYPE_3 text. */
    public static boolean isToday(String date) {
        return isDaysAgo(date, 0);
    }

    /** For a FORMAT_TYPE_3 text. */
    public static boolean isYesterday(String date) {
        return isDaysAgo(date, 1);
    }

    private static boolean isDaysAgo(String date, int days) {
        Date d = getDate(date, FORMAT_TYPE_3);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        return d != null && getDate2String(d).equals(getDate2String(day.getTime()));
    }
}
