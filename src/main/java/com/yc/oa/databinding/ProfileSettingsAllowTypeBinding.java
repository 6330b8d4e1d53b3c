/*
 * Binds the profile_settings_allow_type layout, exposing its modify_allow_type row as a
 * LineControllerView next to the LinearLayout root. The inflate overloads create the tree and
 * delegate to bind. bind either returns a fully populated instance or throws, so callers never see
 * a missing reference.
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
 * 允许类型设置的ViewBinding类
 * </p>
 *
 */
public final class ProfileSettingsAllowTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineControllerView modifyAllowType;

  /**
   * Only reachable from bind, once modify_allow_type has been found.
   */
  private ProfileSettingsAllowTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LineControllerView modifyAllowType) {
    this.rootView = rootView;
    this.modifyAllowType = modifyAllowType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSettingsAllowTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSettingsAllowTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here, because attachToRoot is false. The
    // explicit addView then attaches the root, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_settings_allow_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSettingsAllowTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the lookup fails, control leaves the block with id still set to modify_allow_type, and
    // the code after the block builds the error message from it.
    missingId: {
      id = R.id.modify_allow_type;
      LineControllerView modifyAllowType = ViewBindings.findChildViewById(rootView, id);
      if (modifyAllowType == null) {
        break missingId;
      }

      return new ProfileSettingsAllowTypeBinding((LinearLayout) rootView, modifyAllowType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
