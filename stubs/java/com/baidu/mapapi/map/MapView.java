/*
 * A drag or pinch neither pans nor zooms this map; a touch counts as a map click only if it ends
 * within the touch slop of where it began, whereas the SDK's MapView pans and zooms on such
 * gestures.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK (not served here): a plain view with no tiles. It draws a grid,
 * the markers (image bottom centre on the point) and the my-location dot, and turns a tap into
 * a map click at the tapped point. Its {@link BaiduMap} holds the state.
 */
public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;
    private float downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setClickable(true);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Does nothing here, unlike the SDK's MapView, whose onResume and onPause resume and pause its
     * map rendering.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFF2EFE9);
        paint.setColor(0xFFDDD8CF);
        float step = 48 * getResources().getDisplayMetrics().density;
        for (float x = 0; x < getWidth(); x += step) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (float y = 0; y < getHeight(); y += step) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
        for (Overlay overlay : map.overlaysByZIndex()) {
            if (overlay instanceof Marker && ((Marker) overlay).icon != null) {
                Marker marker = (Marker) overlay;
                Bitmap bitmap = marker.icon.getBitmap(getContext());
                PointF point = map.toScreen(marker.getPosition());
                canvas.drawBitmap(bitmap, point.x - bitmap.getWidth() / 2f, point.y - bitmap.getHeight(), null);
            }
        }
        MyLocationData data = map.getMyLocationData();
        if (map.isMyLocationEnabled() && data != null) {
            PointF point = map.toScreen(new LatLng(data.latitude, data.longitude));
            float radius = 6 * getResources().getDisplayMetrics().density;
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(point.x, point.y, radius + 2, paint);
            paint.setColor(0xFF2F80ED);
            canvas.drawCircle(point.x, point.y, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                map.performClick(map.fromScreen(event.getX(), event.getY()));
            }
        }
        return true;
    }

    /**
     * Children added with {@link MapViewLayoutParams} are placed at its screen point.
     */
    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        if (params instanceof MapViewLayoutParams) {
            MapViewLayoutParams mapParams = (MapViewLayoutParams) params;
            LayoutParams frameParams = new LayoutParams(params.width, params.height, Gravity.TOP | Gravity.START);
            frameParams.leftMargin = mapParams.point.x;
            frameParams.topMargin = mapParams.alignY == MapViewLayoutParams.ALIGN_BOTTOM
                    ? mapParams.point.y - params.height : mapParams.point.y;
            return frameParams;
        }
        return super.generateLayoutParams(params);
    }
}
