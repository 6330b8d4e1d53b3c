package com.yc.oa.net;

/**
 * Body of getMyCalendarList: a yyyy-MM-dd range (empty = open) and a title keyword.
 */
public class CalendarQuery {
    private String startTime;
    private String endTime;
    private String keyword;

    public CalendarQuery(String startTime, String endTime, String keyword) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.keyword = keyword;
    }
}
