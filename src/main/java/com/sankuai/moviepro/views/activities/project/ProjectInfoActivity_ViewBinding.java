/*
 * Connects the view fields of a ProjectInfoActivity to views found in a given root view, and later
 * clears them. The constructor stores the activity in target, then looks up each field by its
 * resource id and required class. unbind uses target to null the same fields and then drops it.
 * The binding can be undone only once, because a second unbind finds target already null and
 * throws. Each method first asks PatchProxy whether a replacement is registered; if one is, it
 * delegates and skips its own body.
 */
package com.sankuai.moviepro.views.activities.project;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.components.DescComponent;
import com.sankuai.moviepro.views.customviews.EditItemComponent;

public class ProjectInfoActivity_ViewBinding implements Unbinder {
    /**
     * Shared by all instances; PatchProxy consults it at the top of both methods before the normal
     * body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Points at the activity whose fields were filled. It is nulled by unbind, and that null is
     * how a repeated unbind is detected.
     */
    public ProjectInfoActivity target;

    /**
     * Must be given the activity's inflated root view. Every lookup below is required, so a
     * missing id or a view of another class throws an IllegalStateException, and the fields after
     * it stay unset.
     */
    public ProjectInfoActivity_ViewBinding(ProjectInfoActivity projectInfoActivity, View view) {
        Object[] args = {projectInfoActivity, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 3007276)) {
            PatchProxy.accessDispatch(args, this, redirect, 3007276);
            // When a patch handles the constructor it returns here, leaving target and every field
            // untouched.
            return;
        }
        // target is set before the lookups, so if a lookup throws, target already points at the
        // activity even though later fields were never bound.
        this.target = projectInfoActivity;
        // The quoted field description is used only in the exception message when this lookup
        // fails.
        projectInfoActivity.rootFrame = Utils.findRequiredViewAsType(view, R.id.bde, "field 'rootFrame'", FrameLayout.class);
        projectInfoActivity.mScroll = Utils.findRequiredViewAsType(view, R.id.a09, "field 'mScroll'", ScrollView.class);
        projectInfoActivity.projectImg = Utils.findRequiredViewAsType(view, R.id.b6z, "field 'projectImg'", RemoteImageView.class);
        projectInfoActivity.txProjectNm = Utils.findRequiredViewAsType(view, R.id.b72, "field 'txProjectNm'", EditItemComponent.class);
        projectInfoActivity.txProjectIntroduce = Utils.findRequiredViewAsType(view, R.id.b70, "field 'txProjectIntroduce'", DescComponent.class);
        projectInfoActivity.txType = Utils.findRequiredViewAsType(view, R.id.c96, "field 'txType'", EditItemComponent.class);
        projectInfoActivity.txGenre = Utils.findRequiredViewAsType(view, R.id.a6d, "field 'txGenre'", EditItemComponent.class);
        projectInfoActivity.txBegin = Utils.findRequiredViewAsType(view, R.id.ht, "field 'txBegin'", EditItemComponent.class);
        projectInfoActivity.txActorBegin = Utils.findRequiredViewAsType(view, R.id.cj, "field 'txActorBegin'", EditItemComponent.class);
        projectInfoActivity.txActorEnd = Utils.findRequiredViewAsType(view, R.id.db, "field 'txActorEnd'", EditItemComponent.class);
        projectInfoActivity.txCostMoney = Utils.findRequiredViewAsType(view, R.id.td, "field 'txCostMoney'", EditItemComponent.class);
        projectInfoActivity.txPlace = Utils.findRequiredViewAsType(view, R.id.b4s, "field 'txPlace'", EditItemComponent.class);
        projectInfoActivity.txCostTime = Utils.findRequiredViewAsType(view, R.id.te, "field 'txCostTime'", EditItemComponent.class);
        projectInfoActivity.txPublishCompany = Utils.findRequiredViewAsType(view, R.id.b6k, "field 'txPublishCompany'", EditItemComponent.class);
        projectInfoActivity.txPublishMan = Utils.findRequiredViewAsType(view, R.id.b6l, "field 'txPublishMan'", EditItemComponent.class);
        projectInfoActivity.txMaker = Utils.findRequiredViewAsType(view, R.id.aqs, "field 'txMaker'", EditItemComponent.class);
        projectInfoActivity.txDirector = Utils.findRequiredViewAsType(view, R.id.xs, "field 'txDirector'", EditItemComponent.class);
        projectInfoActivity.txScreenWriter = Utils.findRequiredViewAsType(view, R.id.bej, "field 'txScreenWriter'", EditItemComponent.class);
        projectInfoActivity.txSetActor = Utils.findRequiredViewAsType(view, R.id.bgf, "field 'txSetActor'", EditItemComponent.class);
        projectInfoActivity.imgLayout = Utils.findRequiredViewAsType(view, R.id.aak, "field 'imgLayout'", RelativeLayout.class);
        projectInfoActivity.proTxNm = Utils.findRequiredViewAsType(view, R.id.b6e, "field 'proTxNm'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // The argument array is empty because unbind takes no parameters.
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 157446)) {
            PatchProxy.accessDispatch(args, this, redirect, 157446);
            return;
        }
        ProjectInfoActivity projectInfoActivity = this.target;
        if (projectInfoActivity != null) {
            // Clearing target first makes any later unbind fall through to the exception below.
            this.target = null;
            // Releases every view reference set in the constructor, one per field, so the activity
            // holds no views after unbinding.
            projectInfoActivity.rootFrame = null;
            projectInfoActivity.mScroll = null;
            projectInfoActivity.projectImg = null;
            projectInfoActivity.txProjectNm = null;
            projectInfoActivity.txProjectIntroduce = null;
            projectInfoActivity.txType = null;
            projectInfoActivity.txGenre = null;
            projectInfoActivity.txBegin = null;
            projectInfoActivity.txActorBegin = null;
            projectInfoActivity.txActorEnd = null;
            projectInfoActivity.txCostMoney = null;
            projectInfoActivity.txPlace = null;
            projectInfoActivity.txCostTime = null;
            projectInfoActivity.txPublishCompany = null;
            projectInfoActivity.txPublishMan = null;
            projectInfoActivity.txMaker = null;
            projectInfoActivity.txDirector = null;
            projectInfoActivity.txScreenWriter = null;
            projectInfoActivity.txSetActor = null;
            projectInfoActivity.imgLayout = null;
            projectInfoActivity.proTxNm = null;
            return;
        }
        // Reached on a second unbind, or when a patch replaced the constructor and target was
        // never set.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
