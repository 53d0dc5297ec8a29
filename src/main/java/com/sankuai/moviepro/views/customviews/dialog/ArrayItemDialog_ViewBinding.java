/*
 * Binds ArrayItemDialog's title and row-container fields and routes the cancel button to
 * clickCancle; unbind clears both. The dialog has no field for the cancel view, so the binding
 * keeps it in cancelView in order to remove its listener later.
 */
package com.sankuai.moviepro.views.customviews.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class ArrayItemDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ArrayItemDialog target;
    public View cancelView;

    /**
     * source is the view tree that is searched. Each required lookup throws if its id is missing
     * or its view has the wrong type.
     */
    public ArrayItemDialog_ViewBinding(final ArrayItemDialog target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 9700103)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 9700103);
            return;
        }
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.xk, "field 'tvTitle'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.abl, "field 'container'", LinearLayout.class);
        // Only a method is bound to this id, so the view is looked up without any cast.
        View view = Utils.findRequiredView(source, R.id.bva, "method 'clickCancle'");
        cancelView = view;
        // The debounced listener ignores the clicked view and calls clickCancle directly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.clickCancle();
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9616977)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9616977);
            return;
        }
        ArrayItemDialog target = this.target;
        // Unbinding twice throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.container = null;

        // Detaching the listener drops the cancel view's reference to the anonymous listener,
        // which itself holds the dialog.
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
