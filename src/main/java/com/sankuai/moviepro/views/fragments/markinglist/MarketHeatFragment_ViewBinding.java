/*
 * Binds MarketHeatFragment's views after the PageRcFragment_ViewBinding parent has bound its own:
 * two HorizontalScrollComponent choice bars, a progress bar, three title text views, the hover
 * title layout, the pull-to-refresh layout and the root FrameLayout. unbind nulls all nine fields
 * and then calls the parent's unbind. The layout must contain every id, and unbind may run only
 * once per binding.
 */
package com.sankuai.moviepro.views.fragments.markinglist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.components.HorizontalScrollComponent;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment_ViewBinding;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;

public class MarketHeatFragment_ViewBinding extends PageRcFragment_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind, and used as the marker that the bindings are still
     * live.
     */
    public MarketHeatFragment target;

    public MarketHeatFragment_ViewBinding(MarketHeatFragment marketHeatFragment, View view) {
        super(marketHeatFragment, view);
        Object[] objArr = {marketHeatFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A patched constructor returns before any of the nine lookups, leaving only the parent's
        // bindings in place.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3600550)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3600550);
            return;
        }
        this.target = marketHeatFragment;
        // Each of the nine lookups throws if its id is missing or the view is of another class;
        // the quoted text feeds only that exception message.
        marketHeatFragment.typeChoiceComponent = Utils.findRequiredViewAsType(view, R.id.c9_, "field 'typeChoiceComponent'", HorizontalScrollComponent.class);
        marketHeatFragment.platFormChoiceComponent = Utils.findRequiredViewAsType(view, R.id.b54, "field 'platFormChoiceComponent'", HorizontalScrollComponent.class);
        marketHeatFragment.progress = Utils.findRequiredViewAsType(view, R.id.b6p, "field 'progress'", ProgressBar.class);
        marketHeatFragment.titleLeft = Utils.findRequiredViewAsType(view, R.id.vh, "field 'titleLeft'", TextView.class);
        marketHeatFragment.titleTwo = Utils.findRequiredViewAsType(view, R.id.bqg, "field 'titleTwo'", TextView.class);
        marketHeatFragment.titleOne = Utils.findRequiredViewAsType(view, R.id.bq9, "field 'titleOne'", TextView.class);
        marketHeatFragment.hoverTitleLayout = Utils.findRequiredViewAsType(view, R.id.a9y, "field 'hoverTitleLayout'", RelativeLayout.class);
        marketHeatFragment.mPtrLayout = Utils.findRequiredViewAsType(view, R.id.b7b, "field 'mPtrLayout'", PtrDrarevelFrameLayout.class);
        marketHeatFragment.flRoot = Utils.findRequiredViewAsType(view, R.id.a4u, "field 'flRoot'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 710511)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 710511);
            return;
        }
        MarketHeatFragment marketHeatFragment = this.target;
        // Repeated unbind ends here with an exception rather than re-clearing fields.
        if (marketHeatFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        marketHeatFragment.typeChoiceComponent = null;
        marketHeatFragment.platFormChoiceComponent = null;
        marketHeatFragment.progress = null;
        marketHeatFragment.titleLeft = null;
        marketHeatFragment.titleTwo = null;
        marketHeatFragment.titleOne = null;
        marketHeatFragment.hoverTitleLayout = null;
        marketHeatFragment.mPtrLayout = null;
        marketHeatFragment.flRoot = null;
        // The parent binding is released only after every field of this class is cleared.
        super.unbind();
    }
}
