package com.yc.oa.net;

/**
 * Body of getMyCalendarDetail and deleteCalendar.
 */
public class CalendarIdQuery {
    private String calendarId;

    public CalendarIdQuery(String calendarId) {
        this.calendarId = calendarId;
    }
}
