package com.yc.oa.work;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.cloud.tuikit.roomkit.common.utils.ImageLoader;
import com.tencent.qcloud.tuikit.timcommon.component.UnreadCountTextView;
import com.yc.oa.R;
import com.yc.oa.net.MenuData;

import java.util.List;
import java.util.Objects;

public class WorkAdapter extends RecyclerView.Adapter<WorkAdapter.MyViewHolder> {


    public interface OnItemClickListener {
        void onItemClick(View view, MenuData menuData);
    }

    private List<MenuData> mList;
    private boolean hasMeet = false;

    private OnItemClickListener mOnItemClickListener;
    private final Context mContext;

    public WorkAdapter(Context context) {
        this.mContext = context;
    }

    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View itemView = inflater.inflate(R.layout.item_list_work, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tv.setText(mList.get(position).getName());
        int pos = holder.getLayoutPosition();
        final MenuData data = mList.get(pos);
        ImageLoader.loadImage(mContext, holder.icon, mList.get(position).getIconUrl(), R.drawable.ic_img_fail);
        if (mOnItemClickListener != null) {
            holder.root.setOnClickListener(view -> mOnItemClickListener.onItemClick(holder.tv, data));
        }

        if (Objects.equals(data.getId(), "8") && hasMeet) {
            holder.ivHas.setVisibility(View.VISIBLE);
        } else {
            holder.ivHas.setVisibility(View.GONE);

        }
        if (data.getUnReadNumber() > 0) {
            holder.unreadCountTextView.setVisibility(View.VISIBLE);
            if (data.getUnReadNumber() > 99) {
                holder.unreadCountTextView.setText("99+");
            } else {
                holder.unreadCountTextView.setText(data.getUnReadNumber() + "");
            }
        } else {
            holder.unreadCountTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setHasMeet(boolean hasMeet) {
        this.hasMeet = hasMeet;
        notifyDataSetChanged();
    }

    public void setRCNumber(Integer number) {
        for (MenuData menuData : mList) {
            if (Objects.equals(menuData.getId(), "5")) {
                menuData.setUnReadNumber(number);
                break;
            }
        }
        notifyDataSetChanged();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        View root;
        ImageView icon, ivHas;
        UnreadCountTextView unreadCountTextView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView;
            tv = itemView.findViewById(R.id.tv_title);
            icon = itemView.findViewById(R.id.icon);
            ivHas = itemView.findViewById(R.id.iv_has);
            unreadCountTextView = itemView.findViewById(R.id.urt_number);
        }
    }

    public void setList(List<MenuData> data) {
        mList = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


}
