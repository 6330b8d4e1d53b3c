/*
 * Binds the minimalist_activity_self_detail layout, a LinearLayout root with a MinimalistTitleBar,
 * a ShadeImageView, two TextViews and four MinimalistLineControllerView rows. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up all eight views by ID and
 * returns a binding only if every one exists; otherwise it throws naming the first missing ID.
 */
package com.yc.oa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.MinimalistLineControllerView;
import com.tencent.qcloud.tuikit.timcommon.component.MinimalistTitleBar;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;
import com.yc.oa.R;

public final class MinimalistActivitySelfDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MinimalistLineControllerView modifyAccountLv;

  @NonNull
  public final MinimalistLineControllerView modifyBirthdayLv;

  @NonNull
  public final MinimalistLineControllerView modifyGenderLv;

  /**
   * Declared as a plain TextView, unlike the other modify*Lv fields, which are
   * MinimalistLineControllerView; code using it can call only TextView methods.
   */
  @NonNull
  public final TextView modifyNickNameLv;

  @NonNull
  public final MinimalistLineControllerView modifySignatureLv;

  @NonNull
  public final MinimalistTitleBar selfDetailTitleBar;

  /**
   * Typed as ShadeImageView, so the view at self_icon must be that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ShadeImageView selfIcon;

  @NonNull
  public final TextView userNickNameTv;

  private MinimalistActivitySelfDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MinimalistLineControllerView modifyAccountLv,
      @NonNull MinimalistLineControllerView modifyBirthdayLv,
      @NonNull MinimalistLineControllerView modifyGenderLv, @NonNull TextView modifyNickNameLv,
      @NonNull MinimalistLineControllerView modifySignatureLv,
      @NonNull MinimalistTitleBar selfDetailTitleBar, @NonNull ShadeImageView selfIcon,
      @NonNull TextView userNickNameTv) {
    this.rootView = rootView;
    this.modifyAccountLv = modifyAccountLv;
    this.modifyBirthdayLv = modifyBirthdayLv;
    this.modifyGenderLv = modifyGenderLv;
    this.modifyNickNameLv = modifyNickNameLv;
    this.modifySignatureLv = modifySignatureLv;
    this.selfDetailTitleBar = selfDetailTitleBar;
    this.selfIcon = selfIcon;
    this.userNickNameTv = userNickNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinimalistActivitySelfDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must add it to a parent or set it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinimalistActivitySelfDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than parent, which bind
    // requires. parent still supplies layout params when given, and it is added to by hand only
    // when attachToParent is true, so it must not be null then.
    View root = inflater.inflate(R.layout.minimalist_activity_self_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinimalistActivitySelfDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it holds the ID of the first view not
    // found. Example: if modify_nick_name_lv is absent, the three line controllers before it are
    // found, the four views after it are not searched, and the exception names
    // modify_nick_name_lv.
    missingId: {
      id = R.id.modify_account_lv;
      MinimalistLineControllerView modifyAccountLv = ViewBindings.findChildViewById(rootView, id);
      if (modifyAccountLv == null) {
        break missingId;
      }

      id = R.id.modify_birthday_lv;
      MinimalistLineControllerView modifyBirthdayLv = ViewBindings.findChildViewById(rootView, id);
      if (modifyBirthdayLv == null) {
        break missingId;
      }

      id = R.id.modify_gender_lv;
      MinimalistLineControllerView modifyGenderLv = ViewBindings.findChildViewById(rootView, id);
      if (modifyGenderLv == null) {
        break missingId;
      }

      id = R.id.modify_nick_name_lv;
      TextView modifyNickNameLv = ViewBindings.findChildViewById(rootView, id);
      if (modifyNickNameLv == null) {
        break missingId;
      }

      id = R.id.modify_signature_lv;
      MinimalistLineControllerView modifySignatureLv = ViewBindings.findChildViewById(rootView, id);
      if (modifySignatureLv == null) {
        break missingId;
      }

      id = R.id.self_detail_title_bar;
      MinimalistTitleBar selfDetailTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (selfDetailTitleBar == null) {
        break missingId;
      }

      id = R.id.self_icon;
      // The generic lookup casts to the type of the variable it is assigned to, so a differently
      // typed view at this ID throws ClassCastException rather than taking the missing-view path.
      ShadeImageView selfIcon = ViewBindings.findChildViewById(rootView, id);
      if (selfIcon == null) {
        break missingId;
      }

      id = R.id.user_nick_name_tv;
      TextView userNickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNickNameTv == null) {
        break missingId;
      }

      // Arguments are positional, and four share MinimalistLineControllerView, so their order must
      // match the constructor or rows end up bound to the wrong fields.
      return new MinimalistActivitySelfDetailBinding((LinearLayout) rootView, modifyAccountLv,
          modifyBirthdayLv, modifyGenderLv, modifyNickNameLv, modifySignatureLv, selfDetailTitleBar,
          selfIcon, userNickNameTv);
    }
    // The message carries the full resource name of that first missing ID, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
