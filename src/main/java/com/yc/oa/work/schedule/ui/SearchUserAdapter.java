/*
 * Shows a list of Partner entries as selectable rows, or a single empty-state row when the list is
 * null or empty. getItemCount and getItemViewType use the same null-or-empty check, so the empty
 * layout sits at position 0 only when there is no data. A full bind hands the partner and the
 * click callback to SearchUserViewHolder. A bind with a payload only changes the check icon, and
 * setDataList swaps the list and redraws every row.
 */
package com.yc.oa.work.schedule.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.oa.R;
import com.yc.oa.net.Partner;

import java.util.List;

public class SearchUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Partner> partnerList;

    private OnItemClickCall onItemClickCall;

    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_ITEM = 1;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_EMPTY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        } else {
            return new SearchUserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_search_user, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty-state holder is an anonymous plain ViewHolder, so this check skips it and
        // nothing is bound into the empty layout.
        if (holder instanceof SearchUserViewHolder) {
            if (partnerList != null) {
                ((SearchUserViewHolder) holder).bind(position, partnerList.get(position), onItemClickCall);
            }
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof SearchUserViewHolder) {
                if (partnerList != null) {
                    // Only the first payload is read, and it must be a Boolean or the cast throws;
                    // for example notifyItemChanged(2, true) turns on row 2's check icon without
                    // reloading its avatar or text.
                    boolean isSelect = (boolean) payloads.get(0);
                    ((SearchUserViewHolder) holder).setSelect(isSelect);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        if (partnerList == null || partnerList.isEmpty()) {
            // With no data the count is 1, not 0, so the single empty-state row has a position to
            // occupy.
            return 1;
        } else {
            return partnerList.size();
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (partnerList == null || partnerList.isEmpty()) {
            return VIEW_TYPE_EMPTY;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }


    public void setDataList(List<Partner> data) {
        // Keeps the caller's list reference, so later edits to that list appear only after the
        // caller notifies the adapter again.
        this.partnerList = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickCall(OnItemClickCall onItemClickCall) {
        this.onItemClickCall = onItemClickCall;
    }


    public interface OnItemClickCall {
        void onClick(int position, Partner partner);
    }
}
