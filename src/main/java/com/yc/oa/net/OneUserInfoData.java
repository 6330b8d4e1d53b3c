/*
 * Holds one colleague's card as read from the reply. Only getters are exposed, so a screen reads
 * name, department, contact details and avatar address and never changes them.
 */
package com.yc.oa.net;

/**
 * Reply of userInfo: one colleague's card. deptPath is the department chain from the top.
 */
public class OneUserInfoData {
    private String accountId;
    private String userName;
    private String deptName;
    /**
     * Unlike deptName, which names only the user's own department, this holds the whole chain down
     * to it.
     */
    private String deptPath;
    private String phone;
    private String email;
    private String avatar;

    public String getAccountId() {
        return accountId;
    }

    public String getUserName() {
        return userName;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDeptPath() {
        return deptPath;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getAvatar() {
        return avatar;
    }
}
