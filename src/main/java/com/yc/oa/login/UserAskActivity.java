/*
 * Consent screen that explains the camera and location needs, links two policy pages and records
 * the user's acceptance. Accepting sets the accept flag on the UserInfo singleton and runs App's
 * post-acceptance initialisation. It then goes to face detection when a token is already stored,
 * or to the login screen otherwise. Cancelling just closes the screen.
 */
package com.yc.oa.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.yc.oa.App;
import com.yc.oa.R;
import com.yc.oa.base.BaseWhiteActivity;
import com.yc.oa.bean.UserInfo;
import com.yc.oa.face.FaceDetectRGBActivity;
import com.yc.oa.web.ByWebViewActivity;

public class UserAskActivity extends BaseWhiteActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_ask);

        TextView tvYhxy = findViewById(R.id.tv_yhxy);

        SpannableString spannableString = new SpannableString("本应用需要开启摄像头，以提供即时通讯服务，为提高在线办公效率，还需要您开启定位，点击“同意”，即表示您同意示例OA用户协议。个人信息处理详情，请参阅示例OA隐私政策的声明。");

        // Both links are drawn blue without underline and open ByWebViewActivity, which receives
        // the page title and address as the "title" and "url" extras.
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {//设置文字颜色
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(UserAskActivity.this, ByWebViewActivity.class);
                intent.putExtra("title", "示例OA用户协议");
                intent.putExtra("url", "http://203.0.113.10/h5/agreement.html");
                startActivity(intent);
            }
        };
        // The span bounds are fixed character offsets into the literal above, so any edit to that
        // text must recompute both ranges.
        spannableString.setSpan(agreementSpan, 53, 61, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {//设置文字颜色
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(UserAskActivity.this, ByWebViewActivity.class);
                intent.putExtra("title", "示例OA隐私政策");
                intent.putExtra("url", "http://203.0.113.10/h5/privacyPolicy.html");
                UserAskActivity.this.startActivity(intent);
            }
        };
        spannableString.setSpan(privacySpan, 74, 85, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvYhxy.setText(spannableString);
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpans.
        tvYhxy.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.btn_cancel).setOnClickListener(view -> {
            // Cancelling neither records acceptance nor runs the initialisation.
            finish();
        });
        findViewById(R.id.btn_ok).setOnClickListener(view -> {
            UserInfo.getInstance().setAccept(true);
            App.getInstance().initAfterAccept();
            next();
        });
    }

    private void next() {
        // A non-empty stored token counts as already logged in. A null or empty token sends the
        // user to the login screen.
        if (!TextUtils.isEmpty(UserInfo.getInstance().getToken())) {
            //有登录信息，跳转人脸识别页
            startFaceActivity();
        } else {
            //无登录信息，跳转登录页
            startLoginActivity();
        }
    }

    private void startLoginActivity() {
        Intent intent = new Intent(this, LoginForDevActivity.class);
        // All extras this screen was started with are copied to the login screen.
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }

    private void startFaceActivity() {
        Intent intent = new Intent(this, FaceDetectRGBActivity.class);
        startActivity(intent);
        // Each route finishes this screen, so Back does not return to the consent prompt.
        finish();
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
