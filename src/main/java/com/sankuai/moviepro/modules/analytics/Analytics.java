package com.sankuai.moviepro.modules.analytics;

import com.sankuai.moviepro.modules.analyse.AnalyseTracker;

/**
 * Statistics short-hands for the cooperation, board and information pages; see AnalyseTracker.
 */
public final class Analytics extends AnalyseTracker {
    private Analytics() {
    }
}
