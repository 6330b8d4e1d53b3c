/*
 * Hides the soft keyboard the first time the search dialog's window gains focus, then unregisters
 * itself so later focus changes leave the keyboard alone. It uses the dialog's keyword field for
 * the window token.
 */
package com.yc.oa.work.schedule.dialog.search;

import android.content.Context;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

class FocusChangeListener implements ViewTreeObserver.OnWindowFocusChangeListener {

    final SearchDialog dialog;

    FocusChangeListener(SearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // 获取输入法管理器
            InputMethodManager imm = (InputMethodManager) dialog.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // 隐藏软键盘
            imm.hideSoftInputFromWindow(dialog.etKeyWord.getWindowToken(), 0);
            // 移除窗口焦点监听器
            dialog.getWindow().getDecorView()
                    .getViewTreeObserver()
                    .removeOnWindowFocusChangeListener(this);
        }
    }
}
