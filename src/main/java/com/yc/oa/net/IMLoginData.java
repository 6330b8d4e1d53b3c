package com.yc.oa.net;

/**
 * Reply of imLogin: the IM identity of the signed-in user.
 */
public class IMLoginData {
    private String userId;
    private String userSig;

    public String getUserId() {
        return userId;
    }

    public String getUserSig() {
        return userSig;
    }
}
