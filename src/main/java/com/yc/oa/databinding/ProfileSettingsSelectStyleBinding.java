/*
 * Binds the profile_settings_select_style layout, giving typed access to its select_style
 * LineControllerView and its LinearLayout root. Both inflate overloads inflate the layout and call
 * bind. bind either returns an instance with both references set or throws before construction.
 */
package com.yc.oa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.LineControllerView;
import com.yc.oa.R;

/**
 * <p>
 * 选择样式设置的ViewBinding类
 * </p>
 *
 */
public final class ProfileSettingsSelectStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineControllerView selectStyle;

  /**
   * Private, so every instance has passed the null check in bind.
   */
  private ProfileSettingsSelectStyleBinding(@NonNull LinearLayout rootView,
      @NonNull LineControllerView selectStyle) {
    this.rootView = rootView;
    this.selectStyle = selectStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSettingsSelectStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSettingsSelectStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the root view; attachment, if requested,
    // happens in the next step and requires parent to be non-null.
    View root = inflater.inflate(R.layout.profile_settings_select_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSettingsSelectStyleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.select_style;
      LineControllerView selectStyle = ViewBindings.findChildViewById(rootView, id);
      if (selectStyle == null) {
        break missingId;
      }

      return new ProfileSettingsSelectStyleBinding((LinearLayout) rootView, selectStyle);
    }
    // Only a failed lookup reaches here; the message carries the resource name of select_style,
    // and getResourceName throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
