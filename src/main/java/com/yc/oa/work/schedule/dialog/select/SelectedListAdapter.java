/*
 * Shows each ConfigItem as a selectable row and hands taps to a single selectItem callback. The
 * list is held as given, so selection flags changed by the dialog appear on the next notify.
 */
package com.yc.oa.work.schedule.dialog.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.oa.R;
import com.yc.oa.config.ConfigItem;

import java.util.List;

public class SelectedListAdapter extends RecyclerView.Adapter<SelectedViewHolder> {
    private selectItem selectItem;
    private final List<ConfigItem> list;

    public SelectedListAdapter(List<ConfigItem> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public SelectedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select, null);
        return new SelectedViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedViewHolder holder, int position) {
        // The callback is read at bind time, so a callback set after rows are bound reaches them
        // only once they are rebound.
        holder.bind(list.get(position), selectItem);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setSelectItem(SelectedListAdapter.selectItem selectItem) {
        this.selectItem = selectItem;
    }

    public interface selectItem {
        void onSelect(ConfigItem configItem);
    }
}
