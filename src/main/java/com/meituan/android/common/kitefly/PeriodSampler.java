/*
 * Decides for each log whether to drop it during configured daily time windows, and rewrites its
 * $sample_rate option when it falls in one. The constructor parses "HH:MM:SS-HH:MM:SS" strings
 * into start/end second-of-day pairs sorted by start. Any malformed range sets alwaysSample, which
 * makes sampleFilterLog keep every log. sampleFilterLog checks TypeConfig for whitelisted and
 * period-sampled tags, then asks findMatchingTimePeriod for the window that contains now. That
 * lookup caches its answer in a PeriodState swapped through an AtomicReference, and reads the
 * second of day from a one-second cache guarded by timeCacheLock.
 */
package com.meituan.android.common.kitefly;

import android.util.Pair;

import com.meituan.metrics.util.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 周期采样
 * 支持设置采样时间段，支持非连续；
 * 支持特定log可以不受定时采样影响；
 * 支持终端降温期间的特定限制；
 */
public class PeriodSampler {
    public static final int SECONDS_PER_DAY = 86400;
    public static final long MILLIS_PER_SECOND = 1000;

    // whether always sample for configuration error
    public volatile boolean alwaysSample;

    public volatile long lastSecondOfDayCalculationTime = 0;
    public volatile int cachedSecondOfDay = 0; // cached second of day
    // Lock object for synchronizing cache updates
    public Object timeCacheLock = new Object();

    public static final String TAG = "PeriodSampler";

    /**
     * Snapshot of the lookup cache. findMatchingTimePeriod never edits one in place: it builds a
     * new instance and swaps it in, so a reader sees four fields from the same computation. After
     * a match, lastMatched equals period and nextCheckMs equals endTimeMs. With no match, both
     * pairs are null and nextCheckMs is when the nearest window opens.
     */
    public static class PeriodState {
        public Pair<Integer,Integer> period;       //当前匹配的时间段，不匹配为 null
        public long endTimeMs;                    //period 的结束时间
        public Pair<Integer,Integer> lastMatched;             //上次匹配的时间段，不匹配为null
        public long nextCheckMs;                //nextCheck 时间点不处于任意时间段内

        public PeriodState(Pair<Integer,Integer> period, long endTimeMs, Pair<Integer, Integer> lastMatched, long nextCheckMs) {
            this.period = period;
            this.endTimeMs = endTimeMs;
            this.lastMatched = lastMatched;
            this.nextCheckMs = nextCheckMs;
        }
    }

    /**
     * Starts with zero times and no window, so the first lookup falls through both cache checks
     * and computes a fresh state.
     */
    public AtomicReference<PeriodState> state = new AtomicReference<>(new PeriodState(null, 0, null, 0));

    /**
     * Inclusive [start, end] second-of-day pairs; a window never wraps past midnight because end <
     * start is rejected.
     */
    public List<Pair<Integer, Integer>> timePeriods;   //仅读不写

    public double normalizedSampleRate;          // 采样率时间段内 采样率
    public double thermalSampleRate;             // 采样率降温时 乘积 因子
    public boolean isFilterNormalPeriod;         // 是否对正常时间段进行采样
    public boolean isFilterThermalPeriod;        // 是否对降温期间进行采样


    public PeriodSampler(List<String> timeRanges, double normalizedSampleRate, double thermalSampleRate, boolean isFilterNormalPeriod, boolean isFilterThermalPeriod) {
        this.timePeriods = new ArrayList<>();
        this.normalizedSampleRate = normalizedSampleRate;
        this.thermalSampleRate = thermalSampleRate;
        this.isFilterNormalPeriod = isFilterNormalPeriod;
        this.isFilterThermalPeriod = isFilterThermalPeriod;

        // A null or empty list adds no windows and leaves alwaysSample false, so lookups return
        // null and no log is ever dropped.
        if (timeRanges != null && !timeRanges.isEmpty()) {
            for (String range : timeRanges) {
                addTimePeriodInternal(range);
            }
        }

        // Because the lookup stops at the first window that contains now, overlapping windows
        // resolve to the one with the earliest start.
        if (this.timePeriods.size() > 1) {
            Collections.sort(this.timePeriods, (p1, p2) -> Integer.compare(p1.first, p2.first));
        }

        Logger.getBabelLogger().d(TAG,
                "PeriodSampler: " + "normalizedSampleRate:" + normalizedSampleRate + ",thermalSampleRate:" + thermalSampleRate
                + ",isFilterNormalPeriod:" + isFilterNormalPeriod + ",isFilterThermalPeriod:" + isFilterThermalPeriod);
    }

    /**
     * Add a time period to the sampler internal implementation
     *
     * @param timeRange Time range in format "HH:MM:SS-HH:MM:SS"
     */
    private void addTimePeriodInternal(String timeRange) {

        // Any rejected range sets alwaysSample for the whole sampler. Valid ranges are still kept,
        // but sampleFilterLog returns before using them.
        if (timeRange == null || timeRange.isEmpty()) {
            // if time range is null or empty, set alwaysSample to true
            alwaysSample = true;
            return;
        }

        String[] parts = timeRange.split("-");
        if (parts.length != 2) {
            alwaysSample = true;
            return;
        }

        try {
            String startTimeStr = parts[0].trim();
            String endTimeStr = parts[1].trim();
            int startSeconds = parseTime(startTimeStr);
            int endSeconds = parseTime(endTimeStr);
            // Equal ends give a one-second window; an overnight range such as 23:00:00-01:00:00 is
            // rejected, not wrapped.
            if (endSeconds < startSeconds) {
                alwaysSample = true;
                return;
            }

            Pair<Integer, Integer> period = new Pair<>(startSeconds, endSeconds);
            timePeriods.add(period);
            Logger.getBabelLogger().d(TAG, "Added time period: " + startSeconds + "-" + endSeconds);
        } catch (IllegalArgumentException e) {
            alwaysSample = true;
            return;
        }
    }

    /**
     * Seconds until the window next opens: later today if it has not begun, otherwise at the same
     * start tomorrow. With start 3600, second 1000 gives 2600, and second 80000 gives 86400 -
     * 80000 + 3600 = 10000.
     */
    private int calculateSecondsToStart(int currentSecondOfDay, Pair<Integer, Integer> period) {
        if (currentSecondOfDay < period.first) {
            return period.first - currentSecondOfDay;
        }
        return SECONDS_PER_DAY - currentSecondOfDay + period.first;
    }

    /**
     * return current matched period or null, 需要检查 if (matchedPeriod != null) 单位为 毫秒
     */
    private Pair<Integer, Integer> findMatchingTimePeriod() {
        if (timePeriods.isEmpty()) {
            return null;
        }
        long currentTimeMillis = TimeUtil.currentTimeMillisSNTP();
        PeriodState curState = state.get();
        //1. 命中缓存
        if (curState.period != null && currentTimeMillis < curState.endTimeMs) {
            return curState.period;
        } else if (currentTimeMillis < curState.nextCheckMs) {
            return curState.lastMatched;
        } else {
            //2. 计算nextCheck时间
            int secondOfDay = getCurrentSecondOfDay(currentTimeMillis);
            // Holds a count of seconds from now, not a second of day; the loop lowers it to the
            // nearest window start or replaces it with the time left in the matching window.
            int newNextCheckSecOfDay = SECONDS_PER_DAY;
            Pair<Integer, Integer> newPeriod = null;
            long newEndTimeMs = 0;
            for (Pair<Integer, Integer> timePeriod : timePeriods) {
                if (isInPeriod(secondOfDay, timePeriod)) {
                    newPeriod = timePeriod;
                    // The +1 expires the window one second after its inclusive end. With window
                    // 3600-7200 at second 7000 this is 201 s, so endTimeMs falls at second 7201.
                    // Bounds from earlier windows are discarded because the match decides both
                    // times.
                    newNextCheckSecOfDay = timePeriod.second - secondOfDay + 1;
                    newEndTimeMs = currentTimeMillis + newNextCheckSecOfDay  * MILLIS_PER_SECOND;
                    break;
                } else {
                    int secondsToStart = calculateSecondsToStart(secondOfDay, timePeriod);
                    newNextCheckSecOfDay = Math.min(newNextCheckSecOfDay, secondsToStart);
                }
            }
            // With no match, for example at second 8000 with only window 3600-7200, the next check
            // is 86400 - 8000 + 3600 = 82000 s later.
            long newNextCheckMs = currentTimeMillis + newNextCheckSecOfDay * MILLIS_PER_SECOND;
            PeriodState newState = new PeriodState(newPeriod, newEndTimeMs, newPeriod, newNextCheckMs);
            state.set(newState);
            Logger.getBabelLogger().d(TAG, "findMatchingTimePeriod:" + "end: newNextCheckMs:" + newNextCheckMs + ",matched:" + newPeriod);

            return newPeriod;
        }
    }

    private int getCurrentSecondOfDay(long currentTimeMillis) {
        // Lock-free check first; it is repeated under the lock so only one thread recomputes once
        // a second has passed.
        if (currentTimeMillis -  lastSecondOfDayCalculationTime < 1000) { // recalculate only if 1s elapsed
            return cachedSecondOfDay;
        }

        synchronized (timeCacheLock) {
            if (currentTimeMillis - lastSecondOfDayCalculationTime < 1000) {
                return cachedSecondOfDay;
            }

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(currentTimeMillis);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            int secondOfDay =  hour * 3600 + minute * 60 + second;
            // The value is written before the timestamp, and both are volatile, so a thread that
            // passes the lock-free check on the new timestamp also sees the new second.
            cachedSecondOfDay = secondOfDay;
            lastSecondOfDayCalculationTime = currentTimeMillis;
            return cachedSecondOfDay;
        }
    }

    /**
     * 将时间字符串 (HH:MM:SS) 转换为一天中的秒数
     */
    private int parseTime(String timeStr) {
        // Example: "08:30:05" gives 8*3600 + 30*60 + 5 = 30605.
        if (timeStr == null || timeStr.isEmpty()) {
            throw new IllegalArgumentException("Time cannot be null or empty");
        }

        String[] parts = timeStr.split(":");
        if (parts.length != 3) {
            throw new IllegalArgumentException("Invalid time format. Expected HH:MM:SS");
        }

        try {
            int hours = Integer.parseInt(parts[0]);
            int minutes = Integer.parseInt(parts[1]);
            int seconds = Integer.parseInt(parts[2]);

            if (hours < 0 || hours > 23 || minutes < 0 || minutes > 59 || seconds < 0 || seconds > 59) {
                throw new IllegalArgumentException(
                        String.format("Invalid time values: %d:%d:%d", hours, minutes, seconds));
            }

            return hours * 3600 + minutes * 60 + seconds;
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Time contains non-numeric characters", e);
        }
    }

    /**
     * Returns true when the log should be dropped. Whitelisted tags, unsampled tags, times outside
     * every window and any exception all keep the log; only a matched window returns a configured
     * filter flag.
     */
    public boolean sampleFilterLog(Log log) {
        // return whether log should be filtered out, not sample
        if (alwaysSample) {
            return false;
        }
        try {
            if (TypeConfig.getsInstance().isWhiteListPeriodSample(log.tag)) {
                Logger.getBabelLogger().d(TAG, "sampleFilterLog: isWhiteListPeriodSample tag:" + log.tag);
                return false;
            }
            if (TypeConfig.getsInstance().shouldApplyPeriodSampling(log.tag)) {
                Pair<Integer, Integer> matchedPeriod = findMatchingTimePeriod();
                if (matchedPeriod == null) {
                    return false;
                }
                // Thermal settings apply only if throttling support is enabled and the device
                // currently reports throttling.
                boolean  isThermalEffectiveTime = TypeConfig.getsInstance().getEnableThermalThrottling() &&  TypeConfig.getsInstance().isDeviceThermalThrottling();
                //增加标记有 afterSample
                log.innerProperty.afterSample = true;
                if (log.option != null) {
                    Object prevSampleRate = log.option.get("$sample_rate");
                    double scaleSampleRate =  isThermalEffectiveTime ? thermalSampleRate: normalizedSampleRate;
                    // An existing Double is compounded, for example 0.5 with a normal rate of 0.2
                    // becomes 0.1. A missing value, or a value of another type, is replaced by the
                    // window rate alone.
                    if (prevSampleRate instanceof Double) {
                            scaleSampleRate *= (double) prevSampleRate;
                            log.option.put("$sample_rate", scaleSampleRate);
                    }else  {
                            log.option.put("$sample_rate",  scaleSampleRate);
                    }
                }
                return isThermalEffectiveTime ? isFilterThermalPeriod : isFilterNormalPeriod;    // 在降温生效期间根据是否设置降温采样进行
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    private boolean isInPeriod(int secondOfDay, Pair<Integer, Integer> period){
        return secondOfDay >= period.first && secondOfDay <= period.second;
    }
}
