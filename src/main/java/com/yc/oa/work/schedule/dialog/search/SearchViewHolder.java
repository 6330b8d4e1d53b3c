/*
 * Binds one calendar entry to a schedule row: the title, the weekday and hour of the start, and a
 * range line with the duration. The start and end strings are parsed with CalendarUtils. Any field
 * whose parse fails stays blank, and the range line appears only when both dates parse. Taps and
 * long presses report the entry's calendar id to the callback as a select and a delete.
 */
package com.yc.oa.work.schedule.dialog.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.oa.R;
import com.yc.oa.net.CalendarData;
import com.yc.oa.utils.CalendarUtils;
import com.yc.oa.work.schedule.ScheduleAdapter;

import java.util.Date;

public class SearchViewHolder extends RecyclerView.ViewHolder {


    private final TextView tvTime;
    private final TextView tvTitle;

    private final TextView tvKeepTime;

    private final View root;
    private final TextView tvWeek;

    public SearchViewHolder(@NonNull View itemView) {
        super(itemView);
        root = itemView.findViewById(R.id.root);
        tvTime = itemView.findViewById(R.id.tv_time);
        tvWeek = itemView.findViewById(R.id.tv_week);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvKeepTime = itemView.findViewById(R.id.tv_keep_time);
    }

    public void bind(CalendarData calendarData, ScheduleAdapter.OnItemClickCall onItemClickCall) {
        String startTime = calendarData.getStartTime();
        String startTimeWeek = "";
        String startTimeHour = "";
        Date cStartTime = null;
        // If the start fails to parse, startTime keeps its raw text, but that text is never shown
        // because keepTime needs both dates.
        if (!TextUtils.isEmpty(startTime)) {
            cStartTime = CalendarUtils.getDate(startTime);
            if (cStartTime != null) {
                startTime = CalendarUtils.format(cStartTime, "MM月dd日HH:mm");
                startTimeHour = CalendarUtils.format(cStartTime, "HH:mm");
                startTimeWeek = CalendarUtils.format(cStartTime, "EEE");
            }
        }
        String endTime = calendarData.getEndTime();
        Date cEndTime = null;
        if (!TextUtils.isEmpty(endTime)) {
            cEndTime = CalendarUtils.getDate(endTime);
            if (cEndTime != null) {
                endTime = CalendarUtils.format(cEndTime, "MM月dd日HH:mm");
            }
        }
        String keepTime = "";
        if (cStartTime != null && cEndTime != null) {
            // For example, a start and end on the same day read like 03月05日09:00 - 03月05日10:30,
            // followed by the difference text from CalendarUtils.
            keepTime = startTime + " - " + endTime
                    + " " + CalendarUtils.getDifferenceString(cStartTime, cEndTime);
        }

        tvTitle.setText(calendarData.getTitle());
        tvWeek.setText(startTimeWeek);
        tvTime.setText(startTimeHour);
        tvKeepTime.setText(keepTime);

        // The listeners are set again on every bind, so a recycled row reports the id of the entry
        // it now shows.
        root.setOnClickListener(v -> {
            if (onItemClickCall != null) {
                onItemClickCall.onClick(calendarData.getCalendarId());
            }
        });

        root.setOnLongClickListener(v -> {
            if (onItemClickCall != null) {
                onItemClickCall.onDelete(calendarData.getCalendarId());
            }
            // Returning true consumes the long press so that it does not also fire the tap.
            return true;
        });
    }
}
