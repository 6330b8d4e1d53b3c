// Stand-in for Tencent TUIKit timcommon (not served here): its vertical LinearLayoutManager.
package com.tencent.qcloud.tuikit.timcommon.component;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }
}
