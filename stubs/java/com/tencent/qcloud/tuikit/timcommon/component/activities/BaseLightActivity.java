// Stand-in for Tencent TUIKit timcommon (not served here): the light base activity of the TUIKit
// pages, a plain AppCompatActivity whose theme gets the TUIKit attributes the pages read (for
// example conversation_group_title_bar_color) where the app's theme lacks them.
package com.tencent.qcloud.tuikit.timcommon.component.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tuikit.timcommon.R;

public class BaseLightActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getTheme().applyStyle(R.style.TimCommonLightOverlay, false);
        super.onCreate(savedInstanceState);
    }
}
