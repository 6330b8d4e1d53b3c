/*
 * Shows the top level of the staff directory. onViewCreated sets up the title bar, waitDialog and
 * a TxlAdapter, and each onResume then fetches the whole user tree and replaces the adapter's
 * list. The adapter's callbacks lead deeper: onClick gets a node's children and name and opens
 * TxlActivity with them, while onUserClick gets one node and opens TxlDetailsActivity. Requests
 * are held in compositeDisposable and cleared in onDestroy.
 */
package com.yc.oa.txl;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.oa.R;
import com.yc.oa.net.RetrofitUtil;
import com.yc.oa.net.TreeNode;
import com.yc.oa.widget.WaitDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TxlFragment extends Fragment {
    private static final String TAG = "TxlFragment";
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private TxlAdapter txlAdapter;
    private WaitDialog waitDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_txl, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitle(view);
        initListView(view);
    }

    private void initListView(View view) {
        RecyclerView listView = view.findViewById(R.id.list);
        txlAdapter = new TxlAdapter();
        txlAdapter.setOnItemClick(new TxlAdapter.OnItemClick() {
            @Override
            public void onClick(View view, ArrayList<TreeNode> children, String title) {
                Intent intent = new Intent(requireContext(), TxlActivity.class);
                // The children travel as a parcelable list under "data", with the group name under
                // "title".
                intent.putParcelableArrayListExtra("data", children);
                intent.putExtra("title", title);
                requireContext().startActivity(intent);
            }

            @Override
            public void onUserClick(View view, TreeNode node) {
                Intent intent = new Intent(requireContext(), TxlDetailsActivity.class);
                // Sent under "data", the key TxlDetailsActivity reads with getParcelableExtra.
                intent.putExtra("data", node);
                requireContext().startActivity(intent);
            }
        });
        listView.setAdapter(txlAdapter);
    }

    /**
     * On a 200 code the adapter gets the whole new tree; any other code or an error leaves the
     * previous list on screen.
     */
    private void initData() {
        Disposable disposable = RetrofitUtil.getHttpApi().getAllUserForTree()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                            waitDialog.dismiss();
                            if (bean.getCode() == 200) {
                                List<TreeNode> data = bean.getData();
                                txlAdapter.setList(data);
                            }
                        }, e -> {
                            waitDialog.dismiss();
                            Log.e(TAG, "test: " + e.getMessage());
                        }
                );
        compositeDisposable.add(disposable);
    }

    private void initTitle(View view) {
        TextView pageTitle = view.findViewById(R.id.page_title);
        pageTitle.setText("通讯录");
        ImageView setBtn = view.findViewById(R.id.page_title_right_icon);
        setBtn.setVisibility(View.VISIBLE);
        setBtn.setImageResource(R.drawable.ic_txl_setting);
        setBtn.setOnClickListener(v -> {
            startActivity(new Intent(requireContext(), SettingActivity.class));
        });
        // Created in onViewCreated, which runs before onResume, so the request callbacks always
        // find a dialog to dismiss.
        waitDialog = new WaitDialog(requireContext());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tree is fetched on every resume, so coming back from a child screen reloads it.
        initData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
        // clear disposes any request still in flight so its callbacks no longer reach the adapter.
        compositeDisposable.clear();
    }


}
