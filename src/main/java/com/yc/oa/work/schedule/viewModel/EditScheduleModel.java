/*
 * Holds the edit screen's shared state as observable values: the CalendarBean being edited and two
 * flags that both start as true. The setters use setValue, so they must run on the main thread.
 * The getters return the MutableLiveData itself, so callers can also write to it.
 */
package com.yc.oa.work.schedule.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.yc.oa.net.CalendarBean;

public class EditScheduleModel extends ViewModel {
    private final MutableLiveData<CalendarBean> data = new MutableLiveData<>();

    public void setData(CalendarBean data) {
        this.data.setValue(data);
    }

    public MutableLiveData<CalendarBean> getData() {
        return data;
    }

    private final MutableLiveData<Boolean> canEdit = new MutableLiveData<>(true);

    public MutableLiveData<Boolean> getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit.setValue(canEdit);
    }

    private final MutableLiveData<Boolean> inEdit = new MutableLiveData<>(true);

    public MutableLiveData<Boolean> getInEdit() {
        return inEdit;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit.setValue(inEdit);
    }

}
