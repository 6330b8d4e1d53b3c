/*
 * Scan-code login screen. It shows any server message passed in "msg", asks for the camera through
 * LoginForDevActivityPermissionsDispatcher, and places a scanner view over the screen centre. A
 * scanned code is parsed for its login fields and sent to the server; success stores the user in
 * UserInfo and moves on, while failure lets scanning continue. The scanner's lifecycle is driven
 * by hand from this activity's own callbacks, and the account-login link swaps to
 * LoginForAccountActivity, keeping the extras.
 */
package com.yc.oa.login;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.huawei.hms.hmsscankit.RemoteView;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.yc.oa.R;
import com.yc.oa.base.BaseWhiteActivity;
import com.yc.oa.bean.UserInfo;
import com.yc.oa.net.LoginBean;
import com.yc.oa.net.ResultBean;
import com.yc.oa.net.RetrofitUtil;
import com.yc.oa.utils.UriUtil;
import com.yc.oa.widget.WaitDialog;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Scan-code login, and the screen a 401 opens (extra "msg", the server's reply). The code holds
 * accountId, orgId and encyCode; a good code leads to TipsActivity and then the face check.
 */
public class LoginForDevActivity extends BaseWhiteActivity {
    /**
     * Side of the square scan area in dp; startScan converts it to pixels.
     */
    private static final int SCAN_FRAME_SIZE = 240;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private RemoteView remoteView;
    private WaitDialog waitDialog;
    /**
     * Set when a login request starts and cleared in both its success and error handlers.
     */
    private boolean logging = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_for_dev_activity);
        TextView title = findViewById(R.id.page_title);
        title.setText("扫码登录");
        waitDialog = new WaitDialog(this);
        findViewById(R.id.tv_account_login).setOnClickListener(v -> {
            Intent intent = new Intent(this, LoginForAccountActivity.class);
            intent.putExtras(getIntent());
            startActivity(intent);
            finish();
        });
        String msg = getIntent().getStringExtra("msg");
        if (!TextUtils.isEmpty(msg)) {
            // The message may be a JSON reply or plain text: if parsing throws, the raw text is
            // shown instead of the reply's message field.
            try {
                ResultBean<?> resultBean = new Gson().fromJson(msg, ResultBean.class);
                ToastUtil.toastLongMessage(resultBean.getMessage());
            } catch (RuntimeException ignored) {
                ToastUtil.toastLongMessage(msg);
            }
        }
        // Reaches startScan through the dispatcher once the camera permission is available; the
        // prompt's answer comes back through onRequestPermissionsResult below.
        LoginForDevActivityPermissionsDispatcher.startScanWithPermissionCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LoginForDevActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void startScan() {
        // Guard so that a repeated call never adds a second scanner view.
        if (remoteView != null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // Centre square of SCAN_FRAME_SIZE dp. At density 3.0 on a 1080 by 2340 screen, half is
        // 720 / 2 = 360 px, and the box runs from (180, 810) to (900, 1530).
        int half = (int) (SCAN_FRAME_SIZE * density) / 2;
        Rect rect = new Rect(width / 2 - half, height / 2 - half, width / 2 + half, height / 2 + half);
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(8191).build();
        remoteView.setOnResultCallback(result -> {
            // Only the first decoded code of a result is used; empty or null results are ignored.
            if (result != null && result.length > 0 && result[0] != null) {
                onScanned(result[0].getOriginalValue());
            }
        });
        // The scanner view is driven through its lifecycle by hand: it is created, added full-size
        // to the rim container, then started and resumed. onPause, onResume and onDestroy below
        // keep it in step with the activity.
        remoteView.onCreate(null);
        FrameLayout rim = findViewById(R.id.rim);
        rim.addView(remoteView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        remoteView.onStart();
        remoteView.onResume();
    }

    void onCameraNeverAskAgain() {
        // OK opens this app's details page in system settings, so the camera can be granted there.
        new AlertDialog.Builder(this)
                .setTitle("需要开启相机权限！")
                .setMessage("请在设置页面中开启相机权限")
                .setPositiveButton(getString(android.R.string.ok), (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                })
                .show();
    }

    /**
     * One code at a time: results that arrive while a login runs are dropped.
     */
    private void onScanned(String content) {
        if (logging || TextUtils.isEmpty(content)) {
            return;
        }
        Map<String, String> map = UriUtil.parseUri(content, "accountId", "orgId", "encyCode");
        // accountId and encyCode must be present; orgId may be missing or empty and is sent as
        // parsed.
        if (map == null || TextUtils.isEmpty(map.get("accountId")) || TextUtils.isEmpty(map.get("encyCode"))) {
            ToastUtil.toastShortMessage("无效的二维码");
            return;
        }
        logging = true;
        waitDialog.show();
        compositeDisposable.add(RetrofitUtil.getHttpApi().applogin(map.get("accountId"), map.get("orgId"), map.get("encyCode"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultBean -> {
                    waitDialog.dismiss();
                    logging = false;
                    if (resultBean.getCode() == 200) {
                        LoginBean loginBean = resultBean.getData();
                        // The user is stored before the next screen opens, and the LoginBean also
                        // travels as an extra alongside this screen's own extras.
                        UserInfo.getInstance().bindingLoginInfo(loginBean);
                        Intent intent = new Intent(this, TipsActivity.class);
                        intent.putExtras(getIntent());
                        intent.putExtra("LoginBean", loginBean);
                        startActivity(intent);
                        finish();
                    } else {
                        // On a non-200 reply the screen stays open and the next scanned code is
                        // accepted.
                        ToastUtil.toastLongMessage(resultBean.getMessage());
                    }
                }, throwable -> {
                    waitDialog.dismiss();
                    logging = false;
                    ToastUtil.toastLongMessage("登陆失败，请重试");
                }));
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (remoteView != null) {
            remoteView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (remoteView != null) {
            remoteView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes any pending login, so its handler cannot start an activity or touch
        // the dialog after destroy.
        compositeDisposable.clear();
        waitDialog.dismiss();
        if (remoteView != null) {
            remoteView.onStop();
            remoteView.onDestroy();
        }
    }
}
