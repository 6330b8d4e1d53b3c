/*
 * Shows a screen for writing a work log. On creation it builds the views and wires their
 * listeners, then fetches the existing diary and puts its content into the editor. Typing updates
 * a character counter, and the submit button is enabled only above five characters. Submit opens a
 * confirmation dialog; a positive answer posts the text and, on code 200, swaps the editor for a
 * success layout. Both network calls run on the io scheduler and deliver on the main thread. Both
 * are held in one CompositeDisposable, which onDestroy clears.
 */
package com.yc.oa.work.worklog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.util.statusbar.StatusBarUtil;
import com.yc.oa.R;
import com.yc.oa.net.DiaryBean;
import com.yc.oa.net.RetrofitUtil;
import com.yc.oa.utils.KeyBoardWorkaround;
import com.yc.oa.widget.ConfirmDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class WorkLogActivity extends AppCompatActivity {
    private static final String TAG= "WorkLogActivity";
    private EditText etContent;
    private ConfirmDialog confirmDialog;
    private View contentScrollView;
    private View submitSuccessLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initActivity must run first, because the fetch callback writes into etContent, which is
        // only assigned in initActivity.
        initActivity();
        initData();
    }
    /**
     * Holds the subscriptions from initData and the submit handler. As a field initializer it
     * already exists when onCreate calls initData.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private void initData() {
        Disposable disposable = RetrofitUtil.getHttpApi().getDiary()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultBean -> {
                    // Only result code 200 fills the editor; any other code leaves it unchanged
                    // with no message. Errors show a long toast with the throwable text appended.
                    if(resultBean.getCode()==200){
                      etContent.setText(resultBean.getData().getContent());
                    }
                }, throwable -> { ToastUtil.toastLongMessage("服务器忙"+throwable); });
        compositeDisposable.add(disposable);
    }

    private void initActivity() {
        setContentView(R.layout.activity_work_log);
        StatusBarUtil.setImmersiveStatusBar(this,false);
        new KeyBoardWorkaround().solve(this);
        ((TextView)findViewById(R.id.page_title)).setText("工作日志");
        ImageView back=findViewById(R.id.page_title_left_icon);
        back.setImageResource(R.drawable.demo_back);
        back.setOnClickListener(v -> onBackPressed());
        etContent = findViewById(R.id.et_content);
        contentScrollView = findViewById(R.id.sv_content);
        submitSuccessLayout=findViewById(R.id.ll_tjcg);
        TextView tvCount=findViewById(R.id.tv_count);
        tvCount.setTextColor(getResources().getColor(R.color.text_ev_total));
        Button btnConfirm=findViewById(R.id.btn_confirm);
        confirmDialog=new ConfirmDialog(this,"提交后不可再修改，确认提交吗", (dialogInterface, confirm) -> {
            // The second callback argument says whether the user confirmed; when it is false
            // nothing is sent. The content is read at confirmation time, not when the dialog was
            // built.
            if(confirm){
                String content=etContent.getText().toString();
                Disposable disposable = RetrofitUtil.getHttpApi().createDiary(new DiaryBean(content))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(resultBean -> {
                            if(resultBean.getCode()==200){
                                // On success the editor scroll area is hidden and the success
                                // layout is shown; a non-200 code leaves the screen as it was.
                                contentScrollView.setVisibility(View.GONE);
                                submitSuccessLayout.setVisibility(View.VISIBLE);
                            }
                        }, throwable -> { ToastUtil.toastLongMessage("服务器忙"+throwable); });
                compositeDisposable.add(disposable);
            }
        }).setTitle("确认提交吗");
        etContent.setOnEditorActionListener((textView, i, keyEvent) -> {
            Log.e(TAG, "onEditorAction: "+i );
                // Returning false lets the EditText keep its default handling of the editor
                // action; the listener only logs the action id.
                return false;
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Example: with 5 characters the button stays disabled and with 6 it becomes
                // enabled. A count of 0 switches the counter back to the total colour.
                int count=charSequence.length();
                tvCount.setText(String.valueOf(count));
                if(count==0){
                    tvCount.setTextColor(getResources().getColor(R.color.text_ev_total));
                }else{
                    tvCount.setTextColor(getResources().getColor(R.color.text_ev_count));
                }
                btnConfirm.setEnabled(count>5);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        btnConfirm.setOnClickListener(view -> confirmDialog.show());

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
        // The back key finishes the activity here, and the event is still passed on to the
        // superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes pending requests, so their callbacks can't touch views after
        // destruction. The dialog is dismissed so it does not outlive its window.
        compositeDisposable.clear();
        confirmDialog.dismiss();
    }
}
