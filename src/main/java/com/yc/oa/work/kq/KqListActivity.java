/*
 * Shows a static screen: onCreate inflates the layout, turns on the immersive status bar, sets a
 * fixed page title and makes the left title icon trigger the back action.
 */
package com.yc.oa.work.kq;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.base.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.util.statusbar.StatusBarUtil;
import com.yc.oa.R;

import io.reactivex.disposables.CompositeDisposable;

public class KqListActivity extends BaseLightActivity {

    private static final String TAG = KqListActivity.class.getSimpleName();

    /**
     * Rx subscription container cleared in onDestroy, so anything added to it is disposed together
     * with the screen.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity();
    }

    private void initActivity() {
        setContentView(R.layout.activity_kq_list);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        ((TextView) findViewById(R.id.page_title)).setText("我的考勤");
        ImageView pageTitle = findViewById(R.id.page_title_left_icon);
        pageTitle.setOnClickListener(view -> onBackPressed());

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The activity is finished first, and the event is still passed to the base class, whose
        // return value is reported.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown has run.
        compositeDisposable.clear();
    }
}
