/*
 * Pages through a fixed list of views that are built beforehand. instantiateItem adds the view at
 * a position to the container and returns that view as the page key, destroyItem removes it, and
 * isViewFromObject matches by identity.
 */
package com.sankuai.moviepro.views.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class ViewListPagerAdapter extends PagerAdapter {

    public ArrayList<View> views;

    public ViewListPagerAdapter(ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // addView throws IllegalStateException if the view already has a parent, so each view may
        // be attached to only one container at a time.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the view itself as the key.
        return view == object;
    }
}
