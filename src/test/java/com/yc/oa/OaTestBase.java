package com.yc.oa;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.qcloud.tim.push.TIMPushManager;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.yc.oa.bean.UserInfo;
import com.yc.oa.net.LoginBean;
import com.yc.oa.net.LoginQuery;
import com.yc.oa.net.RetrofitUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import oaserver.OaServer;

/**
 * Runs the app under Robolectric against the OA server stand-in, one server per test class.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class OaTestBase {
    protected static OaServer server;

    @BeforeClass
    public static void startServer() {
        server = OaServer.start();
        System.setProperty("oa.baseUrl", server.baseUrl());
        // Bugly (the served crash reporter) reports to this machine, not to its own servers.
        CrashReport.setServerUrl(server.baseUrl() + "bugly");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Each test is a new start of the app's process: what the app and the stand-ins keep in static
     * fields is cleared, as a new process would have it.
     */
    @After
    public void endProcess() throws Exception {
        setStatic(UserInfo.class, "instance", null);
        App.isFace = true;
        setStatic(TUILogin.class, "sdkStarted", false);
        ((Map<?, ?>) getStatic(TUICore.class, "EVENTS")).clear();
        ((List<?>) getField(TIMPushManager.getInstance(), "listeners")).clear();
    }

    private static Object getStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static Object getField(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * The terms accepted (as UserAskActivity does) and the given account signed in, as the login
     * screens leave it.
     */
    protected static LoginBean signIn(String account) {
        UserInfo.getInstance().setAccept(true);
        App.getInstance().initAfterAccept();
        LoginBean bean = RetrofitUtil.getHttpApi().login(new LoginQuery(account, "123456")).blockingFirst().getData();
        UserInfo.getInstance().bindingLoginInfo(bean);
        return bean;
    }

    /**
     * Runs the main looper until the condition holds, its clock going on as real time does;
     * requests run on Rx's io threads meanwhile.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * A finger on the view's window: down at one point of the view, moving to another in ten steps,
     * held there, then up; touch events through the window, so the app's own touch handling gets them.
     */
    protected static void drag(View view, float fromX, float fromY, float toX, float toY) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        for (int step = 0; step <= 11; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float part = Math.min(step, 10) / 10f;
            MotionEvent touch = MotionEvent.obtain(down, down + step * 20 + (step == 11 ? 200 : 0), action,
                    at[0] + fromX + (toX - fromX) * part, at[1] + fromY + (toY - fromY) * part, 0);
            view.getRootView().dispatchTouchEvent(touch);
            touch.recycle();
        }
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
