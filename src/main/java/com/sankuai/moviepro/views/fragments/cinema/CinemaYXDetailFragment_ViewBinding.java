/*
 * Connects a CinemaYXDetailFragment to its inflated layout. Two text views, three tab containers,
 * three content views and two more layouts are looked up by id and stored on the fragment. Each
 * tab also gets a debounced click listener that calls the matching fragment method: busTabClick,
 * movieTabClick or movieShowTabClick. The tab views are also kept in this binding's own fields, so
 * unbind can detach those listeners after it has nulled the fragment's fields. Construct once per
 * view tree and call unbind once.
 */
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

public class CinemaYXDetailFragment_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public CinemaYXDetailFragment target;

    /**
     * Kept apart from target.businessTab because unbind nulls the fragment's field before it
     * removes the listener; the next two fields follow the same rule.
     */
    public View businessTabView;

    public View movieBoxTabView;

    public View movieShowTabView;

    /**
     * target is final because the anonymous listeners below capture it and call its methods on
     * click.
     */
    public CinemaYXDetailFragment_ViewBinding(final CinemaYXDetailFragment target, View source) {
		if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 7606596)) {
			PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 7606596);
			return;
		}
        this.target = target;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.cg5, "field 'tvName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.cg4, "field 'tvContent'", TextView.class);
        // findRequiredView returns a plain View, so the same reference can be cast for the field
        // and also given the listener; the message names both uses for the missing-view error.
        View businessTab = Utils.findRequiredView(source, R.id.m7, "field 'businessTab' and method 'busTabClick'");
        // castView throws if the view found under this id is not a LinearLayout.
        target.businessTab = Utils.castView(businessTab,R.id.m7, "field 'businessTab'",LinearLayout.class);
        businessTabView = businessTab;
        // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still
        // pending, so a double tap calls busTabClick once.
        businessTab.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.busTabClick();
            }
        });
        View movieBoxTab = Utils.findRequiredView(source, R.id.aud, "field 'movieBoxTab' and method 'movieTabClick'");
        target.movieBoxTab = Utils.castView(movieBoxTab,R.id.aud, "field 'movieBoxTab'",LinearLayout.class);
        movieBoxTabView = movieBoxTab;
        movieBoxTab.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.movieTabClick();
            }
        });
        View movieShowTab = Utils.findRequiredView(source, R.id.ft, "field 'movieShowTab' and method 'movieShowTabClick'");
        target.movieShowTab = Utils.castView(movieShowTab,R.id.ft, "field 'movieShowTab'",LinearLayout.class);
        movieShowTabView = movieShowTab;
        movieShowTab.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.movieShowTabClick();
            }
        });
        // None of these views gets a click binding, so unbind only has to null them.
        target.businessView = Utils.findRequiredViewAsType(source, R.id.m8, "field 'businessView'", YXBusinessView.class);
        target.movieView = Utils.findRequiredViewAsType(source, R.id.aue, "field 'movieView'", YXMovieView.class);
        target.movieShowView = Utils.findRequiredViewAsType(source, R.id.auc, "field 'movieShowView'", YXMovieShowView.class);
        target.realTab = Utils.findRequiredViewAsType(source, R.id.b_8, "field 'realTab'", LinearLayout.class);
        target.llInfoPart = Utils.findRequiredViewAsType(source, R.id.ab3, "field 'llInfoPart'", LinearLayout.class);
    }

    @Override
    public void unbind() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10806782)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10806782);
			return;
		}
        CinemaYXDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvContent = null;
        target.businessTab = null;
        target.movieBoxTab = null;
        target.movieShowTab = null;
        target.businessView = null;
        target.movieView = null;
        target.movieShowView = null;
        target.realTab = null;
        target.llInfoPart = null;

        // Removing the listeners releases the anonymous classes, which hold a reference to the
        // fragment.
        businessTabView.setOnClickListener(null);
        businessTabView = null;

        movieBoxTabView.setOnClickListener(null);
        movieBoxTabView = null;

        movieShowTabView.setOnClickListener(null);
        movieShowTabView = null;
    }
}
