package com.baidu.mapapi.map;

import android.graphics.PointF;
import android.graphics.Rect;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK (not served here): the state of one {@link MapView}: overlays,
 * centre and zoom, the my-location dot and the click listener. A run taps the map with
 * {@link #performClick(LatLng)} (or a touch on the MapView) and reads back
 * {@link #getMarkers()}, {@link #getMapStatus()} and {@link #getMyLocationData()}.
 */
public class BaiduMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    private final MapView view;
    private final List<Overlay> overlays = new ArrayList<>();
    private final Rect padding = new Rect();
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private MyLocationData myLocationData;
    private boolean myLocationEnabled;
    private OnMapClickListener clickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * The plain map has no indoor maps: nothing to switch.
     */
    public void setIndoorEnable(boolean enable) {
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.invalidate();
    }

    public MyLocationData getMyLocationData() {
        return myLocationData;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay(this);
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        view.invalidate();
    }

    /**
     * The markers on the map, in the order they were added.
     */
    public List<Marker> getMarkers() {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    public void clear() {
        overlays.clear();
        view.invalidate();
    }

    /**
     * Applies at once; parts the update leaves unset keep their value.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        MapStatus next = update.status;
        status = new MapStatus(next.target != null ? next.target : status.target,
                Float.isNaN(next.zoom) ? status.zoom : next.zoom);
        view.invalidate();
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setViewPadding(int left, int top, int right, int bottom) {
        padding.set(left, top, right, bottom);
        view.invalidate();
    }

    /**
     * A tap on the map at this point: reports it to the click listener.
     */
    public void performClick(LatLng latLng) {
        if (clickListener != null) {
            clickListener.onMapClick(latLng);
        }
    }

    List<Overlay> overlaysByZIndex() {
        List<Overlay> sorted = new ArrayList<>(overlays);
        Collections.sort(sorted, (a, b) -> Integer.compare(a.zIndex, b.zIndex));
        return sorted;
    }

    /**
     * Plain equirectangular projection around the status target: 256 * 2^zoom pixels for 360
     * degrees.
     */
    private double pixelsPerDegree() {
        return 256 * Math.pow(2, status.zoom) / 360;
    }

    private PointF centre() {
        return new PointF(padding.left + (view.getWidth() - padding.left - padding.right) / 2f,
                padding.top + (view.getHeight() - padding.top - padding.bottom) / 2f);
    }

    PointF toScreen(LatLng latLng) {
        PointF centre = centre();
        double scale = pixelsPerDegree();
        return new PointF((float) (centre.x + (latLng.longitude - status.target.longitude) * scale),
                (float) (centre.y - (latLng.latitude - status.target.latitude) * scale));
    }

    LatLng fromScreen(float x, float y) {
        PointF centre = centre();
        double scale = pixelsPerDegree();
        return new LatLng(status.target.latitude - (y - centre.y) / scale,
                status.target.longitude + (x - centre.x) / scale);
    }
}
