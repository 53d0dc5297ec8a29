/*
 * Fills the header's two horizontal scroll selectors with views found under a given root, and
 * clears them again on unbind. The constructor must run first. unbind may run only once, since a
 * second call finds target null and throws.
 */
package com.sankuai.moviepro.views.block.netcasting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.components.HorizontalScrollComponent;

public class WbHorizontalScrollHeader_ViewBinding implements Unbinder {
    /**
     * Hot-patch hook. When PatchProxy reports a patch for a method id, the patched code runs and
     * the body here is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public WbHorizontalScrollHeader target;

    public WbHorizontalScrollHeader_ViewBinding(WbHorizontalScrollHeader wbHorizontalScrollHeader, View view) {
        Object[] objArr = {wbHorizontalScrollHeader, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11506511)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11506511);
            return;
        }
        this.target = wbHorizontalScrollHeader;
        // Both lookups throw through Utils if the id is missing or the view found is not a
        // HorizontalScrollComponent. The quoted label only appears in that failure message.
        wbHorizontalScrollHeader.seriesView = Utils.findRequiredViewAsType(view, R.id.cdz, "field 'seriesChoice'", HorizontalScrollComponent.class);
        wbHorizontalScrollHeader.platformView = Utils.findRequiredViewAsType(view, R.id.b54, "field 'platformChoice'", HorizontalScrollComponent.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7317134)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7317134);
            return;
        }
        WbHorizontalScrollHeader wbHorizontalScrollHeader = this.target;
        if (wbHorizontalScrollHeader != null) {
            // Clearing target before the fields is what makes a repeated unbind reach the
            // exception below.
            this.target = null;
            wbHorizontalScrollHeader.seriesView = null;
            wbHorizontalScrollHeader.platformView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
