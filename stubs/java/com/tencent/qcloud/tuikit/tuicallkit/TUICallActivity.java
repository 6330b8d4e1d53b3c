// Stand-in for Tencent TUICallKit's call screen (not served here; calls need TRTC): shows the kind
// of call and the callee; 挂断 ends it.
package com.tencent.qcloud.tuikit.tuicallkit;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;

public class TUICallActivity extends AppCompatActivity {
    static final String EXTRA_USER_ID = "userId";
    static final String EXTRA_MEDIA_TYPE = "mediaType";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean video = TUICallDefine.MediaType.Video.name().equals(getIntent().getStringExtra(EXTRA_MEDIA_TYPE));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.parseColor("#FF22262E"));

        TextView type = new TextView(this);
        type.setText(video ? "视频通话" : "语音通话");
        type.setTextColor(Color.WHITE);
        type.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        root.addView(type);

        TextView user = new TextView(this);
        user.setText(getIntent().getStringExtra(EXTRA_USER_ID));
        user.setTextColor(Color.WHITE);
        user.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        root.addView(user);

        Button hangUp = new Button(this);
        hangUp.setText("挂断");
        hangUp.setOnClickListener(v -> finish());
        root.addView(hangUp);
        setContentView(root);
    }
}
