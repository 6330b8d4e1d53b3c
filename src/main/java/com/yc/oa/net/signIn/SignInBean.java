/*
 * Bundles the values for one sign-in submission as strings: address, coordinates, breakfast and
 * lunch choices, a photo and a code. The constructor sets all seven fields at once, and each field
 * also has its own getter and setter, so a later setter call replaces what the constructor stored.
 */
package com.yc.oa.net.signIn;

import java.io.Serializable;

public class SignInBean implements Serializable {

  // 地址
  private String address;
  // 纬度
  private String latitude;
  // 经度
  private String longitude;
  // 早餐是否吃
  private String breakfastFlag;
  // 中餐是否吃
  private String lunchFlag;
  // 照片
  private String photo;
  private String encyCode;

  /**
   * Argument order matters because every parameter is a String. Swapping latitude and longitude,
   * or the two meal flags, still compiles and quietly stores the wrong values.
   */
  public SignInBean(String address, String latitude, String longitude, String breakfastFlag, String lunchFlag, String photo, String encyCode) {
    this.address = address;
    this.latitude = latitude;
    this.longitude = longitude;
    this.breakfastFlag = breakfastFlag;
    this.lunchFlag = lunchFlag;
    this.photo = photo;
    this.encyCode = encyCode;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public String getLatitude() {
    return latitude;
  }

  public void setLatitude(String latitude) {
    this.latitude = latitude;
  }

  public String getLongitude() {
    return longitude;
  }

  public void setLongitude(String longitude) {
    this.longitude = longitude;
  }

  public String getBreakfastFlag() {
    return breakfastFlag;
  }

  public void setBreakfastFlag(String breakfastFlag) {
    this.breakfastFlag = breakfastFlag;
  }

  public String getLunchFlag() {
    return lunchFlag;
  }

  public void setLunchFlag(String lunchFlag) {
    this.lunchFlag = lunchFlag;
  }

  public String getPhoto() {
    return photo;
  }

  public void setPhoto(String photo) {
    this.photo = photo;
  }

  public String getEncyCode() {
    return encyCode;
  }

  public void setEncyCode(String encyCode) {
    this.encyCode = encyCode;
  }
}
