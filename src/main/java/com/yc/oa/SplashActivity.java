/*
 * Launch screen that starts a background fetch of the system config and, without waiting for it,
 * picks the next screen from the stored UserInfo. It then forwards the launch extras and finishes.
 * The config reply is saved only when it succeeds, and the routing does not depend on it.
 */
package com.yc.oa;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.yc.oa.bean.UserInfo;
import com.yc.oa.databinding.ActivitySplashBinding;
import com.yc.oa.face.FaceDetectRGBActivity;
import com.yc.oa.login.LoginForDevActivity;
import com.yc.oa.login.UserAskActivity;
import com.yc.oa.net.RetrofitUtil;

import io.reactivex.schedulers.Schedulers;

/**
 * Launcher. Fetches the system config, which needs no login, then routes: terms not accepted yet
 * to UserAskActivity, a stored token to the face check, else to the scan-code login.
 */
public class SplashActivity extends AppCompatActivity {
    private static final String TAG = "SplashActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivitySplashBinding.inflate(getLayoutInflater()).getRoot());

        // This request is neither kept nor disposed, so it may complete after this activity has
        // finished; a failed or non-200 reply leaves the previously stored config in place.
        RetrofitUtil.getHttpApi().getSysConfig()
                .subscribeOn(Schedulers.io())
                .subscribe(resultBean -> {
                    if (resultBean.getCode() == 200 && resultBean.getData() != null) {
                        resultBean.getData().save();
                    }
                }, throwable -> Log.e(TAG, "getSysConfig: ", throwable));

        Intent intent;
        // Consent is checked before the token, so a stored token still leads to the terms screen
        // until the terms are accepted.
        if (!UserInfo.getInstance().isAccept()) {
            intent = new Intent(this, UserAskActivity.class);
        } else if (!TextUtils.isEmpty(UserInfo.getInstance().getToken())) {
            intent = new Intent(this, FaceDetectRGBActivity.class);
        } else {
            intent = new Intent(this, LoginForDevActivity.class);
        }
        // Copies any extras of the launch intent onto the next screen; finish() keeps this screen
        // off the back stack.
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }
}
