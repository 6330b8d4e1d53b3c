package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Baidu location SDK (not served here): the client hands on to Android's
 * {@link LocationManager}. start() and requestLocation() deliver the current fix (the newest of
 * the GPS, network and fused providers' last known locations and the updates received since) to
 * the listeners on the main looper; with no fix yet, the request waits for the next update. A
 * scan span of 1000 ms or more repeats the request while started. Under Robolectric a run gives
 * the fix with {@code shadowOf(locationManager).simulateLocation(location)} and the address with
 * {@code shadowOf(LocationClient.geocoder(context)).setFromLocation(addresses)}.
 */
public class LocationClient {

    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, "fused"};

    private static boolean agreePrivacy;
    private static Geocoder geocoder;
    private static Context geocoderContext;

    private final Context context;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final LocationListener updates = this::onLocationChanged;
    private final Runnable repeat = this::repeatRequest;
    private LocationClientOption option = new LocationClientOption();
    private Location lastUpdate;
    private boolean started;
    private boolean pending;

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    /**
     * Throws, like the SDK, while the privacy agreement has not been given.
     */
    public LocationClient(Context context) throws Exception {
        if (!agreePrivacy) {
            throw new Exception("LocationClient: call setAgreePrivacy(true) first");
        }
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The Geocoder every client of this application asks for addresses.
     */
    public static synchronized Geocoder geocoder(Context context) {
        Context app = context.getApplicationContext();
        if (geocoder == null || geocoderContext != app) {
            geocoder = new Geocoder(app, Locale.getDefault());
            geocoderContext = app;
        }
        return geocoder;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        for (String provider : PROVIDERS) {
            try {
                locationManager.requestLocationUpdates(provider, 1000L, 0f, updates, Looper.getMainLooper());
            } catch (RuntimeException e) {
                // Provider missing or permission not granted: that source gives no updates.
            }
        }
        requestLocation();
    }

    public void stop() {
        started = false;
        pending = false;
        handler.removeCallbacks(repeat);
        locationManager.removeUpdates(updates);
    }

    /**
     * Asks for one fix; ignored while the client is stopped.
     */
    public void requestLocation() {
        if (!started) {
            return;
        }
        handler.removeCallbacks(repeat);
        handler.post(repeat);
    }

    private void repeatRequest() {
        if (!started) {
            return;
        }
        Location fix = currentFix();
        if (fix == null) {
            pending = true;
        } else {
            deliver(fix);
        }
        int span = option.getScanSpan();
        if (span >= 1000) {
            handler.postDelayed(repeat, span);
        }
    }

    private void onLocationChanged(Location location) {
        lastUpdate = location;
        if (started && pending) {
            deliver(location);
        }
    }

    private Location currentFix() {
        Location best = lastUpdate;
        for (String provider : PROVIDERS) {
            Location location = null;
            try {
                location = locationManager.getLastKnownLocation(provider);
            } catch (RuntimeException e) {
                // Provider missing or permission not granted.
            }
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    private void deliver(Location fix) {
        pending = false;
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(fix.getTime()));
        BDLocation location = new BDLocation(fix.getLatitude(), fix.getLongitude(), fix.getAccuracy(),
                time, option.isNeedAddress() ? address(fix) : "");
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
    }

    private String address(Location fix) {
        if (!Geocoder.isPresent()) {
            return "";
        }
        try {
            List<Address> found = geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (found == null || found.isEmpty()) {
                return "";
            }
            Address address = found.get(0);
            if (address.getMaxAddressLineIndex() >= 0) {
                return address.getAddressLine(0);
            }
            StringBuilder text = new StringBuilder();
            for (String part : new String[]{address.getAdminArea(), address.getLocality(),
                    address.getSubLocality(), address.getThoroughfare(), address.getFeatureName()}) {
                if (!TextUtils.isEmpty(part)) {
                    text.append(part);
                }
            }
            return text.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
