/*
 * Holds the camera fragment's FrameLayout root and its CameraX PreviewView. The inflate overloads
 * inflate the layout and pass its root to bind; bind takes the root itself for the root field and
 * looks up only view_finder below it, throwing when that view is missing.
 */
package com.yc.oa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.oa.R;

/**
 * A view binding for the {@code fragment_camera.xml} layout, providing access to its
 * contained views without using {@code findViewById}.
 */
public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout object as rootView; bind fills both from the single root view.
   */
  @NonNull
  public final FrameLayout root;
  
  @NonNull
  public final PreviewView viewFinder;

  private FragmentCameraBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.root = root;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken by cast rather than by lookup, so no ID check can fail for it; a root of
      // another type throws ClassCastException here instead.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      return new FragmentCameraBinding((FrameLayout) rootView, root, viewFinder);
    }
    // view_finder is the only ID ever assigned to id, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
