/*
 * Looks up AuthStateBlock's three status TextViews by id in the source view and assigns them to
 * its fields. unbind clears those fields and the stored target, after which this binding cannot be
 * reused.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

/**
 * Provide views for {@link AuthStateBlock}.
 *
 */
public class AuthStateBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AuthStateBlock target;

    public AuthStateBlock_ViewBinding(AuthStateBlock target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 16112914)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 16112914);
            return;
        }
        this.target = target;

        // Each lookup throws if the id is missing or the view found is not a TextView, naming the
        // field in the message.
        target.mTvToauth = Utils.findRequiredViewAsType(source, R.id.c6w, "field 'mTvToauth'", TextView.class);
        target.mTvAuthing = Utils.findRequiredViewAsType(source, R.id.btv, "field 'mTvAuthing'", TextView.class);
        target.mTvAuthed = Utils.findRequiredViewAsType(source, R.id.btu, "field 'mTvAuthed'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11217295)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11217295);
            return;
        }
        AuthStateBlock target = this.target;
        // A second unbind throws here because target was already cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvToauth = null;
        target.mTvAuthing = null;
        target.mTvAuthed = null;
    }
}
