/*
 * Shows partner avatars in a RecyclerView, one ListImageViewHolder per partner, from a list that
 * setUserDataList replaces as a whole.
 */
package com.yc.oa.work.schedule.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.oa.R;
import com.yc.oa.net.Partner;

import java.util.List;

public class ListImageAdapter extends RecyclerView.Adapter<ListImageViewHolder> {
    private List<Partner> userDataList;

    @NonNull
    @Override
    public ListImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ListImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ListImageViewHolder holder, int position) {
        holder.bind(userDataList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind happens before data is set.
        return userDataList == null ? 0 : userDataList.size();
    }

    /**
     * Keeps the caller's list itself and redraws every row.
     */
    public void setUserDataList(List<Partner> list) {
        this.userDataList = list;
        notifyDataSetChanged();
    }
}
