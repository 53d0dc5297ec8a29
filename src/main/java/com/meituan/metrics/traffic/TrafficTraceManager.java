/*
 * Tracks network traffic from periodic system traffic snapshots and decides when to save traces
 * and send traffic reports. Each snapshot arrives through onSysTrafficChanged. Its growth since
 * the previous snapshot feeds the cold-start totals, the process-start (P0) window and the
 * ten-minute (P1) window, and, in the background, a background mobile total. Cross-process state
 * lives in a CIPStorageCenter store, so processes agree on one reporter: the main process while
 * alive, otherwise a stored designated process. init must run first: it loads thresholds, builds
 * the shared traceMap, runs the previous cold start's total report in the main process, sets
 * started and registers callbacks.
 */
package com.meituan.metrics.traffic;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.ObjectSerializer;
import com.meituan.android.common.metricx.helpers.AppBus;
import com.meituan.android.common.metricx.utils.ProcessUtil;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.TimerTrace;
import com.meituan.metrics.config.ConfigManager;
import com.meituan.metrics.traffic.listener.SysTrafficListener;
import com.meituan.metrics.traffic.listener.TrafficListenerManager;
import com.meituan.metrics.traffic.report.TrafficReport;
import com.meituan.metrics.traffic.trace.DetailTrafficTrace;
import com.meituan.metrics.traffic.trace.DownloadReceiver;
import com.meituan.metrics.traffic.trace.InterceptedTrafficTrace;
import com.meituan.metrics.traffic.trace.MtliveTrafficTrace;
import com.meituan.metrics.traffic.trace.PageStackTrace;
import com.meituan.metrics.traffic.trace.PageTrafficTrace;
import com.meituan.metrics.traffic.trace.SummaryTrafficTrace;
import com.meituan.metrics.traffic.trace.SysTrafficTrace;
import com.meituan.metrics.traffic.trace.TraceReporter;
import com.meituan.metrics.traffic.trace.TraceReporter.TraceType;
import com.meituan.metrics.traffic.trace.TrafficTrace;
import com.meituan.metrics.traffic.trace.UriTrafficTrace;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.metrics.util.TrafficStats;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.common.utils.ProcessUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TrafficTraceManager implements SysTrafficListener, AppBus.OnBackgroundListener, AppBus.OnForegroundListener {
    /**
     * Used only to turn byte counts into megabytes for log output.
     */
    private static final long MB = 1048576L;
    public static ChangeQuickRedirect changeQuickRedirect;
    // 阈值默认不开启上报，init时从配置读取
    public static volatile long p0AlarmThreshold = -1L;
    /**
     * Total bytes in one ten-minute window at or above which a P1 report is sent; zero or negative
     * disables it and clears the TEN_MIN record on each snapshot.
     */
    public static volatile long p1AlarmThreshold = -1L;
    /**
     * Growth in bytes between two consecutive snapshots above which the traces are saved an extra
     * time. It defaults to 10 * 1024 * 1024 bytes (10 MB) until init replaces it with the
     * configured saveThreshold; zero or negative disables the extra save.
     */
    public static volatile long over1GThreshold = 10 * 1024 * 1024;
    /**
     * Every callback returns at once while this is false; only init sets it.
     */
    public static volatile boolean started;
    /**
     * Maps the keys "business" and "channel" to sets of names; addConfiguredTraces turns each name
     * into a summary trace and a detail trace.
     */
    public static volatile Map<String, Set<String>> customTrafficConfig;
    /**
     * Built by init from the current process name, so log lines from different processes can be
     * told apart.
     */
    public static String logTag;

    /**
     * Shared by every process-level component through getTraces, saved as a whole by
     * TrafficUtil.saveTraces, and filled by initDefaultTraces only when empty.
     */
    public static final ConcurrentHashMap<String, TrafficTrace> traceMap = new ConcurrentHashMap<>();
    public static final TrafficTraceManager instance = new TrafficTraceManager();
    public Context context;
    /**
     * Date string of the previous main-process cold start. In the main process, init replaces it
     * with today's date only after reportOver1GTrace has used the old value.
     */
    public String lastColdStartDate;
    /**
     * In-memory copy of the stored "is_bg_mobile_start_counting" flag; it is re-read from storage
     * before each use.
     */
    public boolean bgMobileCounting = false;
    /**
     * Background mobile bytes per background stretch at or above which a BACKGROUND report is
     * sent; zero or negative disables it.
     */
    public long bgThreshold = -1L;
    /**
     * Previous snapshot. It is null until the first snapshot, so that snapshot yields zero growth
     * and only becomes the baseline.
     */
    public TrafficStats lastTraffic;
    public CIPStorageCenter storage;
    /**
     * In the main process this accumulates bytes since the current cold start and is written to
     * storage. Other processes reload it from storage on each growing snapshot.
     */
    public long coldStartRx = 0;
    public long coldStartTx = 0;
    // 进程启动的开始时间
    public long processStartTime = -1;
    // 进程启动后累计的流量
    public long processStartRx = 0;
    /**
     * In-memory P0 sums. A zero value is reloaded from storage before use, so a process taking
     * over the window continues the stored sums.
     */
    public long processStartTx = 0;
    // 每个10分钟窗口内累积的流量
    public long tenMinuteStartTime;
    /**
     * In-memory only, per process; reset whenever a ten-minute window closes.
     */
    public long tenMinuteTx;
    public long tenMinuteRx;
    public boolean isMainProcess = false;
    /**
     * Length of the P0 window: after this many minutes without reaching the threshold, the window
     * closes without a report.
     */
    public int processReportMinutes = 10;
    /**
     * Length of each P1 window in minutes; windows roll over whether or not a report was sent.
     */
    public int tenMinuteReportMinutes = 10;
    /**
     * Reposts itself every 30 s on TraceScheduler.executor. init posts the first run after 10 s,
     * onBackground removes it, and onForeground posts it again.
     */
    public Runnable saveTraceTask = new Runnable() {
        @Override
        public void run() {
            // Writes the whole shared map, including traces that did not change.
            TrafficUtil.saveTraces(traceMap);
            XLog.d(logTag, "saveTraceTask 保存一次trace");
            TraceScheduler.executor.post(this, 30 * 1000);
        }
    };
    /**
     * 前后台时间列表的转码工具
     */
    public ObjectSerializer<List<Long>> timeListSerializer = new ObjectSerializer<List<Long>>() {

        @Override
        public List<Long> deserializeFromString(String s) {
            // Returned as an empty list when parsing throws, so callers get a list back on
            // malformed input.
            List<Long> list = new ArrayList<>();
            try {
                Gson gson = new Gson();
                // A TypeToken is needed because the erased List<Long> type alone would not tell
                // Gson the element type.
                list = gson.fromJson(s, new TypeToken<List<Long>>() {
                }.getType());
            } catch (Throwable t) {
                XLog.e(logTag, "timeListSerializer error:", t.getLocalizedMessage());
            }
            return list;
        }

        @Override
        public String serializeAsString(List<Long> list) {
            Gson gson = new Gson();
            return gson.toJson(list);
        }
    };

    public TrafficTraceManager() {

    }

    /**
     * Returns the live shared map itself; callers see, and can change, the same entries this class
     * saves.
     */
    public ConcurrentHashMap<String, TrafficTrace> getTraces() {
        return traceMap;
    }

    /**
     * Runs the total pipeline for every snapshot. The background mobile pipeline runs only when
     * the snapshot is flagged as background; otherwise the background counters are reset.
     */
    @Override
    public void onSysTrafficChanged(TrafficStats curTraffic, boolean isBackground) {
        if (!started) {
            return;
        }

        handleTracePipeline(curTraffic);

        if (isBackground) {
            handleBgTracePipeline(curTraffic);
        } else {
            // 当前处于有UI的场景，停止后台任务计算，将其他后台任务数据清零
            resetBgMobileData("onSysTrafficChanged");
            XLog.d(logTag, "onSysTrafficChanged 当前为前台，不处理后台移动流量");
        }
    }

    /**
     * Gates background mobile counting. A non-positive bgThreshold clears the BACKGROUND record
     * and stops. A report already sent for this background stretch stops everything until
     * resetBgMobileData clears the flag. Snapshots with no background mobile bytes, and processes
     * that shouldCurrentProcessReport rejects, are skipped.
     */
    public final void handleBgTracePipeline(TrafficStats curTraffic) {
        if (bgThreshold <= 0) {
            XLog.d(logTag, "handleBgTracePipeline 后台移动流量阈值:", bgThreshold, "小于等于0，直接返回");
            TraceReporter.getInstance().clear(context, TraceType.BACKGROUND.getKey(), "handleBgTracePipeline");
            return;
        }

        // Set after a report in calculateBgMobileBytes and cleared only by resetBgMobileData, so
        // each background stretch reports at most once.
        if (storage.getBoolean("is_bg_trace_reported", false)) {
            XLog.d(logTag, "handleBgTracePipeline 本次切后台的移动流量异常已上报过，直接返回。当日消耗的总上行移动流量:", (curTraffic.txBgMobileBytes / MB), "MB，总下行移动流量:", (curTraffic.rxBgMobileBytes / MB), "MB");
            return;
        }

        if (curTraffic.txBgMobileBytes <= 0 && curTraffic.rxBgMobileBytes <= 0) {
            // 本次消耗的流量小于等于0, 直接返回
            XLog.d(logTag, "handleBgTracePipeline 本次轮询时间内使用的后台移动流量小于等于0，直接返回。当日消耗的总上行移动流量:", (curTraffic.txBgMobileBytes / MB), "MB，总下行移动流量:", (curTraffic.rxBgMobileBytes / MB), "MB");
            return;
        }
        if (!shouldCurrentProcessReport("handleBgTracePipeline")) {
            return;
        }

        // The first qualifying snapshot of a stretch stores the counting start time; it later
        // becomes the start of the BACKGROUND report span.
        bgMobileCounting = storage.getBoolean("is_bg_mobile_start_counting", false);
        if (!bgMobileCounting) {
            storage.setLong("bg_mobile_start_counting_time", System.currentTimeMillis());
            storage.setBoolean("is_bg_mobile_start_counting", true);
        }
        calculateBgMobileBytes(curTraffic);
    }

    /**
     * The snapshot's background mobile counters are day-cumulative. Each call adds their growth
     * since the stored baseline, as returned by TrafficUtil.diff, to stored per-stretch totals.
     * Example: stored totals of 40 MB plus 12 MB of growth give 52 MB; with bgThreshold at 50 MB
     * this sends a report and stops. Below the threshold, the baseline moves to the current
     * counters.
     */
    public final void calculateBgMobileBytes(TrafficStats curTraffic) {

        long lastBgMobileTxDiff = curTraffic.txBgMobileBytes;
        long lastBgMobileRxDiff = curTraffic.rxBgMobileBytes;

        long txValue = storage.getLong("last_bg_mobile_tx", 0L);
        long rxValue = storage.getLong("last_bg_mobile_rx", 0L);

        // Both stored baselines are zero only before the first counted snapshot or after
        // resetBgMobileData. That snapshot only seeds the baseline, so growth before it is never
        // counted.
        boolean isStartCounting = txValue == 0 && rxValue == 0;

        if (!isStartCounting) {
            txValue = TrafficUtil.diff(curTraffic.txBgMobileBytes, txValue);
            rxValue = TrafficUtil.diff(curTraffic.rxBgMobileBytes, rxValue);
            // With no growth the baseline is left unchanged, and nothing is written.
            if (txValue == 0 && rxValue == 0) {
                XLog.d(logTag, "calculateBgMobileBytes 本次轮询后台移动流量未增长（diff为0）直接返回，当日消耗的上行移动总流量:", (curTraffic.txBgMobileBytes / MB), "MB，下行移动总流量:", (curTraffic.rxBgMobileBytes / MB), "MB");
                return;
            }

            long totalTxValue = storage.getLong("total_bg_mobile_tx", 0L);
            long totalRxValue = storage.getLong("total_bg_mobile_rx", 0L);
            totalTxValue += txValue;
            totalRxValue += rxValue;
            storage.setLong("total_bg_mobile_tx", totalTxValue);
            storage.setLong("total_bg_mobile_rx", totalRxValue);
            long totalValue = totalTxValue + totalRxValue;
            String traffic = "本次轮询后台移动流量增长: " + TrafficUtil.formatSize(txValue + rxValue)
                    + "（上行 " + TrafficUtil.formatSize(txValue) + "，下行 " + TrafficUtil.formatSize(rxValue) + "）"
                    + "，本次切后台消耗的总移动流量: " + TrafficUtil.formatSize(totalValue) + "（上行 " + TrafficUtil.formatSize(totalTxValue) + "，下行 " + TrafficUtil.formatSize(totalRxValue) + "）"
                    + "，本日消耗的总移动流量: " + TrafficUtil.formatSize(lastBgMobileTxDiff + lastBgMobileRxDiff) + "（上行 " + TrafficUtil.formatSize(lastBgMobileTxDiff) + "，下行 " + TrafficUtil.formatSize(lastBgMobileRxDiff) + "）。";
            // On reporting, the method returns before the baseline is updated. The reported flag
            // then blocks further calls until the next reset.
            if (bgThreshold > 0 && totalValue >= bgThreshold) {
                XLog.i(logTag, "calculateBgMobileBytes 后台移动流量上报，超过阈值:", (bgThreshold / MB), "MB。", traffic);
                TrafficUtil.saveTraces(traceMap);
                long bgStartCountingTime = storage.getLong("bg_mobile_start_counting_time", 0L);
                // The report spans from the stored counting start time to now and carries the
                // stretch totals, rx before tx.
                TrafficReport.report(TraceType.BACKGROUND, "background", bgStartCountingTime, System.currentTimeMillis(), totalRxValue, totalTxValue);
                storage.setBoolean("is_bg_trace_reported", true);
                TraceReporter.getInstance().record(TraceType.BACKGROUND, TimeUtil.currentSysDate(), "calculateBgMobileBytes");
                return;
            }
            storage.setLong("last_bg_mobile_tx", curTraffic.txBgMobileBytes);
            storage.setLong("last_bg_mobile_rx", curTraffic.rxBgMobileBytes);

            XLog.i(logTag, "calculateBgMobileBytes", traffic, "本次切后台消耗流量小于阈值:", (bgThreshold / MB), "MB，不进行上报。");
        } else {
            storage.setLong("last_bg_mobile_tx", curTraffic.txBgMobileBytes);
            storage.setLong("last_bg_mobile_rx", curTraffic.rxBgMobileBytes);
        }
    }

    /**
     * Takes the growth of the day-cumulative tx and rx totals since lastTraffic and marks a new
     * day's collection after a rollover. It adds the growth to the cold-start totals, asks for an
     * extra save on a large jump, and then passes the same growth to the P0 and P1 windows, in
     * that order.
     */
    public final void handleTracePipeline(TrafficStats curTraffic) {
        long curTotalBytes = curTraffic.txBytes + curTraffic.rxBytes;
        XLog.d(logTag, "handleTracePipeline 流量变化感知，当日总流量大小:", curTotalBytes);

        long txDiff = 0;
        long rxDiff = 0;
        if (lastTraffic != null) {
            long lastTotalBytes = lastTraffic.txBytes + lastTraffic.rxBytes;
            String currentDate = TimeUtil.currentSysDate();
            // 跨天流量
            if (curTotalBytes < lastTotalBytes && !currentDate.equals(lastColdStartDate)) {
                XLog.i(logTag, "handleTracePipeline 本次冷启已跨天，跨天前消耗总流量为", (lastTotalBytes / MB), "MB（上行", (lastTraffic.txBytes / MB), "MB，下行", (lastTraffic.rxBytes / MB), "MB），本次冷启时间为:", lastColdStartDate);
                if (!TrafficUtil.isMarked("Collect", currentDate)) {
                    TrafficUtil.mark("Collect", currentDate);
                }
            }
            txDiff = TrafficUtil.diff(curTraffic.txBytes, lastTraffic.txBytes);
            rxDiff = TrafficUtil.diff(curTraffic.rxBytes, lastTraffic.rxBytes);

            // Without growth the baseline still moves, but P0 and P1 are not called. Their
            // elapsed-time checks therefore run only on snapshots where traffic grew.
            if (txDiff == 0 && rxDiff == 0) {
                lastTraffic = curTraffic;
                XLog.d(logTag, "handleTracePipeline 本次轮询总流量未增长（diff为0）直接返回，当日消耗上行总流量大小:", (curTraffic.txBytes / MB), "MB，当日消耗下行总流量大小:", (curTraffic.rxBytes / MB), "MB");
                return;
            }

            XLog.d(logTag, "handleTracePipeline 本次轮询总流量增长，上行流量增长大小:", txDiff, "，下行流量增长大小:", rxDiff);
        }
        lastTraffic = curTraffic;

        // Only the main process writes the cold-start totals and the end time; other processes
        // just read them back. The next main-process init reads these keys in reportOver1GTrace.
        if (isMainProcess) {
            if (txDiff > 0) {
                coldStartTx += txDiff;
                storage.setLong("last_cold_start_tx", coldStartTx);
            }
            if (rxDiff > 0) {
                coldStartRx += rxDiff;
                storage.setLong("last_cold_start_rx", coldStartRx);
            }
            // Refreshed on every growing snapshot, so it holds the time of the main process's last
            // observed traffic growth.
            storage.setLong("main_process_end_time", System.currentTimeMillis());
        } else {
            coldStartTx = storage.getLong("last_cold_start_tx", 0L);
            coldStartRx = storage.getLong("last_cold_start_rx", 0L);
        }

        // Example with the default 10 MB: growth of 4 MB up and 7 MB down is 11 MB, which is above
        // 10 MB, so the traces are saved now rather than waiting for the periodic task.
        if (over1GThreshold > 0 && (txDiff + rxDiff) > over1GThreshold) {
            XLog.i(logTag, "handleTracePipeline 30s内增长", ((txDiff + rxDiff) / MB), "MB（上行", (txDiff / MB), "MB，下行", (rxDiff / MB), "MB），超过阈值", (over1GThreshold / MB), "MB，持久化一次。本次冷启主进程消耗总流量大小:", ((coldStartTx + coldStartRx) / MB), "MB（上行", (coldStartTx / MB), "MB，下行", (coldStartRx / MB), "MB），当日消耗总流量大小:", (curTotalBytes / MB), "MB（上行", (curTraffic.txBytes / MB), "MB，下行", (curTraffic.rxBytes / MB), "MB），本次冷启时间为:", lastColdStartDate);
            TrafficUtil.saveTraces(traceMap);
        }

        reportProcessStartTrace(txDiff, rxDiff);
        reportTenMinuteTrace(txDiff, rxDiff);
    }

    @Override
    public void onForeground() {
        if (!started) {
            return;
        }



        // Removing before posting keeps a single pending chain of the self-reposting save task.
        TraceScheduler.executor.remove(saveTraceTask);
        TraceScheduler.executor.post(saveTraceTask, 30 * 1000);
        // 后台切前台的瞬间，判断上次是否所有进程都在后台，如果是则写入本次切前台的时间戳
        boolean isLastAllBg = storage.getBoolean("is_last_all_bg", true);
        if (!isLastAllBg) {
            XLog.d(logTag, "onForeground 上次不是所有进程都在后台，不记录本次切前台时间");
        } else {
            // 记录本次切前台的时间
            storage.setBoolean("is_last_all_bg", false);
            List<Long> foregroundTimeList = storage.getObject("foreground_time_list", timeListSerializer, new ArrayList<>());
            // A null list returns here, after the flag has already been set to false and before
            // resetBgMobileData below.
            if (foregroundTimeList == null) {
                return;
            }
            foregroundTimeList.add(System.currentTimeMillis());
            storage.setObject("foreground_time_list", foregroundTimeList, timeListSerializer);
            XLog.d(logTag, "onForeground 记录本次切前台时间，foregroundTimeList:", foregroundTimeList);
        }
        // 当前处于有UI的场景，停止后台任务计算
        resetBgMobileData("onForeground");
    }

    /**
     * Removes, in place, every timestamp at or before the end of the given day, so that day and
     * all earlier days go. Null entries are kept. An empty or null list is left as is, and callers
     * must write the list back themselves.
     */
    public final void removeExpiredTimes(List<Long> timeList, String dateStr) {
        if (timeList == null || timeList.isEmpty()) {
            return;
        }
        Iterator<Long> iterator = timeList.iterator();
        while (iterator.hasNext()) {
            Long time = iterator.next();
            if (time != null && time <= TimeUtil.getEndOfDayTimestamp(dateStr)) {
                iterator.remove();
            }
        }
    }

    /**
     * Stops the periodic save. It records a background time only on the change from at least one
     * process in the foreground to all processes in the background. This pairs each entry with a
     * foreground entry from onForeground. A process leaving the foreground while others remain
     * writes nothing.
     */
    @Override
    public void onBackground() {
        if (!started) {
            return;
        }

        TraceScheduler.executor.remove(saveTraceTask);
        // 上次是否所有进程都在后台
        boolean isLastAllBg = storage.getBoolean("is_last_all_bg", true);
        if (!isLastAllBg && ProcessUtil.isAllProcessBg(context)) {
            // 记录此次切后台的时间
            storage.setBoolean("is_last_all_bg", true);
            List<Long> backgroundTimeList = storage.getObject("background_time_list", timeListSerializer, new ArrayList<>());
            if (backgroundTimeList == null) {
                return;
            }
            backgroundTimeList.add(System.currentTimeMillis());
            storage.setObject("background_time_list", backgroundTimeList, timeListSerializer);
            XLog.d(logTag, "onBackground 记录本次切后台时间，backgroundTimeList:", backgroundTimeList);
        } else {
            XLog.d(logTag, "onBackground", isLastAllBg ? "上次没有进程切到前台" : "当前非所有进程都在后台", "，本次切后台不记录");
        }
    }

    /**
     * Prefers the cached field. Otherwise it opens the same store init uses, if needed, and
     * returns the stored date or an empty string.
     */
    public String getLastColdStartDate() {
        if (!TextUtils.isEmpty(lastColdStartDate)) {
            return lastColdStartDate;
        }
        if (storage == null) {
            storage = CIPStorageCenter.instance(context, "new_metrics_trace_config", 2);
        }
        return storage.getString("last_cold_start_date", "");
    }

    /**
     * Order matters here. isMainProcess and the config must be set before initDefaultTraces builds
     * the map. The previous cold-start date must be read before the main process overwrites it.
     * started is set before the listener is added, so the first snapshot is not dropped.
     */
    public void init(Context context) {
        this.context = context;
        String currentProcessName = ProcessUtils.getCurrentProcessName(context);
        logTag = "TrafficTraceManager_" + currentProcessName;
        isMainProcess = ProcessUtils.isMainProcess(context);

        this.storage = CIPStorageCenter.instance(context, "new_metrics_trace_config", 2);
        // Read before the main-process branch below stores today's date, so reportOver1GTrace
        // still sees the previous cold start.
        this.lastColdStartDate = getLastColdStartDate();

        p0AlarmThreshold = ConfigManager.getInstance().getConfig().getTrafficConfig().p0Threshold;
        p1AlarmThreshold = ConfigManager.getInstance().getConfig().getTrafficConfig().p1Threshold;
        bgThreshold = ConfigManager.getInstance().getConfig().getTrafficConfig().bgThreshold;
        over1GThreshold = ConfigManager.getInstance().getConfig().getTrafficConfig().saveThreshold;
        customTrafficConfig = ConfigManager.getInstance().getConfig().getTrafficConfig().customTrafficConfig;
        initDefaultTraces();

        XLog.i(logTag, "init 开始抓trace，P0_ALARM_THRESHOLD:", p0AlarmThreshold, "，P1_ALARM_THRESHOLD:", p1AlarmThreshold, "，BG_ALARM_THRESHOLD:", bgThreshold, "，OVER_1G_INCREASE_THRESHOLD:", over1GThreshold, "，CUSTOM_TRAFFIC_CONFIG:", customTrafficConfig);

        if (isMainProcess) {
            DownloadReceiver.register();
            String cacheDate = TimeUtil.currentSysDate();
            // Runs before the cold-start counters are zeroed below, because it reports the
            // previous cold start from those same keys.
            reportOver1GTrace(cacheDate);
            // 刷新本次主进程启动的日期
            lastColdStartDate = cacheDate;
            storage.setString("last_cold_start_date", cacheDate);
            // 记录当前进程启动的时间
            storage.setLong("main_process_start_time", System.currentTimeMillis());
            // 重置本次冷启动累计的流量
            storage.setLong("last_cold_start_rx", 0);
            storage.setLong("last_cold_start_tx", 0);

            TraceReporter.getInstance().init(context);

        }
        started = true;
        TrafficListenerManager.getInstance().addListener(this);

        TrafficUtil.mark("Collect", TimeUtil.currentSysDate());
        TrafficUtil.initTraces(traceMap, true);

        // 实时保存trace数据的任务，间隔30s
        TraceScheduler.executor.post(saveTraceTask, 10 * 1000);
        AppBus.getInstance().register((AppBus.OnForegroundListener) this);
        AppBus.getInstance().register((AppBus.OnBackgroundListener) this);
        // Each process opens its first ten-minute window at init, even one that is not yet allowed
        // to report.
        tenMinuteStartTime = System.currentTimeMillis();

        if (shouldCurrentProcessReport("init")) {
            TraceReporter.getInstance().record(TraceType.TEN_MIN, TimeUtil.currentSysDate(), "init");
        }
        // Only a process that starts in the foreground may open or take over a P0 window.
        if (!ProcessUtil.isProcessOnForeground(context, currentProcessName)) {
            XLog.i(logTag, "init 当前进程启动时不在前台，不用设置启动时间，直接返回");
            return;
        }

        // A new P0 window opens when the stored owner is not running or has the same name as this
        // process. A different, still-running owner keeps its window and sums.
        String processStartName = storage.getString("process_start_name", "");
        if (!ProcessUtil.isProcessRunning(context, processStartName)) {
            resetProcessData(currentProcessName);
            XLog.i(logTag, "init 启动时上次启动进程", processStartName, "未存活，重置进程启动流量，记录本次启动时间:", TimeUtil.formatTimeStamp(processStartTime));
        } else if (processStartName.equals(currentProcessName)) {
            resetProcessData(currentProcessName);
            XLog.i(logTag, "init 启动时上次启动进程与当前进程相同，重置进程启动流量，记录本次启动时间:", TimeUtil.formatTimeStamp(processStartTime));
        } else {
            XLog.i(logTag, "init 启动时上次启动进程", processStartName, "存活，且与当前进程不同，不重置进程启动流量");
        }

    }

    /**
     * Accumulates traffic since the stored process start time. A start time of -1 means the window
     * is closed. Only the stored owner process adds bytes. If the owner is gone and this process
     * is in the foreground, it takes ownership and keeps the existing start time and sums. Example
     * with 10 minutes (600 s): at 450 s with 30 MB and a P0 threshold of 25 MB, a report is sent.
     * At 600 s below the threshold, the window closes without a report.
     */
    public final void reportProcessStartTrace(long txDiff, long rxDiff) {

        if (p0AlarmThreshold <= 0) {
            XLog.d(logTag, "reportProcessStartTrace 启动流量阈值（P0）", p0AlarmThreshold, "小于等于0，不上报直接返回");
            TraceReporter.getInstance().clear(context, TraceType.START.getKey(), "reportProcessStartTrace");
            return;
        }

        processStartTime = storage.getLong("process_start_time", -1L);
        if (processStartTime < 0) {
            XLog.d(logTag, "reportProcessStartTrace 进程启动时间小于0，说明已上报过或者超过", processReportMinutes, "分钟未达阈值，不上报直接返回");
            return;
        }
        String currentProcessName = ProcessUtils.getCurrentProcessName(context);
        String processStartName = storage.getString("process_start_name", "");
        if (!ProcessUtil.isProcessRunning(context, processStartName)) {
            if (!ProcessUtil.isProcessOnForeground(context, currentProcessName)) {
                XLog.i(logTag, "reportProcessStartTrace 前台启动进程", processStartName, "未存活，当前进程:", currentProcessName, "不是前台启动进程，直接返回");
                return;
            } else {
                // 当前进程为前台进程，记录启动进程名称，并继续往下轮询
                storage.setString("process_start_name", currentProcessName);
                XLog.i(logTag, "reportProcessStartTrace 前台启动进程", processStartName, "未存活，当前进程:", currentProcessName, "是前台进程，更新启动进程名称，继续往下执行轮询操作");
            }
        } else if (!currentProcessName.equals(processStartName)) {
            XLog.d(logTag, "reportProcessStartTrace 前台启动进程", processStartName, "存活，且不是当前进程，直接返回");
            return;
        }


        // A zero in-memory sum is reloaded, so after a takeover the stored sums keep growing
        // instead of restarting.
        if (processStartTx == 0) {
            processStartTx = storage.getLong("process_start_tx", 0L);
        }

        if (processStartRx == 0) {
            processStartRx = storage.getLong("process_start_rx", 0L);
        }

        processStartRx += rxDiff;
        processStartTx += txDiff;

        storage.setLong("process_start_rx", processStartRx);
        storage.setLong("process_start_tx", processStartTx);

        long currentTime = System.currentTimeMillis();
        long processElapsedTime = (currentTime - processStartTime) / 1000;
        long processTotalTraffic = processStartTx + processStartRx;

        // The time limit is checked first, so a snapshot that both passes the limit and reaches
        // the threshold closes the window without reporting.
        if (processElapsedTime >= processReportMinutes * 60L) {
            XLog.i(logTag, "reportProcessStartTrace 进程启动超过", processReportMinutes, "分钟未达阈值，本次启动不再上报，本次启动消耗流量值:", (processTotalTraffic / MB), "MB");
            TraceReporter.getInstance().record(TraceType.START, TimeUtil.currentSysDate(), "reportProcessStartTrace");
            // 进程启动时间重置为-1
            storage.setLong("process_start_time", -1);
        } else if (p0AlarmThreshold > 0 && processTotalTraffic >= p0AlarmThreshold) {

            // 进程启动达标 上传数据
            XLog.i(logTag, "reportProcessStartTrace 进程启动流量异常上报，超过阈值:", (p0AlarmThreshold / MB), "MB，本次启动不再上报，本次启动消耗流量值:", (processTotalTraffic / MB), "MB");

            TrafficUtil.saveTraces(traceMap);
            TrafficReport.report(TraceType.START, "P0", processStartTime, currentTime, processStartRx, processStartTx);

            TraceReporter.getInstance().record(TraceType.START, TimeUtil.currentSysDate(), "reportProcessStartTrace");
            storage.setLong("process_start_time", -1);
        } else {
            XLog.i(logTag, "reportProcessStartTrace 本次启动流量轮询未超过", processReportMinutes, "分钟，当前轮询时间:", processElapsedTime, "秒，本次启动流量:", (processTotalTraffic / MB), "MB，小于阈值:", (p0AlarmThreshold / MB), "MB，不上报继续轮询");
        }
    }

    /**
     * Sums growth for the process chosen by shouldCurrentProcessReport; the sums are in memory
     * only. Example: a window starting at 0 s gets 8 MB at 300 s and 15 MB at 620 s. At 620 s the
     * 23 MB meets a 20 MB threshold, so a P1 report covers 0 to 620 s. The window then restarts at
     * 620 s with zero sums.
     */
    public final void reportTenMinuteTrace(long txDiff, long rxDiff) {
        if (p1AlarmThreshold <= 0) {
            XLog.d(logTag, "reportTenMinuteTrace 10分钟流量阈值（P1）:", p1AlarmThreshold, "小于等于0，不上报直接返回");
            TraceReporter.getInstance().clear(context, TraceType.TEN_MIN.getKey(), "reportTenMinuteTrace");
            return;
        }

        if (!shouldCurrentProcessReport("reportTenMinuteTrace")) {
            return;
        }

        tenMinuteRx += rxDiff;
        tenMinuteTx += txDiff;
        long currentTime = System.currentTimeMillis();
        long tenMinuteElapsedTime = (currentTime - tenMinuteStartTime) / 1000;
        long totalTraffic = tenMinuteTx + tenMinuteRx;

        // Time keeps running while the process is not allowed to report. The first permitted
        // growing snapshot after 600 s can therefore close a window that holds little traffic.
        if (tenMinuteElapsedTime >= tenMinuteReportMinutes * 60L) {
            if (p1AlarmThreshold > 0 && totalTraffic >= p1AlarmThreshold) {

                XLog.i(logTag, "reportTenMinuteTrace 10分钟流量上报，共消耗流量:", (totalTraffic / MB), "MB，超过阈值:", (p1AlarmThreshold / MB), "MB");

                TrafficUtil.saveTraces(traceMap);
                TrafficReport.report(TraceType.TEN_MIN, "P1", tenMinuteStartTime, currentTime, tenMinuteRx, tenMinuteTx);

            } else {
                XLog.d(logTag, "reportTenMinuteTrace 10分钟流量不上报，共消耗流量:", (totalTraffic / MB), "MB，未超过阈值:", (p1AlarmThreshold / MB), "MB");
            }
            tenMinuteStartTime = currentTime;
            tenMinuteRx = 0;
            tenMinuteTx = 0;

            TraceReporter.getInstance().record(TraceType.TEN_MIN, TimeUtil.currentSysDate(), "reportTenMinuteTrace");
        } else {
            XLog.d(logTag, "reportTenMinuteTrace 本次累计轮询时间未超过", tenMinuteReportMinutes, "分钟，当前轮询时间:", tenMinuteElapsedTime, "秒，累计消耗上行流量:", (tenMinuteTx / MB), "MB，下行流量:", (tenMinuteRx / MB), "MB");
        }
    }

    /**
     * Called only from main-process init with today's date. A negative totalThreshold disables the
     * total report but still clears past dates whose daily total was already reported. Otherwise,
     * the previous cold start's bytes are reported when strictly above the threshold. Example: 900
     * MB down plus 200 MB up is 1100 MB, which is above 1024 MB, so it is reported. Dates between
     * the last cold start and today are then cleaned.
     */
    public final void reportOver1GTrace(String cacheDateStr) {
        List<String> dateStrList = TimeUtil.getDatesBetween(lastColdStartDate, cacheDateStr);

        long alarmThreshold = ConfigManager.getInstance().getConfig().getTrafficConfig().totalThreshold;
        // Zero does not disable; only a negative value does.
        if (alarmThreshold < 0) {
            XLog.i(logTag, "reportOver1GTrace alarmThreshold配置小于0关闭该功能");
            TraceReporter.getInstance().clear(context, TraceType.PROCESS.getKey(), "reportOver1GTrace");
            // 功能关闭时，兜底删除符合条件的流量日期的cip存储
            for (String dateStr : dateStrList) {
                if (!dateStr.equals(cacheDateStr)) {
                    if (TrafficUtil.isMarked("Collect", dateStr) && TrafficUtil.isMarked("mobile.traffic.daily.total", dateStr)) {
                        XLog.i(logTag, "reportOver1GTrace 功能关闭，", dateStr, "mobile.traffic.daily.total", "已上报，兜底清除该日期的所有流量cip存储");
                        clearDailyTraces(dateStr);
                    }
                }
            }

            return;
        }

        long lastColdStartRx = storage.getLong("last_cold_start_rx", 0);
        long lastColdStartTx = storage.getLong("last_cold_start_tx", 0);

        long tempLastColdStartRx = lastColdStartRx;
        long tempLastColdStartTx = lastColdStartTx;

        if ((lastColdStartRx + lastColdStartTx) > alarmThreshold) {
            long startTime = storage.getLong("main_process_start_time", 0L);
            long endTime = storage.getLong("main_process_end_time", 0L);

            // The start time comes from the previous init, and the end time from the last growing
            // snapshot of that run. Missing or inverted times skip the report, but the PROCESS
            // record below is still written.
            if (startTime <= 0 || endTime <= 0 || startTime >= endTime) {
                XLog.i(logTag, "reportOver1GTrace 进程启动或结束时间异常，不上报total指标，启动时间:", startTime, "，结束时间:", endTime);
            } else {
                XLog.i(logTag, "reportOver1GTrace total指标上报，上次冷启消耗流量:", ((tempLastColdStartRx + tempLastColdStartTx) / MB), "MB，超过阈值", (alarmThreshold / MB), "MB");
                TrafficReport.report(TraceType.PROCESS, "Total", startTime, endTime, tempLastColdStartRx, tempLastColdStartTx);
            }
        } else {
            XLog.i(logTag, "reportOver1GTrace total指标不上报，上次冷启消耗流量:", ((tempLastColdStartRx + tempLastColdStartTx) / MB), "MB，未超过阈值", (alarmThreshold / MB), "MB");
        }

        TraceReporter.getInstance().record(TraceType.PROCESS, cacheDateStr, "reportOver1GTrace");

        if (dateStrList.isEmpty()) {
            XLog.i(logTag, "reportOver1GTrace 获取日期列表为空，无需清理流量cip存储，上次冷启日期:", lastColdStartDate);
            return;
        }

        // A date is cleared only when traces were collected for it, it is not today, and its daily
        // total has been marked as reported.
        for (String dateStr1 : dateStrList) {
            if (TrafficUtil.isMarked("Collect", dateStr1)) {
                if (dateStr1.equals(cacheDateStr)) {
                    XLog.i(logTag, "reportOver1GTrace 不清空本次启动日期", dateStr1, "的流量cip存储");
                } else {
                    if (TrafficUtil.isMarked("mobile.traffic.daily.total", dateStr1)) {
                        XLog.i(logTag, "reportOver1GTrace", dateStr1, "mobile.traffic.daily.total", "已上报，清空该日期的所有流量cip存储");
                        clearDailyTraces(dateStr1);
                    } else {
                        XLog.i(logTag, "reportOver1GTrace", dateStr1, "mobile.traffic.daily.total", "未上报，不清空该日期流量cip存储");
                    }
                }
            } else {
                XLog.i(logTag, "reportOver1GTrace 该日期", dateStr1, "未开启过抓trace，无需处理流量cip存储");
            }

        }
    }

    /**
     * Fills the trace map if it is empty, so each default trace can drop its data for the date. It
     * then clears the date and the prefixed storages through TraceConfigManager. Finally it trims
     * both foreground and background time lists through the end of that day and writes them back.
     */
    public void clearDailyTraces(String dateStr) {

        if (traceMap.isEmpty()) {
            initDefaultTraces();
        }
        for (TrafficTrace trace : traceMap.values()) {
            trace.clear(dateStr);
        }
        TraceConfigManager traceConfigManager = TraceConfigManager.getInstance();
        traceConfigManager.clearDate(this.storage, dateStr);
        traceConfigManager.clearStorage(context, "metrics_trace_config_");
        List<Long> foregroundTimeList = storage.getObject("foreground_time_list", timeListSerializer, new ArrayList<>());
        removeExpiredTimes(foregroundTimeList, dateStr);

        List<Long> backgroundTimeList = storage.getObject("background_time_list", timeListSerializer, new ArrayList<>());
        removeExpiredTimes(backgroundTimeList, dateStr);

        storage.setObject("foreground_time_list", foregroundTimeList, timeListSerializer);
        storage.setObject("background_time_list", backgroundTimeList, timeListSerializer);
    }

    /**
     * 重置后台移动流量
     */
    public final void resetBgMobileData(String fromWhere) {

        // Re-read from storage because another process or callback may have changed the flag since
        // the field was last set.
        bgMobileCounting = this.storage.getBoolean("is_bg_mobile_start_counting", false);
        if (bgMobileCounting) {
            // 只在后台移动流量计数开启的状态下才进行清零
            this.storage.setLong("last_bg_mobile_tx", 0L);
            this.storage.setLong("last_bg_mobile_rx", 0L);
            this.storage.setLong("total_bg_mobile_tx", 0L);
            this.storage.setLong("total_bg_mobile_rx", 0L);
            this.storage.setBoolean("is_bg_mobile_start_counting", false);
            this.storage.setBoolean("is_bg_trace_reported", false);
            // Recorded only when counting was actually on, with the caller's name as the source.
            TraceReporter.getInstance().record(TraceType.BACKGROUND, TimeUtil.currentSysDate(), fromWhere);
            XLog.i(logTag, fromWhere, "resetBgMobileData 后台切换到前台，数据重置");
        }
    }

    /**
     * Opens a new P0 window owned by this process, starting now with zero stored sums. It also
     * writes START and BACKGROUND records for today.
     */
    public final void resetProcessData(String currentProcessName) {
        processStartTime = System.currentTimeMillis();
        storage.setLong("process_start_time", processStartTime);
        storage.setString("process_start_name", currentProcessName);
        storage.setLong("process_start_rx", 0);
        storage.setLong("process_start_tx", 0);
        TraceReporter.getInstance().record(TraceType.START, TimeUtil.currentSysDate(), "resetProcessData");
        TraceReporter.getInstance().record(TraceType.BACKGROUND, TimeUtil.currentSysDate(), "resetProcessData");
    }

    /**
     * For each name under "business" or "channel", adds a summary trace under that name, with
     * false or true respectively as its second argument. It also adds a DetailTrafficTrace under
     * the name plus "Detail". Names already in the map are skipped, and other keys are ignored.
     */
    public final void addConfiguredTraces() {
        if (customTrafficConfig == null) {
            return;
        }
        for (Map.Entry<String, Set<String>> typeEntry : customTrafficConfig.entrySet()) {
            if ("business".equals(typeEntry.getKey())) {
                for (String businessName : typeEntry.getValue()) {
                    if (!traceMap.containsKey(businessName)) {
                        String detailName = businessName + "Detail";
                        traceMap.put(businessName, new SummaryTrafficTrace(businessName, false));
                        traceMap.put(detailName, new DetailTrafficTrace(detailName, businessName));
                    }
                }
            } else if ("channel".equals(typeEntry.getKey())) {
                for (String businessName : typeEntry.getValue()) {
                    if (!traceMap.containsKey(businessName)) {
                        String detailName = businessName + "Detail";
                        traceMap.put(businessName, new SummaryTrafficTrace(businessName, true));
                        traceMap.put(detailName, new DetailTrafficTrace(detailName, businessName));
                    }
                }
            }
        }
    }

    /**
     * Does nothing if the map already has entries, so a later call from clearDailyTraces never
     * replaces live traces. Map keys can differ from the trace's own name, e.g. key "sharkSummary"
     * holds a trace built with "shark".
     */
    public final void initDefaultTraces() {

        if (!traceMap.isEmpty()) {
            return;
        }

        // 仅主进程含有的trace
        if (isMainProcess) {
            traceMap.put("sysSummary", new SysTrafficTrace());
            traceMap.put("pageDetail", new PageTrafficTrace());
            traceMap.put("downloadManager", new SummaryTrafficTrace("downloadManager", true));

        }

        traceMap.put("URIDetail", new UriTrafficTrace());


        // 标准业务
        traceMap.put("sharkSummary", new SummaryTrafficTrace("shark", true));
        traceMap.put("daxiangSummary", new SummaryTrafficTrace("IMSocket", true));
        traceMap.put("mtliveSummary", new MtliveTrafficTrace());
        traceMap.put("pikeSummary", new SummaryTrafficTrace("pike", true));
        traceMap.put("cronetSummary", new SummaryTrafficTrace("cronetMetrics", true));

        // 页面栈
        traceMap.put("pageStack", new PageStackTrace());
        // 加入定时trace
        TimerTrace timerTrace = TraceScheduler.getInstance().getTimerTrace();
        // The timer trace is keyed by its own name rather than a fixed key.
        traceMap.put(timerTrace.getName(), timerTrace);

        traceMap.put("interceptedSummary", new InterceptedTrafficTrace("interceptedSummary", false));
        traceMap.put("httpClient", new SummaryTrafficTrace("httpClient", true));
        traceMap.put("httpURLConnection", new SummaryTrafficTrace("httpURLConnection", true));
        traceMap.put("okhttp2", new SummaryTrafficTrace("okhttp2", true));
        traceMap.put("okhttp3", new SummaryTrafficTrace("okhttp3", true));
        addConfiguredTraces();
    }

    /**
     * Picks one reporting process. A running main process always wins. Otherwise a stored
     * designated process reports while it runs. If none is stored, or the stored one has stopped,
     * the caller stores itself and reports. Example: with the main process dead and nothing
     * stored, the first caller claims the role, and other processes then get false until it stops.
     */
    public final boolean shouldCurrentProcessReport(String fromWhere) {
        if (ProcessUtils.isMainProcessAlive(context)) {
            // 优先级 主进程 > 指定进程 > 子进程
            // 主进程存在时，当前进程只有为主进程才进行上报轮询操作
            if (!isMainProcess) {
                XLog.d(logTag, "shouldCurrentProcessReport 主进程存活，且当前非主进程，", fromWhere, "直接返回");
                return false;
            }
        } else {
            // 主进程停止时，只允许指定进程进行上报，因此如果指定进程为空，需要选择一个进程进行上报
            String specifyReportProcess = storage.getString("specify_report_process", "");
            String currentProcessName = ProcessUtils.getCurrentProcessName(context);
            if (TextUtils.isEmpty(specifyReportProcess)) {
                storage.setString("specify_report_process", currentProcessName);
            } else {
                // 如果指定进程仍然存活， 则只允许指定进程进行上报。指定进程挂掉时，需要重新指定一个。
                if (ProcessUtil.isProcessRunning(context, specifyReportProcess)) {
                    if (!currentProcessName.equals(specifyReportProcess)) {
                        XLog.d(logTag, "shouldCurrentProcessReport 指定进程:", specifyReportProcess, " 存活，且当前非指定进程，", fromWhere, "直接返回");
                        return false;
                    }
                } else {
                    storage.setString("specify_report_process", currentProcessName);
                }
            }
        }
        return true;
    }

    /**
     * Returns the single instance created when the class loads.
     */
    public static TrafficTraceManager getInstance() {
        return instance;
    }
}
