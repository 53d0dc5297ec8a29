/*
 * Finds a status layout and a NestedScrollView in a MovieWarReportActivity's view and assigns them
 * to the activity. The activity is kept as target until unbind clears target and both fields;
 * unbind succeeds only once, and another call throws. Each method starts with a PatchProxy check
 * keyed by its own id and returns right after dispatch when that check succeeds.
 */
package com.sankuai.moviepro.views.activities.movie;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class MovieWarReportActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MovieWarReportActivity target;

    public MovieWarReportActivity_ViewBinding(MovieWarReportActivity movieWarReportActivity, View view) {
        Object[] objArr = {movieWarReportActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10099819)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10099819);
            return;
        }
        this.target = movieWarReportActivity;
        // Untyped lookup: statusLayout stays a plain View, and any view type under this id is
        // accepted.
        movieWarReportActivity.statusLayout = Utils.findRequiredView(view, R.id.bja, "field 'statusLayout'");
        // Only the NestedScrollView type is checked here; MovieDetailActivity's binding reads the
        // same id but requires LockableNestedScrollView from its own layout.
        movieWarReportActivity.scrollView = Utils.findRequiredViewAsType(view, R.id.bek, "field 'scrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 830398)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 830398);
            return;
        }
        MovieWarReportActivity movieWarReportActivity = this.target;
        if (movieWarReportActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        movieWarReportActivity.statusLayout = null;
        movieWarReportActivity.scrollView = null;
    }
}
