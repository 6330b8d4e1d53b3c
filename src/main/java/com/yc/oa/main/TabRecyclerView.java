/*
 * A RecyclerView whose touch interception can be switched off, so that while disabled it never
 * takes a gesture away from its children; enableIntercept restores normal behaviour.
 */
package com.yc.oa.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class TabRecyclerView extends RecyclerView {
    boolean isNeedIntercept = true;

    public TabRecyclerView(Context context) {
        super(context);
    }

    public TabRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The non-short-circuit & still runs the super call while disabled, so RecyclerView keeps
        // tracking the gesture even though it claims none.
        return isNeedIntercept & super.onInterceptTouchEvent(e);
    }

    public void enableIntercept(){
        isNeedIntercept = true;
    }

    public void disableIntercept(){
        isNeedIntercept = false;
    }


}
