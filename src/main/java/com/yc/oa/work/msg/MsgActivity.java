/*
 * Shows a paged, day-grouped message list with pull-to-refresh, load-more and a mark-all-read
 * action. getData fetches one page off the main thread and merges its groups by key into totalMap,
 * keeping first-seen order, and into the flat allMessageData. It then hands the map to the adapter
 * and tells the refresh layout whether more pages exist. The field page carries the next page
 * number between a reply and the next load-more. Page 1 is requested from onResume, from a
 * pull-down refresh and after a successful all-read; each subscription is tracked so onDestroy can
 * dispose it.
 */
package com.yc.oa.work.msg;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.base.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.util.statusbar.StatusBarUtil;
import com.yc.oa.R;
import com.yc.oa.net.IdListQuery;
import com.yc.oa.net.MessageBean;
import com.yc.oa.net.ResultBean;
import com.yc.oa.net.RetrofitUtil;
import com.yc.oa.net.page.MessageData;
import com.yc.oa.net.page.MessagePageData;
import com.yc.oa.widget.WaitDialog;
import com.yc.oa.widget.group.GroupItemDecoration;
import com.yc.oa.widget.group.GroupRecyclerView;
import com.yc.oa.work.schedule.ArticleAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MsgActivity extends BaseLightActivity {

    private final static String TAG = "MsgActivity";
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private RefreshLayout refreshLayout;
    private GroupRecyclerView mRecyclerView;
    private WaitDialog waitDialog;
    /**
     * Next page for load-more; it only changes when a reply reports hasNext, e.g. a page-1 reply
     * with nextPage 2 sets it to 2.
     */
    private int page = 1;
    /**
     * Every message loaded so far across pages, the source of ids for setAllRead; only a page-1
     * reply empties it.
     */
    private final List<MessageData> allMessageData = new ArrayList<>();
    private ArticleAdapter articleAdapter;
    /**
     * Groups in the order the server first sent them (newest day first).
     */
    private final Map<String, List<MessageData>> totalMap = new LinkedHashMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity();
    }

    private void initActivity() {
        setContentView(R.layout.activity_msg);
        initTopBar();
        initView();
    }

    private void initView() {
        waitDialog = new WaitDialog(this);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new GroupItemDecoration());
        // The tapped item is passed whole as an extra, so MessageData must be Parcelable or
        // Serializable for this putExtra call to compile.
        articleAdapter = new ArticleAdapter(this, data -> {
            Intent intent = new Intent(this, MsgDetailsActivity.class);
            intent.putExtra("msgData", data);
            startActivity(intent);
        });
        mRecyclerView.setAdapter(articleAdapter);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the page recorded by the last reply that had more data.
                getData(page, refreshLayout);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down refresh always starts again at page 1.
                getData(1, refreshLayout);
            }
        });
    }


    @SuppressLint("CheckResult")
    private void getData(int curPage, RefreshLayout refreshLayout) {
        Log.e(TAG, "page: " + curPage);
        Disposable disposable = RetrofitUtil.getHttpApi().messageList(new MessageBean(curPage)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultBean -> {
                    // Stays false when the code is not 200, so the finish calls below then report
                    // no more data.
                    boolean hasNext = false;
                    if (resultBean.getCode() == 200) {
                        MessagePageData pageData = resultBean.getData();
                        Log.e(TAG, "onImageSaved: " + pageData);
                        // A page-1 reply starts over. The collections are emptied when it arrives, so
                        // two page-1 requests that overlap do not both fill them.
                        if (curPage == 1) {
                            allMessageData.clear();
                            totalMap.clear();
                        }
                        // Groups with a key already present get the new items appended, e.g. page
                        // 1 gives "A" 3 items and page 2 gives "A" 2 and "B" 1, leaving A with 5
                        // and B after A.
                        for (Map.Entry<String, List<MessageData>> entry : pageData.getMap().entrySet()) {
                            String entryKey = entry.getKey();
                            List<MessageData> entryValue = entry.getValue();
                            List<MessageData> totalList = totalMap.get(entryKey);
                            if (totalList == null) {
                                // The reply's own list is stored, so later pages extend that list
                                // in place.
                                totalMap.put(entryKey, entryValue);
                            } else {
                                totalList.addAll(entryValue);
                                // Putting an existing key again keeps its position in a
                                // LinkedHashMap, so group order does not change.
                                totalMap.put(entryKey, totalList);
                            }
                            allMessageData.addAll(entryValue);
                        }
                        articleAdapter.setData(totalMap);
                        mRecyclerView.notifyDataSetChanged();
                        hasNext = pageData.getHasNext();
                        if (hasNext) {
                            // Without more data page keeps its last value.
                            page = pageData.getNextPage();
                        }
                    }
                    if (curPage == 1) {
                        waitDialog.dismiss();
                        // Page 1 decides whether load-more may run: a reload that is no pull-down
                        // refresh (resume, 全部已读) would keep an earlier no-more-data state, and a
                        // single page would let load-more ask for page 1 again.
                        refreshLayout.setNoMoreData(!hasNext);
                        refreshLayout.finishRefresh(300, true, !hasNext);
                    } else {
                        if (hasNext) {
                            // Finishes after 100 ms as a success and leaves load-more enabled.
                            refreshLayout.finishLoadMore(100, true, false);
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                }, throwable -> {
                    // The failure path changes neither data nor page, so a later load-more asks
                    // for the same page again.
                    if (curPage == 1) {
                        waitDialog.dismiss();
                        refreshLayout.finishRefresh(300);
                    } else {
                        refreshLayout.finishLoadMore(300);
                    }
                    ToastUtil.toastLongMessage("服务器忙" + throwable);
                    Log.e(TAG, "onSuccess: ", throwable);
                });
        // Tracked so onDestroy can dispose a request still in flight.
        compositeDisposable.add(disposable);
    }


    private void initTopBar() {
        StatusBarUtil.setImmersiveStatusBar(this, true);
        ((TextView) findViewById(R.id.page_title)).setText("消息中心");
        TextView textView = findViewById(R.id.page_title_right_text);
        textView.setText("全部已读");
        textView.setOnClickListener(v -> setAllRead());
        findViewById(R.id.page_title_left_group).setOnClickListener(view -> onBackPressed());
    }

    /**
     * Marks read the ids of loaded messages only; pages not yet fetched are not included, and an
     * empty list is still sent. On code 200 it reloads page 1, whose reply dismisses the dialog;
     * otherwise, and on error, the dialog is dismissed here.
     */
    private void setAllRead() {
        waitDialog.show();
        ArrayList<String> ids = new ArrayList<>();
        for (MessageData item : allMessageData) {
            ids.add(item.getSmsId());
        }
        Disposable disposable = RetrofitUtil.getHttpApi().setSmsReadStatus(new IdListQuery(ids))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<Integer>>() {
                    @Override
                    public void accept(ResultBean<Integer> resultBean) {
                        if (resultBean.getCode() == 200) {
                            getData(1, refreshLayout);
                        } else {
                            waitDialog.dismiss();
                        }
                        Log.e(TAG, "setRead: " + resultBean.getCode());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        waitDialog.dismiss();
                        Log.e(TAG, "onSuccess: ", throwable);
                    }
                });
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first one after onCreate, which is
        // how the first page gets loaded; refreshLayout is already set by initView.
        getData(1, refreshLayout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing pending requests keeps their callbacks from touching views of a destroyed
        // activity.
        compositeDisposable.clear();
        waitDialog.dismiss();
    }
}
