package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.SDKInitializer;

/**
 * Stand-in for the Baidu map SDK (not served here): a marker image from a drawable resource. It
 * is decoded on first use, with the SDK's context or else the map view's, since descriptors are
 * often made before any view exists.
 */
public final class BitmapDescriptor {

    private final int resourceId;
    private Bitmap bitmap;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * The decoded image, or null while no context is known yet.
     */
    public Bitmap getBitmap() {
        Context context = SDKInitializer.getContext();
        return bitmap != null || context == null ? bitmap : getBitmap(context);
    }

    Bitmap getBitmap(Context context) {
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
        }
        if (bitmap == null) {
            // Not a bitmap file (e.g. a vector or shape drawable): draw it into one.
            Drawable drawable = context.getDrawable(resourceId);
            int width = Math.max(1, drawable.getIntrinsicWidth());
            int height = Math.max(1, drawable.getIntrinsicHeight());
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(new Canvas(bitmap));
        }
        return bitmap;
    }
}
