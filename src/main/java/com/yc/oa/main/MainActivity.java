/*
 * Main screen holding a ViewPager2 of three fragment pages under a four-tab bottom bar drawn by an
 * inner RecyclerView adapter. Tabs 0 to 2 switch pages and redraw the bar; tab 3 has no page and
 * only fetches a mailbox URL to show in a web view. On create, it asks for location permission
 * through MainActivityPermissionsDispatcher and acts on any notification type waiting in App, then
 * clears it. Network calls are held in one CompositeDisposable, which is cleared on destroy.
 */
package com.yc.oa.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.base.BaseLightActivity;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment;
import com.yc.oa.App;
import com.yc.oa.R;
import com.yc.oa.databinding.MainClassicBottomTabItemLayoutBinding;
import com.yc.oa.net.RetrofitUtil;
import com.yc.oa.txl.TxlFragment;
import com.yc.oa.utils.LocationUtils;
import com.yc.oa.web.ByWebViewActivity;
import com.yc.oa.work.WorkFragment;
import com.yc.oa.work.schedule.IndexActivity;
import com.yc.oa.work.worklog.WorkLogActivity;

import java.util.Arrays;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The main screen: work, messages and contacts pages, and the e-mail tab, which opens the mailbox
 * page. Once location is allowed, the position is reported every scan span of App's client.
 */
public class MainActivity extends BaseLightActivity {
    private static final String TAG = "MainActivity";
    /**
     * These are tab indices into the text and icon arrays; only indices below the fragment count
     * are pager pages.
     */
    private static final int TAB_WORK = 0;
    private static final int TAB_EMAIL = 3;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The three arrays must keep the same length and order; getItemCount and the tab width both
     * use tabTexts.length.
     */
    private final int[] tabTexts = {R.string.minimalist_tab_work_tab_text, R.string.tab_conversation_tab_text,
            R.string.minimalist_tab_contacts_tab_text, R.string.minimalist_tab_email_tab_text};
    private final int[] tabIcons = {R.drawable.ic_tb_work, R.drawable.ic_tb_msg, R.drawable.ic_tb_txl, R.drawable.ic_tb_email};
    private final int[] tabSelectedIcons = {R.drawable.ic_tb_work_s, R.drawable.ic_tb_msg_s, R.drawable.ic_tb_txl_s, R.drawable.ic_tb_email_s};
    private ViewPager2 viewPager;
    private TabAdapter tabAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        List<Fragment> fragments = Arrays.asList(new WorkFragment(), new TUIConversationFragment(), new TxlFragment());
        FragmentAdapter fragmentAdapter = new FragmentAdapter(this);
        fragmentAdapter.setFragmentList(fragments);
        viewPager = findViewById(R.id.view_pager);
        // Swiping is turned off, so pages change only through selectTab, and an offscreen limit
        // equal to the page count keeps all three fragments alive.
        viewPager.setUserInputEnabled(false);
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(fragmentAdapter);

        TabRecyclerView tabList = findViewById(R.id.tab_list);
        tabList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        tabAdapter = new TabAdapter();
        tabList.setAdapter(tabAdapter);

        MainActivityPermissionsDispatcher.androidLocationWithPermissionCheck(this);
        // This call must follow the pager and tab adapter setup, since case 1 calls selectTab,
        // which uses both.
        handlePush();
    }

    private void selectTab(int position) {
        // The e-mail tab never becomes the current page, so the bar keeps highlighting the page
        // that was already showing.
        if (position == TAB_EMAIL) {
            openEmail();
            return;
        }
        viewPager.setCurrentItem(position, false);
        // Rebinds every tab so that each one reads the new current item for its colour and icon.
        tabAdapter.notifyDataSetChanged();
    }

    private void openEmail() {
        // A fresh URL is requested on each tap. A 200 reply with data opens it under the e-mail
        // tab title; otherwise the server's message is shown.
        compositeDisposable.add(RetrofitUtil.getHttpApi().getEmailNoLoginUrl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultBean -> {
                    if (resultBean.getCode() == 200 && resultBean.getData() != null) {
                        Intent intent = new Intent(this, ByWebViewActivity.class);
                        intent.putExtra("title", getString(R.string.minimalist_tab_email_tab_text));
                        intent.putExtra("url", resultBean.getData().toString());
                        startActivity(intent);
                    } else {
                        ToastUtil.toastShortMessage(resultBean.getMessage());
                    }
                }, throwable -> ToastUtil.toastShortMessage("邮箱打开失败，请重试")));
    }

    /**
     * Opens what a tapped notification asked for, read from App's pending type, and clears it.
     * Type 1 shows the workbench.
     */
    public void handlePush() {
        App app = App.getInstance();
        // Type 2 opens IndexActivity, 3 opens WorkLogActivity, 4 opens the stored H5 URL in a web
        // view without a title (an empty URL only shows a toast), and 5 calls
        // LocationUtils.openGPS. Other values, including -1, do nothing.
        switch (app.getSmsType()) {
            case 1:
                selectTab(TAB_WORK);
                break;
            case 2:
                startActivity(new Intent(this, IndexActivity.class));
                break;
            case 3:
                startActivity(new Intent(this, WorkLogActivity.class));
                break;
            case 4:
                if (TextUtils.isEmpty(app.getH5Url())) {
                    ToastUtil.toastShortMessage("无效的URL");
                } else {
                    Intent intent = new Intent(this, ByWebViewActivity.class);
                    intent.putExtra("url", app.getH5Url());
                    startActivity(intent);
                }
                break;
            case 5:
                LocationUtils.openGPS(this);
                break;
            default:
                break;
        }
        // Resetting to -1 makes a later call do nothing until App records a new type.
        app.setSmsType(-1);
    }

    void androidLocation() {
        try {
            // Starts App's shared location client; any exception is logged and not rethrown, so a
            // location failure does not stop the screen.
            App.getInstance().getLocationClient().start();
        } catch (Exception e) {
            Log.e(TAG, "androidLocation: ", e);
        }
    }

    void onLocationDenied() {
        Toast.makeText(this, "定位权限未开启", Toast.LENGTH_SHORT).show();
    }

    void onLocationNeverAskAgain() {
        // OK opens this app's details page in system settings, so location can be granted there.
        new AlertDialog.Builder(this).setTitle("需要开启定位权限！")
                .setMessage("请在设置页面中开启定位权限")
                .setPositiveButton(getString(android.R.string.ok), (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing a pending e-mail request keeps its handler from starting an activity after
        // destroy.
        compositeDisposable.clear();
    }

    private class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            MainClassicBottomTabItemLayoutBinding binding = MainClassicBottomTabItemLayoutBinding.inflate(getLayoutInflater(), parent, false);
            // Each tab takes a quarter of the bar: with the bar measured at 1080 px, a tab is 270
            // px wide. Before the first layout the bar measures 0, so the screen width is split
            // instead.
            binding.getRoot().getLayoutParams().width = parent.getMeasuredWidth() > 0
                    ? parent.getMeasuredWidth() / tabTexts.length : getResources().getDisplayMetrics().widthPixels / tabTexts.length;
            return new RecyclerView.ViewHolder(binding.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MainClassicBottomTabItemLayoutBinding binding = MainClassicBottomTabItemLayoutBinding.bind(holder.itemView);
            // Selection follows the pager's current item, so index 3 is never shown as selected.
            boolean selected = viewPager.getCurrentItem() == position;
            binding.tabText.setText(tabTexts[position]);
            binding.tabText.setTextColor(ContextCompat.getColor(MainActivity.this, selected ? R.color.colorPrimary : R.color.gray));
            binding.tabIcon.setImageResource(selected ? tabSelectedIcons[position] : tabIcons[position]);
            // The unread badge is always hidden.
            binding.unreadView.setVisibility(View.GONE);
            // position is fixed for each item, since the tab list never changes.
            holder.itemView.setOnClickListener(v -> selectTab(position));
        }

        @Override
        public int getItemCount() {
            return tabTexts.length;
        }
    }
}
