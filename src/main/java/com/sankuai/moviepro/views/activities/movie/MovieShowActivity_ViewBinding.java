/*
 * Connects a MovieShowActivity to a tab strip and a ViewPager found by id in the given view, then
 * releases both on unbind. The constructor sets target before looking up the two views. unbind
 * throws if target is already null; otherwise it nulls target and the two fields. PatchProxy may
 * take over either method by its numeric id, in which case that method's own body is skipped.
 */
package com.sankuai.moviepro.views.activities.movie;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;

public class MovieShowActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MovieShowActivity target;

    public MovieShowActivity_ViewBinding(MovieShowActivity movieShowActivity, View view) {
        Object[] objArr = {movieShowActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3964382)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3964382);
            return;
        }
        this.target = movieShowActivity;
        // Fails through ButterKnife if the id is missing or holds something other than a
        // PagerSlidingTabStrip.
        movieShowActivity.pagerSlidingTabStrip = Utils.findRequiredViewAsType(view, R.id.b79, "field 'pagerSlidingTabStrip'", PagerSlidingTabStrip.class);
        // The binding for MineHeadlineActivity uses the same pager id for its viewPager; each
        // binding searches only the view it is given.
        movieShowActivity.pager = Utils.findRequiredViewAsType(view, R.id.b1b, "field 'pager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6130299)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6130299);
            return;
        }
        MovieShowActivity movieShowActivity = this.target;
        if (movieShowActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        movieShowActivity.pagerSlidingTabStrip = null;
        movieShowActivity.pager = null;
    }
}
