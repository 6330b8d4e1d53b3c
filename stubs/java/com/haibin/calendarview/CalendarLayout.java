package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the com.haibin calendar view (not served here): the vertical layout holding the
 * CalendarView and the content below it ({@code app:calendar_content_view_id}). Expanded, the
 * calendar shows the month; shrunk, only the selected week.
 */
public class CalendarLayout extends LinearLayout {

    private boolean expanded = true;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return expanded;
    }

    /**
     * Shows the whole month; returns whether it was shrunk before.
     */
    public boolean expand() {
        return setExpanded(true);
    }

    /**
     * Shows only the selected week; returns whether it was expanded before.
     */
    public boolean shrink() {
        return setExpanded(false);
    }

    private boolean setExpanded(boolean expand) {
        boolean changed = expanded != expand;
        expanded = expand;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) {
                ((CalendarView) getChildAt(i)).setWeekMode(!expand);
            }
        }
        return changed;
    }
}
