/*
 * Connects ChooseCatActivity.chooseView to the view with id choose_view and disconnects it again.
 * The constructor fills the field from the given source view. unbind nulls that field and the
 * stored target, so a second unbind throws IllegalStateException.
 */
package com.sankuai.moviepro.views.activities.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.MultiSelectBlock;

public class ChooseCatActivity_ViewBinding<T extends ChooseCatActivity> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    @UiThread
    public ChooseCatActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the layout has no choose_view or that view is not a MultiSelectBlock; the
        // quoted text names the field in that error.
        target.chooseView = Utils.findRequiredViewAsType(source, R.id.choose_view, "field 'chooseView'", MultiSelectBlock.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 17179, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 17179, new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        // A null target means unbind has already run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.chooseView = null;

        this.target = null;
    }
}
