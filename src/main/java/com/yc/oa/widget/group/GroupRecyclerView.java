/*
 * Reads the group_* styling attributes once at inflation and hands them to any GroupItemDecoration
 * added through addItemDecoration(decor), so the decoration draws with the layout's sizes and
 * colours. Its notifyDataSetChanged refreshes the adapter and the decorations together.
 */
package com.yc.oa.widget.group;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.oa.R;

/**
 * A RecyclerView of grouped rows: its group_* attributes style the GroupItemDecoration added to it.
 */
public class GroupRecyclerView extends RecyclerView {
    private final int groupHeight;
    private final int childOffset;
    private final int groupBackground;
    private final int groupTextColor;
    private final float groupTextSize;
    private final int paddingLeft;
    private final int paddingRight;
    private final boolean center;
    private final boolean hasHeader;

    public GroupRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GroupRecyclerView);
        // Fallback dimensions are raw pixels, not dp: with no attribute set, bands are 52 px tall
        // and text is 40 px.
        groupHeight = array.getDimensionPixelSize(R.styleable.GroupRecyclerView_group_height, 52);
        childOffset = array.getDimensionPixelSize(R.styleable.GroupRecyclerView_group_child_offset, 0);
        groupBackground = array.getColor(R.styleable.GroupRecyclerView_group_background, Color.WHITE);
        groupTextColor = array.getColor(R.styleable.GroupRecyclerView_group_text_color, Color.BLACK);
        groupTextSize = array.getDimension(R.styleable.GroupRecyclerView_group_text_size, 40);
        paddingLeft = array.getDimensionPixelSize(R.styleable.GroupRecyclerView_group_padding_left, 16);
        paddingRight = array.getDimensionPixelSize(R.styleable.GroupRecyclerView_group_padding_right, 16);
        center = array.getBoolean(R.styleable.GroupRecyclerView_group_center, false);
        hasHeader = array.getBoolean(R.styleable.GroupRecyclerView_group_has_header, true);
        // The TypedArray must be recycled after reading, so every value is copied into a final
        // field first.
        array.recycle();
    }

    @Override
    public void addItemDecoration(@NonNull ItemDecoration decor) {
        // Only this one-argument overload styles the decoration; RecyclerView's overload that
        // takes an index adds it without styling.
        if (decor instanceof GroupItemDecoration) {
            ((GroupItemDecoration<?, ?>) decor).setStyle(groupHeight, childOffset, groupBackground, groupTextColor,
                    groupTextSize, paddingLeft, paddingRight, center, hasHeader);
        }
        super.addItemDecoration(decor);
    }

    public void notifyDataSetChanged() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
        // Invalidating the decorations makes getItemOffsets run again, so the bands move when
        // group boundaries change.
        invalidateItemDecorations();
    }
}
