/*
 * Holds typed references to the views of the time_select layout, whose root is a ConstraintLayout.
 * The layout holds three WheelPicker wheels for date, hour and minute, a title TextView, and
 * close, confirm and cancel controls. Both inflate overloads inflate the layout and pass its root
 * to bind. bind resolves nine child ids in a fixed order and throws on the first one that is
 * absent. An instance is created only when every reference has been found.
 */
package com.yc.oa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.cloud.tuikit.roomkit.view.page.widget.ScheduleConference.WheelPicker.WheelPicker;
import com.yc.oa.R;

/**
 * <p>
 * 时间选择器的ViewBinding类
 * </p>
 *
 */
public final class TimeSelectBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts its argument to ConstraintLayout, so binding a view of
   * any other class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id beneath the root; it is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout clStartTimeSelect;

  @NonNull
  public final ImageView imgCancelSetTime;

  @NonNull
  public final LinearLayout llStartTimeClose;

  @NonNull
  public final LinearLayout llStartTimeConfirm;

  @NonNull
  public final LinearLayout llTimeSelect;

  /**
   * WheelPicker comes from an imported library, and the lookup result is assigned unchecked, so a
   * view of another class under np_start_time_date throws ClassCastException in bind.
   */
  @NonNull
  public final WheelPicker npStartTimeDate;

  @NonNull
  public final WheelPicker npStartTimeHour;

  @NonNull
  public final WheelPicker npStartTimeMinute;

  @NonNull
  public final TextView tvStartTimeTitle;

  /**
   * Private, so the only way to get an instance is through bind with all nine views resolved.
   */
  private TimeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStartTimeSelect, @NonNull ImageView imgCancelSetTime,
      @NonNull LinearLayout llStartTimeClose, @NonNull LinearLayout llStartTimeConfirm,
      @NonNull LinearLayout llTimeSelect, @NonNull WheelPicker npStartTimeDate,
      @NonNull WheelPicker npStartTimeHour, @NonNull WheelPicker npStartTimeMinute,
      @NonNull TextView tvStartTimeTitle) {
    this.rootView = rootView;
    this.clStartTimeSelect = clStartTimeSelect;
    this.imgCancelSetTime = imgCancelSetTime;
    this.llStartTimeClose = llStartTimeClose;
    this.llStartTimeConfirm = llStartTimeConfirm;
    this.llTimeSelect = llTimeSelect;
    this.npStartTimeDate = npStartTimeDate;
    this.npStartTimeHour = npStartTimeHour;
    this.npStartTimeMinute = npStartTimeMinute;
    this.tvStartTimeTitle = tvStartTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the ConstraintLayout root that bind expects, rather
    // than the parent. Attachment happens by hand afterwards, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it names the first absent view. For
    // example, if np_start_time_hour is missing, the first six lookups have succeeded, the minute
    // and title lookups are skipped, and the message names np_start_time_hour.
    missingId: {
      id = R.id.cl_start_time_select;
      ConstraintLayout clStartTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (clStartTimeSelect == null) {
        break missingId;
      }

      id = R.id.img_cancel_set_time;
      ImageView imgCancelSetTime = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelSetTime == null) {
        break missingId;
      }

      id = R.id.ll_start_time_close;
      LinearLayout llStartTimeClose = ViewBindings.findChildViewById(rootView, id);
      if (llStartTimeClose == null) {
        break missingId;
      }

      id = R.id.ll_start_time_confirm;
      LinearLayout llStartTimeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llStartTimeConfirm == null) {
        break missingId;
      }

      id = R.id.ll_time_select;
      LinearLayout llTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (llTimeSelect == null) {
        break missingId;
      }

      id = R.id.np_start_time_date;
      WheelPicker npStartTimeDate = ViewBindings.findChildViewById(rootView, id);
      if (npStartTimeDate == null) {
        break missingId;
      }

      id = R.id.np_start_time_hour;
      WheelPicker npStartTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (npStartTimeHour == null) {
        break missingId;
      }

      id = R.id.np_start_time_minute;
      WheelPicker npStartTimeMinute = ViewBindings.findChildViewById(rootView, id);
      if (npStartTimeMinute == null) {
        break missingId;
      }

      id = R.id.tv_start_time_title;
      TextView tvStartTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new TimeSelectBinding((ConstraintLayout) rootView, clStartTimeSelect, imgCancelSetTime,
          llStartTimeClose, llStartTimeConfirm, llTimeSelect, npStartTimeDate, npStartTimeHour,
          npStartTimeMinute, tvStartTimeTitle);
    }
    // Reached only through a break; the message carries the package:type/entry resource name of
    // the missing id, and getResourceName throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
