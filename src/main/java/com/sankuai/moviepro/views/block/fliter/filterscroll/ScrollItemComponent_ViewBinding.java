/*
 * Binds the two text views of a ScrollItemComponent from its inflated view and clears them again
 * on unbind. The constructor fills tvName and tvLabel by id, unbind nulls them, and unbind can
 * only succeed once after construction.
 */
package com.sankuai.moviepro.views.block.fliter.filterscroll;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class ScrollItemComponent_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ScrollItemComponent target;

    public ScrollItemComponent_ViewBinding(ScrollItemComponent scrollItemComponent, View view) {
        Object[] objArr = {scrollItemComponent, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this constructor, the call is forwarded and no
        // field is bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10112524)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10112524);
            return;
        }
        this.target = scrollItemComponent;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so both
        // views must exist in the layout.
        scrollItemComponent.tvName = Utils.findRequiredViewAsType(view, R.id.c1y, "field 'tvName'", TextView.class);
        scrollItemComponent.tvLabel = Utils.findRequiredViewAsType(view, R.id.c02, "field 'tvLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9914142)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9914142);
            return;
        }
        ScrollItemComponent scrollItemComponent = this.target;
        if (scrollItemComponent != null) {
            this.target = null;
            scrollItemComponent.tvName = null;
            scrollItemComponent.tvLabel = null;
            return;
        }
        // A second unbind reaches here because the first one nulled target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
