/*
 * Fills and clears the five view fields of a CinemaSearchItemBlock for ButterKnife. The
 * constructor resolves each annotated id under source, casts it to the declared type and stores it
 * on the target. unbind later drops the target and each field, and may run only once per binding.
 */
package com.sankuai.moviepro.views.block.cinema;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.DrawableCenterTextView;

public class CinemaSearchItemBlock_ViewBinding implements Unbinder {
    // Robust hot-patch redirect
    public static ChangeQuickRedirect changeQuickRedirect;
    public CinemaSearchItemBlock target;

    public CinemaSearchItemBlock_ViewBinding(CinemaSearchItemBlock target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 10513205)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 10513205);
            return;
        }
        this.target = target;
        target.llNotice = Utils.findRequiredViewAsType(source, R.id.anz, "field 'llNotice'", LinearLayout.class);
        // The block styles this view through the DrawableCenterTextView type, so any other view
        // under this id makes the lookup throw.
        target.mDrawableCenterTextView = Utils.findRequiredViewAsType(source, R.id.az4, "field 'mDrawableCenterTextView'", DrawableCenterTextView.class);
        target.tvCinemaName = Utils.findRequiredViewAsType(source, R.id.op, "field 'tvCinemaName'", TextView.class);
        target.tvCinemaAddress = Utils.findRequiredViewAsType(source, R.id.oj, "field 'tvCinemaAddress'", TextView.class);
        // Every id here is required, delView included, so a layout missing one fails at binding
        // time.
        target.delView = Utils.findRequiredViewAsType(source, R.id.l3, "field 'delView'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15893685)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15893685);
            return;
        }
        CinemaSearchItemBlock target = this.target;
        // Calling unbind twice throws here, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.llNotice = null;
        target.mDrawableCenterTextView = null;
        target.tvCinemaName = null;
        target.tvCinemaAddress = null;
        target.delView = null;
    }
}
