/*
 * Wraps a single MovieSessionMonitorVO named subset, which may be null, as its whole payload.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class MovieSessionDetailData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MovieSessionMonitorVO subset;

}
