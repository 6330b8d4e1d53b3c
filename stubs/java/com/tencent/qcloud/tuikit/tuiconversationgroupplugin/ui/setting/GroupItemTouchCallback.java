// Stand-in for Tencent TUIKit's conversation group plugin (not served here): drag reordering of the
// setting page's group list (long press, while drag is enabled).
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.ui.setting;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class GroupItemTouchCallback extends ItemTouchHelper.Callback {
    private final ConversationGroupAdapter adapter;
    private boolean dragEnabled;
    private boolean swipeEnabled;

    /** swipeWidth: how far a row may be swiped, in pixels; the pages never enable swiping. */
    public GroupItemTouchCallback(ConversationGroupAdapter adapter, int swipeWidth) {
        this.adapter = adapter;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return dragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (!adapter.isMovable(viewHolder.getBindingAdapterPosition())) {
            return 0;
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
        @NonNull RecyclerView.ViewHolder target) {
        return adapter.moveItem(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.notifyItemChanged(viewHolder.getBindingAdapterPosition());
    }
}
