/*
 * Binds the views of the activity_user_ask layout to typed fields so callers can reach them
 * without their own lookups. Both inflate methods end in bind, and a caller holding an already
 * inflated tree can call bind directly. bind looks up ten required children, then builds the
 * single instance through the private constructor. Every field is final and set once, so an
 * instance holds the views found at bind time.
 */
package com.yc.oa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.oa.R;

public final class ActivityUserAskBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as ConstraintLayout because bind casts
   * the passed view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ConstraintLayout clTips;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivYszc;

  @NonNull
  public final ConstraintLayout logoP;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvSm;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final TextView tvYhxy;

  /**
   * Private, so instances come from bind, which has already checked every argument for null.
   */
  private ActivityUserAskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull ConstraintLayout clTips, @NonNull ImageView ivLogo,
      @NonNull ImageView ivYszc, @NonNull ConstraintLayout logoP, @NonNull TextView tvAppName,
      @NonNull TextView tvSm, @NonNull TextView tvWelcome, @NonNull TextView tvYhxy) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.clTips = clTips;
    this.ivLogo = ivLogo;
    this.ivYszc = ivYszc;
    this.logoP = logoP;
    this.tvAppName = tvAppName;
    this.tvSm = tvSm;
    this.tvWelcome = tvWelcome;
    this.tvYhxy = tvYhxy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching. The parent then only supplies layout parameters, the
    // inflated root itself comes back, and addView does the attaching.
    View root = inflater.inflate(R.layout.activity_user_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserAskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below, skipping the
    // constructor. A full run returns from inside the block.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: if btn_ok and tv_sm are both
      // absent, the message names btn_ok.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cl_tips;
      ConstraintLayout clTips = ViewBindings.findChildViewById(rootView, id);
      if (clTips == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_yszc;
      ImageView ivYszc = ViewBindings.findChildViewById(rootView, id);
      if (ivYszc == null) {
        break missingId;
      }

      id = R.id.logo_p;
      ConstraintLayout logoP = ViewBindings.findChildViewById(rootView, id);
      if (logoP == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_sm;
      TextView tvSm = ViewBindings.findChildViewById(rootView, id);
      if (tvSm == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.tv_yhxy;
      TextView tvYhxy = ViewBindings.findChildViewById(rootView, id);
      if (tvYhxy == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type raises
      // ClassCastException instead of a missing-view error.
      return new ActivityUserAskBinding((ConstraintLayout) rootView, btnCancel, btnOk, clTips,
          ivLogo, ivYszc, logoP, tvAppName, tvSm, tvWelcome, tvYhxy);
    }
    // id still holds the failed lookup's id, and getResourceName expands it to a full resource
    // name ending in id/btn_ok or similar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
