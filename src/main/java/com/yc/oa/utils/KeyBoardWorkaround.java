/*
 * Keeps the activity's content view sized to the window's visible area when the soft keyboard
 * opens or closes or the screen rotates. solve must run after the content view is set, since it
 * reads the first child of android.R.id.content and registers a global-layout listener on the
 * decor view. On each layout pass the visible frame height is compared with the last recorded
 * height, and the child's layout params are rewritten before a new layout is requested. The first
 * pass only records the starting size.
 */
package com.yc.oa.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 修复Android系统键盘遮挡输入框界面，主要用于:
 * (1)android:windowSoftInputMode="adjustResize" 无效时;
 * (2)底部有输入框，且底部衬与键盘之上时；
 * <p>
 * 原理: 主要是监听视图窗口的大小变化，通过动态设置其父布局的高度实现
 * <p> 同时处理屏幕旋转时的尺寸切换。
 */
public class KeyBoardWorkaround {
    private final String TAG = "KeyBoardWorkaround";
    // 视图窗口高度
    private int rootViewVisibleHeight;
    // 视图窗口根布局
    private View rootView;
    /**
     * Layout params of the content's first child, changed in place by the listener so that
     * requestLayout picks up the new size.
     */
    private FrameLayout.LayoutParams frameLayoutParams;
    // 状态栏的高度
    private int statusBarHeight;
    // 是否已初始化窗口尺寸
    private boolean hasInit = false;
    // 初始窗口尺寸，用于根据是否有旋转变化来动态切换
    private int initHeight;
    private int initWidth;
    // 是否处于旋转后的状态
    private boolean hasRotate = false;

    public void solve(Activity activity) {
        // 界面父布局
        rootView = activity.getWindow().getDecorView();
        // 获取statusBar的高度
        int identifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The status bar height is read from the platform dimen resource and added back, because
        // the visible frame excludes the status bar.
        statusBarHeight = activity.getResources().getDimensionPixelSize(identifier);

        FrameLayout mContent = activity.findViewById(android.R.id.content);
        View mChildOfContent = mContent.getChildAt(0);
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        // This runs on every layout pass, including the ones triggered by its own requestLayout
        // calls; those stop because the recorded height then matches and the early return below is
        // taken.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            // 获取当前可见的窗口区域
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();

            Log.d(TAG, "visibleHeight =  " + visibleHeight);
            Log.d(TAG, "visibleWidth =  " + r.width());

            if (!hasInit) {
                // 初始高度 = 可见高度 + 状态栏高度
                initHeight = r.height() + statusBarHeight;
                initWidth = r.width();
                hasInit = true;
            }
            // Zero means no baseline has been recorded yet, so the first pass only stores the
            // height and changes nothing.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            if (rootViewVisibleHeight == visibleHeight) {
                return;
            }
            // 竖屏切横屏
            if (visibleHeight == initWidth) {
                rootViewVisibleHeight = visibleHeight;
                frameLayoutParams.height = initWidth;
                frameLayoutParams.width = initHeight;
                mChildOfContent.requestLayout();
                hasRotate = true;
                return;
            }
            // 针对横屏切竖屏
            if (hasRotate) {
                rootViewVisibleHeight = visibleHeight;
                frameLayoutParams.height = initHeight;
                frameLayoutParams.width = initWidth;
                mChildOfContent.requestLayout();
                hasRotate = false;
                return;
            }

            // A drop of more than 200 pixels counts as the keyboard opening. For example, 1800 to
            // 1000 sets the height to 1000 + 60 = 1060 on KitKat and later. Changes of 200 or less
            // leave everything unchanged.
            if (rootViewVisibleHeight - visibleHeight > 200) {
                // 键盘弹出时加上状态栏高度
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    frameLayoutParams.height = statusBarHeight + visibleHeight;
                } else {
                    frameLayoutParams.height = visibleHeight;
                }
                mChildOfContent.requestLayout();
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            // 键盘收回时
            if (visibleHeight - rootViewVisibleHeight > 200) {
                frameLayoutParams.height = initHeight;
                mChildOfContent.requestLayout();
                rootViewVisibleHeight = visibleHeight;
            }
        });
    }
}
