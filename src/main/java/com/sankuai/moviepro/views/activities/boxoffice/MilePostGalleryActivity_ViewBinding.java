/*
 * Wires MilePostGalleryActivity to its layout. The constructor stores six typed views in the
 * activity and attaches a click handler to a seventh view that calls the activity's returnClick.
 * unbind nulls the six fields, detaches that handler and drops the binding's own reference to the
 * clickable view. Both methods can be replaced by a patch through PatchProxy, in which case their
 * bodies are skipped.
 */
package com.sankuai.moviepro.views.activities.boxoffice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.gallery.PhotoViewPager;

public class MilePostGalleryActivity_ViewBinding implements Unbinder
{
    public static ChangeQuickRedirect changeQuickRedirect;

    public MilePostGalleryActivity target;

    /**
     * Clickable view that has no matching field in the activity. The binding keeps it so unbind
     * can remove the listener it installed.
     */
    public View returnView;

    /**
     * The activity parameter is final because the anonymous click listener below captures it.
     */
    public MilePostGalleryActivity_ViewBinding(final MilePostGalleryActivity t, View view)
    {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect = MilePostGalleryActivity_ViewBinding.changeQuickRedirect;
        // If PatchProxy reports a patch for this id, the patch runs instead; target and returnView
        // then stay null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 233192)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 233192);
            return;
        }

        this.target = t;
        t.viewPager = Utils.findRequiredViewAsType(view, R.id.cdd, "field 'viewPager'", PhotoViewPager.class);
        t.tvCurrent = Utils.findRequiredViewAsType(view, R.id.bx5, "field 'tvCurrent'", TextView.class);
        t.rlTop = Utils.findRequiredViewAsType(view, R.id.bcu, "field 'rlTop'", RelativeLayout.class);
        t.rlRoot = Utils.findRequiredViewAsType(view, R.id.bc_, "field 'rlRoot'", RelativeLayout.class);
        t.rightTv = Utils.findRequiredViewAsType(view, R.id.bbg, "field 'rightTv'", TextView.class);
        t.topActionLayout = Utils.findRequiredViewAsType(view, R.id.brf, "field 'topActionLayout'", LinearLayout.class);
        // Untyped lookup, since only the click behaviour is bound here and no field is filled.
        this.returnView = Utils.findRequiredView(view, R.id.afp, "method 'returnClick'");
        // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables
        // itself, so a rapid double tap reaches returnClick once.
        this.returnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                t.returnClick();
            }
        });
    }

    @Override
    public void unbind()
    {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MilePostGalleryActivity_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12030953)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12030953);
            return;
        }

        MilePostGalleryActivity t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            t.viewPager = null;
            t.tvCurrent = null;
            t.rlTop = null;
            t.rlRoot = null;
            t.rightTv = null;
            t.topActionLayout = null;

            // The listener holds the captured activity, so it is removed before the reference is
            // dropped.
            this.returnView.setOnClickListener(null);
            this.returnView = null;
        }
    }
}
