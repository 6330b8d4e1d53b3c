package com.yc.oa.net;

/**
 * Body of searchUser: part of a user's name or account.
 */
public class KeyWordsQuery {
    private String keyWords;

    public KeyWordsQuery(String keyWords) {
        this.keyWords = keyWords;
    }
}
