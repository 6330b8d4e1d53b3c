/*
 * Draws each day cell of the schedule calendar: the day number, a red circled rest or working
 * label, and up to three colored bars for the entries covering the day. A multi-day entry keeps
 * the same bar height across the cells of one row. drawScheme does this by remembering each
 * calendarId's height in orderMap until the row's y changes. Each bar's Scheme must carry a
 * CalendarData object, as IndexActivity sets it.
 */
package com.yc.oa.work.schedule;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.yc.oa.net.CalendarData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexMonthView extends MonthView {

    private final Paint mSchemeBasicPaint = new Paint();
    private final Paint mTextPaint = new Paint();

    /**
     * 圆角半径
     */
    private final int mR;
    private final float mCircleRadius;
    /**
     * Height of one entry bar.
     */
    private final int mH;
    /**
     * y of the row drawn last; it stays -1 until the first cell with schemes is drawn.
     */
    private int oldY = -1;
    /**
     * Maps each calendarId to the bar bottom chosen for it in the current row.
     */
    private final Map<String, Float> orderMap = new HashMap<>();
    private final Paint mHolidayBasicPaint = new Paint();
    /**
     * Inset of the label circle from the cell's top-right corner.
     */
    private final int mPadding;
    /**
     * Baseline of the label text inside the circle, worked out from mHolidayBasicPaint's font
     * metrics plus 1dp.
     */
    private final float mSchemeBaseLine;

    public IndexMonthView(Context context) {
        super(context);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setColor(0xFF333333);
        mSchemeBasicPaint.setFakeBoldText(true);

        mHolidayBasicPaint.setAntiAlias(true);
        mHolidayBasicPaint.setStyle(Paint.Style.FILL);
        mHolidayBasicPaint.setTextAlign(Paint.Align.CENTER);
        mHolidayBasicPaint.setFakeBoldText(true);
        mHolidayBasicPaint.setColor(0xffff0000);

        mTextPaint.setColor(0xffffffff);
        mTextPaint.setTextSize(dipToPx(context, 8));
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mH = dipToPx(getContext(), 12);
        mR = dipToPx(getContext(), 10);

        mPadding = dipToPx(getContext(), 3);
        mCircleRadius = dipToPx(getContext(), 7);

        Paint.FontMetrics metrics = mHolidayBasicPaint.getFontMetrics();
        mSchemeBaseLine = mCircleRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dipToPx(getContext(), 1);
    }


    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        int d = dipToPx(getContext(), 6);
        // The highlight starts 6dp below the cell top. It is half the cell plus 10dp tall, or 24dp
        // taller (two bar heights) when the day has a scheme list.
        int h = mItemHeight / 2 + dipToPx(getContext(), 10);
        if (hasScheme) {
            if (calendar.getSchemes() != null) {
                h = h + dipToPx(getContext(), 12) * 2;
            }
            canvas.drawRoundRect(x, y + d, x + mItemWidth, y + h + d, mR, mR, mSelectedPaint);
            drawScheme(canvas, calendar, x, y, true);
        } else {
            canvas.drawRoundRect(x, y + d, x + mItemWidth, y + h + d, mR, mR, mSelectedPaint);
        }
        // Returning false keeps the view from also calling onDrawScheme for this cell, since
        // drawScheme has already drawn its marks.
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        drawScheme(canvas, calendar, x, y, false);
    }

    private void drawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {

        // Bars start just below the day number, and each bar drawn moves the next one down by mH
        // plus 1dp.
        float baseLine = mTextBaseLine + y + mItemHeight / 20F;
        String text = calendar.getScheme();
        // Labels that contain 记 are not drawn as a holiday circle.
        if (!TextUtils.isEmpty(text) && !text.contains("记")) {
            canvas.drawCircle(x + mItemWidth - mPadding - (mCircleRadius / 2F), mPadding + y + mCircleRadius, mCircleRadius, mHolidayBasicPaint);
            canvas.drawText(text, x + mItemWidth - mPadding - mCircleRadius, y + mPadding + mSchemeBaseLine, mTextPaint);
        }

        List<Calendar.Scheme> schemes = calendar.getSchemes();
        if (schemes == null || schemes.isEmpty()) {
            return;
        }
        boolean sameRow;

        // Cells are drawn row by row, so a new y means a new row and the remembered slots are
        // dropped. The first cell in a row to draw an entry fixes that entry's slot, and later
        // cells in the row reuse it.
        if (oldY == y) {
            sameRow = true;
        } else {
            sameRow = false;
            oldY = y;
        }

        if (!sameRow) {
            orderMap.clear();
        }

        for (int i = 0; i < schemes.size(); i++) {
            // At most three bars are drawn per cell.
            if (i > 2) {
                break;
            }
            Calendar.Scheme scheme = schemes.get(i);
            // Every scheme's object must be a CalendarData, or this cast fails.
            String id = ((CalendarData) scheme.getObj()).getCalendarId();
            Float order = orderMap.get(id);
            if (order == null) {
                orderMap.put(id, baseLine);
                order = baseLine;
            }

            mSchemeBasicPaint.setColor(scheme.getShcemeColor());

            // A light band, alpha 63 out of 255, spans the whole cell width.
            mSchemeBasicPaint.setAlpha(63);
            canvas.drawRect(x, order - mH, x + mItemWidth, order, mSchemeBasicPaint);
            String content = scheme.getScheme();
            // Titles longer than four characters are cut: a six-character title shows its first
            // four followed by "...".
            if (content.length() > 4) {
                content = content.substring(0, 4) + "...";
            }

            // On the entry's start day, an unselected cell shows the title and a solid 12px stripe
            // at its left edge.
            if (scheme.isStart()) {
                if (!isSelected)
                    canvas.drawText(content, x + mItemWidth / 2, order - 8, mCurMonthLunarTextPaint);

                mSchemeBasicPaint.setAlpha(255);
                canvas.drawRect(x, order - mH, x + 12, order, mSchemeBasicPaint);
            }
            if (isSelected) {
                // A selected cell with more than three entries shows +N in the third slot. N
                // counts that slot plus the hidden entries, so five entries show +3.
                if (schemes.size() > 3 && i == 2) {
                    content = "+" + (schemes.size() - 2);
                    canvas.drawText(content, x + mItemWidth / 2, order - 8, mSelectedLunarTextPaint);
                } else {
                    canvas.drawText(content, x + mItemWidth / 2, order - 8, mSelectedLunarTextPaint);
                }
            }
            baseLine = baseLine + mH + dipToPx(getContext(), 1);
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final int cx = x + mItemWidth / 2;
        // The day number sits a sixth of the cell height above the default baseline, which leaves
        // room for the bars.
        final int cy = y - mItemHeight / 6;
        if (isSelected) {

            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy,
                    calendar.isCurrentMonth() ? mSelectTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }

    }


    /**
     * dp转px
     *
     * @param context context
     * @param dpVal   dp值
     * @return int
     */
    private static int dipToPx(Context context, float dpVal) {
        // Rounds to the nearest pixel: 7dp at density 2.75 is 19.25, plus 0.5 gives 19.75, which
        // the cast truncates to 19.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5F);
    }


}
