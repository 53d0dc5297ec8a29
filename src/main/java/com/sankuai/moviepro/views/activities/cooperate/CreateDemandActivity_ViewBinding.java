/*
 * Connects fields of a CreateDemandActivity to views in its layout and routes clicks to the
 * activity's clear, retryDemand and doSubmit methods. The constructor looks up each required view
 * and assigns it to the matching target field. The four clickable views are also kept in private
 * fields so unbind can detach their listeners. Each listener is a DebouncingOnClickListener, so a
 * rapid repeat click is dropped. unbind nulls every target field, removes the listeners and clears
 * the target, so it may run only once.
 */
package com.sankuai.moviepro.views.activities.cooperate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.components.DescComponent;
import com.sankuai.moviepro.views.block.cooperation.DemandItemBlock;

public class CreateDemandActivity_ViewBinding<T extends CreateDemandActivity> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    /**
     * This and the other three private View fields exist only so unbind can remove their click
     * listeners.
     */
    private View clearView;

    private View retryImgView;


    private View submitView;


    /**
     * The retry_view area has no field on the target; it is held here only for its listener.
     */
    private View retryLayoutView;


    @UiThread
    public CreateDemandActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view has another type, so
        // the layout must contain every id bound below.
        target.posLayout = Utils.findRequiredViewAsType(source, R.id.demand_postion, "field 'posLayout'", DemandItemBlock.class);
        target.proLayout = Utils.findRequiredViewAsType(source, R.id.demand_project, "field 'proLayout'", DemandItemBlock.class);
        target.cityLayout = Utils.findRequiredViewAsType(source, R.id.demand_city, "field 'cityLayout'", DemandItemBlock.class);
        target.lanLayout = Utils.findRequiredViewAsType(source, R.id.demand_language, "field 'lanLayout'", DemandItemBlock.class);
        target.salaryEdit = Utils.findRequiredViewAsType(source, R.id.salary_txt, "field 'salaryEdit'", EditText.class);
        target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detailLayout'", DescComponent.class);
        // saveLayout is bound as a plain View, so no type check is made.
        target.saveLayout = Utils.findRequiredView(source, R.id.save_layout, "field 'saveLayout'");
        target.saveTip = Utils.findRequiredViewAsType(source, R.id.save_txt, "field 'saveTip'", TextView.class);

        // The description names both the field and the method, and it is used in the error if the
        // view is missing.
        View view = Utils.findRequiredView(source, R.id.clear_save, "field 'clearBtn' and method 'clear'");
        // castView checks the type of the view already found before assigning it to clearBtn.
        target.clearBtn = Utils.castView(view, R.id.clear_save, "field 'clearBtn'", TextView.class);
        clearView = view;
        clearView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void doClick(View v) {
                // If PatchProxy reports a redirect, it handles the click and target.clear() is not
                // called.
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 16486, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 16486, new Class[]{View.class}, Void.TYPE);
                } else {
                    // target is the final constructor parameter captured by this listener, so it
                    // stays reachable until unbind removes the listener.
                    target.clear();
                }

            }
        });
        target.starTxt = Utils.findRequiredViewAsType(source, R.id.start, "field 'starTxt'", TextView.class);
        target.endTxt = Utils.findRequiredViewAsType(source, R.id.end, "field 'endTxt'", TextView.class);
        target.errLayout = Utils.findRequiredView(source, R.id.err_layout, "field 'errLayout'");
        target.contentLayout = Utils.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'");

        // Both this image and the retry_view area lead to retryDemand, so either one retries
        // loading.
        view = Utils.findRequiredView(source, R.id.no_info_img, "field 'retryImg' and method 'retryDemand'");
        target.retryImg = Utils.castView(view, R.id.no_info_img, "field 'retryImg'", ImageView.class);
        retryImgView = view;
        retryImgView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 16488, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 16488, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.retryDemand();
                }

            }
        });

        // The submit button is found by the id action_text inside the source view, so that id must
        // be in the layout passed in.
        view = Utils.findRequiredView(source, R.id.action_text, "field 'submiTxt' and method 'doSubmit'");
        target.submiTxt = Utils.castView(view, R.id.action_text, "field 'submiTxt'", TextView.class);
        submitView = view;
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 16487, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 16487, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.doSubmit();
                }

            }
        });

        // Only a click handler is bound here; no target field receives this view.
        view = Utils.findRequiredView(source, R.id.retry_view, "method 'retryDemand'");
        retryLayoutView = view;
        retryLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 16485, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 16485, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.retryDemand();
                }

            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 16415, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 16415, new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        // Reaching this means unbind was already called; the fields below were nulled the first
        // time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.posLayout = null;
        target.proLayout = null;
        target.cityLayout = null;
        target.lanLayout = null;
        target.salaryEdit = null;
        target.detailLayout = null;
        target.saveLayout = null;
        target.saveTip = null;
        target.clearBtn = null;
        target.starTxt = null;
        target.endTxt = null;
        target.errLayout = null;
        target.contentLayout = null;
        target.retryImg = null;
        target.submiTxt = null;

        // Listeners are removed before the references are dropped, so these views no longer hold
        // listeners that capture the target.
        clearView.setOnClickListener(null);
        clearView = null;

        retryImgView.setOnClickListener(null);
        retryImgView = null;


        submitView.setOnClickListener(null);
        submitView = null;


        retryLayoutView.setOnClickListener(null);
        retryLayoutView = null;


        // Clearing target is what makes a later unbind call throw.
        this.target = null;
    }
}
