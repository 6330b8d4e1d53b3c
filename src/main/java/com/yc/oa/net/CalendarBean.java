/*
 * The body sent by saveCalendar for a calendar event. It has the same fields as CalendarData
 * except isOwner, and adds partner, the participants' account ids joined by commas. merge fills it
 * from an event read back from the server.
 */
package com.yc.oa.net;

import java.util.List;

public class CalendarBean {
    private String title;
    private String startTime;
    private String advance;
    private String calendarId;
    private String endTime;
    private String eventLevel;
    /**
     * Comma-separated account ids, built by merge from the partner list.
     */
    private String partner;
    private String address;

    private String meetingRoom;

    private List<Partner> partnerList;

    public String getMeetingRoom() {
        return meetingRoom;
    }

    public void setMeetingRoom(String meetingRoom) {
        this.meetingRoom = meetingRoom;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEventLevel() {
        return eventLevel;
    }

    public void setEventLevel(String eventLevel) {
        this.eventLevel = eventLevel;
    }

    public String getCalendarId() {
        return calendarId;
    }

    public void setCalendarId(String calendarId) {
        this.calendarId = calendarId;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdvance() {
        return advance;
    }

    public void setAdvance(String advance) {
        this.advance = advance;
    }

    public List<Partner> getPartnerList() {
        return partnerList;
    }

    public void setPartnerList(List<Partner> partnerList) {
        this.partnerList = partnerList;
    }

    /**
     * Overwrites every field, nulls included, with the given event's values; isOwner is not
     * carried over.
     */
    public void merge(CalendarData calendarData) {
        setTitle(calendarData.getTitle());
        List<Partner> partnerList = calendarData.getPartnerList();
        StringBuilder builder = new StringBuilder();
        if (partnerList != null) {
            for (int i = 0; i < partnerList.size(); i++) {
                builder.append(partnerList.get(i).getAccountId());
                // The separator goes only before a following element, so ids a1, b2 and c3 give
                // "a1,b2,c3"; a null list gives "" and a one-element list gives just that id.
                if(i<partnerList.size()-1) {
                    builder.append(",");
                }
            }
        }
        setPartner(builder.toString());
        // The same list object is kept, so changes to it show up in both beans.
        setPartnerList(partnerList);
        setAddress(calendarData.getAddress());
        setAdvance(calendarData.getAdvance());
        setCalendarId(calendarData.getCalendarId());
        setMeetingRoom(calendarData.getMeetingRoom());
        setEventLevel(calendarData.getEventLevel());
        setStartTime(calendarData.getStartTime());
        setEndTime(calendarData.getEndTime());
    }
}
