/*
 * Wraps one location client, with listener registration, start, stop and single requests passed
 * straight to it. Every instance shares one static option: getOption builds a default the first
 * time, setLocationOption replaces it, and start applies whatever is current, so the option must
 * be set before start.
 */
package com.yc.oa.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * A location client for the screens that show "my location". The option set through
 * setLocationOption is the one every service starts with.
 */
public class LocService {
    /**
     * Static, so a change through setLocationOption affects every LocService that starts
     * afterwards, not just one.
     */
    private static LocationClientOption option;
    private final LocationClient client;

    public LocService(Context context) {
        try {
            client = new LocationClient(context.getApplicationContext());
        } catch (Exception e) {
            // The client constructor declares a checked exception; rethrowing it unchecked keeps
            // callers free of try blocks but fails the constructor instead.
            throw new IllegalStateException(e);
        }
        client.setLocOption(getOption());
    }

    /**
     * One request with the address, coordinates in bd09ll.
     */
    public LocationClientOption getOption() {
        // Built once and then reused; passing null to setLocationOption brings this default back
        // on the next call.
        if (option == null) {
            option = new LocationClientOption();
            option.setCoorType("bd09ll");
            // A scan span of 0 asks for a single fix rather than periodic updates, so each further
            // reading needs requestLocation or a restart.
            option.setScanSpan(0);
            option.setIsNeedAddress(true);
            option.setNeedNewVersionRgc(true);
            option.setOpenGps(true);
        }
        return option;
    }

    public static void setLocationOption(LocationClientOption locationOption) {
        option = locationOption;
    }

    public void registerListener(BDAbstractLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    public boolean isStart() {
        return client.isStarted();
    }

    public void start() {
        // Re-applies the option here, not just in the constructor, so a setLocationOption call
        // made after construction still takes effect.
        client.setLocOption(getOption());
        client.start();
    }

    public void requestLocation() {
        client.requestLocation();
    }

    public void stop() {
        client.stop();
    }
}
