// Stand-in for Tencent TUICallKit (not served here): its RecyclerView, here a plain RecyclerView.
package com.tencent.qcloud.tuikit.tuicallkit.view.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SlideRecyclerView extends RecyclerView {

    public SlideRecyclerView(Context context) {
        super(context);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
