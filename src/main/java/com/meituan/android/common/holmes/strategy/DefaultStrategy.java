/*
 * Returns 300000 for maxTraceMethodCount and null custom report metadata. useChecker returns true,
 * so Producer feeds each record to Checker.
 */
package com.meituan.android.common.holmes.strategy;

import java.util.Map;

public class DefaultStrategy implements HolmesStrategy {
    @Override
    public int maxTraceMethodCount() {
        return 300000;
    }

    @Override
    public Map<String, String> customReportMetaData() {
        return null;
    }

    @Override
    public boolean useChecker() {
        return true;
    }
}
