// Stand-in for Tencent TUIRoomKit's wheel picker (not served here): a plain view showing the
// selected item between its neighbours; tapping the upper or lower third moves the selection up or
// down and tells the listener.
package com.tencent.cloud.tuikit.roomkit.view.page.widget.ScheduleConference.WheelPicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, int position);
    }

    private final List<String> data = new ArrayList<>();
    private int selected;
    private OnItemSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    public void setData(List<String> items) {
        data.clear();
        data.addAll(items);
        selected = Math.max(0, Math.min(selected, data.size() - 1));
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        if (position >= 0 && position < data.size()) {
            selected = position;
            invalidate();
        }
    }

    public int getCurrentItemPosition() {
        return selected;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rowHeight = (int) (paint.getTextSize() * 2.5f);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
            resolveSize(rowHeight * 3, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = getHeight() / 3f;
        for (int row = 0; row < 3; row++) {
            int index = selected + row - 1;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            paint.setColor(row == 1 ? Color.BLACK : Color.LTGRAY);
            paint.setFakeBoldText(row == 1);
            float baseline = rowHeight * row + rowHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(data.get(index), getWidth() / 2f, baseline, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release of a touch is read here, so a drag or fling never scrolls the list,
        // unlike the room kit's wheel picker, which scrolls with the finger and settles on an
        // item.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float third = getHeight() / 3f;
            int target = event.getY() < third ? selected - 1 : event.getY() > 2 * third ? selected + 1 : selected;
            if (target != selected && target >= 0 && target < data.size()) {
                selected = target;
                invalidate();
                if (listener != null) {
                    listener.onItemSelected(this, selected);
                }
            }
        }
        return true;
    }
}
