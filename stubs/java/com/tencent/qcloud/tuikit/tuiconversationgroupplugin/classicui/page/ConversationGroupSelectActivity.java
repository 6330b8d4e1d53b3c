// Stand-in for Tencent TUIKit's conversation group plugin (not served here): its conversation
// picker. It lists the in-memory IM's conversations with check boxes (those already in the group,
// passed as ids under "conversationAddGroupItemKey", are ticked and fixed) and returns the newly
// ticked ones as a ConversationInfo list under the same key, with result code 1012.
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.classicui.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.InMemoryIM;
import com.tencent.qcloud.tuikit.timcommon.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.R;

import java.util.ArrayList;
import java.util.List;

public class ConversationGroupSelectActivity extends BaseLightActivity {
    public static final String ITEM_KEY = "conversationAddGroupItemKey";
    public static final int RESULT_CODE = 1012;

    private final List<String> conversationIds = new ArrayList<>();
    private final List<String> fixedIds = new ArrayList<>();
    private final List<String> checkedIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation_group_select_layout);
        ArrayList<String> inGroup = getIntent().getStringArrayListExtra(ITEM_KEY);
        if (inGroup != null) {
            fixedIds.addAll(inGroup);
        }
        conversationIds.addAll(InMemoryIM.getInstance().getConversationIds());

        TitleBarLayout titleBar = findViewById(R.id.conversation_group_select_title_bar);
        titleBar.setTitle(getString(R.string.conversation_group_select), ITitleBarLayout.Position.MIDDLE);
        titleBar.setTitle(getString(com.tencent.qcloud.tuicore.R.string.sure), ITitleBarLayout.Position.RIGHT);
        titleBar.getRightIcon().setVisibility(View.GONE);
        titleBar.getLeftIcon().setOnClickListener(v -> finish());
        titleBar.getRightTitle().setOnClickListener(v -> returnChosen());

        RecyclerView list = findViewById(R.id.conversation_group_select_list);
        list.setLayoutManager(new CustomLinearLayoutManager(this));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.conversation_group_select_item, parent, false);
                return new RecyclerView.ViewHolder(row) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                String id = conversationIds.get(position);
                CheckBox box = (CheckBox) holder.itemView;
                box.setOnCheckedChangeListener(null);
                box.setText(new ConversationInfo(id).getId());
                box.setChecked(fixedIds.contains(id) || checkedIds.contains(id));
                box.setEnabled(!fixedIds.contains(id));
                box.setOnCheckedChangeListener((button, checked) -> {
                    checkedIds.remove(id);
                    if (checked) {
                        checkedIds.add(id);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return conversationIds.size();
            }
        });
    }

    private void returnChosen() {
        ArrayList<ConversationInfo> chosen = new ArrayList<>();
        for (String id : conversationIds) {
            if (checkedIds.contains(id)) {
                chosen.add(new ConversationInfo(id));
            }
        }
        Intent data = new Intent();
        data.putExtra(ITEM_KEY, chosen);
        setResult(RESULT_CODE, data);
        finish();
    }
}
