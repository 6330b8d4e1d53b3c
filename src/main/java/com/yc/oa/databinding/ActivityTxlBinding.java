/*
 * Wraps the activity_txl layout, holding its RecyclerView under list and its included title bar as
 * a ClassicTitleBarLayoutBinding. bind looks up list first and then top_bar, and throws a
 * NullPointerException naming whichever is missing first. The inflate methods inflate the layout
 * and hand the root to bind.
 */
package com.yc.oa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.oa.R;

public final class ActivityTxlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the RecyclerView reference is stored; this binding sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ClassicTitleBarLayoutBinding topBar;

  private ActivityTxlBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull ClassicTitleBarLayoutBinding topBar) {
    this.rootView = rootView;
    this.list = list;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, because the inflater is told not to attach.
    View root = inflater.inflate(R.layout.activity_txl, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxlBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The view found under top_bar is wrapped by the nested binding, and that binding, not the
      // View, is what gets stored.
      ClassicTitleBarLayoutBinding binding_topBar = ClassicTitleBarLayoutBinding.bind(topBar);

      return new ActivityTxlBinding((ConstraintLayout) rootView, list, binding_topBar);
    }
    // Example: a layout with top_bar but no list stops at the first lookup, so the message names
    // list and top_bar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
