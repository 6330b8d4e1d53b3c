// Stand-in for Tencent TUIKit timcommon (not served here): a base activity of the TUIKit screens,
// here a plain AppCompatActivity.
package com.tencent.qcloud.tuikit.timcommon.base;

import androidx.appcompat.app.AppCompatActivity;

public class BaseDarkActivity extends AppCompatActivity {
}
