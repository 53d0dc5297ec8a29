package com.sankuai.moviepro.modules.analytics;

import com.sankuai.moviepro.modules.analyse.AnalyseTracker;

/**
 * Statistics short-hands for bid-only and bid/key/value events; see AnalyseTracker.
 */
public final class AnalyticsTracker extends AnalyseTracker {
    private AnalyticsTracker() {
    }
}
