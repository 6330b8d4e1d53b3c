package com.haibin.calendarview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for the com.haibin calendar view (not served here): one day (month 1-12). As a mark
 * given to CalendarView it carries a scheme text and schemes; toString() is its key yyyyMMdd.
 */
public class Calendar implements Serializable {

    private int year;
    private int month;
    private int day;
    private boolean currentMonth;
    private String scheme;
    private List<Scheme> schemes;
    private Calendar lunarCalendar;
    private String lunar;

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

    /**
     * Whether the day belongs to the month the calendar view shows.
     */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    /**
     * Whether the day is today.
     */
    public boolean isCurrentDay() {
        java.util.Calendar today = java.util.Calendar.getInstance();
        return year == today.get(java.util.Calendar.YEAR) && month == today.get(java.util.Calendar.MONTH) + 1
                && day == today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * Day of the week, 0 = Sunday ... 6 = Saturday.
     */
    public int getWeek() {
        return toJava().get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * Midnight at the start of the day, local time.
     */
    public long getTimeInMillis() {
        return toJava().getTimeInMillis();
    }

    java.util.Calendar toJava() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }

    void setSchemes(List<Scheme> schemes) {
        this.schemes = schemes;
    }

    public void addScheme(Scheme scheme) {
        if (schemes == null) {
            schemes = new ArrayList<>();
        }
        schemes.add(scheme);
    }

    public boolean hasScheme() {
        return (scheme != null && !scheme.isEmpty()) || (schemes != null && !schemes.isEmpty());
    }

    /**
     * The same day in the Chinese lunar calendar: its month (1-12) and, in getLunar(), the day
     * as text (初一 ... 三十).
     */
    public Calendar getLunarCalendar() {
        if (lunarCalendar == null) {
            LunarCalendar.fill(this);
        }
        return lunarCalendar;
    }

    /**
     * The lunar day as text (初一 ... 三十).
     */
    public String getLunar() {
        if (lunar == null) {
            LunarCalendar.fill(this);
        }
        return lunar;
    }

    void setLunar(Calendar lunarCalendar, String lunar) {
        this.lunarCalendar = lunarCalendar;
        this.lunar = lunar;
    }

    /**
     * The festival that LunarCalendar.setGregorianFestival gave for this month and day, or "".
     */
    public String getGregorianFestival() {
        return LunarCalendar.gregorianFestival(month, day);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar other = (Calendar) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return Objects.hash(year, month, day);
    }

    /**
     * yyyyMMdd, the key of the scheme maps.
     */
    @Override
    public String toString() {
        return String.format(java.util.Locale.ROOT, "%04d%02d%02d", year, month, day);
    }

    /**
     * One mark of a day: a colour, a text and an object of the app's. isStart() is true on the
     * first day of a run of consecutive days carrying the same mark.
     */
    public static final class Scheme implements Serializable {
        private final int shcemeColor;
        private final String scheme;
        private Object obj;
        private boolean start = true;

        public Scheme(int shcemeColor, String scheme) {
            this.shcemeColor = shcemeColor;
            this.scheme = scheme;
        }

        public int getShcemeColor() {
            return shcemeColor;
        }

        public String getScheme() {
            return scheme;
        }

        public Object getObj() {
            return obj;
        }

        public void setObj(Object obj) {
            this.obj = obj;
        }

        public boolean isStart() {
            return start;
        }

        void setStart(boolean start) {
            this.start = start;
        }

        /**
         * Same mark: the same app object, or with none the same colour and text.
         */
        boolean sameMark(Scheme other) {
            return obj != null ? obj.equals(other.obj)
                    : other.obj == null && shcemeColor == other.shcemeColor && Objects.equals(scheme, other.scheme);
        }
    }
}
