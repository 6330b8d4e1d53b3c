/*
 * Feeds a RecyclerView that lists one day's schedule entries, optionally headed by a view showing
 * the date, lunar month and day, and a rest or work marker. setData stores the day, fills the
 * header if one was set, and passes the day's schemes, or an empty list, to setSchemes, which
 * refreshes the whole list. When a header exists, position 0 is the header and each later position
 * p shows scheme p-1. ScheduleHolder renders each row from the CalendarData attached to its
 * scheme. It reports taps and deletes by calendar id through OnItemClickCall.
 */
package com.yc.oa.work.schedule;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.Calendar;
import com.yc.oa.R;
import com.yc.oa.net.CalendarData;
import com.yc.oa.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class ScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setSchemes is first called; a null list counts as zero rows.
     */
    private List<Calendar.Scheme> schemes;

    private OnItemClickCall onItemClickCall;
    private View headerView;
    /**
     * Set only by setHeaderView and never cleared afterwards; it shifts every scheme row down by
     * one position.
     */
    private boolean hasHeader = false;

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    /**
     * The day most recently passed to setData. Each row reads its weekday from it.
     */
    private Calendar calendar;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every header holder wraps the single headerView instance. The anonymous subclass exists
        // because ViewHolder is abstract.
        if (viewType == TYPE_HEADER)return new RecyclerView.ViewHolder(headerView) {};
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_schedule, parent, false);
        return new ScheduleHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ScheduleHolder) {
            if (schemes != null){
                // Skips the header slot: with a header, position 3 binds schemes.get(2).
                Calendar.Scheme scheme = schemes.get( hasHeader ? position -1 : position);
                ((ScheduleHolder) holder).bind(scheme, calendar, onItemClickCall);
            }
        }

    }

    @Override
    public int getItemCount() {
        int num = schemes != null ? schemes.size() : 0;
        // The header is counted even when there are no schemes, so an empty day with a header
        // still shows one row.
        return hasHeader ? num + 1 : num;
    }


    @Override
    public int getItemViewType(int position) {
        return hasHeader && position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }


    public void setSchemes(List<Calendar.Scheme> schemes) {
        this.schemes = schemes;
        this.notifyDataSetChanged();
    }

    public void setData(Calendar calendar) {
        this.calendar = calendar;
        // The header text is only filled when setHeaderView ran earlier; otherwise only the list
        // changes.
        if(headerView != null){
            TextView tvDayWeek = headerView.findViewById(R.id.tv_day_week);
            TextView tvNl = headerView.findViewById(R.id.tv_nl);
            TextView tvJr = headerView.findViewById(R.id.tv_jr);
            //调休 上班
            Calendar lunarCalendar = calendar.getLunarCalendar();
            // Lunar month number, turned into a month name and joined with the lunar day text for
            // the header.
            int month = lunarCalendar.getMonth();
            String nlMonthString = getNlMonthString(month, lunarCalendar);
            String scheme = calendar.getScheme();
            String gregorianFestival = calendar.getGregorianFestival();
            String jr = "";
            // A scheme of "休" or "班" becomes 休息 or 上班. When the day has a Gregorian festival, that
            // name is prefixed and the marker goes in full-width parentheses. Any other scheme
            // leaves the label blank.
            if(TextUtils.isEmpty(gregorianFestival)){
                if(Objects.equals(scheme, "休"))jr = "休息";
                if(Objects.equals(scheme, "班"))jr = "上班";
            }else {
                if(Objects.equals(scheme, "休"))jr = gregorianFestival +"（休息）";
                if(Objects.equals(scheme, "班"))jr = gregorianFestival +"（上班）";
            }
            long timeInMillis = calendar.getTimeInMillis();
            // Pattern gives year, month and day with Chinese unit characters, followed by the
            // short weekday name.
            String simpleName = CalendarUtils.format(new Date(timeInMillis), "yyyy年MM月dd日 EEE");
            tvNl.setText(nlMonthString);
            tvDayWeek.setText(simpleName);
            tvJr.setText(jr);
        }
        // A day without schemes still passes an empty list, so rows from the previously shown day
        // are cleared.
        if (calendar.hasScheme()) {
            setSchemes(calendar.getSchemes());
        } else {
            setSchemes(new ArrayList<>());
        }
    }

    /**
     * Months 1 and 12 use their traditional names 正月 and 腊月. A value outside 1 to 12 matches no
     * case and leaves only the lunar day text.
     */
    private static String getNlMonthString(int month, Calendar lunarCalendar) {
        String monthStr = "";
        switch (month){
            case 1 ->  monthStr = "正月";
            case 2 ->  monthStr = "二月";
            case 3 ->  monthStr = "三月";
            case 4 ->  monthStr = "四月";
            case 5 ->  monthStr = "五月";
            case 6 ->  monthStr = "六月";
            case 7 ->  monthStr = "七月";
            case 8 ->  monthStr = "八月";
            case 9 ->  monthStr = "九月";
            case 10 -> monthStr = "十月";
            case 11 -> monthStr = "十一月";
            case 12 -> monthStr = "腊月";
        }
        return monthStr + lunarCalendar.getLunar();
    }

    public static class ScheduleHolder extends RecyclerView.ViewHolder {
        private final View root;
        private final View left;

        private final TextView tvTime;
        private final TextView tvWeek;
        private final TextView tvTitle;
        private final TextView tvKeepTime;

        private final RelativeLayout llDelete;

        public ScheduleHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            left = itemView.findViewById(R.id.v_left);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvWeek = itemView.findViewById(R.id.tv_week);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvKeepTime = itemView.findViewById(R.id.tv_keep_time);
            llDelete = itemView.findViewById(R.id.ll_delete);
        }

        /**
         * The scheme must carry a CalendarData as its object. The cast below throws
         * ClassCastException for any other type.
         */
        public void bind(Calendar.Scheme scheme, Calendar calendar, OnItemClickCall onItemClickCall) {
            Context context = root.getContext();
            Resources res = context.getResources();
            // Both drawables are tinted with the scheme colour: the border becomes the row
            // background and the filled shape the left strip.
            Drawable drawable = res.getDrawable(R.drawable.bg_item_rc, null);
            Drawable border = context.getResources().getDrawable(R.drawable.border_item_rc, null);
            border.setTint(scheme.getShcemeColor());
            drawable.setTint(scheme.getShcemeColor());
            root.setBackground(border);
            left.setBackground(drawable);
            int week = calendar.getWeek();
            // Week 0 is Sunday. Week 1, and any value outside 0 to 6, falls to the default 周一.
            String weekStr = switch (week) {
                case 0 -> "周日";
                case 2 -> "周二";
                case 3 -> "周三";
                case 4 -> "周四";
                case 5 -> "周五";
                case 6 -> "周六";
                default -> "周一";
            };
            CalendarData calendarData = (CalendarData) scheme.getObj();
            String simpleTime = "";
            String startTime = calendarData.getStartTime();
            String endTime = calendarData.getEndTime();
            Date startDate = null;
            Date endDate = null;
            String fullStartTime = "";
            String fullEndTime = "";
            // An empty or unparseable start time leaves the time column blank and suppresses the
            // range line below.
            if (!TextUtils.isEmpty(startTime)) {
                startDate = CalendarUtils.getDate(startTime);
                if (startDate != null){
                    fullStartTime = CalendarUtils.format(startDate, "MM月dd日HH:mm");
                    simpleTime = CalendarUtils.format(startDate, "HH:mm");
                }
            }
            if (!TextUtils.isEmpty(endTime)) {
                endDate = CalendarUtils.getDate(endTime);
                if (endDate != null){
                    fullEndTime = CalendarUtils.format(endDate, "MM月dd日HH:mm");
                }
            }

            String keepTime = "";
            // The range line needs both dates, giving "start - end" plus the duration text from
            // CalendarUtils.getDifferenceString.
            if (startDate != null && endDate != null){
                keepTime = fullStartTime + " - " + fullEndTime +" "+ CalendarUtils.getDifferenceString(startDate, endDate);
            }
            tvTitle.setText(scheme.getScheme());
            tvWeek.setText(weekStr);
            tvTime.setText(simpleTime);
            tvKeepTime.setText(keepTime);

            // Listeners are set again on every bind, so a recycled row always reports the id of
            // the scheme it now shows.
            root.setOnClickListener(view -> {
                if(onItemClickCall != null)onItemClickCall.onClick(calendarData.getCalendarId());
            });

            // Returning true consumes the long press, so the plain click callback does not also
            // fire afterwards.
            root.setOnLongClickListener(view -> {
                if(onItemClickCall != null)onItemClickCall.onDelete(calendarData.getCalendarId());
                return true;
            });

            // The delete area and a long press on the row both report through onDelete with the
            // same id.
            llDelete.setOnClickListener(view -> {
                if(onItemClickCall != null)onItemClickCall.onDelete(calendarData.getCalendarId());
            });
        }
    }

    public void setOnItemClickCall(OnItemClickCall onItemClickCall) {
        this.onItemClickCall = onItemClickCall;
    }


    public interface OnItemClickCall{
        void onClick(String id);
        void onDelete(String id);
    }

    /**
     * Nothing is notified here. The header row only appears after a later refresh such as
     * setSchemes, so this belongs before data is set.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        hasHeader = true;
    }


}
