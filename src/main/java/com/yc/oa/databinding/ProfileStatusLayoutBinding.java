/*
 * Holds typed references to the views of the profile_status_layout resource, whose root is a
 * RelativeLayout. There are eight required children: the read-receipt setting area, its text
 * container, subtitle and Switch, and the matching four user-status views. Both inflate overloads
 * inflate the layout and pass its root to bind. bind resolves the eight ids in a fixed order and
 * throws on the first missing one. The binding exists only when every reference is non-null.
 */
package com.yc.oa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.oa.R;

/**
 * <p>
 * 用户状态布局的ViewBinding类
 * </p>
 *
 */
public final class ProfileStatusLayoutBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, unlike most bindings here; bind casts to that class, so a
   * different root element throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout messageReadSettingArea;

  @NonNull
  public final LinearLayout messageReadSettingText;

  @NonNull
  public final TextView messageReadStatusSubtitle;

  /**
   * Typed as the platform Switch; a view of another class under message_read_switch makes the
   * unchecked assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Switch messageReadSwitch;

  @NonNull
  public final LinearLayout userStatusLayout;

  @NonNull
  public final LinearLayout userStatusSetting;

  @NonNull
  public final TextView userStatusSubtitle;

  @NonNull
  public final Switch userStatusSwitch;

  /**
   * Private, so every instance comes from bind after all eight lookups succeed.
   */
  private ProfileStatusLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout messageReadSettingArea, @NonNull LinearLayout messageReadSettingText,
      @NonNull TextView messageReadStatusSubtitle, @NonNull Switch messageReadSwitch,
      @NonNull LinearLayout userStatusLayout, @NonNull LinearLayout userStatusSetting,
      @NonNull TextView userStatusSubtitle, @NonNull Switch userStatusSwitch) {
    this.rootView = rootView;
    this.messageReadSettingArea = messageReadSettingArea;
    this.messageReadSettingText = messageReadSettingText;
    this.messageReadStatusSubtitle = messageReadStatusSubtitle;
    this.messageReadSwitch = messageReadSwitch;
    this.userStatusLayout = userStatusLayout;
    this.userStatusSetting = userStatusSetting;
    this.userStatusSubtitle = userStatusSubtitle;
    this.userStatusSwitch = userStatusSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root of the layout is what gets returned and bound. If
    // attachToParent is true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.profile_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileStatusLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run message-read views first, then user-status views, and each one writes id before
    // searching. For example, if user_status_layout is missing, the four message-read lookups
    // succeed, the break skips the last three, and the error names user_status_layout.
    missingId: {
      id = R.id.message_read_setting_area;
      LinearLayout messageReadSettingArea = ViewBindings.findChildViewById(rootView, id);
      if (messageReadSettingArea == null) {
        break missingId;
      }

      id = R.id.message_read_setting_text;
      LinearLayout messageReadSettingText = ViewBindings.findChildViewById(rootView, id);
      if (messageReadSettingText == null) {
        break missingId;
      }

      id = R.id.message_read_status_subtitle;
      TextView messageReadStatusSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (messageReadStatusSubtitle == null) {
        break missingId;
      }

      id = R.id.message_read_switch;
      Switch messageReadSwitch = ViewBindings.findChildViewById(rootView, id);
      if (messageReadSwitch == null) {
        break missingId;
      }

      id = R.id.user_status_layout;
      LinearLayout userStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (userStatusLayout == null) {
        break missingId;
      }

      id = R.id.user_status_setting;
      LinearLayout userStatusSetting = ViewBindings.findChildViewById(rootView, id);
      if (userStatusSetting == null) {
        break missingId;
      }

      id = R.id.user_status_subtitle;
      TextView userStatusSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (userStatusSubtitle == null) {
        break missingId;
      }

      id = R.id.user_status_switch;
      Switch userStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (userStatusSwitch == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ProfileStatusLayoutBinding((RelativeLayout) rootView, messageReadSettingArea,
          messageReadSettingText, messageReadStatusSubtitle, messageReadSwitch, userStatusLayout,
          userStatusSetting, userStatusSubtitle, userStatusSwitch);
    }
    // getResourceName converts the id recorded at the break into a readable package:type/entry
    // name; an id unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
