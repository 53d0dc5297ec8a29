/*
 * Binds the four ProjectLibraryActivity header views by id from the source view: the header
 * container, both filter controls and the action text. It sets no listeners, because the activity
 * registers its clicks itself. unbind nulls those four fields and then the target, and it throws
 * IllegalStateException on a second call. When PatchProxy reports a patch for unbind, the patch
 * runs instead of this body.
 */
package com.sankuai.moviepro.views.activities.cooperate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.custom_views.TextWithArrow;

public class ProjectLibraryActivity_ViewBinding<T extends ProjectLibraryActivity> implements Unbinder {
    public static ChangeQuickRedirect changeRedirect;
    protected T target;

    @UiThread
    public ProjectLibraryActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is absent from source or has an
        // incompatible type.
        target.header = Utils.findRequiredViewAsType(source, R.id.cat_header, "field 'header'", LinearLayout.class);
        target.posSel = Utils.findRequiredViewAsType(source, R.id.pos_sel, "field 'posSel'", TextWithArrow.class);
        target.catSel = Utils.findRequiredViewAsType(source, R.id.cat_sel, "field 'catSel'", TextWithArrow.class);
        target.menuText = Utils.findRequiredViewAsType(source, R.id.action, "field 'menuText'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 16494, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 16494, new Class[0], Void.TYPE);
        } else {
            T target = this.target;
            // target is nulled last below, so this check catches a repeated unbind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.header = null;
            target.posSel = null;
            target.catSel = null;
            target.menuText = null;

            this.target = null;
        }
    }
}
