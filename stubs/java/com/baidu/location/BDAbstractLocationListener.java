package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK (not served here): the listener that
 * {@link LocationClient} hands each fix to.
 */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);

    public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
    }
}
