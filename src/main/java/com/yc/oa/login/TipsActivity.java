/*
 * Shows a notice telling the signed-in user, named from the shared UserInfo singleton, that they
 * must perform face recognition themselves. It then passes the LoginBean it received on to
 * FaceDetectRGBActivity. The bean arrives as an Intent extra and is held in a field so the button
 * handler can forward it.
 */
package com.yc.oa.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.yc.oa.R;
import com.yc.oa.base.BaseWhiteActivity;
import com.yc.oa.bean.UserInfo;
import com.yc.oa.face.FaceDetectRGBActivity;
import com.yc.oa.net.LoginBean;

public class TipsActivity extends BaseWhiteActivity {

    private static final String TAG = "TipsActivity";
    private LoginBean loginBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);

        try {
            // Reading the parcelable can throw. The error is only logged, which leaves loginBean
            // null so the check below closes the screen.
            loginBean = getIntent().getParcelableExtra("LoginBean");
        } catch (Exception e) {
            Log.e(TAG, "onCreate: ", e);
        }
        if (loginBean == null) {
            finish();
            return;
        }

        TextView title = findViewById(R.id.page_title);
        title.setText("登录");
        TextView tv_tips = findViewById(R.id.tv_tips);

        String tips = "检测到当前登录人为" + UserInfo.getInstance().getName() + "，为保障账户安全与操作合规，请务必由" + UserInfo.getInstance().getName() + "本人进行人脸识别操作";
        tv_tips.setText(tips);

        findViewById(R.id.btn_pz).setOnClickListener(view -> {
            Intent intent = new Intent(this, FaceDetectRGBActivity.class);
            intent.putExtra("LoginBean", loginBean);
            startActivity(intent);
            // Finishing removes this notice from the back stack once face detection starts.
            finish();
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
