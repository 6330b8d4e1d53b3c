package com.yc.oa.work;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.haibin.calendarview.LunarCalendar;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.UnreadCountTextView;
import com.yc.oa.R;
import com.yc.oa.bean.UserInfo;
import com.yc.oa.location.MyLocationListener;
import com.yc.oa.net.FlowBusinessData;
import com.yc.oa.net.HolidayList;
import com.yc.oa.net.LocationBean;
import com.yc.oa.net.MenuData;
import com.yc.oa.net.RetrofitUtil;
import com.yc.oa.net.signIn.SignInData;
import com.yc.oa.net.signIn.TodayAttend;
import com.yc.oa.room.ConferenceOptionsActivity;
import com.yc.oa.service.LocService;
import com.yc.oa.utils.ImageLoaderUtils;
import com.yc.oa.utils.LocationUtils;
import com.yc.oa.utils.StorageUtils;
import com.yc.oa.web.ByWebViewActivity;
import com.yc.oa.widget.TopMenu;
import com.yc.oa.work.kq.KqListActivity;
import com.yc.oa.work.location.LocationListActivity;
import com.yc.oa.work.msg.MsgActivity;
import com.yc.oa.work.schedule.IndexActivity;
import com.yc.oa.work.signin.SignInActivityStart;
import com.yc.oa.work.worklog.WorkLogActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class WorkFragment extends Fragment {
    private static final String TAG = "WorkFragment";
    private RecyclerView workList;
    private WorkAdapter workAdapter;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private MyLocationListener mListener;
    private LocService mLocService;
    private ObjectAnimator animator;
    private TextView tips, tvLocation, tvDKSW, tvDKZW, tvDKXW;
    TextView tvLjdk;
    private UnreadCountTextView unreadCountTextView;
    private SignInData signInData;
    private TopMenu topMenu;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_work, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initWorkList(view);
        initHoliday();
        initLocation(view);
    }

    private void initMeet(){
        final TUIConferenceListManager conferenceListManager = (TUIConferenceListManager)
                TUIRoomEngine.sharedInstance().getExtension(TUICommonDefine.ExtensionType.CONFERENCE_LIST_MANAGER);
        List<TUIConferenceListManager.ConferenceStatus> conferenceStatusList = new ArrayList<>(2);
        conferenceStatusList.add(TUIConferenceListManager.ConferenceStatus.RUNNING);
        conferenceStatusList.add(TUIConferenceListManager.ConferenceStatus.NOT_STARTED);
        conferenceListManager.fetchScheduledConferenceList(conferenceStatusList, "", 1,
                new TUIConferenceListManager.FetchScheduledConferenceListCallback() {
                    @Override
                    public void onSuccess(TUIConferenceListManager.ScheduledConferenceListResult scheduledConferenceListResult) {
                        workAdapter.setHasMeet(!scheduledConferenceListResult.conferenceInfoList.isEmpty());
                    }

                    @Override
                    public void onError(TUICommonDefine.Error error, String message) {
                        Log.e(TAG,"initMeet"+error+" message="+message);
                    }
                });
    }

    private void initView(View view) {
        initTitle(view);
        View signInBorder = view.findViewById(R.id.cl_sign_in_border);
        animator = ObjectAnimator.ofFloat(signInBorder, "alpha", 1f, 0.1f);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);//设置动画重复次数
        animator.start();
        View clSignIn = view.findViewById(R.id.cl_sign_in);

        tvLjdk = view.findViewById(R.id.tv_ljdk);
        topMenu = view.findViewById(R.id.top_menu);
        initUserInfo(view);
        tips = view.findViewById(R.id.tips);
        tvLocation = view.findViewById(R.id.tv_location);
        tvDKSW = view.findViewById(R.id.tv_dk_sw);
        tvDKZW = view.findViewById(R.id.tv_dk_zw);
        tvDKXW = view.findViewById(R.id.tv_dk_xw);
        TextView tv = view.findViewById(R.id.tv_my_kq);
        tv.setOnClickListener(v -> startActivity(new Intent(requireContext(), KqListActivity.class)));
        clSignIn.setOnClickListener(v -> initData(true));
    }

    private void initLocation(View view) {
        LinearLayout linearLayout = view.findViewById(R.id.ll_location);
        linearLayout.setOnClickListener((v -> {
            WorkFragmentPermissionsDispatcher.doGetLocationWithPermissionCheck(this);
        }));
        // A view made again gets a new service: the one of the old view stops.
        if (mLocService != null) {
            mLocService.unregisterListener(mListener);
            mLocService.stop();
        }
        mListener = new MyLocationListener((location -> {
            String addrStr = location.getAddrStr();
            if (TextUtils.isEmpty(addrStr)) {
                tvLocation.setText("重新获取定位");
            } else {
                tvLocation.setText(addrStr);
                LocationBean locationBean = new LocationBean(location.getAddrStr(),
                        location.getLatitude() + "", location.getLongitude() + "");
                StorageUtils.put("location", new Gson().toJson(locationBean));
            }
        }));
        mLocService = new LocService(requireContext());
        mLocService.registerListener(mListener);
        LocationClientOption mOption = mLocService.getOption();
        mOption.setLocationPurpose(LocationClientOption.BDLocationPurpose.SignIn);
        LocService.setLocationOption(mOption);
    }

    public void doGetLocation() {
        LocationUtils.openGPS(requireActivity());
        if (tvLocation.getText().toString().contains("获取定位中")) return;
        tvLocation.setText("获取定位中...");
        tvLocation.postDelayed(() -> {
            // A fragment gone meanwhile has stopped the service for good.
            if (!isAdded()) {
                return;
            }
            if (mLocService.isStart()) {
                mLocService.requestLocation();
            } else {
                mLocService.start();
            }
        }, 500);
    }

    void onLocationDenied() {
        Toast.makeText(requireContext(), "定位权限未开启", Toast.LENGTH_SHORT).show();
    }

    void onLocationNeverAskAgain() {
        new AlertDialog.Builder(requireContext()).setTitle("需要开启定位权限！")
                .setMessage("请在设置页面中开启定位权限")
                .setPositiveButton(getString(android.R.string.ok), (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", requireContext().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        WorkFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void initUserInfo(View view) {
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvOrg = view.findViewById(R.id.tv_org);
        ImageView iv = view.findViewById(R.id.profile_image);
        UserInfo instance = UserInfo.getInstance();
        String name = instance.getName();
        String org = instance.getDeptName() + instance.getUserLevelName();
        if (!TextUtils.isEmpty(name)) {
            tvName.setText(name);
        }
        if (!TextUtils.isEmpty(org)) {
            tvOrg.setText(org);
        }
        ImageLoaderUtils.loadImage(requireContext(), iv, instance.getAvatar(), R.drawable.ic_face);
    }

    private void initData(boolean click) {
        Disposable disposable = RetrofitUtil.getHttpApi()
                .getAttendStatusDay()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        signInData = baseResponse.getData();
                        String label = signInData.getLabel();
                        if (TextUtils.isEmpty(label)) {
                            int hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                            if (hourOfDay >= 6 && hourOfDay < 12) {
                                label = "上班打卡";
                            } else if (hourOfDay >= 12 && hourOfDay < 14) {
                                label = "中午打卡";
                            } else if (hourOfDay >= 14 && hourOfDay < 18) {
                                label = "下午打卡";
                            } else {
                                label = "下班打卡";
                            }
                        }
                        tips.setText(label);
                        List<TodayAttend> todayAttendList = signInData.getTodayAttendList();
                        if (todayAttendList == null || todayAttendList.size() != 3) {
                            defaultDKUI();
                        } else {
                            setDKUI(todayAttendList.get(0), tvDKSW);
                            setDKUI(todayAttendList.get(1), tvDKZW);
                            setDKUI(todayAttendList.get(2), tvDKXW);

                        }
                        boolean isAble = !"0".equals(signInData.getStatus());
                        isAbleDk(isAble, click);
                    }
                }, throwable -> ToastUtil.toastLongMessage("服务器忙" + throwable));
        compositeDisposable.add(disposable);
    }

    private void defaultDKUI() {
        tvDKSW.setVisibility(View.VISIBLE);
        tvDKSW.setTextColor(requireContext().getResources().getColor(R.color.dk_ddk));
        tvDKSW.setBackgroundResource(R.drawable.round_gray);
        tvDKSW.setText("待打卡");

        tvDKZW.setVisibility(View.VISIBLE);
        tvDKZW.setTextColor(requireContext().getResources().getColor(R.color.dk_ddk));
        tvDKZW.setBackgroundResource(R.drawable.round_gray);
        tvDKZW.setText("待打卡");

        tvDKXW.setVisibility(View.VISIBLE);
        tvDKXW.setTextColor(requireContext().getResources().getColor(R.color.dk_ddk));
        tvDKXW.setBackgroundResource(R.drawable.round_gray);
        tvDKXW.setText("待打卡");
    }

    private void setDKUI(TodayAttend model, TextView textView) {
        textView.setVisibility(View.VISIBLE);
        String statusText = model.getStatusText();
        if (model.getStatus() == 0) {
            if (Objects.equals(statusText, "待打卡") || Objects.equals(statusText, "未打卡")) {
                textView.setTextColor(requireContext().getResources().getColor(R.color.dk_ddk));
                textView.setBackgroundResource(R.drawable.round_gray);
            } else {
                textView.setTextColor(requireContext().getResources().getColor(R.color.dk_zc));
                textView.setBackgroundResource(R.drawable.round_green);

            }
        } else {
            textView.setTextColor(requireContext().getResources().getColor(R.color.dk_yc));
            textView.setBackgroundResource(R.drawable.round_red);
        }
        textView.setText(statusText);
    }

    private void isAbleDk(boolean isAble, boolean click) {
        if (click) {
            if (isAble) {
                Intent intent = new Intent(requireContext(), SignInActivityStart.class);
                intent.putExtra("signInData", signInData);
                startActivity(intent);

            } else {
                ToastUtil.toastShortMessage("当前时间段，不可打卡");
            }
        }
    }

    private void initWorkList(View view) {
        workList = view.findViewById(R.id.work_list);
        workList.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        initMenu();
    }

    private void initTitle(View view) {
        TextView tvTitle = view.findViewById(R.id.page_title_left_text);
        tvTitle.setText("示例单位");
        ImageView icon = view.findViewById(R.id.page_title_right_icon);
        icon.setImageResource(R.drawable.ic_sys_msg);
        icon.setOnClickListener(v -> skipMessage());
        unreadCountTextView = view.findViewById(R.id.total_unread);
    }

    private void skipMessage() {
        startActivity(new Intent(requireContext(), MsgActivity.class));
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData(false);
        initFlowBusinessData();
        initUnReadCount();
        initMeet();
        initRCCount();
        initUserInfoData();
    }

    private void initUserInfoData() {
    }

    private void initRCCount() {
        Disposable disposable = RetrofitUtil.getHttpApi()
                .getMyCalendarCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        workAdapter.setRCNumber(baseResponse.getData());
                    }
                }, throwable -> Log.e(TAG, "onReceiveLocation: " + throwable.getMessage()));
        compositeDisposable.add(disposable);
    }

    private void initHoliday() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        Disposable disposable = RetrofitUtil.getHttpApi()
                .getHoliday(calendar.get(Calendar.YEAR))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        List<HolidayList> holidayList = baseResponse.getData().getHolidayList();
                        String[] days = new String[holidayList.size()];
                        for (int i = 0; i < holidayList.size(); i++) {
                            HolidayList list = holidayList.get(i);
                            String date = list.getDay();
                            if (TextUtils.isEmpty(date)) {
                                days[i] = "";
                            } else {
                                // "yyyy-MM-dd" -> "MMdd" followed by the festival name
                                String[] strings = date.split("-");
                                if (strings.length == 3) {
                                    days[i] = strings[1] + strings[2] + list.getName();
                                } else {
                                    days[i] = "";
                                }
                            }
                        }
                        LunarCalendar.setGregorianFestival(days);
                    }
                }, throwable -> Log.e(TAG, "onReceiveLocation: " + throwable.getMessage()));
        compositeDisposable.add(disposable);
    }

    private void initUnReadCount() {
        Disposable disposable = RetrofitUtil.getHttpApi()
                .unReadCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultBean -> {
                    if (resultBean.getCode() == 200) {
                        Integer data = resultBean.getData();
                        unreadCountTextView.setVisibility(View.VISIBLE);
                        if (data > 99) {
                            unreadCountTextView.setText("99+");
                        } else if (data > 0) {
                            unreadCountTextView.setText(data + "");
                        } else {
                            unreadCountTextView.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        unreadCountTextView.setVisibility(View.INVISIBLE);

                    }
                }, e -> {
                    Log.e(TAG, "onSuccess: ", e);
                    unreadCountTextView.setVisibility(View.INVISIBLE);
                });
        compositeDisposable.add(disposable);
    }

    private void initFlowBusinessData() {
        Disposable disposable = RetrofitUtil.getHttpApi()
                .getTotal()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        List<FlowBusinessData> data = baseResponse.getData();
                        topMenu.setFlowBusinessDataList(data, (item) -> {
                            skipWeb(item.getRouteUrl(), item.getTitle());
                        });
                    }
                }, throwable -> ToastUtil.toastLongMessage("服务器忙" + throwable));
        compositeDisposable.add(disposable);
    }


    private void skipWeb(String url, String title) {
        Intent intent = new Intent(requireContext(), ByWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    private void initMenu() {
        workAdapter = new WorkAdapter(requireContext());
        workAdapter.setOnItemClickListener((view, menuData) -> {
            String routeUrl = menuData.getRouteUrl();
            String title = menuData.getName();
            String code = menuData.getId();

            if (!TextUtils.isEmpty(routeUrl)) {
                skipWeb(routeUrl, title);
            } else if (Objects.equals(code, "6")) {
                startActivity(new Intent(requireContext(), LocationListActivity.class));
            } else if (Objects.equals(code, "5") || Objects.equals(title, "日程")) {
                startActivity(new Intent(requireContext(), IndexActivity.class));
            } else if (Objects.equals(code, "9") || Objects.equals(title, "工作日志")) {
                startActivity(new Intent(requireContext(), WorkLogActivity.class));

            } else if (Objects.equals(code, "8") || Objects.equals(title, "会议")) {
                startActivity(new Intent(requireContext(), ConferenceOptionsActivity.class));
            }
        });
        workList.setAdapter(workAdapter);
        Disposable disposable = RetrofitUtil.getHttpApi()
                .getAppMenuConfigs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        List<MenuData> data = baseResponse.getData();
                        workAdapter.setList(data);
                    }
                }, throwable -> ToastUtil.toastLongMessage("服务器忙" + throwable));
        compositeDisposable.add(disposable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        animator.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
        if (mLocService != null) {
            mLocService.unregisterListener(mListener);
            mLocService.stop();
        }
    }

    public void doSign() {
        initData(true);
    }
}
