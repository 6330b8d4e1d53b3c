/*
 * Holds a fragment layout's RecyclerView list together with a nested ClassicTitleBarLayoutBinding
 * for its top_bar view. The inflate overloads inflate the layout and pass its root to bind, which
 * finds list, then top_bar, then passes the top_bar view to ClassicTitleBarLayoutBinding.bind
 * before building the instance.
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

/**
 * A view binding for the {@code fragment_txl.xml} layout, providing access to its
 * contained views without using {@code findViewById}.
 */
public final class FragmentTxlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;
  
  /**
   * Holds a nested binding rather than the raw top_bar view, so callers go through that binding to
   * reach the bar's views.
   */
  @NonNull
  public final ClassicTitleBarLayoutBinding topBar;

  private FragmentTxlBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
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
  public static FragmentTxlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTxlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_txl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTxlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // top_bar is fetched as a plain View because it is handed on to the nested binding rather
      // than stored directly.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // No exception is caught here, so any failure inside the nested bind propagates from this
      // method instead of reaching the missing-ID message below.
      ClassicTitleBarLayoutBinding binding_topBar = ClassicTitleBarLayoutBinding.bind(topBar);

      return new FragmentTxlBinding((ConstraintLayout) rootView, list, binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
