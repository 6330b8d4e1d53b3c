/*
 * Lists user positions returned by the server, filtered by a search key, and lets the user open
 * one on the map or send that user a reminder. search() shows the wait dialog and sends the
 * field's current text on an IO thread. Back on the main thread it stops the refresh spinner,
 * hides the dialog and, for code 200, hands the list to the adapter. It runs on creation, on
 * pull-to-refresh, on the search button, on the keyboard's done/search/enter action and whenever
 * the field becomes empty. Every subscription goes into one CompositeDisposable that is cleared in
 * onDestroy.
 */
package com.yc.oa.work.location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.base.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.util.statusbar.StatusBarUtil;
import com.yc.oa.R;
import com.yc.oa.net.LocationShowBean;
import com.yc.oa.net.QueryLocationBean;
import com.yc.oa.net.ResultBean;
import com.yc.oa.net.RetrofitUtil;
import com.yc.oa.widget.WaitDialog;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LocationListActivity extends BaseLightActivity {

    private static final String TAG = LocationListActivity.class.getSimpleName();

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Its context is used only to inflate rows, which happens after the activity has been created.
     */
    private final LocationAdapter locationAdapter = new LocationAdapter(this);
    private RefreshLayout refreshLayout;
    private EditText searchKey;
    private Button search;
    private WaitDialog waitDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initActivity must run first, since search() uses waitDialog, searchKey and
        // refreshLayout, which it assigns.
        initActivity();
        search();
    }

    private void search() {
        waitDialog.show();
        // The text is read when search() is called, so each trigger sends whatever the field holds
        // then, including an empty string.
        String key = searchKey.getText().toString();
        Disposable subscribe = RetrofitUtil.getHttpApi().getUserPositionList(new QueryLocationBean(key)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<List<LocationShowBean>>>() {
                               @Override
                               public void accept(ResultBean<List<LocationShowBean>> bean) throws Exception {
                                   // The spinner and dialog are stopped whatever the code is, so a
                                   // non-200 reply leaves the previous list on screen.
                                   refreshLayout.finishRefresh();
                                   waitDialog.dismiss();
                                   if (bean.getCode() == 200) {
                                       Log.e(TAG, "onImageSaved: " + bean.getData());
                                       // Only code 200 replaces the adapter's list, and the
                                       // response list object is handed over directly.
                                       locationAdapter.setmList(bean.getData());
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                // On failure the UI is reset the same way and the list keeps its
                                // previous content.
                                waitDialog.dismiss();
                                refreshLayout.finishRefresh();
                                Log.e(TAG, "onSuccess: ", e);
                            }
                        });
        // Clearing the container in onDestroy disposes a request still in flight, so its callbacks
        // no longer reach the views.
        compositeDisposable.add(subscribe);
    }

    private void initActivity() {
        setContentView(R.layout.activity_location_list);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        // Created before search() can run from onCreate, because search() shows it straight away.
        waitDialog = new WaitDialog(this);
        ((TextView) findViewById(R.id.page_title)).setText("查看位置");
        ImageView pageTitle = findViewById(R.id.page_title_left_icon);
        pageTitle.setImageResource(R.drawable.demo_back);
        pageTitle.setOnClickListener(view -> onBackPressed());

        refreshLayout = findViewById(R.id.refreshLayout);
        // Pull-to-refresh reruns the query with the current search text; the spinner is stopped in
        // the callbacks of search().
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            search();
        });

        RecyclerView recyclerView = findViewById(R.id.list);
        recyclerView.setAdapter(locationAdapter);
        locationAdapter.setOnItemClickListener(new LocationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, LocationShowBean locationBean) {
                String latitude = locationBean.getLatitude();
                String longitude = locationBean.getLongitude();
                // Latitude goes at index 0 and longitude at index 1, the order LocationActivity
                // reads from the "location" extra.
                String[] locations = new String[2];
                locations[0] = latitude;
                locations[1] = longitude;
                Intent intent = new Intent(LocationListActivity.this, LocationActivity.class);
                intent.putExtra("location", locations);
                startActivity(intent);
            }

            @Override
            public void onRequestLocationClick(View view, int position, LocationShowBean locationBean) {
                // The reminder targets the row's account id. Code 200 shows a short toast; any
                // other code or an error only hides the dialog.
                waitDialog.show();
                String accountId = locationBean.getAccountId();
                Disposable disposable = RetrofitUtil.getHttpApi().keepOnlineTip(accountId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResultBean<Object>>() {
                            @Override
                            public void accept(ResultBean<Object> resultBean) throws Exception {
                                waitDialog.dismiss();
                                if (resultBean.getCode() == 200) {
                                    ToastUtil.toastShortMessage("提醒成功");
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                waitDialog.dismiss();
                                Log.e(TAG, "test: " + throwable.getMessage());
                            }
                        });
                compositeDisposable.add(disposable);
            }
        });

        searchKey = findViewById(R.id.search_key);
        // The event is null for plain IME actions, so it is checked before reading its key code.
        searchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 点击的是软键盘的回车键
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // 先收起软键盘
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(searchKey.getWindowToken(), 0);
                    // 请求接口
                    search();
                    // Returning true marks the action as handled; other actions return false and
                    // get the default behavior.
                    return true;
                }
                return false;
            }
        });
        searchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled only while there is text. Deleting the last character
                // makes length 0 and reloads the list with an empty key.
                int length = s.length();
                search.setEnabled(length > 0);
                if (length == 0) {
                    search();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The text watcher above reads this field, which is assigned only here, so it is set
        // before any typing can trigger the watcher.
        search = findViewById(R.id.btn_search);
        search.setOnClickListener(v -> search());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The screen is finished, and the base class still receives the event and supplies the
            // return value.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes pending search and reminder requests before the dialog is dismissed, so their
        // callbacks cannot run against the finished screen.
        compositeDisposable.clear();
        waitDialog.dismiss();
    }
}
