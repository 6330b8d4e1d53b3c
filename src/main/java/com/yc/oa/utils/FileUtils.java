/*
 * Uploads a bitmap as a picture: upLoad writes it to a JPEG in the app cache, wraps that file in a
 * progress-reporting request body and hands it to the upload call of the shared API. The returned
 * Observable does nothing until subscribed, and the callbacks report progress of that request.
 */
package com.yc.oa.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.yc.oa.net.ProgressRequestBody;
import com.yc.oa.net.ResultBean;
import com.yc.oa.net.RetrofitUtil;
import com.yc.oa.net.UploadCallbacks;
import com.yc.oa.net.UploadImgBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.reactivex.Observable;
import okhttp3.MultipartBody;

public class FileUtils {
    private static final String TAG = "FileUtils";

    /**
     * Writes the picture to a JPEG in the cache and uploads it with progress. Returns null when the
     * file can't be written.
     */
    public static Observable<ResultBean<UploadImgBean>> upLoad(Context context, Bitmap bitmap, UploadCallbacks callbacks) {
        // The name uses the current time in milliseconds, so repeated uploads get separate files.
        File file = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 keeps the file small enough for upload while staying close to the
            // original.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e(TAG, "upLoad: ", e);
            // A null return is the failure signal, so callers have to check it before subscribing.
            return null;
        }
        ProgressRequestBody body = new ProgressRequestBody(file, "image/jpeg", callbacks);
        // The form field name is "file"; the server reads the picture under that name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        return RetrofitUtil.getHttpApi().uploadFile(part);
    }
}
