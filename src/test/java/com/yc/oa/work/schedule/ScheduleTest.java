package com.yc.oa.work.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.yc.oa.App;
import com.yc.oa.OaTestBase;
import com.yc.oa.R;
import com.yc.oa.SplashActivity;
import com.yc.oa.bean.UserInfo;
import com.yc.oa.config.SystemConfig;
import com.yc.oa.net.CalendarBean;
import com.yc.oa.net.CalendarData;
import com.yc.oa.net.CalendarQuery;
import com.yc.oa.net.RestdayList;
import com.yc.oa.net.RetrofitUtil;
import com.yc.oa.widget.ConfirmDialog;
import com.yc.oa.widget.WaitDialog;
import com.yc.oa.work.schedule.dialog.search.SearchDialog;
import com.yc.oa.work.schedule.ui.EditScheduleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * J16-J18: the schedule calendar (menu 5 / push 2), its search and deleting an entry.
 */
@Config(qualifiers = "h1000dp")
public class ScheduleTest extends OaTestBase {

    /**
     * Signed in as the app leaves it: terms accepted (push gives the deviceId header), the splash
     * has stored the system config.
     */
    static void startApp(String account) {
        signIn(account);
        App.getInstance().initAfterAccept();
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> SystemConfig.getFromStorage() != null && UserInfo.getInstance().getDeviceId() != null);
    }

    /** An entry of the signed-in user, saved as the form would. */
    static String save(String title, String start, String end) {
        CalendarBean bean = new CalendarBean();
        bean.setTitle(title);
        bean.setStartTime(start);
        bean.setEndTime(end);
        return (String) RetrofitUtil.getHttpApi().saveCalendar(bean).blockingFirst().getData();
    }

    /** The calendar opened as WorkFragment and the push open it, after the first load. */
    private IndexActivity open() {
        startApp("zhangsan");
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class, new Intent()).setup().get();
        waitUntil(() -> ((TextView) activity.findViewById(R.id.tv_day_week)).length() > 0 && idle());
        return activity;
    }

    /** No request of the screen is running: no wait dialog up. */
    private static boolean idle() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof WaitDialog && dialog.isShowing()) {
                return false;
            }
        }
        return true;
    }

    /** Taps a day (of another month too: the calendar turns there) and waits for its list. */
    private static void tapDay(IndexActivity activity, int year, int month, int day) {
        CalendarView calendarView = activity.findViewById(R.id.calendarView);
        com.haibin.calendarview.Calendar shown = calendarView.getSelectedCalendar();
        boolean otherMonth = shown.getYear() != year || shown.getMonth() != month;
        int shows = ShadowDialog.getShownDialogs().size();
        calendarView.performDayClick(year, month, day);
        // Another month loads behind the wait dialog, which another year shows only once its
        // holidays have come.
        waitUntil(() -> (!otherMonth || ShadowDialog.getShownDialogs().size() > shows) && idle());
    }

    /** The titles of the rows shown in a list. */
    private static List<String> rows(ViewGroup list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    private static View row(ViewGroup list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_title);
            if (text != null && title.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title + " in " + rows(list));
    }

    /** A finger drags across the row, from one part of its width to another. */
    private static void drag(View row, float from, float to) {
        drag(row, row.getWidth() * from, row.getHeight() / 2f, row.getWidth() * to, row.getHeight() / 2f);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean onScreen(View view) {
        return view.getGlobalVisibleRect(new Rect());
    }

    private static List<String> dayRows(IndexActivity activity) {
        return rows(activity.findViewById(R.id.recyclerView));
    }

    private static boolean listed(String calendarId) {
        for (CalendarData data : RetrofitUtil.getHttpApi().getMyCalendarList(new CalendarQuery("", "", ""))
                .blockingFirst().getData()) {
            if (data.getCalendarId().equals(calendarId)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void calendarListsTodaysEntriesAndMarksRestDays() {
        IndexActivity activity = open();
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月",
                ((TextView) activity.findViewById(R.id.tv_month_day)).getText().toString());
        // The seed has two entries today (one as partner) and one in two days.
        assertEquals(List.of("需求评审", "代码走查"), dayRows(activity));
        today.add(Calendar.DAY_OF_MONTH, 2);
        tapDay(activity, today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        assertEquals(List.of("客户拜访"), dayRows(activity));

        // A rest/working day of this year from getHoliday is labelled in the day's header.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        List<RestdayList> restdays = RetrofitUtil.getHttpApi().getHoliday(year).blockingFirst().getData().getRestdayList();
        assumeFalse("the server knows no rest days of " + year, restdays.isEmpty());
        RestdayList restday = restdays.get(0);
        String[] ymd = restday.getDay().split("-");
        tapDay(activity, year, Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
        assertTrue(((TextView) activity.findViewById(R.id.tv_jr)).getText().toString()
                .contains(restday.getOffDay() ? "休息" : "上班"));
    }

    @Test
    public void eachDayInAnEntrysSpanListsItOnce() {
        IndexActivity activity = open();
        save("三天培训", "2027-03-03 09:00:00", "2027-03-05 18:00:00");
        save("周五例会", "2027-03-05 10:00:00", "2027-03-05 11:00:00");
        save("跨月出差", "2027-03-30 08:00:00", "2027-04-02 20:00:00");
        tapDay(activity, 2027, 3, 4);
        assertEquals(List.of("三天培训"), dayRows(activity));
        tapDay(activity, 2027, 3, 5);
        assertEquals(List.of("三天培训", "周五例会"), dayRows(activity));
        tapDay(activity, 2027, 3, 6);
        assertEquals(List.of(), dayRows(activity));
        // An entry crossing into the next month marks its days in both months.
        tapDay(activity, 2027, 3, 31);
        assertEquals(List.of("跨月出差"), dayRows(activity));
        tapDay(activity, 2027, 4, 2);
        assertEquals(List.of("跨月出差"), dayRows(activity));
    }

    @Test
    public void monthQueryCoversTheShownMonthOnly() {
        IndexActivity activity = open();
        save("月初盘点", "2027-07-01 09:00:00", "2027-07-01 10:00:00");
        save("月末总结", "2027-07-31 20:00:00", "2027-07-31 21:00:00");
        save("八月计划", "2027-08-01 09:00:00", "2027-08-01 10:00:00");
        tapDay(activity, 2027, 7, 31);
        assertEquals(List.of("月末总结"), dayRows(activity));
        // August's 1st must not land on July's 1st.
        tapDay(activity, 2027, 7, 1);
        assertEquals(List.of("月初盘点"), dayRows(activity));

        // March is paged past before its reply comes: its days are not marked in July.
        save("三天培训", "2027-03-03 09:00:00", "2027-03-05 18:00:00");
        ((CalendarView) activity.findViewById(R.id.calendarView)).performDayClick(2027, 3, 4);
        tapDay(activity, 2027, 7, 31);
        tapDay(activity, 2027, 7, 4);
        assertEquals(List.of(), dayRows(activity));
    }

    @Test
    public void searchFindsByKeywordAndOpensTheEntry() {
        IndexActivity activity = open();
        activity.findViewById(R.id.iv_search).performClick();
        SearchDialog dialog = (SearchDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The sheet's literal style id is the app's BottomSheetDialogStyle.
        assertEquals("BottomSheetDialogStyle", activity.getResources().getResourceEntryName(2131820969));
        ((EditText) dialog.findViewById(R.id.et_key)).setText("评审");
        dialog.findViewById(R.id.btn_search).performClick();
        ViewGroup results = dialog.findViewById(R.id.list);
        waitUntil(() -> rows(results).equals(List.of("需求评审")));

        row(results, "需求评审").findViewById(R.id.root).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditScheduleActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("c101", intent.getStringExtra("calendarId"));
        assertTrue(intent.getBooleanExtra("isView", false));
    }

    @Test
    public void longPressDeletesAfterConfirmAndReloads() {
        IndexActivity activity = open();
        String id = save("待删日程", "2027-06-10 09:00:00", "2027-06-10 10:00:00");
        tapDay(activity, 2027, 6, 10);
        row(activity.findViewById(R.id.recyclerView), "待删日程").findViewById(R.id.root).performLongClick();
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认要删除该日程吗？", ((TextView) confirm.findViewById(R.id.failure_content)).getText().toString());
        confirm.findViewById(R.id.failure_ok).performClick();
        waitUntil(() -> "已删除".equals(latestToast()));
        waitUntil(ScheduleTest::idle);
        assertEquals(List.of(), dayRows(activity));
        assertFalse(listed(id));
    }

    @Test
    public void cancelKeepsTheEntryAndEachDeleteTakesItsOwnRow() {
        IndexActivity activity = open();
        String first = save("第一项", "2027-06-15 09:00:00", "2027-06-15 10:00:00");
        String second = save("第二项", "2027-06-15 11:00:00", "2027-06-15 12:00:00");
        tapDay(activity, 2027, 6, 15);
        // 删除 lies beyond the row's width: a drag to the left slides it into view, and it opens
        // no entry.
        View row = row(activity.findViewById(R.id.recyclerView), "第一项");
        assertFalse(onScreen(row.findViewById(R.id.ll_delete)));
        shadowOf(activity).clearNextStartedActivities();
        drag(row, 0.9f, 0.1f);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(onScreen(row.findViewById(R.id.ll_delete)));
        row.findViewById(R.id.ll_delete).performClick();
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.failure_back).performClick();
        assertFalse(confirm.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(latestToast());
        assertEquals(List.of("第一项", "第二项"), dayRows(activity));
        drag(row, 0.1f, 0.9f);
        assertFalse(onScreen(row.findViewById(R.id.ll_delete)));

        // After the cancelled first row, the second row's delete removes the second entry.
        row(activity.findViewById(R.id.recyclerView), "第二项").findViewById(R.id.ll_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.failure_ok).performClick();
        waitUntil(() -> "已删除".equals(latestToast()));
        waitUntil(ScheduleTest::idle);
        assertEquals(List.of("第一项"), dayRows(activity));
        assertTrue(listed(first));
        assertFalse(listed(second));
    }

    @Test
    public void refusedDeleteTakesTheWaitDialogDown() {
        IndexActivity activity = open();
        // 代码走查 belongs to lisi; zhangsan is only a partner, and the server refuses.
        row(activity.findViewById(R.id.recyclerView), "代码走查").findViewById(R.id.root).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.failure_ok).performClick();
        waitUntil(ScheduleTest::idle);
        assertEquals("只有创建人可以删除日程", latestToast());
        assertEquals(List.of("需求评审", "代码走查"), dayRows(activity));
    }
}
