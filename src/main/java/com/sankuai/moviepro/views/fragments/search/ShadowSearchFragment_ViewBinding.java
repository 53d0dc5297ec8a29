/*
 * Binds a ShadowSearchFragment's city label, down-arrow image, bottom edit view, bottom sheet,
 * title and an add view, on top of the search-box and cancel-button bindings its superclass makes.
 * Unlike the sibling cinema bindings, this one attaches no click listener to the city label. It
 * therefore keeps no separate view references, and unbind only nulls the six fragment fields
 * before delegating to the superclass. A second unbind throws.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.bottomsheet.BottomSheetLayout;
import com.sankuai.moviepro.views.customviews.SchEditBottomView;

public class ShadowSearchFragment_ViewBinding extends NoticeWithoutSuggestFragment_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The only state this level adds; it is nulled on the first unbind to detect a repeated call.
     */
    public ShadowSearchFragment fragment;

    public ShadowSearchFragment_ViewBinding(ShadowSearchFragment shadowSearchFragment, View view) {
        super(shadowSearchFragment, view);
        Object[] args = {shadowSearchFragment, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // The superclass has already bound etSearch and cancelButton before this check, so a
        // redirected call leaves only this level's six fields unset.
        if (PatchProxy.isSupport(args, this, redirect, 4818245)) {
            PatchProxy.accessDispatch(args, this, redirect, 4818245);
            return;
        }
        this.fragment = shadowSearchFragment;
        // Typed lookup without a listener; any tap handling for the label would have to be set by
        // the fragment itself.
        shadowSearchFragment.tvCity = Utils.findRequiredViewAsType(view, R.id.ob, "field 'tvCity'", TextView.class);
        shadowSearchFragment.ivDownImg = Utils.findRequiredViewAsType(view, R.id.adr, "field 'ivDownImg'", ImageView.class);
        shadowSearchFragment.bottomView = Utils.findRequiredViewAsType(view, R.id.jb, "field 'bottomView'", SchEditBottomView.class);
        shadowSearchFragment.bottomSheetLayout = Utils.findRequiredViewAsType(view, R.id.jd, "field 'bottomSheetLayout'", BottomSheetLayout.class);
        shadowSearchFragment.barTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'barTitle'", TextView.class);
        // Bound as a plain View, so only its presence is checked and not its type.
        shadowSearchFragment.addView = Utils.findRequiredView(view, R.id.bte, "field 'addView'");
    }

    @Override // com.sankuai.moviepro.views.fragments.search.NoticeWithoutSuggestFragment_ViewBinding, butterknife.Unbinder
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 484188)) {
            PatchProxy.accessDispatch(args, this, redirect, 484188);
            return;
        }
        ShadowSearchFragment shadowSearchFragment = this.fragment;
        if (shadowSearchFragment != null) {
            this.fragment = null;
            shadowSearchFragment.tvCity = null;
            shadowSearchFragment.ivDownImg = null;
            shadowSearchFragment.bottomView = null;
            shadowSearchFragment.bottomSheetLayout = null;
            shadowSearchFragment.barTitle = null;
            shadowSearchFragment.addView = null;
            // Runs after this level's fields are cleared; the base unbind has its own guard and
            // throws if the base was already unbound.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
