/*
 * Bottom sheet that lets the user type a keyword, runs a calendar search on a background thread
 * and lists the matches. A search starts from the search button or from the keyboard's search
 * action. Either way it hides the keyboard, drops any earlier request held in the shared
 * CompositeDisposable, and posts the results to the SearchAdapter on the main thread. A tap or
 * long press on a result is forwarded to the ISelect listener as a select or a delete with the
 * calendar id. Pending requests are cleared when the dialog leaves its window.
 */
package com.yc.oa.work.schedule.dialog.search;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.yc.oa.R;
import com.yc.oa.net.CalendarData;
import com.yc.oa.net.CalendarQuery;
import com.yc.oa.net.RetrofitUtil;
import com.yc.oa.work.schedule.ScheduleAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 搜索的弹框
 */
public class SearchDialog extends BottomSheetDialog implements View.OnClickListener {

    /**
     * Callbacks to the host; onDelete is raised by a long press on a result row.
     */
    public interface ISelect {
        void onSelect(String calendarId);

        void onDelete(String calendarId);
    }

    private static final String TAG = "SearchDialog";

    /**
     * Package-private so that FocusChangeListener can read its window token.
     */
    EditText etKeyWord;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private ISelect iSelect;
    private SearchAdapter searchAdapter;

    public SearchDialog(@NonNull Context context) {
        super(context, R.style.BottomSheetDialogStyle);
        setContentView(R.layout.list_search);
        // ADJUST_NOTHING keeps the sheet from resizing or panning when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        initView();
    }

    private void initView() {
        TextView btnSearch = findViewById(R.id.btn_search);
        if (btnSearch != null) {
            btnSearch.setOnClickListener(this);
        }
        etKeyWord = findViewById(R.id.et_key);
        if (etKeyWord != null) {
            // Returning true only for IME_ACTION_SEARCH consumes that action; any other action
            // falls through to the default handling.
            etKeyWord.setOnEditorActionListener((textView, actionId, keyEvent) -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            });
        }
        //窗口获得焦点时隐藏软键盘
        setOnShowListener(dialogInterface -> {
            getWindow().getDecorView()
                    .getViewTreeObserver()
                    .addOnWindowFocusChangeListener(new FocusChangeListener(this)
                    );
        });

        RecyclerView recyclerView = findViewById(R.id.list);
        searchAdapter = new SearchAdapter();
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(searchAdapter);
        }
        // The adapter's click callbacks are mapped to ISelect and read iSelect at click time.
        // Clicks made before a listener is set are ignored.
        searchAdapter.setOnItemClickCall(new ScheduleAdapter.OnItemClickCall() {
            @Override
            public void onClick(String calendarId) {
                if (iSelect != null) {
                    iSelect.onSelect(calendarId);
                }
            }

            @Override
            public void onDelete(String calendarId) {
                if (iSelect != null) {
                    iSelect.onDelete(calendarId);
                }
            }
        });
    }

    private void doSearch() {
        hideSoftInput();
        // The keyword is sent exactly as typed, without trimming.
        String keyword = etKeyWord.getText().toString();
        // An earlier search still running is dropped, so its reply cannot replace this one's.
        compositeDisposable.clear();
        Disposable disposable = RetrofitUtil.getHttpApi()
                .getMyCalendarList(new CalendarQuery("", "", keyword))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultBean -> {
                    // Only a 200 code updates the list. Any other code leaves the previous results
                    // on screen, and errors are only logged.
                    if (resultBean.getCode() == 200) {
                        List<CalendarData> calendarDataList = resultBean.getData();
                        searchAdapter.setCalendarDataList(calendarDataList);
                    }
                }, throwable -> Log.e(TAG, "onReceiveLocation: " + throwable.getMessage()));
        compositeDisposable.add(disposable);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_search) {
            doSearch();
        }
    }

    //关闭输入法
    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        Window window = getWindow();
        if (window != null) {
            imm.hideSoftInputFromWindow(window.getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing here disposes a search still in flight, so its callback does not touch the
        // adapter after the dialog is gone. clear() leaves the container usable if the dialog is
        // shown again.
        compositeDisposable.clear();
    }

    public void setISelect(ISelect iSelect) {
        this.iSelect = iSelect;
    }
}
