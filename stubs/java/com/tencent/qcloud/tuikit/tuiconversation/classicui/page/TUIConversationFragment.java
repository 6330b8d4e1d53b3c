// Stand-in for Tencent TUIKit tuiconversation (not served here): the conversation list page. It
// lists the in-memory IM's conversations (peer and last message); a tap opens the chat screen
// (TUIC2CChatActivity, chatType 1, chatId = peer), and 分组管理 opens the conversation group
// plugin's setting page.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.page;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.imsdk.v2.InMemoryIM;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.classicui.page.ConversationGroupSettingActivity;

import java.util.ArrayList;
import java.util.List;

public class TUIConversationFragment extends Fragment {
    private final List<ConversationInfo> conversations = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public TUIConversationFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        Button groups = new Button(context);
        groups.setText("分组管理");
        groups.setOnClickListener(v -> startActivity(new Intent(context, ConversationGroupSettingActivity.class)));
        bar.addView(groups);
        root.addView(bar);

        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(context, TUIC2CChatActivity.class);
            intent.putExtra("chatType", 1);
            intent.putExtra("chatId", conversations.get(position).getId());
            startActivity(intent);
        });
        TextView empty = new TextView(context);
        empty.setText("暂无会话");
        empty.setGravity(Gravity.CENTER);
        empty.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        list.setEmptyView(empty);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        InMemoryIM im = InMemoryIM.getInstance();
        conversations.clear();
        List<String> rows = new ArrayList<>();
        for (String id : im.getConversationIds()) {
            ConversationInfo info = new ConversationInfo(id);
            conversations.add(info);
            List<InMemoryIM.Message> messages = im.getMessages(id);
            rows.add(messages.isEmpty() ? info.getId()
                : info.getId() + "\n" + messages.get(messages.size() - 1).text);
        }
        adapter.clear();
        adapter.addAll(rows);
    }
}
