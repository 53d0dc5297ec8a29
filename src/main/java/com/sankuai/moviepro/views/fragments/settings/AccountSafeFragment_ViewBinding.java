/*
 * Fills eleven view fields of an AccountSafeFragment from a root view and clears them again in
 * unbind(). Each view is looked up by id and checked against the expected type. No click listeners
 * are attached, so the binding holds no views of its own. Its only state is the fragment
 * reference, and a null value marks the bindings as released. A second unbind() throws instead of
 * doing nothing.
 */
package com.sankuai.moviepro.views.fragments.settings;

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
import com.sankuai.moviepro.components.MineItemComponent;
import com.sankuai.moviepro.views.customviews.RoundImageView;

public class AccountSafeFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AccountSafeFragment fragment;

    public AccountSafeFragment_ViewBinding(AccountSafeFragment fragment, View source) {
        Object[] objArr = {fragment, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a patch is installed and reports support, it handles construction instead and none of
        // the fields below is assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12434731)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12434731);
            return;
        }
        this.fragment = fragment;
        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class, naming the field in the message; the four ids bound here must all resolve to
        // MineItemComponent.
        fragment.llUserPassword = Utils.findRequiredViewAsType(source, R.id.aku, "field 'llUserPassword'", MineItemComponent.class);
        fragment.userPhoneLayout = Utils.findRequiredViewAsType(source, R.id.c_n, "field 'userPhoneLayout'", MineItemComponent.class);
        fragment.llUserNickName = Utils.findRequiredViewAsType(source, R.id.akt, "field 'llUserNickName'", MineItemComponent.class);
        fragment.loginOut = Utils.findRequiredViewAsType(source, R.id.aqf, "field 'loginOut'", MineItemComponent.class);
        fragment.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // homeBtn is bound only as a field, with no click listener, unlike the about and push
        // bindings in this package.
        fragment.homeBtn = Utils.findRequiredViewAsType(source, R.id.a8x, "field 'homeBtn'", ImageView.class);
        fragment.userIcon = Utils.findRequiredViewAsType(source, R.id.c_h, "field 'userIcon'", RoundImageView.class);
        fragment.headerLayout = Utils.findRequiredViewAsType(source, R.id.a7w, "field 'headerLayout'", LinearLayout.class);
        fragment.closeBtn = Utils.findRequiredViewAsType(source, R.id.aa6, "field 'closeBtn'", ImageView.class);
        fragment.illTxt = Utils.findRequiredViewAsType(source, R.id.aa7, "field 'illTxt'", TextView.class);
        fragment.nameLayout = Utils.findRequiredViewAsType(source, R.id.axc, "field 'nameLayout'", FrameLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 544503)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 544503);
            return;
        }
        // Copied to a local so the null check and the clearing act on one reference.
        AccountSafeFragment accountSafeFragment = this.fragment;
        if (accountSafeFragment != null) {
            // Cleared before the fields, so any later call takes the throwing branch.
            this.fragment = null;
            accountSafeFragment.llUserPassword = null;
            accountSafeFragment.userPhoneLayout = null;
            accountSafeFragment.llUserNickName = null;
            accountSafeFragment.loginOut = null;
            accountSafeFragment.title = null;
            accountSafeFragment.homeBtn = null;
            accountSafeFragment.userIcon = null;
            accountSafeFragment.headerLayout = null;
            accountSafeFragment.closeBtn = null;
            accountSafeFragment.illTxt = null;
            accountSafeFragment.nameLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
