/*
 * Wires a ProfileItemComponent's title, description and edit views: the constructor looks each up
 * in source by id and expected type and stores it in the target's public field, and unbind nulls
 * those fields and then the stored target. Only one unbind per binding succeeds; the next finds
 * target null and throws IllegalStateException.
 */
package com.sankuai.moviepro.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.views.EllipsisTextView;

public class ProfileItemComponent_ViewBinding<T extends ProfileItemComponent> implements Unbinder {

    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    public ProfileItemComponent_ViewBinding(T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "3d5c59708f3a25168addcd4c75547d24", 4611686018427387904L, new Class[]{ProfileItemComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "3d5c59708f3a25168addcd4c75547d24", new Class[]{ProfileItemComponent.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        target.titleView = Utils.findRequiredViewAsType(source, ComponentResources.Ids.tv_title, "field 'titleView'", TextView.class);
        // The description must be an EllipsisTextView, since the component calls setDesc and
        // setDefaultMaxLineNum on it; any other type makes findRequiredViewAsType throw.
        target.descView = Utils.findRequiredViewAsType(source, ComponentResources.Ids.etv_desc, "field 'descView'", EllipsisTextView.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, ComponentResources.Ids.tv_edit, "field 'tvEdit'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "996b822ba16c4cfbd8a6f870fbadd43b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "996b822ba16c4cfbd8a6f870fbadd43b", new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleView = null;
        target.descView = null;
        target.tvEdit = null;

        // Clearing target last turns a second unbind into the IllegalStateException above rather
        // than a silent repeat.
        this.target = null;
    }
}
