package com.yc.oa;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The app keeps its user in a static singleton: the next test starts from its own storage.
     */
    @After
    public void forgetUser() throws Exception {
        Field instance = UserInfo.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        App.isFace = true;
    }

    /**
     * The terms accepted and the given account signed in, as the login screens leave it.
     */
    protected static LoginBean signIn(String account) {
        UserInfo.getInstance().setAccept(true);
        LoginBean bean = RetrofitUtil.getHttpApi().login(new LoginQuery(account, "123456")).blockingFirst().getData();
        UserInfo.getInstance().bindingLoginInfo(bean);
        return bean;
    }

    /**
     * Runs the main looper until the condition holds; requests run on Rx's io threads meanwhile.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
