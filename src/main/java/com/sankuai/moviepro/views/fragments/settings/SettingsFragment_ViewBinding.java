/*
 * Wires a settings screen's views into a SettingsFragment and later releases them. The constructor
 * looks up each view by id in the given root, stores it in the fragment's fields, and attaches
 * click listeners that all call the fragment's onClick. The binding keeps its target and the four
 * clickable views so that unbind can clear the fragment's fields and remove those listeners. The
 * constructor must run before unbind, and unbind may succeed once per binding.
 */
package com.sankuai.moviepro.views.fragments.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.components.MineItemComponent;

public class SettingsFragment_ViewBinding<T extends SettingsFragment> implements Unbinder {
    /**
     * Read into a local before each PatchProxy check. While it is null or the check fails, the
     * method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public T target;
    /**
     * These four views are kept only so that unbind can detach their listeners. Two of them are
     * also stored on the fragment, and the home view is stored only here.
     */
    public View viewTvLogout;
    public View viewIbtnEnglishVersion;
    public View viewMilTest;
    public View viewHome;

    @UiThread
    public SettingsFragment_ViewBinding(final T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy takes the call, the body is skipped: target stays null, no fields are set
        // and no listeners are attached, so a later unbind throws.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cd474a33d258a3453d7a374b8a9f7786", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cd474a33d258a3453d7a374b8a9f7786");
            return;
        }
        this.target = t;
        // A required lookup throws if the id is absent from this layout, and the quoted text names
        // the field in that error. Removing a view from the layout therefore breaks binding
        // instead of leaving a null field.
        t.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        t.milAccount = Utils.findRequiredViewAsType(view, R.id.mil_account, "field 'milAccount'", MineItemComponent.class);
        t.milClearCache = Utils.findRequiredViewAsType(view, R.id.mil_clear_cache, "field 'milClearCache'", MineItemComponent.class);
        t.mMilPushManage = Utils.findRequiredViewAsType(view, R.id.mil_push_manage, "field 'mMilPushManage'", MineItemComponent.class);
        // The view is found once and then cast, so the same instance becomes both the fragment
        // field and the listener owner.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_logout, "field 'tvLogout' and method 'onClick'");
        t.tvLogout = Utils.castView(findRequiredView, R.id.tv_logout, "field 'tvLogout'", TextView.class);
        this.viewTvLogout = findRequiredView;
        // A DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // being handled, so double taps do not fire onClick twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "553b2da594c7da5f3951c7faa2e7f00e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "553b2da594c7da5f3951c7faa2e7f00e");
                } else {
                    // Each of the four listeners calls the same onClick, so the fragment must tell
                    // the views apart by the View it receives.
                    t.onClick(view2);
                }
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.ivb_english_version, "field 'ibtnEnglishVersion' and method 'onClick'");
        t.ibtnEnglishVersion = Utils.castView(findRequiredView2, R.id.ivb_english_version, "field 'ibtnEnglishVersion'", ImageButton.class);
        this.viewIbtnEnglishVersion = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "b6521f8a9b7663d27302cd33d94712e4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "b6521f8a9b7663d27302cd33d94712e4");
                } else {
                    t.onClick(view2);
                }
            }
        });
        t.mMilOrder = Utils.findRequiredViewAsType(view, R.id.mil_order, "field 'mMilOrder'", MineItemComponent.class);
        t.mMilInviteFriend = Utils.findRequiredViewAsType(view, R.id.mil_invite_friend, "field 'mMilInviteFriend'", MineItemComponent.class);
        t.mMilPraise = Utils.findRequiredViewAsType(view, R.id.mil_praise, "field 'mMilPraise'", MineItemComponent.class);
        t.mMilAbout = Utils.findRequiredViewAsType(view, R.id.mil_about, "field 'mMilAbout'", MineItemComponent.class);
        // R.id.test is bound as a required view like the others, so every layout inflated for this
        // fragment must contain it.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.test, "field 'milTest' and method 'onClick'");
        t.milTest = Utils.castView(findRequiredView3, R.id.test, "field 'milTest'", MineItemComponent.class);
        this.viewMilTest = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "4ae7eea900336668cda909c899ba5b6e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "4ae7eea900336668cda909c899ba5b6e");
                } else {
                    t.onClick(view2);
                }
            }
        });
        t.mUserReback = Utils.findRequiredViewAsType(view, R.id.user_reback, "field 'mUserReback'", MineItemComponent.class);
        // Home gets a listener but no fragment field, so only this binding holds a reference to
        // it.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.home, "method 'onClick'");
        this.viewHome = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "55959405b0934bad91ff2ee670edf873", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "55959405b0934bad91ff2ee670edf873");
                } else {
                    t.onClick(view2);
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The check receives an empty argument array because unbind takes no parameters.
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b325c0a0620f75f972ebfbd2066005e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b325c0a0620f75f972ebfbd2066005e9");
            return;
        }
        T t = this.target;
        // target is null after a successful unbind, or when the constructor was diverted by
        // PatchProxy. In both cases the method throws instead of touching null view fields.
        if (t != null) {
            t.title = null;
            t.milAccount = null;
            t.milClearCache = null;
            t.mMilPushManage = null;
            t.tvLogout = null;
            t.ibtnEnglishVersion = null;
            t.mMilOrder = null;
            t.mMilInviteFriend = null;
            t.mMilPraise = null;
            t.mMilAbout = null;
            t.milTest = null;
            t.mUserReback = null;
            // Each listener holds the fragment through the captured t. Clearing the listener
            // before dropping the view stops the view from keeping the fragment reachable.
            this.viewTvLogout.setOnClickListener(null);
            this.viewTvLogout = null;
            this.viewIbtnEnglishVersion.setOnClickListener(null);
            this.viewIbtnEnglishVersion = null;
            this.viewMilTest.setOnClickListener(null);
            this.viewMilTest = null;
            this.viewHome.setOnClickListener(null);
            this.viewHome = null;
            // Cleared last, so that calling unbind a second time reaches the IllegalStateException
            // below.
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
