/*
 * Resolves the work fragment layout into thirty-two typed child views plus a ConstraintLayout
 * root, among them a TextClock, a circular profile image, an unread-count view, a TopMenu and a
 * RecyclerView. The inflate overloads inflate fragment_work and pass its root to bind. bind looks
 * the children up one at a time, sorted by field name, and abandons at the first null so the
 * exception names just that view. Each field is final and set only by the private constructor, so
 * a caller holding an instance can use every view without null checks.
 */
package com.yc.oa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.UnreadCountTextView;
import com.yc.oa.R;
import com.yc.oa.widget.TopMenu;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding for the {@code fragment_work.xml} layout, providing access to its
 * contained views without using {@code findViewById}.
 */
public final class FragmentWorkBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdSign;
  
  /**
   * cl_sign_in and cl_sign_in_border are separate IDs resolved independently, so the layout must
   * keep both.
   */
  @NonNull
  public final ConstraintLayout clSignIn;
  
  @NonNull
  public final ConstraintLayout clSignInBorder;
  
  @NonNull
  public final ConstraintLayout clSw;
  
  @NonNull
  public final ConstraintLayout clUser;
  
  @NonNull
  public final ConstraintLayout clXw;
  
  @NonNull
  public final ConstraintLayout clZw;
  
  @NonNull
  public final LinearLayout llLocation;
  
  @NonNull
  public final LinearLayout llSignTips;
  
  @NonNull
  public final LinearLayout pageTitleLeftGroup;
  
  @NonNull
  public final TextView pageTitleLeftText;
  
  @NonNull
  public final ImageView pageTitleRightIcon;
  
  /**
   * A CircleImageView from the hdodenhof library, which draws its image clipped to a circle.
   */
  @NonNull
  public final CircleImageView profileImage;
  
  /**
   * A platform TextClock, which formats and refreshes the current time on its own.
   */
  @NonNull
  public final TextClock textClock;
  
  /**
   * Bound from R.id.tips; DialogWaitBinding also looks up an ID named tips, but each lookup is
   * scoped to its own root, so the two never clash.
   */
  @NonNull
  public final TextView tips;
  
  @NonNull
  public final RelativeLayout titleBar;
  
  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View titleBg;
  
  @NonNull
  public final TopMenu topMenu;
  
  /**
   * An UnreadCountTextView from the TUIKit timcommon component package.
   */
  @NonNull
  public final UnreadCountTextView totalUnread;
  
  @NonNull
  public final TextView tvDkSw;
  
  @NonNull
  public final TextView tvDkXw;
  
  @NonNull
  public final TextView tvDkZw;
  
  @NonNull
  public final TextView tvKq;
  
  @NonNull
  public final TextView tvLjdk;
  
  @NonNull
  public final TextView tvLocation;
  
  @NonNull
  public final TextView tvMyKq;
  
  @NonNull
  public final TextView tvName;
  
  @NonNull
  public final TextView tvOrg;
  
  @NonNull
  public final TextView tvTime;
  
  @NonNull
  public final TextView tvTimeSw;
  
  @NonNull
  public final TextView tvTimeXw;
  
  /**
   * The last view resolved in bind, so it is checked only after every other lookup has succeeded.
   */
  @NonNull
  public final RecyclerView workList;

  /**
   * Private, so instances come only from bind after every lookup has returned a view; the argument
   * order in bind must match this list, since many parameters share the TextView type and a swap
   * would still compile.
   */
  private FragmentWorkBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cdSign,
      @NonNull ConstraintLayout clSignIn, @NonNull ConstraintLayout clSignInBorder,
      @NonNull ConstraintLayout clSw, @NonNull ConstraintLayout clUser,
      @NonNull ConstraintLayout clXw, @NonNull ConstraintLayout clZw,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llSignTips,
      @NonNull LinearLayout pageTitleLeftGroup, @NonNull TextView pageTitleLeftText,
      @NonNull ImageView pageTitleRightIcon, @NonNull CircleImageView profileImage,
      @NonNull TextClock textClock, @NonNull TextView tips, @NonNull RelativeLayout titleBar,
      @NonNull View titleBg, @NonNull TopMenu topMenu, @NonNull UnreadCountTextView totalUnread,
      @NonNull TextView tvDkSw, @NonNull TextView tvDkXw, @NonNull TextView tvDkZw,
      @NonNull TextView tvKq, @NonNull TextView tvLjdk, @NonNull TextView tvLocation,
      @NonNull TextView tvMyKq, @NonNull TextView tvName, @NonNull TextView tvOrg,
      @NonNull TextView tvTime, @NonNull TextView tvTimeSw, @NonNull TextView tvTimeXw,
      @NonNull RecyclerView workList) {
    this.rootView = rootView;
    this.cdSign = cdSign;
    this.clSignIn = clSignIn;
    this.clSignInBorder = clSignInBorder;
    this.clSw = clSw;
    this.clUser = clUser;
    this.clXw = clXw;
    this.clZw = clZw;
    this.llLocation = llLocation;
    this.llSignTips = llSignTips;
    this.pageTitleLeftGroup = pageTitleLeftGroup;
    this.pageTitleLeftText = pageTitleLeftText;
    this.pageTitleRightIcon = pageTitleRightIcon;
    this.profileImage = profileImage;
    this.textClock = textClock;
    this.tips = tips;
    this.titleBar = titleBar;
    this.titleBg = titleBg;
    this.topMenu = topMenu;
    this.totalUnread = totalUnread;
    this.tvDkSw = tvDkSw;
    this.tvDkXw = tvDkXw;
    this.tvDkZw = tvDkZw;
    this.tvKq = tvKq;
    this.tvLjdk = tvLjdk;
    this.tvLocation = tvLocation;
    this.tvMyKq = tvMyKq;
    this.tvName = tvName;
    this.tvOrg = tvOrg;
    this.tvTime = tvTime;
    this.tvTimeSw = tvTimeSw;
    this.tvTimeXw = tvTimeXw;
    this.workList = workList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The covariant return type narrows ViewBinding's View to ConstraintLayout, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, leaving the root without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the fragment_work root itself, which bind needs;
    // when requested, the add to parent follows.
    View root = inflater.inflate(R.layout.fragment_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the last ID tried.
    int id;
    missingId: {
      // Lookups run in field-name order; the first null breaks out, so later views are never
      // searched and the error reports only that first missing ID.
      id = R.id.cd_sign;
      CardView cdSign = ViewBindings.findChildViewById(rootView, id);
      if (cdSign == null) {
        break missingId;
      }

      id = R.id.cl_sign_in;
      ConstraintLayout clSignIn = ViewBindings.findChildViewById(rootView, id);
      if (clSignIn == null) {
        break missingId;
      }

      id = R.id.cl_sign_in_border;
      ConstraintLayout clSignInBorder = ViewBindings.findChildViewById(rootView, id);
      if (clSignInBorder == null) {
        break missingId;
      }

      id = R.id.cl_sw;
      ConstraintLayout clSw = ViewBindings.findChildViewById(rootView, id);
      if (clSw == null) {
        break missingId;
      }

      id = R.id.cl_user;
      ConstraintLayout clUser = ViewBindings.findChildViewById(rootView, id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.cl_xw;
      ConstraintLayout clXw = ViewBindings.findChildViewById(rootView, id);
      if (clXw == null) {
        break missingId;
      }

      id = R.id.cl_zw;
      ConstraintLayout clZw = ViewBindings.findChildViewById(rootView, id);
      if (clZw == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_sign_tips;
      LinearLayout llSignTips = ViewBindings.findChildViewById(rootView, id);
      if (llSignTips == null) {
        break missingId;
      }

      id = R.id.page_title_left_group;
      LinearLayout pageTitleLeftGroup = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleLeftGroup == null) {
        break missingId;
      }

      id = R.id.page_title_left_text;
      TextView pageTitleLeftText = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleLeftText == null) {
        break missingId;
      }

      id = R.id.page_title_right_icon;
      ImageView pageTitleRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleRightIcon == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // This ID is textClock in camel case, unlike the snake_case IDs around it, so the layout
      // must use exactly that spelling.
      id = R.id.textClock;
      TextClock textClock = ViewBindings.findChildViewById(rootView, id);
      if (textClock == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Found as a plain View, so a view of any type carrying this ID satisfies the lookup.
      id = R.id.title_bg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      // If a view with top_menu exists but is not a TopMenu, the assignment from the generic
      // lookup throws ClassCastException rather than taking the missing-ID path.
      id = R.id.top_menu;
      TopMenu topMenu = ViewBindings.findChildViewById(rootView, id);
      if (topMenu == null) {
        break missingId;
      }

      id = R.id.total_unread;
      UnreadCountTextView totalUnread = ViewBindings.findChildViewById(rootView, id);
      if (totalUnread == null) {
        break missingId;
      }

      id = R.id.tv_dk_sw;
      TextView tvDkSw = ViewBindings.findChildViewById(rootView, id);
      if (tvDkSw == null) {
        break missingId;
      }

      id = R.id.tv_dk_xw;
      TextView tvDkXw = ViewBindings.findChildViewById(rootView, id);
      if (tvDkXw == null) {
        break missingId;
      }

      id = R.id.tv_dk_zw;
      TextView tvDkZw = ViewBindings.findChildViewById(rootView, id);
      if (tvDkZw == null) {
        break missingId;
      }

      id = R.id.tv_kq;
      TextView tvKq = ViewBindings.findChildViewById(rootView, id);
      if (tvKq == null) {
        break missingId;
      }

      id = R.id.tv_ljdk;
      TextView tvLjdk = ViewBindings.findChildViewById(rootView, id);
      if (tvLjdk == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_my_kq;
      TextView tvMyKq = ViewBindings.findChildViewById(rootView, id);
      if (tvMyKq == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_sw;
      TextView tvTimeSw = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSw == null) {
        break missingId;
      }

      id = R.id.tv_time_xw;
      TextView tvTimeXw = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeXw == null) {
        break missingId;
      }

      id = R.id.work_list;
      RecyclerView workList = ViewBindings.findChildViewById(rootView, id);
      if (workList == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups succeeded; the root must also be a
      // ConstraintLayout for this cast.
      return new FragmentWorkBinding((ConstraintLayout) rootView, cdSign, clSignIn, clSignInBorder,
          clSw, clUser, clXw, clZw, llLocation, llSignTips, pageTitleLeftGroup, pageTitleLeftText,
          pageTitleRightIcon, profileImage, textClock, tips, titleBar, titleBg, topMenu,
          totalUnread, tvDkSw, tvDkXw, tvDkZw, tvKq, tvLjdk, tvLocation, tvMyKq, tvName, tvOrg,
          tvTime, tvTimeSw, tvTimeXw, workList);
    }
    // If tv_org is missing, for example, id holds R.id.tv_org when control arrives here and the
    // message ends with package:id/tv_org.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
