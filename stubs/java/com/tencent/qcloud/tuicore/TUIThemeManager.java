// Stand-in for Tencent TUICore (not served here): the theme helper, resolving attributes from the
// context's theme.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.util.TypedValue;

public class TUIThemeManager {

    /** The WebView follows the app's locale here, so there is nothing to set. */
    public static void setWebViewLanguage(Context context) {
    }

    /** The resource the attribute points to in the context's theme, or 0 if the theme lacks it. */
    public static int getAttrResId(Context context, int attrId) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attrId, value, true)) {
            return 0;
        }
        return value.resourceId;
    }
}
