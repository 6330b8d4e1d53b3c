/*
 * Hand-written data binding for the schedule edit screen. The constructor finds the two boxes and
 * attaches text watchers. observe() starts a LiveData observer once both a view model and a
 * lifecycle owner are present, so setVariable and setLifecycleOwner may be called in either order.
 * Bean changes flow into the boxes, and typing flows back into the bean.
 */
package com.yc.oa.databinding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.yc.oa.BR;
import com.yc.oa.R;
import com.yc.oa.net.CalendarBean;
import com.yc.oa.work.schedule.viewModel.EditScheduleModel;

import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * The data binding of {@code activity_edit_schedule.xml}: the title and place boxes are bound
 * both ways to {@code viewModel.data}'s title and address.
 */
public final class ActivityEditScheduleBinding extends ViewDataBinding {
  @NonNull
  public final EditText tvTitle;

  @NonNull
  public final EditText tvWz;

  @Nullable
  private EditScheduleModel viewModel;

  /**
   * Set once the observer is attached, so calling both setters, or either one twice, adds no
   * second observer.
   */
  private boolean observing;

  private ActivityEditScheduleBinding(@NonNull View root) {
    super(root);
    tvTitle = root.findViewById(R.id.tv_title);
    tvWz = root.findViewById(R.id.tv_wz);
    bindText(tvTitle, CalendarBean::getTitle, CalendarBean::setTitle);
    bindText(tvWz, CalendarBean::getAddress, CalendarBean::setAddress);
  }

  @NonNull
  public static ActivityEditScheduleBinding bind(@NonNull View root) {
    return new ActivityEditScheduleBinding(root);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // Any other variable is refused with false, and the model stays as it was.
    if (variableId != BR.viewModel) {
      return false;
    }
    viewModel = (EditScheduleModel) value;
    observe();
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    observe();
  }

  private void observe() {
    LifecycleOwner owner = getLifecycleOwner();
    if (viewModel != null && owner != null && !observing) {
      observing = true;
      viewModel.getData().observe(owner, bean -> {
        setText(tvTitle, bean.getTitle());
        setText(tvWz, bean.getAddress());
      });
    }
  }

  /**
   * Writes only on a real change, with null treated as empty. Without this check, every publish
   * from typing would set the box's text again and move the cursor on each key.
   */
  private static void setText(EditText view, String text) {
    if (!TextUtils.equals(view.getText(), text == null ? "" : text)) {
      view.setText(text);
    }
  }

  /**
   * Typing writes into the bound bean and publishes it again, so observers of the data see it.
   */
  private void bindText(EditText view, Function<CalendarBean, String> getter,
      BiConsumer<CalendarBean, String> setter) {
    view.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        if (viewModel == null) {
          return;
        }
        MutableLiveData<CalendarBean> data = viewModel.getData();
        CalendarBean bean = data.getValue();
        // Example: typing "a" into an empty title box while the bean's title is null compares "a"
        // with null, so the title becomes "a" and the bean is published. The observer then finds
        // "a" already shown and leaves the box alone. With no bean yet, typing is not stored.
        if (bean != null && !TextUtils.equals(s, getter.apply(bean))) {
          setter.accept(bean, s.toString());
          data.setValue(bean);
        }
      }
    });
  }
}
