/*
 * A calendar event as returned by getMyCalendarDetail and getMyCalendarList, with times and other
 * values kept as strings. It is Serializable, so it can travel in a Bundle or Intent extra.
 * CalendarBean.merge copies every field except isOwner into the save body.
 */
package com.yc.oa.net;

import java.io.Serializable;
import java.util.List;

public class CalendarData implements Serializable {
    private String title;
    private String startTime;
    private String advance;
    /**
     * Kept as a string; the only field with no counterpart in CalendarBean.
     */
    private String isOwner;
    private String calendarId;
    private String endTime;
    private String eventLevel;
    private String address;
    private String meetingRoom;

    /**
     * Partner is Serializable too, so the participants are written along with the event when the
     * list's own class is serializable.
     */
    private List<Partner> partnerList;

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setAdvance(String advance) {
        this.advance = advance;
    }

    public String getAdvance() {
        return advance;
    }

    public void setCalendarId(String calendarId) {
        this.calendarId = calendarId;
    }

    public String getCalendarId() {
        return calendarId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEventLevel(String eventLevel) {
        this.eventLevel = eventLevel;
    }

    public String getEventLevel() {
        return eventLevel;
    }

    public void setIsOwner(String isOwner) {
        this.isOwner = isOwner;
    }

    public String getIsOwner() {
        return isOwner;
    }

    public void setMeetingRoom(String meetingRoom) {
        this.meetingRoom = meetingRoom;
    }

    public String getMeetingRoom() {
        return meetingRoom;
    }

    public void setPartnerList(List<Partner> partnerList) {
        this.partnerList = partnerList;
    }

    public List<Partner> getPartnerList() {
        return partnerList;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
