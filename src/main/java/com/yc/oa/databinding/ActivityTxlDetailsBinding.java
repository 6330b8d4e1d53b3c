/*
 * Gives typed access to the views of the activity_txl_details layout: two buttons, two images, a
 * scroll container, a content ConstraintLayout, nine text views and an included title bar. The
 * inflate methods inflate the layout and pass its root to bind. bind looks up sixteen children by
 * resource id in a fixed order and throws a NullPointerException naming the first one that is
 * missing. The view under top_bar becomes a ClassicTitleBarLayoutBinding, held in topBar. The root
 * must be a ConstraintLayout, returned by getRoot.
 */
package com.yc.oa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.oa.R;

public final class ActivityTxlDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSendCall;

  @NonNull
  public final Button btnSendMsg;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSex;

  /**
   * In this layout the id list refers to a NestedScrollView, and the lookup assigns to that type.
   * A view of another type under this id would fail with a ClassCastException at that assignment.
   */
  @NonNull
  public final NestedScrollView list;

  /**
   * A nested binding, so the bar's children are reached through it rather than through this class.
   */
  @NonNull
  public final ClassicTitleBarLayoutBinding topBar;

  @NonNull
  public final TextView ttBm;

  @NonNull
  public final TextView ttEmail;

  @NonNull
  public final TextView ttPhone;

  @NonNull
  public final TextView tvBm;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvZw;

  @NonNull
  public final TextView tvZw1;

  /**
   * Private, so bind is the only way to build an instance; it only stores the references it
   * receives.
   */
  private ActivityTxlDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSendCall, @NonNull Button btnSendMsg, @NonNull ConstraintLayout clContent,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivSex, @NonNull NestedScrollView list,
      @NonNull ClassicTitleBarLayoutBinding topBar, @NonNull TextView ttBm,
      @NonNull TextView ttEmail, @NonNull TextView ttPhone, @NonNull TextView tvBm,
      @NonNull TextView tvEmail, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvZw, @NonNull TextView tvZw1) {
    this.rootView = rootView;
    this.btnSendCall = btnSendCall;
    this.btnSendMsg = btnSendMsg;
    this.clContent = clContent;
    this.ivAvatar = ivAvatar;
    this.ivSex = ivSex;
    this.list = list;
    this.topBar = topBar;
    this.ttBm = ttBm;
    this.ttEmail = ttEmail;
    this.ttPhone = ttPhone;
    this.tvBm = tvBm;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvZw = tvZw;
    this.tvZw1 = tvZw1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxlDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxlDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only informs layout params, and the explicit addView
    // below attaches when asked.
    View root = inflater.inflate(R.layout.activity_txl_details, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws even though the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTxlDetailsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Each failed lookup breaks out with id set to the missing resource; the block is left only by
    // that break or by its final return.
    missingId: {
      id = R.id.btn_send_call;
      Button btnSendCall = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCall == null) {
        break missingId;
      }

      id = R.id.btn_send_msg;
      Button btnSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMsg == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.list;
      NestedScrollView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Found as a plain View and handed to the nested binding on the next line.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs before the tt_* and tv_* lookups, so its effects happen before those later ids are
      // checked.
      ClassicTitleBarLayoutBinding binding_topBar = ClassicTitleBarLayoutBinding.bind(topBar);

      id = R.id.tt_bm;
      TextView ttBm = ViewBindings.findChildViewById(rootView, id);
      if (ttBm == null) {
        break missingId;
      }

      id = R.id.tt_email;
      TextView ttEmail = ViewBindings.findChildViewById(rootView, id);
      if (ttEmail == null) {
        break missingId;
      }

      id = R.id.tt_phone;
      TextView ttPhone = ViewBindings.findChildViewById(rootView, id);
      if (ttPhone == null) {
        break missingId;
      }

      id = R.id.tv_bm;
      TextView tvBm = ViewBindings.findChildViewById(rootView, id);
      if (tvBm == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_zw;
      TextView tvZw = ViewBindings.findChildViewById(rootView, id);
      if (tvZw == null) {
        break missingId;
      }

      id = R.id.tv_zw1;
      TextView tvZw1 = ViewBindings.findChildViewById(rootView, id);
      if (tvZw1 == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type fails here with a
      // ClassCastException rather than a missing-view error.
      return new ActivityTxlDetailsBinding((ConstraintLayout) rootView, btnSendCall, btnSendMsg,
          clContent, ivAvatar, ivSex, list, binding_topBar, ttBm, ttEmail, ttPhone, tvBm, tvEmail,
          tvName, tvPhone, tvZw, tvZw1);
    }
    // Example: if everything through tt_email is found but tt_phone is absent, id was last set to
    // R.id.tt_phone, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
