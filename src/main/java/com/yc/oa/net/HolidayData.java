package com.yc.oa.net;

import java.util.List;

/**
 * Reply of getHoliday: the named holidays of a year and its rest/working-day changes.
 */
public class HolidayData {
    private List<HolidayList> holidayList;
    private List<RestdayList> restdayList;

    public List<HolidayList> getHolidayList() {
        return holidayList;
    }

    public List<RestdayList> getRestdayList() {
        return restdayList;
    }
}
