package com.sankuai.moviepro.modules.analyse;

/**
 * Statistics short-hands for the presale list; see AnalyseTracker.
 */
public final class AnalyticsUtils extends AnalyseTracker {
    private AnalyticsUtils() {
    }
}
