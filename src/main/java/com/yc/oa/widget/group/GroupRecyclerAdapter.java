/*
 * Flattens ordered groups into one row list and keeps, beside each row, the group it came from.
 * isGroupStart and getGroup let GroupItemDecoration find where titles go, while subclasses build
 * and bind the rows.
 */
package com.yc.oa.widget.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Rows of children under group titles. The titles are drawn by GroupItemDecoration above the
 * first row of each group.
 */
public abstract class GroupRecyclerAdapter<Parent, Child> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected LayoutInflater mInflater;
    private final List<Child> mItems = new ArrayList<>();
    /**
     * Parallel to mItems: index i holds the group of row i.
     */
    private final List<Parent> mItemGroups = new ArrayList<>();

    public GroupRecyclerAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces every group; titles gives their order.
     */
    public final void resetGroups(LinkedHashMap<Parent, List<Child>> groups, List<Parent> titles) {
        mItems.clear();
        mItemGroups.clear();
        // The titles list gives the order. Groups missing from titles are dropped, and titles
        // without children add nothing. For example, titles [A, B] with A→[a1, a2] and B→[b1] give
        // rows a1, a2, b1 and groups A, A, B, with groups starting at 0 and 2.
        for (Parent title : titles) {
            List<Child> children = groups.get(title);
            if (children == null) {
                continue;
            }
            for (Child child : children) {
                mItems.add(child);
                mItemGroups.add(title);
            }
        }
        notifyDataSetChanged();
    }

    public Parent getGroup(int position) {
        return mItemGroups.get(position);
    }

    public boolean isGroupStart(int position) {
        // Groups are compared with equals, so a title listed twice in a row in resetGroups merges
        // into one group.
        return position == 0 || !mItemGroups.get(position).equals(mItemGroups.get(position - 1));
    }

    protected abstract RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindViewHolder(RecyclerView.ViewHolder holder, Child item, int position);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateDefaultViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, mItems.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
