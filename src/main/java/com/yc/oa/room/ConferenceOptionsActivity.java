/*
 * Builds the meeting screen in code: a title bar, a text area listing meetings and a button that
 * opens the room kit's scheduling screen. The list is fetched again on every onResume, so a
 * meeting scheduled there shows up once the user comes back. The text view is the only state
 * shared between building the views and the fetch callback, so onCreate must have run before any
 * result arrives.
 */
package com.yc.oa.room;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;
import com.tencent.cloud.tuikit.roomkit.ScheduleConferenceActivity;
import com.tencent.qcloud.tuikit.timcommon.base.BaseLightActivity;
import com.yc.oa.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * The meeting entry of the workbench: the scheduled and running meetings, and scheduling a new
 * one in the room kit.
 */
public class ConferenceOptionsActivity extends BaseLightActivity {
    private TextView meetings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // attachToRoot is true, so the title bar becomes the first child of root and its
        // page_title and back icon can be found through root just below.
        getLayoutInflater().inflate(R.layout.main_title_bar_layout, root, true);
        ((TextView) root.findViewById(R.id.page_title)).setText("会议");
        root.findViewById(R.id.page_title_left_icon).setOnClickListener(v -> finish());
        // Converts 16 dp to pixels, for example 16 × 2.0 = 32 px on a density-2 screen; the cast
        // drops any fraction.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        meetings = new TextView(this);
        meetings.setPadding(padding, padding, padding, padding);
        // Height 0 with weight 1 lets the list take all space the button leaves, keeping the
        // button at the bottom.
        root.addView(meetings, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button schedule = new Button(this);
        schedule.setText("预定会议");
        schedule.setOnClickListener(v -> startActivity(new Intent(this, ScheduleConferenceActivity.class)));
        root.addView(schedule);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The conference list manager is obtained as an extension of the shared room engine and
        // cast to its type.
        TUIConferenceListManager manager = (TUIConferenceListManager)
                TUIRoomEngine.sharedInstance().getExtension(TUICommonDefine.ExtensionType.CONFERENCE_LIST_MANAGER);
        // Asks for running and not-yet-started meetings only, with an empty cursor for the first
        // page and at most 20 entries; later pages are never fetched.
        manager.fetchScheduledConferenceList(Arrays.asList(TUIConferenceListManager.ConferenceStatus.RUNNING,
                TUIConferenceListManager.ConferenceStatus.NOT_STARTED), "", 20,
                new TUIConferenceListManager.FetchScheduledConferenceListCallback() {
                    @Override
                    public void onSuccess(TUIConferenceListManager.ScheduledConferenceListResult result) {
                        // Date takes scheduleStartTime as milliseconds since the epoch, and the
                        // pattern prints it like 2024-05-01 09:30.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                        StringBuilder text = new StringBuilder();
                        for (TUIConferenceListManager.ConferenceInfo info : result.conferenceInfoList) {
                            text.append(info.name).append("  ").append(format.format(new Date(info.scheduleStartTime))).append('\n');
                        }
                        // trim drops the newline left after the last meeting; an empty result
                        // shows the no-meetings text instead.
                        meetings.setText(text.length() == 0 ? "暂无会议" : text.toString().trim());
                    }

                    @Override
                    public void onError(TUICommonDefine.Error error, String message) {
                        // The error message replaces any earlier list, so a failed refresh leaves
                        // no stale meetings on screen.
                        meetings.setText(message);
                    }
                });
    }
}
