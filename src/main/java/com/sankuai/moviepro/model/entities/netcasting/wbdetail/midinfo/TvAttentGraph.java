/*
 * TV attention graph payload: index tabs as TypeName and the AttentionRateTrend series;
 * TvAttentionList.listForGraph points here.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TvAttentGraph {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<TypeName> attentionRateIndexList;
    public List<AttentionRateTrend> attentionRateTrenedList;
}
