/*
 * Looks up EmptyMovieFragment's two text views by id in a given root view and stores them in its
 * fields, then releases them later. The constructor stores the fragment as target and fills
 * emptyTxt and lineTxt. unbind nulls both fields and target, and can succeed only once per
 * binding.
 */
package com.sankuai.moviepro.views.fragments.netcasting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class EmptyMovieFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public EmptyMovieFragment target;

    public EmptyMovieFragment_ViewBinding(EmptyMovieFragment emptyMovieFragment, View view) {
        Object[] objArr = {emptyMovieFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8928865)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8928865);
            return;
        }
        this.target = emptyMovieFragment;
        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id
        // is missing from view or the view found has another type.
        emptyMovieFragment.emptyTxt = Utils.findRequiredViewAsType(view, R.id.a17, "field 'emptyTxt'", TextView.class);
        emptyMovieFragment.lineTxt = Utils.findRequiredViewAsType(view, R.id.aju, "field 'lineTxt'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2223061)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2223061);
            return;
        }
        EmptyMovieFragment emptyMovieFragment = this.target;
        // target is null after an earlier unbind, or when the patched constructor path skipped the
        // assignment, so the call throws instead of clearing again.
        if (emptyMovieFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        emptyMovieFragment.emptyTxt = null;
        emptyMovieFragment.lineTxt = null;
    }
}
