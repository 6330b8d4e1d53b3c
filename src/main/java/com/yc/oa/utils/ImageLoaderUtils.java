/*
 * Loads pictures from the network into image views. loadImage shows the placeholder, downloads and
 * decodes on an IO thread, then sets the bitmap on the main thread. The url stored as the view's
 * tag is what links a finished download to its view, so a reused view only shows the picture it
 * last asked for.
 */
package com.yc.oa.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.InputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ImageLoaderUtils {
    /**
     * One client is shared by all loads so connections can be reused.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Shows the placeholder at once, then the picture at url once it has loaded. A view that was
     * given another url meanwhile keeps that one.
     */
    public static void loadImage(Context context, ImageView imageView, String url, int placeholder) {
        imageView.setImageResource(placeholder);
        // The tag is set even for an empty url, so an earlier download still in flight finds the
        // tag changed and leaves the placeholder alone.
        imageView.setTag(url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Observable.fromCallable(() -> {
                    // try-with-resources closes both the response and its stream on success and on
                    // failure.
                    try (Response response = client.newCall(new Request.Builder().url(url).build()).execute();
                         InputStream in = response.body().byteStream()) {
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        if (bitmap == null) {
                            // A body that does not decode becomes an error, so only the error
                            // handler is reached and the placeholder stays.
                            throw new IllegalStateException("not a picture: " + url);
                        }
                        return bitmap;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    // A recycled list row may have been given another url meanwhile; only a
                    // matching tag lets this bitmap through.
                    if (url.equals(imageView.getTag())) {
                        imageView.setImageBitmap(bitmap);
                    }
                }, throwable -> DemoLog.e("ImageLoaderUtils", "loadImage: " + throwable));
    }
}
