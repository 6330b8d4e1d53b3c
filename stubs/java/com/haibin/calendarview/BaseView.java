/*
 * Day cells take taps, long presses and horizontal flings straight from a gesture detector here.
 * The cell height is fixed at 80 dp and the paint colours and text sizes are hard-coded, where the
 * library's calendar view lets an app set them through XML attributes.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the com.haibin calendar view (not served here): what the month and week views
 * share: the paints and cell sizes their subclasses draw with, the days shown, and taps on a
 * cell, which go to the {@link CalendarView}.
 */
public abstract class BaseView extends View {

    protected final Paint mCurMonthTextPaint = textPaint(0xFF333333, 15);
    protected final Paint mOtherMonthTextPaint = textPaint(0xFFC0C0C0, 15);
    protected final Paint mCurDayTextPaint = textPaint(0xFF1E6FFF, 15);
    protected final Paint mSelectTextPaint = textPaint(0xFF1E6FFF, 15);
    protected final Paint mCurMonthLunarTextPaint = textPaint(0xFF666666, 9);
    protected final Paint mSelectedLunarTextPaint = textPaint(0xFF333333, 9);
    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Cell size in pixels: the height is fixed, the width is a seventh of the view.
     */
    protected int mItemHeight;
    protected int mItemWidth;
    /**
     * Baseline, from the cell top, that centres a day number vertically in the cell.
     */
    protected float mTextBaseLine;

    CalendarView mParent;
    final List<Calendar> mItems = new ArrayList<>();
    private final GestureDetector gestures;

    public BaseView(Context context) {
        super(context);
        mSelectedPaint.setColor(0xFFE3EEFF);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mCurDayTextPaint.setFakeBoldText(true);
        mSelectTextPaint.setFakeBoldText(true);
        mItemHeight = dp(80);
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Calendar day = dayAt(e.getX(), e.getY());
                if (day != null && mParent != null) {
                    mParent.onDayClick(day);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                Calendar day = dayAt(e.getX(), e.getY());
                if (day != null && mParent != null) {
                    mParent.onDayLongClick(day);
                }
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (mParent != null && Math.abs(velocityX) > Math.abs(velocityY)) {
                    if (velocityX < 0) {
                        mParent.scrollToNext();
                    } else {
                        mParent.scrollToPre();
                    }
                }
                return true;
            }
        });
    }

    private Paint textPaint(int color, int sizeDp) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dp(sizeDp));
        return paint;
    }

    int dp(float value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    void setItems(List<Calendar> items) {
        mItems.clear();
        mItems.addAll(items);
        requestLayout();
        invalidate();
    }

    Calendar dayAt(float x, float y) {
        if (mItemWidth == 0) {
            return null;
        }
        int index = (int) (y / mItemHeight) * 7 + Math.min(6, (int) (x / mItemWidth));
        return x >= 0 && y >= 0 && index < mItems.size() ? mItems.get(index) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, (mItems.size() + 6) / 7 * mItemHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mItemWidth = w / 7;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }
}
