// Stand-in for Tencent TUIKit's conversation group plugin (not served here): the conversation list
// of the add/edit page; each row has a delete action (1001). It also holds the page's listeners of
// group changes, which manager.ConversationGroupManager feeds from the IM.
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.R;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.interfaces.GroupChangeListener;

import java.util.ArrayList;
import java.util.List;

public class ConversationGroupAdapter extends RecyclerView.Adapter<ConversationGroupAdapter.ViewHolder> {
    public static final int ACTION_DELETE = 1001;

    public interface ConversationGroupAdapterListener {
        void onConversationAction(int action, int index);
    }

    private List<ConversationInfo> data = new ArrayList<>();
    private ConversationGroupAdapterListener listener;
    private final List<GroupChangeListener> groupChangeListeners = new ArrayList<>();

    public void setOnItemActionListener(ConversationGroupAdapterListener listener) {
        this.listener = listener;
    }

    public void addGroupChangeListener(GroupChangeListener listener) {
        groupChangeListeners.add(listener);
    }

    public List<GroupChangeListener> getGroupChangeListeners() {
        return new ArrayList<>(groupChangeListeners);
    }

    public void setData(List<ConversationInfo> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.conversation_group_conversation_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(data.get(position).getId());
        holder.delete.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConversationAction(ACTION_DELETE, holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final View delete;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.conversation_group_item_name);
            delete = itemView.findViewById(R.id.conversation_group_item_delete);
        }
    }
}
