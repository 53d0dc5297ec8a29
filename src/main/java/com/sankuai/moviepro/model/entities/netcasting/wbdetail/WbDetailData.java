/*
 * Aggregates the sections of a series detail page, namely header, summary, middle, bottom, share
 * short URL and related IP data, into one object. A six-argument constructor fills it, and the
 * public fields are read directly afterwards.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.common.ShortUrlBean;
import com.sankuai.moviepro.model.entities.movie.RelatedIpData;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.bottominfo.BottomInfo;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo.WbHeaderInfoV1;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.MiddleInfo;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.SummaryInfo;

public class WbDetailData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public WbHeaderInfoV1 wbHeaderInfoV1;
    public SummaryInfo summaryInfo;
    public MiddleInfo middleInfo;
    public BottomInfo bottom;
    public ShortUrlBean shareShortUrl;
    public RelatedIpData relatedIpData;//相关ip

    /**
     * Arguments come in the same order as the fields and are stored as given with no null checks,
     * so an absent section stays null.
     */
    public WbDetailData(WbHeaderInfoV1 wbHeaderInfoV1, SummaryInfo summaryInfo, MiddleInfo middleInfo, BottomInfo bottom, ShortUrlBean shareShortUrl, RelatedIpData relatedIpData) {
        Object[] os = {wbHeaderInfoV1, summaryInfo, middleInfo, bottom, shareShortUrl, relatedIpData};
        ChangeQuickRedirect changeQuickRedirect = WbDetailData.changeQuickRedirect;
        // If a redirect is registered for this constructor, PatchProxy handles the call and the
        // assignments below are skipped, so all six fields remain null.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 16165725)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 16165725);
            return;
        }
        this.wbHeaderInfoV1 = wbHeaderInfoV1;
        this.summaryInfo = summaryInfo;
        this.middleInfo = middleInfo;
        this.bottom = bottom;
        this.shareShortUrl = shareShortUrl;
        this.relatedIpData = relatedIpData;
    }
}
