/*
 * Looks up the single RecyclerView of a MovieCompareRecommandActivity by id when constructed and
 * clears it on unbind. The constructor records the activity as target, which unbind checks and
 * then nulls, so unbind can succeed only once per binding. Both methods give PatchProxy the first
 * chance to take the call and skip their own body when it does.
 */
package com.sankuai.moviepro.views.activities.movie;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class MovieCompareRecommandActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MovieCompareRecommandActivity target;

    public MovieCompareRecommandActivity_ViewBinding(MovieCompareRecommandActivity movieCompareRecommandActivity, View view) {
        Object[] objArr = {movieCompareRecommandActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7590700)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7590700);
            return;
        }
        this.target = movieCompareRecommandActivity;
        // ButterKnife throws if the layout lacks this id or the view is not a RecyclerView; the
        // message names 'mRecycleView', not mRecyclerView.
        movieCompareRecommandActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.bdg, "field 'mRecycleView'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5093375)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5093375);
            return;
        }
        MovieCompareRecommandActivity movieCompareRecommandActivity = this.target;
        if (movieCompareRecommandActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target is what makes a repeat call fail at the null check above.
        this.target = null;
        movieCompareRecommandActivity.mRecyclerView = null;
    }
}
