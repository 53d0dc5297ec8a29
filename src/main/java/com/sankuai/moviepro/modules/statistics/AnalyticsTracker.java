package com.sankuai.moviepro.modules.statistics;

import com.sankuai.moviepro.modules.analyse.AnalyseTracker;

/**
 * Statistics short-hands for the year board; see AnalyseTracker.
 */
public final class AnalyticsTracker extends AnalyseTracker {
    private AnalyticsTracker() {
    }
}
