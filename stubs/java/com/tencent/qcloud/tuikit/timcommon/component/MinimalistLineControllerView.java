// Stand-in for Tencent TUIKit timcommon (not served here): MinimalistLineControllerView, which the app's layouts only
// place; here a plain horizontal LinearLayout.
package com.tencent.qcloud.tuikit.timcommon.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MinimalistLineControllerView extends LinearLayout {

    public MinimalistLineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
