/*
 * Runs a front-camera face check, used either for login or for plain verification. Once camera
 * permission is held through the dispatcher, CameraX binds a preview, a capture use case and an
 * analyzer that runs on a single background thread. The analyzer turns frames into bitmaps and
 * tracks one face across frames. After the same face has been matched in six frames, it pauses
 * analysis and passes that bitmap to the UI thread. There the bitmap is uploaded, the returned
 * path is sent for face comparison, and a match leads to the IM SDK login and then to the main
 * screen or a plain finish. The volatile isThreadWorking flag is the state shared between the
 * analyzer thread and the UI callbacks: failures and the retry dialog clear it so analysis
 * resumes.
 */
package com.yc.oa.face;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.FaceDetector;
import android.media.Image;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ExperimentalGetImage;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.window.WindowManager;

import com.google.common.util.concurrent.ListenableFuture;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.yc.oa.R;
import com.yc.oa.TIMAppService;
import com.yc.oa.base.BaseWhiteActivity;
import com.yc.oa.bean.UserInfo;
import com.yc.oa.config.AppConfig;
import com.yc.oa.login.LoginForAccountActivity;
import com.yc.oa.login.LoginWrapper;
import com.yc.oa.main.MainActivity;
import com.yc.oa.net.LoginBean;
import com.yc.oa.net.ResultBean;
import com.yc.oa.net.RetrofitUtil;
import com.yc.oa.net.UploadCallbacks;
import com.yc.oa.net.UploadImgBean;
import com.yc.oa.net.page.FaceBean;
import com.yc.oa.utils.BitmapUtils;
import com.yc.oa.utils.DemoLog;
import com.yc.oa.utils.FileUtils;
import com.yc.oa.utils.TUIUtils;
import com.yc.oa.widget.ConfirmDialog;
import com.yc.oa.widget.WaitDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FaceDetectRGBActivity extends BaseWhiteActivity {

    public static final String TAG = FaceDetectRGBActivity.class.getSimpleName();
    /**
     * Reference ratios of long side to short side; aspectRatio picks whichever is nearer to the
     * screen's ratio.
     */
    private static final double RATIO_4_3_VALUE = 4.0 / 3.0;
    private static final double RATIO_16_9_VALUE = 16.0 / 9.0;
    /**
     * Holds the upload and comparison subscriptions so onDestroy can cancel them before their
     * callbacks reach a destroyed activity.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private ProcessCameraProvider cameraProvider;
    private ExecutorService cameraExecutor;
    private WindowManager windowManager;
    /**
     * Camera from the last successful bind, kept so a rebind can first detach observers from its
     * camera state.
     */
    private Camera camera;

    /**
     * Built lazily by doFaceFail and reused for every later failure.
     */
    private ConfirmDialog confirmDialog;

    /**
     * Non-null only when the launching intent carried a parcelable LoginBean; initTitle picks the
     * page title from it.
     */
    private LoginBean loginBean;

    private WaitDialog waitDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_viewer);

        // 如果来自后台切换账号就直接finish掉
        isBackGround = getIntent().getBooleanExtra("isBackGround", false);

        waitDialog = new WaitDialog(this);

        // Read before initTitle, which depends on it; a failure to unparcel is only logged and
        // leaves loginBean null.
        try {
            loginBean = getIntent().getParcelableExtra("LoginBean");
        } catch (Exception e) {
            Log.e(TAG, "onCreate: ", e);
        }
        initTitle();

        // Initialize background executor
        cameraExecutor = Executors.newSingleThreadExecutor();

        // Initialize WindowManager to retrieve display metrics
        windowManager = new WindowManager(this);

        // The executor and window manager are created before this call because bindCameraUseCases,
        // reached through setUpCamera, needs both.
        FaceDetectRGBActivityPermissionsDispatcher.setUpCameraWithPermissionCheck(this);
        // Finishing here removes the face check from the back stack, so going back from account
        // login does not return to it.
        findViewById(R.id.tv_account_login).setOnClickListener(view -> {
            startActivity(new Intent(this, LoginForAccountActivity.class));
            finish();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can start the camera or show the settings prompt.
        FaceDetectRGBActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Called by the dispatcher once permissions are held. The provider arrives asynchronously, and
     * binding then happens on the main executor.
     */
    public void setUpCamera() {
        final ListenableFuture<ProcessCameraProvider> cameraProviderFuture =
                ProcessCameraProvider.getInstance(this);
        // Build and bind the camera use cases
        cameraProviderFuture.addListener(() -> {
            // Used to bind the lifecycle of cameras to the lifecycle owner
            try {
                cameraProvider = cameraProviderFuture.get();
                bindCameraUseCases();
            } catch (Exception e) {
                // A failure here is only logged, leaving the screen without preview or analysis.
                Log.e(TAG, "run: ", e);
            }
        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * Reached when permission was denied and the system will no longer show the request, so the
     * dialog opens this app's settings page instead.
     */
    void onNeverAskAgain() {
        new AlertDialog.Builder(this)
                .setTitle("需要开启相机权限！")
                .setMessage("请在设置页面中开启相机权限")
                .setPositiveButton(getString(android.R.string.ok), (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(
                            Uri.fromParts("package",
                                    getPackageName(), null));
                    startActivity(intent);
                })
                .show();
    }

    /**
     * Builds the preview, capture and analysis use cases with the same target aspect ratio and
     * rotation so all three streams match the screen, then binds them to this activity's lifecycle
     * on the front lens.
     */
    private void bindCameraUseCases() {
        // Get screen metrics used to setup camera for full screen resolution
        Rect metrics = windowManager.getCurrentWindowMetrics().getBounds();
        Log.d(TAG, "Screen metrics: ${metrics.width()} x ${metrics.height()}");
        int screenAspectRatio = aspectRatio(metrics.width(), metrics.height());
        Log.d(TAG, "Preview aspect ratio: $screenAspectRatio");

        PreviewView previewView = findViewById(R.id.view_finder);
        int rotation = previewView.getDisplay().getRotation();

        // Binding needs the provider set by setUpCamera's listener; this exception is caught and
        // logged by that listener.
        if (cameraProvider == null) {
            throw new IllegalStateException("Camera initialization failed.");
        }

        // Preview
        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_FRONT).build();
        Preview preview = new Preview.Builder()
                .setTargetAspectRatio(screenAspectRatio)
                .setTargetRotation(rotation)
                .build();

        ImageCapture imageCapture = new ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setTargetAspectRatio(screenAspectRatio)
                .setTargetRotation(rotation)
                .build();

        // ImageAnalysis
        ImageAnalysis imageAnalysis = new ImageAnalysis.Builder().setTargetAspectRatio(screenAspectRatio)
                .setTargetRotation(rotation)
                .build();

        // The analyzer can then be assigned to the instance
        imageAnalysis.setAnalyzer(cameraExecutor, new FaceAnalyzer());

        // Unbind use cases before rebinding
        cameraProvider.unbindAll();
        // unbindAll drops earlier use cases so a repeated bind replaces them instead of adding to
        // them; the old camera's state observers are removed too so they do not outlive it.
        if (camera != null) {
            // 移除前一个相机实例的观察者
            removeCameraStateObservers(camera.getCameraInfo());
        }
        try {
            // Bind use cases to lifecycle
            camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture, imageAnalysis);
            // The surface provider is attached only after a successful bind; if binding throws,
            // the preview gets no surface and only the log records it.
            preview.setSurfaceProvider(previewView.getSurfaceProvider());
        } catch (Exception e) {
            Log.e(TAG, "Use case binding failed", e);
        }
    }

    /**
     * Removes every observer this activity registered on the camera state LiveData.
     */
    private void removeCameraStateObservers(@NonNull CameraInfo cameraInfo) {
        cameraInfo.getCameraState().removeObservers(this);
    }

    /**
     * Returns the CameraX ratio closer to the long-to-short ratio of the size, and a tie goes to
     * 4:3. For 1080 x 2340, 2340 / 1080 ≈ 2.17, which is 0.39 from 16:9 and 0.83 from 4:3, so 16:9
     * is chosen; for 1200 x 1600 the ratio is exactly 4:3.
     */
    private int aspectRatio(int width, int height) {
        double previewRatio = (double) Math.max(width, height) / Math.min(width, height);
        if (Math.abs(previewRatio - RATIO_4_3_VALUE) <= Math.abs(previewRatio - RATIO_16_9_VALUE)) {
            return AspectRatio.RATIO_4_3;
        }
        return AspectRatio.RATIO_16_9;
    }


    /**
     * Uses the login title when a LoginBean was passed and the face-verification title otherwise,
     * and hides the left icon of the title bar.
     */
    private void initTitle() {
        TextView pageTitle = findViewById(R.id.page_title);
        if (loginBean == null) {
            pageTitle.setText("人脸认证");
        } else {
            pageTitle.setText("登录");
        }

        findViewById(R.id.page_title_left_icon).setVisibility(View.GONE);
    }


    /**
     * Set on the analyzer thread when a face is accepted and cleared on the UI thread by
     * reStartPreview; volatile so each thread sees the other's write. While it is true, every
     * frame is closed unread.
     */
    private volatile boolean isThreadWorking = false;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending network calls so their callbacks stop running, then dismisses the
        // dialogs and stops the analyzer thread.
        compositeDisposable.clear();
        waitDialog.dismiss();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        cameraExecutor.shutdown();
    }

    /**
     * Read from the intent in onCreate; when true, startMainActivity only finishes instead of
     * opening the main screen.
     */
    private boolean isBackGround = false;

    /**
     * Tracks one face across frames with an id that persists while the face stays near its last
     * position, and counts repeated sightings per id.
     */
    private class FaceAnalyzer implements ImageAnalysis.Analyzer {
        /**
         * faces holds the current detection; faces_previous is the last accepted face that the
         * next frame is matched against.
         */
        FaceResult faces = new FaceResult();
        FaceResult faces_previous = new FaceResult();
        /**
         * Next id to hand out; it advances only when a detection could not be matched to the
         * previous face, so ids rise and are not reused.
         */
        private int nextId = 0;
        /**
         * Sighting counter per id, capped at 5; reaching 5 triggers the upload, and the map is
         * then cleared.
         */
        private final HashMap<Integer, Integer> facesCount = new HashMap<>();

        /**
         * Built from the first frame's width and height and reused for every later frame, so all
         * frames are expected to keep that size.
         */
        private FaceDetector faceDetector;

        @ExperimentalGetImage
        @Override
        public void analyze(@NonNull ImageProxy imageProxy) {
            // Each return path closes the ImageProxy, because CameraX delivers no further frames
            // to the analyzer until the current one is closed.
            if (isThreadWorking) {
                imageProxy.close();
                return;
            }

            @androidx.annotation.OptIn(markerClass = ExperimentalGetImage.class)
            Image mediaImage = imageProxy.getImage();
            if (mediaImage == null) {
                imageProxy.close();
                return;
            }

            int imageFormat = mediaImage.getFormat();
            // Only YUV_420_888 frames are converted to bitmaps; any other format is dropped.
            if (imageFormat != ImageFormat.YUV_420_888) {
                imageProxy.close();
                return;
            }

            Bitmap bitmap = BitmapUtils.getBitmap(imageProxy);

            if (faceDetector == null) {
                faceDetector =
                        new FaceDetector(bitmap.getWidth(), bitmap.getHeight(), 1);
            }
            // The detector looks for at most one face, so one slot suffices; the slot stays null
            // when no face is found, and the tracked face is then cleared.
            FaceDetector.Face[] detectedFaces = new FaceDetector.Face[1];
            faceDetector.findFaces(bitmap, detectedFaces);
            if (detectedFaces[0] == null) {
                faces.clear();
            } else {
                PointF midPoint = new PointF();
                detectedFaces[0].getMidPoint(midPoint);

                float eyesDistance = detectedFaces[0].eyesDistance();
                float confidence = detectedFaces[0].confidence();
                float pose = detectedFaces[0].pose(1);

                // Starts as a fresh id and is replaced by the previous face's id when the face
                // matches.
                int id = nextId;

                // now we'll construct a rectangle
                Rect faceRectangle = new Rect((int) (midPoint.x - eyesDistance * 1.2f),
                        (int) (midPoint.y - eyesDistance * 0.55f),
                        (int) (midPoint.x + eyesDistance * 1.2f),
                        (int) (midPoint.y + eyesDistance * 1.85f));

                // The box is 2.4 times eyesDistance wide and high, so its area exceeds 10000 only
                // when eyesDistance is above about 42 pixels. For eyesDistance 100 at (500, 600),
                // the box spans 380 to 620 by 545 to 785, with area 57600. Smaller, more distant
                // faces are skipped and leave the counts unchanged.
                if (faceRectangle.height() * faceRectangle.width() > 10000) {
                    float previousEyesDistance = faces_previous.eyesDistance();
                    PointF previousMidPoint = new PointF();
                    faces_previous.getMidPoint(previousMidPoint);

                    // The matching box around the previous face is 3 times its eyesDistance in
                    // each direction in total, wider than the face box, so a face that moved a
                    // little between frames still falls inside it.
                    RectF faceRectangle_previous = new RectF(previousMidPoint.x - previousEyesDistance * 1.5f,
                            previousMidPoint.y - previousEyesDistance * 1.15f,
                            previousMidPoint.x + previousEyesDistance * 1.5f,
                            previousMidPoint.y + previousEyesDistance * 1.85f);

                    // Check if the old face is "near" the newly detected face.
                    if (faceRectangle_previous.contains(midPoint.x, midPoint.y)
                            && System.currentTimeMillis() - faces_previous.getTime() < 1000) {
                        // A match needs the new midpoint inside the previous box and the previous
                        // sighting to be less than 1000 ms old; otherwise the face counts as new.
                        id = faces_previous.getId();
                    }

                    if (id == nextId) {
                        nextId++;
                    }

                    this.faces.setFace(id, midPoint, eyesDistance, confidence, pose, System.currentTimeMillis());
                    // Copies the current face into faces_previous so the next frame is matched
                    // against this one.
                    faces_previous.set(this.faces.getId(), this.faces.getMidEye(), this.faces.eyesDistance(),
                            this.faces.getConfidence(), this.faces.getPose(),
                            this.faces.getTime());

                    // The first sighting of an id stores 0 and each later one adds 1. The counts
                    // go 0, 1, 2, 3, 4, 5, so the upload fires on the sixth matched sighting of
                    // the same face.
                    if (facesCount.get(id) == null) {
                        facesCount.put(id, 0);
                    } else {
                        int temp = facesCount.get(id) + 1;
                        if (temp <= 5) {
                            facesCount.put(id, temp);
                        }

                        // The flag is raised before posting so frames arriving meanwhile are
                        // dropped, and the bitmap of this frame is the one uploaded on the UI
                        // thread.
                        if (temp == 5) {
                            isThreadWorking = true;
                            runOnUiThread(() -> {//人脸识别
                                try {
                                    upLoadBitmap(bitmap);
                                } catch (Exception e) {
                                    Log.e(TAG, "analyze: ", e);
                                }
                            });
                            // Clearing the counters means that after a retry the face must again
                            // be seen six times.
                            facesCount.clear();
                            imageProxy.close();
                            return;
                        }
                    }
                }
            }
            imageProxy.close();
        }
    }

    /**
     * Does nothing once the activity is finishing. The wait dialog stays up through upload and
     * comparison, and each failure path dismisses it.
     */
    private void upLoadBitmap(Bitmap pic) {
        if (isFinishing()) {
            return;
        }
        waitDialog.show();
        // FileUtils.upLoad may return null, which is handled below as an immediate failure;
        // progress is only logged.
        Observable<ResultBean<UploadImgBean>> ob = FileUtils.upLoad(this, pic, new UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage) {
                Log.e(TAG, "onProgressUpdate: " + percentage);
            }

            @Override
            public void onError(Exception e) {
                Log.e(TAG, "onError!!!", e);
                waitDialog.dismiss();
            }

            @Override
            public void onFinish() {

            }
        });
        // The upload runs on an io thread with results on the main thread. Code 200 passes the
        // uploaded image's src to compareFace, 401 only asks the user to rescan and leaves
        // analysis paused, and any other code re-enables analysis.
        if (ob != null) {
            Disposable disposable = ob.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resultBean -> {
                        int code = resultBean.getCode();
                        if (code == 200) {
                            compareFace(resultBean.getData().getSrc());
                        } else {
                            waitDialog.dismiss();
                            if (code == 401) {
                                ToastUtil.toastLongMessage("请重新扫码");
                            } else {
                                ToastUtil.toastLongMessage("图片上传失败，请重试");
                                reStartPreview();
                            }
                        }
                    }, throwable -> {
                        // On a network error analysis is re-enabled; an error text containing 401
                        // gets the rescan message, and other errors are shown as they are.
                        waitDialog.dismiss();
                        reStartPreview();
                        String error = throwable.toString();
                        if (error.contains("401")) {
                            ToastUtil.toastLongMessage("请重新扫码");
                        } else {
                            ToastUtil.toastLongMessage(error);
                        }
                    });
            compositeDisposable.add(disposable);
        } else {
            waitDialog.dismiss();
            reStartPreview();
            ToastUtil.toastLongMessage("图片上传失败!");
        }
    }

    /**
     * The only place that clears isThreadWorking; it runs after failed uploads and from the retry
     * button of the failure dialog.
     */
    private void reStartPreview() {
        isThreadWorking = false;
    }

    /**
     * Sends the uploaded image path for comparison. A 200 result with isOk true goes on to the IM
     * login, while a non-200 code or a negative result shows the failure dialog.
     */
    private void compareFace(String faceImgPath) {
        FaceBean faceBean = new FaceBean(faceImgPath);
        Disposable disposable = RetrofitUtil.getHttpApi().compareFace(faceBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(faceBeanResultBean -> {
                    if (faceBeanResultBean.getCode() == 200) {
                        if (faceBeanResultBean.getData().isOk()) {//人脸匹配成功
                            PreImLogin();
                        } else {
                            doFaceFail();
                        }
                    } else {
                        Log.e(TAG, "compareFace: " + faceBeanResultBean.getMessage());
                        doFaceFail();
                    }
                }, throwable -> {
                    // A 401 error shows the rescan message without the failure dialog, so analysis
                    // stays paused.
                    waitDialog.dismiss();
                    String error = throwable.toString();
                    if (error.contains("401")) {
                        ToastUtil.toastLongMessage("请重新扫码");
                    } else {
                        doFaceFail();
                        ToastUtil.toastLongMessage(error);
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * The dialog is built once and reused; only a callback with confirm true resumes analysis.
     */
    private void doFaceFail() {
        waitDialog.dismiss();
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this, "请调整好光线与角度后重新尝试", (dialog, confirm) -> {
                if (confirm) {
                    reStartPreview();
                }
            }).setTitle("人脸识别失败").hideNegativeButton().setPositiveButton("再试试");
        }
        confirmDialog.show();
    }

    /**
     * IM自动登录
     */
    private void PreImLogin() {
        // Logs in to the IM SDK with the user id and signature from the UserInfo singleton, after
        // first setting local-storage-only init on the login config and calling initBeforeLogin.
        // Success and failure both dismiss the wait dialog and go on to startMainActivity; a
        // failure is only logged.
        UserInfo userinfo = UserInfo.getInstance();
        TUIUtils.getLoginConfig().setInitLocalStorageOnly(true);
        TIMAppService.getInstance().initBeforeLogin();
        LoginWrapper.getInstance().loginIMSDK(
                this,
                AppConfig.IM_SDK_APP_ID,
                userinfo.getUserId(),
                userinfo.getUserSig(),
                TUIUtils.getLoginConfig(),
                new TUICallback() {
                    @Override
                    public void onError(int errorCode, String errorInfo) {
                        waitDialog.dismiss();
                        startMainActivity();
                        DemoLog.e(TAG, "IM登录:imLogin errorCode = " + errorCode + ", errorInfo = " + errorInfo);
                    }

                    @Override
                    public void onSuccess() {
                        waitDialog.dismiss();
                        startMainActivity();
                    }
                });
    }

    /**
     * For a background account switch this only finishes. Otherwise it copies all extras of the
     * launching intent to MainActivity, sets ext again explicitly, and finishes this activity.
     */
    private void startMainActivity() {
        if (isBackGround) {
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            Intent sourceIntent = getIntent();
            intent.putExtras(sourceIntent);
            intent.putExtra("ext", sourceIntent.getStringExtra("ext"));
            startActivity(intent);
            finish();
        }
    }
}
