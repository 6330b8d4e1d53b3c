// Stand-in for Tencent TUIRoomKit's image loader (not served here): no network here, so the image
// view shows the placeholder.
package com.tencent.cloud.tuikit.roomkit.common.utils;

import android.content.Context;
import android.widget.ImageView;

public class ImageLoader {

    public static void loadImage(Context context, ImageView imageView, String url, int placeholder) {
        imageView.setImageResource(placeholder);
    }
}
