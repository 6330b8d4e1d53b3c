/*
 * Runs the clock-in screen, which shows the current address and holds either a scan fragment or a
 * camera fragment in one container. The intent gives a cameraOnly flag and a SignInBean. With
 * cameraOnly set, only the camera fragment is shown and the tab bar is hidden. Otherwise the scan
 * fragment comes first, and the two tabs switch between the fragments. A scan result comes back
 * through setEncyCode, which stores the code in the bean, and then changeToCamera. Location
 * follows this path: initLocation, then the permission dispatcher, then doGetLocation, then the
 * listener, which updates the text, the bdLocation field and stored JSON.
 */
package com.yc.oa.work.signin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.yc.oa.R;
import com.yc.oa.base.BaseWhiteActivity;
import com.yc.oa.location.MyLocationListener;
import com.yc.oa.net.LocationBean;
import com.yc.oa.net.signIn.SignInBean;
import com.yc.oa.service.LocService;
import com.yc.oa.utils.LocationUtils;
import com.yc.oa.utils.StorageUtils;

import java.util.List;

public class SignInActivity extends BaseWhiteActivity {

    private static final String TAG = "SignInActivity";

    private LocService mLocService;
    private TextView tvLocation;
    private MyLocationListener mListener;
    /**
     * Last fix that came with a non-empty address; null until the first such fix arrives.
     */
    private BDLocation bdLocation;

    private boolean cameraOnly = false;
    /**
     * Null when the intent carries no bean or a value that fails the cast; setEncyCode then has
     * nowhere to store a scanned code.
     */
    private SignInBean signInBean;
    private View clSwitch;
    private View clInfo;

    /**
     * The four tab views are bound only when cameraOnly is false and stay null otherwise.
     */
    private ImageView ivWc;
    private ImageView ivNq;
    private TextView tvWc;
    private TextView tvNq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_signin);
        ImageView ivBack = findViewById(R.id.page_title_left_icon);
        ivBack.setImageResource(R.drawable.ic_back);
        ivBack.setOnClickListener((v) -> onBackPressed());
        TextView titleView = findViewById(R.id.page_title);
        titleView.setText("打卡");

        initLocation();


        clSwitch = findViewById(R.id.cl_switch);
        clInfo = findViewById(R.id.cl_info);

        // The cameraOnly extra is read first, so a failing bean cast still leaves the flag in
        // effect.
        try {
            cameraOnly = getIntent().getBooleanExtra("cameraOnly", false);
            signInBean = (SignInBean) getIntent().getSerializableExtra("signInBean");
        } catch (Exception e) {
            Log.e(TAG, "onCreate: ", e);
        }
        // A screen made again (after a rotation) gets its fragment back from the system, so one is
        // added only on first creation.
        if (cameraOnly) {
            clSwitch.setVisibility(View.GONE);
            if (savedInstanceState == null) {
                setCameraFragment();
            }
            clInfo.setVisibility(View.VISIBLE);
        } else {
            clSwitch.setVisibility(View.VISIBLE);
            if (savedInstanceState == null) {
                switchFragment(true);
            }
            // The ll_wc tab selects the camera fragment and the ll_nq tab selects the scan
            // fragment.
            findViewById(R.id.ll_wc).setOnClickListener(v -> switchFragment(false));
            findViewById(R.id.ll_nq).setOnClickListener(v -> switchFragment(true));
            tvNq = findViewById(R.id.tv_nq);
            ivNq = findViewById(R.id.im_nq);
            tvWc = findViewById(R.id.tv_wc);
            ivWc = findViewById(R.id.im_wc);
        }


    }

    /**
     * Called by the dispatcher when location is denied but the system may still ask again.
     */
    void onLocationDenied() {
        Toast.makeText(this, "定位权限未开启", Toast.LENGTH_SHORT).show();
    }

    /**
     * Called when location is denied and no rationale will be shown; OK opens this app's system
     * settings page so the user can grant it by hand.
     */
    void onLocationNeverAskAgain() {
        new AlertDialog.Builder(this)
                .setTitle("需要开启定位权限！")
                .setMessage("请在设置页面中开启定位权限")
                .setPositiveButton(getString(android.R.string.ok), (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the dispatcher map request code 3 to doGetLocation or to one of the two
        // denial handlers.
        SignInActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public BDLocation getBdLocation() {
        return bdLocation;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed before the service stops, so no later result updates this
        // screen's views.
        if (mLocService != null) {
            mLocService.unregisterListener(mListener);
            mLocService.stop();
        }
    }

    /**
     * Tapping the location row retries through the same permission check used at startup.
     */
    private void initLocation() {
        LinearLayout llLocation = findViewById(R.id.ll_location);
        llLocation.setOnClickListener(v -> {
            SignInActivityPermissionsDispatcher.doGetLocationWithPermissionCheck(this);
        });
        tvLocation = findViewById(R.id.tv_location);
        mListener = new MyLocationListener(bdLocation -> {
            // An empty address only shows the retry text; bdLocation and the stored JSON keep the
            // previous good fix.
            String addrStr = bdLocation.getAddrStr();
            if (TextUtils.isEmpty(addrStr)) {
                tvLocation.setText("重新获取定位");
                return;
            }
            this.bdLocation = bdLocation;
            tvLocation.setText(addrStr);
            // Latitude and longitude are stored as strings built by concatenation, e.g. 30.5
            // becomes "30.5", then saved as JSON under the "location" key.
            LocationBean locationBean = new LocationBean(bdLocation.getAddrStr(), bdLocation.getLatitude() + "", bdLocation.getLongitude() + "");
            Gson gson = new Gson();
            StorageUtils.put("location", gson.toJson(locationBean));
        });

        mLocService = new LocService(this);
        mLocService.registerListener(mListener);

        // The purpose is set on the option and applied before the first request below.
        LocationClientOption option = mLocService.getOption();
        option.setLocationPurpose(LocationClientOption.BDLocationPurpose.SignIn);
        LocService.setLocationOption(option);

        SignInActivityPermissionsDispatcher.doGetLocationWithPermissionCheck(this);
    }

    public void doGetLocation() {
        LocationUtils.openGPS(this);
        // While the in-progress text is showing, a request is already pending, so repeated taps
        // return here instead of queueing more.
        if (tvLocation.getText().toString().contains("获取定位中")) {
            return;
        }
        tvLocation.setText("获取定位中...");
        // After 500 ms, start() is used when the service is not yet running and requestLocation()
        // is used afterwards.
        tvLocation.postDelayed(() -> {
            // A screen closed meanwhile has stopped the service for good.
            if (isDestroyed()) {
                return;
            }
            if (mLocService.isStart()) {
                mLocService.requestLocation();
            } else {
                mLocService.start();
            }
        }, 500);

    }

    /**
     * Adds without checking the container, so it is called only on first creation.
     */
    private void setCameraFragment() {
        Fragment cameraFragment = new CameraFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, cameraFragment)
                .commit();
    }

    /**
     * With a visible fragment of the other kind, it replaces that fragment and restyles the tabs:
     * the chosen label turns white with its indicator shown, and the other turns gray. A fragment
     * of the same kind is left alone. With no visible fragment, e.g. on first creation, it only
     * adds one and leaves tab styling to the layout. clInfo is visible only alongside the camera
     * fragment.
     */
    private void switchFragment(boolean isScan) {
        Fragment currentFragment = getCurrentVisibleFragment();
        if (currentFragment != null) {
            if (isScan) {
                if (!(currentFragment instanceof ScanFragment)) {
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment_container, new ScanFragment(true))
                            .commit();
                    clInfo.setVisibility(View.GONE);
                    tvNq.setTextColor(getResources().getColor(R.color.white));
                    tvWc.setTextColor(getResources().getColor(R.color.gray));
                    ivNq.setVisibility(View.VISIBLE);
                    ivWc.setVisibility(View.GONE);
                }

            } else {
                if (!(currentFragment instanceof CameraFragment)) {
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment_container, new CameraFragment())
                            .commit();
                    tvWc.setTextColor(getResources().getColor(R.color.white));
                    tvNq.setTextColor(getResources().getColor(R.color.gray));
                    ivWc.setVisibility(View.VISIBLE);
                    ivNq.setVisibility(View.GONE);
                    clInfo.setVisibility(View.VISIBLE);
                }
            }

        } else {
            if (isScan) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fragment_container, new ScanFragment(false))
                        .commit();
                clInfo.setVisibility(View.GONE);
            } else {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fragment_container, new CameraFragment())
                        .commit();
                clInfo.setVisibility(View.VISIBLE);
            }

        }
    }

    public SignInBean getSignInBean() {
        return signInBean;
    }


    private Fragment getCurrentVisibleFragment() {
        // Returns the first fragment that is shown and has the user-visible hint, or null when
        // none qualifies or the manager is empty.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList == null || fragmentList.isEmpty())
            return null;
        for (Fragment fragment : fragmentList) {
            if (fragment != null && fragment.isVisible() && fragment.getUserVisibleHint())
                return fragment;
        }
        return null;
    }

    public void changeToCamera() {
        // The tab bar is hidden, so after a scan the user cannot switch back to scanning.
        clSwitch.setVisibility(View.GONE);
        switchFragment(false);
    }


    /**
     * Called by ScanFragment with the decoded code, just before changeToCamera.
     */
    public void setEncyCode(String resultContent) {
        if (signInBean != null) {
            signInBean.setEncyCode(resultContent);
        }
    }

}
