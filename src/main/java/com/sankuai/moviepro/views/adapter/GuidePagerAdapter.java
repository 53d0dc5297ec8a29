/*
 * Pages a fixed list of prepared Views in a ViewPager, where each page's key object is the View
 * itself. instantiateItem adds the View at a position to the container and returns it,
 * isViewFromObject compares by identity, and destroyItem removes that same View again. The list
 * passed to the constructor is held by reference, and its size is the page count. Every override
 * except isViewFromObject first offers the call to PatchProxy.
 */
package com.sankuai.moviepro.views.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class GuidePagerAdapter extends PagerAdapter {
    // Hot-patch redirect; when a patch supports a method, the call is dispatched to it
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held as given, not copied; positions index straight into it, so its order is the page order.
     */
    private ArrayList<View> views;

    public GuidePagerAdapter(ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // The identity check works because instantiateItem returns the page View itself as the key
        // object.
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13148, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13148, new Class[0], Integer.TYPE)).intValue();
        } else {
            return views.size();
        }

    }

    /**
     * Removes the View stored at position rather than the passed object; both are the same View
     * because instantiateItem returns views.get(position), and the cast expects the container to
     * be a ViewPager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 13149, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 13149, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
        } else {
            ((ViewPager) container).removeView(views.get(position));
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 13147, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 13147, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        } else {
            // Adding and then returning the same View makes it both the page content and the key
            // that isViewFromObject and destroyItem match against.
            container.addView(views.get(position));
            return views.get(position);
        }

    }


}
