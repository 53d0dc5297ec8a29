package com.sankuai.moviepro.views.fragments;

import androidx.fragment.app.Fragment;

/**
 * One page of a tabbed pager: the tab's title and the fragment shown under it.
 */
public class FragmentTab {
    private final String title;
    private final Fragment fragment;

    public FragmentTab(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
