/*
 * Binds the profile_settings_recent_calls layout, holding its LinearLayout root and the
 * show_recent_calls LineControllerView. Inflation and an existing-view path both end in bind,
 * which checks the one required child. bind builds the binding only when that child exists and
 * otherwise throws.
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
 * 最近通话设置的ViewBinding类
 * </p>
 *
 */
public final class ProfileSettingsRecentCallsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineControllerView showRecentCalls;

  private ProfileSettingsRecentCallsBinding(@NonNull LinearLayout rootView,
      @NonNull LineControllerView showRecentCalls) {
    this.rootView = rootView;
    this.showRecentCalls = showRecentCalls;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSettingsRecentCallsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left detached with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSettingsRecentCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root, which bind
    // needs, since it casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.profile_settings_recent_calls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSettingsRecentCallsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.show_recent_calls;
      LineControllerView showRecentCalls = ViewBindings.findChildViewById(rootView, id);
      if (showRecentCalls == null) {
        break missingId;
      }

      // The cast assumes the root element of the layout is a LinearLayout; any other root class
      // throws ClassCastException here.
      return new ProfileSettingsRecentCallsBinding((LinearLayout) rootView, showRecentCalls);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
