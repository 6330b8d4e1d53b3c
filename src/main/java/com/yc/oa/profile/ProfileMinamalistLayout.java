/*
 * A LinearLayout with only the two-argument constructor, so the layout file can inflate it, but
 * code cannot create one from a context alone.
 */
package com.yc.oa.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The profile view of minimalist_profile_fragment.
 */
public class ProfileMinamalistLayout extends LinearLayout {

    public ProfileMinamalistLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
