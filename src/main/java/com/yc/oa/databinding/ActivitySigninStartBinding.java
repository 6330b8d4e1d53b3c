/*
 * Gives typed access to the views of the activity_signin_start layout, built either by inflating
 * that layout or by binding a view already inflated from it. Both inflate methods end in bind,
 * which looks up fifteen children by resource id in a fixed order and throws on the first one that
 * is missing. The child found under top_bar is not kept as a plain View. It is handed to
 * MainTitleBarLayoutBinding.bind, and that nested binding is what the topBar field holds. The root
 * must be a ConstraintLayout.
 */
package com.yc.oa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.oa.R;

public final class ActivitySigninStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPz;

  @NonNull
  public final ConstraintLayout clWc;

  @NonNull
  public final ConstraintLayout clZc;

  @NonNull
  public final CardView cv2;

  @NonNull
  public final CardView cvZc;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  /**
   * Holds the nested binding for the included bar rather than the bar's view; the bar's own
   * children are reached through this object.
   */
  @NonNull
  public final MainTitleBarLayoutBinding topBar;

  @NonNull
  public final TextView tvBdcWc;

  @NonNull
  public final TextView tvBdcZc;

  @NonNull
  public final TextView tvDcWc;

  @NonNull
  public final TextView tvDcZc;

  @NonNull
  public final TextView tvSm;

  @NonNull
  public final TextView tvSm1;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so bind is the only caller; it stores the references it is given and does no lookups
   * itself.
   */
  private ActivitySigninStartBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPz,
      @NonNull ConstraintLayout clWc, @NonNull ConstraintLayout clZc, @NonNull CardView cv2,
      @NonNull CardView cvZc, @NonNull View line, @NonNull View line1,
      @NonNull MainTitleBarLayoutBinding topBar, @NonNull TextView tvBdcWc,
      @NonNull TextView tvBdcZc, @NonNull TextView tvDcWc, @NonNull TextView tvDcZc,
      @NonNull TextView tvSm, @NonNull TextView tvSm1, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnPz = btnPz;
    this.clWc = clWc;
    this.clZc = clZc;
    this.cv2 = cv2;
    this.cvZc = cvZc;
    this.line = line;
    this.line1 = line1;
    this.topBar = topBar;
    this.tvBdcWc = tvBdcWc;
    this.tvBdcZc = tvBdcZc;
    this.tvDcWc = tvDcWc;
    this.tvDcZc = tvDcZc;
    this.tvSm = tvSm;
    this.tvSm1 = tvSm1;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySigninStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySigninStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent is passed only so the root gets layout
    // params, and the addView below does the attach when asked.
    View root = inflater.inflate(R.layout.activity_signin_start, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySigninStartBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Each failed lookup breaks out of this block with id set to the missing resource; reaching
    // the return means every view was found.
    missingId: {
      id = R.id.btn_pz;
      Button btnPz = ViewBindings.findChildViewById(rootView, id);
      if (btnPz == null) {
        break missingId;
      }

      id = R.id.cl_wc;
      ConstraintLayout clWc = ViewBindings.findChildViewById(rootView, id);
      if (clWc == null) {
        break missingId;
      }

      id = R.id.cl_zc;
      ConstraintLayout clZc = ViewBindings.findChildViewById(rootView, id);
      if (clZc == null) {
        break missingId;
      }

      id = R.id.cv_2;
      CardView cv2 = ViewBindings.findChildViewById(rootView, id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.cv_zc;
      CardView cvZc = ViewBindings.findChildViewById(rootView, id);
      if (cvZc == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Looked up as a plain View, because its internal structure is handled by the nested binding
      // below.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The nested bind runs before the tv_* lookups below, so anything it raises surfaces before
      // those later ids are checked.
      MainTitleBarLayoutBinding binding_topBar = MainTitleBarLayoutBinding.bind(topBar);

      id = R.id.tv_bdc_wc;
      TextView tvBdcWc = ViewBindings.findChildViewById(rootView, id);
      if (tvBdcWc == null) {
        break missingId;
      }

      id = R.id.tv_bdc_zc;
      TextView tvBdcZc = ViewBindings.findChildViewById(rootView, id);
      if (tvBdcZc == null) {
        break missingId;
      }

      id = R.id.tv_dc_wc;
      TextView tvDcWc = ViewBindings.findChildViewById(rootView, id);
      if (tvDcWc == null) {
        break missingId;
      }

      id = R.id.tv_dc_zc;
      TextView tvDcZc = ViewBindings.findChildViewById(rootView, id);
      if (tvDcZc == null) {
        break missingId;
      }

      id = R.id.tv_sm;
      TextView tvSm = ViewBindings.findChildViewById(rootView, id);
      if (tvSm == null) {
        break missingId;
      }

      id = R.id.tv_sm_1;
      TextView tvSm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSm1 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // instead of at a missing-view check.
      return new ActivitySigninStartBinding((ConstraintLayout) rootView, btnPz, clWc, clZc, cv2,
          cvZc, line, line1, binding_topBar, tvBdcWc, tvBdcZc, tvDcWc, tvDcZc, tvSm, tvSm1,
          tvTips);
    }
    // Example: with btn_pz through line_1 present but top_bar absent, id holds R.id.top_bar, the
    // nested binding is never created, and the message names top_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
