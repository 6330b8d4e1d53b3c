package com.yc.oa.net;

/**
 * A named holiday, day as yyyy-MM-dd.
 */
public class HolidayList {
    private String day;
    private String name;

    public String getDay() {
        return day;
    }

    public String getName() {
        return name;
    }
}
