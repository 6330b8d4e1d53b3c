// Stand-in for Tencent TUICallKit (not served here; calls need TRTC): call() opens the plain call
// screen stand-in TUICallActivity.
package com.tencent.qcloud.tuikit.tuicallkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;

public class TUICallKit {
    private final Context context;

    private TUICallKit(Context context) {
        this.context = context;
    }

    /**
     * Each call here builds a new object, while TUICallKit's createInstance hands back one shared
     * instance.
     */
    public static TUICallKit createInstance(Context context) {
        return new TUICallKit(context);
    }

    public void call(String userId, TUICallDefine.MediaType mediaType) {
        Intent intent = new Intent(context, TUICallActivity.class);
        intent.putExtra(TUICallActivity.EXTRA_USER_ID, userId);
        intent.putExtra(TUICallActivity.EXTRA_MEDIA_TYPE, mediaType.name());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
