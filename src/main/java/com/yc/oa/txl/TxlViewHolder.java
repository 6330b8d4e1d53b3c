/*
 * Holds one directory row's views and binds a TreeNode to them. Every row shows the name; only
 * view type 0 also fills the level text and loads the avatar. A node whose child list is non-empty
 * is a group: its tap reports a copy of the children and the node's name through onClick. A node
 * with null or empty children is a person, and its tap reports the node through onUserClick.
 */
package com.yc.oa.txl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.oa.R;
import com.yc.oa.net.TreeNode;
import com.yc.oa.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class TxlViewHolder extends RecyclerView.ViewHolder {

    private final int viewType;
    private final TextView tvName;
    private final ImageView ivMore;
    private final ImageView avatar;
    private final TextView tvZW;
    private final View itemView;

    public TxlViewHolder(View itemView, int viewType) {
        super(itemView);
        this.itemView = itemView;
        this.viewType = viewType;
        tvName = itemView.findViewById(R.id.tv_name);
        tvZW = itemView.findViewById(R.id.tv_zw);
        avatar = itemView.findViewById(R.id.iv_user_avatar);
        ivMore = itemView.findViewById(R.id.iv_more);
    }

    public void bindView(TreeNode node, TxlAdapter.OnItemClick onItemClick) {
        tvName.setText(node.getName());
        if (viewType == 0) {
            tvZW.setText(node.getLevelName());
            // ic_defut_avater is the placeholder used for the avatar load.
            ImageLoaderUtils.loadImage(avatar.getContext(), avatar, node.getAvatar(), R.drawable.ic_defut_avater);
        }
        List<TreeNode> children = node.getChildren();
        ArrayList<TreeNode> list = null;
        if (children != null) {
            // Copied into an ArrayList because the onClick callback, and later
            // putParcelableArrayListExtra, require that type.
            list = new ArrayList<>(children);
        }
        if (list == null || list.isEmpty()) {
            itemView.setOnClickListener(v -> {
                // The listener is checked at tap time, so a row bound without one is clickable but
                // does nothing.
                if (onItemClick != null) {
                    onItemClick.onUserClick(v, node);
                }
            });
        } else {
            // list is reassigned above, so the lambda needs this effectively final copy.
            ArrayList<TreeNode> finalList = list;
            itemView.setOnClickListener(v -> {
                if (onItemClick != null) {
                    onItemClick.onClick(v, finalList, node.getName());
                }
            });
        }
    }
}
