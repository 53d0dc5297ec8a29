/*
 * Binds an edit box and a tips label of a ModifyUserInfoFragment from a root view by id and type,
 * and nulls both in unbind(), which throws if called again.
 */
package com.sankuai.moviepro.views.fragments.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.ClearButtonEditText;

public class ModifyUserInfoFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ModifyUserInfoFragment fragment;

    public ModifyUserInfoFragment_ViewBinding(ModifyUserInfoFragment fragment, View source) {
        Object[] objArr = {fragment, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // An installed patch that reports support replaces the constructor body, and both fields
        // are left unbound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1702934)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1702934);
            return;
        }
        this.fragment = fragment;
        // Throws if the view is missing or is not a ClearButtonEditText, so a layout change shows
        // up here at bind time.
        fragment.editUserInfo = Utils.findRequiredViewAsType(source, R.id.c_k, "field 'editUserInfo'", ClearButtonEditText.class);
        fragment.tvModifyTips = Utils.findRequiredViewAsType(source, R.id.bst, "field 'tvModifyTips'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12688390)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12688390);
            return;
        }
        ModifyUserInfoFragment modifyUserInfoFragment = this.fragment;
        // The null fragment reference is the only record that unbinding already happened.
        if (modifyUserInfoFragment != null) {
            this.fragment = null;
            modifyUserInfoFragment.editUserInfo = null;
            modifyUserInfoFragment.tvModifyTips = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
