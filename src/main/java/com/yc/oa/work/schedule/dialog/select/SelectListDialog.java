/*
 * Bottom sheet that shows a list of ConfigItems and lets the user pick one and confirm it. A row
 * tap clears the selected flag on every item, marks the tapped one and redraws the list, so only
 * one item is shown checked. The OK button passes the last picked item to the listener and closes
 * the sheet, while the back button just closes it.
 */
package com.yc.oa.work.schedule.dialog.select;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.cloud.tuikit.roomkit.view.page.widget.ScheduleConference.view.SetConferenceDetailUiState;
import com.yc.oa.R;
import com.yc.oa.config.ConfigItem;

import java.util.List;

public class SelectListDialog extends BottomSheetDialog implements View.OnClickListener {

    private ISelect iSelect;

    private ConfigItem selectedItem;

    public SelectListDialog(@NonNull Context context, List<ConfigItem> list) {
        super(context, R.style.BottomSheetDialogStyle);
        this.setContentView(R.layout.list_select);
        initView(list);
    }

    private void initView(List<ConfigItem> list) {
        findViewById(R.id.failure_back).setOnClickListener(this);
        findViewById(R.id.failure_ok).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.list);
        SelectedListAdapter adapter = new SelectedListAdapter(list);
        recyclerView.setAdapter(adapter);
        // The selection is stored as flags on the items themselves, so the caller's list keeps
        // those flags after the dialog closes.
        adapter.setSelectItem(configItem -> {
            for (ConfigItem item : list) {
                item.setSelected(false);
            }
            selectedItem = configItem;
            selectedItem.setSelected(true);
            adapter.notifyDataSetChanged();
        });
    }

    private void updateView(SetConferenceDetailUiState conference) {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.failure_back) {
            this.dismiss();
        } else if (view.getId() == R.id.failure_ok) {
            // With no pick or no listener, OK still dismisses the sheet without reporting
            // anything.
            if (iSelect != null && selectedItem != null) {
                iSelect.onSelect(selectedItem);
            }
            this.dismiss();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setiSelect(ISelect iSelect) {
        this.iSelect = iSelect;
    }

    public interface ISelect {
        void onSelect(ConfigItem configItem);
    }
}
