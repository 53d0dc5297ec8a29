/*
 * One release-date entry of a situation summary: an integer date, info text, and first-release and
 * selected flags.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import com.meituan.robust.ChangeQuickRedirect;

public class SituationSummaryItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int releaseDate;
    public String releaseInfo;
    public boolean firstRelease;
    public boolean selected;
}
