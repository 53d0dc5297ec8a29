/*
 * Accumulates per-request traffic into running byte totals and keeps them as time series, one
 * overall and one per request key, each keyed by the wall-clock millisecond the snapshot was
 * stored. onTrafficRecord builds a key from the record's URL, channel and tags, copies the latest
 * snapshot of that key's series and of the total series, adds the record's bytes and stores both
 * copies through recordSnapshot, which trims each series to a configured size. Because every
 * stored value is a running total, calculateRange gets the traffic for a period by subtracting the
 * last snapshot before the period from the last one inside it. getTrafficStats combines per-key,
 * total and peak figures into one flat map.
 */
package com.sankuai.meituan.kernel.net.controller.impl;

import android.text.TextUtils;

import com.meituan.crashreporter.CrashReportHelper;
import com.meituan.metrics.traffic.TrafficRecord;
import com.meituan.metrics.traffic.listener.TrafficRecordListener;
import com.sankuai.meituan.kernel.net.tunnel.TunnelConfig;
import com.sankuai.meituan.retrofit2.ext.RequestTag;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * 流量统计采集器
 */
public class TrafficStatsCollector implements TrafficRecordListener {

    /**
     * Created lazily by getInstance with double-checked locking; volatile makes the fully built
     * instance visible to threads that skip the lock.
     */
    public static volatile TrafficStatsCollector instance;

    // 总流量时间序列
    public NavigableMap<Long, TrafficSnapshot> totalTraffic;

    // 根据 URL、渠道和 tag 区分的流量时间序列
    public Map<String, NavigableMap<Long, TrafficSnapshot>> trafficByKey;

    public TrafficStatsCollector() {
        // Skip-list maps keep entries sorted by timestamp, which the floor, ceiling and lower
        // lookups in calculateRange rely on, and they allow reads from other threads while records
        // are written.
        this.totalTraffic = new ConcurrentSkipListMap<>();
        this.trafficByKey = new ConcurrentHashMap<>();
    }

    public static TrafficStatsCollector getInstance() {
        if (instance == null) {
            synchronized (TrafficStatsCollector.class) {
                if (instance == null) {
                    instance = new TrafficStatsCollector();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized so the read-latest, add, store sequence for both series cannot interleave
     * between two records; without it two records could copy the same latest snapshot and one
     * addition would be lost. Any exception is swallowed, so a bad record never reaches the
     * caller.
     */
    @Override
    public synchronized void onTrafficRecord(TrafficRecord trafficRecord, int i) {
        if (trafficRecord == null) {
            return;
        }
        try {
            // 1. 提取 key
            String channel = resolveChannel(trafficRecord);
            List<String> tag = extractTags(trafficRecord);
            String url = trafficRecord.getUrl();
            String key = TrafficKeyBuilder.buildKey(url, channel, tag);
            // 2. 在该 key 最新快照的基础上累加本次流量
            NavigableMap<Long, TrafficSnapshot> series = getOrCreateSeries(key);
            // Copying matters because the stored snapshot is the value recorded at an earlier
            // time; adding to it in place would change that history and every range difference
            // that uses it. For example, a latest snapshot of rx=100, tx=20, total=120 plus a
            // record with rx=30, tx=5 stores a new snapshot of rx=130, tx=25, total=155.
            TrafficSnapshot keyTrafficSnapshot = series.lastEntry() != null ? copySnapshot(series.lastEntry().getValue()) : null;
            if (keyTrafficSnapshot == null) {
                keyTrafficSnapshot = new TrafficSnapshot();
            }
            keyTrafficSnapshot.rxBytes += trafficRecord.rxBytes;
            keyTrafficSnapshot.txBytes += trafficRecord.txBytes;
            keyTrafficSnapshot.totalBytes += (trafficRecord.rxBytes + trafficRecord.txBytes);
            // 3. 记录按 key 的总流量快照
            recordSnapshot(keyTrafficSnapshot, series);
            // 4. 更新全局总流量并记录
            TrafficSnapshot totalTrafficSnapshot = totalTraffic.lastEntry() != null ? copySnapshot(totalTraffic.lastEntry().getValue()) : null;
            if (totalTrafficSnapshot == null) {
                totalTrafficSnapshot = new TrafficSnapshot();
            }
            totalTrafficSnapshot.rxBytes += trafficRecord.rxBytes;
            totalTrafficSnapshot.txBytes += trafficRecord.txBytes;
            totalTrafficSnapshot.totalBytes += (trafficRecord.rxBytes + trafficRecord.txBytes);
            recordSnapshot(totalTrafficSnapshot, totalTraffic);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns a new snapshot with the three counters copied, or null for null input, which
     * onTrafficRecord then replaces with an empty snapshot.
     */
    public final TrafficSnapshot copySnapshot(TrafficSnapshot s) {
        if (s == null) {
            return null;
        }
        TrafficSnapshot copy = new TrafficSnapshot();
        copy.txBytes = s.txBytes;
        copy.rxBytes = s.rxBytes;
        copy.totalBytes = s.totalBytes;
        return copy;
    }

    /**
     * Tags come only from a RequestTag stored in the record detail; a missing detail, any other
     * tag type or an exception while reading all give null.
     */
    public final List<String> extractTags(TrafficRecord trafficRecord) {
        if (trafficRecord == null) {
            return null;
        }
        try {
            TrafficRecord.Detail detail = trafficRecord.getDetail();
            if (detail == null) {
                return null;
            }
            Object tagObj = detail.tag;
            if (!(tagObj instanceof RequestTag)) {
                return null;
            }
            RequestTag tagInfo = (RequestTag) tagObj;
            return tagInfo.getTags();
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * 计算时间范围内的流量
     */
    public final TrafficSnapshot calculateRange(long beginTime, long endTime, NavigableMap<Long, TrafficSnapshot> series) {
        // An empty or reversed range gives null before the series is touched.
        if (beginTime >= endTime) {
            return null;
        }
        try {
            // Worked example: snapshots at 100 (total 50), 200 (total 80) and 300 (total 120). For
            // the range 150 to 250, ceiling and floor both find 200, the baseline is the entry
            // below 150, at 100, and the result is 80 - 50 = 30. A range starting at 310 finds no
            // ceiling entry and returns null.
            Map.Entry<Long, TrafficSnapshot> beginEntry = series.ceilingEntry(beginTime);
            Map.Entry<Long, TrafficSnapshot> endEntry = series.floorEntry(endTime);
            if (beginEntry == null || endEntry == null) {
                return null;
            }
            Map.Entry<Long, TrafficSnapshot> baseEntry = series.lowerEntry(beginTime);
            // Without an earlier snapshot the baseline is zero, so the whole running total at
            // endEntry counts as traffic in the range.
            TrafficSnapshot base = baseEntry != null ? baseEntry.getValue() : new TrafficSnapshot();
            // If no snapshot lies inside the range, the baseline and the end entry are the same
            // snapshot; clamping to 0 keeps the result at zero traffic or more.
            TrafficSnapshot diff = new TrafficSnapshot();
            diff.txBytes = Math.max(endEntry.getValue().txBytes - base.txBytes, 0L);
            diff.rxBytes = Math.max(endEntry.getValue().rxBytes - base.rxBytes, 0L);
            diff.totalBytes = Math.max(endEntry.getValue().totalBytes - base.totalBytes, 0L);
            return diff;
        } catch (Throwable throwable) {
            // Failures are reported as caught exceptions and turned into null, which callers treat
            // as no data.
            CrashReportHelper.reportCaughtException(throwable, 0, throwable.getClass().getName(), false);
            return null;
        }
    }

    /**
     * 识别渠道：通道为 shark 时返回 shark，否则返回 null
     */
    public final String resolveChannel(TrafficRecord trafficRecord) {
        // Only one exact channel string is recognized; every other, empty or missing channel gives
        // null, so all such records share a null channel when the key is built.
        if (trafficRecord == null) {
            return null;
        }
        TrafficRecord.Detail detail = trafficRecord.getDetail();
        if (detail == null) {
            return null;
        }
        String tc = detail.channel;
        if (TextUtils.isEmpty(tc)) {
            return null;
        }
        if (tc.equals("shark")) {
            return "shark";
        }
        return null;
    }

    /**
     * 按配置的时长分段统计总流量，取流量最大的一段作为峰值
     */
    public final TrafficSnapshot getPeakTraffic(long beginTime, long endTime) {
        if (endTime <= beginTime) {
            return null;
        }
        // The window length is read from configuration on each call; zero or a negative value
        // gives null, which also keeps the loop below from never advancing.
        long step = TunnelConfig.getFfpPeakDuration();
        if (step <= 0) {
            return null;
        }
        TrafficSnapshot peak = new TrafficSnapshot();
        long peakTotal = 0;
        // Windows are consecutive and the last one is cut at endTime: for beginTime 0, endTime
        // 2500 and step 1000 they are 0 to 1000, 1000 to 2000 and 2000 to 2500.
        for (long t = beginTime; t < endTime; t += step) {
            long winBegin = t;
            long winEnd = Math.min(t + step, endTime);
            TrafficSnapshot ts = calculateRange(winBegin, winEnd, totalTraffic);
            // Only a strictly larger total replaces the peak, so the earliest window wins ties,
            // and when no window shows traffic the result is a zeroed snapshot rather than null.
            if (ts != null && ts.totalBytes > peakTotal) {
                peak.txBytes = ts.txBytes;
                peak.rxBytes = ts.rxBytes;
                peak.totalBytes = ts.totalBytes;
                peakTotal = ts.totalBytes;
            }
        }
        return peak;
    }

    /**
     * 获取指定时间范围内的流量统计
     */
    public Map<String, Object> getTrafficStats(long beginTime, long endTime) {
        // Each per-key series with data in the range adds three Long entries named after its key,
        // such as the key followed by "_traffic_total"; keys without data are left out, and the
        // total and peak entries are added only when their calculation is not null.
        Map<String, Object> stats = new HashMap<>();
        // 按 key 的流量统计
        for (Map.Entry<String, NavigableMap<Long, TrafficSnapshot>> e : trafficByKey.entrySet()) {
            String scene = e.getKey();
            TrafficSnapshot s = calculateRange(beginTime, endTime, e.getValue());
            if (s != null) {
                stats.put(scene + "_traffic_rxBytes", s.rxBytes);
                stats.put(scene + "_traffic_txBytes", s.txBytes);
                stats.put(scene + "_traffic_total", s.totalBytes);
            }
        }
        // 总流量统计
        TrafficSnapshot total = calculateRange(beginTime, endTime, totalTraffic);
        if (total != null) {
            stats.put("total_traffic_rxBytes", total.rxBytes);
            stats.put("total_traffic_txBytes", total.txBytes);
            stats.put("total_traffic_total", total.totalBytes);
        }
        // 峰值流量统计
        TrafficSnapshot peak = getPeakTraffic(beginTime, endTime);
        if (peak != null) {
            stats.put("peak_traffic_rxBytes", peak.rxBytes);
            stats.put("peak_traffic_txBytes", peak.txBytes);
            stats.put("peak_traffic_total", peak.totalBytes);
        }

        return stats;
    }


    /**
     * Synchronized so two threads creating the same key at once share one series.
     */
    public final synchronized NavigableMap<Long, TrafficSnapshot> getOrCreateSeries(String key) {
        // This method locks the same monitor as onTrafficRecord, which calls it while already
        // holding that lock, so each key gets at most one series.
        NavigableMap<Long, TrafficSnapshot> series = trafficByKey.get(key);
        if (series == null) {
            series = new ConcurrentSkipListMap<>();
            trafficByKey.put(key, series);
        }
        return series;
    }

    public final void recordSnapshot(TrafficSnapshot t, NavigableMap<Long, TrafficSnapshot> series) {
        try {
            // Snapshots are keyed by the current time in milliseconds, so two records in the same
            // millisecond share one entry; the later one holds the larger running total, so its
            // value already includes the earlier record.
            long now = System.currentTimeMillis();
            series.put(now, t);
            // The cap is read from configuration on each call and only the oldest entry is removed
            // per insert; a range starting before the oldest kept entry then has no baseline and
            // counts from zero.
            if (series.size() > TunnelConfig.getFfpMaxRecordCount()) {
                series.pollFirstEntry();
            }

        } catch (Throwable throwable) {
            CrashReportHelper.reportCaughtException(throwable, 0, throwable.getClass().getName(), false);
        }
    }
}
