/*
 * Binds WbHotTimeHeader's view fields to views found by id under a source view and clears them on
 * unbind. The constructor first checks the patch redirect and returns early if it takes the call.
 * Otherwise it stores the target and looks up each of the nine views. unbind nulls the target and
 * every field, so a second call throws IllegalStateException.
 */
package com.sankuai.moviepro.views.custom_views;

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
    public WbHotTimeHeader target;

    public WbHotTimeHeader_ViewBinding(WbHotTimeHeader target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the redirect supports this constructor, the call is dispatched to it and no field
        // is bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0f71691a81e6e8385296d29f20871f1a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0f71691a81e6e8385296d29f20871f1a");
            return;
        }
        this.target = target;
        // Each lookup requires the view to exist and have the given type; the quoted text names
        // the field in the error raised when it does not.
        target.timeContainer = Utils.findRequiredViewAsType(source, R.id.time_container, "field 'timeContainer'", HorizontalScrollContainer.class);
        target.ssBtn = Utils.findRequiredViewAsType(source, R.id.shishi, "field 'ssBtn'", TextView.class);
        target.fsBtn = Utils.findRequiredViewAsType(source, R.id.fenshi, "field 'fsBtn'", TextView.class);
        target.arrow = Utils.findRequiredViewAsType(source, R.id.up_arrow, "field 'arrow'", ImageView.class);
        target.ssLayout = Utils.findRequiredViewAsType(source, R.id.ss_layout, "field 'ssLayout'", LinearLayout.class);
        target.timeFsTxt = Utils.findRequiredViewAsType(source, R.id.time_fs, "field 'timeFsTxt'", TextView.class);
        target.timeSSTxt = Utils.findRequiredViewAsType(source, R.id.time_ss, "field 'timeSSTxt'", TextView.class);
        target.hotImg = Utils.findRequiredViewAsType(source, R.id.hot_tip, "field 'hotImg'", ImageView.class);
        target.fsLayer = Utils.findRequiredViewAsType(source, R.id.fenshi_layer, "field 'fsLayer'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        WbHotTimeHeader target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first so that a repeated unbind fails the null check above.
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
