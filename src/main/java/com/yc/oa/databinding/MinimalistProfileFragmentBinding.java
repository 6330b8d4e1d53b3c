/*
 * Binds the minimalist_profile_fragment layout: a LinearLayout root with one required
 * ProfileMinamalistLayout child. The inflate overloads inflate the layout and hand the root to
 * bind, which returns a binding or throws when profile_view is absent.
 */
package com.yc.oa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.oa.R;
import com.yc.oa.profile.ProfileMinamalistLayout;

public final class MinimalistProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProfileMinamalistLayout profileView;

  private MinimalistProfileFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ProfileMinamalistLayout profileView) {
    this.rootView = rootView;
    this.profileView = profileView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinimalistProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinimalistProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root itself; attaching happens here only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.minimalist_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinimalistProfileFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break always leaves id set to profile_view, so that is the only name
    // the exception can report.
    missingId: {
      id = R.id.profile_view;
      ProfileMinamalistLayout profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MinimalistProfileFragmentBinding((LinearLayout) rootView, profileView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
