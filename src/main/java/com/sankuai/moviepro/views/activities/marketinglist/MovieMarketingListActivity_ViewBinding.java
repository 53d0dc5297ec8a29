/*
 * Binds the activity's view fields to views found in source and clears them again on unbind. The
 * constructor looks up each id with Utils.findRequiredView or findRequiredViewAsType and passes
 * the field name for use in their error messages. unbind sets target to null and then nulls the
 * same five fields. Because of that, a binding can be cleared only once: a second unbind finds
 * target null and throws IllegalStateException.
 */
package com.sankuai.moviepro.views.activities.marketinglist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class MovieMarketingListActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays set from construction until unbind; a null value marks the binding as already cleared.
     */
    public MovieMarketingListActivity target;

    public MovieMarketingListActivity_ViewBinding(MovieMarketingListActivity target, View source) {
        // If a patch takes over, neither target nor the view fields are assigned, so a later
        // unbind finds target null and throws.
        if(PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 2193284)){
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 2193284);
            return;
        }
        this.target = target;

        target.statusLayout = Utils.findRequiredView(source, R.id.bja, "field 'statusLayout'");
        target.progress = Utils.findRequiredViewAsType(source, R.id.b6w, "field 'progress'", FrameLayout.class);
        target.actionTitleTv = Utils.findRequiredViewAsType(source, R.id.c7, "field 'actionTitleTv'", TextView.class);
        target.topTabLayout = Utils.findRequiredViewAsType(source, R.id.brp, "field 'topTabLayout'", LinearLayout.class);
        target.titleBarImg = Utils.findRequiredViewAsType(source, R.id.brq, "field 'titleBarImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16539076)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16539076);
            return;
        }
        MovieMarketingListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusLayout = null;
        target.progress = null;
        target.actionTitleTv = null;
        target.topTabLayout = null;
        target.titleBarImg = null;
    }
}
