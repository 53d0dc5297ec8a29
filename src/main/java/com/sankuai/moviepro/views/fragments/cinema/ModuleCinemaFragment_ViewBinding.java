/*
 * Binds ModuleCinemaFragment's views from a root view and wires its search and compare clicks,
 * then undoes all of it in unbind. The constructor fills the target's fields and keeps its own
 * references to the two clickable views. unbind can then detach their listeners after the target's
 * fields are cleared. Each binding may be unbound only once.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;

/**
 * Provide views for {@link ModuleCinemaFragment}.
 *
 */
public class ModuleCinemaFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ModuleCinemaFragment target;

    public View compareView;
    public View searchView;

    public ModuleCinemaFragment_ViewBinding(ModuleCinemaFragment target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 8827316)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 8827316);
            return;
        }
        this.target = target;

        // The findRequiredView calls throw when the id is absent or the view has the wrong type,
        // naming the field in the message, so the layout must contain all five ids.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.b1b, "field 'viewPager'", ViewPager.class);
        target.pstMovie = Utils.findRequiredViewAsType(source, R.id.b79, "field 'pstMovie'", PagerSlidingTabStrip.class);
        target.backView = Utils.findRequiredView(source, R.id.acn, "field 'backView'");
        View view = Utils.findRequiredView(source, R.id.bx, "field 'search' and method 'searchClick'");
        target.search = view;
        // Kept here because unbind nulls target.search before it removes this view's listener.
        searchView = view;
        // Butter Knife's debouncing listener filters rapid repeat clicks before searchClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.searchClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.bk, "field 'compare' and method 'compareClick'");
        target.compare = view;
        compareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.compareClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8369543)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8369543);
            return;
        }
        ModuleCinemaFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewPager = null;
        target.pstMovie = null;
        target.backView = null;
        target.search = null;
        target.compare = null;
        // Removing the listener stops the view from holding a reference back to the fragment
        // through target.
        searchView.setOnClickListener(null);
        searchView = null;
        compareView.setOnClickListener(null);
        compareView = null;
    }
}
