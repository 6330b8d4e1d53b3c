/*
 * Lists the nodes of one address-book level, picking a row layout by whether a node has children.
 * setList replaces the content and refreshes every row. Each bound row gets the current
 * OnItemClick, whose two callbacks split department taps from user taps, so the listener should be
 * set before rows are bound.
 */
package com.yc.oa.txl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.oa.R;
import com.yc.oa.net.TreeNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one level of the address book: users (view type 0) and departments (1).
 */
public class TxlAdapter extends RecyclerView.Adapter<TxlViewHolder> {
    /**
     * The adapter keeps its own list, so later changes to the list passed to setList do not reach
     * the rows.
     */
    private final List<TreeNode> list = new ArrayList<>();
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Clears before copying, so each call replaces rather than appends; null leaves the list
     * empty.
     */
    public void setList(List<TreeNode> data) {
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        // Every row is redrawn, since no finer change is tracked.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        List<TreeNode> children = list.get(position).getChildren();
        // Same rule as TreeNode: null or empty children means a user (0), anything else a
        // department (1).
        return children == null || children.isEmpty() ? 0 : 1;
    }

    @NonNull
    @Override
    public TxlViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is also handed to the holder so it can bind the row that matches its
        // layout.
        int layout = viewType == 0 ? R.layout.item_txl : R.layout.item_txl_bm;
        return new TxlViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull TxlViewHolder holder, int position) {
        holder.bindView(list.get(position), onItemClick);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * onClick gets the department's children and title for the next level; onUserClick gets the
     * tapped user node.
     */
    public interface OnItemClick {
        void onClick(View v, ArrayList<TreeNode> children, String title);

        void onUserClick(View v, TreeNode node);
    }
}
