/*
 * Binds the views of an InformationFragment layout to the fragment's fields and routes clicks on
 * the search view to searchClick, and unbind undoes both. The constructor looks up each view by
 * resource id under the given root, casts it to the field's type and assigns it on the target. It
 * must therefore run after that layout is inflated and before the fragment reads those fields.
 * unbind nulls the same fields, detaches the click listener and drops the target, so a second
 * unbind finds no target and throws.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.components.CompareVsComponent;
import com.sankuai.moviepro.components.ShortListIntroduceComponent;
import com.sankuai.moviepro.views.block.boxoffice.BoxRankBlock;
import com.sankuai.moviepro.views.block.library.InfoBaseTitleBlock;
import com.sankuai.moviepro.views.block.library.InfoRecommendBlock;

/**
 * Generic over the fragment type, so any InformationFragment subclass can take these bindings; the
 * target is held only until unbind.
 */
public class InformationFragment_ViewBinding<T extends InformationFragment> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;
    /**
     * Kept so unbind can remove the click listener set on it; the other views are reached only
     * through the target's fields.
     */
    private View searchView;

    public InformationFragment_ViewBinding(T t, View view) {
        this.target = t;
        // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
        // missing or the view is not the expected class. A layout change therefore fails here
        // rather than as a later null.
        t.infoTitleBlock = (InfoBaseTitleBlock) Utils.findRequiredViewAsType(view, R.id.info_header, "field 'infoTitleBlock'", InfoBaseTitleBlock.class);
        t.compareVsComponent = (CompareVsComponent) Utils.findRequiredViewAsType(view, R.id.movie_compare, "field 'compareVsComponent'", CompareVsComponent.class);
        t.compareVsComponent2 = (CompareVsComponent) Utils.findRequiredViewAsType(view, R.id.movie_compare_2, "field 'compareVsComponent2'", CompareVsComponent.class);
        t.boxRankBlock = (BoxRankBlock) Utils.findRequiredViewAsType(view, R.id.box_rank, "field 'boxRankBlock'", BoxRankBlock.class);
        t.slMovieList = (ShortListIntroduceComponent) Utils.findRequiredViewAsType(view, R.id.movie_list, "field 'slMovieList'", ShortListIntroduceComponent.class);
        t.mRecommendBlock1 = (InfoRecommendBlock) Utils.findRequiredViewAsType(view, R.id.block1_recommend, "field 'mRecommendBlock1'", InfoRecommendBlock.class);
        t.mRecommendBlock2 = (InfoRecommendBlock) Utils.findRequiredViewAsType(view, R.id.block2_recommend, "field 'mRecommendBlock2'", InfoRecommendBlock.class);
        t.mTvReleaseCalendarLeft = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_release_calendar_left, "field 'mTvReleaseCalendarLeft'", TextView.class);
        t.mTvReleaseCalendarRight = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_release_calendar_right, "field 'mTvReleaseCalendarRight'", TextView.class);
        // Only required to exist, so no cast is made and any View subclass fits this field.
        t.line = Utils.findRequiredView(view, R.id.line, "field 'line'");
        t.compareMore = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.compare_more, "field 'compareMore'", RelativeLayout.class);
        t.mLlReleaseCalendar = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_release_calendar, "field 'mLlReleaseCalendar'", LinearLayout.class);
        t.mFlReleaseCalendarRight = (FrameLayout) Utils.findRequiredViewAsType(view, R.id.fl_release_calendar_right, "field 'mFlReleaseCalendarRight'", FrameLayout.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_search, "method 'searchClick'");
        this.searchView = findRequiredView;
        // Butterknife's debouncing listener filters rapid repeat clicks, so a quick double tap
        // does not call searchClick twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void doClick(View view) {
                // If PatchProxy.isSupport accepts this call, accessDispatch handles it and
                // searchClick is skipped; otherwise the click goes straight to the fragment.
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 12900, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 12900, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // t is the constructor argument captured by the listener, not this.target, so it
                // keeps pointing at the fragment even after unbind nulls target. Removing the
                // listener in unbind is what stops that.
                t.searchClick();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 12851, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 12851, new Class[0], Void.TYPE);
            return;
        }
        T t = this.target;
        // A null target means unbind already ran; falling through to the throw makes a second call
        // fail loudly instead of touching the already-null searchView.
        if (t != null) {
            t.infoTitleBlock = null;
            t.compareVsComponent = null;
            t.compareVsComponent2 = null;
            t.boxRankBlock = null;
            t.slMovieList = null;
            t.mRecommendBlock1 = null;
            t.mRecommendBlock2 = null;
            t.mTvReleaseCalendarLeft = null;
            t.mTvReleaseCalendarRight = null;
            t.line = null;
            t.compareMore = null;
            t.mLlReleaseCalendar = null;
            t.mFlReleaseCalendarRight = null;
            // The listener is removed before searchView is dropped, because the anonymous listener
            // holds the fragment and would otherwise keep it reachable from the view.
            this.searchView.setOnClickListener(null);
            this.searchView = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
