package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Huawei scan kit (not served here): the scanning view. The camera is a device,
 * so a run gives the scanned text with {@link #deliver(String)}, which reaches every RemoteView
 * that is started and resumed. The flashlight switch is offered when the device has a camera
 * flash (PackageManager.FEATURE_CAMERA_FLASH).
 */
public class RemoteView extends FrameLayout {

    private static final List<RemoteView> VIEWS = new ArrayList<>();

    private final Rect boundingBox;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnResultCallback resultCallback;
    private OnLightVisibleCallBack lightVisibleCallback;
    private boolean started;
    private boolean resumed;
    private boolean light;

    RemoteView(Context context, Rect boundingBox) {
        super(context);
        this.boundingBox = boundingBox;
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFFFFFFF);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        // Views of an earlier application instance (an earlier run) get no more results.
        VIEWS.removeIf(view -> view.getContext().getApplicationContext() != context.getApplicationContext());
        VIEWS.add(this);
    }

    /**
     * Gives the text as the code the camera decoded, to each started and resumed RemoteView with
     * a result callback. Returns whether any view received it.
     */
    public static boolean deliver(String text) {
        boolean delivered = false;
        for (RemoteView view : new ArrayList<>(VIEWS)) {
            if (view.started && view.resumed && view.resultCallback != null) {
                view.resultCallback.onResult(new HmsScan[]{new HmsScan(text)});
                delivered = true;
            }
        }
        return delivered;
    }

    public void setOnResultCallback(OnResultCallback callback) {
        resultCallback = callback;
    }

    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
        lightVisibleCallback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
        started = true;
        boolean hasFlash = getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        if (lightVisibleCallback != null) {
            lightVisibleCallback.onVisibleChanged(hasFlash);
        }
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
        started = false;
        light = false;
    }

    public void onDestroy() {
        VIEWS.remove(this);
    }

    /**
     * Whether the flashlight is on.
     */
    public boolean getLightStatus() {
        return light;
    }

    /**
     * Turns the flashlight on or off; returns the new state.
     */
    public boolean switchLight() {
        light = !light;
        return light;
    }

    /**
     * No camera picture: a dark area with the scanning box outlined.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFF202020);
        int[] location = new int[2];
        getLocationOnScreen(location);
        Rect box = new Rect(boundingBox);
        box.offset(-location[0], -location[1]);
        canvas.drawRect(box, paint);
    }

    public static class Builder {
        private Activity context;
        private Rect boundingBox = new Rect();

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setBoundingBox(Rect boundingBox) {
            this.boundingBox = boundingBox;
            return this;
        }

        /**
         * Any text is accepted whatever the formats.
         */
        public Builder setFormat(int format, int... formats) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context, boundingBox);
        }
    }
}
