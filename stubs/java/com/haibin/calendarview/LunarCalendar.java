package com.haibin.calendarview;

import android.icu.util.ChineseCalendar;

import java.util.Locale;

/**
 * Stand-in for the com.haibin calendar view (not served here): the lunar date of a day (from
 * Android's ICU ChineseCalendar) and the Gregorian festivals the app supplies.
 */
public final class LunarCalendar {

    private static final String[] LUNAR_DAYS = {
            "初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};

    private static String[] gregorianFestivals = new String[0];

    private LunarCalendar() {
    }

    /**
     * Each entry is "MMdd" followed by the festival's name, e.g. "1001国庆节"; empty entries are
     * allowed. Replaces the festivals given before.
     */
    public static void setGregorianFestival(String[] festivals) {
        gregorianFestivals = festivals == null ? new String[0] : festivals.clone();
    }

    static String gregorianFestival(int month, int day) {
        String key = String.format(Locale.ROOT, "%02d%02d", month, day);
        for (String festival : gregorianFestivals) {
            if (festival != null && festival.length() > 4 && festival.startsWith(key)) {
                return festival.substring(4);
            }
        }
        return "";
    }

    static void fill(Calendar calendar) {
        ChineseCalendar chinese = new ChineseCalendar();
        // Noon keeps the day the same whatever the time zone offsets do.
        chinese.setTimeInMillis(calendar.getTimeInMillis() + 12 * 3600 * 1000L);
        Calendar lunar = new Calendar();
        lunar.setYear(chinese.get(ChineseCalendar.EXTENDED_YEAR) - 2637);
        lunar.setMonth(chinese.get(ChineseCalendar.MONTH) + 1);
        lunar.setDay(chinese.get(ChineseCalendar.DAY_OF_MONTH));
        String dayText = LUNAR_DAYS[lunar.getDay() - 1];
        lunar.setLunar(null, dayText);
        calendar.setLunar(lunar, dayText);
    }
}
