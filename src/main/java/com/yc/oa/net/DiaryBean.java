package com.yc.oa.net;

/**
 * Body of createDiary: today's work log text.
 */
public class DiaryBean {
    private String content;

    public DiaryBean(String content) {
        this.content = content;
    }
}
