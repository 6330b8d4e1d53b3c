/*
 * Displays one point on a map. onCreate first sets up the views and gets the map from the MapView.
 * It then reads a two-element string array of latitude and longitude from the launching intent's
 * "location" extra, places a marker image at that point and animates the camera there at zoom 18.
 * The MapView follows the activity lifecycle through onResume, onPause and onDestroy, where
 * overlays are cleared before the view is destroyed.
 */
package com.yc.oa.work.location;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.tencent.qcloud.tuikit.timcommon.base.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.util.statusbar.StatusBarUtil;
import com.yc.oa.R;

import io.reactivex.disposables.CompositeDisposable;

public class LocationActivity extends BaseLightActivity {

    private static final String TAG = LocationActivity.class.getSimpleName();

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Map view from the layout and the map controller it owns; both are assigned in initActivity.
     */
    private MapView mMapView;
    private BaiduMap mBaiduMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity();
        // Must come after initActivity, because initData adds the marker to mBaiduMap, which is
        // only assigned there.
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // Any failure in this block is logged and the map keeps its default position. Examples are
        // no extras, an array with fewer than two elements, or a value Double.parseDouble cannot
        // read.
        try {
            Bundle extras = intent.getExtras();
            // Index 0 holds the latitude and index 1 the longitude as decimal strings. For example
            // {"39.9", "116.4"} gives LatLng(39.9, 116.4); a null array skips the whole block.
            String[] location = extras.getStringArray("location");
            if (location != null) {
                double lat = Double.parseDouble(location[0]);
                double lng = Double.parseDouble(location[1]);
                LatLng latLng = new LatLng(lat, lng);
                MapStatus.Builder builder = new MapStatus.Builder();
                // The built status is used only at the end, after the marker is added, to move the
                // camera onto the same point.
                builder.target(latLng).zoom(18.0f);

                //准备 marker option 添加 marker 使用
                LatLng point = new LatLng(lat, lng);
                //准备 marker 的图片
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.location_png);
                //准备 marker option 添加 marker 使用
                MarkerOptions markerOptions = new MarkerOptions().position(point).icon(bitmap);
                //在地图上添加 Marker，并显示
                mBaiduMap.addOverlay(markerOptions);
                // Animating moves the camera from its default position to the marker; if a step
                // above throws, the catch leaves the camera where it was.
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        } catch (Exception e) {
            Log.e(TAG, "initData: ", e);
        }


    }

    private void initActivity() {
        setContentView(R.layout.activity_location);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        ((TextView) findViewById(R.id.page_title)).setText("查看位置");
        ImageView pageTitle = findViewById(R.id.page_title_left_icon);
        pageTitle.setImageResource(R.drawable.demo_back);
        pageTitle.setOnClickListener(view -> onBackPressed());

        mMapView = findViewById(R.id.bmapView);
        // mBaiduMap is tied to this MapView, so it is cleared in onDestroy before the view itself
        // is destroyed.
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 开启室内图
        mBaiduMap.setIndoorEnable(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the resume to the MapView, which the map SDK needs in order to drive its own
        // rendering; onPause does the same for pausing.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
        // Removes the marker overlay while the map still exists, before the view's own teardown on
        // the next line.
        mBaiduMap.clear();
        mMapView.onDestroy();
    }
}
