/*
 * Robolectric tests for the colleague location list, its search and pull-to-refresh, the remind
 * button, the single-colleague map, and the place picker. signInStarted signs in and runs
 * App.initAfterAccept, then waits for a device id before any screen is built. openList uses it and
 * waits until the list shows a second colleague. names() reads the name text of the rows that are
 * currently laid out, and row() finds a row by that name, so both see only visible rows.
 */
package com.yc.oa.work.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yc.oa.App;
import com.yc.oa.OaTestBase;
import com.yc.oa.R;
import com.yc.oa.bean.UserInfo;
import com.yc.oa.net.LocationBean;
import com.yc.oa.net.RetrofitUtil;
import com.yc.oa.work.schedule.SelectLocationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * J15 colleague locations (list, search, refresh, remind, map) and J28 picking a place.
 */
public class LocationTest extends OaTestBase {

    /**
     * Waits until initAfterAccept has produced a device id, so that requests from the screen carry
     * it.
     */
    private static void signInStarted(String account) {
        signIn(account);
        App.getInstance().initAfterAccept();
        waitUntil(() -> UserInfo.getInstance().getDeviceId() != null);
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    /**
     * An unknown name gives indexOf -1, and getChildAt(-1) returns null.
     */
    private static View row(RecyclerView list, String name) {
        return list.getChildAt(names(list).indexOf(name));
    }

    /**
     * The list loads asynchronously. Waiting for a colleague other than the signed-in user shows
     * that the server's rows have arrived.
     */
    private static LocationListActivity openList() {
        signInStarted("zhangsan");
        LocationListActivity screen = Robolectric.buildActivity(LocationListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.list);
        waitUntil(() -> names(list).contains("李四"));
        return screen;
    }

    private static BaiduMap map(android.app.Activity activity) {
        return ((MapView) activity.findViewById(R.id.bmapView)).getMap();
    }

    /**
     * The remind button must end in a success toast. Tapping the row opens LocationActivity, which
     * places one marker at the colleague's stored position, centres on it and sets zoom 18. The
     * coordinates are compared within 1e-9.
     */
    @Test
    public void listRemindsAndShowsAColleagueOnTheMap() {
        LocationListActivity screen = openList();
        RecyclerView list = screen.findViewById(R.id.list);
        assertTrue(names(list).contains("张三"));
        View lisi = row(list, "李四");
        assertEquals("工程师", ((TextView) lisi.findViewById(R.id.zw)).getText().toString());
        assertEquals("浙江省杭州市拱墅区莫干山路100号", ((TextView) lisi.findViewById(R.id.address)).getText().toString());

        lisi.findViewById(R.id.btn_request_location).performClick();
        waitUntil(() -> "提醒成功".equals(latestToast()));

        lisi.performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        LocationActivity map = Robolectric.buildActivity(LocationActivity.class, intent).setup().get();
        LatLng marker = map(map).getMarkers().get(0).getPosition();
        assertEquals(30.2905, marker.latitude, 1e-9);
        assertEquals(120.1552, marker.longitude, 1e-9);
        assertEquals(30.2905, map(map).getMapStatus().target.latitude, 1e-9);
        assertEquals(18f, map(map).getMapStatus().zoom, 0f);
    }

    /**
     * The search button is enabled only while the key is non-empty. Both the IME search action and
     * the button filter the list by name. Clearing the key reloads the full list without a search
     * press.
     */
    @Test
    public void searchFiltersAndClearingReloads() {
        LocationListActivity screen = openList();
        RecyclerView list = screen.findViewById(R.id.list);
        EditText key = screen.findViewById(R.id.search_key);
        View button = screen.findViewById(R.id.btn_search);
        assertFalse(button.isEnabled());

        key.setText("李");
        assertTrue(button.isEnabled());
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> !names(list).contains("张三"));
        assertEquals(List.of("李四"), names(list));

        key.setText("");
        assertFalse(button.isEnabled());
        waitUntil(() -> names(list).contains("张三"));

        key.setText("张");
        button.performClick();
        waitUntil(() -> !names(list).contains("李四"));
        assertEquals(List.of("张三"), names(list));
    }

    @Test
    public void pullToRefreshShowsNewPositions() {
        LocationListActivity screen = openList();
        RecyclerView list = screen.findViewById(R.id.list);
        assertFalse(names(list).contains("王五"));
        // wangwu reports a new position through the API. The test then signs zhangsan back in so
        // that the refresh runs as the list's owner.
        signIn("wangwu");
        RetrofitUtil.getHttpApi().positionReport(new LocationBean("浙江省杭州市滨江区网商路599号", "30.1900", "120.1900"))
                .blockingFirst();
        signIn("zhangsan");

        ((SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoRefresh();
        // Advances the main looper by two seconds so the refresh that autoRefresh starts can run
        // before the list is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> names(list).contains("王五"));
    }

    @Test
    public void pickPlaceCentresOnFirstFixAndMarksTaps() {
        Context app = RuntimeEnvironment.getApplication();
        // The location client only runs once privacy consent is given, so consent is set before
        // the picker opens.
        LocationClient.setAgreePrivacy(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(fix(30.2741, 120.1551));

        SelectLocationActivity screen = Robolectric.buildActivity(SelectLocationActivity.class,
                new Intent(app, SelectLocationActivity.class)).setup().get();
        BaiduMap map = map(screen);
        // The first fix centres the map on it at zoom 18.
        waitUntil(() -> map.getMyLocationData() != null);
        assertEquals(30.2741, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(18f, map.getMapStatus().zoom, 0f);

        // Later fixes move the dot, not the view.
        shadowOf(manager).simulateLocation(fix(30.3000, 120.2000));
        // Four seconds of main-looper time let the second fix arrive. The dot moves to 30.3 while
        // the centre stays at the first fix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(30.3, map.getMyLocationData().latitude, 1e-9);
        assertEquals(30.2741, map.getMapStatus().target.latitude, 1e-9);

        // Two taps leave a single marker at the second point, and no tap starts another screen.
        map.performClick(new LatLng(30.28, 120.16));
        map.performClick(new LatLng(30.29, 120.17));
        assertEquals(1, map.getMarkers().size());
        assertEquals(30.29, map.getMarkers().get(0).getPosition().latitude, 1e-9);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private static Location fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
