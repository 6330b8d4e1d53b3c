/*
 * Location callback with two modes chosen at construction: it forwards each fix to a given
 * listener, or, with none, sends the fix's address, latitude and longitude to the server's
 * position report.
 */
package com.yc.oa.location;

import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.yc.oa.net.LocationBean;
import com.yc.oa.net.RetrofitUtil;

import io.reactivex.schedulers.Schedulers;

/**
 * Hands each fix to the screen that asked for it; without one (App's background client) it
 * reports the position to the server.
 */
public class MyLocationListener extends BDAbstractLocationListener {
    private static final String TAG = "MyLocationListener";
    private final OnLocationListener listener;

    public MyLocationListener() {
        this(null);
    }

    public MyLocationListener(OnLocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null fix is dropped in both modes.
        if (location == null) {
            return;
        }
        if (listener != null) {
            listener.onLocation(location);
            return;
        }
        // Coordinates are sent as decimal strings made by concatenation; the request is neither
        // kept nor disposed, and its outcome is only logged.
        LocationBean bean = new LocationBean(location.getAddrStr(), location.getLatitude() + "", location.getLongitude() + "");
        RetrofitUtil.getHttpApi().positionReport(bean)
                .subscribeOn(Schedulers.io())
                .subscribe(resultBean -> Log.d(TAG, "positionReport: " + resultBean.getCode()),
                        throwable -> Log.e(TAG, "positionReport: ", throwable));
    }

    public interface OnLocationListener {
        void onLocation(BDLocation location);
    }
}
