/*
 * Binds the demo_profile_minimalist_header_view_layout views, an image and two text views under a
 * LinearLayout root. inflate passes the new tree to bind, which looks up the three children in
 * order, throws on the first one missing, and otherwise builds the instance.
 */
package com.yc.oa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.oa.R;

public final class DemoProfileMinimalistHeaderViewLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the passed view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeRtcube;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleRtcube;

  private DemoProfileMinimalistHeaderViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView homeRtcube, @NonNull TextView title, @NonNull TextView titleRtcube) {
    this.rootView = rootView;
    this.homeRtcube = homeRtcube;
    this.title = title;
    this.titleRtcube = titleRtcube;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoProfileMinimalistHeaderViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoProfileMinimalistHeaderViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the layout root is what comes back for bind.
    View root = inflater.inflate(R.layout.demo_profile_minimalist_header_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoProfileMinimalistHeaderViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A miss breaks out to the throw below; success returns from within the block.
    missingId: {
      // Checked first, so if home_rtcube and title are both missing the message names home_rtcube.
      id = R.id.home_rtcube;
      ImageView homeRtcube = ViewBindings.findChildViewById(rootView, id);
      if (homeRtcube == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_rtcube;
      TextView titleRtcube = ViewBindings.findChildViewById(rootView, id);
      if (titleRtcube == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DemoProfileMinimalistHeaderViewLayoutBinding((LinearLayout) rootView, homeRtcube,
          title, titleRtcube);
    }
    // id holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
