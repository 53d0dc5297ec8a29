/*
 * Butter Knife binding that fills nine fields of WbHotTimeHeader from views found by id in source.
 * The views are one HorizontalScrollContainer, five TextViews, two ImageViews and one
 * LinearLayout. No listeners are attached. unbind nulls the same nine fields and may run once per
 * binding.
 */
package com.sankuai.moviepro.views.customviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.components.HorizontalScrollContainer;

public class WbHotTimeHeader_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The header being bound; set in the constructor and detached first in unbind.
     */
    public WbHotTimeHeader target;

    public WbHotTimeHeader_ViewBinding(WbHotTimeHeader target, View source) {
        // A dispatched call returns before the first lookup, so none of the nine fields is set by
        // this constructor.
        if (PatchProxy.isSupport(new Object[]{target, source},
                this, changeQuickRedirect, 7440214)) {
            PatchProxy.accessDispatch(new Object[]{target, source},
                    this, changeQuickRedirect, 7440214);
            return;
        }
        this.target = target;
        // Lookups run in field order. The first missing id or wrong type throws and leaves the
        // later fields unassigned.
        target.timeContainer = Utils.findRequiredViewAsType(source, R.id.bnq, "field 'timeContainer'", HorizontalScrollContainer.class);
        target.ssBtn = Utils.findRequiredViewAsType(source, R.id.bh1, "field 'ssBtn'", TextView.class);
        target.fsBtn = Utils.findRequiredViewAsType(source, R.id.a31, "field 'fsBtn'", TextView.class);
        target.arrow = Utils.findRequiredViewAsType(source, R.id.c9t, "field 'arrow'", ImageView.class);
        target.ssLayout = Utils.findRequiredViewAsType(source, R.id.biw, "field 'ssLayout'", LinearLayout.class);
        target.timeFsTxt = Utils.findRequiredViewAsType(source, R.id.bns, "field 'timeFsTxt'", TextView.class);
        target.timeSSTxt = Utils.findRequiredViewAsType(source, R.id.bny, "field 'timeSSTxt'", TextView.class);
        target.hotImg = Utils.findRequiredViewAsType(source, R.id.a9v, "field 'hotImg'", ImageView.class);
        // The view with this id must be a TextView, or the typed lookup throws.
        target.fsLayer = Utils.findRequiredViewAsType(source, R.id.a32, "field 'fsLayer'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[]{}, this,
                changeQuickRedirect, 9541113)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,
                    9541113);
            return;
        }
        WbHotTimeHeader target = this.target;
        // Guards against a second unbind. The fields are cleared only after target has been
        // detached from this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.timeContainer = null;
        target.ssBtn = null;
        target.fsBtn = null;
        target.arrow = null;
        target.ssLayout = null;
        target.timeFsTxt = null;
        target.timeSSTxt = null;
        target.hotImg = null;
        target.fsLayer = null;
    }
}
