/*
 * A ButterKnife binding that assigns MovieInfoDialog's containerLayout from a source view and
 * clears it on unbind. Only this one field is bound; the cancel button is wired by the dialog
 * itself.
 */
package com.sankuai.moviepro.views.custom_views.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class MovieInfoDialog_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
    public MovieInfoDialog target;

/**
 * findRequiredViewAsType throws if the container id is missing or is not a LinearLayout.
 */
public MovieInfoDialog_ViewBinding(MovieInfoDialog target, View source) {
        Object[] objects = new Object[]{target, source};
        ChangeQuickRedirect changeQuickRedirect = MovieInfoDialog_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "872b1d7580c86189d1b2f3d92a4f97b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "872b1d7580c86189d1b2f3d92a4f97b3");
            return;
        }
        this.target = target;

        target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'containerLayout'", LinearLayout.class);
    }

    /**
     * Can run once; after the target is cleared, a second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        MovieInfoDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerLayout = null;
    }
}
