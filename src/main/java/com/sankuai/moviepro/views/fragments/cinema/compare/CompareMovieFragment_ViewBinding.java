/*
 * Binds a CompareMovieFragment to its layout and later releases it. The constructor looks up
 * eleven required views, including the date picker, gallery, movie labels, data strip, empty-state
 * component and pull-to-refresh frame. It then wires two debounced click views, one to clickMore
 * and one to clickToMovie. Both click views are kept on the binding because unbind must detach
 * each listener separately. unbind clears target first, so any call after the first throws
 * IllegalStateException.
 */
package com.sankuai.moviepro.views.fragments.cinema.compare;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.ecogallery.EcoGallery;
import com.sankuai.moviepro.components.EmptyStatusComponent;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.views.customviews.dateview.view.AScheduleDateView;
import com.sankuai.moviepro.views.customviews.horizontal.HorizontalScrollLinearLayout;

public class CompareMovieFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CompareMovieFragment target;
    public View clickMoreView;
    public View clickToMovieView;

    public CompareMovieFragment_ViewBinding(final CompareMovieFragment compareMovieFragment, View view) {
        Object[] objArr = {compareMovieFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A patch that claims this constructor replaces the whole body, leaving both click views
        // and target unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14994340)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14994340);
            return;
        }
        this.target = compareMovieFragment;
        // A required lookup throws IllegalStateException with the quoted field name when the id is
        // not in the layout, and casts the found view to the class given.
        compareMovieFragment.dateView = Utils.findRequiredViewAsType(view, R.id.vb, "field 'dateView'", AScheduleDateView.class);
        compareMovieFragment.ecoGallery = Utils.findRequiredViewAsType(view, R.id.auv, "field 'ecoGallery'", EcoGallery.class);
        compareMovieFragment.tvMovieName = Utils.findRequiredViewAsType(view, R.id.c1e, "field 'tvMovieName'", TextView.class);
        compareMovieFragment.tvMovieScore = Utils.findRequiredViewAsType(view, R.id.c1g, "field 'tvMovieScore'", TextView.class);
        compareMovieFragment.tvTimeInfo = Utils.findRequiredViewAsType(view, R.id.c6e, "field 'tvTimeInfo'", TextView.class);
        compareMovieFragment.tvDesc = Utils.findRequiredViewAsType(view, R.id.bz2, "field 'tvDesc'", TextView.class);
        compareMovieFragment.dataContainer = Utils.findRequiredViewAsType(view, R.id.k3, "field 'dataContainer'", HorizontalScrollLinearLayout.class);
        compareMovieFragment.content = Utils.findRequiredViewAsType(view, R.id.sn, "field 'content'", LinearLayout.class);
        compareMovieFragment.emptyStatusComponent = Utils.findRequiredViewAsType(view, R.id.a0s, "field 'emptyStatusComponent'", EmptyStatusComponent.class);
        compareMovieFragment.mPtrFrame = Utils.findRequiredViewAsType(view, R.id.b7b, "field 'mPtrFrame'", PtrDrarevelFrameLayout.class);
        compareMovieFragment.contentLayout = Utils.findRequiredViewAsType(view, R.id.st, "field 'contentLayout'", LinearLayout.class);
        // Taps on this view run clickMore on the fragment held through the final parameter.
        // Debouncing drops a second tap that arrives before the first has been handled.
        View findRequiredView = Utils.findRequiredView(view, R.id.c16, "method 'clickMore'");
        this.clickMoreView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                compareMovieFragment.clickMore();
            }
        });
        // The second clickable view gets its own listener and field, so the two handlers can be
        // bound and released independently.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.bcc, "method 'clickToMovie'");
        this.clickToMovieView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                compareMovieFragment.clickToMovie();
            }
        });
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13852643)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13852643);
            return;
        }
        CompareMovieFragment compareMovieFragment = this.target;
        // The null check catches a repeat call: the first call clears target, and the second falls
        // through to the exception.
        if (compareMovieFragment != null) {
            this.target = null;
            compareMovieFragment.dateView = null;
            compareMovieFragment.ecoGallery = null;
            compareMovieFragment.tvMovieName = null;
            compareMovieFragment.tvMovieScore = null;
            compareMovieFragment.tvTimeInfo = null;
            compareMovieFragment.tvDesc = null;
            compareMovieFragment.dataContainer = null;
            compareMovieFragment.content = null;
            compareMovieFragment.emptyStatusComponent = null;
            compareMovieFragment.mPtrFrame = null;
            compareMovieFragment.contentLayout = null;
            // Both listeners are removed before their fields are dropped. Leaving either in place
            // would keep the fragment reachable from that view.
            this.clickMoreView.setOnClickListener(null);
            this.clickMoreView = null;
            this.clickToMovieView.setOnClickListener(null);
            this.clickToMovieView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
