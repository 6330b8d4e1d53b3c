/*
 * Fills a horizontal strip with one inflated item_menu cell per entry, showing its count above its
 * title, and passes the tapped entry to the listener.
 */
package com.yc.oa.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yc.oa.R;
import com.yc.oa.net.FlowBusinessData;

import java.util.List;

/**
 * The workbench's strip of flow totals: one cell per item, its count over its title.
 */
public class TopMenu extends LinearLayout {

    public TopMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setFlowBusinessDataList(List<FlowBusinessData> list, OnItemClickListener listener) {
        // Each call rebuilds the strip from scratch; a null list leaves it empty.
        removeAllViews();
        if (list == null) {
            return;
        }
        for (FlowBusinessData item : list) {
            View cell = LayoutInflater.from(getContext()).inflate(R.layout.item_menu, this, false);
            ((TextView) cell.findViewById(R.id.fl_number)).setText(String.valueOf(item.getCount()));
            ((TextView) cell.findViewById(R.id.fl_title)).setText(item.getTitle());
            // The listener and item are captured per call, so a later call replaces them along
            // with the cells.
            cell.setOnClickListener(v -> listener.onClick(item));
            // Zero width with weight 1 splits the row evenly: four entries each get a quarter of
            // the width.
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public interface OnItemClickListener {
        void onClick(FlowBusinessData item);
    }
}
