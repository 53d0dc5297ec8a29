/*
 * Connects a ChooseLanguageFragment to its inflated layout. The constructor resolves stage_sel,
 * title, home and action under the root view into the fragment's fields. unbind nulls those fields
 * and releases the fragment. Every lookup is required, so a layout missing any of those ids fails
 * at bind time.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.MultiSelectBlock;

public class ChooseLanguageFragment_ViewBinding<T extends ChooseLanguageFragment> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;

    protected T target;

    @UiThread
    public ChooseLanguageFragment_ViewBinding(T t, View view) {
        this.target = t;
        // selectView is cast to MultiSelectBlock, so stage_sel must be that block type in the
        // layout.
        t.selectView = Utils.findRequiredViewAsType(view, R.id.stage_sel, "field 'selectView'", MultiSelectBlock.class);
        t.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        t.home = Utils.findRequiredViewAsType(view, R.id.home, "field 'home'", ImageView.class);
        t.action = Utils.findRequiredViewAsType(view, R.id.action, "field 'action'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14086, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14086, new Class[0], Void.TYPE);
            return;
        }
        // The local copy plus the null check let unbind run only once. target is cleared at the
        // end, so a repeat call throws.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.selectView = null;
        t.title = null;
        t.home = null;
        t.action = null;
        this.target = null;
    }
}
