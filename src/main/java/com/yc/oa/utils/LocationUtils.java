/*
 * Sends the user to the system location settings screen when the device has no location provider
 * turned on.
 */
package com.yc.oa.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

public class LocationUtils {

	public static void openGPS(Activity activity) {
		LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		// GPS定位是否开启
		boolean providerEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		// 网络定位是否开启
		boolean networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		// Nothing happens if either GPS or network location is on. The settings screen opens only
		// when both are off, and no result is awaited.
		if (providerEnabled || networkProvider) {
			return;
		} else {
			Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			activity.startActivity(intent);
		}
	}
}
