/*
 * Base binding for the notice-style search fragments. It puts the search box and the cancel button
 * into a NoticeWithoutSuggestFragment and clears them on unbind. Subclasses call this constructor
 * first and call this unbind last. The class keeps its fragment in noticeFragment, separate from
 * each subclass's field, and that field is how it detects a repeated unbind.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.ClearButtonEditText;

public class NoticeWithoutSuggestFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Separate from the subclasses' own fragment fields, so each level detects a repeated unbind
     * on its own.
     */
    public NoticeWithoutSuggestFragment noticeFragment;

    public NoticeWithoutSuggestFragment_ViewBinding(NoticeWithoutSuggestFragment noticeWithoutSuggestFragment, View view) {
        Object[] args = {noticeWithoutSuggestFragment, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When the redirect takes this call, both fields below stay unset; a subclass constructor
        // then carries on with its own lookups anyway.
        if (PatchProxy.isSupport(args, this, redirect, 3610041)) {
            PatchProxy.accessDispatch(args, this, redirect, 3610041);
            return;
        }
        this.noticeFragment = noticeWithoutSuggestFragment;
        // R.id.a29 is also the id CompareSearchFragment's binding listens on, so the search box
        // set here is the same view that subclass makes clickable.
        noticeWithoutSuggestFragment.etSearch = Utils.findRequiredViewAsType(view, R.id.a29, "field 'etSearch'", ClearButtonEditText.class);
        noticeWithoutSuggestFragment.cancelButton = Utils.findRequiredViewAsType(view, R.id.bf3, "field 'cancelButton'", Button.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 1635255)) {
            PatchProxy.accessDispatch(args, this, redirect, 1635255);
            return;
        }
        NoticeWithoutSuggestFragment noticeWithoutSuggestFragment = this.noticeFragment;
        if (noticeWithoutSuggestFragment != null) {
            // Cleared first, so a later call falls through to the exception below.
            this.noticeFragment = null;
            noticeWithoutSuggestFragment.etSearch = null;
            noticeWithoutSuggestFragment.cancelButton = null;
            return;
        }
        // Reached when unbind runs again after a successful unbind, including one made through a
        // subclass's unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
