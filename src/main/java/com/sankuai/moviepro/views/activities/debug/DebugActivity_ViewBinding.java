/*
 * Binds the views of a DebugActivity layout to the activity's fields and wires the debug screen's
 * click handlers, then undoes all of it in unbind. The constructor looks up each view under the
 * given root and assigns it to a field on the activity. Views with a click handler are also kept
 * in fields of this binding, and each gets a debounced listener that calls a method on the
 * activity. unbind is meant to run once per binding: it nulls the activity's view fields, detaches
 * every stored listener and drops the stored views.
 */
package com.sankuai.moviepro.views.activities.debug;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.components.DebugComponent;
import com.sankuai.moviepro.test.host.MovieTestConfigBlock;
import com.sankuai.moviepro.views.customviews.ClearButtonEditText;

/**
 * One instance belongs to one activity and one root view; the constructor does all the work and
 * unbind reverses it.
 */
public class DebugActivity_ViewBinding implements Unbinder {

    /**
     * Static and shared by every instance; each guarded method hands it to PatchProxy, which
     * decides whether that method's body is replaced.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the activity from construction until unbind; null afterwards, which is how unbind
     * detects a second call.
     */
    public DebugActivity target;

    /**
     * This field and the View fields below exist only so unbind can remove the click listeners;
     * for several of them (uiCheckView onward) the activity keeps no reference of its own.
     */
    public View jumpView;

    public View jsBridgeTestView;

    public View knbTestView;

    public View byteTestView;

    public View uiCheckView;

    public View mrnDevPageView;

    public View robustDevPageView;

    public View scanQrView;

    public View sharePreferencesView;

    public View retrofitCacheView;

    public View clearImageView;

    public View locateView;

    public View clearLocSpView;

    public View nearLocView;

    public View newPageView;

    public View makeCrashView;

    public View hostMappingView;

    /**
     * Every lookup is required: a missing id or a view of the wrong class throws, and the
     * description string is used in that error. Layout changes must keep each id and its view
     * type. If a lookup throws partway through, the fields assigned before it stay set on the
     * activity.
     */
    public DebugActivity_ViewBinding(DebugActivity target, View source) {
        // When PatchProxy reports a patch for this constructor, the call is forwarded to it and
        // none of the bindings below are made; unbind uses the same pattern with its own constant.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 9471864)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 9471864);
            return;
        }
        this.target = target;
        target.tvGit = Utils.findRequiredViewAsType(source, R.id.byw, "field 'tvGit'", TextView.class);
        target.dcWebviewSwitch = Utils.findRequiredViewAsType(source, R.id.cic, "field 'dcWebviewSwitch'", DebugComponent.class);
        // The lookup and the cast are done in two steps so the uncast View can be kept in jumpView
        // for unbind while the activity gets the typed DebugComponent.
        View dcJumpView = Utils.findRequiredView(source, R.id.vw, "field 'dcJump' and method 'clickJump'");
        target.dcJump = Utils.castView(dcJumpView, R.id.vw, "field 'dcJump'", DebugComponent.class);
        jumpView = dcJumpView;
        // The debounced listener drops a click that arrives while an earlier debounced click is
        // still pending, so a fast double tap runs clickJump once. It captures the constructor's
        // target parameter, not this.target, so it keeps the activity reachable until unbind
        // detaches it.
        dcJumpView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.clickJump();
                    }
                });
        // Plain field bindings with no listener, so nothing is kept here for them and unbind only
        // nulls the activity field.
        target.dcMge = Utils.findRequiredViewAsType(source, R.id.vz, "field 'dcMge'", DebugComponent.class);
        target.dcMpt = Utils.findRequiredViewAsType(source, R.id.w0, "field 'dcMpt'", DebugComponent.class);
        target.dcFragmentName = Utils.findRequiredViewAsType(source, R.id.vu, "field 'dcFragmentName'", DebugComponent.class);
        target.cbetMockUrl = Utils.findRequiredViewAsType(source, R.id.ato, "field 'cbetMockUrl'", ClearButtonEditText.class);
        target.cbMockenable = Utils.findRequiredViewAsType(source, R.id.atn, "field 'cbMockenable'", CheckBox.class);
        target.mTestConfigBlock = Utils.findRequiredViewAsType(source, R.id.bmb, "field 'mTestConfigBlock'", MovieTestConfigBlock.class);
        // The local variable jsBrigeTestView is spelled differently from the field
        // jsBridgeTestView, which is why the store below needs the explicit this.
        View jsBrigeTestView = Utils.findRequiredView(source, R.id.ah1, "field 'jsBrigeTest' and method 'toTestBrige'");
        target.jsBrigeTest = Utils.castView(jsBrigeTestView, R.id.ah1, "field 'jsBrigeTest'", TextView.class);
        this.jsBridgeTestView = jsBrigeTestView;
        jsBrigeTestView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.toTestBrige();
                    }
                });
        // The local variable shadows the field of the same name, so this.knbTestView is needed to
        // reach the field; the same holds for every listener view from here to the end.
        View knbTestView = Utils.findRequiredView(source, R.id.ahg, "field 'knbTest' and method 'toTestKNB'");
        target.knbTest = Utils.castView(knbTestView, R.id.ahg, "field 'knbTest'", TextView.class);
        this.knbTestView = knbTestView;
        knbTestView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.toTestKNB();
                    }
                });
        target.tokenEdit = Utils.findRequiredViewAsType(source, R.id.br_, "field 'tokenEdit'", ClearButtonEditText.class);
        target.tokenCheck = Utils.findRequiredViewAsType(source, R.id.bra, "field 'tokenCheck'", CheckBox.class);
        target.uidEdit = Utils.findRequiredViewAsType(source, R.id.c9i, "field 'uidEdit'", ClearButtonEditText.class);
        target.uidCheck = Utils.findRequiredViewAsType(source, R.id.c9j, "field 'uidCheck'", CheckBox.class);
        View byteTestView = Utils.findRequiredView(source, R.id.mh, "field 'byteTest' and method 'testByteCode'");
        target.byteTest = Utils.castView(byteTestView, R.id.mh, "field 'byteTest'", DebugComponent.class);
        this.byteTestView = byteTestView;
        byteTestView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.testByteCode();
                    }
                });
        target.sharkSwitch = Utils.findRequiredViewAsType(source, R.id.w3, "field 'sharkSwitch'", DebugComponent.class);
        target.updateSwitch = Utils.findRequiredViewAsType(source, R.id.vq, "field 'updateSwitch'", DebugComponent.class);
        // From here on, each view is bound only for its click method: the activity gets no field,
        // and the binding's own field is the only handle unbind can use to clear the listener.
        View uiCheckView = Utils.findRequiredView(source, R.id.c9h, "method 'uiCheck'");
        this.uiCheckView = uiCheckView;
        uiCheckView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.uiCheck();
                    }
                });
        View mrnDevPageView = Utils.findRequiredView(source, R.id.aw0, "method 'toMrnDevPage'");
        this.mrnDevPageView = mrnDevPageView;
        mrnDevPageView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.toMrnDevPage();
                    }
                });
        View robustDevPageView = Utils.findRequiredView(source, R.id.bd9, "method 'toRobustDevPage'");
        this.robustDevPageView = robustDevPageView;
        robustDevPageView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.toRobustDevPage();
                    }
                });
        View scanQrView = Utils.findRequiredView(source, R.id.cms, "method 'scanQR'");
        this.scanQrView = scanQrView;
        scanQrView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.scanQR();
                    }
                });
        View sharePreferencesView = Utils.findRequiredView(source, R.id.vt, "method 'clickSharePreferences'");
        this.sharePreferencesView = sharePreferencesView;
        sharePreferencesView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.clickSharePreferences();
                    }
                });
        View retrofitCacheView = Utils.findRequiredView(source, R.id.vs, "method 'clickRetrofitCache'");
        this.retrofitCacheView = retrofitCacheView;
        retrofitCacheView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.clickRetrofitCache();
                    }
                });
        View clearImageView = Utils.findRequiredView(source, R.id.vr, "method 'clickClearImage'");
        this.clearImageView = clearImageView;
        clearImageView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.clickClearImage();
                    }
                });
        View locateView = Utils.findRequiredView(source, R.id.vx, "method 'clickLocate'");
        this.locateView = locateView;
        locateView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.clickLocate();
                    }
                });
        View clearLocSpView = Utils.findRequiredView(source, R.id.c0i, "method 'clearLocSp'");
        this.clearLocSpView = clearLocSpView;
        clearLocSpView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.clearLocSp();
                    }
                });
        View nearLocView = Utils.findRequiredView(source, R.id.c67, "method 'testNearLoc'");
        this.nearLocView = nearLocView;
        nearLocView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.testNearLoc();
                    }
                });
        View newPageView = Utils.findRequiredView(source, R.id.w2, "method 'clickNewPage'");
        this.newPageView = newPageView;
        newPageView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.clickNewPage();
                    }
                });
        // Same pattern as the views above it: the description mentions only the method, because
        // the view is not assigned to any activity field.
        View makeCrashView = Utils.findRequiredView(source, R.id.vy, "method 'clickMakeCrash'");
        this.makeCrashView = makeCrashView;
        makeCrashView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.clickMakeCrash();
                    }
                });
        // Last lookup; the constructor finishes only if all of the required views were found.
        View hostMappingView = Utils.findRequiredView(source, R.id.bzo, "method 'clickHostMapping'");
        this.hostMappingView = hostMappingView;
        hostMappingView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.clickHostMapping();
                    }
                });
    }

    /**
     * Clears every reference made in the constructor; calling it a second time throws instead of
     * doing nothing.
     */
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15929907)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15929907);
            return;
        }
        DebugActivity target = this.target;
        // A null target means unbind has already run, and the IllegalStateException makes that
        // repeat call fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so a repeated call fails at the check even if a later
        // step throws.
        this.target = null;

        // Nulls each activity field assigned in the constructor, so the activity no longer holds
        // these views once it is unbound.
        target.tvGit = null;
        target.dcWebviewSwitch = null;
        target.dcJump = null;
        target.dcMge = null;
        target.dcMpt = null;
        target.dcFragmentName = null;
        target.cbetMockUrl = null;
        target.cbMockenable = null;
        target.mTestConfigBlock = null;
        target.jsBrigeTest = null;
        target.knbTest = null;
        target.tokenEdit = null;
        target.tokenCheck = null;
        target.uidEdit = null;
        target.uidCheck = null;
        target.byteTest = null;
        target.sharkSwitch = null;
        target.updateSwitch = null;

        // Each listener holds the activity through its captured parameter, so the listener is
        // removed before the view field is dropped; otherwise the view would keep the activity
        // reachable.
        jumpView.setOnClickListener(null);
        jumpView = null;
        jsBridgeTestView.setOnClickListener(null);
        jsBridgeTestView = null;
        knbTestView.setOnClickListener(null);
        knbTestView = null;
        byteTestView.setOnClickListener(null);
        byteTestView = null;
        uiCheckView.setOnClickListener(null);
        uiCheckView = null;
        mrnDevPageView.setOnClickListener(null);
        mrnDevPageView = null;
        robustDevPageView.setOnClickListener(null);
        robustDevPageView = null;
        scanQrView.setOnClickListener(null);
        scanQrView = null;
        sharePreferencesView.setOnClickListener(null);
        sharePreferencesView = null;
        retrofitCacheView.setOnClickListener(null);
        retrofitCacheView = null;
        clearImageView.setOnClickListener(null);
        clearImageView = null;
        locateView.setOnClickListener(null);
        locateView = null;
        clearLocSpView.setOnClickListener(null);
        clearLocSpView = null;
        nearLocView.setOnClickListener(null);
        nearLocView = null;
        newPageView.setOnClickListener(null);
        newPageView = null;
        makeCrashView.setOnClickListener(null);
        makeCrashView = null;
        // Last listener removed; after this the binding holds neither the activity nor any view.
        hostMappingView.setOnClickListener(null);
        hostMappingView = null;
    }
}
