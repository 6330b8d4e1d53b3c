/*
 * Runs the first step of clocking in. It reads SignInData from the intent and closes when none is
 * present. The breakfast and lunch flags decide which of the two yes/no rows (zc and wc) are
 * shown, and each row's choice defaults to yes. The confirm button, or startup itself when neither
 * row applies, goes through a permission check into preSignIn. preSignIn packs the choices as
 * "1"/"0" into a SignInBean, opens SignInActivity and closes this screen.
 */
package com.yc.oa.work.signin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qcloud.tuikit.timcommon.base.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.util.statusbar.StatusBarUtil;
import com.yc.oa.R;
import com.yc.oa.net.signIn.SignInBean;
import com.yc.oa.net.signIn.SignInData;

import java.util.Objects;

public class SignInActivityStart extends BaseLightActivity {

    private static final String TAG = "SignInActivityStart";
    private SignInData signInData;

    /**
     * Both default to true and are sent as "1" or "0". A meal that is not offered is forced to
     * false.
     */
    private boolean isDcZc = true;
    private boolean isDcWc = true;
    private TextView tvDcZc;
    private TextView tvDcWc;
    private TextView tvBDcZc;
    private TextView tvBDcWc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin_start);
        StatusBarUtil.setImmersiveStatusBar(this, false);

        // A failed cast is only logged, which leaves signInData null for the check below.
        try {
            signInData = (SignInData) getIntent().getSerializableExtra("signInData");
        } catch (Exception e) {
            Log.e(TAG, "onCreate: ", e);
        }
        // Closing here keeps initUI from reading flags off a null object.
        if (signInData == null) {
            finish();
            return;
        }
        initTitle();
        initUI();
    }

    private void initUI() {
        ConstraintLayout clZc = findViewById(R.id.cl_zc);
        ConstraintLayout clWc = findViewById(R.id.cl_wc);
        View llBtn = findViewById(R.id.btn_pz);

        // A row is shown only when its flag is exactly "1". For example, lunch "1" and breakfast
        // "0" shows the wc row, hides the zc row and forces isDcZc false, so "0" is sent for it.
        if (Objects.equals(signInData.getLunchFlag(), "1") || Objects.equals(signInData.getBreakfastFlag(), "1")) {

            if (Objects.equals(signInData.getLunchFlag(), "1")) {
                clWc.setVisibility(View.VISIBLE);
            } else {
                clWc.setVisibility(View.GONE);
                isDcWc = false;
            }
            if (Objects.equals(signInData.getBreakfastFlag(), "1")) {
                clZc.setVisibility(View.VISIBLE);
            } else {
                clZc.setVisibility(View.GONE);
                isDcZc = false;
            }

            // These views are bound only in this branch, so upDateUI can run only from the
            // listeners set here.
            tvDcZc = findViewById(R.id.tv_dc_zc);
            tvDcWc = findViewById(R.id.tv_dc_wc);
            tvBDcZc = findViewById(R.id.tv_bdc_zc);
            tvBDcWc = findViewById(R.id.tv_bdc_wc);

            // In each pair, the first button sets the choice true, the other sets it false, and
            // both repaint.
            tvDcZc.setOnClickListener(v -> {
                if (!isDcZc)
                    isDcZc = true;
                upDateUI();
            });
            tvDcWc.setOnClickListener(v -> {
                if (!isDcWc)
                    isDcWc = true;
                upDateUI();
            });
            tvBDcZc.setOnClickListener(v -> {
                if (isDcZc)
                    isDcZc = false;
                upDateUI();
            });
            tvBDcWc.setOnClickListener(v -> {
                if (isDcWc)
                    isDcWc = false;
                upDateUI();
            });

            llBtn.setVisibility(View.VISIBLE);
            llBtn.setOnClickListener(v -> {
                // Both call sites pass an empty enCode.
                SignInActivityStartPermissionsDispatcher.preSignInWithPermissionCheck(this, "");
            });
        } else {
            // With no meal offered, both choices are sent as "0", and the permission check runs at
            // once without waiting for the user.
            isDcZc = false;
            isDcWc = false;
            clWc.setVisibility(View.GONE);
            clZc.setVisibility(View.GONE);
            llBtn.setVisibility(View.GONE);
            SignInActivityStartPermissionsDispatcher.preSignInWithPermissionCheck(this, "");
        }

    }

    /**
     * With both choices true, the bean gets "1" and "1". Calling finish means back from
     * SignInActivity does not return here.
     */
    public void preSignIn(String enCode) {
        String dkzc = isDcZc ? "1" : "0";
        String dkwc = isDcWc ? "1" : "0";
        SignInBean signInBean = new SignInBean("", "", "", dkzc, dkwc, "", enCode);
        Intent intent = new Intent(SignInActivityStart.this, SignInActivity.class);
        intent.putExtra("signInBean", signInBean);
        startActivity(intent);
        finish();
    }


    /**
     * Shown when a required permission is denied and the system will no longer ask; OK opens this
     * app's settings page.
     */
    void onLocationNeverAskAgain() {
        new AlertDialog.Builder(this)
                .setTitle("需要开启相机和文件权限！")
                .setMessage("请在设置页面中开启权限")
                .setPositiveButton(getString(android.R.string.ok), (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher acts only on request code 4.
        SignInActivityStartPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * The chosen button of each pair gets the select color and state_select background; its
     * partner gets the unselect pair.
     */
    private void upDateUI() {
        int select = getResources().getColor(R.color.select_text);
        int unselect = getResources().getColor(R.color.un_select_text);
        if (isDcZc) {
            tvDcZc.setTextColor(select);
            tvDcZc.setBackgroundResource(R.drawable.state_select);
            tvBDcZc.setTextColor(unselect);
            tvBDcZc.setBackgroundResource(R.drawable.state_un_select);
        } else {
            tvDcZc.setTextColor(unselect);
            tvDcZc.setBackgroundResource(R.drawable.state_un_select);
            tvBDcZc.setTextColor(select);
            tvBDcZc.setBackgroundResource(R.drawable.state_select);
        }
        if (isDcWc) {
            tvDcWc.setTextColor(select);
            tvDcWc.setBackgroundResource(R.drawable.state_select);
            tvBDcWc.setTextColor(unselect);
            tvBDcWc.setBackgroundResource(R.drawable.state_un_select);
        } else {
            tvDcWc.setTextColor(unselect);
            tvDcWc.setBackgroundResource(R.drawable.state_un_select);
            tvBDcWc.setTextColor(select);
            tvBDcWc.setBackgroundResource(R.drawable.state_select);
        }
    }

    private void initTitle() {
        TextView titleView = findViewById(R.id.page_title);
        titleView.setText("考勤打卡");
        ImageView imageView = findViewById(R.id.page_title_left_icon);
        imageView.setImageResource(R.drawable.demo_back);
        imageView.setOnClickListener(v -> onBackPressed());
    }
}
