/*
 * RecyclerView adapter that shows LocationShowBean rows, each with the name, tvZw text, update
 * time and address, plus a button. setmList replaces the whole list and redraws every row, while
 * removeData drops one entry and animates just that removal. When a listener has been registered
 * before a row is bound, tapping the row or its button reports the holder's current position and
 * the bean at that position.
 */
package com.yc.oa.work.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.oa.R;
import com.yc.oa.net.LocationShowBean;

import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.MyViewHolder> {

    /**
     * Null until setmList is called; getItemCount treats null as empty. The caller's list object
     * itself is stored, so removeData removes from that same list.
     */
    private List<LocationShowBean> mList;
    private final Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public LocationAdapter(Context context) {
        mContext = context;
    }

    public void removeData(int position) {
        // Requires a list to be set and 0 <= position < size; notifyItemRemoved animates only that
        // row instead of rebinding all of them.
        mList.remove(position);
        notifyItemRemoved(position);
    }

    public void setmList(List<LocationShowBean> mList) {
        this.mList = mList;
        // A full refresh, because the new list may differ in any way from the old one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_location, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        LocationShowBean locationBean = mList.get(position);
        holder.tvName.setText(locationBean.getName());
        holder.tvZw.setText(locationBean.getLevelName());
        holder.tvWzgxsj.setText(locationBean.getUpdateTime());
        String address = locationBean.getAddress();
        holder.tvAddress.setText(address);

        // Handlers are attached only while a listener is registered; rows bound before that get
        // none until they are rebound.
        if (mOnItemClickListener != null) {
            holder.root.setOnClickListener(v -> {
                // The position is read at click time rather than captured at bind time. After
                // removeData shifts the rows, a click still maps to the row's current index in
                // mList.
                int pos = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(holder.root, pos, mList.get(pos));
            });

            holder.requestLocation.setOnClickListener(v -> {
                int pos = holder.getLayoutPosition();
                mOnItemClickListener.onRequestLocationClick(holder.requestLocation, pos, mList.get(pos));
            });
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows before any list is set, so the RecyclerView can be attached first.
        return mList == null ? 0 : mList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        View root;
        TextView tvName;
        TextView tvWzgxsj;
        TextView tvZw;
        Group group;
        TextView tvAddress;
        Button requestLocation;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView;
            tvName = itemView.findViewById(R.id.name);
            tvWzgxsj = itemView.findViewById(R.id.wzgxsj);
            tvZw = itemView.findViewById(R.id.zw);
            group = itemView.findViewById(R.id.gr_request_location);
            tvAddress = itemView.findViewById(R.id.address);
            requestLocation = itemView.findViewById(R.id.btn_request_location);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks receive the tapped view, its current adapter position and the bean at that
     * position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, LocationShowBean locationBean);

        void onRequestLocationClick(View view, int position, LocationShowBean locationBean);
    }
}
