/*
 * Binds the minimalist_activity_about_im layout, whose LinearLayout root holds twelve required
 * views: one MinimalistTitleBar, eight MinimalistLineControllerView rows and three TextViews. The
 * inflate overloads inflate the layout without attaching it, attach it by hand if asked, and then
 * pass the root to bind. bind resolves each view by ID in a fixed order and either returns a
 * complete binding or throws naming the first ID it could not find. The instance keeps no state
 * beyond these final references, so one binding belongs to one inflated root.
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

import com.tencent.qcloud.tuikit.timcommon.component.MinimalistLineControllerView;
import com.tencent.qcloud.tuikit.timcommon.component.MinimalistTitleBar;
import com.yc.oa.R;

/**
 * Every public field is non-null and final, set once by the private constructor, which only bind
 * calls.
 */
public final class MinimalistActivityAboutImBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MinimalistLineControllerView aboutImLv;

  @NonNull
  public final MinimalistLineControllerView aboutImPrivacyLv;

  /**
   * This is the one MinimalistTitleBar; the other view fields here are line controllers or
   * TextViews.
   */
  @NonNull
  public final MinimalistTitleBar aboutImTitleBar;

  @NonNull
  public final MinimalistLineControllerView aboutSdkVersionLv;

  @NonNull
  public final MinimalistLineControllerView aboutStatementLv;

  @NonNull
  public final MinimalistLineControllerView aboutUserAgreementLv;

  @NonNull
  public final MinimalistLineControllerView cancelAccountLv;

  @NonNull
  public final TextView companyNameTv;

  @NonNull
  public final TextView copyrightTv;

  @NonNull
  public final TextView icpNumTv;

  @NonNull
  public final MinimalistLineControllerView selfInfomationCollectionLv;

  @NonNull
  public final MinimalistLineControllerView thirdPartSharedLv;

  private MinimalistActivityAboutImBinding(@NonNull LinearLayout rootView,
      @NonNull MinimalistLineControllerView aboutImLv,
      @NonNull MinimalistLineControllerView aboutImPrivacyLv,
      @NonNull MinimalistTitleBar aboutImTitleBar,
      @NonNull MinimalistLineControllerView aboutSdkVersionLv,
      @NonNull MinimalistLineControllerView aboutStatementLv,
      @NonNull MinimalistLineControllerView aboutUserAgreementLv,
      @NonNull MinimalistLineControllerView cancelAccountLv, @NonNull TextView companyNameTv,
      @NonNull TextView copyrightTv, @NonNull TextView icpNumTv,
      @NonNull MinimalistLineControllerView selfInfomationCollectionLv,
      @NonNull MinimalistLineControllerView thirdPartSharedLv) {
    this.rootView = rootView;
    this.aboutImLv = aboutImLv;
    this.aboutImPrivacyLv = aboutImPrivacyLv;
    this.aboutImTitleBar = aboutImTitleBar;
    this.aboutSdkVersionLv = aboutSdkVersionLv;
    this.aboutStatementLv = aboutStatementLv;
    this.aboutUserAgreementLv = aboutUserAgreementLv;
    this.cancelAccountLv = cancelAccountLv;
    this.companyNameTv = companyNameTv;
    this.copyrightTv = copyrightTv;
    this.icpNumTv = icpNumTv;
    this.selfInfomationCollectionLv = selfInfomationCollectionLv;
    this.thirdPartSharedLv = thirdPartSharedLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinimalistActivityAboutImBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot supply layout params from a parent, so the root's own
    // layout params come back unset from a parent's point of view; use the three-argument form
    // when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinimalistActivityAboutImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from returning parent, so root is always this layout's LinearLayout;
    // attaching is then done by addView only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.minimalist_activity_about_im, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinimalistActivityAboutImBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup, so on a null result the break leaves id set to
    // that view. findChildViewById is generic and casts to the declared type at assignment, so a
    // view with the right ID but a different class throws ClassCastException here instead of
    // breaking. Example: if about_statement_lv is missing, the four lookups before it succeed, the
    // seven after it are skipped, and the message names about_statement_lv.
    missingId: {
      id = R.id.about_im_lv;
      MinimalistLineControllerView aboutImLv = ViewBindings.findChildViewById(rootView, id);
      if (aboutImLv == null) {
        break missingId;
      }

      id = R.id.about_im_privacy_lv;
      MinimalistLineControllerView aboutImPrivacyLv = ViewBindings.findChildViewById(rootView, id);
      if (aboutImPrivacyLv == null) {
        break missingId;
      }

      id = R.id.about_im_title_bar;
      MinimalistTitleBar aboutImTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (aboutImTitleBar == null) {
        break missingId;
      }

      id = R.id.about_sdk_version_lv;
      MinimalistLineControllerView aboutSdkVersionLv = ViewBindings.findChildViewById(rootView, id);
      if (aboutSdkVersionLv == null) {
        break missingId;
      }

      id = R.id.about_statement_lv;
      MinimalistLineControllerView aboutStatementLv = ViewBindings.findChildViewById(rootView, id);
      if (aboutStatementLv == null) {
        break missingId;
      }

      id = R.id.about_user_agreement_lv;
      MinimalistLineControllerView aboutUserAgreementLv = ViewBindings.findChildViewById(rootView, id);
      if (aboutUserAgreementLv == null) {
        break missingId;
      }

      id = R.id.cancel_account_lv;
      MinimalistLineControllerView cancelAccountLv = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccountLv == null) {
        break missingId;
      }

      id = R.id.company_name_tv;
      TextView companyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTv == null) {
        break missingId;
      }

      id = R.id.copyright_tv;
      TextView copyrightTv = ViewBindings.findChildViewById(rootView, id);
      if (copyrightTv == null) {
        break missingId;
      }

      id = R.id.icp_num_tv;
      TextView icpNumTv = ViewBindings.findChildViewById(rootView, id);
      if (icpNumTv == null) {
        break missingId;
      }

      id = R.id.self_infomation_collection_lv;
      MinimalistLineControllerView selfInfomationCollectionLv = ViewBindings.findChildViewById(rootView, id);
      if (selfInfomationCollectionLv == null) {
        break missingId;
      }

      id = R.id.third_part_shared_lv;
      MinimalistLineControllerView thirdPartSharedLv = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartSharedLv == null) {
        break missingId;
      }

      // Eight arguments share the MinimalistLineControllerView type, so a swap in this positional
      // list compiles without error and binds the wrong row to a field; the order must match the
      // constructor.
      return new MinimalistActivityAboutImBinding((LinearLayout) rootView, aboutImLv,
          aboutImPrivacyLv, aboutImTitleBar, aboutSdkVersionLv, aboutStatementLv,
          aboutUserAgreementLv, cancelAccountLv, companyNameTv, copyrightTv, icpNumTv,
          selfInfomationCollectionLv, thirdPartSharedLv);
    }
    // Reached only through a break, so id is the ID of the first lookup in order that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
