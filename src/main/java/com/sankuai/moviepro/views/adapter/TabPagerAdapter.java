/*
 * Backs a ViewPager with a list of FragmentEntry, where the same position picks the entry's
 * fragment in getItem and its name as the page title.
 */
package com.sankuai.moviepro.views.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sankuai.moviepro.views.fragments.FragmentEntry;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    public List<FragmentEntry> tabs;

    public TabPagerAdapter(FragmentManager fm, List<FragmentEntry> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    /**
     * b is passed to FragmentPagerAdapter as its behavior argument.
     */
    public TabPagerAdapter(FragmentManager fm, List<FragmentEntry> tabs, int b) {
        super(fm, b);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the entry's stored instance; FragmentPagerAdapter calls getItem only when it has
        // no fragment for that position yet.
        return tabs.get(position).fragment;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).name;
    }
}
