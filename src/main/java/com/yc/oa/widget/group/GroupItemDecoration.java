/*
 * Reserves space above rows and paints group titles into it for lists backed by
 * GroupRecyclerAdapter. getItemOffsets opens a band of groupHeight above each row that starts a
 * group and childOffset above the others. onDraw fills each visible band and draws the group's
 * name in it, vertically centred. Any other adapter gets no offsets and no drawing.
 */
package com.yc.oa.widget.group;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws each group's title in a band above its first row. GroupRecyclerView sets the sizes and
 * colours from its attributes.
 */
public class GroupItemDecoration<Parent, Child> extends RecyclerView.ItemDecoration {
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * These defaults are in pixels and stay in force when the decoration is added to a plain
     * RecyclerView rather than a GroupRecyclerView.
     */
    private int groupHeight = 80;
    private int childOffset;
    private int paddingLeft;
    private int paddingRight;
    private boolean center;
    private boolean hasHeader = true;

    public GroupItemDecoration() {
        backgroundPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(40);
    }

    void setStyle(int height, int childOffset, int background, int textColor, float textSize,
                  int paddingLeft, int paddingRight, boolean center, boolean hasHeader) {
        this.groupHeight = height;
        this.childOffset = childOffset;
        backgroundPaint.setColor(background);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.center = center;
        this.hasHeader = hasHeader;
    }

    private boolean hasTitle(GroupRecyclerAdapter<?, ?> adapter, int position) {
        // With hasHeader false the first group gets no band, so row 0 takes childOffset like a
        // mid-group row.
        return adapter.isGroupStart(position) && (hasHeader || position != 0);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (!(parent.getAdapter() instanceof GroupRecyclerAdapter) || position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.top = hasTitle((GroupRecyclerAdapter<?, ?>) parent.getAdapter(), position) ? groupHeight : childOffset;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!(parent.getAdapter() instanceof GroupRecyclerAdapter)) {
            return;
        }
        GroupRecyclerAdapter<?, ?> adapter = (GroupRecyclerAdapter<?, ?>) parent.getAdapter();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !hasTitle(adapter, position)) {
                continue;
            }
            int bottom = child.getTop();
            // The band spans the list's own padding, but the text's left padding is measured from
            // the list edge.
            c.drawRect(parent.getPaddingLeft(), bottom - groupHeight, parent.getWidth() - parent.getPaddingRight(), bottom, backgroundPaint);
            String title = String.valueOf(adapter.getGroup(position));
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // The baseline sits at the band's middle minus half of ascent plus descent: bottom
            // 200, height 80, ascent -30 and descent 8 give 160 + 11 = 171.
            float baseline = bottom - groupHeight / 2f - (metrics.ascent + metrics.descent) / 2;
            float x = center ? (parent.getWidth() - textPaint.measureText(title)) / 2 : paddingLeft;
            // The x is capped so the text ends at the right padding: width 1080, right padding 16
            // and text 300 wide cap it at 764.
            c.drawText(title, Math.min(x, parent.getWidth() - paddingRight - textPaint.measureText(title)), baseline, textPaint);
        }
    }
}
