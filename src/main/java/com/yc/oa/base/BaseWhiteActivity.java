/*
 * Base activity that asks StatusBarUtil for dark status-bar icons on create and lets subclasses
 * close the soft keyboard.
 */
package com.yc.oa.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tuikit.timcommon.util.statusbar.StatusBarUtil;

/**
 * Base of the white screens: a white status bar with dark icons.
 */
public class BaseWhiteActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }

    protected void hideSoftInput() {
        // The keyboard is closed through the focused view's window token; with nothing focused,
        // the call is skipped and the keyboard stays open.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
