/*
 * Combines six detail results into one WbDetailData. It implements Func6, the six-argument
 * function shape that RxJava's zip takes, so the argument order must match the order of the
 * sources: each argument is cast to the type of its position, and a mismatch throws
 * ClassCastException. INSTANCE is a shared, stateless instance.
 */
package com.sankuai.moviepro.mvp.presenters.webcastsandtvprograms;

import com.sankuai.moviepro.model.entities.common.ShortUrlBean;
import com.sankuai.moviepro.model.entities.movie.RelatedIpData;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.WbDetailData;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.bottominfo.BottomInfo;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo.WbHeaderInfoV1;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.MiddleInfo;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.SummaryInfo;

import rx.functions.Func6;

public final class WbDetailZipper implements Func6 {
    public static final WbDetailZipper INSTANCE = new WbDetailZipper();

    @Override
    public final Object call(Object wbHeaderInfoV1, Object summaryInfo, Object middleInfo, Object bottomInfo, Object shortUrl, Object relatedIp) {
        return new WbDetailData((WbHeaderInfoV1) wbHeaderInfoV1, (SummaryInfo) summaryInfo, (MiddleInfo) middleInfo, (BottomInfo) bottomInfo, (ShortUrlBean) shortUrl, (RelatedIpData) relatedIp);
    }
}
