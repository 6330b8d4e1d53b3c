// Stand-in for Tencent TUIKit's conversation group plugin (not served here): the hidden-group list
// of the setting page, showing the page's own list object; in edit style each row offers 显示.
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.ui.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.R;

import java.util.ArrayList;
import java.util.List;

public class HiddenGroupAdapter extends RecyclerView.Adapter<HiddenGroupAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private List<String> groups = new ArrayList<>();
    private String editStyle = "";
    private OnItemClickListener listener;

    public void setEditStyle(String editStyle) {
        this.editStyle = editStyle;
    }

    public void updateGroups(List<String> groups) {
        this.groups = groups;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_group_hidden_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(groups.get(position));
        holder.show.setVisibility(ConversationGroupAdapter.EDIT_STYLE_GROUP.equals(editStyle) ? View.VISIBLE : View.GONE);
        holder.show.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final View show;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.conversation_group_item_name);
            show = itemView.findViewById(R.id.conversation_group_item_show);
        }
    }
}
