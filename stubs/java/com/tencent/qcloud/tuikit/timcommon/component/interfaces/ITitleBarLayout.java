// Stand-in for Tencent TUIKit timcommon (not served here): the title bar's interface.
package com.tencent.qcloud.tuikit.timcommon.component.interfaces;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface ITitleBarLayout {
    enum Position {
        LEFT,
        MIDDLE,
        RIGHT
    }

    void setTitle(String title, Position position);

    LinearLayout getLeftGroup();

    ImageView getLeftIcon();

    ImageView getRightIcon();

    TextView getRightTitle();
}
