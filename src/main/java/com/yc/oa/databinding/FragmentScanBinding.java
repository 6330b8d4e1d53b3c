/*
 * Holds the scan fragment's flush_btn image view, the rim FrameLayout and the scan_area
 * ConstraintLayout beneath a FrameLayout root. The inflate overloads inflate the layout and hand
 * the root to bind, which resolves the three views in that order and throws for the first one it
 * cannot find, so later lookups are skipped once one fails.
 */
package com.yc.oa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.oa.R;

/**
 * A view binding for the {@code fragment_scan.xml} layout, providing access to its
 * contained views without using {@code findViewById}.
 */
public final class FragmentScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView flushBtn;
  
  @NonNull
  public final FrameLayout rim;
  
  @NonNull
  public final ConstraintLayout scanArea;

  private FragmentScanBinding(@NonNull FrameLayout rootView, @NonNull ImageView flushBtn,
      @NonNull FrameLayout rim, @NonNull ConstraintLayout scanArea) {
    this.rootView = rootView;
    this.flushBtn = flushBtn;
    this.rim = rim;
    this.scanArea = scanArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; the add
    // to parent, when requested, comes next.
    View root = inflater.inflate(R.layout.fragment_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flush_btn;
      // findChildViewById returns null rather than throwing when no view has the ID, and the null
      // check turns that into a jump to the error path.
      ImageView flushBtn = ViewBindings.findChildViewById(rootView, id);
      if (flushBtn == null) {
        break missingId;
      }

      id = R.id.rim;
      FrameLayout rim = ViewBindings.findChildViewById(rootView, id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.scan_area;
      ConstraintLayout scanArea = ViewBindings.findChildViewById(rootView, id);
      if (scanArea == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentScanBinding((FrameLayout) rootView, flushBtn, rim, scanArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
