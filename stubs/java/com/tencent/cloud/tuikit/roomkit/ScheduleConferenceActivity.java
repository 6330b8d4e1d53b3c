// Stand-in for Tencent TUIRoomKit's schedule-conference screen (not served here; the room kit needs
// TRTC): a plain form with a conference name and a start time (yyyy-MM-dd HH:mm); 预定会议 adds a
// one-hour conference to the room engine's scheduled conference list and closes the screen.
package com.tencent.cloud.tuikit.roomkit;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ScheduleConferenceActivity extends AppCompatActivity {
    private static final long HOUR = 60 * 60 * 1000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText("预定会议");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        root.addView(title);

        EditText name = new EditText(this);
        name.setHint("会议名称");
        root.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));

        EditText start = new EditText(this);
        start.setHint("开始时间 yyyy-MM-dd HH:mm");
        start.setText(format.format(new Date(System.currentTimeMillis() + HOUR)));
        root.addView(start, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));

        Button schedule = new Button(this);
        schedule.setText("预定会议");
        schedule.setOnClickListener(v -> {
            String conferenceName = name.getText().toString().trim();
            if (conferenceName.isEmpty()) {
                Toast.makeText(this, "请输入会议名称", Toast.LENGTH_SHORT).show();
                return;
            }
            long startTime;
            try {
                startTime = format.parse(start.getText().toString().trim()).getTime();
            } catch (ParseException e) {
                Toast.makeText(this, "开始时间格式不正确", Toast.LENGTH_SHORT).show();
                return;
            }
            TUIConferenceListManager manager = (TUIConferenceListManager) TUIRoomEngine.sharedInstance()
                .getExtension(TUICommonDefine.ExtensionType.CONFERENCE_LIST_MANAGER);
            // The conference is added at once to this process's own list and no result callback
            // follows, whereas the real room kit schedules it through the room engine's service
            // and hears the outcome through a callback.
            manager.scheduleConference(conferenceName, startTime, startTime + HOUR);
            Toast.makeText(this, "会议预定成功", Toast.LENGTH_SHORT).show();
            finish();
        });
        root.addView(schedule);
        setContentView(root);
    }
}
