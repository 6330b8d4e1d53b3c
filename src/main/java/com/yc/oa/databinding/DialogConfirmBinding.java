/*
 * Binds the dialog_confirm layout's four text views under a LinearLayout root. The private
 * constructor is reached only through bind, and both inflate methods call bind. bind finds each
 * view in a fixed order and throws NullPointerException naming the first absent one.
 */
package com.yc.oa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.oa.R;

public final class DialogConfirmBinding implements ViewBinding {
  /**
   * Exposed as a LinearLayout through getRoot, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView failureBack;

  @NonNull
  public final TextView failureContent;

  @NonNull
  public final TextView failureOk;

  @NonNull
  public final TextView failureTitle;

  private DialogConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView failureBack,
      @NonNull TextView failureContent, @NonNull TextView failureOk,
      @NonNull TextView failureTitle) {
    this.rootView = rootView;
    this.failureBack = failureBack;
    this.failureContent = failureContent;
    this.failureOk = failureOk;
    this.failureTitle = failureTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; addView attaches it
    // afterwards when requested.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attachment means a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Leaving this block by break skips the return and reaches the throw.
    missingId: {
      // If failure_back and failure_ok are both absent, failure_back is the one reported, as it is
      // checked first.
      id = R.id.failure_back;
      TextView failureBack = ViewBindings.findChildViewById(rootView, id);
      if (failureBack == null) {
        break missingId;
      }

      id = R.id.failure_content;
      TextView failureContent = ViewBindings.findChildViewById(rootView, id);
      if (failureContent == null) {
        break missingId;
      }

      id = R.id.failure_ok;
      TextView failureOk = ViewBindings.findChildViewById(rootView, id);
      if (failureOk == null) {
        break missingId;
      }

      id = R.id.failure_title;
      TextView failureTitle = ViewBindings.findChildViewById(rootView, id);
      if (failureTitle == null) {
        break missingId;
      }

      // Requires a LinearLayout root, or the cast throws ClassCastException.
      return new DialogConfirmBinding((LinearLayout) rootView, failureBack, failureContent,
          failureOk, failureTitle);
    }
    // getResourceName turns the failed numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
