package com.sankuai.moviepro.modules.analyse;

/**
 * Statistics short-hands under the name the city rate and cinema business views use; see AnalyseTracker.
 */
public final class AnalyseReporter extends AnalyseTracker {
    private AnalyseReporter() {
    }
}
