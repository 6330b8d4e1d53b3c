/*
 * Serializable pair of a day string and a boxed offDay flag, which stays null until set.
 */
package com.yc.oa.net;

import java.io.Serializable;

public class RestdayList implements Serializable {

    private Boolean offDay;
    private String day;

    public Boolean getOffDay() {
        return offDay;
    }

    public void setOffDay(Boolean offDay) {
        this.offDay = offDay;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
