/*
 * Binds the host-mapping settings form of a HostMappingConfigFragment: three text inputs, three
 * labels, a switch, and five clickable views whose clicks call fragment methods. The three labels
 * are also click targets, so each is found once as a plain View, cast for the field and kept for
 * its listener. The add and clear views are kept only as click targets. unbind nulls the
 * fragment's fields, detaches each listener and drops the kept views, and it throws
 * IllegalStateException if it has already run.
 */
package com.sankuai.moviepro.test.host;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class HostMappingConfigFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public HostMappingConfigFragment target;
    /**
     * Views set by the constructor and kept only so that unbind can remove the listeners attached
     * to them.
     */
    public View hostUrlChangeView;
    public View webUrlChangeView;
    public View webCashierUrlChangeView;
    public View addView;
    public View clearView;

    public HostMappingConfigFragment_ViewBinding(final HostMappingConfigFragment hostMappingConfigFragment, View view) {
        Object[] objArr = {hostMappingConfigFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4067202)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4067202);
            return;
        }
        this.target = hostMappingConfigFragment;
        hostMappingConfigFragment.sourceHostInput = Utils.findRequiredViewAsType(view, R.id.a24, "field 'etFrom'", EditText.class);
        hostMappingConfigFragment.targetHostInput = Utils.findRequiredViewAsType(view, R.id.a26, "field 'etTo'", EditText.class);
        hostMappingConfigFragment.mappingNameInput = Utils.findRequiredViewAsType(view, R.id.a25, "field 'etName'", EditText.class);
        // Looked up once as a plain View because it serves both as the environmentLabel TextView
        // and as the click source; castView throws if it is not a TextView.
        View findRequiredView = Utils.findRequiredView(view, R.id.a9i, "field 'hostUrlChange' and method 'urlClick'");
        hostMappingConfigFragment.environmentLabel = Utils.castView(findRequiredView, R.id.a9i, "field 'hostUrlChange'", TextView.class);
        this.hostUrlChangeView = findRequiredView;
        // DebouncingOnClickListener drops further clicks until the main thread re-enables it after
        // the current click, so a fast double tap calls showEnvironmentDialog once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                hostMappingConfigFragment.showEnvironmentDialog();
            }
        });
        // Same pattern: the urlMappingLabel view opens showPiaofangDialog.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.ce0, "field 'webUrlChange' and method 'webUrlClick'");
        hostMappingConfigFragment.urlMappingLabel = Utils.castView(findRequiredView2, R.id.ce0, "field 'webUrlChange'", TextView.class);
        this.webUrlChangeView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                hostMappingConfigFragment.showPiaofangDialog();
            }
        });
        // Same pattern: the cashierMappingLabel view opens showCashierDialog.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.cdy, "field 'webCashierUrlChange' and method 'webCashierUrlClick'");
        hostMappingConfigFragment.cashierMappingLabel = Utils.castView(findRequiredView3, R.id.cdy, "field 'webCashierUrlChange'", TextView.class);
        this.webCashierUrlChangeView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                hostMappingConfigFragment.showCashierDialog();
            }
        });
        // floatWindowSwitch is bound as SwitchCompat, so the view at that id must be a
        // SwitchCompat or a subclass of it.
        hostMappingConfigFragment.floatWindowSwitch = Utils.findRequiredViewAsType(view, R.id.w9, "field 'debugPopupSwitch'", androidx.appcompat.widget.SwitchCompat.class);
        // The add and clear views have no field on the fragment; they exist only to call
        // submitMapping and resetHostMapping when clicked.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.lf, "method 'addClick'");
        this.addView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                hostMappingConfigFragment.submitMapping();
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.lg, "method 'clearClick'");
        this.clearView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                hostMappingConfigFragment.resetHostMapping();
            }
        });
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1817685)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1817685);
            return;
        }
        HostMappingConfigFragment hostMappingConfigFragment = this.target;
        // Fields are nulled first. Then each kept view loses its listener, because those anonymous
        // listeners hold the fragment and would keep it reachable from the views.
        if (hostMappingConfigFragment != null) {
            this.target = null;
            hostMappingConfigFragment.sourceHostInput = null;
            hostMappingConfigFragment.targetHostInput = null;
            hostMappingConfigFragment.mappingNameInput = null;
            hostMappingConfigFragment.environmentLabel = null;
            hostMappingConfigFragment.urlMappingLabel = null;
            hostMappingConfigFragment.cashierMappingLabel = null;
            hostMappingConfigFragment.floatWindowSwitch = null;
            this.hostUrlChangeView.setOnClickListener(null);
            this.hostUrlChangeView = null;
            this.webUrlChangeView.setOnClickListener(null);
            this.webUrlChangeView = null;
            this.webCashierUrlChangeView.setOnClickListener(null);
            this.webCashierUrlChangeView = null;
            this.addView.setOnClickListener(null);
            this.addView = null;
            this.clearView.setOnClickListener(null);
            this.clearView = null;
            return;
        }
        // Reached when target is already null, that is, on a second unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
