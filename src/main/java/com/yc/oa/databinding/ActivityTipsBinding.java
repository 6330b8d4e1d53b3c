/*
 * Wraps the activity_tips layout: a button, an image, a text view and an included title bar. The
 * inflate methods end in bind, which checks btn_pz, im_tips, top_bar and tv_tips in that order and
 * throws on the first one that is missing. The view under top_bar is turned into a
 * WhiteTitleBarLayoutBinding, so topBar exposes the bar through that binding rather than as a
 * View.
 */
package com.yc.oa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.oa.R;

public final class ActivityTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPz;

  @NonNull
  public final ImageView imTips;

  @NonNull
  public final WhiteTitleBarLayoutBinding topBar;

  @NonNull
  public final TextView tvTips;

  private ActivityTipsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPz,
      @NonNull ImageView imTips, @NonNull WhiteTitleBarLayoutBinding topBar,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnPz = btnPz;
    this.imTips = imTips;
    this.topBar = topBar;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent is passed only for layout params, and the attach is
    // done below.
    View root = inflater.inflate(R.layout.activity_tips, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.btn_pz;
      Button btnPz = ViewBindings.findChildViewById(rootView, id);
      if (btnPz == null) {
        break missingId;
      }

      id = R.id.im_tips;
      ImageView imTips = ViewBindings.findChildViewById(rootView, id);
      if (imTips == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Only a plain View is needed here, because the bar's own children are looked up by the
      // nested binding.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs before tv_tips is checked, so the nested binding is built even on a call that then
      // throws for a missing tv_tips.
      WhiteTitleBarLayoutBinding binding_topBar = WhiteTitleBarLayoutBinding.bind(topBar);

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; other root types fail here with a
      // ClassCastException.
      return new ActivityTipsBinding((ConstraintLayout) rootView, btnPz, imTips, binding_topBar,
          tvTips);
    }
    // Example: if btn_pz and im_tips exist but top_bar does not, id is R.id.top_bar and tv_tips is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
