// Stand-in for Tencent TUIKit timcommon (not served here): the list adapter of a pop-up menu, one
// row (icon and name) per PopMenuAction.
package com.tencent.qcloud.tuikit.timcommon.component.action;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.R;

import java.util.ArrayList;
import java.util.List;

public class PopMenuAdapter extends BaseAdapter {
    private List<PopMenuAction> dataSource = new ArrayList<>();

    public void setDataSource(List<PopMenuAction> dataSource) {
        this.dataSource = dataSource;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataSource.size();
    }

    @Override
    public Object getItem(int position) {
        return dataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        Resources res = context.getResources();
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, res.getDisplayMetrics());
        row.setPadding(0, padding, 0, padding);
        PopMenuAction action = dataSource.get(position);

        ImageView icon = new ImageView(context);
        int iconSize = res.getDimensionPixelSize(R.dimen.core_pop_menu_icon_size);
        if (action.getIconResId() != 0) {
            icon.setImageResource(action.getIconResId());
        }
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        iconParams.setMarginEnd(res.getDimensionPixelSize(R.dimen.core_pop_menu_icon_margin));
        row.addView(icon, iconParams);

        TextView name = new TextView(context);
        name.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.core_pop_menu_text_size));
        name.setTextColor(Color.parseColor("#333333"));
        name.setSingleLine(true);
        name.setText(action.getActionName());
        row.addView(name);
        return row;
    }
}
