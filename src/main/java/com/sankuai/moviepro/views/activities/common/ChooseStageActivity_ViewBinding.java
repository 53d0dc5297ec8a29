/*
 * Binds ChooseStageActivity's two view fields to views found by id under a source view, and clears
 * them again on unbind. The constructor must run before the activity touches selectView or topBar,
 * and unbind may run only once.
 */
package com.sankuai.moviepro.views.activities.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.MultiSelectBlock;

public class ChooseStageActivity_ViewBinding<T extends ChooseStageActivity> implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    public ChooseStageActivity_ViewBinding(final T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "152aa7b7747363f4ccc39977369c0871", 4611686018427387904L, new Class[]{ChooseStageActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "152aa7b7747363f4ccc39977369c0871", new Class[]{ChooseStageActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredView throws when the id is missing from source and puts the quoted field
        // description in its message. The AsType form also requires the view to be a
        // MultiSelectBlock.
        target.selectView = Utils.findRequiredViewAsType(source, R.id.stage_sel, "field 'selectView'", MultiSelectBlock.class);
        target.topBar = Utils.findRequiredView(source, R.id.top_bar, "field 'topBar'");
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c988cc9c37fc7f920f761cdb788dfe9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c988cc9c37fc7f920f761cdb788dfe9", new Class[0], Void.TYPE);
            return;
        }
        T t = this.target;
        // A null target means unbind already ran, so a second call fails instead of silently doing
        // nothing.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.selectView = null;
        t.topBar = null;
        this.target = null;
    }
}
