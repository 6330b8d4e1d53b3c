// Stand-in for Tencent TUICallKit's SlideRecyclerView (not served here): a RecyclerView whose rows
// slide. A drag to the left on a row moves that row's view left until what lies beyond its width
// (a 删除 button) shows; a drag to the right moves it back. A row that leaves the list is closed.
package com.tencent.qcloud.tuikit.tuicallkit.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SlideRecyclerView extends RecyclerView {
    private View row;
    private float downX, downY;
    private int downScroll;
    private boolean sliding;

    public SlideRecyclerView(Context context) {
        super(context);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        float dx = e.getX() - downX;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                row = findChildViewUnder(e.getX(), e.getY());
                downX = e.getX();
                downY = e.getY();
                downScroll = row == null ? 0 : row.getScrollX();
                sliding = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!sliding && row != null && hidden(row) > 0 && Math.abs(dx) > Math.abs(e.getY() - downY)
                        && Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    // The row takes the drag: the press on what lies under the finger is called off.
                    sliding = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    MotionEvent cancel = MotionEvent.obtain(e);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (sliding) {
                    row.scrollTo(Math.max(0, Math.min(hidden(row), Math.round(downScroll - dx))), 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (sliding) {
                    // Let go: the row settles open or closed, whichever is nearer.
                    row.scrollTo(row.getScrollX() * 2 > hidden(row) ? hidden(row) : 0, 0);
                    sliding = false;
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    /** How far the row's children reach beyond its width. */
    private static int hidden(View row) {
        int hidden = 0;
        for (int i = 0; row instanceof ViewGroup && i < ((ViewGroup) row).getChildCount(); i++) {
            hidden = Math.max(hidden, ((ViewGroup) row).getChildAt(i).getRight() - row.getWidth());
        }
        return hidden;
    }

    @Override
    public void onChildDetachedFromWindow(@NonNull View child) {
        child.scrollTo(0, 0);
    }
}
