/*
 * Scores GNSS signal quality from 0 to 1. The average SNR is clamped to 5–35 and the above-25
 * count is clamped to 0–15. Each is mapped linearly to 0–1, and the two are blended 3:1.
 */
package com.meituan.android.common.locate.megrez.library.gps.algo;

public class GNSSModel {
    public static final double GNSS_SNR_AVG_MIN = 5;
    public static final double GNSS_SNR_AVG_MAX = 35;
    public static final double SNR_AVG_THAN25_COUNT_MIN = 0;
    public static final double SNR_AVG_THAN25_COUNT_MAX = 15;
    public static final double getModelValue(double gnssSnrAvg, int gnssSnrAvgThan25Count)
    {
        double ratio = 0.75;
        // Example: an average of 20 and a count of 6 give 0.5 and 0.4, so 0.75*0.5 + 0.25*0.4 =
        // 0.475. Inputs beyond the limits saturate, so 40 and 20 give exactly 1.
        return ratio * snrAvgNorm(gnssSnrAvg) + (1.0 - ratio) * snrThan25CountNorm(gnssSnrAvgThan25Count);
    }
    private static final double snrAvgNorm(double gnssSnrAvg){
        double localValue = gnssSnrAvg;
        if (localValue >= GNSS_SNR_AVG_MAX) localValue = GNSS_SNR_AVG_MAX;
        if (localValue <= GNSS_SNR_AVG_MIN) localValue = GNSS_SNR_AVG_MIN;
        return (localValue - GNSS_SNR_AVG_MIN) / (GNSS_SNR_AVG_MAX - GNSS_SNR_AVG_MIN);
    }
    private static final double snrThan25CountNorm(int gnssSnrAvgThan25Count){
        double localValue = gnssSnrAvgThan25Count;
        if (localValue <= SNR_AVG_THAN25_COUNT_MIN) localValue = SNR_AVG_THAN25_COUNT_MIN;
        if (localValue >= SNR_AVG_THAN25_COUNT_MAX) localValue = SNR_AVG_THAN25_COUNT_MAX;
        return (localValue - SNR_AVG_THAN25_COUNT_MIN) / (SNR_AVG_THAN25_COUNT_MAX - SNR_AVG_THAN25_COUNT_MIN);
    }
}
