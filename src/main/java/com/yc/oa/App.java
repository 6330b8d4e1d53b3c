/*
 * Application singleton that wires up startup services and watches foreground activities, only in
 * the app's main process. Services need user consent: when UserInfo already says accepted,
 * initAfterAccept starts crash reporting, location and push right away, and it stays public so it
 * can be run later. A lifecycle callback counts started activities, adds a name watermark to each
 * created one, and uses the static isFace flag with a delayed runnable to send the user to
 * FaceDetectRGBActivity after five minutes in the background. Push clicks are parsed into smsType
 * and h5Url, then either routed at once or left set for getSmsType and getH5Url callers. The
 * device id comes from push registration, falling back to Android ID or OAID.
 */
package com.yc.oa;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.github.gzuliyujiang.oaid.IGetter;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.qcloud.tim.push.TIMPushCallback;
import com.tencent.qcloud.tim.push.TIMPushListener;
import com.tencent.qcloud.tim.push.TIMPushManager;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.util.TUIUtil;
import com.yc.oa.bean.SmsTypeBean;
import com.yc.oa.bean.UserInfo;
import com.yc.oa.config.AppConfig;
import com.yc.oa.face.FaceDetectRGBActivity;
import com.yc.oa.location.MyLocationListener;
import com.yc.oa.main.MainActivity;
import com.yc.oa.utils.BrandUtil;
import com.yc.oa.utils.LocationUtils;
import com.yc.oa.watermark.Watermark;
import com.yc.oa.web.ByWebViewActivity;
import com.yc.oa.work.schedule.IndexActivity;
import com.yc.oa.work.worklog.WorkLogActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class App extends MultiDexApplication {
    private static final String TAG = App.class.getSimpleName();

    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
    private static App app;

    public static App getInstance() {
        return app;
    }

    /**
     * -1 means no pending push action; the click handler routes values 1 to 5 and resets the field
     * to -1 once handled.
     */
    private int smsType = -1;
    private String nowActivityName = "";
    /**
     * Activities started but not yet stopped; zero means none is visible, which the push handler
     * and the background timer both test.
     */
    private int mActivityCount = 0;
    private LocationClient mClient;
    /**
     * Weak, so push routing can reach the last started activity without keeping a finished one in
     * memory.
     */
    private WeakReference<Activity> activityWeakReference;
    private String h5Url;

    @Override
    public void onCreate() {
        Log.i(TAG, "onCreate");
        super.onCreate();
        app = this;
        // Process name equals the package name only in the main process, so secondary processes
        // skip SDK setup and lifecycle tracking.
        if (isMainProcess()) {
            UserInfo info = UserInfo.getInstance();
            // Without consent no SDK is started here; initAfterAccept must be called once the user
            // accepts.
            if (info.isAccept()) {
                initAfterAccept();
            }
            initIMDemoAppInfo();
            setPermissionRequestContent();
            registerLanguageChangedReceiver();
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle bundle) {
                }

                @Override
                public void onActivityPostCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                    // An empty user name means no watermark; this runs after the activity's own
                    // onCreate, so content it set there is already in place.
                    String name = UserInfo.getInstance().getName();
                    if (TextUtils.isEmpty(name)) {
                        return;
                    }
                    Watermark.getInstance().show(activity, name);
                }


                @Override
                public void onActivityStarted(Activity activity) {
                    mActivityCount++;
                    // Back within five minutes: the pending check is called off.
                    handler.removeCallbacks(runnable);
                    nowActivityName = activity.getLocalClassName();
                    activityWeakReference = new WeakReference<>(activity);
                    Log.e(TAG, "onActivityStarted: " + nowActivityName);
                    // The face screen marks the check as passed, so starting it does not launch
                    // itself again.
                    if (activity instanceof FaceDetectRGBActivity) {
                        isFace = true;
                    }
                    // Trace: all activities stop, isFace is set true and the runnable is posted;
                    // after 300000 ms it sets isFace false, so the next started non-splash
                    // activity opens the face check with isBackGround true. Coming back sooner
                    // removes the runnable and no check runs.
                    if (!isFace && !(activity instanceof SplashActivity)) {
                        Intent intent = new Intent(activity, FaceDetectRGBActivity.class);
                        intent.putExtra("isBackGround",true);
                        activity.startActivity(intent);
                    }
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    mActivityCount--;
                    Log.e(TAG, "onActivityStopped: " + mActivityCount);
                    // Only the last stop starts the timer; 5 * 60 * 1000 = 300000 ms.
                    if (mActivityCount == 0) {
                        isFace = true;
                        handler.postDelayed(runnable,5 * 60 * 1000);
                    }
                }


                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
    }

    /**
     * Static and true at start, so the first launch never triggers a face check; only the delayed
     * runnable clears it.
     */
    public static boolean isFace = true;

    /**
     * A no-argument Handler binds to the looper of the thread building the Application, the main
     * thread, so the runnable runs there.
     */
    private final Handler handler = new Handler();
    private final Runnable runnable = () -> isFace = false;

    /**
     * Registers the device identifier helper, then the click listener, then push registration,
     * whose callbacks set the device id.
     */
    private void initPush() {
        DeviceIdentifier.register(this);
        TIMPushManager.getInstance().addPushListener(new TIMPushListener() {
            @Override
            public void onNotificationClicked(String ext) {
                Log.d(TAG, "onNotificationClicked =" + ext);
                if (TextUtils.isEmpty(ext)) {
                    return;
                }
                Gson gson = new Gson();
                // Both values are stored on the App before routing, so a screen opened later can
                // still read them through the getters.
                SmsTypeBean bean = gson.fromJson(ext, SmsTypeBean.class);
                if (bean == null) {
                    return;
                }
                smsType = bean.getSmsType();
                h5Url = bean.getUrl();
                // No activity is started, so the app is launched through SplashActivity; NEW_TASK
                // is needed to start an activity from the application context, and smsType stays
                // set for later reading.
                if (mActivityCount == 0) {
                    Intent it = new Intent(App.getInstance(), SplashActivity.class);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(it);
                } else if (activityWeakReference != null) {
                    Activity activity = activityWeakReference.get();
                    int smsType = getSmsType();
                    String h5Url = getH5Url();
                    if (smsType == -1) {
                        return;
                    }
                    // For types 2 to 4, if the last started activity already is the target screen
                    // the pending type is just cleared; otherwise that screen is opened from it.
                    switch (smsType) {
                        // Type 0, and any value outside 1 to 5, opens nothing and is reset below.
                        case 0:
                            break;
                        case 1:
                            // MainActivity reads the pending sms type itself, so it is not reset here
                            if (activity instanceof MainActivity) {
                                ((MainActivity) activity).handlePush();
                            } else {
                                activity.startActivity(new Intent(activity, MainActivity.class));
                            }
                            // Returning skips the reset below, leaving smsType set.
                            return;
                        case 2:
                            if (activity instanceof IndexActivity) {
                                setSmsType(-1);
                            } else {
                                activity.startActivity(new Intent(activity, IndexActivity.class));
                            }
                            break;
                        case 3:
                            if (activity instanceof WorkLogActivity) {
                                setSmsType(-1);
                            } else {
                                activity.startActivity(new Intent(activity, WorkLogActivity.class));
                            }
                            break;
                        case 4:
                            // Without a URL the web screen cannot open, so a short toast is shown
                            // and the type is cleared.
                            if (TextUtils.isEmpty(h5Url)) {
                                ToastUtil.toastShortMessage("无效的URL");
                                setSmsType(-1);
                                return;
                            }
                            if (activity instanceof ByWebViewActivity) {
                                setSmsType(-1);
                            } else {
                                Intent intent = new Intent(activity, ByWebViewActivity.class);
                                intent.putExtra("url", h5Url);
                                activity.startActivity(intent);
                            }
                            break;
                        case 5:
                            LocationUtils.openGPS(activity);
                            break;
                    }
                    // Clears the handled action so a later getSmsType reader does not repeat it.
                    setSmsType(-1);
                }
            }
        });
        // On success the push registration ID becomes the device id. If registration or the ID
        // lookup fails, setFallbackDeviceId supplies it instead.
        TIMPushManager.getInstance().registerPush(this, AppConfig.IM_SDK_APP_ID, AppConfig.PUSH_SDK_APP_KEY, new TIMPushCallback() {
            @Override
            public void onSuccess(Object data) {
                Log.e(TAG, "onSuccess: " + data);
                // The registration ID can only be fetched after registration succeeds, hence the
                // nested call.
                TIMPushManager.getInstance().getRegistrationID(new TIMPushCallback<String>() {
                    @Override
                    public void onSuccess(String registrationId) {
                        Log.e(TAG, "RegistrationID: " + registrationId);
                        UserInfo.getInstance().setDeviceId(registrationId);
                    }

                    @Override
                    public void onError(int errCode, String errMsg, String data) {
                        Log.e(TAG, "RegistrationID: " + errCode);
                        Log.e(TAG, "RegistrationID: " + errMsg);
                        Log.e(TAG, "RegistrationID: " + data);
                        setFallbackDeviceId();
                    }
                });
            }

            @Override
            public void onError(int errCode, String errMsg, Object data) {
                Log.e(TAG, "onError: " + errCode);
                Log.e(TAG, "onError: " + errMsg);
                Log.e(TAG, "onError: " + data);
                setFallbackDeviceId();
            }
        });
    }

    /**
     * Both privacy-consent flags are set before initialize, and coordinates default to bd09ll; any
     * exception is logged so a failure here does not stop app startup.
     */
    private void initLocationSDK() {
        // 百度定位
        try {
            // 设置是否隐私协议
            LocationClient.setAgreePrivacy(true);
            SDKInitializer.setAgreePrivacy(this, true);
            SDKInitializer.initialize(this);
            // 设置百度地图默认坐标为bd09ll
            SDKInitializer.setCoordType(CoordType.BD09LL);
        } catch (Exception e) {
            Log.e(TAG, "initLocationSDK: ", e);
        }
    }


    /**
     * Creates one shared client on first call with a listener and options. Later calls stop the
     * existing client and return it, so the caller has to start it again. The listener made on
     * those calls is never registered.
     */
    public LocationClient getLocationClient() throws Exception {
        MyLocationListener myListener = new MyLocationListener();
        if (this.mClient != null) {
            mClient.stop();
            return mClient;
        }
        this.mClient = new LocationClient(this);
        //声明LocationClient类
        this.mClient.registerLocationListener(myListener);
        //注册监听函数
        LocationClientOption option = getLocationClientOption();
        this.mClient.setLocOption(option);
        return this.mClient;
    }

    private static LocationClientOption getLocationClientOption() {
        LocationClientOption option = new LocationClientOption();

        // 1000 * 60 * 15 = 900000 ms, one location request every fifteen minutes.
        option.setScanSpan(1000 * 60 * 15);

        //设置发起定位请求的间隔，int类型，单位ms

        option.setCoorType("bd09ll");
        //设置返回经纬度坐标类型
        //bd09ll：百度经纬度坐标

        option.setIsNeedAddress(true);
        //设置需要地址信息

        option.setNeedNewVersionRgc(true);

        return option;
    }

    /**
     * MultiDex is installed before any other class is used, and a TUI language event is registered
     * so the WebView language is reset from the base context.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        // 在需要刷新时重新设置，使得WebView加载界面生效对应新语言
        TUICore.registerEvent("TUIThemeManager", "onInitLanguage",
            (source, key, params) -> TUIThemeManager.setWebViewLanguage(base));
    }

    /**
     * 注册语言改变的广播接收器
     */
    private void registerLanguageChangedReceiver() {
        // On the local "demoLanguageChangedAction" broadcast the permission texts are rebuilt, so
        // they come from resources in the new language.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                setPermissionRequestContent();
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("demoLanguageChangedAction");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    /**
     * Builds camera and microphone reason and dialog texts, filling in the app label or "App" when
     * the label is empty. It drops the old factory before registering, so each call replaces the
     * texts.
     */
    public void setPermissionRequestContent() {
        String demoName = "App";
        CharSequence label = getApplicationInfo().loadLabel(getPackageManager());
        if (!TextUtils.isEmpty(label)) {
            demoName = label.toString();
        }
        String micPermissionsContent = getResources().getString(R.string.demo_permission_mic_reason);
        String micDialogTitle = getResources().getString(R.string.demo_permission_mic_dialog_alert, demoName);
        String cameraPermissionsContent = getResources().getString(R.string.demo_permission_camera_reason);
        String cameraDialogTitle = getResources().getString(R.string.demo_permission_camera_dialog_alert, demoName);
        TUICore.unregisterObjectFactory("PrivacyPermissionsFactory");
        // Returns the matching text for the four known keys and null for any other key.
        TUICore.registerObjectFactory("PrivacyPermissionsFactory", (key, args) -> {
            if (TextUtils.equals(key, "CameraPermissions")) {
                return cameraPermissionsContent;
            }
            if (TextUtils.equals(key, "MicrophonePermissions")) {
                return micPermissionsContent;
            }
            if (TextUtils.equals(key, "CameraPermissionsTip")) {
                return cameraDialogTitle;
            }
            if (TextUtils.equals(key, "MicrophonePermissionsTip")) {
                return micDialogTitle;
            }
            return null;
        });
    }

    /**
     * Crash reporting is set up only when the IM SDK fires its start-init event; the strategy
     * records the version name and device model.
     */
    private void initBugly() {
        TUICore.registerEvent("eventIMSDKInitStateChanged", "eventSubKeyStartInit", (key, subKey, param) -> {
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
            strategy.setAppVersion(BuildConfig.VERSION_NAME);
            strategy.setDeviceModel(BrandUtil.getBuildModel());
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true, strategy);
        });
    }

    /**
     * FLAVOR is read by reflection because BuildConfig may not declare it; when it is missing
     * DEMO_FLAVOR_VERSION keeps its previous value.
     */
    private void initIMDemoAppInfo() {
        TUIConfig.setTUIHostType(0);
        try {
            Field field = BuildConfig.class.getField("FLAVOR");
            AppConfig.DEMO_FLAVOR_VERSION = (String) field.get(null);
        } catch (NoSuchFieldException | IllegalAccessException | ClassCastException ignored) {
        }
    }

    /**
     * Android ID is preferred; if it is empty and OAID is supported, OAID is fetched
     * asynchronously. IMEI, pseudo ID and GUID are only logged, and when neither source works the
     * device id stays unset.
     */
    private void setFallbackDeviceId() {
        String imei = DeviceIdentifier.getIMEI(this);
        String androidID = DeviceIdentifier.getAndroidID(this);
        String pseudoID = DeviceIdentifier.getPseudoID();
        String guid = DeviceIdentifier.getGUID(this);
        Log.e(TAG, "imei: " + imei);
        Log.e(TAG, "androidID: " + androidID);
        Log.e(TAG, "pseudoID: " + pseudoID);
        Log.e(TAG, "guid: " + guid);
        if (!TextUtils.isEmpty(androidID)) {
            UserInfo.getInstance().setDeviceId(androidID);
        } else if (DeviceID.supportedOAID(this)) {
            DeviceID.getOAID(this, new IGetter() {
                @Override
                public void onOAIDGetComplete(@NonNull String oaid) {
                    UserInfo.getInstance().setDeviceId(oaid);
                }

                @Override
                public void onOAIDGetError(@NonNull Exception e) {
                    Log.e(TAG, "onOAIDGetError: ", e);
                }
            });
        }
    }

    private boolean isMainProcess() {
        String processName = TUIUtil.getProcessName();
        return this.getPackageName().equals(processName);
    }

    /**
     * Local class name of the most recently started activity, or empty before any start.
     */
    public String getNowActivityName() {
        return nowActivityName;
    }


    public int getSmsType() {
        return smsType;
    }

    public void setSmsType(int smsType) {
        this.smsType = smsType;
    }

    public String getH5Url() {
        return h5Url;
    }

    /**
     * Order is crash reporting, then location, then push; push may call setFallbackDeviceId.
     */
    public void initAfterAccept() {
        initBugly();
        initLocationSDK();
        initPush();
    }
}
