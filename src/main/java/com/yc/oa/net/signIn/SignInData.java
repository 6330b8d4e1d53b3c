/*
 * Describes the attendance state for sign-in. It holds record and config ids, the punch time,
 * status and shift, and the date split into year, month and day. It also holds the current time,
 * the meal options with their titles and labels, and today's attendance list. Every member is a
 * plain getter or setter with no checks, so values come back exactly as they were set. Only
 * nowTime is typed as a Date, and the date parts and meal flags stay strings.
 */
package com.yc.oa.net.signIn;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class SignInData implements Serializable {
    
    // 考勤主键id
    private String attendId;
    // 配置主键id
    private String configId;
    // 打卡时间
    private String time;
    // 状态
    private String status;
    // 班次
    private String shift;
    // 年
    private String year;
    // 月份
    private String month;
    // 每个月的几号
    private String day;
    // 当前时间
    private Date nowTime;
    // 早餐是否选中
    private String breakfastFlag;
    // 早餐标题
    private String breakfastTitle;
    // 早餐选中显示文字
    private String breakfastTrueLabel;
    // 早餐未选中显示文字
    private String breakfastFalseLabel;
    // 午餐是否选中
    private String lunchFlag;
    // 午餐标题
    private String lunchTitle;
    // 午餐选中显示文字
    private String lunchTrueLabel;
    // 午餐未选中显示文字
    private String lunchFalseLabel;
    // 标签
    private String label;
    // 今日考勤列表数据
    private List<TodayAttend> todayAttendList;

    public String getAttendId() {
        return attendId;
    }

    public void setAttendId(String attendId) {
        this.attendId = attendId;
    }

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    /**
     * Year, month and day are separate strings, so no combined date is ever checked for validity
     * here.
     */
    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * Returns the stored Date object itself, so calling setTime on the returned value also changes
     * what this object holds.
     */
    public Date getNowTime() {
        return nowTime;
    }

    /**
     * Keeps the caller's Date reference rather than a copy, so a later change to that Date shows
     * up here too.
     */
    public void setNowTime(Date nowTime) {
        this.nowTime = nowTime;
    }

    /**
     * The meal flag is a String, and its true and false labels are stored beside it. Nothing here
     * picks which label applies, so that choice falls to whoever reads these fields.
     */
    public String getBreakfastFlag() {
        return breakfastFlag;
    }

    public void setBreakfastFlag(String breakfastFlag) {
        this.breakfastFlag = breakfastFlag;
    }

    public String getBreakfastTitle() {
        return breakfastTitle;
    }

    public void setBreakfastTitle(String breakfastTitle) {
        this.breakfastTitle = breakfastTitle;
    }

    public String getBreakfastTrueLabel() {
        return breakfastTrueLabel;
    }

    public void setBreakfastTrueLabel(String breakfastTrueLabel) {
        this.breakfastTrueLabel = breakfastTrueLabel;
    }

    public String getBreakfastFalseLabel() {
        return breakfastFalseLabel;
    }

    public void setBreakfastFalseLabel(String breakfastFalseLabel) {
        this.breakfastFalseLabel = breakfastFalseLabel;
    }

    public String getLunchFlag() {
        return lunchFlag;
    }

    public void setLunchFlag(String lunchFlag) {
        this.lunchFlag = lunchFlag;
    }

    public String getLunchTitle() {
        return lunchTitle;
    }

    public void setLunchTitle(String lunchTitle) {
        this.lunchTitle = lunchTitle;
    }

    public String getLunchTrueLabel() {
        return lunchTrueLabel;
    }

    public void setLunchTrueLabel(String lunchTrueLabel) {
        this.lunchTrueLabel = lunchTrueLabel;
    }

    public String getLunchFalseLabel() {
        return lunchFalseLabel;
    }

    public void setLunchFalseLabel(String lunchFalseLabel) {
        this.lunchFalseLabel = lunchFalseLabel;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Returns the list reference as stored. It is null until setTodayAttendList is called, and
     * changes to the returned list change this object's list.
     */
    public List<TodayAttend> getTodayAttendList() {
        return todayAttendList;
    }

    public void setTodayAttendList(List<TodayAttend> todayAttendList) {
        this.todayAttendList = todayAttendList;
    }
}
