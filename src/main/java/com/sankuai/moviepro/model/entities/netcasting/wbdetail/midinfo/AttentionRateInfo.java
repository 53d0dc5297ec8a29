/*
 * One attention-rate point: a date-time label, the numeric rate and its formatted text, marked
 * with @ParseNodePath at its default path.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class AttentionRateInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String dateTimeDesc;

    public float attentionRate;

    public String attentionRateDesc;
}
