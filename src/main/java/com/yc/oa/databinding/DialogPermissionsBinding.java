/*
 * Exposes the permissions dialog's check box and four text views as final fields. Either inflate
 * overload inflates the layout and hands its root to bind, which can also be called on a root
 * inflated elsewhere. bind resolves the children by ID one by one and throws on the first missing
 * one, so an instance exists only when every field is non-null.
 */
package com.yc.oa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.oa.R;

/**
 * A view binding for the {@code dialog_permissions.xml} layout, providing access to its
 * contained views without using {@code findViewById}.
 */
public final class DialogPermissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbNoMore;
  
  @NonNull
  public final TextView failureBack;
  
  @NonNull
  public final TextView failureContent;
  
  @NonNull
  public final TextView failureOk;
  
  @NonNull
  public final TextView failureTitle;

  private DialogPermissionsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbNoMore,
      @NonNull TextView failureBack, @NonNull TextView failureContent,
      @NonNull TextView failureOk, @NonNull TextView failureTitle) {
    this.rootView = rootView;
    this.cbNoMore = cbNoMore;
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
  public static DialogPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root; attach
    // stays false so the call returns the layout root, not the parent, and the add is done below.
    View root = inflater.inflate(R.layout.dialog_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionsBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so breaking out of this labeled block leaves id
    // naming the view that was not found.
    missingId: {
      id = R.id.cb_no_more;
      CheckBox cbNoMore = ViewBindings.findChildViewById(rootView, id);
      if (cbNoMore == null) {
        break missingId;
      }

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

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogPermissionsBinding((LinearLayout) rootView, cbNoMore, failureBack,
          failureContent, failureOk, failureTitle);
    }
    // Reached only through a break; if cb_no_more is absent, for example, the message ends with
    // its full resource name, of the form package:id/cb_no_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
