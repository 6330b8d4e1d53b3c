/*
 * Binds the top_menu layout, pairing its RelativeLayout root with the appwidget_text TextView.
 * inflate creates the tree and passes it to bind, which checks for that single child. bind returns
 * an instance only when the child is present and otherwise throws a NullPointerException naming
 * the id.
 */
package com.yc.oa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.oa.R;

/**
 * <p>
 * 顶部菜单布局的ViewBinding类
 * </p>
 *
 */
public final class TopMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appwidgetText;

  /**
   * Private, so bind, after its null check, is the only source of instances.
   */
  private TopMenuBinding(@NonNull RelativeLayout rootView, @NonNull TextView appwidgetText) {
    this.rootView = rootView;
    this.appwidgetText = appwidgetText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Because attachToRoot is false, the RelativeLayout root is returned for binding; the addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.top_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If appwidget_text is absent, the break skips the return, and the code after the block builds
    // the message from the id stored here.
    missingId: {
      id = R.id.appwidget_text;
      TextView appwidgetText = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetText == null) {
        break missingId;
      }

      return new TopMenuBinding((RelativeLayout) rootView, appwidgetText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
