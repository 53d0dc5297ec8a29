/*
 * Groups attention-rate points for one series, flagged by releaseDay; its annotation names the
 * :data:attentionRateTrendList node, and TvAttentGraph holds a list of these.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath(path = ":data:attentionRateTrendList")
public class AttentionRateTrend {
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean releaseDay;

    public List<AttentionRateInfo> attentionRateList;
}
