/*
 * Backs a FragmentPagerAdapter with a list of FragmentTab entries. The page count is the list
 * size, and each position's Fragment and title come from the tab at that index. The list is kept
 * by reference, so positions index straight into whatever it holds. Each override first lets
 * PatchProxy handle the call when a patch supports it.
 */
package com.sankuai.moviepro.views.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.views.fragments.FragmentTab;

import java.util.List;

public class MovieFragmentPagerAdapter extends FragmentPagerAdapter {
    // Hot-patch redirect; when a patch supports a method, the call is dispatched to it
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Not copied; getItem, getCount and getPageTitle all read it at the same indices, so a tab's
     * fragment and title stay paired.
     */
    List<FragmentTab> tabs;

    public MovieFragmentPagerAdapter(FragmentManager fm, List<FragmentTab> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 13150, new Class[]{Integer.TYPE}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 13150, new Class[]{Integer.TYPE}, Fragment.class);
        } else {
            // FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment
            // for that position yet, so getFragment is not asked again for a page already kept.
            return tabs.get(position).getFragment();
        }

    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13151, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13151, new Class[0], Integer.TYPE)).intValue();
        } else {
            return tabs.size();
        }

    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 13152, new Class[]{Integer.TYPE}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 13152, new Class[]{Integer.TYPE}, CharSequence.class);
        } else {
            // The title comes from the same tab as getItem's fragment, so tab labels follow list
            // order.
            return tabs.get(position).getTitle();
        }

    }
}
