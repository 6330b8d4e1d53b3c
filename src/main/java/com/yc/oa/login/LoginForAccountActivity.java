/*
 * Runs the account-and-password login screen: both agreement boxes must be ticked, then the
 * credentials go to the HTTP login API on an IO thread. A code-200 reply stores the returned data
 * in the UserInfo singleton and starts the IM SDK login. Either IM login result dismisses the wait
 * dialog, opens MainActivity with this activity's launch extras and finishes this screen. The two
 * agreement labels carry clickable spans that open the matching page in ByWebViewActivity. The
 * login request is held in a CompositeDisposable that onDestroy clears.
 */
package com.yc.oa.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.util.statusbar.StatusBarUtil;
import com.yc.oa.R;
import com.yc.oa.TIMAppService;
import com.yc.oa.base.BaseWhiteActivity;
import com.yc.oa.bean.UserInfo;
import com.yc.oa.config.AppConfig;
import com.yc.oa.main.MainActivity;
import com.yc.oa.net.LoginBean;
import com.yc.oa.net.LoginQuery;
import com.yc.oa.net.RetrofitUtil;
import com.yc.oa.utils.TUIUtils;
import com.yc.oa.web.ByWebViewActivity;
import com.yc.oa.widget.ConfirmDialog;
import com.yc.oa.widget.WaitDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginForAccountActivity extends BaseWhiteActivity {
    private EditText account, password;
    private TextView mLoginView;
    private WaitDialog waitDialog;
    private ConfirmDialog confirmDialog;
    /**
     * Holds the pending login subscription so that onDestroy can cancel it.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private CheckBox cbYszc;
    private CheckBox cbYhxy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_for_account_activity);
        // Must come after setContentView, because initActivity looks up every view in that layout.
        initActivity();
    }

    private void initActivity() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        account = findViewById(R.id.et_account);
        password = findViewById(R.id.et_password);
        mLoginView = findViewById(R.id.login_btn);
        waitDialog = new WaitDialog(this);
        mLoginView.setOnClickListener(v -> {
            login();
        });

        TextView mYszc = findViewById(R.id.tv_yszc);
        String yszcText = "勾选即表示您已阅读并同意，建升OA隐私政策的声明。";
        SpannableString spannableString = getSpannableString(yszcText);

        mYszc.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so the
        // link would be drawn but would not respond.
        mYszc.setMovementMethod(LinkMovementMethod.getInstance());

        TextView mYhsy = findViewById(R.id.tv_yhsy);
        String yhsyText = "勾选即表示您已阅读并同意，建升OA用户协议的声明。";
        SpannableString spannableStringXY = getSpannableStringXY(yhsyText);

        mYhsy.setText(spannableStringXY);
        mYhsy.setMovementMethod(LinkMovementMethod.getInstance());

        // These two boxes are only read when the login button is tapped.
        cbYszc = findViewById(R.id.cb_yszc);
        cbYhxy = findViewById(R.id.cb_yhsy);
    }

    private SpannableString getSpannableStringXY(String yhsyText) {
        //找到超链接的点
        ClickableSpan spanXY = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the linked phrase blue and without the default underline.
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
            // 点击文字跳转
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginForAccountActivity.this, ByWebViewActivity.class);
                intent.putExtra("title", "建升OA用户协议");
                intent.putExtra("url", "http://203.0.113.10/h5/agreement.html");
                startActivity(intent);
            }
        };
        // The phrase is 8 characters long, so the span covers [xyindex, xyindex + 8). The phrase
        // must appear in the text exactly as written here, or indexOf returns -1 and setSpan
        // throws on the negative start.
        int xyindex = yhsyText.indexOf("建升OA用户协议");
        SpannableString spannableString = new SpannableString(yhsyText);
        spannableString.setSpan(spanXY, xyindex, xyindex + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    private SpannableString getSpannableString(String yszcText) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginForAccountActivity.this, ByWebViewActivity.class);
                intent.putExtra("title", "建升OA隐私政策");
                intent.putExtra("url", "http://203.0.113.10/h5/privacyPolicy.html");
                startActivity(intent);
            }
        };
        // Same 8-character span rule as getSpannableStringXY, so this phrase must also occur
        // verbatim in yszcText.
        int index = yszcText.indexOf("建升OA隐私政策");
        SpannableString spannableString = new SpannableString(yszcText);
        spannableString.setSpan(clickableSpan, index, index + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void login() {
        boolean yszc = cbYszc.isChecked();
        boolean yhsy = cbYhxy.isChecked();
        // The login request is sent only when both boxes are ticked; otherwise the notice dialog
        // is shown.
        if (yszc && yhsy) {
            String accountStr = account.getText().toString();
            String passwordStr = password.getText().toString();
            if (TextUtils.isEmpty(accountStr) || TextUtils.isEmpty(passwordStr)) {
                ToastUtil.toastLongMessage("请输入账号和密码");
            } else {
                // Disabling the button stops a second request while one is pending. Every failure
                // path below re-enables it, while success leaves it off because the screen then
                // finishes.
                waitDialog.show();
                mLoginView.setEnabled(false);
                // subscribeOn sends the request on the IO scheduler, and observeOn brings both
                // callbacks back to the main thread so they can touch the dialog and button.
                Disposable disposable = RetrofitUtil.getHttpApi().login(new LoginQuery(accountStr, passwordStr))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(resultBean -> {
                            int code = resultBean.getCode();
                            // On success the wait dialog stays up; it is dismissed only in the IM
                            // login callbacks.
                            if (code == 200) {
                                LoginBean loginBean = resultBean.getData();
                                UserInfo.getInstance().bindingLoginInfo(loginBean);
                                preImLogin();
                            } else {
                                // Code 100 gets a fixed wrong-credentials message; any other
                                // non-200 code shows the server's own message.
                                if (code == 100) {
                                    ToastUtil.toastLongMessage("账号或密码错误，请检查！");
                                } else {
                                    ToastUtil.toastLongMessage(resultBean.getMessage());
                                }
                                waitDialog.dismiss();
                                mLoginView.setEnabled(true);
                            }
                        }, throwable -> {
                            // Runs on network or parse errors, which have no result code.
                            waitDialog.dismiss();
                            mLoginView.setEnabled(true);
                            ToastUtil.toastLongMessage("登陆失败，请重试");
                        });
                // Adding the subscription here lets onDestroy dispose it if the screen closes
                // mid-request.
                compositeDisposable.add(disposable);
            }
        } else {
            // The dialog is built on first use and reused on later taps.
            if (confirmDialog == null) {
                confirmDialog = new ConfirmDialog(this, "您同意“建升OA隐私政策”和“建升OA用户协议”后，我们才能为您提供相应的服务，请阅读后勾选。", (dialog, isConfirm) -> {
                });
            }
            confirmDialog.hideNegativeButton().setTitle("重要提示").show();
        }
    }


    private void preImLogin() {
        UserInfo userInfo = UserInfo.getInstance();
        TUIUtils.getLoginConfig().setInitLocalStorageOnly(true);
        TIMAppService.getInstance().initBeforeLogin();
        // The user ID and signature come from UserInfo, which bindingLoginInfo filled in, so this
        // must run only after a code-200 login.
        LoginWrapper.getInstance().loginIMSDK(this, AppConfig.IM_SDK_APP_ID, userInfo.getUserId(), userInfo.getUserSig(),TUIUtils.getLoginConfig(),new TUICallback() {
            @Override
            public void onError(int code, String desc) {
                // The error path does the same as success, so a failed IM login still opens the
                // main screen.
                waitDialog.dismiss();
                startMainActivity();
            }
            @Override
            public void onSuccess() {
                waitDialog.dismiss();
                startMainActivity();
            }
        });
    }

    private void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        Intent firstIntent = getIntent();
        // Copies every extra the login screen was started with, so data passed by its launcher
        // reaches MainActivity.
        intent.putExtras(firstIntent);
        intent.putExtra("ext", firstIntent.getStringExtra("ext"));
        startActivity(intent);
        // Finishing removes the login screen from the back stack, so Back from MainActivity does
        // not return here.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes the pending login so its callbacks do not run against a destroyed
        // activity, and it leaves the container usable.
        compositeDisposable.clear();
        // Dismisses the wait dialog so its window is not left attached to the finished activity.
        if (waitDialog != null) waitDialog.dismiss();
    }
}
