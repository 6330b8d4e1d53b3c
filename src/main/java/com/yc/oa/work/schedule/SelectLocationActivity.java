/*
 * Shows a Baidu map page titled for choosing a place. It tracks the device on the map's location
 * layer and lets a tap drop a marker. onCreate enables the location layer, registers
 * MyLocationListener and starts a LocationClient that reports every 3 seconds. Each fix updates
 * the blue location dot; only the first also animates the camera to that spot at zoom 18. Each map
 * tap replaces the single draggable marker. Pause, resume and destroy are forwarded to the
 * MapView, and onDestroy stops the client before the map is torn down.
 */
package com.yc.oa.work.schedule;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.tencent.qcloud.tuikit.timcommon.base.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.util.statusbar.StatusBarUtil;
import com.yc.oa.R;

public class SelectLocationActivity extends BaseLightActivity implements
        BaiduMap.OnMapClickListener {
    // 定位相关
    private LocationClient mLocClient;
    /**
     * One listener per activity, registered with the client in onCreate and reporting fixes back
     * into this activity's map.
     */
    private final MyLocationListener myListener = new MyLocationListener();
    /**
     * Cleared on the first fix, so the camera moves only once. Later fixes only move the location
     * dot.
     */
    private boolean isFirstLoc = true; // 是否首次定位
    private MapView mMapView;
    private BaiduMap mBaiduMap;

    /**
     * The only marker on the map, replaced on every tap; null before the first tap.
     */
    private Marker mk;
    // 底部提示布局
    private static final int paddingLeft = 0;
    private static final int paddingRight = 0;
    private static final int paddingTop = 0;
    /**
     * Bottom padding of 260px, used by addView both as the panel height and as the map's bottom
     * view padding.
     */
    private static final int paddingBottom = 260;

    /**
     * Marker icon loaded once per activity and reused for every tapped marker.
     */
    private final BitmapDescriptor bd = BitmapDescriptorFactory.
            fromResource(R.drawable.location);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location);
        StatusBarUtil.setImmersiveStatusBar(this, false);

        TextView title = findViewById(R.id.page_title);
        title.setText("选择地点");
        ImageView back_btn = findViewById(R.id.page_title_left_icon);
        back_btn.setImageResource(R.drawable.demo_back);
        back_btn.setOnClickListener(v -> onBackPressed());

        // 地图初始化
        mMapView = findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setOnMapClickListener(this);
        // If construction throws, the error is printed and mLocClient stays null. The null checks
        // below then skip listener registration and start, so the map still works without
        // location.
        try {
            mLocClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mLocClient != null){
            // 注册监听函数
            mLocClient.registerLocationListener(myListener);
        }

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll asks for latitude and longitude in Baidu's own coordinate system, which the map
        // layer expects.
        option.setCoorType("bd09ll"); // 设置坐标类型
        int span = 3000;
        // Scan interval in milliseconds, so location updates arrive about every 3 seconds.
        option.setScanSpan(span);
        if (mLocClient != null){
            mLocClient.setLocOption(option);
            // 开始定位
            mLocClient.start();
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // 添加marker
        if(mk!=null){
            // Removing the previous marker first keeps at most one marker on the map.
            mk.remove();
        }
        //定义Maker坐标点
        MarkerOptions option;
        // 添加图标Marker
        option = new MarkerOptions().
                position(latLng).
                icon(bd).
                zIndex(9).draggable(true);
        // zIndex 9 lifts the marker above lower overlays, and draggable lets the user move it
        // after placing it.
        mk =(Marker) mBaiduMap.addOverlay(option);
    }


    /**
     * Taps on map points of interest are ignored.
     */
    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }

    @Override
    protected void onPause() {
        // The MapView needs these lifecycle calls to pause and resume its rendering.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        if(mLocClient!=null){
            // Stops location updates before the map is destroyed.
            mLocClient.stop();
        }
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // mMapView is nulled after destroy, so any fix that still arrives returns at the null
        // check in onReceiveLocation.
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    /**
     * Overlays a semi-transparent grey, scrollable text panel along the map's bottom edge and pads
     * the map by the same height. It reads getWidth and getHeight, which are still 0 before the
     * MapView has been laid out.
     */
    private void addView(MapView mMapView) {
        TextView view = new TextView(this);
        view.setTextSize(15);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.parseColor("#AAA9A9A9"));
        view.setMovementMethod(ScrollingMovementMethod.getInstance());
        MapViewLayoutParams.Builder builder = new MapViewLayoutParams.Builder();
        builder.layoutMode(MapViewLayoutParams.ELayoutMode.absoluteMode);
        builder.width(mMapView.getWidth());
        builder.height(paddingBottom);
        // The panel is anchored at the map's bottom-left corner and aligned by its own
        // bottom-left, so it grows upward from the bottom edge.
        builder.point(new Point(0, mMapView.getHeight()));
        builder.align(MapViewLayoutParams.ALIGN_LEFT,
                MapViewLayoutParams.ALIGN_BOTTOM);
        mBaiduMap.setViewPadding(paddingLeft, paddingTop, paddingRight,
                paddingBottom);
        mMapView.addView(view, builder.build());
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            // Skips null fixes and fixes arriving after onDestroy has cleared the map view.
            if (location == null || mMapView == null) {
                return;
            }
            Log.i("indoor", "onReceiveLocation = ");
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())      // 设置定位数据的精度信息，单位：米
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            // 设置定位数据, 只有先允许定位图层后设置数据才会生效，参见 setMyLocationEnabled(boolean)
            mBaiduMap.setMyLocationData(locData);
            // With the first fix, the camera centres on the device at zoom 18 with an animation
            // instead of a jump.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }

        /**
         * Hotspot connection messages are ignored.
         */
        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }
}
