/*
 * Robolectric tests that drive the main screen and its workbench against the test server from
 * OaTestBase, checking the UI against values read back through the same HTTP API via RetrofitUtil.
 * Each test signs an account in and builds MainActivity through main(). main() waits for the work
 * menu to lay out rows and then clears the intents fired during startup, so any later
 * getNextStartedActivity call sees only intents caused by the test's own clicks. setTime pins the
 * server clock to a whole hour and must run before the screen loads. giveLocation feeds a GPS fix
 * and an optional geocoded address into the location shadows, and the screen reacts to that fix.
 */
package com.yc.oa.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.baidu.location.LocationClient;
import com.huawei.hms.hmsscankit.RemoteView;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;
import com.yc.oa.OaTestBase;
import com.yc.oa.R;
import com.yc.oa.main.MainActivity;
import com.yc.oa.net.LocationShowBean;
import com.yc.oa.net.QueryLocationBean;
import com.yc.oa.net.RetrofitUtil;
import com.yc.oa.room.ConferenceOptionsActivity;
import com.yc.oa.utils.StorageUtils;
import com.yc.oa.watermark.Watermark;
import com.yc.oa.web.ByWebViewActivity;
import com.yc.oa.work.kq.KqListActivity;
import com.yc.oa.work.location.LocationListActivity;
import com.yc.oa.work.schedule.IndexActivity;
import com.yc.oa.work.signin.CameraFragment;
import com.yc.oa.work.signin.ScanFragment;
import com.yc.oa.work.signin.SignInActivity;
import com.yc.oa.work.signin.SignInActivityStart;
import com.yc.oa.work.worklog.WorkLogActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * J10 main screen, J11 workbench, J12 clock in, J13 my location, J14 attendance, J27 watermark,
 * J29 crash reporting.
 */
public class WorkbenchTest extends OaTestBase {

    /**
     * Fixes the server clock at hour:00 of today in the system zone. For example, setTime(13)
     * gives 13:00 today. Attendance tests call it before signing in or building the screen so that
     * slot checks see the pinned time, and they may change it between steps.
     */
    private static void setTime(int hour) {
        server.setClock(Clock.fixed(LocalDate.now().atTime(LocalTime.of(hour, 0)).atZone(ZoneId.systemDefault()).toInstant(),
                ZoneId.systemDefault()));
    }

    /**
     * setup() runs the activity through create, start and resume. The wait needs both an adapter
     * item and a laid-out child, because tests click getChildAt(i), which is null before layout.
     * Clearing the started activities drops intents fired during startup, so the next intent a
     * test reads comes from its own click.
     */
    private MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView menu = main.findViewById(R.id.work_list);
        waitUntil(() -> menu.getAdapter().getItemCount() > 0 && menu.getChildCount() > 0);
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /**
     * Throws ClassCastException if the id does not name a TextView.
     */
    private static String text(android.app.Activity root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Builds a GPS-provider fix with 10 m accuracy, stamped with the current time.
     */
    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /**
     * A null address leaves the geocoder result as it was. When an address is given, the result is
     * registered before the fix is simulated, so it is in place when the fix arrives and the
     * address is looked up.
     */
    private static void giveLocation(Context context, double latitude, double longitude, String address) {
        if (address != null) {
            Address place = new Address(Locale.CHINA);
            place.setAddressLine(0, address);
            shadowOf(LocationClient.geocoder(context)).setFromLocation(Collections.singletonList(place));
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(fix(latitude, longitude));
    }

    @Test
    public void mainScreenTabsSwitchPagesAndEmailOpensTheMailbox() {
        signIn("zhangsan");
        MainActivity main = main();
        RecyclerView tabs = main.findViewById(R.id.tab_list);
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        // Tab 2 changes the pager page. Tab 3 opens the mailbox in a web screen instead, so the
        // pager stays on page 2, as the last assertion checks.
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        tabs.getChildAt(3).performClick();
        // The screen may start the activity later, so the test waits on peek, which does not
        // consume the intent. The get call on the next line consumes it.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(ByWebViewActivity.class.getName(), mail.getComponent().getClassName());
        assertTrue(mail.getStringExtra("url").startsWith(server.baseUrl() + "mail"));
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void mainScreenReportsThePositionOnceLocationIsAllowed() {
        signIn("zhangsan");
        // Permission is granted before main() so that the screen can start locating as soon as it
        // opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = main();
        giveLocation(main, 30.28, 120.16, "杭州市西湖区文三路");
        // Polls the server's position list for this user until its first entry carries the
        // geocoded address. This proves the main screen reported the fix without the test calling
        // the report itself.
        waitUntil(() -> {
            List<LocationShowBean> list = RetrofitUtil.getHttpApi().getUserPositionList(new QueryLocationBean("张三"))
                    .blockingFirst().getData();
            return !list.isEmpty() && "杭州市西湖区文三路".equals(list.get(0).getAddress());
        });
    }

    @Test
    public void workbenchShowsTheUserMenusTotalsAndBadges() {
        signIn("zhangsan");
        MainActivity main = main();
        assertEquals("张三", text(main, R.id.tv_name));
        assertEquals("移动组组长", text(main, R.id.tv_org));
        RecyclerView menu = main.findViewById(R.id.work_list);
        assertEquals(6, menu.getAdapter().getItemCount());
        waitUntil(() -> ((android.view.ViewGroup) main.findViewById(R.id.top_menu)).getChildCount() > 0);
        // The expected badge text comes from the server: any count over 99 shows "99+", so 100
        // shows "99+" and 7 shows "7".
        int unread = RetrofitUtil.getHttpApi().unReadCount().blockingFirst().getData();
        TextView badge = main.findViewById(R.id.total_unread);
        waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals(unread > 99 ? "99+" : String.valueOf(unread), badge.getText().toString());
        // Takes the server's first holiday for the current year. The day string is split on "-" in
        // yyyy-MM-dd form, so indexes 1 and 2 give the month and the day. The test then waits
        // until the calendar library reports that holiday's name for the matching date.
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        com.yc.oa.net.HolidayList holiday = RetrofitUtil.getHttpApi().getHoliday(year).blockingFirst().getData().getHolidayList().get(0);
        String[] day = holiday.getDay().split("-");
        com.haibin.calendarview.Calendar festival = new com.haibin.calendarview.Calendar();
        festival.setYear(year);
        festival.setMonth(Integer.parseInt(day[1]));
        festival.setDay(Integer.parseInt(day[2]));
        waitUntil(() -> holiday.getName().equals(festival.getGregorianFestival()));
    }

    /**
     * Reads the count badge of the given work-menu row. The row must already be laid out, or
     * getChildAt returns null.
     */
    private static TextView menuBadge(MainActivity main, int row) {
        return ((RecyclerView) main.findViewById(R.id.work_list)).getChildAt(row).findViewById(R.id.urt_number);
    }

    @Test
    public void badgesShowCountsCapAt99AndHideAtZero() {
        signIn("wangwu");
        // Sends 100 tips toward u1001. The zhangsan part at the end of this test expects its badge
        // capped at "99+".
        for (int i = 0; i < 100; i++) {
            RetrofitUtil.getHttpApi().keepOnlineTip("u1001").blockingFirst();
        }
        TUIConferenceListManager meetings = (TUIConferenceListManager) TUIRoomEngine.sharedInstance()
                .getExtension(TUICommonDefine.ExtensionType.CONFERENCE_LIST_MANAGER);
        // Schedules a conference starting 3,600,000 ms (one hour) from now and ending 7,200,000 ms
        // (two hours) from now. Row 2 of wangwu's work menu later shows its marker.
        meetings.scheduleConference("周会", System.currentTimeMillis() + 3_600_000, System.currentTimeMillis() + 7_200_000);
        MainActivity wangwu = main();
        TextView unread = wangwu.findViewById(R.id.total_unread);
        int count = RetrofitUtil.getHttpApi().getMyCalendarCount().blockingFirst().getData();
        // wangwu has nothing unread, so total_unread must be INVISIBLE rather than GONE. Row 0's
        // badge is awaited only when the server's calendar count is above zero.
        waitUntil(() -> unread.getVisibility() == View.INVISIBLE && (count == 0 || menuBadge(wangwu, 0).getVisibility() == View.VISIBLE));
        // With a count of zero, both sides become "", so the check passes without touching a badge
        // that may be hidden.
        assertEquals(count > 0 ? String.valueOf(count) : "", count > 0 ? menuBadge(wangwu, 0).getText().toString() : "");
        assertEquals(View.VISIBLE, ((RecyclerView) wangwu.findViewById(R.id.work_list)).getChildAt(2).findViewById(R.id.iv_has).getVisibility());

        // Switches accounts in the same test and builds a fresh main screen for zhangsan.
        signIn("zhangsan");
        MainActivity zhangsan = main();
        TextView many = zhangsan.findViewById(R.id.total_unread);
        waitUntil(() -> many.getVisibility() == View.VISIBLE);
        assertEquals("99+", many.getText().toString());
    }

    @Test
    public void attendanceChipsFollowEachSlotsStatus() {
        // The attendance is uploaded while the clock reads 10:00 and the screen is opened at
        // 13:00. The morning slot should then read late on a red chip, and the noon slot awaiting
        // clock-in on a gray chip.
        setTime(10);
        signIn("lisi");
        // Uploads the face image first, because the sign-in record carries the returned file src.
        // Code "KQ-HQ-0001" is the same one the scan test delivers.
        com.yc.oa.net.signIn.SignInBean late = new com.yc.oa.net.signIn.SignInBean("", "", "", "0", "0",
                RetrofitUtil.getHttpApi().uploadFile(okhttp3.MultipartBody.Part.createFormData("file", "u1002.png",
                        okhttp3.RequestBody.create(readFace(), okhttp3.MediaType.parse("image/png")))).blockingFirst().getData().getSrc(),
                "KQ-HQ-0001");
        RetrofitUtil.getHttpApi().insertAttend(late).blockingFirst();
        setTime(13);
        MainActivity main = main();
        TextView morning = main.findViewById(R.id.tv_dk_sw);
        waitUntil(() -> morning.getVisibility() == View.VISIBLE);
        assertEquals("迟到", morning.getText().toString());
        assertEquals(R.drawable.round_red, shadowOf(morning.getBackground()).getCreatedFromResId());
        TextView noon = main.findViewById(R.id.tv_dk_zw);
        assertEquals("待打卡", noon.getText().toString());
        assertEquals(R.drawable.round_gray, shadowOf(noon.getBackground()).getCreatedFromResId());
    }

    /**
     * Loads a face image from the test classpath. An IOException becomes an AssertionError, and a
     * missing resource fails at readAllBytes.
     */
    private byte[] readFace() {
        try (InputStream in = getClass().getResourceAsStream("/oaserver/faces/u1002.png")) {
            return in.readAllBytes();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void menuTapsOpenTheirScreens() {
        signIn("zhangsan");
        MainActivity main = main();
        RecyclerView menu = main.findViewById(R.id.work_list);
        // The array order matches menu rows 0 to 4, and row 5 is not clicked. Each
        // getNextStartedActivity call consumes one intent, so every loop pass checks only the
        // intent from its own click.
        Class<?>[] screens = {IndexActivity.class, LocationListActivity.class, ConferenceOptionsActivity.class,
                WorkLogActivity.class, ByWebViewActivity.class};
        for (int i = 0; i < screens.length; i++) {
            menu.getChildAt(i).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Builds the attendance list from the intent the link started, so its extras decide the
        // page title that is checked.
        main.findViewById(R.id.tv_my_kq).performClick();
        Intent kq = shadowOf(main).getNextStartedActivity();
        KqListActivity kqList = Robolectric.buildActivity(KqListActivity.class, kq).setup().get();
        assertEquals("我的考勤", text(kqList, R.id.page_title));
    }

    @Test
    public void clockInOutsideTheTimeSlotsIsRefused() {
        // 03:00 lies outside every clock-in slot, so tapping clock-in only shows a refusal toast.
        setTime(3);
        signIn("zhangsan");
        MainActivity main = main();
        main.findViewById(R.id.cl_sign_in).performClick();
        waitUntil(() -> "当前时间段，不可打卡".equals(latestToast()));
    }

    @Test
    public void clockInWithScanAndFace() throws Exception {
        // At 08:00 clock-in is open. Location, camera and storage permissions are granted before
        // the screen is built, so no permission prompt interrupts the flow.
        setTime(8);
        signIn("zhangsan");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = main();
        main.findViewById(R.id.cl_sign_in).performClick();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        SignInActivityStart start = Robolectric.buildActivity(SignInActivityStart.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // These two taps on the start screen produce the intent for SignInActivity. Its signInBean
        // extra carries lunchFlag "0" for this morning clock-in.
        start.findViewById(R.id.tv_bdc_wc).performClick();
        start.findViewById(R.id.btn_pz).performClick();
        Intent signIn = shadowOf(start).getNextStartedActivity();
        assertEquals("0", ((com.yc.oa.net.signIn.SignInBean) signIn.getSerializableExtra("signInBean")).getLunchFlag());

        ActivityController<SignInActivity> controller = Robolectric.buildActivity(SignInActivity.class, signIn).setup();
        // Turned, the screen gets its scan page back and adds no second one.
        controller.recreate();
        SignInActivity activity = controller.get();
        // After recreation, the fragment manager must hold exactly one fragment, and it must be
        // the scan page.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof ScanFragment);
        giveLocation(activity, 30.2745, 120.1560, "杭州市西湖区");
        waitUntil(() -> "杭州市西湖区".equals(text(activity, R.id.tv_location)));
        // Delivers a scanned URL whose encyCode matches the attendance code, which moves the
        // screen on to the resumed camera page.
        assertTrue(RemoteView.deliver("http://127.0.0.1/kq?encyCode=KQ-HQ-0001"));
        waitUntil(() -> camera(activity) != null);
        Bitmap frame;
        try (InputStream in = getClass().getResourceAsStream("/oaserver/faces/u1001.png")) {
            frame = BitmapFactory.decodeStream(in);
        }
        // Calls the private upload method and flag through reflection. The flag is set to true
        // first to mimic a frame already being processed.
        Method upload = CameraFragment.class.getDeclaredMethod("upLoadBitmap", Bitmap.class);
        upload.setAccessible(true);
        // An upload that cannot reach the server lets the face check look at frames again.
        Field gate = CameraFragment.class.getDeclaredField("isThreadWorking");
        gate.setAccessible(true);
        gate.set(camera(activity), true);
        // Port 1 refuses connections, so this upload fails with a ConnectException toast. The
        // property is restored before the flag is checked, so the second upload reaches the test
        // server.
        System.setProperty("oa.baseUrl", "http://127.0.0.1:1/capi/");
        upload.invoke(camera(activity), frame);
        waitUntil(() -> String.valueOf(latestToast()).contains("ConnectException"));
        System.setProperty("oa.baseUrl", server.baseUrl());
        // A false flag shows that the failed upload released the gate.
        assertFalse((boolean) gate.get(camera(activity)));
        upload.invoke(camera(activity), frame);
        waitUntil(() -> "签到成功".equals(latestToast()));
        // The server then records today's first attendance with the status text for normal.
        assertEquals("正常", ((com.yc.oa.net.signIn.SignInData) RetrofitUtil.getHttpApi().getAttendStatusDay().blockingFirst()
                .getData()).getTodayAttendList().get(0).getStatusText());
    }

    /**
     * Returns the first CameraFragment that is resumed, or null. Callers poll it with waitUntil
     * until the camera page is showing.
     */
    private static CameraFragment camera(SignInActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CameraFragment && fragment.isResumed()) {
                return (CameraFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void myLocationIsShownAndStored() {
        signIn("zhangsan");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = main();
        // Tapping the location row starts a fix. The geocoded address must then appear on screen
        // and also be stored under the "location" key.
        main.findViewById(R.id.ll_location).performClick();
        giveLocation(main, 30.3, 120.2, "杭州市拱墅区");
        waitUntil(() -> "杭州市拱墅区".equals(text(main, R.id.tv_location)));
        assertTrue(StorageUtils.get("location").contains("杭州市拱墅区"));
    }

    @Test
    public void signedInScreensCarryTheWatermarkAndBuglyStartsWithIm() {
        signIn("zhangsan");
        MainActivity main = main();
        FrameLayout content = main.findViewById(android.R.id.content);
        // The content view's foreground is the watermark drawable, carrying the signed-in user's
        // display name.
        assertEquals("张三", ((Watermark.WatermarkDrawable) content.getForeground()).getText());
        // Drawn over the whole screen, whatever foreground gravity the content view carries.
        content.draw(new Canvas(Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888)));
        // A positive height keeps the bounds check from passing on an empty rectangle.
        assertTrue(content.getHeight() > 0);
        assertEquals(new Rect(0, 0, content.getWidth(), content.getHeight()), content.getForeground().getBounds());
        // Starting the chat login is what the test name ties to crash reporting. The reported app
        // version must be "1.0.0" afterwards.
        com.tencent.qcloud.tuicore.TUILogin.init(main, 0, null);
        assertEquals("1.0.0", CrashReport.getAppVer());
    }
}
