/*
 * Connects a PublishActivity instance to its inflated layout. The constructor looks up five text
 * views and writes them into the activity's fields. It then wires four clickable views to the
 * activity's continueAct, toMine, toDetail and done methods. Those four views are kept in fields
 * so unbind can later detach their listeners. Binding happens once in the constructor; unbind may
 * run only once after that, and a second call throws.
 */
package com.sankuai.moviepro.views.activities.cooperate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

/**
 * Generic over any PublishActivity subtype. target is set in the constructor and nulled as the
 * last step of unbind, which is how a repeated unbind is detected.
 */
public class PublishActivity_ViewBinding<T extends PublishActivity> implements Unbinder {
    /**
     * Static redirect handle consulted by unbind's PatchProxy check; each anonymous listener below
     * has its own.
     */
    public static ChangeQuickRedirect patchRedirect;
    protected T target;
    private View viewMineDemand;
    private View viewPublishDone;
    private View viewToDetail;
    private View viewDemandContinue;

    @UiThread
    public PublishActivity_ViewBinding(final T target, View view) {
        this.target = target;
        // findRequiredViewAsType fails with an error naming the quoted field if the id is missing
        // from the layout or the view is not a TextView. A layout change therefore surfaces at
        // bind time rather than as a later null.
        target.nameTxt = Utils.findRequiredViewAsType(view, R.id.demand_name, "field 'nameTxt'", TextView.class);
        target.proTxt = Utils.findRequiredViewAsType(view, R.id.project_name, "field 'proTxt'", TextView.class);
        target.timeTxt = Utils.findRequiredViewAsType(view, R.id.dtime_txt, "field 'timeTxt'", TextView.class);
        target.cityTxt = Utils.findRequiredViewAsType(view, R.id.dcity_txt, "field 'cityTxt'", TextView.class);
        target.detailTxt = Utils.findRequiredViewAsType(view, R.id.demand_detail, "field 'detailTxt'", TextView.class);
        // The quoted "method 'continueAct'" text only feeds the error message raised when
        // R.id.demand_continue is missing.
        View continueView = Utils.findRequiredView(view, R.id.demand_continue, "method 'continueAct'");
        this.viewDemandContinue = continueView;
        // DebouncingOnClickListener collapses rapid repeat taps, so a quick double tap does not
        // call continueAct twice.
        continueView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                // If PatchProxy reports a redirect for this listener, the dispatched replacement
                // runs instead of target.continueAct. The same guard wraps every listener and
                // unbind.
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 16500, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 16500, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.continueAct();
                }
            }
        });
        View mineDemandView = Utils.findRequiredView(view, R.id.mine_demand, "method 'toMine'");
        this.viewMineDemand = mineDemandView;
        mineDemandView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 16498, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 16498, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.toMine();
                }
            }
        });
        View toDetailView = Utils.findRequiredView(view, R.id.to_detail, "method 'toDetail'");
        this.viewToDetail = toDetailView;
        toDetailView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 16529, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 16529, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.toDetail();
                }
            }
        });
        View publishDoneView = Utils.findRequiredView(view, R.id.publish_done, "method 'done'");
        this.viewPublishDone = publishDoneView;
        publishDoneView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 16501, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 16501, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.done();
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // A redirected unbind returns here, so none of the clearing below runs.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 16497, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 16497, new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        // target doubles as the bound flag and is nulled last. A second unbind therefore throws
        // here instead of dereferencing the already-nulled view fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.nameTxt = null;
        target.proTxt = null;
        target.timeTxt = null;
        target.cityTxt = null;
        target.detailTxt = null;
        // Each listener is detached before its view reference is dropped, so the views stop
        // holding the anonymous listeners that capture target.
        this.viewDemandContinue.setOnClickListener(null);
        this.viewDemandContinue = null;
        this.viewMineDemand.setOnClickListener(null);
        this.viewMineDemand = null;
        this.viewToDetail.setOnClickListener(null);
        this.viewToDetail = null;
        this.viewPublishDone.setOnClickListener(null);
        this.viewPublishDone = null;
        this.target = null;
    }
}
