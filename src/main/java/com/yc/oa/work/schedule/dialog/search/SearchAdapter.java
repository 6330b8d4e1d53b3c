/*
 * Feeds search results into a RecyclerView, showing a single empty-state row when the list is null
 * or empty and one schedule row per result otherwise. getItemCount and getItemViewType apply the
 * same empty check, so in that case position 0 maps to the empty view and no binding is done for
 * it. The dialog replaces the whole list through setCalendarDataList, which redraws every row.
 */
package com.yc.oa.work.schedule.dialog.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.oa.R;
import com.yc.oa.net.CalendarData;
import com.yc.oa.work.schedule.ScheduleAdapter;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_ITEM = 1;

    private List<CalendarData> calendarDataList;
    private ScheduleAdapter.OnItemClickCall onItemClickCall;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_EMPTY) {
            // 创建空视图的ViewHolder
            View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty, parent, false);
            // The empty row needs no behaviour, so an anonymous subclass is enough, because
            // RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(emptyView) {
            };
        } else {
            // 创建普通项视图的ViewHolder
            return new SearchViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_schedule, parent, false)
            );
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchViewHolder) {
            // 绑定普通项视图
            if (calendarDataList != null) {
                ((SearchViewHolder) holder).bind(calendarDataList.get(position), onItemClickCall);
            }
        }
        // 对于空视图，不需要绑定数据
    }

    @Override
    public int getItemCount() {
        if (calendarDataList == null || calendarDataList.isEmpty()) {
            return 1; // 当数据为空时显示一个空视图项
        }
        return calendarDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (calendarDataList == null || calendarDataList.isEmpty()) {
            return VIEW_TYPE_EMPTY; // 当数据为空时返回空视图类型
        }
        return VIEW_TYPE_ITEM; // 否则返回普通项类型
    }

    /**
     * Null and empty lists both produce the one empty row. The list reference is held as given, so
     * changes made to it later are not shown until the next notify.
     */
    public void setCalendarDataList(List<CalendarData> calendarDataList) {
        this.calendarDataList = calendarDataList;
        notifyDataSetChanged();
    }

    public void setOnItemClickCall(ScheduleAdapter.OnItemClickCall onItemClickCall) {
        this.onItemClickCall = onItemClickCall;
    }
}
