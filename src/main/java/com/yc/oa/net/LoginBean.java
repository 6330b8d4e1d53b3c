/*
 * Carries the login reply from the login screen to the next one as an Intent extra. The Parcel
 * constructor and writeToParcel move the same eight strings in the same order, and CREATOR
 * rebuilds instances through that constructor. Only getters are public, so once read or unparceled
 * the values do not change.
 */
package com.yc.oa.net;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of login and applogin: the session token, the IM identity (userId, userSig) and the user
 * shown on the workbench. Parcelable because it travels as the "LoginBean" extra.
 */
public class LoginBean implements Parcelable {
    private String token;
    private String userId;
    private String userSig;
    private String accountId;
    private String userName;
    private String deptName;
    private String userLevelName;
    private String avatar;

    /**
     * The read order must match writeToParcel exactly; Parcel strings carry no names, so swapping
     * two lines here would put, say, the userSig into accountId without any error.
     */
    protected LoginBean(Parcel in) {
        token = in.readString();
        userId = in.readString();
        userSig = in.readString();
        accountId = in.readString();
        userName = in.readString();
        deptName = in.readString();
        userLevelName = in.readString();
        avatar = in.readString();
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserSig() {
        return userSig;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getUserName() {
        return userName;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getUserLevelName() {
        return userLevelName;
    }

    public String getAvatar() {
        return avatar;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptor travels in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(userId);
        dest.writeString(userSig);
        dest.writeString(accountId);
        dest.writeString(userName);
        dest.writeString(deptName);
        dest.writeString(userLevelName);
        dest.writeString(avatar);
    }

    /**
     * Android looks up this static field by name when it unparcels the "LoginBean" extra; newArray
     * lets the platform build typed arrays of it.
     */
    public static final Creator<LoginBean> CREATOR = new Creator<LoginBean>() {
        @Override
        public LoginBean createFromParcel(Parcel in) {
            return new LoginBean(in);
        }

        @Override
        public LoginBean[] newArray(int size) {
            return new LoginBean[size];
        }
    };
}
