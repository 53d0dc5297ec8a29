/*
 * Combines real-time hot-search data, a topic summary and header movie info into one holder built
 * through its only constructor.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PolyHotSearchDataZip {
    public PolyHotSearchRealTimeData polyHotSearchRealTimeData;
    public TopicSummaryData topicSummaryData;

    public static ChangeQuickRedirect changeQuickRedirect;
    public PolymerizeInfo hotSearchHeaderInfo;

    /**
     * All three parts are supplied together. Any of them may be null, because no check is made.
     */
    public PolyHotSearchDataZip(PolyHotSearchRealTimeData polyHotSearchRealTimeData, TopicSummaryData topicSummaryData, PolymerizeInfo hotSearchHeaderInfo) {
        if (PatchProxy.isSupport(
                new Object[]{polyHotSearchRealTimeData, topicSummaryData, hotSearchHeaderInfo},
                this,
                changeQuickRedirect,
                4182665)) {
            PatchProxy.accessDispatch(
                    new Object[]{polyHotSearchRealTimeData, topicSummaryData, hotSearchHeaderInfo},
                    this,
                    changeQuickRedirect,
                    4182665);
            // When the patch takes the call, the fields below stay null.
            return;
        }
        // The arguments are stored by reference. The fields are public and can be replaced later.
        this.polyHotSearchRealTimeData = polyHotSearchRealTimeData;
        this.topicSummaryData = topicSummaryData;
        this.hotSearchHeaderInfo = hotSearchHeaderInfo;
    }
}
