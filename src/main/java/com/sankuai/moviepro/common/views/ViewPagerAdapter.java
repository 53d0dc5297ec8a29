/*
 * Serves a fixed list of ready-made views, each with a title, as the pages of a ViewPager. Each
 * page's own view is its key object: instantiateItem attaches and returns it, isViewFromObject
 * compares by identity, and destroyItem detaches it again. The list is held by reference, so after
 * changing it the adapter's notifyDataSetChanged must be called.
 */
package com.sankuai.moviepro.common.views;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    private List<PageItem> pages;

    public static class PageItem {
        public CharSequence title;
        public View view;

        public PageItem(View view, CharSequence title2) {
            this.view = view;
            this.title = title2;
        }
    }

    public ViewPagerAdapter(List<PageItem> pages2) {
        this.pages = pages2;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, patchRedirect, false, 10146, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, patchRedirect, false, 10146, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        }
        // A page view must have no parent when it is added here, since addView rejects a child
        // that already has one; destroyItem removing it keeps that true for the next time the page
        // is shown.
        container.addView(this.pages.get(position).view);
        return this.pages.get(position).view;
    }

    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10147, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 10147, new Class[0], Integer.TYPE)).intValue();
        }
        return this.pages.size();
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public CharSequence getPageTitle(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, 10148, new Class[]{Integer.TYPE}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, 10148, new Class[]{Integer.TYPE}, CharSequence.class);
        } else if (this.pages.size() > position) {
            return this.pages.get(position).title;
        } else {
            return "";
        }
    }

    /**
     * Removes the view found at position rather than the passed object, and casts the container to
     * ViewPager, so the cast fails for any other container.
     */
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, patchRedirect, false, 10149, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, patchRedirect, false, 10149, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
        } else {
            ((ViewPager) container).removeView(this.pages.get(position).view);
        }
    }
}
