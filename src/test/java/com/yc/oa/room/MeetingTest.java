/*
 * Checks that a meeting can be scheduled from the workbench's meeting screen and that the
 * calendar's meeting entry opens the scheduler. Widgets on the room kit screens are found by their
 * visible text or hint through views and collect, not by id.
 */
package com.yc.oa.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.cloud.tuikit.roomkit.ScheduleConferenceActivity;
import com.yc.oa.OaTestBase;
import com.yc.oa.R;
import com.yc.oa.work.schedule.IndexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * J20: meetings, from the workbench menu 8 and from the calendar's 会议 entry.
 */
public class MeetingTest extends OaTestBase {

    /** The TextViews (buttons and boxes too) of a screen whose text or hint contains the given text. */
    private static List<TextView> views(Activity activity, String text) {
        // Results come in depth-first order of the view tree: a parent comes before its children,
        // and earlier siblings come first. Callers pick by index on that order.
        List<TextView> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), text, found);
        return found;
    }

    private static void collect(View view, String text, List<TextView> found) {
        // A view with no hint gives the string "null" here through String.valueOf, so a search for
        // that text would also match views that have no hint.
        if (view instanceof TextView && (((TextView) view).getText().toString().contains(text)
                || String.valueOf(((TextView) view).getHint()).contains(text))) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    @Test
    public void scheduledMeetingIsListedOnTheMeetingScreen() {
        signIn("zhangsan");
        // Opened as WorkFragment opens it for menu 8.
        ActivityController<ConferenceOptionsActivity> controller =
                Robolectric.buildActivity(ConferenceOptionsActivity.class, new Intent()).setup();
        ConferenceOptionsActivity options = controller.get();
        assertEquals("会议", ((TextView) options.findViewById(R.id.page_title)).getText().toString());

        // The first view on the meeting screen containing 预定会议 is the entry that opens the
        // scheduler.
        views(options, "预定会议").get(0).performClick();
        Intent intent = shadowOf(options).getNextStartedActivity();
        assertEquals(ScheduleConferenceActivity.class.getName(), intent.getComponent().getClassName());
        ScheduleConferenceActivity schedule = Robolectric.buildActivity(ScheduleConferenceActivity.class, intent).setup().get();
        // The first match for 会议名称 receives the meeting name.
        views(schedule, "会议名称").get(0).setText("季度复盘会");
        // Its title is 预定会议 too; the button comes last.
        List<TextView> buttons = views(schedule, "预定会议");
        buttons.get(buttons.size() - 1).performClick();
        assertTrue(schedule.isFinishing());

        // Pausing and resuming the meeting screen makes it show the new meeting, with exactly one
        // view carrying its name.
        controller.pause().resume();
        assertEquals(1, views(options, "季度复盘会").size());
    }

    @Test
    public void calendarMeetingEntryOpensTheRoomKitScheduler() {
        signIn("zhangsan");
        // IndexActivity is built with an empty Intent that carries no extras.
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class, new Intent()).setup().get();
        activity.findViewById(R.id.ll_meeting).performClick();
        assertEquals(ScheduleConferenceActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
