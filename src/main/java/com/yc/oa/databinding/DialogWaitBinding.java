/*
 * Holds the wait dialog's SpinKitView spinner and its tips text view. The inflate overloads
 * inflate the layout and pass the root to bind, which looks up spin_kit and then tips below that
 * root and throws for the first one it cannot find.
 */
package com.yc.oa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.yc.oa.R;

/**
 * A view binding for the {@code dialog_wait.xml} layout, providing access to its
 * contained views without using {@code findViewById}.
 */
public final class DialogWaitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpinKitView spinKit;
  
  @NonNull
  public final TextView tips;

  private DialogWaitBinding(@NonNull ConstraintLayout rootView, @NonNull SpinKitView spinKit,
      @NonNull TextView tips) {
    this.rootView = rootView;
    this.spinKit = spinKit;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields the layout root with parent-based
    // layout parameters; the optional add happens afterwards.
    View root = inflater.inflate(R.layout.dialog_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new DialogWaitBinding((ConstraintLayout) rootView, spinKit, tips);
    }
    // id still holds the ID of the failed lookup here, so if only tips is missing the message
    // names tips rather than spin_kit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
