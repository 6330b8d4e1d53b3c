/*
 * Holds the views of one search-result row and fills them from a Partner. The avatar is loaded
 * through ImageLoaderUtils with a placeholder drawable, the check icon follows the partner's
 * selected flag, and the row shows the name and the email. A tap anywhere on the row reports the
 * bound position and partner to the adapter's callback. setSelect changes only the check icon, for
 * payload binds that leave the rest of the row as it is.
 */
package com.yc.oa.work.schedule.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.oa.R;
import com.yc.oa.net.Partner;
import com.yc.oa.utils.ImageLoaderUtils;

public class SearchUserViewHolder extends RecyclerView.ViewHolder {

    private final View root;
    private final ImageView avatar;

    private final ImageView ivCheck;

    private final TextView tvName;

    private final TextView tvZw;


    public SearchUserViewHolder(@NonNull View itemView) {
        super(itemView);
        this.root = itemView;
        avatar = itemView.findViewById(R.id.iv_avatar);
        ivCheck = itemView.findViewById(R.id.iv_check);
        tvName = itemView.findViewById(R.id.tv_name);
        tvZw = itemView.findViewById(R.id.tv_zw);
    }

    @SuppressLint("SetTextI18n")
    public void bind(int position, Partner partner, SearchUserAdapter.OnItemClickCall onItemClickCall) {
        ImageLoaderUtils.loadImage(avatar.getContext(), avatar, partner.getAvatar(), R.drawable.square_head);

        if (partner.isSelected()) {
            ivCheck.setImageResource(R.drawable.check_circle_fill);
        } else {
            ivCheck.setImageResource(R.drawable.ic_un_check);
        }


        tvName.setText(partner.getUserName());
        tvZw.setText(partner.getEmail());

        // The listener is replaced on every bind, so a recycled row reports the position and
        // partner of its latest bind; that position is captured at bind time, not read when the
        // tap happens.
        root.setOnClickListener(v -> {
            if (onItemClickCall != null) {
                onItemClickCall.onClick(position, partner);
            }
        });

    }


    public void setSelect(boolean isSelect) {
        if (isSelect) {
            ivCheck.setImageResource(R.drawable.check_circle_fill);
        } else {
            ivCheck.setImageResource(R.drawable.ic_un_check);
        }
    }

}
