package com.sankuai.moviepro.modules.analyse;

/**
 * Statistics short-hands under the name the date picker, marketing dialog and cinema views use; see AnalyseTracker.
 */
public final class AnalyseTracker2 extends AnalyseTracker {
    private AnalyseTracker2() {
    }
}
