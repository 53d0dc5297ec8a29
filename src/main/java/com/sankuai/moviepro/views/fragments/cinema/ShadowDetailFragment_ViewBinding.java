package com.sankuai.moviepro.views.fragments.cinema;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class ShadowDetailFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ShadowDetailFragment fragment;
    public View businessTabView;
    public View movieTabView;
    /**
     * These three views carry click listeners and are kept so unbind can remove them.
     */
    public View movieArrangeTabView;

    public ShadowDetailFragment_ViewBinding(final ShadowDetailFragment fragment, View source) {
        if (PatchProxy.isSupport(new Object[]{fragment, source}, this, changeQuickRedirect, false, "8a7e0b5721ca9c4e89f408ee2c6f834c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fragment, source}, this, changeQuickRedirect, false, "8a7e0b5721ca9c4e89f408ee2c6f834c");
            return;
        }
        this.fragment = fragment;
        // Required view 'cinema_title' field should exist in the target object.
        fragment.tvName = Utils.findRequiredViewAsType(source, R.id.cinema_title, "field 'tvName'", TextView.class);
        // Required view 'cinema_content' field should exist in the target object.
        fragment.tvContent = Utils.findRequiredViewAsType(source, R.id.cinema_content, "field 'tvContent'", TextView.class);
        // Required view 'businessTab' field should exist in the target object.
        View view = Utils.findRequiredView(source, R.id.businessTab, "field 'businessTab' and method 'busTabClick'");
        // Required lookups throw if the id is missing from source or the view is not of the given
        // type.
        fragment.businessTab = Utils.castView(view, R.id.businessTab, "field 'businessTab'", LinearLayout.class);
        businessTabView = view;
        // Debouncing ignores taps that arrive before the previous debounced click has been
        // handled, so one tab tap runs its handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;


            public void doClick(View v) {
                fragment.busTabClick();
            }
        });
        // Required view 'movieTab' field should exist in the target object.
        view = Utils.findRequiredView(source, R.id.movieTab, "field 'movieBoxTab' and method 'movieTabClick'");
        // The movieTab id binds to field movieBoxTab, and the arrangeTab id binds to
        // movieArrangeTab.
        fragment.movieBoxTab = Utils.castView(view, R.id.movieTab, "field 'movieBoxTab'", LinearLayout.class);
        movieTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;


            public void doClick(View v) {
                fragment.movieTabClick();
            }
        });
        // Required view 'arrangeTab' field should exist in the target object.
        view = Utils.findRequiredView(source, R.id.arrangeTab, "field 'movieArrangeTab' and method 'movieShowTabClick'");
        fragment.movieArrangeTab = Utils.castView(view, R.id.arrangeTab, "field 'movieArrangeTab'", LinearLayout.class);
        movieArrangeTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;


            public void doClick(View v) {
                fragment.movieShowTabClick();
            }
        });
        // Required view 'businessView' field should exist in the target object.
        fragment.businessView = Utils.findRequiredViewAsType(source, R.id.businessView, "field 'businessView'", ShadowBusinessView.class);
        // Required view 'movieView' field should exist in the target object.
        fragment.movieView = Utils.findRequiredViewAsType(source, R.id.movieView, "field 'movieView'", ShadowMovieView.class);
        // Required view 'movieShowView' field should exist in the target object.
        fragment.movieShowView = Utils.findRequiredViewAsType(source, R.id.movieShowView, "field 'movieShowView'", ShadowMovieShowView.class);
        // Required view 'real_tab' field should exist in the target object.
        fragment.realTab = Utils.findRequiredViewAsType(source, R.id.real_tab, "field 'realTab'", LinearLayout.class);
        // Required view 'info_part' field should exist in the target object.
        fragment.llInfoPart = Utils.findRequiredViewAsType(source, R.id.info_part, "field 'llInfoPart'", LinearLayout.class);
    }


    public void unbind() {
        ShadowDetailFragment fragment = this.fragment;
        if (fragment == null) {
            // A second unbind throws, because the first one nulls fragment.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is cleared before the views, so the check above catches a repeated call.
        this.fragment = null;

        fragment.tvName = null;
        fragment.tvContent = null;
        fragment.businessTab = null;
        fragment.movieBoxTab = null;
        fragment.movieArrangeTab = null;
        fragment.businessView = null;
        fragment.movieView = null;
        fragment.movieShowView = null;
        fragment.realTab = null;
        fragment.llInfoPart = null;

        // Removing the listeners drops their reference to the fragment, so these views no longer
        // keep it reachable.
        businessTabView.setOnClickListener(null);
        businessTabView = null;
        movieTabView.setOnClickListener(null);
        movieTabView = null;
        movieArrangeTabView.setOnClickListener(null);
        movieArrangeTabView = null;
    }
}
