/*
 * Looks up six views by id in a root view, stores them in WbCastHeatFragment's fields and nulls
 * them in unbind. The ids c9c, byp, byo and ams are the same ones NetMovieFragment_ViewBinding
 * binds, and cc2 is also bound by TvProgramsFragment_ViewBinding. Renaming or retyping one of
 * these ids therefore touches more than one binding.
 */
package com.sankuai.moviepro.views.fragments.netcasting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.netcasting.TypeListTitleView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public class WbCastHeatFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public WbCastHeatFragment target;

    public WbCastHeatFragment_ViewBinding(WbCastHeatFragment wbCastHeatFragment, View view) {
        Object[] objArr = {wbCastHeatFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 701471)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 701471);
            return;
        }
        this.target = wbCastHeatFragment;
        // The description strings name different fields than the ones assigned, for example
        // 'llFloatLayerLayout' for rootContainer; they only appear in the exception text on
        // failure.
        wbCastHeatFragment.rootContainer = Utils.findRequiredViewAsType(view, R.id.amr, "field 'llFloatLayerLayout'", ViewGroup.class);
        // Plain findRequiredView, so stickyView is held as any View with no class check.
        wbCastHeatFragment.stickyView = Utils.findRequiredView(view, R.id.cc2, "field 'layerTitleLayout'");
        wbCastHeatFragment.titleText = Utils.findRequiredViewAsType(view, R.id.byp, "field 'tvFloatTitle'", APTextView.class);
        wbCastHeatFragment.dateText = Utils.findRequiredViewAsType(view, R.id.byo, "field 'tvFloatRightTime'", APTextView.class);
        wbCastHeatFragment.headerLayout = Utils.findRequiredViewAsType(view, R.id.ams, "field 'llFloatTitleTime'", LinearLayout.class);
        wbCastHeatFragment.typeListTitleView = Utils.findRequiredViewAsType(view, R.id.c9c, "field 'layerTypeListTitle'", TypeListTitleView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5691968)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5691968);
            return;
        }
        WbCastHeatFragment wbCastHeatFragment = this.target;
        // A second unbind, or one after a patched constructor that never set target, throws here.
        if (wbCastHeatFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        wbCastHeatFragment.rootContainer = null;
        wbCastHeatFragment.stickyView = null;
        wbCastHeatFragment.titleText = null;
        wbCastHeatFragment.dateText = null;
        wbCastHeatFragment.headerLayout = null;
        // All six constructor assignments are undone, matching the binding one for one.
        wbCastHeatFragment.typeListTitleView = null;
    }
}
