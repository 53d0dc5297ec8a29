package com.sankuai.moviepro.modules.analyse;

/**
 * Statistics short-hands for the shadow detail page; see AnalyseTracker. logClickWithId adds
 * object_type and object_id labels.
 */
public final class StatisticsUtils extends AnalyseTracker {
    private StatisticsUtils() {
    }

    public static void logClickWithId(String cid, String bid, int objectType, Object objectId, Object... args) {
        EventTracker.writeObjectClick(cid, bid, objectType, objectId, args);
    }
}
