package com.yc.oa.net;

/**
 * Reply of getDiary: today's work log text.
 */
public class DiaryData {
    private String content;

    public String getContent() {
        return content;
    }
}
