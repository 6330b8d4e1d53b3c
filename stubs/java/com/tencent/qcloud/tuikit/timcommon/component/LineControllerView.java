// Stand-in for Tencent TUIKit timcommon (not served here): LineControllerView, which the app's layouts only
// place; here a plain horizontal LinearLayout.
package com.tencent.qcloud.tuikit.timcommon.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LineControllerView extends LinearLayout {

    public LineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
