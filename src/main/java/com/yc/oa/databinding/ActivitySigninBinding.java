/*
 * Gives typed access to the views of the activity_signin layout, so callers reach each child
 * through a field instead of repeated lookups. Both inflate methods inflate that layout and end in
 * bind, and bind can also be called on a view already inflated from it. bind looks up fifteen
 * child views by resource id in a fixed order and stops at the first one that is absent, throwing
 * an exception that names it. Only when every lookup succeeds does it build the binding. The root
 * must be a FrameLayout, and getRoot returns that same object.
 */
package com.yc.oa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.oa.R;

public final class ActivitySigninBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it holds the same view object that was passed to
   * bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clSwitch;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView imNq;

  @NonNull
  public final ImageView imWc;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llNq;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llWc;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNq;

  @NonNull
  public final TextView tvWc;

  /**
   * Private, so bind is the only way to create an instance; each reference is stored as given,
   * with no lookup or check of its own.
   */
  private ActivitySigninBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clInfo,
      @NonNull ConstraintLayout clSwitch, @NonNull FragmentContainerView fragmentContainer,
      @NonNull ImageView imNq, @NonNull ImageView imWc, @NonNull ImageView ivClock,
      @NonNull ImageView ivLocation, @NonNull LinearLayout llLocation, @NonNull LinearLayout llNq,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llTitle, @NonNull LinearLayout llWc,
      @NonNull TextView tvLocation, @NonNull TextView tvNq, @NonNull TextView tvWc) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.clSwitch = clSwitch;
    this.fragmentContainer = fragmentContainer;
    this.imNq = imNq;
    this.imWc = imWc;
    this.ivClock = ivClock;
    this.ivLocation = ivLocation;
    this.llLocation = llLocation;
    this.llNq = llNq;
    this.llTime = llTime;
    this.llTitle = llTitle;
    this.llWc = llWc;
    this.tvLocation = tvLocation;
    this.tvNq = tvNq;
    this.tvWc = tvWc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the inflater has no parent
   * container to build the root's layout params from.
   */
  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still passed so the root's layout params come from it, and the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_signin, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySigninBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below with id already
    // set; the block is left only by that break or by the return at its end.
    missingId: {
      id = R.id.cl_info;
      // A null result means no view with this id was found under rootView, and the caller gets no
      // partial binding.
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.cl_switch;
      ConstraintLayout clSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.im_nq;
      ImageView imNq = ViewBindings.findChildViewById(rootView, id);
      if (imNq == null) {
        break missingId;
      }

      id = R.id.im_wc;
      ImageView imWc = ViewBindings.findChildViewById(rootView, id);
      if (imWc == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_nq;
      LinearLayout llNq = ViewBindings.findChildViewById(rootView, id);
      if (llNq == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_wc;
      LinearLayout llWc = ViewBindings.findChildViewById(rootView, id);
      if (llWc == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_nq;
      TextView tvNq = ViewBindings.findChildViewById(rootView, id);
      if (tvNq == null) {
        break missingId;
      }

      id = R.id.tv_wc;
      TextView tvWc = ViewBindings.findChildViewById(rootView, id);
      if (tvWc == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; a root of another type fails here
      // with a ClassCastException rather than the missing-view error.
      return new ActivitySigninBinding((FrameLayout) rootView, clInfo, clSwitch, fragmentContainer,
          imNq, imWc, ivClock, ivLocation, llLocation, llNq, llTime, llTitle, llWc, tvLocation,
          tvNq, tvWc);
    }
    // Example: if cl_info and cl_switch are found but fragment_container is not, id was last set
    // to R.id.fragment_container, so the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because later ids are never checked; adding one view
    // back may reveal the next missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
