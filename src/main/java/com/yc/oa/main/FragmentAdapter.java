/*
 * Serves ViewPager2 pages from a fragment list set after construction. Until setFragmentList is
 * called, the adapter reports no pages. Each page's id is its fragment's hash code, and
 * containsItem checks ids against the current list. When the list is replaced, this lets the pager
 * tell which stored pages still belong to it.
 */
package com.yc.oa.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentStateAdapter {
    private static final String TAG = FragmentAdapter.class.getSimpleName();
    private List<Fragment> fragmentList;

    public FragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public FragmentAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public FragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public void setFragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
    }

    @Override
    public long getItemId(int position) {
        return fragmentList.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // With no list set, no id is recognised, so any page the pager has kept counts as stale.
        if (fragmentList == null) {
            return false;
        }
        for (Fragment fragment : fragmentList) {
            if (fragment.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Fragment createFragment(int position) {
        // A blank Fragment is the fallback when the list is unset or the position is past its end;
        // otherwise the listed instance itself is handed to the pager.
        Fragment fragment = new Fragment();
        if (fragmentList != null && fragmentList.size() > position) {
            fragment = fragmentList.get(position);
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
