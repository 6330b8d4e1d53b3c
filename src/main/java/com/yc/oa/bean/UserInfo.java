/*
 * Process-wide holder of consent, device id and login data, loaded lazily from StorageUtils as
 * Gson JSON on first use and written back whole by every setter. Login fills the user fields and
 * logout clears them; consent and device id change only through their own setters.
 */
package com.yc.oa.bean;

import com.google.gson.Gson;
import com.yc.oa.net.LoginBean;
import com.yc.oa.utils.StorageUtils;

/**
 * The device's consent and the signed-in user, kept in StorageUtils so they outlive a restart.
 */
public class UserInfo {
    private static final String KEY = "userInfo";
    private static UserInfo instance;

    private boolean accept;
    private String deviceId;
    private String token;
    private String userId;
    private String userSig;
    private String name;
    private String deptName;
    private String userLevelName;
    private String avatar;

    /**
     * Storage is read only on the first call; with nothing stored, the fresh instance has accept
     * false and every field null. The method is synchronized on the class, so two first callers
     * cannot build two instances.
     */
    public static synchronized UserInfo getInstance() {
        if (instance == null) {
            String json = StorageUtils.get(KEY);
            instance = json == null ? new UserInfo() : new Gson().fromJson(json, UserInfo.class);
        }
        return instance;
    }

    /**
     * Gson skips static fields, so only the instance fields go into the JSON, which replaces
     * whatever was stored under the key.
     */
    private void save() {
        StorageUtils.put(KEY, new Gson().toJson(this));
    }

    public void bindingLoginInfo(LoginBean loginBean) {
        token = loginBean.getToken();
        userId = loginBean.getUserId();
        userSig = loginBean.getUserSig();
        name = loginBean.getUserName();
        deptName = loginBean.getDeptName();
        userLevelName = loginBean.getUserLevelName();
        avatar = loginBean.getAvatar();
        save();
    }

    /**
     * Forgets the signed-in user; the consent and the device id stay.
     */
    public void logout() {
        token = null;
        userId = null;
        userSig = null;
        name = null;
        deptName = null;
        userLevelName = null;
        avatar = null;
        save();
    }

    public boolean isAccept() {
        return accept;
    }

    /**
     * Each setter saves at once, so the new value outlives a restart.
     */
    public void setAccept(boolean accept) {
        this.accept = accept;
        save();
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Push and OAID callbacks may call this off the main thread.
     */
    public synchronized void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        save();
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

    public String getName() {
        return name;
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
}
