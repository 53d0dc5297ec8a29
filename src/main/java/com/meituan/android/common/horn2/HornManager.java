/*
 * Coordinates fetching of remote configuration by type. Callers register a HornConfigController
 * per type, which becomes a HornMeta in mHornMetas, and requests are held in a launch queue until
 * the first and second batch events, then sent as merged or single fetches on the worker pool.
 * onInit must run first, since its worker task builds mSyncManager, mHornServiceController and
 * mSharkPushMgr and starts a TimerController with this object as its listener. Depending on
 * HornRefactorConfig switches, each fetch goes to the sync manager, the service controller or
 * both. Results come back through applyFromNet or applyFromCache, which update the type's HornMeta
 * and dispatch callbacks on a separate pool, while shouldInterceptRequest uses each meta's last
 * request time to suppress requests inside the cache duration.
 */
package com.meituan.android.common.horn2;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.meituan.android.common.horn.Inner;
import com.meituan.android.common.horn.extra.lifecycle.ILifecycleListener;
import com.meituan.android.common.horn.extra.monitor.IHornMonitorService;
import com.meituan.android.common.horn.log.TraceLog;
import com.meituan.android.common.horn.log.TraceLogNode;
import com.meituan.android.common.horn2.bean.HornRefactorConfig;
import com.meituan.android.common.horn2.bean.ReachReportConfig;
import com.meituan.android.common.horn2.storage.FileLocalStorage;
import com.meituan.android.common.horn2.storage.HornDebugStorage;
import com.meituan.android.common.horn2.storage.ILocalStorage;
import com.meituan.android.common.horn2.storage.StorageBean;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.ProcessUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

@SuppressWarnings("WeakerAccess")
public class HornManager implements TimerController.TimerListener, ILifecycleListener {

    /**
     * Runs business callbacks so that dispatchCallback never invokes them on the calling fetch
     * thread; ten threads are created in the constructor.
     */
    public ExecutorService mCallbackService;
    /**
     * Runs the launch-time init task and every request that arrives after the second batch,
     * through queueRequest.
     */
    public ExecutorService mHornWorker;

    /**
     * One HornMeta per registered type, keyed by the controller's mType. It is a ConcurrentHashMap
     * because the worker pool, the timer and callers on other threads all read it.
     */
    public Map<String, HornMeta> mHornMetas;
    /**
     * queueRequest takes the read lock to add requests, and the batch handlers take the write lock
     * to swap the queue out. This keeps a request from landing in a queue that has already been
     * copied.
     */
    public ReadWriteLock mLaunchLock = new ReentrantReadWriteLock();
    @GuardedBy("mLaunchLock")
    public Queue<HornConfigRequest> mLaunchRequest = new ConcurrentLinkedQueue<>();
    /**
     * Set to true only at the end of onSecondBatch, after the launch queue has been drained and
     * the sync and push managers have been started.
     */
    public static volatile boolean isSecondBatchFinished;
    public ILocalStorage mStorage;
    public IHornMonitorService mMonitor;
    @VisibleForTesting
    public ISyncManager mSyncManager;

    /**
     * Starts true and is cleared by either lifecycle callback. While it is true, the first request
     * for a type is intercepted whenever storage reports a launch exception.
     */
    public boolean mNoForeground = true;

    /**
     * Decides per type whether a controller is sampled for reporting, on a scale of 100000.
     */
    public Random mRandom = new Random();

    @VisibleForTesting
    public HornServiceController mHornServiceController;

    public HornInnerReporter mHornManagerReporter = new HornInnerReporter("manager", 4);

    /**
     * Its doWorker is run at the start of every merged or single fetch.
     */
    public ActionScheduler mDebugActions = new ActionScheduler();

    /**
     * Null until the init task in onInit has run; onSecondBatch dereferences it without a check.
     */
    @Nullable
    @VisibleForTesting
    public SharkPushMgr mSharkPushMgr;

    /**
     * The storage is used for cached configs and last-request times. The sync and service
     * controllers are created later, in onInit.
     */
    public HornManager(@NonNull ILocalStorage storage) {

        mHornMetas = new ConcurrentHashMap<>();
        mStorage = storage;
        mCallbackService = Jarvis.newFixedThreadPool("horn-callback", 10);

        mHornWorker = Jarvis.newFixedThreadPool("horn-worker", 10);
    }

    /**
     * Notifies the cache SDK on the calling thread, then hands the controller callback to
     * mCallbackService. A locked type skips the real version and content: the cache SDK receives
     * the lock version and the callback receives an empty string.
     */
    private void dispatchCallback(final String type, final String version, @Nullable final String content, final boolean enable, @NonNull final HornConfigController controller, @NonNull final MonitorRecord record, String source) {

        /*
         * 假如type被锁定，则返回空字符串并替换最新版本号-2
         */
        HornRefactorConfig config = HornRefactorConfig.getConfig();
        // Locking is checked only when the enableHornLock switch is on; otherwise every type
        // passes straight through.
        if (config != null && config.enableHornLock) {
            if (HornLockList.getInstance().isLocked(type)) {

                String NEW_VERSION = "-2";
                String lock_log = new TraceLog(TraceLogNode.HORN_LOCK).setType(type).toString();
                Inner.log(lock_log);

                InnerHorn.notifyCacheSdk(type, NEW_VERSION, source);

                mCallbackService.execute(new Runnable() {
                    @Override
                    public void run() {
                        controller.dispatchCallback(record, enable, "");
                    }
                });
                return;
            }
        }

        InnerHorn.notifyCacheSdk(type, version, source);

        mCallbackService.execute(new Runnable() {
            @Override
            public void run() {
                controller.dispatchCallback(record, enable, content);
            }
        });
    }

    /**
     * Logs to the monitor only when one has been set by onInit, and records both the request's own
     * source and the batch source that triggered the merge.
     */
    private void logMergeRequest(@NonNull final TraceLogNode node, @NonNull final HornConfigRequest request, String source) {
        if (mMonitor != null) {
            TraceLog traceLog = new TraceLog(node)
                    .setType(request.configController.mType)
                    .addExtra("source", request.source)
                    .addExtra("triggerSource", source /*触发上报的源头*/);
            String s = traceLog.toString();
            mMonitor.log(s);
        }
    }

    private void logSingleRequest(@NonNull final TraceLogNode node, @NonNull final HornConfigRequest request) {
        if (mMonitor != null) {
            TraceLog traceLog = new TraceLog(node)
                    .setType(request.configController.mType)
                    .addExtra("source", request.source);
            mMonitor.log(traceLog.toString());
        }
    }

    /**
     * Sends a batch of requests, and marks each one done whatever the outcome. This holds even
     * when the fetch throws, because the marking sits in finally blocks.
     */
    @WorkerThread
    private void mergeFetch(@NonNull final List<HornConfigRequest> requests, @NonNull final String source) {

        mDebugActions.doWorker();

        if (requests.isEmpty()) return;
        // Poll batches never go to the sync manager; sync types with a healthy channel are
        // filtered out earlier, in onPoll.
        boolean isPoll = TextUtils.equals("poll", source);
        // NewPike Start
        HornRefactorConfig config = HornRefactorConfig.getConfig();
        if (config != null && config.enableNewPike) {
            try {
                if (mHornServiceController != null) {
                    // Under new pike, the whole batch is fetched over HTTP first, and afterwards
                    // each sync type is also handed to the sync manager with no backup task.
                    mHornServiceController.mergeFetch(requests, source, isPoll);
                }
            } finally {
                for (final HornConfigRequest req : requests) {
                    if (req != null) {
                        req.markRequestDone();            // Fetcher ends
                        if (mSyncManager != null && mSyncManager.useSync(req.configController.mType) && !isPoll) {
                            mSyncManager.asyncRequest(req, null);
                        }
                    }
                }
            }
            return;
        }
        // NewPike End

        boolean newResourceConfig = (config != null && config.isEnablePushPullStrategy());

        final List<HornConfigRequest> scheduledRequests = new ArrayList<>();
        for (final HornConfigRequest request : requests) {
            if (mSyncManager.useSync(request.configController.mType) && !isPoll) {
                if (newResourceConfig) {
                    logMergeRequest(TraceLogNode.MERGE_FETCH, request, source);
                    scheduledRequests.add(request);
                }
                logMergeRequest(TraceLogNode.MERGE_FETCH_SYNC, request, source);
                // The backup runnable is what the sync manager can fall back on: it prefixes the
                // source with "backup-" so reports can tell it apart, then fetches the type alone
                // and marks it done.
                mSyncManager.asyncRequest(request, new Runnable() {
                    @Override
                    public void run() {
                        logMergeRequest(TraceLogNode.MERGE_FETCH_SYNC_BACKUP, request, source);
                        try {
                            request.source = "backup-" + request.source;
                            mHornServiceController.singleFetch(request);
                        } finally {
                            request.markRequestDone();
                        }
                    }
                });
            } else {
                logMergeRequest(TraceLogNode.MERGE_FETCH, request, source);
                scheduledRequests.add(request);
            }
        }

        // Runs even when every request went to sync and nothing is left to merge.
        mSyncManager.forceFetcherSchedule();

        if (scheduledRequests.isEmpty()) return;

        try {
            mHornServiceController.mergeFetch(scheduledRequests, source, isPoll);
        } finally {
            for (final HornConfigRequest req : scheduledRequests) {
                req.markRequestDone();
            }
        }
    }

    /**
     * Prepares controllers from a launch batch for sampled reporting. It does nothing without a
     * monitor or when the sample rate is zero or less, so in that case meta.mark stays undecided.
     */
    private void patchReportController(@NonNull List<HornConfigRequest> requests) {

        if (mMonitor == null) {
            return;
        }
        long sampleRate = mMonitor.sampleForController();
        if (sampleRate <= 0) {
            return;
        }
        for (final HornConfigRequest request : requests) {
            try {
                //noinspection deprecation
                request.configController.generateCustomParams();
            } catch (Throwable e) {
                // A controller whose custom params fail to generate is reported and skipped for
                // sampling only; it still stays in the batch that mergeFetch sends.
                mHornManagerReporter.reportException(new RuntimeException(request.configController.mType, e));
                continue;
            }
            sampleForMarkShouldReport(request, sampleRate);
        }
    }

    /**
     * Decides once per type whether its controller should report, and caches the choice in
     * meta.mark; null means undecided. The check is repeated inside synchronized(meta) so that two
     * threads cannot draw different results.
     */
    private void sampleForMarkShouldReport(HornConfigRequest request, long sampleRate) {

        HornMeta meta = mHornMetas.get(request.configController.mType);
        if (meta == null) {
            return;
        }

        if (null == meta.mark) {
            synchronized (meta) {
                if (null == meta.mark) {
                    // Sync types are always marked. Others are marked with probability
                    // sampleRate/100000: for example, a rate of 500 marks the type when nextInt
                    // returns 0–499, about 0.5% of the time.
                    if (mSyncManager.useSync(meta.type)) {
                        meta.mark = true;
                    } else {
                        meta.mark = mRandom.nextInt(100000) < sampleRate;
                    }
                }
            }
        }
        if (meta.mark) {
            request.configController.markShouldReport();
        }
    }

    /**
     * The single-request counterpart of mergeFetch, with the same branches for new pike, the
     * push-pull strategy, sync types and plain types.
     */
    @WorkerThread
    private void singleFetch(@NonNull final HornConfigRequest req) {

        mDebugActions.doWorker();

        // NewPike Start
        HornRefactorConfig config = HornRefactorConfig.getConfig();
        if (config != null && config.enableNewPike) {
            logSingleRequest(TraceLogNode.SINGLE_FETCH, req);
            try {
                if (mHornServiceController != null) {
                    mHornServiceController.singleFetch(req);
                }
            } finally {
                req.markRequestDone();
                if (mSyncManager != null && mSyncManager.useSync(req.configController.mType)) {
                    mSyncManager.asyncRequest(req, null);
                }
            }
            return;
        }
        // NewPike End

        if (mSyncManager.useSync(req.configController.mType)) {
            // Under the push-pull strategy, a sync type is fetched over HTTP right away and still
            // also requested through the sync manager below.
            if (config != null && config.isEnablePushPullStrategy()) {
                logSingleRequest(TraceLogNode.SINGLE_FETCH, req);
                try {
                    mHornServiceController.singleFetch(req);
                } finally {
                    req.markRequestDone();
                }
            }
            logSingleRequest(TraceLogNode.SINGLE_FETCH_SYNC, req);
            mSyncManager.asyncRequest(req, new Runnable() {
                @Override
                public void run() {
                    logSingleRequest(TraceLogNode.SINGLE_FETCH_SYNC_BACKUP, req);
                    try {
                        req.source = "backup-" + req.source;
                        mHornServiceController.singleFetch(req);
                    } finally {
                        req.markRequestDone();
                    }
                }
            });
        } else {
            logSingleRequest(TraceLogNode.SINGLE_FETCH, req);
            try {
                mHornServiceController.singleFetch(req);
            } finally {
                req.markRequestDone();
            }
        }
    }

    /**
     * Handles a response that reused the locally stored config. Callbacks are dispatched only when
     * the request asked for them on not-modified, and then with enable set to the negation of the
     * bean's overTime flag.
     */
    public void applyFromCache(@NonNull final MonitorRecord record, @NonNull final HornConfigRequest req, boolean is304) {
        final HornConfigController configController = req.configController;

        StorageBean configBean = mStorage.loadConfig(configController.mType, 0);
        // A null token means nothing usable is cached, so neither the server confirmation nor the
        // cache-only notice is given.
        if (configBean.token != null) {
            // On a 304 the server has confirmed the cached version, so the poll schedule and
            // controller are refreshed as if new data had arrived.
            if (is304) {
                HornMeta meta = mHornMetas.get(configController.mType);
                if (meta != null) {
                    meta.onServerConfirm(configBean.pollDuration);
                }
                configController.onServerConfirm(true, configBean.version);
            } else {
                if (req.shouldCallbackWhenNotModified) {
                    configController.onOnlyCache(configBean.version);
                }
            }
        }

        // Keeps the meta's version and eTag current, so that poll-time reach reports describe what
        // the device actually holds.
        if (HornRefactorConfig.enableReachReport()) {
            HornMeta meta = mHornMetas.get(configController.mType);
            if (meta != null) {
                meta.latestVersion = configBean.version;
                meta.eTag = configBean.eTags;
            }
        }

        String log = new TraceLog(TraceLogNode.APPLY_FROM_CACHE)
                .setType(configBean.type)
                .addExtra("version", configBean.version)
                .addExtra("eTag", configBean.eTags)
                .addExtra("oldDomain", configBean.fromOldDomain)
                .addExtra("is304", is304)
                .addExtra("dispatchCallback", req.shouldCallbackWhenNotModified)
                .addExtra("callback", configController.mCallback.hashCode())
                .addExtra("mode", record.mMode)
                .addExtra("source", record.mSource)
                .addExtra("customParams", configController.mCustomParams)
                .toString();
        Inner.log(log);

        // The record is filled from the stored bean before dispatch, so the callback sees the
        // cached version and eTag.
        if (req.shouldCallbackWhenNotModified) {
            record.setETag(configBean.eTags);
            record.setVersion(configBean.version);
            String source = "cache";
            /*
            Apply cache
             */
            dispatchCallback(configBean.type, String.valueOf(configBean.version), configBean.customer, !configBean.overTime, configController, record, source);
        }
    }

    /**
     * Handles a fresh config from the network: it updates the record and meta, may report reach
     * with trigger mode "1", then confirms to the controller and dispatches with the source
     * "fetch".
     */
    public void applyFromNet(@NonNull final StorageBean bean, @NonNull final MonitorRecord record, @NonNull final HornConfigController controller) {

        record.setETag(bean.eTags);
        record.setVersion(bean.version);

        /*
        update poll duration and latest version
         */
        final String type = bean.type;
        HornMeta meta = mHornMetas.get(type);
        if (meta != null) {
            // Confirmation from the server resets the poll schedule to the bean's pollDuration.
            meta.onServerConfirm(bean.pollDuration);
            meta.latestVersion = bean.version;
            meta.eTag = bean.eTags;
        }

        if (HornRefactorConfig.enableReachReport()) {
            // enableReachReport is taken as guaranteeing a non-null config here, because
            // getConfig() is dereferenced without a null check.
            ReachReportConfig reachConfig = HornRefactorConfig.getConfig().reachReportConfig;
            if (reachConfig != null && reachConfig.shouldSample()) {
                reportConfigReach(type, bean.version, bean.eTags, "1");
            }
        }

        String log = new TraceLog(TraceLogNode.APPLY_FROM_NET)
                .setType(type)
                .addExtra("version", bean.version)
                .addExtra("eTag", bean.eTags)
                .addExtra("oldDomain", bean.fromOldDomain)
                .addExtra("mode", record.mMode)
                .addExtra("source", record.mSource)
                .addExtra("customParams", controller.mCustomParams)
                .addExtra("callback", controller.mCallback.hashCode())
                .toString();
        Inner.log(log);

        String source = "fetch";
        controller.onServerConfirm(false, bean.version);
        dispatchCallback(type, String.valueOf(bean.version), bean.customer, !bean.overTime, controller, record, source);
    }

    /**
     * Marks the type's last network attempt as failed. Under new pike it also stores 1 as the last
     * request time, the value that the new-pike branches in onPoll and shouldInterceptRequest
     * check for.
     */
    public void markNetFailed(@NonNull final HornConfigRequest req) {
        HornMeta meta = mHornMetas.get(req.configController.mType);
        if (meta != null) {
            meta.markLastNetFailed();
            HornRefactorConfig config = HornRefactorConfig.getConfig();
            if (config != null && config.enableNewPike) {
                mStorage.setLastRequestMs(meta.type, 1L);
            }
        }
    }

    @Override
    public void onFirstBatch() {

        // Storage must be ready before the queued requests are fetched, because
        // shouldInterceptRequest and the apply methods read it.
        mStorage.initStorage();

        ArrayList<HornConfigRequest> preRequest;
        {
            Lock lock = mLaunchLock.writeLock();
            lock.lock();
            try {
                // The queue is copied and replaced, not nulled, so requests queued between the
                // first and second batch are kept for onSecondBatch.
                preRequest = new ArrayList<>(mLaunchRequest);
                mLaunchRequest = new ConcurrentLinkedQueue<>();
            } finally {
                lock.unlock();
            }
        }

        patchReportController(preRequest);

        mergeFetch(preRequest, "FirstBatch");
    }

    /**
     * Registers lifecycle callbacks only when the context is an Application. The rest of the setup
     * runs on the worker pool, so the sync manager, service controller and timer do not exist yet
     * when this method returns.
     */
    @Override
    public void onInit() {

        Context context = InnerHorn.context;
        if (context instanceof Application) {
            Application application = ((Application) context);
            InnerHorn.getConfig().lifecycleService().register(application, this);
        }
        mStorage.initContext(InnerHorn.context);
        mHornWorker.execute(new Runnable() {
            @Override
            public void run() {
                // The monitor is also published to Inner.monitor so that Inner.log calls elsewhere
                // reach it.
                mMonitor = InnerHorn.getConfig().monitorService();
                Inner.monitor = mMonitor;
                String log = new TraceLog(TraceLogNode.SDK_INIT).setType("inner_logic").toString();
                HornRefactorConfig config = HornRefactorConfig.getConfig();
                if (config != null && config.enableNewPike) {
                    TraceLog.isNewPike = true;
                }
                Inner.log(log);
                HornRefactorConfig config1 = HornRefactorConfig.getConfig();
                if (config1 != null && config1.enableHornLock) {
                    HornLockList.getInstance().registerLockListCallback();
                }

                // Built before the timer starts, since timer callbacks such as onPoll and
                // onSecondBatch use mSyncManager without a null check.
                mSyncManager = new HornSyncManager(HornManager.this, mStorage, InnerHorn.getConfig().syncService());
                if (mStorage instanceof FileLocalStorage) {
                    ((FileLocalStorage) mStorage).setMonitorService(mMonitor);
                }

                mHornServiceController = new HornServiceController(HornManager.this, mStorage);
                mSharkPushMgr = new SharkPushMgr(HornManager.this, InnerHorn.context);

                TimerController timerController = new TimerController(HornManager.this);
                timerController.start();
            }
        });
    }

    /**
     * Builds a poll request for each registered type that is due and not covered by a working sync
     * channel, and sends them in one merged fetch with the source "poll".
     */
    @Override
    public void onPoll() {
        List<HornConfigRequest> pollRequests = new ArrayList<>();
        final long now = HornUtils.elapsedRealtime();
        boolean shouldReport = false;

        // Sampling is decided once per poll, so either every type is reported with trigger mode
        // "2" or none is.
        if (HornRefactorConfig.enableReachReport()) {
            ReachReportConfig reachConfig = HornRefactorConfig.getConfig().reachReportConfig;
            if (reachConfig != null && reachConfig.shouldSample() && reachConfig.shouldReportOnPoll()) {
                shouldReport = true;
            }
        }

        for (HornMeta meta : mHornMetas.values()) {
            if (meta == null) {
                continue;
            }
            if (shouldReport) {
                // The version and eTag are reloaded from storage before reporting, so the report
                // reflects the stored config rather than a stale meta.
                StorageBean storageBean = mStorage.loadConfig(meta.type, 0);
                if (storageBean != null) {
                    meta.latestVersion = storageBean.version;
                    meta.eTag = storageBean.eTags;
                }
                reportConfigReach(meta.type, meta.latestVersion, meta.eTag, "2");
            }

            // newpike 用lastReqTime标记同步管道的状态
            HornRefactorConfig config = HornRefactorConfig.getConfig();
            if (config != null && config.enableNewPike) {
                // Under new pike a last request time of 1 forces normal polling. Otherwise the
                // type is skipped only while sync is healthy and the matching test or prod sync
                // has succeeded: debug types use the test result, others the prod result.
                if (meta.lastReqTime == 1L) {
                    // Normal polling is Okay
                } else if (mSyncManager.isSyncHealthy()) {
                    // 同步管道正常
                    boolean isSyncType = mSyncManager.useSync(meta.type);
                    boolean isDebugType = isTypeDebug(meta.type);
                    // The && operators bind before ||, so these are two separate cases: sync,
                    // debug and test success; or sync, non-debug and prod success.
                    if (isSyncType && isDebugType && mSyncManager.isTestSyncSuccess()
                            || isSyncType && !isDebugType && mSyncManager.isProdSyncSuccess()) {
                        continue; // ignore polling
                    }
                }
            } else if (mSyncManager.useSync(meta.type) && !mSyncManager.isSyncFailed(meta.type)) {
                // Without new pike, a sync type whose sync has not failed is never polled, unless
                // pollWhenPikeNotReady is on; then it is skipped only while sync is healthy.
                if (config != null && config.pollWhenPikeNotReady) {
                    if (mSyncManager.isSyncHealthy()) {
                        continue;
                    }
                } else {
                    continue;
                }
            }

            // A null controller means the type is not due for polling at this time, and it is
            // skipped.
            final HornConfigController controller = meta.getPollController(now);
            if (controller == null) {
                continue;
            }
            controller.addPollTimes();
            HornConfigRequest req = new HornConfigRequest(controller).withSource("poll");
            if (controller.shouldCallbackWhenNotModified()) {
                req.callbackWhenNotModified();
            }

            pollRequests.add(req);
        }

        if (!pollRequests.isEmpty()) {
            mergeFetch(pollRequests, "poll");
        }
    }

    /**
     * Drains the last launch requests and then closes the launch queue for good. It also starts
     * the sync manager and push manager, and then raises isSecondBatchFinished.
     */
    @Override
    public void onSecondBatch() {
        ArrayList<HornConfigRequest> preRequest;
        {
            Lock lock = mLaunchLock.writeLock();
            lock.lock();
            try {
                preRequest = new ArrayList<>(mLaunchRequest);
                // Nulling the queue under the write lock switches queueRequest to direct execution
                // for every later call.
                mLaunchRequest = null;
            } finally {
                lock.unlock();
            }
        }

        patchReportController(preRequest);

        mergeFetch(preRequest, "SecondBatch");

        // Called only after the merged fetch returns, so the sync manager learns launch is done
        // once all launch requests have been sent.
        mSyncManager.launchDone();
        mSharkPushMgr.init();
        isSecondBatchFinished = true;
    }


    /**
     * Before the second batch, requests are only queued; after it, each one is sampled, given
     * custom params and fetched alone on mHornWorker.
     */
    public void queueRequest(@NonNull final HornConfigRequest request) {

        // The unlocked check skips the lock once the queue is gone, and the second check under the
        // read lock catches onSecondBatch nulling it in between.
        if (mLaunchRequest != null) {
            Lock lock = mLaunchLock.readLock();
            lock.lock();
            try {
                if (mLaunchRequest != null) {
                    mLaunchRequest.add(request);
                    return;
                }
            } finally {
                lock.unlock();
            }
        }
        mHornWorker.execute(new Runnable() {
            @Override
            public void run() {

                if (null != mMonitor) {
                    long sampleRate = mMonitor.sampleForController();
                    sampleForMarkShouldReport(request, sampleRate);
                }

                try {
                    request.configController.generateCustomParams();
                    singleFetch(request);
                } catch (Throwable e) {
                    mHornManagerReporter.reportException(new RuntimeException(request.configController.mType, e));
                }
            }
        });
    }

    /**
     * 跳过拦截检查，立即拉取配置
     *
     * @param type   业务方类型
     * @param source 来源，方便上报
     */
    public void reFetchConfig(@NonNull final String type, final String source) {
        // Logs as a push receipt, then queues a request that bypasses shouldInterceptRequest and
        // calls back even on not-modified. Nothing happens for an unregistered type or one with no
        // controller.
        Inner.log(new TraceLog(TraceLogNode.SHARK_PUSH_RECEIVE).setType(type).toString());
        HornMeta meta = mHornMetas.get(type);
        if (meta != null) {
            HornConfigController controller = meta.getConfigController();
            if (controller != null) {
                HornConfigRequest req = new HornConfigRequest(controller)
                        .withSource(source)
                        .callbackWhenNotModified()
                        .withoutCheckIntercept();
                queueRequest(req);
            }
        }
    }

    /**
     * The first controller for a type creates its meta and is marked as the first registration.
     * Later controllers replace the meta's controller unless they are preload controllers, which
     * never override an existing registration.
     */
    public void registerController(HornConfigController controller) {
        HornMeta meta = mHornMetas.get(controller.mType);
        if (meta != null) {
            if (!controller.isPreloadController()) {
                meta.updateController(controller);
            }
        } else {
            meta = new HornMeta(controller.mType);

            meta.updateController(controller);

            controller.markFirstRegister();

            mHornMetas.put(controller.mType, meta);
        }
    }

    /**
     * Sends nothing without a monitor or when the version is zero or less; trigger mode "1" comes
     * from applyFromNet and "2" from onPoll.
     */
    public void reportConfigReach(String type, long version, String eTag, String triggerMode) {
        if (null != mMonitor && version > 0) {
            HashMap<String, Object> params = new HashMap<>(5);
            params.put("sdkVersion", "0.4.6");
            params.put("name", type);
            params.put("version", String.valueOf(version));
            params.put("etag", String.valueOf(eTag));
            params.put("triggerMode", triggerMode);
            mMonitor.report("horn.afford.config", params);
        }
    }

    /* 'Break on True' */
    public boolean shouldInterceptRequest(@NonNull StorageBean storageBean, @NonNull MonitorRecord record) {

        // A debug bean is always intercepted, except while debugging is running, where the debug
        // storage decides whether the local config is used for the type.
        if (null != storageBean.debug) {
            if (InnerHorn.isDebugRunning) {
                return HornDebugStorage.isUseLocalConfig(storageBean.type);
            } else {
                return true;
            }
        }

        // With no cached token there is nothing to serve, so the request must go out.
        if (null == storageBean.token) {
            return false;
        }

        final HornMeta meta = mHornMetas.get(storageBean.type);
        if (null == meta) {
            return false;
        }

        // 使用开机以来的时间
        final long now = HornUtils.elapsedRealtime();

        // Other processes read the last request time from shared storage, so a request made in one
        // process also throttles the rest; the larger of the two times is kept.
        long lastRequestMs = 0;
        if (!ProcessUtils.isMainProcess(InnerHorn.context)) {
            lastRequestMs = mStorage.lastRequestMs(storageBean.type);
        }
        synchronized (meta) {
            meta.lastReqTime = Math.max(lastRequestMs, meta.lastReqTime);

            // newpike 决策是否拦截请求
            HornRefactorConfig config = HornRefactorConfig.getConfig();
            // Under new pike, a last request time of 1, as written by markNetFailed, always lets
            // the request through.
            if (config != null && config.enableNewPike && meta.lastReqTime == 1L) {
                return false;
            } else if (meta.lastReqTime == 0) {
                // 首次请求
                meta.lastReqTime = now;
                mStorage.setLastRequestMs(storageBean.type, now);
                if (InnerHorn.isDebugRunning) {
                    HornDebugStorage.setLastRequestMs(storageBean.type, new Date().getTime());
                }
                return mStorage.isLaunchException() && mNoForeground;
            } else if ((record.lastRequestDelta = now - meta.lastReqTime) < storageBean.cacheDuration * 60L * 1000L) {
                return true;
            }

            // The request is allowed, so the clock restarts now; elapsed real time goes into the
            // meta and main storage, but wall-clock time into the debug storage.
            meta.lastReqTime = now;
            mStorage.setLastRequestMs(storageBean.type, now);
            if (InnerHorn.isDebugRunning) {
                HornDebugStorage.setLastRequestMs(storageBean.type, new Date().getTime());
            }
            return false;
        }
    }

    /**
     * Builds a request for the sync path with custom params already generated. It returns null for
     * an unregistered type or one with no controller.
     */
    @Nullable
    public HornConfigRequest syncRequest(@NonNull String type) {
        HornMeta meta = mHornMetas.get(type);
        if (meta != null) {
            HornConfigController controller = meta.getConfigController();
            if (controller != null) {

                controller.generateCustomParams();

                return new HornConfigRequest(controller);
            }
        }
        return null;
    }

    /**
     * Restarts the type's cache window after a sync delivery, so shouldInterceptRequest measures
     * the next interval from now.
     */
    public void syncUpdateRequestMs(@NonNull String type) {
        HornMeta meta = mHornMetas.get(type);
        if (meta == null) return;
        long now = HornUtils.elapsedRealtime();
        meta.lastReqTime = now;
        mStorage.setLastRequestMs(type, now);
    }

    /**
     * Only moves the version forward. With a local version of 3, an incoming 5 updates the version
     * and eTag and returns true, while an incoming 3 or lower returns false.
     */
    public boolean syncVersionIPC(@NonNull String type, StorageBean storageBean) {

        HornMeta meta = mHornMetas.get(type);

        if (meta == null || storageBean == null) return false;

        final long localVersion = meta.latestVersion;
        long version = storageBean.version;
        Inner.log("syncVersionIPC type: " + type + " version: " + version + " localVersion: " + localVersion);
        if (localVersion < version) {
            meta.latestVersion = version;
            meta.eTag = storageBean.eTags;
            return true;
        } else {
            return false;
        }
    }

    public static boolean isSecondBatchFinished() {
        return isSecondBatchFinished;
    }

    /**
     * Delegates to mHornServiceController, which is null until the onInit worker task has run; the
     * same applies to the other service getters below.
     */
    @NonNull
    public HornService getHornBatchService(boolean immediateEffect) {
        return mHornServiceController.getHornBatchService(immediateEffect);
    }

    public boolean getHornGzipSwitch() {
        return mHornServiceController.getHornGzipSwitch();
    }

    public HornMeta getHornMeta(String type) {
        return mHornMetas.get(type);
    }

    @NonNull
    public HornService getHornService(boolean immediateEffect) {
        return mHornServiceController.getHornService(immediateEffect);
    }

    public int getHornSleepMode() {
        return mHornServiceController.getHornSleepMode();
    }

    public boolean isSyncConfig(@NonNull String type) {
        return mSyncManager.isSyncConfig(type);
    }

    /**
     * A type counts as debug when it is in the storage's set of debug types; onPoll uses this to
     * choose between the test and prod sync results.
     */
    public boolean isTypeDebug(@NonNull String type) {
        return mStorage.debugTypes().contains(type);
    }

    public boolean isTypeRegistered(@Nullable String type) {
        return mHornMetas.containsKey(type);
    }

    @Override
    public void onBackground() {
        this.mNoForeground = false;
    }

    @Override
    public void onForeground() {
        this.mNoForeground = false;
    }

    /**
     * Only drops the meta. Later polls, intercept checks and reFetchConfig calls treat the type as
     * unregistered.
     */
    public void unRegisterHornMeta(@NonNull String type) {
        mHornMetas.remove(type);
    }
}
