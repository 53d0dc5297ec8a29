/*
 * Connects MovieProLibraryActivity's tab strip, pager, progress bar and status layout fields to
 * views found by id under the given root, and clears them again on unbind. The constructor must
 * run before unbind. unbind works only once per binding, because the stored target serves as its
 * guard.
 */
package com.sankuai.moviepro.views.activities.movieboard;

import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;

public class MovieProLibraryActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MovieProLibraryActivity target;

    public MovieProLibraryActivity_ViewBinding(MovieProLibraryActivity movieProLibraryActivity, View view) {
        // If a patch is registered for this constructor, PatchProxy runs it instead, and no field
        // is bound and no target is stored.
        if (PatchProxy.isSupport(new Object[]{movieProLibraryActivity, view}, this, changeQuickRedirect, 9947967)) {
            PatchProxy.accessDispatch(new Object[]{movieProLibraryActivity, view}, this, changeQuickRedirect, 9947967);
            return;
        }
        this.target = movieProLibraryActivity;
        movieProLibraryActivity.pagerSlidingTabStrip = Utils.findRequiredViewAsType(view, R.id.b79, "field 'pagerSlidingTabStrip'", PagerSlidingTabStrip.class);
        movieProLibraryActivity.pager = Utils.findRequiredViewAsType(view, R.id.b1b, "field 'pager'", ViewPager.class);
        movieProLibraryActivity.mProgress = Utils.findRequiredViewAsType(view, R.id.b6p, "field 'mProgress'", ProgressBar.class);
        // statusLayout is bound as a plain View, so no type is checked for it, unlike the three
        // fields above.
        movieProLibraryActivity.statusLayout = Utils.findRequiredView(view, R.id.bja, "field 'statusLayout'");
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10615974)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10615974);
            return;
        }
        MovieProLibraryActivity movieProLibraryActivity = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing the
        // fields twice.
        if (movieProLibraryActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        movieProLibraryActivity.pagerSlidingTabStrip = null;
        movieProLibraryActivity.pager = null;
        movieProLibraryActivity.mProgress = null;
        movieProLibraryActivity.statusLayout = null;
    }
}
