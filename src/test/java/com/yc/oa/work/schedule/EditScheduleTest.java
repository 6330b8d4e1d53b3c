/*
 * Robolectric tests for EditScheduleActivity in new, view and edit modes, with results checked
 * through the calendar API. open() builds the form with no extras for a new entry, or with a
 * calendarId and isView for an existing one, then waits for any showing dialog to close. pickTime
 * drives the wheel sheet that a time view opens. saved() finds an entry by title, and detail()
 * reads it back by id. Most tests prepare the app with ScheduleTest.startApp. The last test skips
 * it, to cover a form opened without a stored system config.
 */
package com.yc.oa.work.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.cloud.tuikit.roomkit.view.page.widget.ScheduleConference.WheelPicker.WheelPicker;
import com.yc.oa.App;
import com.yc.oa.OaTestBase;
import com.yc.oa.R;
import com.yc.oa.bean.UserInfo;
import com.yc.oa.net.CalendarData;
import com.yc.oa.net.CalendarIdQuery;
import com.yc.oa.net.CalendarQuery;
import com.yc.oa.net.RetrofitUtil;
import com.yc.oa.utils.CalendarUtils;
import com.yc.oa.work.schedule.ui.EditScheduleActivity;
import com.yc.oa.work.schedule.ui.SearchUserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

import java.util.Date;

/**
 * J19: a schedule entry created, viewed and edited in EditScheduleActivity.
 */
public class EditScheduleTest extends OaTestBase {

    /** The form as the calendar opens it: fab for a new entry, a row in view mode. */
    private static EditScheduleActivity open(String calendarId) {
        // An intent without extras opens the form as a new entry, and a calendarId switches it to
        // view mode.
        Intent intent = new Intent();
        if (calendarId != null) {
            intent.putExtra("calendarId", calendarId).putExtra("isView", true);
        }
        EditScheduleActivity activity = Robolectric.buildActivity(EditScheduleActivity.class, intent).setup().get();
        // The test waits until the latest dialog is gone or hidden, so loading has finished. This
        // also means a later getLatestDialog call returns the sheet that a click opened.
        waitUntil(() -> !(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks today at hour:minute in the time sheet that the view opens. */
    private static void pickTime(View trigger, int hour, int minute) {
        // Both start and end sheets use the same picker ids. The hour position equals the hour,
        // and the minute position is minute / 5. For example, 30 selects position 6, and 7 selects
        // the same position as 5.
        trigger.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((WheelPicker) sheet.findViewById(R.id.np_start_time_hour)).setSelectedItemPosition(hour);
        ((WheelPicker) sheet.findViewById(R.id.np_start_time_minute)).setSelectedItemPosition(minute / 5);
        sheet.findViewById(R.id.ll_start_time_confirm).performClick();
    }

    /**
     * Compares the text with contentEquals, so any CharSequence works. Throws AssertionError when
     * no laid-out row matches.
     */
    private static View row(ViewGroup list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(textId);
            if (view != null && text.contentEquals(view.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static CalendarData detail(String calendarId) {
        return RetrofitUtil.getHttpApi().getMyCalendarDetail(new CalendarIdQuery(calendarId)).blockingFirst().getData();
    }

    /** The saved entry with this title. */
    private static CalendarData saved(String title) {
        // Takes the first list match for the title and then loads its full detail. With no match,
        // get(0) throws.
        return detail(RetrofitUtil.getHttpApi().getMyCalendarList(new CalendarQuery("", "", title))
                .blockingFirst().getData().get(0).getCalendarId());
    }

    /**
     * The pattern ends in a space, so today("09:00:00") yields today's date, a space and then the
     * time.
     */
    private static String today(String time) {
        return CalendarUtils.format(new Date(), "yyyy-MM-dd ") + time;
    }

    @Test
    public void newEntryKeepsTextTypedBeforeThePickersAndSaves() {
        ScheduleTest.startApp("zhangsan");
        EditScheduleActivity activity = open(null);
        assertEquals("新增日程", text(activity, R.id.page_title));
        assertFalse(activity.findViewById(R.id.btn_tj).isEnabled());
        ((EditText) activity.findViewById(R.id.tv_title)).setText("周会");
        ((EditText) activity.findViewById(R.id.tv_wz)).setText("五楼大厅");
        pickTime(activity.findViewById(R.id.tv_hit_s), 9, 0);
        pickTime(activity.findViewById(R.id.tv_hit_e), 10, 30);
        // Text typed before the time sheets opened must survive them.
        assertEquals("周会", text(activity, R.id.tv_title));
        assertEquals("10时30分", text(activity, R.id.tv_time_end));

        activity.findViewById(R.id.rl_cf).performClick();
        Dialog levels = ShadowDialog.getLatestDialog();
        // Idling lays out the level list before a row is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        row(levels.findViewById(R.id.list), R.id.tv_title, "重要").performClick();
        levels.findViewById(R.id.failure_ok).performClick();
        assertEquals("重要", text(activity, R.id.tv_cf));

        activity.findViewById(R.id.btn_tj).performClick();
        waitUntil(activity::isFinishing);
        CalendarData saved = saved("周会");
        assertEquals("五楼大厅", saved.getAddress());
        // Choosing the important level is stored on the server as event level "2".
        assertEquals("2", saved.getEventLevel());
        assertEquals(today("09:00:00"), saved.getStartTime());
        assertEquals(today("10:30:00"), saved.getEndTime());
    }

    @Test
    public void partnersPickedInTheUserSearchAreSaved() {
        ScheduleTest.startApp("zhangsan");
        EditScheduleActivity activity = open(null);
        ((EditText) activity.findViewById(R.id.tv_title)).setText("结对编程");
        pickTime(activity.findViewById(R.id.tv_hit_s), 14, 0);
        pickTime(activity.findViewById(R.id.tv_hit_e), 15, 0);

        // The participant row starts SearchUserActivity for a result with SELECT_USER. Searching
        // for one name yields a single row, which is picked and confirmed with the title icon.
        activity.findViewById(R.id.rl_cyz).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SearchUserActivity.SELECT_USER, request.requestCode);
        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class, request.intent).setup().get();
        ((EditText) search.findViewById(R.id.et_key)).setText("李");
        search.findViewById(R.id.btn_search).performClick();
        RecyclerView users = search.findViewById(R.id.list);
        waitUntil(() -> users.getChildCount() == 1 && users.getChildAt(0).findViewById(R.id.tv_name) != null);
        row(users, R.id.tv_name, "李四").performClick();
        search.findViewById(R.id.page_title_right_icon).performClick();
        assertTrue(search.isFinishing());

        // The search result is fed back manually, because Robolectric does not deliver results
        // between activities built separately.
        shadowOf(activity).receiveResult(request.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1人", text(activity, R.id.tv_count));
        activity.findViewById(R.id.btn_tj).performClick();
        waitUntil(activity::isFinishing);
        // The picked user is saved as partner account u1002.
        assertEquals("u1002", saved("结对编程").getPartnerList().get(0).getAccountId());
    }

    @Test
    public void refusedSaveShowsTheServerMessageAndStays() {
        ScheduleTest.startApp("zhangsan");
        EditScheduleActivity activity = open(null);
        ((EditText) activity.findViewById(R.id.tv_title)).setText("没有结束时间");
        pickTime(activity.findViewById(R.id.tv_hit_s), 9, 0);
        // The form allows submitting with only a start time. The server refuses the entry, its
        // message becomes a toast, and the form stays open.
        assertTrue(activity.findViewById(R.id.btn_tj).isEnabled());
        activity.findViewById(R.id.btn_tj).performClick();
        waitUntil(() -> latestToast() != null);
        assertEquals("提交失败！日程时间无效", latestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void viewModeIsReadOnlyForAPartner() {
        ScheduleTest.startApp("zhangsan");
        // 代码走查 (c103) belongs to lisi; zhangsan is a partner.
        EditScheduleActivity activity = open("c103");
        // The title loads asynchronously, so the test waits for it before checking the view-mode
        // state.
        waitUntil(() -> text(activity, R.id.tv_title).equals("代码走查"));
        assertEquals("查看日程", text(activity, R.id.page_title));
        assertEquals("二楼讨论区", text(activity, R.id.tv_wz));
        // In view mode the fields are disabled, and both submit and the edit icon are GONE,
        // because this user is only a partner.
        assertFalse(activity.findViewById(R.id.tv_title).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_tj).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.page_title_right_icon).getVisibility());
    }

    @Test
    public void ownerSwitchesToEditAndSavesTheChange() {
        ScheduleTest.startApp("zhangsan");
        EditScheduleActivity activity = open("c101");
        waitUntil(() -> text(activity, R.id.tv_title).equals("需求评审"));
        // The owner sees the stored reminder and partner count. The edit icon switches the page to
        // edit mode, enabling the fields and showing submit.
        assertEquals("提前15分钟", text(activity, R.id.tv_tx));
        assertEquals("2人", text(activity, R.id.tv_count));
        View edit = activity.findViewById(R.id.page_title_right_icon);
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("修改日程", text(activity, R.id.page_title));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_tj).getVisibility());
        assertTrue(activity.findViewById(R.id.tv_wz).isEnabled());

        ((EditText) activity.findViewById(R.id.tv_wz)).setText("四楼会议室");
        activity.findViewById(R.id.btn_tj).performClick();
        waitUntil(activity::isFinishing);
        // After the address change, the title and both partners are kept on the server.
        CalendarData saved = detail("c101");
        assertEquals("四楼会议室", saved.getAddress());
        assertEquals("需求评审", saved.getTitle());
        assertEquals(2, saved.getPartnerList().size());
    }

    @Test
    public void withoutAStoredConfigTheFormOpensWithEmptyChoices() {
        // Signed in, but the splash never stored getSysConfig.
        signIn("zhangsan");
        App.getInstance().initAfterAccept();
        waitUntil(() -> UserInfo.getInstance().getDeviceId() != null);
        EditScheduleActivity activity = open(null);
        // Without the config, the reminder dialog still opens, but its list is empty. Closing it
        // leaves the form usable, and submit still enables once a title and start time are set.
        activity.findViewById(R.id.rl_tx).performClick();
        Dialog reminders = ShadowDialog.getLatestDialog();
        assertTrue(reminders.isShowing());
        assertEquals(0, ((RecyclerView) reminders.findViewById(R.id.list)).getAdapter().getItemCount());
        reminders.findViewById(R.id.failure_ok).performClick();
        ((EditText) activity.findViewById(R.id.tv_title)).setText("无配置");
        pickTime(activity.findViewById(R.id.tv_hit_s), 8, 0);
        assertTrue(activity.findViewById(R.id.btn_tj).isEnabled());
    }
}
