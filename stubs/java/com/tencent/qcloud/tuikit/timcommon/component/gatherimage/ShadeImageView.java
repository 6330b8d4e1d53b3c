// Stand-in for Tencent TUIKit timcommon (not served here): its avatar image view, here a plain
// ImageView.
package com.tencent.qcloud.tuikit.timcommon.component.gatherimage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ShadeImageView extends AppCompatImageView {

    public ShadeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
