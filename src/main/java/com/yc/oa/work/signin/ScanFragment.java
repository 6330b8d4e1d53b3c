package com.yc.oa.work.signin;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.scankit.R;
import com.yc.oa.utils.UriUtil;

import java.util.Map;

/**
 * Fragment that hosts the scan-kit RemoteView. On a decoded result it hands the code to
 * SignInActivity and asks it to switch to the camera page.
 */
public class ScanFragment extends Fragment {

    /**
     * Side of the square scan area in dp. It is multiplied by the screen density to get pixels.
     */
    final int SCAN_FRAME_SIZE = 240;
    public static final String SCAN_RESULT = "scanResult";
    private static final String TAG = "ScanFragment";
    private RemoteView remoteView;

    private ImageView flushBtn;
    private final int[] img = {R.drawable.scankit_flashlight_layer_on, R.drawable.scankit_flashlight_layer_off};
    int mScreenWidth;
    int mScreenHeight;

    private boolean needDelayed = false;//是否需要延时启动相机

    /**
     * When delayed is true, onStart waits 300 ms before starting the camera. SignInActivity passes
     * true only when replacing an existing fragment.
     */
    public ScanFragment(boolean delayed) {
        this.needDelayed = delayed;
    }

    /** The form the system uses when it restores the fragment: no delayed start. */
    public ScanFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.yc.oa.R.layout.fragment_scan, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FrameLayout frameLayout = view.findViewById(com.yc.oa.R.id.rim);
        // Obtain screen density information to adjust the viewfinder size.
        float density = getResources().getDisplayMetrics().density;
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getResources().getDisplayMetrics().heightPixels;

        // Set the scanning area in the center of the screen.
        Rect rect = new Rect();
        // The box is centred on the screen. For example, 1080 px wide at density 3.0 gives a 720
        // px box, so left = 540 - 360 = 180 and right = 900.
        rect.left = mScreenWidth / 2 - (int) (SCAN_FRAME_SIZE * density) / 2;
        rect.right = mScreenWidth / 2 + (int) (SCAN_FRAME_SIZE * density) / 2;
        rect.top = mScreenHeight / 2 - (int) (SCAN_FRAME_SIZE * density) / 2;
        rect.bottom = mScreenHeight / 2 + (int) (SCAN_FRAME_SIZE * density) / 2;

        //Initialize the RemoteView object with the scanning area and the scan formats.
        remoteView = new RemoteView.Builder().setContext(requireActivity()).setBoundingBox(rect).setFormat(8191).build();

        flushBtn = view.findViewById(com.yc.oa.R.id.flush_btn);

        // The flash button starts hidden and is shown once the kit reports that light control is
        // available. Nothing here hides it again.
        remoteView.setOnLightVisibleCallback(visible -> {
            if (visible) {
                flushBtn.setVisibility(View.VISIBLE);
            }
        });
        //Pass the scanned code to the activity and switch to the camera page.
        remoteView.setOnResultCallback(result -> {
            if (result != null && result.length > 0 && result[0] != null) {
                String resultContent = result[0].getOriginalValue();
                if (!TextUtils.isEmpty(resultContent)) {
                    // Results containing "http" are parsed as a URL and the encyCode value is
                    // used. If parseUri returns null, the raw text is kept. If the map has no
                    // encyCode, null is passed on.
                    if (resultContent.contains("http")) {
                        Map<String, String> map = UriUtil.parseUri(resultContent, "accountId", "orgId"
                                , "encyCode");
                        if (map != null)
                            resultContent = map.get("encyCode");
                    }
                    // setEncyCode does nothing when the activity has no SignInBean, but
                    // changeToCamera still runs.
                    getParentActivity().setEncyCode(resultContent);
                    getParentActivity().changeToCamera();
                }
            }

        });
        // Load lifecycle.
        remoteView.onCreate(savedInstanceState);

        // Add the Remote View to a layout using the LayoutParams.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        frameLayout.addView(remoteView, params);

        setFlashOperation();
    }

    /**
     * requireActivity throws when the fragment is detached, and the cast fails unless the host is
     * SignInActivity.
     */
    private SignInActivity getParentActivity() {
        return (SignInActivity) requireActivity();
    }


    /**
     * The light status is read before toggling. Light on switches off and shows img[1]; light off
     * switches on and shows img[0].
     */
    private void setFlashOperation() {
        flushBtn.setOnClickListener(v -> {
            if (remoteView.getLightStatus()) {
                remoteView.switchLight();
                flushBtn.setImageResource(img[1]);
            } else {
                remoteView.switchLight();
                flushBtn.setImageResource(img[0]);
            }
        });
    }

    /**
     * Forward the start lifecycle call to the RemoteView.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (needDelayed) {
            // 延迟启动摄像头
            // Skipped when the fragment has stopped meanwhile; its next onStart starts the camera.
            remoteView.postDelayed(() -> {
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    remoteView.onStart();
                }
            }, 300);
        } else {
            // 立即启动摄像头
            remoteView.onStart();
        }

    }

    /**
     * Forward the resume lifecycle call to the RemoteView.
     */
    @Override
    public void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    /**
     * Forward the pause lifecycle call to the RemoteView.
     */
    @Override
    public void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    /**
     * Forward the destroy lifecycle call to the RemoteView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();
    }

    /**
     * Forward the stop lifecycle call to the RemoteView.
     */
    @Override
    public void onStop() {
        super.onStop();
        remoteView.onStop();
    }
}
