/*
 * Holds one avatar view and loads a partner's avatar into it, with a default avatar drawable as
 * the placeholder.
 */
package com.yc.oa.work.schedule.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.oa.R;
import com.yc.oa.net.Partner;
import com.yc.oa.utils.ImageLoaderUtils;

public class ListImageViewHolder extends RecyclerView.ViewHolder {
    private final ImageView ivAvatar;

    public ListImageViewHolder(@NonNull View view) {
        super(view);
        // Looked up once per holder and reused each time the row is rebound.
        ivAvatar = view.findViewById(R.id.iv_avatar);
    }

    public void bind(Partner partner) {
        ImageLoaderUtils.loadImage(itemView.getContext(), ivAvatar, partner.getAvatar(), R.drawable.ic_defut_avater);
    }
}
