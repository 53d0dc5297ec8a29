/*
 * Serves a fixed list of views to a ViewPager, using each view itself as the page key and the
 * paired title as the tab title.
 */
package com.sankuai.moviepro.common.views;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager adapter over ready-made views, each with the title its tab shows.
 */
public class TabPagerAdapter extends PagerAdapter {
    private final List<TabItem> items;

    public static class TabItem {
        public View view;
        public String title;

        public TabItem(View view, String title) {
            this.view = view;
            this.title = title;
        }
    }

    public TabPagerAdapter(List<TabItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as no pages.
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = items.get(position).view;
        // Adds the view only when it is not already a child of the container, so a view still
        // attached is not added twice.
        if (view.getParent() != container) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).title;
    }
}
