/*
 * Holds what one bottom tab needs: its tag, key, tab data, target class and route, plus either
 * ready-made views or layout and view resource ids. The two constructors fill different fields,
 * and whatever the chosen constructor skips keeps its Java default, null for references and 0 for
 * ints. Each constructor first asks PatchProxy whether a redirect exists for it and, if so, hands
 * over its arguments and assigns no fields.
 */
package com.sankuai.moviepro.config.bottomtab;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.airbnb.lottie.LottieAnimationView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.bottomtab.Tabs;

public class BottomTabItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View container;
    public LottieAnimationView lottieView;
    public TextView titleView;
    public Tabs tabInfo;
    public String tag;
    public String pagePath;
    /**
     * Set only by the resource constructor, like the three ids below; all four stay 0 after the
     * view constructor.
     */
    @LayoutRes
    public int normalLayoutRes;
    @IdRes
    public int selectedResId;
    @IdRes
    public int titleResId;
    @IdRes
    public int contentResId;
    public Class<?> targetClass;
    public View dotView;
    public String route;
    public Bundle extras;
    public String key;
    /**
     * Set only by the view constructor; the resource constructor leaves it 0 for every item it
     * builds.
     */
    public int index;

    //view
    public BottomTabItem(String tag, int index, Tabs tabInfo, View container, LottieAnimationView lottieView, TextView titleView, View dotView, Class<?> targetClass, String route, Bundle extras, String pagePath, String key) {
        // index is boxed so it fits the Object array handed to PatchProxy.
        Object[] objArr = {tag, new Integer(index), tabInfo, container, lottieView, titleView, dotView, targetClass, route, extras, pagePath, key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 775640)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 775640);
            return;
        }
        this.tag = tag;
        this.index = index;
        this.tabInfo = tabInfo;
        this.container = container;
        this.lottieView = lottieView;
        this.titleView = titleView;
        this.dotView = dotView;
        this.targetClass = targetClass;
        this.route = route;
        this.extras = extras;
        this.pagePath = pagePath;
        this.key = key;
    }

    //res
    public BottomTabItem(String tag, Tabs tabInfo, @LayoutRes int normalLayoutRes, @IdRes int selectedResId, @IdRes int titleResId, @IdRes int contentResId, Class<?> targetClass, String route, String key) {
        // Unlike the view constructor, this one sets no views, index, extras or page path; those
        // stay null or 0.
        Object[] objArr = {tag, tabInfo, new Integer(normalLayoutRes), new Integer(selectedResId), new Integer(titleResId), new Integer(contentResId), targetClass, route, key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11865046)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11865046);
            return;
        }
        this.tag = tag;
        this.tabInfo = tabInfo;
        this.normalLayoutRes = normalLayoutRes;
        this.selectedResId = selectedResId;
        this.titleResId = titleResId;
        this.contentResId = contentResId;
        this.targetClass = targetClass;
        this.route = route;
        this.key = key;
    }
}
