/*
 * Shows the user's schedule as a month calendar with a list below it, and lets the user open,
 * search, create and delete entries. Loading runs in two steps. First initHolliDay fetches the
 * shown year's rest and working days into holidayMap. Only then does initData fetch the shown
 * month's entries, mark each covered day with a colored scheme and refresh the list. Paging
 * through onCalendarSelect reruns initData, or initHolliDay first when the year changes, and a
 * successful delete also reruns initData. Every request is added to one CompositeDisposable, which
 * onDestroy clears.
 */
package com.yc.oa.work.schedule;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.tencent.cloud.tuikit.roomkit.ScheduleConferenceActivity;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.util.statusbar.StatusBarUtil;
import com.tencent.qcloud.tuikit.tuicallkit.view.common.SlideRecyclerView;
import com.yc.oa.R;
import com.yc.oa.net.CalendarData;
import com.yc.oa.net.CalendarIdQuery;
import com.yc.oa.net.CalendarQuery;
import com.yc.oa.net.HolidayData;
import com.yc.oa.net.RestdayList;
import com.yc.oa.net.RetrofitUtil;
import com.yc.oa.utils.CalendarUtils;
import com.yc.oa.widget.ConfirmDialog;
import com.yc.oa.widget.WaitDialog;
import com.yc.oa.work.schedule.dialog.search.SearchDialog;
import com.yc.oa.work.schedule.ui.EditScheduleActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnCalendarLongClickListener, CalendarView.OnYearChangeListener {
    private static final String TAG = "IndexActivity";
    /**
     * Holds every pending request so that onDestroy can dispose them and no reply callback runs
     * after the screen is gone.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    TextView mTextMonthDay;
    TextView mTextCurrentDay;
    CalendarView mCalendarView;
    CalendarLayout mCalendarLayout;
    RelativeLayout mRelativeTool;
    SlideRecyclerView mRecyclerView;

    private SearchDialog searchDialog;
    private WaitDialog waitDialog;
    private ScheduleAdapter scheduleAdapter;
    /**
     * Year and month now shown. They start at today's month and are changed by onCalendarSelect.
     * initData and getSchemeCalendar read them to pick the month.
     */
    private int mYear;
    private int mMonth;
    /**
     * Rest (休) and working (班) day marks, keyed by each Calendar's string form. The map stays null
     * until the first holiday reply, and initData uses that as its gate.
     */
    private Map<String, Calendar> holidayMap;
    /**
     * Color given to each calendarId. The map is kept across reloads, so an entry keeps the same
     * color in every month. The five colors cycle, so the sixth new id gets colors[0] again.
     */
    private final Map<String, Integer> colorMap = new HashMap<>();
    private final int[] colors = new int[]{0xff556677, 0xffe69138, 0xffedc56d, 0xff778899, 0xffaacc44};
    private int colorIndex = 0;
    /**
     * Latest delete confirmation; each delete request replaces it.
     */
    ConfirmDialog confirmDialog;

    @Override
    protected void initView() {
        StatusBarUtil.setImmersiveStatusBar(this, true);

        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.fab).setOnClickListener(v -> startActivity(new Intent(IndexActivity.this, EditScheduleActivity.class)));
        findViewById(R.id.ll_meeting).setOnClickListener(v -> startActivity(new Intent(IndexActivity.this, ScheduleConferenceActivity.class)));
        mTextMonthDay = findViewById(R.id.tv_month_day);
        mRelativeTool = findViewById(R.id.rl_tool);
        mCalendarView = findViewById(R.id.calendarView);
        mTextCurrentDay = findViewById(R.id.tv_current_day);

        // If the calendar is collapsed, a tap on the title only expands it. If it is already
        // expanded, the tap opens the year picker and shows just the year. mCalendarLayout is
        // assigned further down in initView, so it is set before any tap can happen.
        mTextMonthDay.setOnClickListener(view -> {
            if (!mCalendarLayout.isExpand()) {
                mCalendarLayout.expand();
                return;
            }
            mCalendarView.showYearSelectLayout(mYear);
            mTextMonthDay.setText(String.valueOf(mYear));
        });
        // Jumps back to today's date.
        findViewById(R.id.fl_current).setOnClickListener(v -> mCalendarView.scrollToCurrent());

        mCalendarLayout = findViewById(R.id.calendarLayout);
        mCalendarView.setWeeColor(Color.argb(0, 0, 0, 0), Color.rgb(157, 160, 168));
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarLongClickListener(this, false);
        // Today's year and month are the month that initData loads first.
        mYear = mCalendarView.getCurYear();
        mMonth = mCalendarView.getCurMonth();
        mTextMonthDay.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月");

        findViewById(R.id.iv_search).setOnClickListener(v -> {
            // The search dialog is built on first use and reused after that.
            if (searchDialog == null) {
                searchDialog = new SearchDialog(this);
                searchDialog.setISelect(new SearchDialog.ISelect() {
                    @Override
                    public void onSelect(String calendarId) {
                        Intent intent = new Intent(IndexActivity.this, EditScheduleActivity.class);
                        intent.putExtra("calendarId", calendarId);
                        intent.putExtra("isView", true);
                        startActivity(intent);
                    }

                    @Override
                    public void onDelete(String calendarId) {
                        // A new dialog each time: its listener holds this entry's id.
                        confirmDialog = new ConfirmDialog(IndexActivity.this, "确认要删除该日程吗？", (dialog, confirm) -> {
                            if (confirm) {
                                deleteCalendar(calendarId);
                            }
                        });
                        confirmDialog.setTitle("确认删除").show();
                    }
                });
            }
            searchDialog.show();
        });

        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Inflated with attachToRoot false, so the adapter decides where the header goes.
        View header = LayoutInflater.from(this).inflate(R.layout.header_layout, mRecyclerView, false);
        scheduleAdapter = new ScheduleAdapter();
        scheduleAdapter.setHeaderView(header);
        // Tapping a list entry opens it in EditScheduleActivity with the same extras the search
        // dialog sends. Deleting asks for confirmation first.
        scheduleAdapter.setOnItemClickCall(new ScheduleAdapter.OnItemClickCall() {
            @Override
            public void onClick(String calendarId) {
                Intent intent = new Intent(IndexActivity.this, EditScheduleActivity.class);
                intent.putExtra("calendarId", calendarId);
                intent.putExtra("isView", true);
                startActivity(intent);
            }

            @Override
            public void onDelete(String calendarId) {
                confirmDialog = new ConfirmDialog(IndexActivity.this, "确认要删除该日程吗？", (dialog, confirm) -> {
                    if (confirm) {
                        deleteCalendar(calendarId);
                    }
                });
                confirmDialog.setTitle("确认删除").show();
            }
        });
        mRecyclerView.setAdapter(scheduleAdapter);

        // Starts the load chain: holidays first, then the month's entries.
        initHolliDay();
    }

    /**
     * 删除
     *
     * @param calendarId id
     */
    final void deleteCalendar(String calendarId) {
        // waitDialog is created only in initData, so a delete made before the first load shows no
        // spinner.
        if (waitDialog != null) {
            waitDialog.show();
        }

        // The request runs on an IO thread and answers on the main thread, where the dialogs and
        // the calendar view can be touched.
        Disposable disposable = RetrofitUtil.getHttpApi().deleteCalendar(new CalendarIdQuery(calendarId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (waitDialog != null) {
                        waitDialog.dismiss();
                    }
                    // Only code 200 counts as success. Reloading the month removes the deleted
                    // entry's marks and refreshes the list; a refusal shows the server's reason.
                    if (bean.getCode() == 200) {
                        ToastUtil.toastShortMessage("已删除");
                        initData();
                    } else {
                        ToastUtil.toastShortMessage(bean.getMessage());
                    }
                }, throwable -> {
                    // A failed delete only logs and hides the spinner; the calendar is left as it
                    // was.
                    Log.e(TAG, "onReceiveLocation: " + throwable.getMessage());
                    if (waitDialog != null) {
                        waitDialog.dismiss();
                    }
                });
        compositeDisposable.add(disposable);


    }


    private void initHolliDay() {
        // Holidays are requested for the year current at this point; paging into another year
        // requests them again. Without them the schedules load with no rest/working labels.
        Disposable disposable = RetrofitUtil.getHttpApi().getHoliday(mYear)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // A non-200 reply and a failure still set holidayMap, to an empty map, so
                    // initData is never left blocked on a null map.
                    if (bean.getCode() == 200) {
                        HolidayData data = bean.getData();
                        Log.e(TAG, "initData: " + data);
                        holidayMap = new HashMap<>(getHolidayCalendar(data));
                        initData();
                    } else {
                        holidayMap = new HashMap<>();
                        initData();
                    }

                }, throwable -> {
                    Log.e(TAG, "onReceiveLocation: " + throwable.getMessage());
                    holidayMap = new HashMap<>();
                    initData();
                });

        compositeDisposable.add(disposable);
    }

    @Override
    protected void initData() {
        // Nothing loads before the holiday request has answered.
        if (holidayMap == null) {
            return;
        }

        // The spinner is created once here and reused by later loads and by deleteCalendar.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.show();
        // Schedule marks from the earlier load are cleared and the holiday marks put back before
        // the request. While it runs, only the holiday labels show.
        mCalendarView.clearSchemeDate();
        mCalendarView.setSchemeDate(holidayMap);
        // The year, month and selected day are copied now because mYear and mMonth can change
        // before the reply arrives. The check in the reply compares against these copies.
        int year = mYear;
        int month = mMonth;
        Calendar selectedCalendar = mCalendarView.getSelectedCalendar();
        String startTime = CalendarUtils.getMonthFirstString(year, month);
        String endTime = CalendarUtils.getMonthLastString(year, month);
        CalendarQuery calendarQuery = new CalendarQuery(startTime, endTime, "");

        Disposable disposable = RetrofitUtil.getHttpApi().getMyCalendarList(calendarQuery)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listResultBean -> {
                    waitDialog.dismiss();
                    // A reply for a month no longer shown is dropped: its days would be marked in
                    // the shown one.
                    if (listResultBean.getCode() == 200 && year == mYear && month == mMonth) {
                        Map<String, Calendar> schemeMap = new HashMap<>();
                        List<CalendarData> data = listResultBean.getData();
                        // Each entry's days are merged into schemeMap. getSchemeCalendar reuses
                        // any Calendar already in the map, so two entries on the same day become
                        // two schemes on one Calendar.
                        for (CalendarData calendarData : data) {
                            schemeMap.putAll(getSchemeCalendar(calendarData, schemeMap));
                        }
                        mCalendarView.addSchemeDate(schemeMap);
                        // The list is refreshed for the day that was selected when the request was
                        // sent.
                        scheduleAdapter.setData(selectedCalendar);
                        Log.e(TAG, "initData: " + data);
                    }

                }, throwable -> {
                    Log.e(TAG, "onReceiveLocation: " + throwable.getMessage());
                    // On failure the spinner closes and the calendar keeps only the holiday marks
                    // set before the request.
                    waitDialog.dismiss();
                });
        compositeDisposable.add(disposable);

    }

    /**
     * Turns the holiday reply into calendar marks. Each rest-day entry whose day parses as
     * yyyy-MM-dd becomes a Calendar labeled 休 when getOffDay() is true and 班 otherwise. Days that
     * fail to parse are skipped, and a null list gives an empty map.
     */
    private Map<? extends String, ? extends Calendar> getHolidayCalendar(HolidayData data) {
        Map<String, Calendar> map = new HashMap<>();
        List<RestdayList> restdayList = data.getRestdayList();
        if (restdayList != null) {
            for (int i = 0; i < restdayList.size(); i++) {
                RestdayList restday = restdayList.get(i);
                Date date = CalendarUtils.getDate(restday.getDay(), "yyyy-MM-dd");
                if (date != null) {
                    Calendar calendar = new Calendar();
                    java.util.Calendar instance = java.util.Calendar.getInstance();
                    instance.setTime(date);
                    calendar.setYear(instance.get(java.util.Calendar.YEAR));
                    // java.util.Calendar counts months from 0 while the calendar view counts from
                    // 1, hence the +1. A March date gives 2 + 1 = 3.
                    calendar.setMonth(instance.get(java.util.Calendar.MONTH) + 1);
                    calendar.setDay(instance.get(java.util.Calendar.DAY_OF_MONTH));
                    calendar.setScheme(restday.getOffDay() ? "休" : "班");
                    map.put(calendar.toString(), calendar);
                }
            }
        }
        return map;
    }

    /**
     * Builds the marks for one entry in the shown month and returns only the days it touches. The
     * color comes from colorMap. Each marked day gets a Scheme holding the CalendarData, which
     * IndexMonthView reads back when drawing.
     */
    private Map<? extends String, ? extends Calendar> getSchemeCalendar(CalendarData calendarData, Map<String, Calendar> schemeMap) {
        String calendarId = calendarData.getCalendarId();
        Integer color = colorMap.get(calendarId);
        // This is the first time the id is seen. With colorIndex 7 it gets colors[7 % 5], which is
        // colors[2].
        if (color == null) {
            color = colors[colorIndex % colors.length];
            colorMap.put(calendarId, color);
            colorIndex++;
        }
        Map<String, Calendar> map = new HashMap<>();
        String title = calendarData.getTitle();
        // Day-of-month numbers placed in mYear/mMonth. Times outside the month are cut to its
        // first or last day, so an entry from the 28th to the 3rd of the next month marks 28-31.
        String first = CalendarUtils.getMonthFirstString(mYear, mMonth) + " 00:00:00";
        String last = CalendarUtils.getMonthLastString(mYear, mMonth) + " 00:00:00";
        String start = calendarData.getStartTime();
        String end = calendarData.getEndTime();
        // The times are compared as strings, so the order is only right when they share the layout
        // of first and last. A null time is passed on without clamping.
        Integer startDay = CalendarUtils.getDateDay(start != null && start.compareTo(first) < 0 ? first : start);
        Integer endDay = CalendarUtils.getDateDay(end != null && end.compareTo(last) > 0 ? last : end);
        // If either day comes back null, the entry marks nothing.
        if (startDay != null && endDay != null) {
            // The range is inclusive: start 28 and end 31 mark days 28, 29, 30 and 31. An end
            // before the start marks none.
            for (int i = startDay; i < endDay + 1; i++) {
                Calendar calendar = new Calendar();
                calendar.setYear(mYear);
                calendar.setMonth(mMonth);
                calendar.setDay(i);
                // Reuses the Calendar that an earlier entry built for this day, so that entry's
                // schemes are kept.
                Calendar marked = schemeMap.get(calendar.toString());
                if (marked != null) {
                    calendar = marked;
                }

                // Copies the day's 休 or 班 label onto this Calendar, so the label still shows on
                // days that also have entries.
                Calendar holiday = holidayMap.get(calendar.toString());
                if (holiday != null) {
                    calendar.setScheme(holiday.getScheme());
                }

                Calendar.Scheme scheme = new Calendar.Scheme(color, title);
                scheme.setObj(calendarData);
                calendar.addScheme(scheme);
                map.put(calendar.toString(), calendar);
            }


        }

        return map;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // isClick is false when the selection moves by paging, so the newly shown month is
        // reloaded, with its year's holidays when the year changed. A tap inside the month only
        // refreshes the list.
        int lastYear = mYear;
        mYear = calendar.getYear();
        mMonth = calendar.getMonth();
        mTextMonthDay.setText(mYear + "年" + mMonth + "月");
        // If holidayMap is still null, the first holiday request has not answered yet. initData
        // then returns early, and that reply's own call to initData loads whichever month is shown
        // at the time.
        if (!isClick && holidayMap != null && mYear != lastYear) {
            initHolliDay();
        } else if (!isClick) {
            initData();
        }
        // Both taps and paging pass the newly selected day to the list adapter.
        scheduleAdapter.setData(calendar);
    }

    @Override
    public void onCalendarLongClickOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarLongClick(Calendar calendar) {
        Log.e("onDateLongClick", "  -- " + calendar.getDay() + "  --  " + calendar.getMonth());
    }

    @Override
    public void onYearChange(int year) {
        // Keeps the title on the year while the year picker pages.
        mTextMonthDay.setText(String.valueOf(year));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing pending requests keeps their callbacks from touching this screen's views after
        // it is destroyed.
        compositeDisposable.clear();
        if (searchDialog != null) {
            searchDialog.dismiss();
        }
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index;
    }
}
