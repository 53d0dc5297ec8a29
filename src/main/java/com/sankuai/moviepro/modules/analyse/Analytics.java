package com.sankuai.moviepro.modules.analyse;

/**
 * Statistics short-hands under the name the board and mine pages use; see AnalyseTracker.
 */
public final class Analytics extends AnalyseTracker {
    private Analytics() {
    }
}
