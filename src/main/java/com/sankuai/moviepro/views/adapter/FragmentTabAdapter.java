/*
 * Feeds ViewPager2 from an in-memory list of fragments that are built before they are added.
 * addFragment appends a fragment and reports the insertion, createFragment hands back the stored
 * instance for a position, and getFragment is a lookup that returns null past the end.
 */
package com.sankuai.moviepro.views.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.sankuai.moviepro.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于 viewPager2 的 fragment 适配器
 */
public class FragmentTabAdapter extends FragmentStateAdapter {

    /**
     * The list order is the page order.
     */
    public List<Fragment> fragments = new ArrayList<>();

    public FragmentTabAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public FragmentTabAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        // Reports the new last position; adding a third fragment notifies position 2.
        notifyItemInserted(fragments.size() - 1);
    }

    @Nullable
    public Fragment getFragment(int position) {
        // A position at or past the end, or an empty list, yields null.
        if (!ListUtils.isEmpty(fragments) && position < fragments.size()) {
            return fragments.get(position);
        }
        return null;
    }
}
