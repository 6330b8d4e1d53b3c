/*
 * Shows the message passed as the msgData extra and closes at once if it is missing. When the
 * message's status is anything but "1", it sends the read-status update for its id in the
 * background.
 */
package com.yc.oa.work.msg;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.base.BaseLightActivity;
import com.yc.oa.R;
import com.yc.oa.net.IdListQuery;
import com.yc.oa.net.RetrofitUtil;
import com.yc.oa.net.page.MessageData;

import java.util.Collections;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One message (extra "msgData"); opening an unread message marks it read.
 */
public class MsgDetailsActivity extends BaseLightActivity {
    private static final String TAG = "MsgDetailsActivity";
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MessageData data = (MessageData) getIntent().getSerializableExtra("msgData");
        // The check comes before setContentView, so a missing extra never inflates the layout.
        if (data == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_msg_details);
        ((TextView) findViewById(R.id.page_title)).setText("消息详情");
        findViewById(R.id.page_title_left_icon).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(data.getSmsTitle());
        ((TextView) findViewById(R.id.tv_time)).setText(data.getSmsSendTime());
        ((TextView) findViewById(R.id.tv_content)).setText(data.getSmsContent());
        if (!"1".equals(data.getSmsStatus())) {
            // The request is subscribed on the io scheduler with no observeOn, so both callbacks,
            // which only log, run off the main thread.
            compositeDisposable.add(RetrofitUtil.getHttpApi().setSmsReadStatus(new IdListQuery(Collections.singletonList(data.getSmsId())))
                    .subscribeOn(Schedulers.io())
                    .subscribe(resultBean -> Log.d(TAG, "setSmsReadStatus: " + resultBean.getCode()),
                            throwable -> Log.e(TAG, "setSmsReadStatus: ", throwable)));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes a request still in flight when the screen closes, and its outcome is
        // then not logged.
        compositeDisposable.clear();
    }
}
