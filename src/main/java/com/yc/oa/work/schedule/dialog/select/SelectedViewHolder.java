/*
 * Renders one ConfigItem row with its label and a check image that reflects the item's selected
 * flag, and forwards taps to the adapter's callback.
 */
package com.yc.oa.work.schedule.dialog.select;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.oa.R;
import com.yc.oa.config.ConfigItem;

public class SelectedViewHolder extends RecyclerView.ViewHolder {
    private final TextView tvTitle;
    private final View itemView;
    ImageView ivCheck;

    public SelectedViewHolder(@NonNull View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_title);
        ivCheck = itemView.findViewById(R.id.iv_check);
        this.itemView = itemView;
    }

    public void bind(ConfigItem configItem, SelectedListAdapter.selectItem selectItem) {
        // The listener is replaced on every bind and captures the item shown now.
        itemView.setOnClickListener(v -> {
            if (selectItem != null) {
                selectItem.onSelect(configItem);
            }
        });
        tvTitle.setText(configItem.getLabel());
        // Both branches set an image, so a recycled row never keeps the check from an item bound
        // to it earlier.
        if (configItem.isSelected()) {
            ivCheck.setImageResource(R.drawable.ic_check);
        } else {
            ivCheck.setImageResource(R.drawable.white_button_border);
        }
    }
}
