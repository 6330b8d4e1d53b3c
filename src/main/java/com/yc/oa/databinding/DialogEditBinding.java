/*
 * Binds the dialog_edit layout's views under a LinearLayout root. It uses the same four ids as
 * DialogConfirmBinding, but failure_content is typed as an editable EditText. Both inflate methods
 * call bind, which resolves the four views in order, throws on the first missing one and otherwise
 * returns the filled instance.
 */
package com.yc.oa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.oa.R;

public final class DialogEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView failureBack;

  /**
   * EditText here, where DialogConfirmBinding uses TextView under the same id, so callers can read
   * and edit its text.
   */
  @NonNull
  public final EditText failureContent;

  @NonNull
  public final TextView failureOk;

  @NonNull
  public final TextView failureTitle;

  private DialogEditBinding(@NonNull LinearLayout rootView, @NonNull TextView failureBack,
      @NonNull EditText failureContent, @NonNull TextView failureOk,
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
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned view is the layout root, which bind expects; attachment
    // follows through addView.
    View root = inflater.inflate(R.layout.dialog_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null from any lookup breaks to the throw; the constructor runs only after all four
    // succeed.
    missingId: {
      id = R.id.failure_back;
      TextView failureBack = ViewBindings.findChildViewById(rootView, id);
      if (failureBack == null) {
        break missingId;
      }

      id = R.id.failure_content;
      // The generic lookup casts to EditText. A plain TextView under failure_content throws
      // ClassCastException instead of the missing-view error.
      EditText failureContent = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the layout root to be a LinearLayout.
      return new DialogEditBinding((LinearLayout) rootView, failureBack, failureContent, failureOk,
          failureTitle);
    }
    // The message ends with the failed id's resource name, for example one ending in
    // id/failure_title when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
