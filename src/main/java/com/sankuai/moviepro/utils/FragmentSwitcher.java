/*
 * Shows one fragment at a time in a container by hiding the fragment shown so far and adding or
 * showing the new one in a single transaction. The shown fragment is remembered in
 * currentFragment. containerId must hold a valid container view id before switching to a fragment
 * that is not yet added, because that add uses it.
 */
package com.sankuai.moviepro.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @Description Fragment切换工具类
 */
public class FragmentSwitcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The fragment made visible by the last switch. It is null until the first switch, and it
     * decides whether anything has to be hidden.
     */
    public Fragment currentFragment;

    public int containerId;

    public FragmentSwitcher() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10646424)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10646424);
            return;
        }
        this.currentFragment = null;
    }

    /**
     * Switching to the fragment already shown does nothing, because neither branch matches. A
     * first switch only adds or shows, since there is nothing to hide. Commits allow state loss,
     * so a switch made after the host has saved its state is not rejected.
     */
    public void switchFragment(FragmentManager fragmentManager, final Fragment toFragment) {
        if (PatchProxy.isSupport(new Object[]{fragmentManager, toFragment}, this, changeQuickRedirect, 15027956)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager, toFragment}, this, changeQuickRedirect, 15027956);
            return;
        }
        final FragmentTransaction ft = fragmentManager.beginTransaction();
        //如果当前Fragment不为空，并且与toFragment不是同一个，那么需要隐藏currentFragment
        if (currentFragment != null && currentFragment != toFragment) {
            // isAdded picks between add and show, so each fragment is added to the container once
            // and only shown on later switches.
            if (!toFragment.isAdded()) {
                ft.hide(currentFragment).add(containerId, toFragment).commitAllowingStateLoss();
            } else {
                ft.hide(currentFragment).show(toFragment).commitAllowingStateLoss();
            }
            currentFragment = toFragment;
        } else {
            //如果当前Fragment为空，那么只需要添加toFragment
            if (currentFragment == null) {
                currentFragment = toFragment;
                if (!toFragment.isAdded()) {
                    ft.add(containerId, toFragment).commitAllowingStateLoss();
                } else {
                    ft.show(toFragment).commitAllowingStateLoss();
                }
            }
        }
    }
}
