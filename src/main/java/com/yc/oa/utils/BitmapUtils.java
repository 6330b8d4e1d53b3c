/*
 * Converts a CameraX frame into a bitmap that face detection can use. getBitmap checks the format,
 * toNv21 repacks the three YUV planes into one NV21 array with copyPlane, then the frame is
 * compressed to JPEG and decoded as RGB_565.
 */
package com.yc.oa.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import androidx.camera.core.ImageProxy;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public class BitmapUtils {

    /**
     * Turns a YUV_420_888 camera frame into an RGB_565 bitmap of even width, as
     * android.media.FaceDetector needs. Returns null for any other format.
     */
    public static Bitmap getBitmap(ImageProxy image) {
        if (image.getFormat() != ImageFormat.YUV_420_888) {
            return null;
        }
        // Clearing the lowest bit rounds an odd width down, for example 641 becomes 640, while an
        // even width is kept.
        int width = image.getWidth() & ~1;
        int height = image.getHeight();
        byte[] nv21 = toNv21(image);
        // The full width is given here so the NV21 layout matches toNv21; the narrower width only
        // applies through the crop rectangle below.
        YuvImage yuvImage = new YuvImage(nv21, ImageFormat.NV21, image.getWidth(), height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 90 is the bridge from YUV to a bitmap, so some detail is lost.
        yuvImage.compressToJpeg(new Rect(0, 0, width, height), 90, out);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        byte[] jpeg = out.toByteArray();
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
    }

    private static byte[] toNv21(ImageProxy image) {
        int width = image.getWidth();
        int height = image.getHeight();
        // One luma byte per pixel plus one V and one U byte per 2×2 block, for example 640 × 480 ×
        // 3 / 2 = 460800 bytes.
        byte[] nv21 = new byte[width * height * 3 / 2];
        ImageProxy.PlaneProxy[] planes = image.getPlanes();
        copyPlane(planes[0], width, height, nv21, 0, 1);
        // NV21 interleaves V then U after the luma plane.
        copyPlane(planes[2], width / 2, height / 2, nv21, width * height, 2);
        // U bytes go to the odd slots after the luma block, each step 2 skipping the V byte in
        // between.
        copyPlane(planes[1], width / 2, height / 2, nv21, width * height + 1, 2);
        return nv21;
    }

    /**
     * Copies width × height samples from one plane into out, starting at offset and moving step
     * bytes after each one.
     */
    private static void copyPlane(ImageProxy.PlaneProxy plane, int width, int height, byte[] out, int offset, int step) {
        ByteBuffer buffer = plane.getBuffer();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // Indexing by row stride and pixel stride skips row padding and interleaved
                // neighbours, for example pixel stride 2 reads every other byte of a chroma
                // buffer.
                out[offset] = buffer.get(row * rowStride + col * pixelStride);
                offset += step;
            }
        }
    }
}
