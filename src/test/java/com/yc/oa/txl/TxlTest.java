/*
 * Covers the company directory, the contact card and the settings screen. The directory is a tree
 * of TreeNode values from the server, and TxlActivity lists one level of it. Tapping a node with
 * children opens the next level, while tapping a person opens TxlDetailsActivity with that node.
 * Helpers fetch nodes straight from the server API, find rows in the laid-out lists, and follow
 * each tap by building the activity it started. The no-phone test points the base URL at a local
 * server and restores it in a finally block.
 */
package com.yc.oa.txl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.tencent.imsdk.v2.InMemoryIM;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;
import com.yc.oa.App;
import com.yc.oa.OaTestBase;
import com.yc.oa.R;
import com.yc.oa.bean.UserInfo;
import com.yc.oa.config.AppConfig;
import com.yc.oa.login.LoginForDevActivity;
import com.yc.oa.login.LoginWrapper;
import com.yc.oa.main.MainActivity;
import com.yc.oa.net.RetrofitUtil;
import com.yc.oa.net.TreeNode;
import com.yc.oa.web.ByWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * J23 company directory, J24 contact card, J25 settings.
 */
public class TxlTest extends OaTestBase {

    /** Signed in, with the SDKs started as after the terms (push gives the device id). */
    static void signInStarted(String account) {
        signIn(account);
        App.getInstance().initAfterAccept();
        // The device id is set asynchronously, so callers get a state in which it is already
        // stored.
        waitUntil(() -> UserInfo.getInstance().getDeviceId() != null);
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The row of the list whose name is the given text (laid out once the looper idles). */
    private static View row(RecyclerView list, String name) {
        // Only children currently attached to the RecyclerView are searched, so a row that is not
        // laid out gives null. contentEquals compares the name with the view's CharSequence text.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView tv = child.findViewById(R.id.tv_name);
            if (tv != null && name.contentEquals(tv.getText())) {
                return child;
            }
        }
        return null;
    }

    /**
     * Expects the id to exist and be a TextView; otherwise the cast or getText throws.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Taps the named row of a directory level and opens what it started. */
    private static <T extends Activity> T tap(RecyclerView list, String name, Class<T> next, Activity from) {
        // Waits until the row is laid out, taps it, and checks that the tap started the expected
        // class. It then builds and sets up that activity from the same intent, so the next level
        // or card runs with the real extras.
        waitUntil(() -> row(list, name) != null);
        row(list, name).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    /** A node of the server's tree, found by name. */
    private static TreeNode node(String name) {
        // Blocks on the first emission of the full tree request and searches the returned list.
        return find(RetrofitUtil.getHttpApi().getAllUserForTree().blockingFirst().getData(), name);
    }

    /**
     * Searches depth-first in list order, checking each node before its children. The first match
     * wins, so with duplicate names the earliest one in that order is returned; a node whose
     * children are null counts as a leaf.
     */
    private static TreeNode find(List<TreeNode> nodes, String name) {
        for (TreeNode n : nodes) {
            if (name.equals(n.getName())) {
                return n;
            }
            TreeNode found = n.getChildren() == null ? null : find(n.getChildren(), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static TxlDetailsActivity card(TreeNode node) {
        // The node travels as the "data" extra, and the wait ends once the card has shown
        // cl_content.
        Intent intent = new Intent(context(), TxlDetailsActivity.class).putExtra("data", node);
        TxlDetailsActivity card = Robolectric.buildActivity(TxlDetailsActivity.class, intent).setup().get();
        waitUntil(() -> card.findViewById(R.id.cl_content).getVisibility() == View.VISIBLE);
        return card;
    }

    @Test
    public void contactsTabDrillsDownToAColleague() {
        signInStarted("zhangsan");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tabs = main.findViewById(R.id.tab_list);
        // The tab bar fills asynchronously; index 2 of its four tabs is the directory.
        waitUntil(() -> tabs.getChildCount() == 4);
        tabs.getChildAt(2).performClick();
        View page = null;
        // The directory page is looked up among MainActivity's fragments. Its root view holds the
        // list and the title bar.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TxlFragment) {
                page = f.getView();
            }
        }
        assertEquals("通讯录", text(page, R.id.page_title));

        // Each tap is started from the previous screen, so the from argument moves down with the
        // drill-down.
        TxlActivity company = tap(page.findViewById(R.id.list), "总公司", TxlActivity.class, main);
        assertEquals("总公司", text(company, R.id.page_title));
        TxlActivity rd = tap(company.findViewById(R.id.list), "研发中心", TxlActivity.class, company);
        TxlActivity mobile = tap(rd.findViewById(R.id.list), "移动组", TxlActivity.class, rd);
        RecyclerView users = mobile.findViewById(R.id.list);
        waitUntil(() -> row(users, "张三") != null);
        // Rows for people show the person's position in tv_zw.
        assertEquals("组长", text(row(users, "张三"), R.id.tv_zw));

        TxlDetailsActivity card = tap(users, "李四", TxlDetailsActivity.class, mobile);
        waitUntil(() -> card.findViewById(R.id.cl_content).getVisibility() == View.VISIBLE);
        assertEquals("李四", text(card, R.id.tv_name));

        // The right icon of the directory's title bar opens settings. The start is read from
        // MainActivity because the fragment lives there.
        page.findViewById(R.id.page_title_right_icon).performClick();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cardDialsCopiesChatsAndCalls() {
        signInStarted("zhangsan");
        TxlDetailsActivity card = card(node("李四"));
        assertEquals("工程师", text(card, R.id.tv_zw));
        assertEquals("移动组", text(card, R.id.tv_bm));
        // tv_zw1 shows the full department path joined by slashes.
        assertEquals("总公司/研发中心/移动组", text(card, R.id.tv_zw1));

        // Tapping the phone number opens the dialer with the number filled in, through ACTION_DIAL
        // rather than a direct call.
        card.findViewById(R.id.tv_phone).performClick();
        Intent dial = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800001002", dial.getDataString());

        // Tapping the email copies it to the clipboard and confirms with a toast.
        card.findViewById(R.id.tv_email).performClick();
        ClipboardManager clipboard = (ClipboardManager) card.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("lisi@oa.example.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邮箱地址已复制", latestToast());

        card.findViewById(R.id.btn_send_msg).performClick();
        Intent chat = shadowOf(card).getNextStartedActivity();
        assertEquals(TUIC2CChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(1, chat.getIntExtra("chatType", 0));
        // The chat is opened with the colleague's account id as chatId.
        assertEquals("u1002", chat.getStringExtra("chatId"));

        // The call button starts an audio call to the same account.
        card.findViewById(R.id.btn_send_call).performClick();
        Intent call = shadowOf(card).getNextStartedActivity();
        assertEquals(TUICallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("u1002", call.getStringExtra("userId"));
        assertEquals("Audio", call.getStringExtra("mediaType"));
    }

    @Test
    public void rowsWithChildrenAreBranchesOthersAreUsers() {
        signInStarted("zhangsan");
        // A hand-made level that mixes a branch and a person, both taken from the server tree.
        ArrayList<TreeNode> level = new ArrayList<>(List.of(node("移动组"), node("孙七")));
        Intent intent = new Intent(context(), TxlActivity.class).putParcelableArrayListExtra("data", level)
                .putExtra("title", "混合");
        TxlActivity screen = Robolectric.buildActivity(TxlActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.list);
        waitUntil(() -> row(list, "孙七") != null);
        // A branch row has the more arrow and no position field, while a person row shows the
        // position.
        assertNotNull(row(list, "移动组").findViewById(R.id.iv_more));
        assertNull(row(list, "移动组").findViewById(R.id.tv_zw));
        assertEquals("专员", text(row(list, "孙七"), R.id.tv_zw));

        row(list, "移动组").performClick();
        Intent branch = shadowOf(screen).getNextStartedActivity();
        assertEquals(TxlActivity.class.getName(), branch.getComponent().getClassName());
        assertEquals("移动组", branch.getStringExtra("title"));
        // The branch opens another TxlActivity titled with its name, carrying its two children as
        // the next level.
        assertEquals(2, branch.<TreeNode>getParcelableArrayListExtra("data").size());

        row(list, "孙七").performClick();
        Intent user = shadowOf(screen).getNextStartedActivity();
        assertEquals(TxlDetailsActivity.class.getName(), user.getComponent().getClassName());
        // The person opens the card with its own node, here the one with id u1005.
        assertEquals("u1005", user.<TreeNode>getParcelableExtra("data").getId());
    }

    @Test
    public void cardWithoutContactCloses() {
        TxlDetailsActivity card = Robolectric.buildActivity(TxlDetailsActivity.class,
                new Intent(context(), TxlDetailsActivity.class)).setup().get();
        // With no "data" extra the card has nothing to show and finishes during setup.
        assertTrue(card.isFinishing());
    }

    @Test
    public void emptyPhoneIsHidden() throws Exception {
        // A server whose card for this user carries no phone number.
        HttpServer noPhone = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Port 0 lets the system choose a free port. The handler answers every path with the same
        // card, whose phone and email are empty.
        noPhone.createContext("/", exchange -> {
            byte[] body = ("{\"code\":200,\"message\":\"\",\"data\":{\"accountId\":\"u1005\",\"userName\":\"孙七\","
                    + "\"deptName\":\"财务部\",\"deptPath\":\"总公司/财务部\",\"phone\":\"\",\"email\":\"\"}}")
                    .getBytes(StandardCharsets.UTF_8);
            // The exact body length is sent as the content length before the body is written;
            // closing the stream ends the exchange.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        noPhone.start();
        signInStarted("zhangsan");
        // The node is fetched before the base URL is switched, because the local server answers
        // every path with the card, not with the tree.
        TreeNode sunqi = node("孙七");
        // The test relies on requests made after this reading the property, so the card built
        // below asks the local server.
        System.setProperty("oa.baseUrl", "http://127.0.0.1:" + noPhone.getAddress().getPort() + "/capi/");
        try {
            TxlDetailsActivity card = card(sunqi);
            // An empty phone hides the phone row and leaves the number with no tap action.
            assertEquals(View.GONE, card.findViewById(R.id.tt_phone).getVisibility());
            assertFalse(card.findViewById(R.id.tv_phone).hasOnClickListeners());
        } finally {
            // Restored in finally so that later tests reach the shared test server even when an
            // assertion fails; stop(0) closes the local server without delay.
            System.setProperty("oa.baseUrl", server.baseUrl());
            noPhone.stop(0);
        }
    }

    @Test
    public void settingsOpenTheAgreementsAndShowTheVersion() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_yhxy).performClick();
        Intent terms = shadowOf(settings).getNextStartedActivity();
        assertEquals(ByWebViewActivity.class.getName(), terms.getComponent().getClassName());
        // The two agreement rows open the web screen with the agreement page and the privacy
        // policy page, and about_im shows the version.
        assertTrue(terms.getStringExtra("url").endsWith("agreement.html"));
        settings.findViewById(R.id.tv_yszc).performClick();
        assertTrue(shadowOf(settings).getNextStartedActivity().getStringExtra("url").endsWith("privacyPolicy.html"));
        assertTrue(text(settings, R.id.about_im).contains("1.0.0"));
    }

    @Test
    public void logoutAsksThenSignsOut() {
        signInStarted("zhangsan");
        UserInfo user = UserInfo.getInstance();
        // Logs in to IM explicitly, so the in-memory IM reports a signed-in user that logout must
        // end.
        LoginWrapper.getInstance().loginIMSDK(context(), AppConfig.IM_SDK_APP_ID, user.getUserId(), user.getUserSig(),
                null, null);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        settings.findViewById(R.id.logout).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(context().getString(R.string.logout_tip), text(dialog.getWindow().getDecorView(), R.id.failure_content));
        // Backing out of the dialog must leave the user signed in and open nothing.
        dialog.findViewById(R.id.failure_back).performClick();
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertTrue(InMemoryIM.getInstance().isLoggedIn());

        settings.findViewById(R.id.logout).performClick();
        // Confirming signs out of IM, clears the stored token, opens the scan-code login and
        // finishes settings.
        ShadowDialog.getLatestDialog().findViewById(R.id.failure_ok).performClick();
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginForDevActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertNull(UserInfo.getInstance().getToken());
        assertFalse(InMemoryIM.getInstance().isLoggedIn());
    }
}
