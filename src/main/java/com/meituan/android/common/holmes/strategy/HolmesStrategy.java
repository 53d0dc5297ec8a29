package com.meituan.android.common.holmes.strategy;

import java.util.Map;

/**
 * Pluggable tracing settings, read through Holmes.getStrategy(); Producer asks useChecker for each
 * ordinary record.
 */
public interface HolmesStrategy {

    int maxTraceMethodCount();

    Map<String, String> customReportMetaData();

    boolean useChecker();
}
