/*
 * Connects a CompanyMainWorkComponent to its inflated views and later releases them. The
 * constructor finds six views in source by id and stores each in the matching public field of
 * target. It also keeps target so that unbind can set those same fields, and its own reference,
 * back to null. The constructor must run before the component touches any of those fields.
 */
package com.sankuai.moviepro.components.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.components.R;

public class CompanyMainWorkComponent_ViewBinding<T extends CompanyMainWorkComponent> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the bound component from construction until unbind, then becomes null; unbind relies
     * on that null to detect a second call.
     */
    public T target;

    @UiThread
    public CompanyMainWorkComponent_ViewBinding(T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for this constructor, the arguments go to
        // accessDispatch and none of the lookups below run, so target stays unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6104cc21067a8888fed4d061d3986eba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6104cc21067a8888fed4d061d3986eba");
            return;
        }
        this.target = target;
        // Each lookup is required: if the id is missing from source or the view is of another
        // type, binding fails here instead of leaving a null field.
        target.moviePoster = Utils.findRequiredViewAsType(source, R.id.movie_poster, "field 'moviePoster'", RemoteImageView.class);
        target.movieName = Utils.findRequiredViewAsType(source, R.id.movie_name, "field 'movieName'", TextView.class);
        target.releaseDate = Utils.findRequiredViewAsType(source, R.id.release_date, "field 'releaseDate'", TextView.class);
        target.box_Office = Utils.findRequiredViewAsType(source, R.id.box_office, "field 'box_Office'", TextView.class);
        target.boxOfficeUnit = Utils.findRequiredViewAsType(source, R.id.box_office_unit, "field 'boxOfficeUnit'", TextView.class);
        target.allBoxOfficeText = Utils.findRequiredViewAsType(source, R.id.all_box_office_text, "field 'allBoxOfficeText'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c88c8a0b527efe2e5ff65f6b790b3084", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c88c8a0b527efe2e5ff65f6b790b3084");
            return;
        }
        T t = this.target;
        // A second unbind finds target already null and throws rather than quietly doing nothing.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.moviePoster = null;
        t.movieName = null;
        t.releaseDate = null;
        t.box_Office = null;
        t.boxOfficeUnit = null;
        t.allBoxOfficeText = null;
        this.target = null;
    }
}
