/*
 * Shows one directory contact's profile and lets the user reach them. onCreate takes the TreeNode
 * passed under the "data" extra, then initTitle builds the title bar and waitDialog, then initData
 * asks the server for that node's full record. The success callback stores oneUserInfoData and
 * iMUserID and only then calls initView, which reads both, so initView must not run before a 200
 * response. The request's Disposable is kept in compositeDisposable and cleared in onDestroy.
 */
package com.yc.oa.txl;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qcloud.tuikit.timcommon.base.BaseMainThemeActivity;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;
import com.yc.oa.R;
import com.yc.oa.net.IdQuery;
import com.yc.oa.net.OneUserInfoData;
import com.yc.oa.net.RetrofitUtil;
import com.yc.oa.net.TreeNode;
import com.yc.oa.utils.ImageLoaderUtils;
import com.yc.oa.widget.WaitDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class TxlDetailsActivity extends BaseMainThemeActivity {
    private static final String TAG = "TxlDetailsActivity";
    private TreeNode user;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private WaitDialog waitDialog;
    /**
     * Account id for chat and calls, taken from the fetched record; it differs from the directory
     * node id in user.
     */
    private String iMUserID;
    private OneUserInfoData oneUserInfoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_txl_details);
        try {
            // Reading the parcel can throw; the catch leaves user null so the check below closes
            // the screen.
            user = getIntent().getParcelableExtra("data");
        } catch (Exception e) {
            Log.e(TAG, "onCreate: ", e);
        }
        // Without a node there is no id to load, so the screen finishes and returns before
        // initTitle and initData run.
        if (user == null) {
            this.finish();
            return;
        }
        // initTitle must come first because it creates waitDialog, which initData shows at once.
        initTitle();
        initData();
    }

    private void initData() {
        String userID = user.getId();
        // With an empty id no request is sent, so the dialog never opens and cl_content is never
        // made visible.
        if (!TextUtils.isEmpty(userID)) {
            waitDialog.show();
            Disposable disposable = RetrofitUtil.getHttpApi().userInfo(new IdQuery(userID))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                                waitDialog.dismiss();
                                // A code other than 200 only dismisses the dialog; nothing is
                                // shown and no message is given.
                                if (bean.getCode() == 200) {
                                    oneUserInfoData = bean.getData();
                                    iMUserID = oneUserInfoData.getAccountId();
                                    initView();
                                }
                            }, e -> {
                                waitDialog.dismiss();
                                Log.e(TAG, "test: " + e.getMessage());
                            }
                    );
            compositeDisposable.add(disposable);
        }
    }

    private void initTitle() {
        waitDialog = new WaitDialog(this);
        TextView pageTitle = findViewById(R.id.page_title);
        pageTitle.setText("个人信息");
        ImageView backBtn = findViewById(R.id.page_title_left_icon);
        backBtn.setImageResource(com.tencent.qcloud.tuikit.timcommon.R.drawable.ic_back__white);
        backBtn.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    private void initView() {
        findViewById(R.id.cl_content).setVisibility(View.VISIBLE);
        ImageView ivSex = findViewById(R.id.iv_sex);
        // Objects.equals copes with a null sex; "1" picks ic_sex_nan and every other value, null
        // included, picks ic_sex_nv.
        if (Objects.equals(user.getSex(), "1")) {
            ivSex.setImageResource(R.drawable.ic_sex_nan);
        } else {
            ivSex.setImageResource(R.drawable.ic_sex_nv);
        }
        ImageView ivAvatar = findViewById(R.id.iv_avatar);
        TextView tvName = findViewById(R.id.tv_name);
        TextView tvZW = findViewById(R.id.tv_zw);
        TextView tvBM = findViewById(R.id.tv_bm);

        TextView tvZW1 = findViewById(R.id.tv_zw1);
        tvName.setText(oneUserInfoData.getUserName());
        // Level comes from the passed node, while name, department, path, phone, email and avatar
        // come from the fetched record.
        tvZW.setText(user.getLevelName());
        tvBM.setText(oneUserInfoData.getDeptName());
        tvZW1.setText(oneUserInfoData.getDeptPath());
        String phone = oneUserInfoData.getPhone();
        TextView tvPhone = findViewById(R.id.tt_phone);
        // tt_phone is shown only when a number exists; tv_phone then gets the number, and a tap
        // opens the dialer prefilled with "tel:" plus the number, which needs no call permission.
        if (!TextUtils.isEmpty(phone)) {
            TextView tvPhone1 = findViewById(R.id.tv_phone);
            tvPhone.setVisibility(View.VISIBLE);
            tvPhone1.setText(phone);
            tvPhone1.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            });
        } else {
            tvPhone.setVisibility(View.GONE);
        }
        TextView tvEmail = findViewById(R.id.tv_email);
        String email = oneUserInfoData.getEmail();
        tvEmail.setText(email);
        // A tap copies the shown address to the clipboard as plain text and confirms with a short
        // toast.
        tvEmail.setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cmb.setPrimaryClip(ClipData.newPlainText("邮箱地址", email));
            Toast.makeText(TxlDetailsActivity.this, "邮箱地址已复制", Toast.LENGTH_SHORT).show();
        });

        ImageLoaderUtils.loadImage(TxlDetailsActivity.this, ivAvatar, oneUserInfoData.getAvatar(), R.drawable.ic_defut_avater);

        //发消息
        View btnSendMsg = findViewById(R.id.btn_send_msg);
        // The chat page is opened as a one-to-one chat (chatType 1) with iMUserID as the peer.
        btnSendMsg.setOnClickListener(v -> {
            Intent intent = new Intent(this, TUIC2CChatActivity.class);
            intent.putExtra("chatType", 1);
            intent.putExtra("chatId", iMUserID);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        //语音通话
        View btnSendCall = findViewById(R.id.btn_send_call);
        btnSendCall.setOnClickListener(v -> {
            // Starts an audio-only call to iMUserID through TUICallKit.
            TUICallKit.createInstance(this).call(iMUserID, TUICallDefine.MediaType.Audio);
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the pending request stops its callbacks from touching views of a destroyed
        // activity; the dialog is dismissed so its window is not left attached.
        compositeDisposable.clear();
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }


}
