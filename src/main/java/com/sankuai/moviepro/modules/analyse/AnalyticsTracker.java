package com.sankuai.moviepro.modules.analyse;

/**
 * Statistics short-hands under the name the market trend, company and cinema list pages use; see AnalyseTracker.
 */
public final class AnalyticsTracker extends AnalyseTracker {
    private AnalyticsTracker() {
    }
}
