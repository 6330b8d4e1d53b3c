/*
 * Binds MessageData rows under string group keys, using GroupRecyclerAdapter for the grouping.
 * setData makes a shallow copy of the map it is given and passes the keys in map order as the
 * group order. Each row shows title and content, plus an unread dot unless the status is "1".
 * Tapping the row's read view reports the item through IReadClick.
 */
package com.yc.oa.work.schedule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.oa.R;
import com.yc.oa.net.page.MessageData;
import com.yc.oa.widget.group.GroupRecyclerAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ArticleAdapter extends GroupRecyclerAdapter<String, MessageData> {

    /**
     * May be null; the click handler checks before calling it.
     */
    private final IReadClick iReadClick;

    public ArticleAdapter(Context context, IReadClick iReadClick) {
        super(context);
        this.iReadClick = iReadClick;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ArticleViewHolder(mInflater.inflate(R.layout.item_list_article, parent, false));
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, final MessageData item, int position) {
        ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
        viewHolder.mTextTitle.setText(item.getSmsTitle());
        viewHolder.mTextContent.setText(item.getSmsContent());
        // Objects.equals treats a null status as unread, so such rows show the dot.
        if (Objects.equals(item.getSmsStatus(), "1")) {
            // The image is cleared explicitly because holders are reused, and a dot from an
            // earlier unread row would otherwise stay.
            viewHolder.ivUnread.setImageDrawable(null);
        } else {
            viewHolder.ivUnread.setImageResource(R.drawable.ic_dot_unread);
        }
        // The listener is set again on each bind so it captures the item now shown in this holder.
        viewHolder.read.setOnClickListener(v -> {
            if (iReadClick != null) {
                iReadClick.onClick(item);
            }
        });
    }

    public void setData(Map<String, List<MessageData>> messages) {
        // The map is copied but its lists are shared with the caller; the key list follows the
        // caller's iteration order, which is insertion order for a LinkedHashMap.
        LinkedHashMap<String, List<MessageData>> data = new LinkedHashMap<>(messages);
        resetGroups(data, new ArrayList<>(messages.keySet()));
    }

    private static class ArticleViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTextTitle;
        private final TextView mTextContent;
        private final TextView read;
        private final ImageView ivUnread;


        private ArticleViewHolder(View itemView) {
            super(itemView);
            mTextTitle = itemView.findViewById(R.id.tv_title);
            read = itemView.findViewById(R.id.tv_read);
            ivUnread = itemView.findViewById(R.id.iv_unread);
            mTextContent = itemView.findViewById(R.id.tv_content);
        }
    }

    public interface IReadClick {
        void onClick(MessageData data);
    }
}
