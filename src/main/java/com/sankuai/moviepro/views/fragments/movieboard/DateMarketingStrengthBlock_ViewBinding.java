/*
 * Wires each view of a DateMarketingStrengthBlock to its field by layout id, and clears those
 * fields again on unbind. The constructor runs when the block binds itself after inflating, and
 * unbind nulls every field it set. Both first offer the call to PatchProxy.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.components.HorizontalScrollComponent;

public class DateMarketingStrengthBlock_ViewBinding implements Unbinder {
    /**
     * Static and null unless assigned elsewhere; PatchProxy.isSupport consults it on each call
     * below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public DateMarketingStrengthBlock target;

    public DateMarketingStrengthBlock_ViewBinding(DateMarketingStrengthBlock target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy handles this call, the call is dispatched there and none of the fields
        // are set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7281918)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7281918);
            return;
        }
        this.target = target;
        // findRequiredViewAsType fails with an error naming the field if the id is absent from
        // source or the view has another type. emptyView and line use findRequiredView, since any
        // View suits them.
        target.marketStrengthtags = Utils.findRequiredViewAsType(source, R.id.arf, "field 'marketStrengthtags'", HorizontalScrollComponent.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.bxe, "field 'tvDate'", TextView.class);
        target.openColoseBtn = Utils.findRequiredViewAsType(source, R.id.b0d, "field 'openColoseBtn'", LinearLayout.class);
        target.btnText = Utils.findRequiredViewAsType(source, R.id.lx, "field 'btnText'", TextView.class);
        target.btnImage = Utils.findRequiredViewAsType(source, R.id.la, "field 'btnImage'", ImageView.class);
        target.movieList = Utils.findRequiredViewAsType(source, R.id.auv, "field 'movieList'", LinearLayout.class);
        target.titleOne = Utils.findRequiredViewAsType(source, R.id.bq9, "field 'titleOne'", TextView.class);
        target.titleTwo = Utils.findRequiredViewAsType(source, R.id.bqg, "field 'titleTwo'", TextView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.a18, "field 'emptyView'");
        target.forecastTitle = Utils.findRequiredViewAsType(source, R.id.a5p, "field 'forecastTitle'", LinearLayout.class);
        target.line = Utils.findRequiredView(source, R.id.ajp, "field 'line'");
    }

    @Override
    public void unbind() {
        // As in the constructor, a handled call returns before anything is cleared.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6924902)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6924902);
            return;
        }
        DateMarketingStrengthBlock target = this.target;
        // target is nulled on the first unbind, so a second call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.marketStrengthtags = null;
        target.tvDate = null;
        target.openColoseBtn = null;
        target.btnText = null;
        target.btnImage = null;
        target.movieList = null;
        target.titleOne = null;
        target.titleTwo = null;
        target.emptyView = null;
        target.forecastTitle = null;
        target.line = null;
    }
}
