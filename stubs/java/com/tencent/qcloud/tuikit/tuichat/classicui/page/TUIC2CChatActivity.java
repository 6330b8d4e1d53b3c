// Stand-in for Tencent TUIKit tuichat (not served here): the one-to-one chat screen, a plain screen
// over the in-memory IM. Extras: chatType (1 = C2C) and chatId (the peer's user id, also the title).
// Opening it adds the conversation; the messages sent are kept by the IM.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tencent.imsdk.v2.InMemoryIM;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

import java.util.ArrayList;

public class TUIC2CChatActivity extends BaseLightActivity {
    private String conversationId;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String chatId = getIntent().getStringExtra("chatId");
        if (TextUtils.isEmpty(chatId)) {
            finish();
            return;
        }
        conversationId = InMemoryIM.getInstance().addC2CConversation(chatId);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TitleBarLayout titleBar = new TitleBarLayout(this);
        titleBar.setTitle(chatId, ITitleBarLayout.Position.MIDDLE);
        titleBar.getRightIcon().setVisibility(View.GONE);
        titleBar.getLeftGroup().setOnClickListener(v -> finish());
        int barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));

        ListView messages = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        messages.setAdapter(adapter);
        root.addView(messages, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(this);
        EditText input = new EditText(this);
        input.setHint("输入消息");
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) {
                return;
            }
            InMemoryIM.getInstance().sendMessage(conversationId, text);
            input.setText("");
            showMessages();
        });
        inputBar.addView(send);
        root.addView(inputBar);
        setContentView(root);
        showMessages();
    }

    private void showMessages() {
        adapter.clear();
        for (InMemoryIM.Message message : InMemoryIM.getInstance().getMessages(conversationId)) {
            adapter.add(message.sender + "：" + message.text);
        }
    }
}
