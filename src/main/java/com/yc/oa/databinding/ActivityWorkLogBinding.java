/*
 * Binds the activity_work_log layout's views to typed fields. It follows the same
 * inflate-then-bind path as the other bindings here. The included title bar is the exception: its
 * root is located as a plain View and handed to MainTitleBarLayoutBinding.bind. The nested binding
 * object, not the raw view, is stored, so callers reach the title bar's children through topBar.
 */
package com.yc.oa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.oa.R;

public final class ActivityWorkLogBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llTjcg;

  @NonNull
  public final ScrollView svContent;

  /**
   * Holds a nested binding rather than a view; the included layout's own root is reached through
   * this object.
   */
  @NonNull
  public final MainTitleBarLayoutBinding topBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTotal;

  private ActivityWorkLogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText etContent, @NonNull LinearLayout llTjcg, @NonNull ScrollView svContent,
      @NonNull MainTitleBarLayoutBinding topBar, @NonNull TextView tvCount,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etContent = etContent;
    this.llTjcg = llTjcg;
    this.svContent = svContent;
    this.topBar = topBar;
    this.tvCount = tvCount;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent only as the source of layout parameters; attachment, when asked
    // for, is done by addView.
    View root = inflater.inflate(R.layout.activity_work_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkLogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A miss at any step breaks to the throw after the block, so the constructor runs only once
    // all seven lookups succeed.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ll_tjcg;
      LinearLayout llTjcg = ViewBindings.findChildViewById(rootView, id);
      if (llTjcg == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Looked up as a plain View because the id marks an included layout, whose children are
      // bound separately.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a found view.
      MainTitleBarLayoutBinding binding_topBar = MainTitleBarLayoutBinding.bind(topBar);

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityWorkLogBinding((RelativeLayout) rootView, btnConfirm, etContent, llTjcg,
          svContent, binding_topBar, tvCount, tvTotal);
    }
    // id names whichever lookup failed first, for example top_bar if the include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
