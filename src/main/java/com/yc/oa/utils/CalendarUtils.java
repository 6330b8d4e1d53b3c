/*
 * Static date helpers: month start and end, formatting and parsing with Locale.CHINA, the day of
 * month of a timestamp string, and two kinds of gap between dates. Each call builds its own
 * SimpleDateFormat, a class not safe for shared use across threads, so none is kept in a field.
 * The parsers return null on empty or unparseable input instead of throwing.
 */
package com.yc.oa.utils;

import android.text.TextUtils;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendarUtils {
    private static final String TAG = "CalendarUtils";

    /**
     * month is 1-based and turned into Calendar's 0-based value; the time of day is left at the
     * current time.
     */
    public static Date getMonthFirst(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.YEAR, year);
        // 当前月的第一天
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    public static String getMonthFirstString(int year, int month) {
        return format(getMonthFirst(year, month));
    }

    /**
     * For month 4 the steps go to day 1 of month 4, then day 1 of month 5, then back one day to
     * day 30 of month 4, so month lengths and leap years come from Calendar.
     */
    public static Date getMonthLast(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        // Day is set to 1 before the month is added; otherwise a current day of 31 with a 30-day
        // month would roll into the next month first.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DATE, -1);
        return calendar.getTime();
    }

    public static String getMonthLastString(int year, int month) {
        return format(getMonthLast(year, month));
    }

    public static String format(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return simpleDateFormat.format(date);
    }

    public static String format(Date date, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        return simpleDateFormat.format(date);
    }

    /**
     * Expects "yyyy-MM-dd HH:mm:ss"; null or empty input skips parsing, and a parse failure is
     * logged, both giving null.
     */
    public static Date getDate(String dateString) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date = null;
        try {
            if (!TextUtils.isEmpty(dateString)) {
                date = simpleDateFormat.parse(dateString);
            }
        } catch (Exception e) {
            Log.e(TAG, "getSchemeCalendar: ", e);
        }
        return date;
    }

    public static Date getDate(String dateString, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        Date date = null;
        try {
            if (!TextUtils.isEmpty(dateString)) {
                date = simpleDateFormat.parse(dateString);
            }
        } catch (Exception e) {
            Log.e(TAG, "getSchemeCalendar: ", e);
        }
        return date;
    }

    /**
     * Gives 1 to 31 from a "yyyy-MM-dd HH:mm:ss" string, or null when getDate could not parse it.
     */
    public static Integer getDateDay(String dateString) {
        Date date = getDate(dateString);
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            return null;
        }
    }

    /**
     * Both dates are cut to midnight in the default time zone, so only calendar days count: 23:00
     * one day to 01:00 the next gives 1, and an earlier toDate gives a negative result.
     */
    public static long getDifferenceInDays(Date fromDate, Date toDate) {
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(fromDate);
        // 将时、分、秒和毫秒设置为零
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
        fromCalendar.set(Calendar.MINUTE, 0);
        fromCalendar.set(Calendar.SECOND, 0);
        fromCalendar.set(Calendar.MILLISECOND, 0);
        // 创建一个Calendar对象，表示toDate
        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(toDate);
        // 将时、分、秒和毫秒设置为零
        toCalendar.set(Calendar.HOUR_OF_DAY, 0);
        toCalendar.set(Calendar.MINUTE, 0);
        toCalendar.set(Calendar.SECOND, 0);
        toCalendar.set(Calendar.MILLISECOND, 0);
        // 计算两个Calendar对象之间的天数差异
        long diffInMillis = toCalendar.getTimeInMillis() - fromCalendar.getTimeInMillis();
        // Rounded, as a day across a daylight-saving change is an hour longer or shorter.
        return Math.round(diffInMillis / (1000.0 * 60 * 60 * 24));
    }

    /**
     * Splits the span into whole days and the remaining whole hours and drops minutes: a span of
     * 26 hours gives "(1天2小时)", and 3 hours gives "(3小时)" because zero days are left out while
     * hours are always shown.
     */
    public static String getDifferenceString(Date startDate, Date endDate) {
        StringBuilder sb = new StringBuilder();
        // The added 1000 ms lets a span one second short of a full hour count as that full hour.
        long time = endDate.getTime() + 1000 - startDate.getTime();
        //天数
        long days = time / (1000 * 60 * 60 * 24);  // 一天的毫秒数
        //小时数
        long hours = time % (1000 * 60 * 60 * 24) / (1000 * 60 * 60); // 一小时的毫秒数
        sb.append("(");
        sb.append(days == 0 ? "" : days + "天");
        sb.append(hours);
        sb.append("小时");
        sb.append(")");
        return sb.toString();
    }
}
