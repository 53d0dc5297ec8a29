/*
 * Top of the middle section, holding the platform-detail, marketing and effective-play blocks; the
 * nested Market pairs a jump URL with a list of Marketing entries from the movie-detail model.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.moviedetail.detail.Marketing;

import java.util.List;

@ParseNodePath
public class MiddleInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PlatformDetail platformDetail;
    public Market marketing;
    public EffectivePlay effectivePlay;

    /**
     * Static nested, so it can be created without a MiddleInfo instance.
     */
    public static class Market {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String jumpUrl;
        public List<Marketing> list;
    }
}
