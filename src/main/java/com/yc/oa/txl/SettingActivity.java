/*
 * Builds the settings screen from its layout: two rows that open agreement pages in the in-app web
 * view, a label with the build's version name, and a logout row. Logout only runs after the
 * confirm dialog reports yes, and it clears both the local user and the IM session before
 * returning to the login screen.
 */
package com.yc.oa.txl;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.base.BaseLightActivity;
import com.yc.oa.BuildConfig;
import com.yc.oa.R;
import com.yc.oa.bean.UserInfo;
import com.yc.oa.login.LoginForDevActivity;
import com.yc.oa.web.ByWebViewActivity;
import com.yc.oa.widget.ConfirmDialog;

/**
 * Settings: the two agreements, the app's version, and logout.
 */
public class SettingActivity extends BaseLightActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        TextView title = findViewById(R.id.page_title);
        title.setText("设置");
        findViewById(R.id.page_title_left_icon).setOnClickListener(v -> finish());

        // Both agreement rows go through openWeb, which passes the page title and address as the
        // "title" and "url" extras of the web view screen.
        findViewById(R.id.tv_yhxy).setOnClickListener(v -> openWeb("示例OA用户协议", "http://203.0.113.10/h5/agreement.html"));
        findViewById(R.id.tv_yszc).setOnClickListener(v -> openWeb("示例OA隐私政策", "http://203.0.113.10/h5/privacyPolicy.html"));
        TextView about = findViewById(R.id.about_im);
        // Shows the version name from the build, for example 关于  v1.2.0 for a build named 1.2.0.
        about.setText("关于  v" + BuildConfig.VERSION_NAME);

        // The dialog callback gets confirm false on cancel, in which case nothing is cleared.
        findViewById(R.id.logout).setOnClickListener(v -> new ConfirmDialog(this, getString(R.string.logout_tip), (dialog, confirm) -> {
            if (confirm) {
                logout();
            }
        }).show());
    }

    private void openWeb(String title, String url) {
        Intent intent = new Intent(this, ByWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Clears the local user first, then the IM session; passing null means the IM logout result is
     * not waited for or checked.
     */
    private void logout() {
        UserInfo.getInstance().logout();
        TUILogin.logout(null);
        Intent intent = new Intent(this, LoginForDevActivity.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back on the login screen cannot
        // return to a signed-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
