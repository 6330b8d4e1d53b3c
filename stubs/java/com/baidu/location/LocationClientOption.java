package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK (not served here): the request options. Only the scan span
 * and the address flag change what {@link LocationClient} does; the rest is kept as set.
 */
public class LocationClientOption {

    public enum BDLocationPurpose {
        SignIn
    }

    private int scanSpan;
    private String coorType = "gcj02";
    private boolean isNeedAddress;
    private boolean needNewVersionRgc;
    private boolean openGps;
    private BDLocationPurpose locationPurpose;

    /**
     * Milliseconds between requests while started; below 1000 means a single request.
     */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }


    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public boolean isNeedAddress() {
        return isNeedAddress;
    }

    public void setNeedNewVersionRgc(boolean needNewVersionRgc) {
        this.needNewVersionRgc = needNewVersionRgc;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }


    public void setLocationPurpose(BDLocationPurpose locationPurpose) {
        this.locationPurpose = locationPurpose;
    }

}
