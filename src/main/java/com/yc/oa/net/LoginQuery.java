/*
 * Holds the account and password sent as the password-login body, set once by the constructor.
 */
package com.yc.oa.net;

/**
 * Body of the password login.
 */
public class LoginQuery {
    private String account;
    private String password;

    public LoginQuery(String account, String password) {
        this.account = account;
        this.password = password;
    }
}
