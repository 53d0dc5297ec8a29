package com.sankuai.moviepro.modules.analysis;

import com.sankuai.moviepro.modules.analyse.AnalyseTracker;

/**
 * Statistics short-hands for the cooperation page; see AnalyseTracker.
 */
public final class AnalyticsTracker extends AnalyseTracker {
    private AnalyticsTracker() {
    }
}
