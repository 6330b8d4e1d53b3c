/*
 * Carries one user's account, department, login and display fields between Android components as a
 * Parcelable. writeToParcel writes the fields one after another, and the Parcel constructor reads
 * them back in the same sequence. A Parcel stores no field names, so both lists must keep the same
 * order and the same int or String type at each position. CREATOR is the entry point Android uses
 * to rebuild instances. The parcel order is set by those two methods, not by the order of the
 * field declarations.
 */
package com.yc.oa.net;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户信息
 */
public class UserInfoData implements Parcelable {

    private String accountId;
    /**
     * Primitive int, so it reads 0 when never set, unlike the String fields, which stay null; it
     * travels through the parcel as an int.
     */
    private int sortNo;
    private String byName;
    private String userName;
    private String sex;
    private String pinYin;
    private String alias;
    private String ddAccountId;
    private String wxAccountId;
    private String passWord;
    private String passwordType;
    private String roleId;
    private String deptId;
    private String otherDeptId;
    private String leadId;
    /**
     * Declared before userLevel, but written to and read from the parcel right after it.
     */
    private String userLevelName;
    private String userLevel;
    private String phone;
    private String email;
    private String attend;
    private String status;
    private String language;
    /**
     * The other primitive field; it defaults to 0 and is parcelled with writeInt and readInt.
     */
    private int loginNum;
    private String lastLoginTime;
    private String updatePasswordTime;
    private String imFlag;
    private String isIn;
    private String avatar;
    /**
     * Kept apart from avatar; in the parcel it sits directly after avatar.
     */
    private String photo;
    private String noIp;
    private String opFlag;
    private String layout;
    private String copmsList;
    private String classifiedLevel;
    private String sign;
    private String dark;
    private String portalId;
    private String createUser;
    private String imei;
    private String orgId;
    /**
     * Last value written and read; a new field appended after it in both parcel methods keeps the
     * two in step.
     */
    private String deptName;

    /**
     * The accessors below store and return values as given, with no checks. A null String set here
     * survives a parcel round trip as null, because Parcel's writeString and readString carry
     * null.
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setByName(String byName) {
        this.byName = byName;
    }

    public String getByName() {
        return byName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }

    public void setDdAccountId(String ddAccountId) {
        this.ddAccountId = ddAccountId;
    }

    public String getDdAccountId() {
        return ddAccountId;
    }

    public void setWxAccountId(String wxAccountId) {
        this.wxAccountId = wxAccountId;
    }

    public String getWxAccountId() {
        return wxAccountId;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPasswordType(String passwordType) {
        this.passwordType = passwordType;
    }

    public String getPasswordType() {
        return passwordType;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setOtherDeptId(String otherDeptId) {
        this.otherDeptId = otherDeptId;
    }

    public String getOtherDeptId() {
        return otherDeptId;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public String getLeadId() {
        return leadId;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setAttend(String attend) {
        this.attend = attend;
    }

    public String getAttend() {
        return attend;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }

    public void setLoginNum(int loginNum) {
        this.loginNum = loginNum;
    }

    public int getLoginNum() {
        return loginNum;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setUpdatePasswordTime(String updatePasswordTime) {
        this.updatePasswordTime = updatePasswordTime;
    }

    public String getUpdatePasswordTime() {
        return updatePasswordTime;
    }

    public void setImFlag(String imFlag) {
        this.imFlag = imFlag;
    }

    public String getImFlag() {
        return imFlag;
    }

    public void setIsIn(String isIn) {
        this.isIn = isIn;
    }

    public String getIsIn() {
        return isIn;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setNoIp(String noIp) {
        this.noIp = noIp;
    }

    public String getNoIp() {
        return noIp;
    }

    public void setOpFlag(String opFlag) {
        this.opFlag = opFlag;
    }

    public String getOpFlag() {
        return opFlag;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public String getLayout() {
        return layout;
    }

    public void setCopmsList(String copmsList) {
        this.copmsList = copmsList;
    }

    public String getCopmsList() {
        return copmsList;
    }

    public void setClassifiedLevel(String classifiedLevel) {
        this.classifiedLevel = classifiedLevel;
    }

    public String getClassifiedLevel() {
        return classifiedLevel;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }

    public void setDark(String dark) {
        this.dark = dark;
    }

    public String getDark() {
        return dark;
    }

    public void setPortalId(String portalId) {
        this.portalId = portalId;
    }

    public String getPortalId() {
        return portalId;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImei() {
        return imei;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getUserLevelName() {
        return userLevelName;
    }

    public void setUserLevelName(String userLevelName) {
        this.userLevelName = userLevelName;
    }

    /**
     * Each read takes the next value in the parcel, so a missing, extra or swapped line shifts
     * every later field. For example, reading userLevelName before userLevel would give each the
     * other's value.
     */
    protected UserInfoData(Parcel in) {
        accountId = in.readString();
        // readInt matches the writeInt for sortNo in writeToParcel; reading a String here would
        // misalign every field after it.
        sortNo = in.readInt();
        byName = in.readString();
        userName = in.readString();
        sex = in.readString();
        pinYin = in.readString();
        alias = in.readString();
        ddAccountId = in.readString();
        wxAccountId = in.readString();
        passWord = in.readString();
        passwordType = in.readString();
        roleId = in.readString();
        deptId = in.readString();
        otherDeptId = in.readString();
        leadId = in.readString();
        // userLevel comes before userLevelName here, matching the write order.
        userLevel = in.readString();
        userLevelName = in.readString();
        phone = in.readString();
        email = in.readString();
        attend = in.readString();
        status = in.readString();
        language = in.readString();
        // loginNum is the second int slot, matching writeInt(loginNum).
        loginNum = in.readInt();
        lastLoginTime = in.readString();
        updatePasswordTime = in.readString();
        imFlag = in.readString();
        isIn = in.readString();
        avatar = in.readString();
        // photo follows avatar here, matching the write order.
        photo = in.readString();
        noIp = in.readString();
        opFlag = in.readString();
        layout = in.readString();
        copmsList = in.readString();
        classifiedLevel = in.readString();
        sign = in.readString();
        dark = in.readString();
        portalId = in.readString();
        createUser = in.readString();
        imei = in.readString();
        orgId = in.readString();
        // Final slot; it matches the last writeString in writeToParcel.
        deptName = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when unmarshalling.
     * createFromParcel delegates to the Parcel constructor, and newArray allocates an array of the
     * given size with every slot null.
     */
    public static final Creator<UserInfoData> CREATOR = new Creator<UserInfoData>() {
        @Override
        public UserInfoData createFromParcel(Parcel in) {
            return new UserInfoData(in);
        }

        @Override
        public UserInfoData[] newArray(int size) {
            return new UserInfoData[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the contents hold only strings and ints, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(accountId);
        // writeInt for sortNo; the constructor's readInt at the same position depends on this.
        parcel.writeInt(sortNo);
        parcel.writeString(byName);
        parcel.writeString(userName);
        parcel.writeString(sex);
        parcel.writeString(pinYin);
        parcel.writeString(alias);
        parcel.writeString(ddAccountId);
        parcel.writeString(wxAccountId);
        parcel.writeString(passWord);
        parcel.writeString(passwordType);
        parcel.writeString(roleId);
        parcel.writeString(deptId);
        parcel.writeString(otherDeptId);
        parcel.writeString(leadId);
        // userLevel goes first, then userLevelName, as the constructor reads them.
        parcel.writeString(userLevel);
        parcel.writeString(userLevelName);
        parcel.writeString(phone);
        parcel.writeString(email);
        parcel.writeString(attend);
        parcel.writeString(status);
        parcel.writeString(language);
        // loginNum is written as an int between language and lastLoginTime.
        parcel.writeInt(loginNum);
        parcel.writeString(lastLoginTime);
        parcel.writeString(updatePasswordTime);
        parcel.writeString(imFlag);
        parcel.writeString(isIn);
        parcel.writeString(avatar);
        parcel.writeString(photo);
        parcel.writeString(noIp);
        parcel.writeString(opFlag);
        parcel.writeString(layout);
        parcel.writeString(copmsList);
        parcel.writeString(classifiedLevel);
        parcel.writeString(sign);
        parcel.writeString(dark);
        parcel.writeString(portalId);
        parcel.writeString(createUser);
        parcel.writeString(imei);
        parcel.writeString(orgId);
        // deptName is the last value in the parcel.
        parcel.writeString(deptName);
    }
}
