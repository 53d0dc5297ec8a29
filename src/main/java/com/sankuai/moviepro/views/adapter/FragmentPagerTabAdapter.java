package com.sankuai.moviepro.views.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sankuai.moviepro.views.fragments.FragmentTab;

import java.util.List;

/**
 * Pager adapter over a list of FragmentTab: each page shows the tab's fragment under the tab's title.
 */
public class FragmentPagerTabAdapter extends FragmentPagerAdapter {
    public List<FragmentTab> tabs;

    public FragmentPagerTabAdapter(FragmentManager fm, List<FragmentTab> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return tabs.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }

    /** The fragment of the page at position. */
    public Fragment getFragment(int position) {
        return getItem(position);
    }

    /** The fragment of the page at position. */
    public Fragment getFragmentAt(int position) {
        return getItem(position);
    }
}
