/*
 * Draws one week row of the calendar by overriding the library's WeekView hooks for the selected
 * background, the scheme marks and the day number. onDrawSelected paints a rounded block and, when
 * the day has schemes, makes the block taller and calls drawScheme with isSelected true.
 * onDrawScheme calls the same helper with false. drawScheme draws a red corner badge for a short
 * tag, then up to three translucent coloured bars stacked below the day number. Every pixel size
 * is converted from dp once, in the constructor, by dipToPx.
 */
package com.yc.oa.work.schedule;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

import java.util.List;

public class IndexWeekView extends WeekView {

    /**
     * Inset of the red badge from the cell's top and right edges, 3dp.
     */
    private final int mPadding;
    /**
     * 文字基准线
     */
    private final float mSchemeBaseLine;
    /**
     * Radius of the badge circle, 7dp; it also feeds the badge text baseline.
     */
    private final float mCircleRadius;


    /**
     * scheme画笔
     */
    private final Paint mSchemeBasicPaint = new Paint();

    /**
     * White, bold, 8dp paint for the badge tag text.
     */
    private final Paint mTextPaint = new Paint();

    /**
     * Solid red fill for the badge circle behind the tag.
     */
    private final Paint mHolidayBasicPaint = new Paint();


    /**
     * Height of one scheme bar, 12dp. Each following bar starts this far plus 2px below the
     * previous one.
     */
    private final int mH;
    /**
     * Corner radius of the selected block, 10dp.
     */
    private final int mR;

    public IndexWeekView(Context context) {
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


        mTextPaint.setColor(0xFFFFFFFF);
        mTextPaint.setTextSize(dipToPx(context, 8));
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mH = dipToPx(getContext(), 12);

        mR = dipToPx(getContext(), 10);
        mPadding = dipToPx(getContext(), 3);
        mCircleRadius = dipToPx(getContext(), 7);
        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        // Starts from the circle radius, subtracts the font descent, adds half the full font
        // height, then 1dp, so the tag sits roughly centred in the circle.
        mSchemeBaseLine = mCircleRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 +
                dipToPx(getContext(), 1);
    }


    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // With mItemHeight 100px at density 1: top is 6 and bottom is 6+50+10=66.
        int top =  dipToPx(getContext(), 6);
        int bottom =  top + mItemHeight / 2 + dipToPx(getContext(), 10);

        if (hasScheme){
            if (calendar.getSchemes() != null) {
                // A non-null scheme list adds two bar heights (24dp), so in the example above
                // bottom grows from 66 to 90.
                bottom += dipToPx(getContext(), 12) * 2;
            }
            // For a selected day, drawScheme runs here with isSelected true, so every visible bar
            // shows its title on top of the block.
            canvas.drawRoundRect(x, top, x + mItemWidth, bottom, mR, mR, mSelectedPaint);
            // The block is drawn first, so the bars and titles from drawScheme land on top of it.
            drawScheme(canvas, calendar, x, true);
        }else {
            canvas.drawRoundRect(x, top,  x + mItemWidth, bottom, mR, mR, mSelectedPaint);
        }
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        drawScheme(canvas, calendar, x, false);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {

        int cx = x + mItemWidth / 2;
        // Lifts the day number by one sixth of the cell height, which frees room for the bars
        // drawn below it.
        int top = - mItemHeight / 6;
        // A selected day uses the selected paint only inside the current month. An unselected day
        // checks today first, then the current month.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + top,
                    calendar.isCurrentMonth() ? mSelectTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }


    private void drawScheme(Canvas canvas, Calendar calendar, int x, boolean isSelected) {
        int cx = x;
        // cy is the bottom edge of the first bar, placed a twentieth of the cell height below the
        // day text baseline.
        float cy = mTextBaseLine + mItemHeight / 20f;

        String tag = calendar.getScheme();
        // Nothing is drawn for an empty tag or for a tag containing "记". Any other tag gets the
        // red circle in the top-right corner.
        if (!TextUtils.isEmpty(tag) && !tag.contains("记")){
            int y = mPadding;
            canvas.drawCircle(x + mItemWidth - mPadding - mCircleRadius / 2, y + mCircleRadius, mCircleRadius, mHolidayBasicPaint);
            canvas.drawText(tag,
                    x + mItemWidth - mPadding - mCircleRadius  , y + mSchemeBaseLine,
                    mTextPaint);
        }
        List<Calendar.Scheme> schemes = calendar.getSchemes();

        if (schemes == null || schemes.isEmpty())
            return;

        // 最多绘制三条日程
        for (int i = 0; i < schemes.size(); i++) {
            Calendar.Scheme scheme = schemes.get(i);

            // Only indices 0 to 2 draw. Later schemes pass through the loop without effect.
            if (i <= 2){
                mSchemeBasicPaint.setColor(scheme.getShcemeColor());
                // Alpha 63 of 255 draws each bar at about a quarter of full opacity.
                mSchemeBasicPaint.setAlpha(63);
                canvas.drawRect(cx, cy - mH, cx + mItemWidth, cy, mSchemeBasicPaint);

                // At a scheme's first day the title goes on the bar when the day is not selected.
                // A full-opacity 12px strip also marks the bar's left edge.
                if (scheme.isStart()){
                    if (!isSelected){
                        canvas.drawText(scheme.getScheme(), cx + mItemWidth / 2, cy - 8f, mCurMonthLunarTextPaint);
                    }
                    mSchemeBasicPaint.setAlpha(255);
                    canvas.drawRect(cx, cy - mH, cx + 12, cy, mSchemeBasicPaint);

                }
                if (isSelected){
                    // On a selected day with more than three schemes, the third bar shows a count
                    // instead of a title. For 5 schemes it shows "+3", the third plus the two
                    // hidden ones.
                    if (schemes.size() > 3 && i == 2) {
                        canvas.drawText("+" + (schemes.size() - 2), cx + mItemWidth / 2, cy - 8f, mSelectedLunarTextPaint);
                    } else {
                        canvas.drawText(scheme.getScheme(), cx + mItemWidth / 2, cy - 8f, mSelectedLunarTextPaint);
                    }
                }
                // Moves down one bar height plus a 2px gap for the next bar.
                cy = cy + mH + 2;
            }


        }
    }


    /**
     * dp转px
     *
     * @param context context
     * @param dpVal   dpVal
     * @return int
     */
    private static int dipToPx(Context context, float dpVal) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 7dp at density
        // 2.75 gives 19.25+0.5, which truncates to 19.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
