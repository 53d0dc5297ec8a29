/*
 * A WbPolymerizeData that also carries a HonorMoment, built by copying header and tabs from
 * another instance.
 */
package com.sankuai.moviepro.model.entities.headline;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class TvVarietyPolymerizeDataWrap extends WbPolymerizeData {
    public HonorMoment honorMoment;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * wbPolymerizeData must not be null. header and tabs are shared by reference, so a change to
     * the tabs list shows in both objects.
     */
    public TvVarietyPolymerizeDataWrap(WbPolymerizeData wbPolymerizeData, HonorMoment honorMoment) {
        if (PatchProxy.isSupport(new Object[]{wbPolymerizeData, honorMoment}, this, changeQuickRedirect, 2238772)) {
            PatchProxy.accessDispatch(new Object[]{wbPolymerizeData, honorMoment}, this, changeQuickRedirect, 2238772);
            return;
        }

        this.honorMoment = honorMoment;
        super.header = wbPolymerizeData.header;
        super.tabs = wbPolymerizeData.tabs;
    }

}
