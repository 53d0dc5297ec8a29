/*
 * Wires the views of the ScheduleMainActivity layout into the activity's fields and later releases
 * them. The constructor looks up each view under the given root by resource id and checks its
 * class. It stores each view straight on the activity, keeping only the activity itself in target.
 * unbind then nulls those same fields and drops target. Construction must come first, and unbind
 * may run only once, because a second call finds target null and throws. Each method first offers
 * itself to PatchProxy and, if PatchProxy takes the call, returns without running its own body.
 */
package com.sankuai.moviepro.views.activities.schedule;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.ecogallery.EcoGallery;
import com.sankuai.moviepro.components.EmptyStatusComponent;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;

public class ScheduleMainActivity_ViewBinding implements Unbinder {
    /**
     * Static hook passed to PatchProxy at the start of each method here; while PatchProxy leaves a
     * call unclaimed, the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity whose fields were filled; it is non-null from construction until the first
     * unbind, and that null state is how unbind detects a repeat call.
     */
    public ScheduleMainActivity target;

    public ScheduleMainActivity_ViewBinding(ScheduleMainActivity scheduleMainActivity, View view) {
        Object[] objArr = {scheduleMainActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy claims this call, the dispatched code does all the binding, none of the
        // lookups below run, and target stays unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6415068)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6415068);
            return;
        }
        this.target = scheduleMainActivity;
        // findRequiredViewAsType throws, naming the quoted field, if the id is absent under view
        // or the view is not of the given class. A layout missing any of these views therefore
        // stops construction part way, with the earlier fields already set.
        scheduleMainActivity.llCards = Utils.findRequiredViewAsType(view, R.id.ali, "field 'llCards'", LinearLayout.class);
        scheduleMainActivity.viewEmpty = Utils.findRequiredViewAsType(view, R.id.cbr, "field 'viewEmpty'", EmptyStatusComponent.class);
        scheduleMainActivity.galleryLayout = Utils.findRequiredViewAsType(view, R.id.a6_, "field 'galleryLayout'", LinearLayout.class);
        scheduleMainActivity.moviesGallery = Utils.findRequiredViewAsType(view, R.id.avu, "field 'moviesGallery'", EcoGallery.class);
        scheduleMainActivity.movieNmTx = Utils.findRequiredViewAsType(view, R.id.c1e, "field 'movieNmTx'", TextView.class);
        scheduleMainActivity.releaseDayTx = Utils.findRequiredViewAsType(view, R.id.bad, "field 'releaseDayTx'", TextView.class);
        scheduleMainActivity.releaseTimeTx = Utils.findRequiredViewAsType(view, R.id.bah, "field 'releaseTimeTx'", TextView.class);
        scheduleMainActivity.wsTitleTx = Utils.findRequiredViewAsType(view, R.id.cez, "field 'wsTitleTx'", TextView.class);
        scheduleMainActivity.wsNumTx = Utils.findRequiredViewAsType(view, R.id.cey, "field 'wsNumTx'", TextView.class);
        scheduleMainActivity.mPtrFrame = Utils.findRequiredViewAsType(view, R.id.be5, "field 'mPtrFrame'", PtrDrarevelFrameLayout.class);
        scheduleMainActivity.scrollView = Utils.findRequiredViewAsType(view, R.id.beo, "field 'scrollView'", ScrollView.class);
        scheduleMainActivity.contentLayout = Utils.findRequiredViewAsType(view, R.id.sn, "field 'contentLayout'", LinearLayout.class);
        scheduleMainActivity.descLayout = Utils.findRequiredViewAsType(view, R.id.auk, "field 'descLayout'", RelativeLayout.class);
        scheduleMainActivity.rootFrame = Utils.findRequiredViewAsType(view, R.id.bde, "field 'rootFrame'", FrameLayout.class);
        scheduleMainActivity.movieLayout = Utils.findRequiredViewAsType(view, R.id.avv, "field 'movieLayout'", LinearLayout.class);
        // floatLine is looked up without a class check, so a view of any type at this id is
        // accepted.
        scheduleMainActivity.floatLine = Utils.findRequiredView(view, R.id.ajp, "field 'floatLine'");
        scheduleMainActivity.bottomLeftBtn = Utils.findRequiredViewAsType(view, R.id.ajh, "field 'bottomLeftBtn'", TextView.class);
        scheduleMainActivity.bottomRightBtn = Utils.findRequiredViewAsType(view, R.id.bbl, "field 'bottomRightBtn'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4461917)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4461917);
            return;
        }
        ScheduleMainActivity scheduleMainActivity = this.target;
        // target is cleared inside this branch, so the next unbind skips it and reaches the throw
        // below instead of nulling the fields a second time.
        if (scheduleMainActivity != null) {
            this.target = null;
            scheduleMainActivity.llCards = null;
            scheduleMainActivity.viewEmpty = null;
            scheduleMainActivity.galleryLayout = null;
            scheduleMainActivity.moviesGallery = null;
            scheduleMainActivity.movieNmTx = null;
            scheduleMainActivity.releaseDayTx = null;
            scheduleMainActivity.releaseTimeTx = null;
            scheduleMainActivity.wsTitleTx = null;
            scheduleMainActivity.wsNumTx = null;
            scheduleMainActivity.mPtrFrame = null;
            scheduleMainActivity.scrollView = null;
            scheduleMainActivity.contentLayout = null;
            scheduleMainActivity.descLayout = null;
            scheduleMainActivity.rootFrame = null;
            scheduleMainActivity.movieLayout = null;
            scheduleMainActivity.floatLine = null;
            scheduleMainActivity.bottomLeftBtn = null;
            scheduleMainActivity.bottomRightBtn = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
