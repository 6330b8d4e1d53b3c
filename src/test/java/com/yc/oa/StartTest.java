/*
 * Checks where the launcher screen sends the user: to the terms screen on first start, to the
 * scan-code login once the terms are accepted, and to the face check when a login is stored.
 */
package com.yc.oa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.yc.oa.bean.UserInfo;
import com.yc.oa.face.FaceDetectRGBActivity;
import com.yc.oa.login.LoginForDevActivity;
import com.yc.oa.login.UserAskActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * J1: the launcher routes by the terms and the stored login.
 */
public class StartTest extends OaTestBase {

    /**
     * Builds SplashActivity through its full start-up and returns the first intent it started.
     */
    private Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartAsksForTheTerms() {
        assertEquals(UserAskActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void acceptedWithoutLoginGoesToScanLogin() {
        // The only difference from the first-start case is that the terms are accepted; there is
        // still no stored login.
        UserInfo.getInstance().setAccept(true);
        assertEquals(LoginForDevActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void storedLoginGoesToFaceCheck() {
        signIn("zhangsan");
        assertEquals(FaceDetectRGBActivity.class.getName(), launch().getComponent().getClassName());
    }
}
