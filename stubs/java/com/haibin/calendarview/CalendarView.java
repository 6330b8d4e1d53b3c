/*
 * Builds a week bar, a month grid and a week row from the classes named in the attributes, plus a
 * twelve-month picker laid over them. It keeps the shown month, the selected day and the scheme
 * marks keyed by each day's date string, and refresh rebuilds both grids from that state after
 * every change. Unlike the library, which pages months through a ViewPager, turning a month here
 * swaps the grid's days at once. No date range is kept, so neither out-of-range callback is ever
 * called.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the com.haibin calendar view (not served here): a week bar (日 ... 六) over one
 * month grid, drawn by the MonthView subclass named in {@code app:month_view} (the WeekView
 * subclass of {@code app:week_view} draws the selected week while the CalendarLayout is shrunk).
 * It keeps the scheme marks by yyyyMMdd and the selected day (today at first); the selected
 * day's Calendar carries that day's marks and follows later mark changes until another day is
 * selected.
 * <p>
 * A tap on a day cell, or {@link #performDayClick(int, int, int)}, selects the day and reports
 * onCalendarSelect(day, true); a day of another month also turns to that month and reports
 * isClick false. A long press, or {@link #performDayLongClick(int, int, int)}, reports
 * onCalendarLongClick. A horizontal fling, {@link #scrollToNext()}, {@link #scrollToPre()} and
 * {@link #scrollToCurrent()} turn the month (selecting today in today's month, else the 1st) and
 * report onYearChange when the year changes, then onCalendarSelect(day, false).
 * {@link #showYearSelectLayout(int)} shows the twelve months of a year to pick from.
 */
public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarLongClickListener {
        void onCalendarLongClickOutOfRange(Calendar calendar);

        void onCalendarLongClick(Calendar calendar);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private static final String WEEK_DAYS = "日一二三四五六";

    private final Map<String, Calendar> schemes = new HashMap<>();
    private final LinearLayout weekBar;
    private final MonthView monthView;
    private final WeekView weekView;
    private final LinearLayout yearLayout;
    private final TextView yearTitle;
    private int shownYear;
    private int shownMonth;
    private int yearLayoutYear;
    private Calendar selected = new Calendar();
    private OnCalendarSelectListener selectListener;
    private OnCalendarLongClickListener longClickListener;
    private boolean preventLongPressedSelected;
    private OnYearChangeListener yearChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only app:month_view and app:week_view are read here. The library's other CalendarView
        // attributes, such as week_start_with, the colours and the item heights, are ignored, so
        // the week bar and both grids always start on Sunday.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        String monthClass = array.getString(R.styleable.CalendarView_month_view);
        String weekClass = array.getString(R.styleable.CalendarView_week_view);
        array.recycle();
        // Without app:month_view or app:week_view, the fallback views draw only the day numbers
        // and no scheme marks. The library's default views also draw the lunar day and a mark for
        // days with a scheme.
        monthView = monthClass == null ? new PlainMonthView(context) : newView(context, monthClass, MonthView.class);
        weekView = weekClass == null ? new PlainWeekView(context) : newView(context, weekClass, WeekView.class);
        monthView.mParent = this;
        weekView.mParent = this;
        weekView.setVisibility(GONE);

        weekBar = new LinearLayout(context);
        for (int i = 0; i < 7; i++) {
            TextView label = new TextView(context);
            label.setText(WEEK_DAYS.substring(i, i + 1));
            label.setGravity(Gravity.CENTER);
            weekBar.addView(label, new LinearLayout.LayoutParams(0, monthView.dp(32), 1));
        }
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(weekBar);
        column.addView(monthView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        column.addView(weekView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        yearLayout = new LinearLayout(context);
        yearLayout.setOrientation(LinearLayout.VERTICAL);
        yearLayout.setBackgroundColor(Color.WHITE);
        yearLayout.setVisibility(GONE);
        LinearLayout titleRow = new LinearLayout(context);
        titleRow.addView(yearButton("<", v -> showYear(yearLayoutYear - 1)), new LinearLayout.LayoutParams(0, monthView.dp(40), 1));
        yearTitle = yearButton("", null);
        titleRow.addView(yearTitle, new LinearLayout.LayoutParams(0, monthView.dp(40), 3));
        titleRow.addView(yearButton(">", v -> showYear(yearLayoutYear + 1)), new LinearLayout.LayoutParams(0, monthView.dp(40), 1));
        yearLayout.addView(titleRow);
        for (int row = 0; row < 4; row++) {
            LinearLayout months = new LinearLayout(context);
            for (int col = 0; col < 3; col++) {
                int month = row * 3 + col + 1;
                months.addView(yearButton(month + "月", v -> {
                    yearLayout.setVisibility(GONE);
                    turnTo(yearLayoutYear, month);
                }), new LinearLayout.LayoutParams(0, monthView.dp(56), 1));
            }
            yearLayout.addView(months);
        }
        addView(yearLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        java.util.Calendar today = java.util.Calendar.getInstance();
        select(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1,
                today.get(java.util.Calendar.DAY_OF_MONTH));
        show(selected.getYear(), selected.getMonth());
    }

    private static <T extends BaseView> T newView(Context context, String className, Class<T> type) {
        try {
            return Class.forName(className).asSubclass(type).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make " + type.getSimpleName() + " " + className, e);
        }
    }

    private TextView yearButton(String text, OnClickListener listener) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        if (listener != null) {
            button.setOnClickListener(listener);
        }
        return button;
    }

    public void setWeeColor(int weekBackground, int weekTextColor) {
        weekBar.setBackgroundColor(weekBackground);
        for (int i = 0; i < weekBar.getChildCount(); i++) {
            ((TextView) weekBar.getChildAt(i)).setTextColor(weekTextColor);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarLongClickListener(OnCalendarLongClickListener listener,
                                               boolean preventLongPressedSelected) {
        longClickListener = listener;
        this.preventLongPressedSelected = preventLongPressedSelected;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    /**
     * Today's year.
     */
    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    /**
     * Today's month, 1-12.
     */
    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    /**
     * The selected day, with its scheme marks.
     */
    public Calendar getSelectedCalendar() {
        return selected;
    }

    Calendar getSelectedDay() {
        return selected;
    }

    public void setSchemeDate(Map<String, Calendar> marks) {
        schemes.clear();
        addSchemeDate(marks);
    }

    public void addSchemeDate(Map<String, Calendar> marks) {
        schemes.putAll(marks);
        markStarts();
        refresh();
    }

    public void clearSchemeDate() {
        schemes.clear();
        refresh();
    }

    public void showYearSelectLayout(int year) {
        showYear(year);
        yearLayout.setVisibility(VISIBLE);
    }

    public boolean isYearSelectLayoutVisible() {
        return yearLayout.getVisibility() == VISIBLE;
    }

    public void scrollToCurrent() {
        yearLayout.setVisibility(GONE);
        turnTo(getCurYear(), getCurMonth());
    }

    public void scrollToNext() {
        turnTo(shownMonth == 12 ? shownYear + 1 : shownYear, shownMonth % 12 + 1);
    }

    public void scrollToPre() {
        turnTo(shownMonth == 1 ? shownYear - 1 : shownYear, shownMonth == 1 ? 12 : shownMonth - 1);
    }

    /**
     * A tap on this day's cell.
     */
    public void performDayClick(int year, int month, int day) {
        onDayClick(day(year, month, day));
    }

    /**
     * A long press on this day's cell.
     */
    public void performDayLongClick(int year, int month, int day) {
        onDayLongClick(day(year, month, day));
    }

    void onDayClick(Calendar day) {
        boolean otherMonth = day.getYear() != shownYear || day.getMonth() != shownMonth;
        select(day.getYear(), day.getMonth(), day.getDay());
        if (otherMonth) {
            show(day.getYear(), day.getMonth());
        } else {
            refresh();
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(getSelectedCalendar(), !otherMonth);
        }
    }

    void onDayLongClick(Calendar day) {
        if (longClickListener == null) {
            return;
        }
        longClickListener.onCalendarLongClick(day);
        if (!preventLongPressedSelected) {
            onDayClick(day);
        }
    }

    /**
     * Shows a month, selecting today in today's month and the 1st in any other, then reports.
     */
    private void turnTo(int year, int month) {
        java.util.Calendar today = java.util.Calendar.getInstance();
        boolean thisMonth = year == today.get(java.util.Calendar.YEAR) && month == today.get(java.util.Calendar.MONTH) + 1;
        select(year, month, thisMonth ? today.get(java.util.Calendar.DAY_OF_MONTH) : 1);
        show(year, month);
        if (selectListener != null) {
            selectListener.onCalendarSelect(getSelectedCalendar(), false);
        }
    }

    private void showYear(int year) {
        if (year != yearLayoutYear && yearLayout.getVisibility() == VISIBLE && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
        yearLayoutYear = year;
        yearTitle.setText(year + "年");
    }

    private void select(int year, int month, int day) {
        selected = new Calendar();
        selected.setYear(year);
        selected.setMonth(month);
        selected.setDay(day);
    }

    private void show(int year, int month) {
        boolean yearChanged = year != shownYear && shownYear != 0;
        shownYear = year;
        shownMonth = month;
        refresh();
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
    }

    void setWeekMode(boolean weekMode) {
        monthView.setVisibility(weekMode ? GONE : VISIBLE);
        weekView.setVisibility(weekMode ? VISIBLE : GONE);
    }

    /**
     * Brings the selected day's marks up to date and rebuilds the days of the shown month (whole
     * weeks) and of the selected day's week.
     */
    private void refresh() {
        Calendar mark = schemes.get(selected.toString());
        selected.setCurrentMonth(selected.getYear() == shownYear && selected.getMonth() == shownMonth);
        selected.setScheme(mark == null ? null : mark.getScheme());
        selected.setSchemes(mark == null ? null : mark.getSchemes());

        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        // The grid gets only as many rows as the month spans, where the library by default always
        // fills six rows. For example, February 2015 starts on a Sunday and has 28 days, so offset
        // is 0 and rows is (0 + 28 + 6) / 7 = 4.
        int rows = (offset + first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7;
        first.add(java.util.Calendar.DAY_OF_MONTH, -offset);
        monthView.setItems(days(first, rows * 7));

        java.util.Calendar weekStart = selected.toJava();
        weekStart.add(java.util.Calendar.DAY_OF_MONTH, -selected.getWeek());
        weekView.setItems(days(weekStart, 7));
    }

    private List<Calendar> days(java.util.Calendar start, int count) {
        List<Calendar> days = new ArrayList<>();
        java.util.Calendar date = (java.util.Calendar) start.clone();
        for (int i = 0; i < count; i++) {
            days.add(day(date.get(java.util.Calendar.YEAR), date.get(java.util.Calendar.MONTH) + 1,
                    date.get(java.util.Calendar.DAY_OF_MONTH)));
            date.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /**
     * A day as shown: its place in the shown month and the marks kept for it.
     */
    private Calendar day(int year, int month, int dayOfMonth) {
        Calendar day = new Calendar();
        day.setYear(year);
        day.setMonth(month);
        day.setDay(dayOfMonth);
        day.setCurrentMonth(year == shownYear && month == shownMonth);
        Calendar mark = schemes.get(day.toString());
        if (mark != null) {
            day.setScheme(mark.getScheme());
            day.setSchemes(mark.getSchemes());
        }
        return day;
    }

    /**
     * A scheme starts on a day unless the day before carries the same mark.
     */
    private void markStarts() {
        for (Calendar mark : schemes.values()) {
            if (mark.getSchemes() == null) {
                continue;
            }
            java.util.Calendar before = mark.toJava();
            before.add(java.util.Calendar.DAY_OF_MONTH, -1);
            Calendar previous = schemes.get(String.format(java.util.Locale.ROOT, "%1$tY%1$tm%1$td", before));
            for (Calendar.Scheme scheme : mark.getSchemes()) {
                boolean continued = false;
                if (previous != null && previous.getSchemes() != null) {
                    for (Calendar.Scheme earlier : previous.getSchemes()) {
                        continued |= earlier.sameMark(scheme);
                    }
                }
                scheme.setStart(!continued);
            }
        }
    }

    /**
     * Used when no app:month_view is given: the day numbers only.
     */
    private static final class PlainMonthView extends MonthView {
        PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    /**
     * Used when no app:week_view is given: the day numbers only.
     */
    private static final class PlainWeekView extends WeekView {
        PlainWeekView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
            canvas.drawRect(x, 0, x + mItemWidth, mItemHeight, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine,
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
