/*
 * Checks the handling of a 401 reply: it must open the scan-code login in a fresh task, passing
 * the server's reply body as the msg extra. No login screen is opened when that screen is already
 * showing.
 */
package com.yc.oa.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.yc.oa.OaTestBase;
import com.yc.oa.login.LoginForDevActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * J7: a 401 sends the user to the scan-code login with the server's reply, unless it is showing.
 */
public class AuthInterceptorTest extends OaTestBase {

    /**
     * Calls an API with no one signed in. blockingFirst rethrows the failed call as a
     * RuntimeException, which is swallowed because only the started screen matters here.
     */
    private static void callWithoutLogin() {
        try {
            RetrofitUtil.getHttpApi().unReadCount().blockingFirst();
        } catch (RuntimeException expected) {
            // Retrofit reports the 401 as an error too.
        }
    }

    @Test
    public void unauthorizedReplyOpensLoginWithItsMessage() {
        callWithoutLogin();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginForDevActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("msg").contains("\"status\":401"));
        // Masks the flags so that only NEW_TASK and CLEAR_TASK are compared; any other flags on
        // the intent are allowed.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                intent.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Test
    public void noSecondLoginScreenWhileItIsShowing() {
        Robolectric.buildActivity(LoginForDevActivity.class).setup();
        // Clears the start queue, so only a start caused by the call below would be seen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        callWithoutLogin();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
