/*
 * Binds the profile_settings_select_theme layout to a LinearLayout root and its select_theme
 * LineControllerView. inflate hands the new tree to bind. bind confirms that the child exists
 * before constructing the binding and throws a NullPointerException naming the id otherwise.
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
 * 选择主题设置的ViewBinding类
 * </p>
 *
 */
public final class ProfileSettingsSelectThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineControllerView selectTheme;

  private ProfileSettingsSelectThemeBinding(@NonNull LinearLayout rootView,
      @NonNull LineControllerView selectTheme) {
    this.rootView = rootView;
    this.selectTheme = selectTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSettingsSelectThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSettingsSelectThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root because attachToRoot is false; a parent, when present,
    // only decides layout params until addView runs.
    View root = inflater.inflate(R.layout.profile_settings_select_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSettingsSelectThemeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before the lookup so that the error path after the labelled block can name
      // select_theme if it is absent.
      id = R.id.select_theme;
      LineControllerView selectTheme = ViewBindings.findChildViewById(rootView, id);
      if (selectTheme == null) {
        break missingId;
      }

      return new ProfileSettingsSelectThemeBinding((LinearLayout) rootView, selectTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
