// Stand-in for Tencent TUIKit's conversation group plugin (not served here): the group list of the
// setting page. It shows the page's own list object, so the page's changes and drag moves act on
// the same list. In edit style each group but the built-in one offers 隐藏 (onHide), 修改 (1002)
// and 删除 (1001). It also holds the page's group-name listener, which
// presenter.ConversationGroupManager feeds from the IM.
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.ui.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.ConversationGroupConstants;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.R;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.interfaces.ConversationGroupListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConversationGroupAdapter extends RecyclerView.Adapter<ConversationGroupAdapter.ViewHolder> {
    public static final String EDIT_STYLE_GROUP = "conversationAdapterEditGroup";
    public static final int ACTION_DELETE = 1001;
    public static final int ACTION_MODIFY = 1002;

    public interface OnItemActionListener {
        void onAction(int action, int position);

        void onHide(int position);
    }

    private List<String> groups = new ArrayList<>();
    private String editStyle = "";
    private OnItemActionListener listener;
    private ConversationGroupListener groupNameListener;

    public void setEditStyle(String editStyle) {
        this.editStyle = editStyle;
    }

    public void updateGroups(List<String> groups) {
        this.groups = groups;
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public void setGroupNameListener(ConversationGroupListener groupNameListener) {
        this.groupNameListener = groupNameListener;
    }

    public ConversationGroupListener getGroupNameListener() {
        return groupNameListener;
    }

    /** The built-in group stays first: it neither moves nor gets passed. */
    boolean isMovable(int position) {
        return position >= 0 && position < groups.size()
            && !ConversationGroupConstants.DEFAULT_GROUP_NAME.equals(groups.get(position));
    }

    boolean moveItem(int from, int to) {
        if (!isMovable(from) || !isMovable(to)) {
            return false;
        }
        Collections.swap(groups, from, to);
        notifyItemMoved(from, to);
        return true;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_group_setting_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(groups.get(position));
        int actions = EDIT_STYLE_GROUP.equals(editStyle) && isMovable(position) ? View.VISIBLE : View.GONE;
        holder.hide.setVisibility(actions);
        holder.edit.setVisibility(actions);
        holder.delete.setVisibility(actions);
        holder.hide.setOnClickListener(v -> {
            if (listener != null) {
                listener.onHide(holder.getBindingAdapterPosition());
            }
        });
        holder.edit.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAction(ACTION_MODIFY, holder.getBindingAdapterPosition());
            }
        });
        holder.delete.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAction(ACTION_DELETE, holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final View hide;
        final View edit;
        final View delete;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.conversation_group_item_name);
            hide = itemView.findViewById(R.id.conversation_group_item_hide);
            edit = itemView.findViewById(R.id.conversation_group_item_edit);
            delete = itemView.findViewById(R.id.conversation_group_item_delete);
        }
    }
}
