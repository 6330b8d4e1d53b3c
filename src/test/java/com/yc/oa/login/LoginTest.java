/*
 * Covers the sign-in screens: the terms screen, the agreement web page, password login, scan-code
 * login, the face check, and the face re-check after time in the background. Each test builds its
 * activities with Robolectric and triggers a click, a delivered scan or a camera frame. It then
 * reads the started intent from the activity's shadow, along with the shared UserInfo and TUILogin
 * state. Server replies arrive asynchronously, so results are read only after waitUntil sees the
 * activity finishing, a toast or a dialog.
 */
package com.yc.oa.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.TUILogin;
import com.yc.oa.OaTestBase;
import com.yc.oa.R;
import com.yc.oa.bean.UserInfo;
import com.yc.oa.face.FaceDetectRGBActivity;
import com.yc.oa.main.MainActivity;
import com.yc.oa.net.LoginBean;
import com.yc.oa.web.ByWebViewActivity;
import com.huawei.hms.hmsscankit.RemoteView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

/**
 * J2 terms, J3 web page, J4 password login, J5 scan-code login, J6 face check.
 */
public class LoginTest extends OaTestBase {

    @Test
    public void acceptingTheTermsStartsTheSdksAndGoesToLogin() {
        UserAskActivity activity = Robolectric.buildActivity(UserAskActivity.class).setup().get();
        activity.findViewById(R.id.btn_ok).performClick();
        assertTrue(UserInfo.getInstance().isAccept());
        assertEquals(LoginForDevActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancellingTheTermsOnlyCloses() {
        UserAskActivity activity = Robolectric.buildActivity(UserAskActivity.class).setup().get();
        activity.findViewById(R.id.btn_cancel).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(UserInfo.getInstance().isAccept());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void agreementLinkOpensItsPageWithTitle() {
        UserAskActivity activity = Robolectric.buildActivity(UserAskActivity.class).setup().get();
        TextView text = activity.findViewById(R.id.tv_yhxy);
        // Collects every clickable span in the terms text, in order. links[1] is the second span,
        // the one that opens the privacy policy page.
        ClickableSpan[] links = ((Spannable) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[1].onClick(text);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("示例OA隐私政策", intent.getStringExtra("title"));

        // The intent the span started is fed to ByWebViewActivity, which shows the passed title.
        // It loads the page in a WebView that is the first child of ll_container.
        ByWebViewActivity web = Robolectric.buildActivity(ByWebViewActivity.class, intent).setup().get();
        assertEquals("示例OA隐私政策", ((TextView) web.findViewById(R.id.page_title)).getText().toString());
        android.webkit.WebView webView = (android.webkit.WebView) ((android.view.ViewGroup) web.findViewById(R.id.ll_container)).getChildAt(0);
        assertEquals("http://203.0.113.10/h5/privacyPolicy.html", shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * Fills both fields, sets both agreement boxes to the same state, then taps login. It returns
     * without waiting, so callers must wait for the asynchronous reply themselves.
     */
    private LoginForAccountActivity accountLogin(String account, String password, boolean ticked) {
        LoginForAccountActivity activity = Robolectric.buildActivity(LoginForAccountActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_account)).setText(account);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) activity.findViewById(R.id.cb_yszc)).setChecked(ticked);
        ((CheckBox) activity.findViewById(R.id.cb_yhsy)).setChecked(ticked);
        activity.findViewById(R.id.login_btn).performClick();
        return activity;
    }

    @Test
    public void passwordLoginStoresTheUserSignsInToImAndOpensMain() {
        // The accept flag is set first, matching the state after the terms screen.
        UserInfo.getInstance().setAccept(true);
        LoginForAccountActivity activity = accountLogin("zhangsan", "123456", true);
        // The screen finishes only after the login completes, so the test waits for that before
        // reading the stored user and the IM login user.
        waitUntil(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("张三", UserInfo.getInstance().getName());
        assertNotNull(UserInfo.getInstance().getToken());
        assertEquals("u1001", TUILogin.getLoginUser());
    }

    @Test
    public void passwordLoginRules() {
        // A wrong password must leave the button usable again and store no token.
        LoginForAccountActivity wrong = accountLogin("zhangsan", "bad", true);
        waitUntil(() -> "账号或密码错误，请检查！".equals(latestToast()));
        assertTrue(wrong.findViewById(R.id.login_btn).isEnabled());
        assertNull(UserInfo.getInstance().getToken());

        // An empty password is refused without waiting, so the toast is already there when it is
        // read.
        accountLogin("zhangsan", "", true);
        assertEquals("请输入账号和密码", latestToast());

        // With the boxes unticked, a notice dialog is shown and nothing opens, even though the
        // credentials are valid.
        LoginForAccountActivity unticked = accountLogin("zhangsan", "123456", false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("重要提示", ((TextView) dialog.findViewById(R.id.failure_title)).getText().toString());
        assertNull(shadowOf(unticked).getNextStartedActivity());
    }

    @Test
    public void scanLoginLeadsToTheFaceCheckTips() {
        // Both permissions are granted before the activity is built, so its start-up finds them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        LoginForDevActivity activity = Robolectric.buildActivity(LoginForDevActivity.class).setup().get();
        // Hands the scanned link text to the scanner view as if a code had been read; the
        // assertion requires the view to report it as delivered.
        assertTrue(RemoteView.deliver("http://127.0.0.1/oa/qr?accountId=u1001&orgId=org01&encyCode=ZS7F3A91"));
        waitUntil(activity::isFinishing);
        Intent tips = shadowOf(activity).getNextStartedActivity();
        assertEquals(TipsActivity.class.getName(), tips.getComponent().getClassName());
        assertEquals("张三", UserInfo.getInstance().getName());

        // The tips screen is built from the intent the scan login started. Its button passes the
        // LoginBean on to the face check.
        TipsActivity tipsActivity = Robolectric.buildActivity(TipsActivity.class, tips).setup().get();
        tipsActivity.findViewById(R.id.btn_pz).performClick();
        Intent face = shadowOf(tipsActivity).getNextStartedActivity();
        assertEquals(FaceDetectRGBActivity.class.getName(), face.getComponent().getClassName());
        assertNotNull(face.getParcelableExtra("LoginBean"));
    }

    @Test
    public void scanLoginRefusesAWrongCode() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        LoginForDevActivity activity = Robolectric.buildActivity(LoginForDevActivity.class).setup().get();
        // The same link with a wrong code must end in a toast, with the scan screen left open and
        // no token stored.
        RemoteView.deliver("http://127.0.0.1/oa/qr?accountId=u1001&orgId=org01&encyCode=WRONG");
        waitUntil(() -> latestToast() != null);
        assertFalse(activity.isFinishing());
        assertNull(UserInfo.getInstance().getToken());
    }

    /**
     * The camera is a device: the frame that the analyzer would hand on is given here.
     */
    private FaceDetectRGBActivity faceCheck(String faceOf) throws Exception {
        // Loads the named png from /oaserver/faces on the test classpath and calls upLoadBitmap
        // with it through reflection. setAccessible lets the call past whatever access the method
        // declares.
        FaceDetectRGBActivity activity = Robolectric.buildActivity(FaceDetectRGBActivity.class).setup().get();
        Bitmap frame;
        try (InputStream in = getClass().getResourceAsStream("/oaserver/faces/" + faceOf + ".png")) {
            frame = BitmapFactory.decodeStream(in);
        }
        Method upload = FaceDetectRGBActivity.class.getDeclaredMethod("upLoadBitmap", Bitmap.class);
        upload.setAccessible(true);
        upload.invoke(activity, frame);
        return activity;
    }

    @Test
    public void matchingFaceSignsInToImAndOpensMain() throws Exception {
        LoginBean bean = signIn("zhangsan");
        // The frame shows the signed-in user's own face, named by the account id that signIn
        // returned.
        FaceDetectRGBActivity activity = faceCheck(bean.getAccountId());
        waitUntil(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("u1001", TUILogin.getLoginUser());
    }

    @Test
    public void otherFaceShowsTheFailureDialog() throws Exception {
        signIn("zhangsan");
        // A frame of another user's face, while the session still belongs to the signed-in
        // account.
        FaceDetectRGBActivity activity = faceCheck("u1002");
        // The wait checks that the latest dialog is showing and has a title view, so the cast and
        // text read below do not hit a missing view.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.failure_title) != null);
        assertEquals("人脸识别失败", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.failure_title)).getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void fiveMinutesInTheBackgroundAsksForTheFaceAgain() {
        signIn("zhangsan");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Drops the intents started during setup, so only a start caused by returning to the
        // foreground is seen.
        shadowOf(main.get()).clearNextStartedActivities();
        main.pause().stop();
        // Advances the main looper's clock by five minutes while MainActivity is stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        // Coming back after five minutes in the background must start the face check with
        // isBackGround set.
        main.restart().start().resume();
        Intent face = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(FaceDetectRGBActivity.class.getName(), face.getComponent().getClassName());
        assertTrue(face.getBooleanExtra("isBackGround", false));
    }

    @Test
    public void aShortTimeInTheBackgroundAsksNothing() {
        signIn("zhangsan");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(main.get()).clearNextStartedActivities();
        main.pause().stop();
        // Worked case: one minute away, then five minutes in the foreground, then an immediate
        // return. Only time spent stopped is expected to count, so neither return reaches the
        // five-minute mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        main.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        main.pause().stop().restart().start().resume();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void accountLoginLinksLeaveTheirScreenOutOfTheBackStack() {
        // The same link behaves alike on the face check and on the scan-code login: it opens
        // password login and finishes the screen where it was tapped.
        for (Class<? extends Activity> type : List.of(FaceDetectRGBActivity.class, LoginForDevActivity.class)) {
            Activity activity = Robolectric.buildActivity(type).setup().get();
            activity.findViewById(R.id.tv_account_login).performClick();
            assertEquals(LoginForAccountActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }
}
