/*
 * Lets the user search accounts by keyword and toggle any number of them, then returns the choice
 * to the caller. Callers start it through getSelectUserIds with the partners already chosen, and
 * results whose account id matches one of those arrive pre-selected. Each tap rebuilds
 * selectedUser from the selected flags of the current results. The check icon, visible only while
 * something is selected, returns that list as "result" with RESULT_OK. A search runs once on
 * opening and again on the keyboard's search action or the search button.
 */
package com.yc.oa.work.schedule.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.oa.R;
import com.yc.oa.base.BaseWhiteActivity;
import com.yc.oa.net.KeyWordsQuery;
import com.yc.oa.net.Partner;
import com.yc.oa.net.RetrofitUtil;
import com.yc.oa.widget.WaitDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SearchUserActivity extends BaseWhiteActivity {
    private static final String TAG = "SearchUserActivity";
    /**
     * Request code that EditScheduleActivity.onActivityResult matches to accept the result.
     */
    public static final int SELECT_USER = 78;
    private EditText etKeyWord;
    private SearchUserAdapter searchAdapter;
    private WaitDialog waitDialog;
    private ImageView ivCheck;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The latest search results; the tap handler reads their selected flags.
     */
    private List<Partner> searchUserDataList;
    private ArrayList<Partner> selectedUser = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_user);
        // initTitle runs first because the tap handler set up in initUi uses ivCheck, and initUi
        // must create waitDialog and etKeyWord before doSearch uses them.
        initTitle();
        initUi();
        doSearch();
    }

    private void initUi() {
        // Replaces the default empty list with the partners passed in by the caller.
        selectedUser = getIntent().getParcelableArrayListExtra("selectedUser");
        waitDialog = new WaitDialog(this);
        etKeyWord = findViewById(R.id.et_key);
        etKeyWord.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch();
                return true;
            }
            return false;
        });
        searchAdapter = new SearchUserAdapter();
        // Flips the tapped row's flag and redraws only that row, then rebuilds selectedUser from
        // the current results alone, so after the first tap the returned list holds only selected
        // rows from the latest search.
        searchAdapter.setOnItemClickCall((position, data) -> {
            boolean isSelected = !data.isSelected();
            data.setSelected(isSelected);
            searchAdapter.notifyItemChanged(position, isSelected);
            selectedUser.clear();
            for (Partner datum : searchUserDataList) {
                if (datum.isSelected()) {
                    selectedUser.add(datum);
                }
            }
            if (!selectedUser.isEmpty()) {
                ivCheck.setVisibility(View.VISIBLE);
            } else {
                ivCheck.setVisibility(View.GONE);
            }
        });
        RecyclerView list = findViewById(R.id.list);
        list.setAdapter(searchAdapter);
        findViewById(R.id.btn_search).setOnClickListener(v -> doSearch());
    }

    private void initTitle() {
        TextView title = findViewById(R.id.page_title);
        title.setText("添加成员");
        ImageView backIcon = findViewById(R.id.page_title_left_icon);
        backIcon.setImageResource(R.drawable.ic_back);
        backIcon.setOnClickListener(v -> {
            onBackPressed();
        });
        ivCheck = findViewById(R.id.page_title_right_icon);
        ivCheck.setImageResource(R.drawable.ic_check);
        ivCheck.setVisibility(View.GONE);
        ivCheck.setOnClickListener(v -> doGoBack());
    }

    /**
     * Returns the current selection to the caller with RESULT_OK and closes the screen.
     */
    private void doGoBack() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("result", selectedUser);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    /**
     * Hides the keyboard and sends the field's current text, which is empty on the first call. On
     * a 200 reply each result whose account id matches a selected partner is marked selected
     * before the list is shown; any other code or an error keeps the previous results.
     */
    private void doSearch() {
        waitDialog.show();
        hideSoftInput();
        String keyWords = etKeyWord.getText().toString();
        Disposable disposable = RetrofitUtil.getHttpApi().searchUser(new KeyWordsQuery(keyWords))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userBeanResultBean -> {
                    waitDialog.dismiss();
                    if (userBeanResultBean.getCode() == 200) {
                        List<Partner> data = userBeanResultBean.getData();
                        for (Partner datum : data) {
                            for (Partner p : selectedUser) {
                                if (Objects.equals(p.getAccountId(), datum.getAccountId())) {
                                    datum.setSelected(true);
                                }
                            }
                        }
                        searchUserDataList = data;
                        searchAdapter.setDataList(data);
                    }
                }, throwable -> {
                    Log.e(TAG, "onReceiveLocation: " + throwable.getMessage());
                    waitDialog.dismiss();
                });
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog and cancels any search still running before the activity goes away.
        waitDialog.dismiss();
        compositeDisposable.clear();
    }

    /**
     * Starts the picker with the current selection under SELECT_USER; the result arrives in the
     * caller's onActivityResult.
     */
    public static void getSelectUserIds(Activity activity, ArrayList<Partner> selectedUser) {
        Intent intent = new Intent(activity, SearchUserActivity.class);
        intent.putParcelableArrayListExtra("selectedUser", selectedUser);
        activity.startActivityForResult(intent, SearchUserActivity.SELECT_USER);
    }
}
