/*
 * Runs a front-camera preview and watches its frames for a face. Once one face has been tracked
 * steadily, it uploads that frame, asks the server to compare it, and on a match submits an
 * attendance sign-in. Frames are analyzed on a single-thread executor, and the volatile
 * isThreadWorking flag halts analysis while an upload and comparison are in progress;
 * reStartPreview clears the flag after a failure. Network calls run on the io scheduler, deliver
 * on the main thread and are held in a CompositeDisposable that is cleared when the view is
 * destroyed. The host activity must be SignInActivity, which supplies the location and an optional
 * prefilled sign-in record.
 */
package com.yc.oa.work.signin;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.FaceDetector;
import android.media.Image;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.window.WindowManager;

import com.baidu.location.BDLocation;
import com.google.common.util.concurrent.ListenableFuture;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.util.ThreadUtils;
import com.yc.oa.databinding.FragmentCameraBinding;
import com.yc.oa.face.FaceResult;
import com.yc.oa.net.ResultBean;
import com.yc.oa.net.RetrofitUtil;
import com.yc.oa.net.UploadCallbacks;
import com.yc.oa.net.UploadImgBean;
import com.yc.oa.net.page.FaceBean;
import com.yc.oa.net.signIn.SignInBean;
import com.yc.oa.utils.BitmapUtils;
import com.yc.oa.utils.FileUtils;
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

public class CameraFragment extends Fragment {

    /**
     * aspectRatio compares the screen ratio with these two values to pick the nearer CameraX
     * preset.
     */
    private static final double RATIO_4_3_VALUE = 4.0 / 3.0;
    private static final double RATIO_16_9_VALUE = 16.0 / 9.0;

    private static final String TAG = "CameraFragment";


    private FragmentCameraBinding fragmentCameraBinding = null;

    private Camera camera = null;
    private ProcessCameraProvider cameraProvider = null;

    private WindowManager windowManager;

    /**
     * The flag is set on the analyzer thread and cleared on the main thread; volatile makes each
     * side's write visible to the other.
     */
    private volatile boolean isThreadWorking = false;

    private WaitDialog waitDialog;
    private ExecutorService cameraExecutor;

    private ConfirmDialog confirmDialog;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the disposables drops pending network results, so their callbacks do not touch
        // dialogs after the view is gone. waitDialog and cameraExecutor are created in
        // onViewCreated, so this relies on that having run.
        compositeDisposable.clear();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        waitDialog.dismiss();
        cameraExecutor.shutdown();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentCameraBinding = FragmentCameraBinding.inflate(inflater, container, false);
        return fragmentCameraBinding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        waitDialog = new WaitDialog(requireContext());
        // With a single thread, analyze calls never overlap, so the FaceAnalyzer fields are only
        // ever touched from one thread.
        cameraExecutor = Executors.newSingleThreadExecutor();
        windowManager = new WindowManager(view.getContext());

        setUpCamera();
    }

    //横竖屏切换的处理
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebinds with the new window bounds and display rotation, so preview and analysis follow
        // the new orientation. Before the provider is ready there is nothing to rebind: its
        // listener binds with the bounds of that time.
        if (cameraProvider != null) {
            bindCameraUseCases();
        }
    }


    private void setUpCamera() {
        final ListenableFuture<ProcessCameraProvider> processCameraProvider = ProcessCameraProvider.getInstance(requireContext());
        // The listener runs on the main executor, so cameraProvider is set and the use cases are
        // bound on the main thread. A failure in get() or in binding is only logged, and the
        // camera then stays unbound.
        processCameraProvider.addListener(() -> {
            try {
                cameraProvider = processCameraProvider.get();
                bindCameraUseCases();
            } catch (Exception ex) {
                Log.e(TAG, "run: ", ex);
            }
        }, ContextCompat.getMainExecutor(requireContext()));
    }


    private void bindCameraUseCases() {
        // Get screen metrics used to setup camera for full screen resolution
        final Rect metrics = windowManager.getCurrentWindowMetrics().getBounds();
        Log.d(TAG, "Screen metrics: ${metrics.width()} x ${metrics.height()}");

        final int screenAspectRatio = aspectRatio(metrics.width(), metrics.height());
        Log.d(TAG, "Preview aspect ratio: $screenAspectRatio");

        // The display rotation is passed to all three use cases, so preview and analysis frames
        // match the screen orientation.
        final int rotation = fragmentCameraBinding.viewFinder.getDisplay().getRotation();

        // CameraProvider
        if (cameraProvider == null) {
            throw new IllegalStateException("Camera initialization failed.");
        }

        //前置摄像头
        final CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_FRONT).build();


        // Preview
        final Preview preview = new Preview.Builder()
                .setTargetAspectRatio(screenAspectRatio)
                .setTargetRotation(rotation)
                .build();

        // TODO 实现拍照功能，需要自己去实现照片旋转的功能,所以目前这段代码没有实际作用
        final ImageCapture imageCapture = new ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setTargetAspectRatio(screenAspectRatio)
                .setTargetRotation(rotation)
                .build();

        //重写的FaceAnalyzer对图片进行人脸识别分析
        final ImageAnalysis imageAnalyzer = new ImageAnalysis.Builder()
                .setTargetAspectRatio(screenAspectRatio)
                .setTargetRotation(rotation)
                .build();

        // Each bind creates a new FaceAnalyzer, so tracking ids and sighting counts start over
        // after a rotation rebind.
        imageAnalyzer.setAnalyzer(cameraExecutor, new FaceAnalyzer());

        // Unbinding first makes the new set of use cases replace the old one instead of adding to
        // it.
        cameraProvider.unbindAll();

        if (camera != null) {
            // Drops the observers that the view's lifecycle owner put on the previous camera's
            // state before a new camera is bound.
            removeCameraStateObservers(camera.getCameraInfo());
        }
        try {
            // Use cases are tied to the fragment's lifecycle, and the preview surface is attached
            // only after a successful bind.
            camera = cameraProvider.bindToLifecycle(CameraFragment.this, cameraSelector, preview, imageCapture, imageAnalyzer);
            preview.setSurfaceProvider(fragmentCameraBinding.viewFinder.getSurfaceProvider());
        } catch (Exception exc) {
            Log.e(TAG, "Use case binding failed", exc);
        }
    }

    private void removeCameraStateObservers(CameraInfo cameraInfo) {
        cameraInfo.getCameraState().removeObservers(getViewLifecycleOwner());
    }

    /**
     * The long side is divided by the short side, so orientation does not matter. For example,
     * 1080x2340 gives 2.17, which is 0.39 from 16:9 and 0.83 from 4:3, so the result is 16:9;
     * 1200x1600 gives exactly 4:3. A tie goes to 4:3.
     */
    private int aspectRatio(int widthPixels, int heightPixels) {
        double previewRatio = (double) Math.max(widthPixels, heightPixels) / Math.min(widthPixels, heightPixels);

        if (Math.abs(previewRatio - RATIO_4_3_VALUE) <= Math.abs(previewRatio - RATIO_16_9_VALUE)) {
            return AspectRatio.RATIO_4_3;
        }

        return AspectRatio.RATIO_16_9;
    }

    /**
     * Tracks a single face across frames by giving each sighting an id. A detection that lands
     * near the previous face within one second keeps that face's id. The sixth sighting under the
     * same id pauses analysis and hands the frame to the upload.
     */
    private class FaceAnalyzer implements ImageAnalysis.Analyzer {
        FaceResult faces = new FaceResult();
        /**
         * Holds the last accepted detection; each new detection is compared with it to decide
         * whether it is the same face.
         */
        FaceResult faces_previous = new FaceResult();
        private FaceDetector faceDetector;
        /**
         * The next unused id; it grows only when a detection does not match the previous face.
         */
        private int Id = 0;
        private final HashMap<Integer, Integer> facesCount = new HashMap<>(); // 当前页面检测到的人脸集合

        @SuppressLint("UnsafeOptInUsageError")
        @Override
        public void analyze(@NonNull ImageProxy image) {
            // Frames that arrive while an upload is in progress are discarded. Each ImageProxy
            // must be closed, or CameraX delivers no further frames.
            if (isThreadWorking) {
                image.close();
                return;
            }

            final Image faceImage = image.getImage();

            if (faceImage == null) {
                image.close();
                return;
            }

            // 固定格式,不是YUV_420_888格式直接close掉
            if (faceImage.getFormat() == ImageFormat.YUV_420_888) {
                final Bitmap bitmap = BitmapUtils.getBitmap(image);
                //创建人脸识别器
                if (faceDetector == null) {
                    if (bitmap != null) {
                        // The detector is sized from the first bitmap and reused after that, so
                        // findFaces expects every later bitmap to have that same size. Its last
                        // argument limits it to one face.
                        faceDetector = new FaceDetector(bitmap.getWidth(), bitmap.getHeight(), 1);
                    }
                }

                //如果人脸识别器为空直接close（没有图片时也一样）
                if (faceDetector == null || bitmap == null) {
                    image.close();
                    return;
                }

                //创建一个长度为1的人脸数组
                final FaceDetector.Face[] face = new FaceDetector.Face[1];
                //分析图片里的人脸置入face数组
                faceDetector.findFaces(bitmap, face);

                final FaceDetector.Face faceDetect = face[0];
                if (faceDetect == null) {
                    // When no face is found, only the current result is cleared. faces_previous
                    // and the counts are kept, so a face that reappears near the same spot within
                    // a second keeps its id and its count.
                    faces.clear();
                } else {

                    final PointF midPoint = new PointF();
                    faceDetect.getMidPoint(midPoint); //获得人脸中心点
                    final float midEyesDistance = faceDetect.eyesDistance();  //得到人脸两眼间的距离
                    final float midEyesConfidence = faceDetect.confidence(); //获取人脸检测的可信度
                    final float midEyesPose = faceDetect.pose(FaceDetector.Face.EULER_Y);  //获取人脸的方向
                    final int currentId = Id;

                    //---人脸检测的矩形范围---
                    final Rect rect = new Rect((int) (midPoint.x - midEyesDistance * 1.2F), (int) (midPoint.y - midEyesDistance * 0.55F), (int) (midPoint.x + midEyesDistance * 1.2F), (int) (midPoint.y + midEyesDistance * 1.85F));

                    //---判断检测到的人脸是否大于设定的检测区域的大小(面积100*100)---
                    if (rect.height() * rect.width() > 100 * 100) {
                        final float midEye_distance = faces_previous.eyesDistance();
                        final PointF midEye = new PointF();
                        faces_previous.getMidPoint(midEye);

                        //上一次检测到的人脸区域
                        final RectF rect_Previous = new RectF(midEye.x - midEye_distance * 1.5F, midEye.y - midEye_distance * 1.15F, midEye.x + midEye_distance * 1.5F, midEye.y + midEye_distance * 1.85F);
                        int ids = currentId;
                        //---利用这个rect_Previous和时间戳来判断当前人脸相对位移是否较大---
                        if (rect_Previous.contains(midPoint.x, midPoint.y) && System.currentTimeMillis() - faces_previous.getTime() < 1000) {
                            //如果位移较小
                            ids = faces_previous.getId();
                        }

                        // Without a match, ids equals Id, so Id advances and the next new face
                        // gets a fresh id. A matched id was handed out earlier and is always below
                        // Id, so Id does not change.
                        if (ids == Id) {
                            Id++;
                        }

                        faces.setFace(ids, midPoint, midEyesDistance, midEyesConfidence, midEyesPose, System.currentTimeMillis());

                        // The current detection is copied into faces_previous, so the next frame
                        // is matched against this one.
                        faces_previous.set(faces.getId(), faces.getMidEye(), faces.eyesDistance(), faces.getConfidence(), faces.getPose(), faces.getTime());

                        // The first sighting stores 0 and each later sighting adds 1. The sixth
                        // sighting of the same id reaches 5 and triggers the upload.
                        final Integer saveTimes = facesCount.get(ids);
                        if (saveTimes == null) {
                            facesCount.put(ids, 0);
                        } else {
                            final int times = saveTimes + 1;
                            if (times <= 5) {
                                facesCount.put(ids, times);
                            }
                            if (times == 5) {
                                // The flag is set before the upload is posted, so the frames that
                                // follow are discarded. The counts are cleared, so after a restart
                                // the same face has to be seen six times again.
                                isThreadWorking = true;
                                ThreadUtils.runOnUiThread(() -> {
                                    upLoadBitmap(bitmap);
                                });
                                facesCount.clear();
                                image.close();
                                return;
                            }
                        }
                    }
                }
                image.close();
            } else {
                image.close();
            }
        }

    }

    /**
     * Sends the uploaded image path for comparison. On code 200 with a match it goes on to sign-in
     * and leaves the wait dialog showing. Any other code, or no match, shows the failure dialog.
     * On an error whose text contains 401, analysis stays paused; on any other error analysis
     * resumes.
     */
    private void compareFace(String src) {
        final Disposable subscribe = RetrofitUtil.getHttpApi().compareFace(new FaceBean(src))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.getCode() == 200) {
                        if (data.getData().isOk()) {
                            doSignIn(src);
                        } else {
                            doFaceFail();
                        }
                    } else {
                        doFaceFail();
                    }
                }, err -> {
                    waitDialog.dismiss();
                    final String msg = err.toString();
                    if (msg.contains("401")) {
                        ToastUtil.toastLongMessage("请重新登录");
                    } else {
                        reStartPreview();
                        ToastUtil.toastLongMessage(msg);
                    }
                });
        compositeDisposable.add(subscribe);
    }

    private void doFaceFail() {
        waitDialog.dismiss();
        // The dialog is built once and reused. Analysis stays paused until its positive button is
        // tapped.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(requireContext(), "请调整好光线与角度后重新尝试", (dialog, isPositive) -> {
                if (isPositive) {
                    reStartPreview();
                }
            }).setTitle("人脸识别失败").hideNegativeButton().setPositiveButton("再试试");
        }
        confirmDialog.show();

    }

    /**
     * The preview keeps running the whole time; clearing the flag only lets the analyzer process
     * frames again.
     */
    private void reStartPreview() {
        isThreadWorking = false;
    }

    private void upLoadBitmap(Bitmap bitmap) {
        // When the activity is finishing, this returns without clearing the flag, so analysis
        // stays paused.
        if (requireActivity().isFinishing())
            return;

        waitDialog.show();
        final Observable<ResultBean<UploadImgBean>> upLoad = FileUtils.upLoad(requireContext(), bitmap, new UploadCallbacks() {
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

        // A null observable is treated as a failed upload: the dialog is hidden and analysis
        // resumes.
        if (upLoad != null) {
            final Disposable subscribe = upLoad.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                        final int code = data.getCode();
                        if (code == 200) {
                            compareFace(data.getData().getSrc());
                        } else {
                            waitDialog.dismiss();
                            // On a 401, analysis stays paused; for any other failure code it
                            // resumes so the user can try again.
                            if (code == 401) {
                                ToastUtil.toastLongMessage("请重新扫码");
                            } else {
                                ToastUtil.toastLongMessage("图片上传失败，请重试");
                                reStartPreview();
                            }
                        }
                    }, err -> {
                        waitDialog.dismiss();
                        final String msg = err.toString();
                        if (msg.contains("401")) {
                            ToastUtil.toastLongMessage("请重新扫码");
                        } else {
                            ToastUtil.toastLongMessage(msg);
                            reStartPreview();
                        }
                    });
            compositeDisposable.add(subscribe);
        } else {
            waitDialog.dismiss();
            reStartPreview();
            ToastUtil.toastLongMessage("图片上传失败!");
        }
    }

    /**
     * Location fields stay empty strings when there is no BDLocation. An existing SignInBean gets
     * the location fields and the photo.
     */
    private void doSignIn(String urlPhoto) {
        // The cast requires the host activity to be SignInActivity, otherwise it throws
        // ClassCastException.
        final BDLocation bdLocation = ((SignInActivity) requireActivity()).getBdLocation();
        SignInBean data = ((SignInActivity) requireActivity()).getSignInBean();
        String address = "";
        String latitude = "";
        String longitude = "";
        if (bdLocation != null) {
            address = bdLocation.getAddrStr();
            latitude = bdLocation.getLatitude() + "";
            longitude = bdLocation.getLongitude() + "";
        }
        if (data == null) {
            // With no prefilled record, a new one is built from the location and the photo, and
            // every other string field is left empty.
            data = new SignInBean(address, latitude, longitude, "", "", urlPhoto, "");
        } else {
            data.setAddress(address);
            data.setLatitude(latitude);
            data.setLongitude(longitude);
            data.setPhoto(urlPhoto);
        }
        final Disposable subscribe = RetrofitUtil.getHttpApi().insertAttend(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataResultBean -> {
                    waitDialog.dismiss();
                    if (dataResultBean.getCode() == 200) {
                        ToastUtil.toastLongMessage("签到成功");
                        // Both a success and a failure code close the activity, after 800 ms and
                        // 500 ms respectively, so the toast is seen first. Only a network error
                        // resumes analysis.
                        ThreadUtils.postOnUiThreadDelayed(() -> requireActivity().finish(), 800);
                    } else {
                        ToastUtil.toastLongMessage(dataResultBean.getMessage());
                        ThreadUtils.postOnUiThreadDelayed(() -> requireActivity().finish(), 500);
                    }

                }, err -> {
                    waitDialog.dismiss();
                    ToastUtil.toastLongMessage("签到失败，请重试");
                    reStartPreview();
                });
        compositeDisposable.add(subscribe);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
