/*
 * Drives the conversation-group screens through Robolectric against the in-memory IM. Every test
 * signs zhangsan in to the OA server and the IM, then opens or builds the setting, add/edit and
 * select pages and acts on their views. It checks both what the lists show and the groups the IM
 * holds. Pages started for a result are built with open, and their results are delivered by hand
 * with returnResult. names and row read the laid-out rows of a RecyclerView, and drag feeds a
 * long-press drag in as touch events.
 */
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.classicui.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.InMemoryIM;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.R;
import com.yc.oa.App;
import com.yc.oa.OaTestBase;
import com.yc.oa.bean.UserInfo;
import com.yc.oa.config.AppConfig;
import com.yc.oa.login.LoginWrapper;
import com.yc.oa.main.MainActivity;
import com.yc.oa.utils.TUIUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * J26 conversation groups: the plugin's setting and add/edit pages over the in-memory IM, reached
 * from the messages tab's 分组管理.
 */
public class ConversationGroupTest extends OaTestBase {
    /**
     * The tests seed groups into this instance and read the saved order and members back from it.
     */
    private final InMemoryIM im = InMemoryIM.getInstance();

    /** zhangsan signed in to the OA server and, with the id and signature it gave, to the IM. */
    private void signInToIm() {
        signIn("zhangsan");
        App.getInstance().initAfterAccept();
        // The IM login starts only once a device id is set after initAfterAccept.
        waitUntil(() -> UserInfo.getInstance().getDeviceId() != null);
        UserInfo user = UserInfo.getInstance();
        LoginWrapper.getInstance().loginIMSDK(RuntimeEnvironment.getApplication(), AppConfig.IM_SDK_APP_ID,
                user.getUserId(), user.getUserSig(), TUIUtils.getLoginConfig(), null);
    }

    private static <T extends Activity> T open(Activity from, Class<T> page) {
        // Only a start made for a result is taken, and it must name the expected class; the page
        // is built from that very intent so its extras reach it.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    /** Hands the finished page's result back to the page that started it, as the system does. */
    private static void returnResult(Activity from, Activity finished) {
        // A result is delivered only from a page that has finished, with the code and data it set.
        assertTrue(finished.isFinishing());
        // The request is identified by an intent naming the finished page's class, matched against
        // the start this page made.
        Intent request = new Intent(from, finished.getClass());
        shadowOf(from).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private static List<String> names(Activity page, int listId) {
        RecyclerView list = page.findViewById(listId);
        // Waiting for layout makes the children match the adapter's latest data; only the rows
        // laid out are read.
        waitUntil(() -> !list.isLayoutRequested());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.conversation_group_item_name)).getText().toString());
        }
        return names;
    }

    private static View row(Activity page, int listId, String name) {
        // A name that is not shown gives index -1, so getChildAt returns null.
        return ((RecyclerView) page.findViewById(listId)).getChildAt(names(page, listId).indexOf(name));
    }

    private static void tapTitleRight(Activity page, int titleBarId) {
        ((TitleBarLayout) page.findViewById(titleBarId)).getRightTitle().performClick();
        waitUntil(() -> true);
    }

    private static void pick(ConversationGroupSelectActivity select, String... userIds) {
        RecyclerView list = select.findViewById(R.id.conversation_group_select_list);
        waitUntil(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox box = (CheckBox) list.getChildAt(i);
            // Each row is a CheckBox labelled with a user id; only the rows whose id was asked for
            // are toggled, and then the title bar's right button confirms.
            if (List.of(userIds).contains(box.getText().toString())) {
                box.performClick();
            }
        }
        tapTitleRight(select, R.id.conversation_group_select_title_bar);
    }

    private static ConversationGroupSettingActivity settingPage() {
        return Robolectric.buildActivity(ConversationGroupSettingActivity.class).setup().get();
    }

    @Test
    public void messagesTabOpensGroupsAndAGroupIsCreated() throws Exception {
        signInToIm();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tabs = main.findViewById(com.yc.oa.R.id.tab_list);
        // Tapping the second tab brings up the TUIConversationFragment that is searched for below.
        waitUntil(() -> tabs.getChildCount() == 4);
        tabs.getChildAt(1).performClick();
        waitUntil(() -> true);
        ViewGroup conversations = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TUIConversationFragment) {
                conversations = (ViewGroup) f.getView();
            }
        }
        // The IM starts zhangsan (u1001) with conversations with the other seed staff.
        ListView list = (ListView) conversations.getChildAt(2);
        // The adapter's items are the user-id strings themselves, with u1002 first.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("u1002", list.getAdapter().getItem(0));
        Button groups = (Button) ((ViewGroup) conversations.getChildAt(0)).getChildAt(0);
        assertEquals("分组管理", groups.getText().toString());
        groups.performClick();
        // The setting page is started with a plain start, not for a result, so open cannot be used
        // here.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ConversationGroupSettingActivity.class.getName(), intent.getComponent().getClassName());
        ConversationGroupSettingActivity setting = Robolectric.buildActivity(ConversationGroupSettingActivity.class,
                intent).setup().get();
        // Before any group exists, the list holds only the fixed 全部 entry.
        assertEquals(List.of("全部"), names(setting, R.id.group_recycler_view));

        setting.findViewById(R.id.add_group_layout).performClick();
        AddConversationGroupActivity add = open(setting, AddConversationGroupActivity.class);
        ((EditText) add.findViewById(R.id.group_name_edit)).setText("同事");
        add.findViewById(R.id.add_group_layout).performClick();
        ConversationGroupSelectActivity select = open(add, ConversationGroupSelectActivity.class);
        pick(select, "u1002", "u1003");
        returnResult(add, select);
        // After the returned result, the add page lists the picked users by id.
        assertEquals(List.of("u1002", "u1003"), names(add, R.id.conversation_recycler_view));

        tapTitleRight(add, R.id.add_group_title_bar);
        returnResult(setting, add);
        assertEquals(List.of("全部", "同事"), names(setting, R.id.group_recycler_view));
        assertEquals(List.of("同事"), im.getVisibleGroups());
        // The IM stores conversation ids, c2c_ followed by the user id, and 全部 exists only on the
        // page, not among the IM's groups.
        assertEquals(List.of("c2c_u1002", "c2c_u1003"), im.getGroupConversationIds("同事"));
    }

    private void seedGroups(String... names) throws Exception {
        for (String name : names) {
            // Every seeded group holds the same two conversations, c2c_u1002 and c2c_u1003.
            im.createGroup(name, List.of("c2c_u1002", "c2c_u1003"));
        }
        waitUntil(() -> true);
    }

    @Test
    public void renameChangesMembersAndKeepsOneEntry() throws Exception {
        signInToIm();
        seedGroups("同事", "家人");
        ConversationGroupSettingActivity setting = settingPage();
        // The right title button is tapped before any row's edit, hide or delete button is used,
        // here and in the later setting tests.
        tapTitleRight(setting, R.id.group_setting_title_bar);
        row(setting, R.id.group_recycler_view, "同事").findViewById(R.id.conversation_group_item_edit).performClick();
        AddConversationGroupActivity edit = open(setting, AddConversationGroupActivity.class);
        assertEquals("同事", ((EditText) edit.findViewById(R.id.group_name_edit)).getText().toString());
        assertEquals(List.of("u1002", "u1003"), names(edit, R.id.conversation_recycler_view));

        row(edit, R.id.conversation_recycler_view, "u1002").findViewById(R.id.conversation_group_item_delete).performClick();
        edit.findViewById(R.id.add_group_layout).performClick();
        ConversationGroupSelectActivity select = open(edit, ConversationGroupSelectActivity.class);
        pick(select, "u1005");
        returnResult(edit, select);
        ((EditText) edit.findViewById(R.id.group_name_edit)).setText("同事们");
        tapTitleRight(edit, R.id.add_group_title_bar);
        returnResult(setting, edit);

        // The renamed group keeps its place before 家人 and the old name is gone: one entry, not a
        // new one beside the old.
        assertEquals(List.of("全部", "同事们", "家人"), names(setting, R.id.group_recycler_view));
        assertEquals(List.of("同事们", "家人"), im.getVisibleGroups());
        // u1002 was removed and u1005 added, so the members end as c2c_u1003 and c2c_u1005.
        assertEquals(List.of("c2c_u1003", "c2c_u1005"), im.getGroupConversationIds("同事们"));
    }

    @Test
    public void aGroupKeepsItsLastConversation() throws Exception {
        signInToIm();
        im.createGroup("家人", List.of("c2c_u1004"));
        // Launching the add page with these two extras opens it to edit the named group directly.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddConversationGroupActivity.class)
                .putExtra("conversationGroupSettingEditKey", true).putExtra("conversationAddGroupNameKey", "家人");
        AddConversationGroupActivity edit = Robolectric.buildActivity(AddConversationGroupActivity.class, intent)
                .setup().get();
        row(edit, R.id.conversation_recycler_view, "u1004").findViewById(R.id.conversation_group_item_delete).performClick();
        // Removing the only member is refused with a toast, and the row stays.
        assertEquals("分组内至少保留一个会话", latestToast());
        assertEquals(List.of("u1004"), names(edit, R.id.conversation_recycler_view));
    }

    /** Long-presses one row of the list and drags it onto another, as a finger does. */
    private static void drag(RecyclerView list, View from, View to) {
        long down = SystemClock.uptimeMillis();
        float x = from.getWidth() / 2f;
        float y = from.getTop() + from.getHeight() / 2f;
        // Aiming a quarter of the way into the target row, above its middle, drops the dragged row
        // before it.
        float target = to.getTop() + to.getHeight() / 4f;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The idle exceeds the long-press timeout by 200 ms, so the press counts as long before
        // any move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        for (int step = 1; step <= 4; step++) {
            // The moves go in four equal steps: a source row with top 300 and height 100 gives y
            // 350, a target row with top 200 and height 100 gives 225, and the moves go to 318.75,
            // 287.5, 256.25 and 225.
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x,
                    y + (target - y) * step / 4, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, target, 0));
        // A second of idling lets the drop settle before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void reorderAndHideAreSavedHiddenGroupsKeptApart() throws Exception {
        signInToIm();
        seedGroups("同事", "家人", "同学");
        ConversationGroupSettingActivity setting = settingPage();
        tapTitleRight(setting, R.id.group_setting_title_bar);

        RecyclerView list = setting.findViewById(R.id.group_recycler_view);
        drag(list, row(setting, R.id.group_recycler_view, "同学"), row(setting, R.id.group_recycler_view, "家人"));
        assertEquals(List.of("全部", "同事", "同学", "家人"), names(setting, R.id.group_recycler_view));
        row(setting, R.id.group_recycler_view, "同事").findViewById(R.id.conversation_group_item_hide).performClick();
        // Hiding takes the row out of the visible list and into the hidden list at once, before
        // anything is saved.
        assertEquals(List.of("全部", "同学", "家人"), names(setting, R.id.group_recycler_view));
        assertEquals(List.of("同事"), names(setting, R.id.group_hide_recycler_view));
        // The second tap saves, and only then are the order and the hidden group checked in the
        // IM.
        tapTitleRight(setting, R.id.group_setting_title_bar);
        assertEquals(List.of("同学", "家人"), im.getVisibleGroups());
        assertEquals(List.of("同事"), im.getHiddenGroups());

        // A fresh setting page reads the saved state back, so the order and the hidden group
        // survive reopening.
        ConversationGroupSettingActivity again = settingPage();
        assertEquals(List.of("全部", "同学", "家人"), names(again, R.id.group_recycler_view));
        assertEquals(List.of("同事"), names(again, R.id.group_hide_recycler_view));
        assertEquals(List.of("同学", "家人"), im.getVisibleGroups());
        assertEquals(List.of("同事"), im.getHiddenGroups());
    }

    private static View confirmButton(android.app.Dialog confirm) {
        // Walks the confirm dialog's own layout: the content root, its first child, the button row
        // at index 1, and the confirm button at index 1 within that row.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) ((ViewGroup) confirm.findViewById(android.R.id.content))
                .getChildAt(0)).getChildAt(1);
        return buttons.getChildAt(1);
    }

    @Test
    public void showAndDeleteGroups() throws Exception {
        signInToIm();
        seedGroups("同事", "家人", "同学");
        // Starts with 家人 and 同学 visible and 同事 hidden.
        im.saveGroups(List.of("家人", "同学"), List.of("同事"));
        ConversationGroupSettingActivity setting = settingPage();
        tapTitleRight(setting, R.id.group_setting_title_bar);

        row(setting, R.id.group_hide_recycler_view, "同事").findViewById(R.id.conversation_group_item_show).performClick();
        // Showing a hidden group appends it after the visible ones.
        assertEquals(List.of("全部", "家人", "同学", "同事"), names(setting, R.id.group_recycler_view));
        assertEquals(List.of(), names(setting, R.id.group_hide_recycler_view));

        // 家人 goes elsewhere while its delete confirm is open: the confirm deletes no other group.
        row(setting, R.id.group_recycler_view, "家人").findViewById(R.id.conversation_group_item_delete).performClick();
        android.app.Dialog stale = ShadowDialog.getLatestDialog();
        // The open dialog still refers to 家人 when the IM deletes that group underneath it.
        im.deleteGroup("家人");
        waitUntil(() -> true);
        confirmButton(stale).performClick();
        waitUntil(() -> true);
        // Confirming the stale dialog leaves 同学 and 同事 in place; only 家人, already gone from the
        // IM, drops out of the page.
        assertEquals(List.of("全部", "同学", "同事"), names(setting, R.id.group_recycler_view));

        row(setting, R.id.group_recycler_view, "同学").findViewById(R.id.conversation_group_item_delete).performClick();
        confirmButton(ShadowDialog.getLatestDialog()).performClick();
        waitUntil(() -> true);
        assertEquals(List.of("全部", "同事"), names(setting, R.id.group_recycler_view));

        tapTitleRight(setting, R.id.group_setting_title_bar);
        assertEquals(List.of("同事"), im.getVisibleGroups());
        assertEquals(List.of(), im.getHiddenGroups());
    }

    @Test
    public void groupNamesAreChecked() throws Exception {
        signInToIm();
        seedGroups("同事");
        AddConversationGroupActivity add = Robolectric.buildActivity(AddConversationGroupActivity.class).setup().get();
        EditText name = add.findViewById(R.id.group_name_edit);

        // Saving with an empty name is refused with a toast.
        tapTitleRight(add, R.id.add_group_title_bar);
        assertEquals("请输入分组名称", latestToast());

        name.setText("全部");
        // 全部 is rejected as soon as it is typed, with no save tap, and the field is emptied.
        assertEquals("该分组名称不可用", latestToast());
        assertEquals("", name.getText().toString());

        // Twenty-one characters, one over the limit the toast names.
        name.setText("一二三四五六七八九十一二三四五六七八九十一");
        tapTitleRight(add, R.id.add_group_title_bar);
        assertEquals("分组名称不能超过20个字", latestToast());

        name.setText("同事");
        tapTitleRight(add, R.id.add_group_title_bar);
        // A name already used by a group makes creation fail with a toast.
        assertEquals("创建分组失败", latestToast());

        // After every refusal the page stays open, and the IM still holds only the seeded group.
        assertFalse(add.isFinishing());
        assertEquals(List.of("同事"), im.getVisibleGroups());
    }
}
