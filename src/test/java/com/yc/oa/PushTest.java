/*
 * Checks push registration and notification taps against the TIMPushManager singleton and the
 * app-wide App and UserInfo state. Accepting the terms must register push and store its
 * registration id as the device id. A tapped notification carries a JSON payload whose smsType
 * decides which screen opens. When no screen is open, the type is kept in App until MainActivity
 * is created; MainActivity then opens the screen and resets the stored type to -1.
 */
package com.yc.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.tencent.qcloud.tim.push.TIMPushCallback;
import com.tencent.qcloud.tim.push.TIMPushManager;
import com.yc.oa.bean.UserInfo;
import com.yc.oa.login.UserAskActivity;
import com.yc.oa.main.MainActivity;
import com.yc.oa.web.ByWebViewActivity;
import com.yc.oa.work.schedule.IndexActivity;
import com.yc.oa.work.worklog.WorkLogActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * J8 push registration and the device id; J9 opening a notification.
 */
public class PushTest extends OaTestBase {

    /**
     * The callback writes into a one-element array because an anonymous class can only capture
     * effectively final locals. The value is read right after getRegistrationID returns, so it is
     * non-null only if the callback ran synchronously.
     */
    private String registrationId() {
        String[] id = new String[1];
        TIMPushManager.getInstance().getRegistrationID(new TIMPushCallback<String>() {
            @Override
            public void onSuccess(String s) {
                id[0] = s;
            }
        });
        return id[0];
    }

    @Test
    public void acceptingTheTermsRegistersPushAndKeepsItsIdAsDeviceId() {
        Robolectric.buildActivity(UserAskActivity.class).setup().get().findViewById(R.id.btn_ok).performClick();
        String id = registrationId();
        assertNotNull(id);
        assertEquals(id, UserInfo.getInstance().getDeviceId());
    }

    /**
     * Simulates a tap on a notification with the given payload. Returns the next intent the
     * current activity started and removes it from the queue, or returns null when nothing was
     * started.
     */
    private Intent click(android.app.Activity current, String ext) {
        TIMPushManager.getInstance().notifyNotificationClicked(ext);
        return shadowOf(current).getNextStartedActivity();
    }

    @Test
    public void notificationTypesOpenTheirScreens() {
        signIn("zhangsan");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Discards the intent MainActivity started during setup, so the checks below see only
        // starts caused by notifications.
        shadowOf(main).getNextStartedActivity();

        // Types 0 and 1 open nothing and leave no pending type behind.
        assertNull(click(main, "{\"smsType\":0}"));
        assertEquals(-1, App.getInstance().getSmsType());
        assertNull(click(main, "{\"smsType\":1}"));
        assertEquals(-1, App.getInstance().getSmsType());
        assertEquals(IndexActivity.class.getName(), click(main, "{\"smsType\":2}").getComponent().getClassName());
        assertEquals(WorkLogActivity.class.getName(), click(main, "{\"smsType\":3}").getComponent().getClassName());
        Intent web = click(main, "{\"smsType\":4,\"url\":\"http://127.0.0.1/notice\"}");
        assertEquals(ByWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/notice", web.getStringExtra("url"));
        // An empty url is refused with a toast instead of opening the web screen.
        assertNull(click(main, "{\"smsType\":4,\"url\":\"\"}"));
        assertEquals("无效的URL", latestToast());
        LocationManager locationManager = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, type 5 must open the system location settings, and afterwards
        // no type stays pending.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, click(main, "{\"smsType\":5}").getAction());
        assertEquals(-1, App.getInstance().getSmsType());
    }

    @Test
    public void notificationWithNoScreenOpenStartsTheAppAndWaits() {
        signIn("zhangsan");
        // No activity exists here, so the start is read from the application's shadow rather than
        // from an activity's.
        TIMPushManager.getInstance().notifyNotificationClicked("{\"smsType\":3}");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, App.getInstance().getSmsType());

        // Creating MainActivity consumes the parked type 3: it opens the work log and clears the
        // stored type.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(WorkLogActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(-1, App.getInstance().getSmsType());
    }
}
