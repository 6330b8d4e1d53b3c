/*
 * Shows one calendar entry for viewing, editing or creating. The entry lives in a single
 * CalendarBean that every picker and result handler changes and then republishes through
 * EditScheduleModel. The model's data LiveData drives upDateUi, its canEdit flag shows the edit
 * icon, and its inEdit flag switches the form between editable and read-only through setUiState.
 * onCreate reads isView and calendarId from the intent before initTitleBar, initForm and initData
 * run, because all three branch on those values; initData then loads an existing entry and merges
 * it into the bean. submitData posts the bean to the server and leaves the screen when the reply
 * code is 200.
 */
package com.yc.oa.work.schedule.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.base.BaseDarkActivity;
import com.yc.oa.BR;
import com.yc.oa.R;
import com.yc.oa.config.ConfigItem;
import com.yc.oa.config.SystemConfig;
import com.yc.oa.net.CalendarBean;
import com.yc.oa.net.CalendarData;
import com.yc.oa.net.CalendarIdQuery;
import com.yc.oa.net.Partner;
import com.yc.oa.net.RetrofitUtil;
import com.yc.oa.utils.CalendarUtils;
import com.yc.oa.utils.KeyBoardWorkaround;
import com.yc.oa.widget.WaitDialog;
import com.yc.oa.work.schedule.dialog.SetStartTimeView;
import com.yc.oa.work.schedule.dialog.select.SelectListDialog;
import com.yc.oa.work.schedule.viewModel.EditScheduleModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class EditScheduleActivity extends BaseDarkActivity {
    private static final String TAG = "EditScheduleActivity";
    private TextView title;
    private ImageView right;
    private EditText tvTitle;
    private EditText etWz;
    private EditText etBz;
    private TextView tvDayS;
    private TextView tvDayE;
    private TextView tvTimeS;
    private TextView tvTimeE;
    private ConstraintLayout clStart;
    private ConstraintLayout clEnd;
    private TextView tv_hit_s;
    private TextView tv_hit_e;
    private TextView tvCf;
    private RelativeLayout rl_cf;
    private TextView tvTx;
    private RelativeLayout rl_tx;
    private Button btnTj;
    private RelativeLayout rl_wz;
    private RelativeLayout rl_bz;
    private RelativeLayout rl_cyz;
    private TextView tvCyz;
    private RecyclerView listPartner;
    private TextView tvCount;
    private SelectListDialog advanceSelectListDialog;
    private SelectListDialog eventLevelSelectListDialog;
    private SetStartTimeView setStartTimeView;
    private SetStartTimeView setEndTimeView;
    private WaitDialog waitDialog;
    private ListImageAdapter listImageAdapter;
    private EditScheduleModel editScheduleModel;
    /**
     * True when the screen is opened for an existing entry, which starts read-only and is loaded
     * by calendarId.
     */
    private boolean isView = false;
    private String calendarId;
    private RelativeLayout rlUser;
    /**
     * The one entry object for this screen; every change mutates it and passes the same instance
     * to setData, so the model and upDateUi always see the latest values.
     */
    private final CalendarBean calendarBean = new CalendarBean();
    /**
     * Collects the network subscriptions so onDestroy can cancel any that are still running.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private ImageView iv_more;
    private ImageView iv_more_1;
    private ImageView iv_more_2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_edit_schedule);
        editScheduleModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(EditScheduleModel.class);
        // Exposes the model to the layout as its viewModel variable; setLifecycleOwner on the next
        // line lets LiveData expressions in the layout refresh themselves.
        contentView.setVariable(BR.viewModel, editScheduleModel);
        contentView.setLifecycleOwner(this);
        // The observers are registered before the views are looked up, which works because
        // LiveData only delivers once the activity is started, after onCreate has assigned every
        // view field.
        editScheduleModel.getData().observe(this, this::upDateUi);
        // canEdit comes from the server's ownership flag in initData and only controls the edit
        // icon in the title bar.
        editScheduleModel.getCanEdit().observe(this, canEdit -> {
            if (canEdit) {
                right.setVisibility(View.VISIBLE);
            } else {
                right.setVisibility(View.GONE);
            }
        });
        editScheduleModel.getInEdit().observe(this, this::setUiState);
        // If reading the extras throws, isView stays false and calendarId stays null, so the
        // screen behaves as a new entry.
        try {
            isView = getIntent().getBooleanExtra("isView", false);
            calendarId = getIntent().getStringExtra("calendarId");
        } catch (Exception e) {
            Log.e(TAG, "onCreate: ", e);
        }
        KeyBoardWorkaround workaround = new KeyBoardWorkaround();
        workaround.solve(this);
        // initTitleBar and initForm must assign title, right and the form views before the
        // activity starts, since the inEdit and data observers touch them on first delivery.
        initTitleBar();
        initForm();
        // Runs last because it depends on isView and calendarId and may show the wait dialog over
        // a fully built form.
        initData();
    }

    /**
     * Both branches toggle the same set of controls, so the form never ends half editable; right
     * is hidden in both, and only the canEdit observer makes it visible again.
     */
    private void setUiState(Boolean inEdit) {
        if (inEdit) {
            this.btnTj.setVisibility(View.VISIBLE);
            this.clStart.setEnabled(true);
            this.clEnd.setEnabled(true);
            this.tv_hit_s.setEnabled(true);
            this.tv_hit_e.setEnabled(true);
            this.rl_tx.setEnabled(true);
            this.rl_cf.setEnabled(true);
            this.rl_wz.setEnabled(true);
            this.rl_bz.setEnabled(true);
            this.rl_cyz.setEnabled(true);
            this.tvTitle.setEnabled(true);
            this.etWz.setEnabled(true);
            this.etBz.setEnabled(true);
            // An existing entry being edited and a new entry get different titles, chosen by
            // isView.
            this.title.setText(isView ? "修改日程" : "新增日程");
            this.right.setVisibility(View.GONE);
            this.iv_more.setVisibility(View.VISIBLE);
            this.iv_more_1.setVisibility(View.VISIBLE);
            this.iv_more_2.setVisibility(View.VISIBLE);
        } else {
            this.btnTj.setVisibility(View.GONE);
            this.clStart.setEnabled(false);
            this.clEnd.setEnabled(false);
            this.tv_hit_s.setEnabled(false);
            this.tv_hit_e.setEnabled(false);
            this.rl_tx.setEnabled(false);
            this.rl_cf.setEnabled(false);
            this.rl_wz.setEnabled(false);
            this.rl_bz.setEnabled(false);
            this.rl_cyz.setEnabled(false);
            this.tvTitle.setEnabled(false);
            this.etWz.setEnabled(false);
            this.etBz.setEnabled(false);
            this.title.setText("查看日程");
            this.right.setVisibility(View.GONE);
            this.iv_more.setVisibility(View.GONE);
            this.iv_more_1.setVisibility(View.GONE);
            this.iv_more_2.setVisibility(View.GONE);
        }
    }

    /**
     * New entries, and existing ones without an id, return early and keep the empty bean. On a 200
     * reply the server data is merged into calendarBean, canEdit is derived from ownership and the
     * bean is published; any other code only closes the wait dialog and leaves the form as it was.
     */
    private void initData() {
        if (!isView) return;
        if (TextUtils.isEmpty(calendarId)) {
            return;
        }
        // Created lazily and shared with submitData, so at most one wait dialog exists per screen.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.show();
        Disposable disposable = RetrofitUtil.getHttpApi().getMyCalendarDetail(new CalendarIdQuery(calendarId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(calendarBeanResultBean -> {
                    if (calendarBeanResultBean.getCode() == 200) {
                        CalendarData calendarData = calendarBeanResultBean.getData();
                        calendarBean.merge(calendarData);
                        // Ownership is the string "1"; any other value, including null, leaves the
                        // entry read-only with no edit icon.
                        boolean canEdit = Objects.equals(calendarData.getIsOwner(), "1");
                        editScheduleModel.setCanEdit(canEdit);
                        editScheduleModel.setData(calendarBean);
                    }
                    // Dismissed whatever the reply code, so a failed load never leaves the dialog
                    // on screen.
                    waitDialog.dismiss();
                }, throwable -> {
                    Log.e(TAG, "onReceiveLocation: " + throwable.getMessage());
                    waitDialog.dismiss();
                });
        compositeDisposable.add(disposable);
    }

    private void initForm() {
        if (isView) {
            editScheduleModel.setInEdit(false);
        } else {
            // A new entry is bound from the start, so text typed before any picker reaches
            // calendarBean and is not wiped when a picker publishes it.
            editScheduleModel.setData(calendarBean);
        }
        tvTitle = findViewById(R.id.tv_title);
        etWz = findViewById(R.id.tv_wz);

        etBz = findViewById(R.id.tv_bz);

        tvDayS = findViewById(R.id.tv_day_s);
        tvDayE = findViewById(R.id.tv_day_end);
        tvTimeS = findViewById(R.id.tv_time_s);
        tvTimeE = findViewById(R.id.tv_time_end);

        // Each time row has both a container and a hint text. upDateUi hides the hint and shows
        // the container once a time is set, so both open the same picker.
        clStart = findViewById(R.id.cl_s);
        clEnd = findViewById(R.id.cl_e);
        tv_hit_s = findViewById(R.id.tv_hit_s);
        clStart.setOnClickListener(v -> selectStartTime());
        tv_hit_s.setOnClickListener(v -> selectStartTime());
        tv_hit_e = findViewById(R.id.tv_hit_e);
        clEnd.setOnClickListener(v -> selectEndTime());
        tv_hit_e.setOnClickListener(v -> selectEndTime());

        tvCf = findViewById(R.id.tv_cf);
        rl_cf = findViewById(R.id.rl_cf);
        // The dialog fields are only assigned further down in this method, which finishes before
        // any click can arrive.
        rl_cf.setOnClickListener(v -> eventLevelSelectListDialog.show());

        tvTx = findViewById(R.id.tv_tx);
        rl_tx = findViewById(R.id.rl_tx);
        rl_tx.setOnClickListener(v -> advanceSelectListDialog.show());

        // The option lists come from the stored config; without one they stay empty.
        SystemConfig fromStorage = SystemConfig.getFromStorage();
        if (fromStorage != null) {
            // These lists are read by upDateUi to turn stored values back into labels, and by the
            // two dialogs as their options.
            advanceList = fromStorage.getAdvanceList();
            eventLevelList = fromStorage.getEventLevelList();
        }
        advanceSelectListDialog = new SelectListDialog(this, advanceList);
        eventLevelSelectListDialog = new SelectListDialog(this, eventLevelList);
        // Only the selected item's value is stored on the bean; the label shown on screen is
        // looked up again in upDateUi.
        advanceSelectListDialog.setiSelect(item -> {
            calendarBean.setAdvance(item.getValue());
            editScheduleModel.setData(calendarBean);
        });
        eventLevelSelectListDialog.setiSelect(item -> {
            calendarBean.setEventLevel(item.getValue());
            editScheduleModel.setData(calendarBean);
        });

        btnTj = findViewById(R.id.btn_tj);
        btnTj.setOnClickListener(v -> submitData());

        rl_wz = findViewById(R.id.rl_wz);
        rl_bz = findViewById(R.id.rl_bz);
        rl_cyz = findViewById(R.id.rl_cyz);
        // Passes a copy of the current partners so the search screen can show them pre-selected,
        // or an empty list when there are none.
        rl_cyz.setOnClickListener(p -> {
            ArrayList<Partner> selectUser = new ArrayList<>();
            List<Partner> partnerList = calendarBean.getPartnerList();
            if (partnerList != null && !partnerList.isEmpty()) {
                selectUser = new ArrayList<>(partnerList);
            }
            SearchUserActivity.getSelectUserIds(EditScheduleActivity.this, selectUser);
        });
        tvCyz = findViewById(R.id.tv_cyz);
        tvCount = findViewById(R.id.tv_count);
        listPartner = findViewById(R.id.list_partner);
        // Lays out six partner avatars per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
        listPartner.setLayoutManager(layoutManager);
        listImageAdapter = new ListImageAdapter();
        listPartner.setAdapter(listImageAdapter);
        rlUser = findViewById(R.id.rl_user);
        iv_more = findViewById(R.id.iv_more);
        iv_more_1 = findViewById(R.id.iv_more_1);
        iv_more_2 = findViewById(R.id.iv_more_2);
    }

    /**
     * Only a RESULT_OK reply to SELECT_USER that carries a non-null "result" list changes the
     * partners; a cancelled picker leaves them untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SearchUserActivity.SELECT_USER && data != null) {
                ArrayList<Partner> partners = data.getParcelableArrayListExtra("result");
                if (partners != null) {
                    setSelectedUser(partners);
                }
            }
        }
    }

    /**
     * Joins the account ids with commas and no trailing comma, so ids a, b and c give "a,b,c" and
     * an empty list gives "". Both the list and the joined string are stored on the bean before it
     * is republished.
     */
    private void setSelectedUser(ArrayList<Partner> partners) {
        StringBuilder partner = new StringBuilder();
        for (int i = 0; i < partners.size(); i++) {
            partner.append(partners.get(i).getAccountId());
            if (i < partners.size() - 1) {
                partner.append(",");
            }
        }
        calendarBean.setPartnerList(partners);
        calendarBean.setPartner(partner.toString());
        editScheduleModel.setData(calendarBean);
    }

    /**
     * Sends the whole bean as it stands. A 200 reply closes the screen through onBackPressed, any
     * other code shows the server message in a toast, and a network error is only logged, leaving
     * the form open for another try.
     */
    private void submitData() {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.show();
        Disposable disposable = RetrofitUtil.getHttpApi().saveCalendar(calendarBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    waitDialog.dismiss();
                    if (bean.getCode() == 200) {
                        onBackPressed();
                    } else {
                        ToastUtil.toastLongMessage("提交失败！" + bean.getMessage());
                    }
                }, throwable -> {
                    waitDialog.dismiss();
                    Log.e(TAG, "onReceiveLocation: " + throwable.getMessage());
                });
        compositeDisposable.add(disposable);
    }

    private void initTitleBar() {
        title = findViewById(R.id.page_title);
        // This first title is replaced by setUiState whenever inEdit is published.
        title.setText(isView ? "查看日程" : "新增日程");
        View titleStart = findViewById(R.id.page_title_left_group);
        right = findViewById(R.id.page_title_right_icon);
        right.setImageResource(R.drawable.ic_edit);
        right.setVisibility(View.GONE);
        // Tapping the edit icon only flips inEdit; setUiState then enables the fields and shows
        // the submit button.
        right.setOnClickListener(v -> editScheduleModel.setInEdit(true));
        titleStart.setOnClickListener(v -> onBackPressed());
    }

    /**
     * canSubmit starts as "title is not empty" and becomes false when the start time is missing,
     * cannot be parsed, or formats to an empty string. The end time is displayed the same way but
     * never blocks submission.
     */
    private void upDateUi(CalendarBean calendarBean) {
        boolean canSubmit = !TextUtils.isEmpty(calendarBean.getTitle());
        String startTime = calendarBean.getStartTime();
        if (!TextUtils.isEmpty(startTime)) {
            Date date = CalendarUtils.getDate(startTime);
            if (date != null) {
                // The pattern has exactly one comma, between the day part and the time part, so
                // split[0] holds the month, day and weekday text and split[1] holds the hour and
                // minute text.
                String s = CalendarUtils.format(date, "MM月dd日 EEE,HH时mm分");
                if (!TextUtils.isEmpty(s)) {
                    String[] split = s.split(",");
                    clStart.setVisibility(View.VISIBLE);
                    tv_hit_s.setVisibility(View.INVISIBLE);
                    tvDayS.setText(split[0]);
                    tvTimeS.setText(split[1]);
                } else {
                    canSubmit = false;
                }
            } else {
                canSubmit = false;
            }
        } else {
            canSubmit = false;
        }
        String endTime = calendarBean.getEndTime();
        if (!TextUtils.isEmpty(endTime)) {
            Date date = CalendarUtils.getDate(endTime);
            if (date != null) {
                String s = CalendarUtils.format(date, "MM月dd日 EEE,HH时mm分");
                if (!TextUtils.isEmpty(s)) {
                    String[] split = s.split(",");
                    clEnd.setVisibility(View.VISIBLE);
                    tv_hit_e.setVisibility(View.INVISIBLE);
                    tvDayE.setText(split[0]);
                    tvTimeE.setText(split[1]);
                }
            }
        }
        // The first option whose value equals the stored one is marked and its label shown; with
        // no match the reminder text is left unchanged.
        for (int i = 0; i < advanceList.size(); i++) {
            ConfigItem configItem = advanceList.get(i);
            if (Objects.equals(configItem.getValue(), calendarBean.getAdvance())) {
                configItem.setSelected(true);
                tvTx.setText(configItem.getLabel());
                break;
            }
        }
        for (int i = 0; i < eventLevelList.size(); i++) {
            ConfigItem configItem = eventLevelList.get(i);
            if (Objects.equals(configItem.getValue(), calendarBean.getEventLevel())) {
                configItem.setSelected(true);
                tvCf.setText(configItem.getLabel());
                break;
            }
        }
        // A null list leaves the partner row as laid out; a non-null list, even an empty one,
        // shows the row and a count, which for an empty list is 0 followed by the unit.
        List<Partner> userDataList = calendarBean.getPartnerList();
        if (userDataList != null) {
            listImageAdapter.setUserDataList(userDataList);
            rlUser.setVisibility(View.VISIBLE);
            tvCount.setText(String.format(Locale.CHINA, "%d人", userDataList.size()));
            tvCyz.setVisibility(View.GONE);
        }
        btnTj.setEnabled(canSubmit);
    }

    /**
     * Start empty so the label loops in upDateUi do nothing when no stored config exists.
     */
    private List<ConfigItem> advanceList = new ArrayList<>();
    private List<ConfigItem> eventLevelList = new ArrayList<>();

    /**
     * The picker is built once and reused. It opens at the stored start time, or at the current
     * time when none is set or it cannot be parsed; the chosen milliseconds are stored as a
     * yyyy-MM-dd HH:mm:ss string and republished.
     */
    private void selectStartTime() {
        if (setStartTimeView == null) {
            setStartTimeView = new SetStartTimeView(this);
            setStartTimeView.setiSelect(timeMillis -> {
                String dateString = CalendarUtils.format(new Date(timeMillis), "yyyy-MM-dd HH:mm:ss");
                calendarBean.setStartTime(dateString);
                editScheduleModel.setData(calendarBean);
            });
        }
        long currentTimeMillis = System.currentTimeMillis();
        Date date = CalendarUtils.getDate(calendarBean.getStartTime());
        if (date != null) {
            currentTimeMillis = date.getTime();
        }
        setStartTimeView.show(currentTimeMillis);
    }

    /**
     * Mirrors selectStartTime with its own picker instance, so each picker keeps the callback that
     * writes its own field.
     */
    private void selectEndTime() {
        if (setEndTimeView == null) {
            setEndTimeView = new SetStartTimeView(this);
            setEndTimeView.setiSelect(timeMillis -> {
                String dateString = CalendarUtils.format(new Date(timeMillis), "yyyy-MM-dd HH:mm:ss");
                calendarBean.setEndTime(dateString);
                editScheduleModel.setData(calendarBean);
            });
        }
        long currentTimeMillis = System.currentTimeMillis();
        Date date = CalendarUtils.getDate(calendarBean.getEndTime());
        if (date != null) {
            currentTimeMillis = date.getTime();
        }
        setEndTimeView.show(currentTimeMillis);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests so their callbacks cannot reach this activity's views after it
        // is gone, then closes the dialog if one was ever created.
        compositeDisposable.clear();
        if (waitDialog != null) waitDialog.dismiss();
    }
}
