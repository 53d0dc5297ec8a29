/*
 * Routes configuration requests for each config type either through a push-based sync service or
 * straight to the caller's fallback runnable, and keeps the sync state for each type. asyncRequest
 * checks useSync and, for synced types, hands the request to a per-type SyncStatus kept in
 * mConfig2SyncStatus. The first request for a type starts sync. Later requests are served from
 * stored config, or the SyncStatus queues itself on HornSyncFetcher to pull over the network. The
 * sync service calls back into SyncStatus for begin-sync and version events, and into
 * HornSyncNewCallback for topic results and batched version upgrades, which reuse stored config or
 * queue HornSyncRequest objects on the fetcher. Which types sync is loaded lazily from the cached
 * "horn_refactor" JSON on the first isSyncConfig call.
 */
package com.meituan.android.common.horn2;

import android.text.TextUtils;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.meituan.android.common.horn.Inner;
import com.meituan.android.common.horn.extra.sync.ISyncCallback;
import com.meituan.android.common.horn.extra.sync.ISyncClient;
import com.meituan.android.common.horn.extra.sync.ISyncNewCallback;
import com.meituan.android.common.horn.extra.sync.ISyncService;
import com.meituan.android.common.horn.extra.sync.ISyncVersion;
import com.meituan.android.common.horn.extra.uuid.IUUIDService;
import com.meituan.android.common.horn.log.TraceLog;
import com.meituan.android.common.horn.log.TraceLogNode;
import com.meituan.android.common.horn2.bean.HornRefactorConfig;
import com.meituan.android.common.horn2.storage.ILocalStorage;
import com.meituan.android.common.horn2.storage.StorageBean;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.ProcessUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class HornSyncManager implements ISyncManager {

    /**
     * Bit flags OR-ed into syncStatus: prod uses bit 1 and test uses bit 2, so both can be set
     * together; for example, a value of 3 means both topics began syncing.
     */
    public static final int SYNC_STATUS_PROD_SUCCESS = 1;
    public static final int SYNC_STATUS_TEST_SUCCESS = 2;

    /**
     * Topic names that HornSyncNewCallback matches to pick which bit of syncStatus to set or
     * clear; any other topic is ignored.
     */
    public static final String TOPIC_HORN_KEYS = "default_kv_queue";
    public static final String TOPIC_HORN_KEYS_TEST = "default_kv_queue.test";

    public HornManager hornManager;
    public ILocalStorage storage;
    /**
     * Pulls configs over the network for queued requests; SyncStatus.reschedule and
     * HornSyncNewCallback.onVersionUpgrade hand it work.
     */
    public HornSyncFetcher fetcher;
    /**
     * When true, a failed sync start marks the type as failed and falls back to cache instead of
     * running the requests' fallback runnables; set from the cached JSON, where it defaults to
     * true.
     */
    public volatile boolean syncDowngradeSwitch = false;

    /**
     * Whitelist of synced types, read only when syncDefaultSwitch is false; null means no type
     * syncs.
     */
    @GuardedBy("this")
    @VisibleForTesting
    public volatile Set<String> syncKeys = null;

    /**
     * Blacklist read only when syncDefaultSwitch is true; null means every type syncs.
     */
    @GuardedBy("this")
    @VisibleForTesting
    public volatile Set<String> syncKeysBlackList = null;

    /**
     * Null until the first isSyncConfig call loads the cached settings; that null check drives the
     * lazy, double-checked initialization.
     */
    public volatile Boolean syncDefaultSwitch;
    public ISyncService syncService;

    // 远程同步信息
    @VisibleForTesting
    public Map<String, SyncStatus> mConfig2SyncStatus = new ConcurrentHashMap<>();

    /**
     * Registers HornSyncNewCallback when a service is given, so topic and version events reach
     * this manager; with a null service, every sync path in this class is skipped.
     */
    public HornSyncManager(
            @NonNull HornManager hornManager,
            @NonNull ILocalStorage storage,
            @Nullable ISyncService syncService) {
        this.hornManager = hornManager;
        this.storage = storage;
        this.fetcher = new HornSyncFetcher(new HornServiceController(hornManager, storage));
        this.syncService = syncService;
        if (syncService != null) {
            syncService.registerSyncNewCallback(new HornSyncNewCallback());
        }
        HornRefactorConfig config = HornRefactorConfig.getConfig();
        // Read once at construction, so later config changes do not affect this instance.
        this.enablePushPull = config != null && config.isEnablePushPullStrategy();
    }

    @Override
    public void asyncRequest(@NonNull HornConfigRequest request, @NonNull Runnable runnable) {
        // 灰度开关打开时，只检查消息体，触发不走拉取流程
        HornRefactorConfig config = HornRefactorConfig.getConfig();
        if (config != null && config.enableNewPike) {
            if (syncService != null) {
                syncService.checkPikeMessage(request.configController.mType);
            }
            // The runnable is not run on this path, even when syncService is null; only the
            // message check is triggered.
            return;
        }
        String type = request.configController.mType;
        // For non-synced types, a missing service or a non-main process, the fallback runnable
        // runs synchronously on the caller's thread.
        if (!useSync(type)) {
            runnable.run();
            return;
        }
        SyncStatus syncStatus = mConfig2SyncStatus.get(type);
        // Double-checked creation under the manager lock lets concurrent first requests for one
        // type share a single SyncStatus; later calls read the ConcurrentHashMap without locking.
        if (syncStatus == null) {
            synchronized (this) {
                syncStatus = mConfig2SyncStatus.get(type);
                if (syncStatus == null) {
                    syncStatus = new SyncStatus(type);
                    mConfig2SyncStatus.put(type, syncStatus);
                }
            }
        }
        // -1 marks a request that is not tied to a pushed target version; appendRequest then skips
        // ackMsg.
        syncStatus.appendRequest(request, -1, runnable);
    }

    public int syncStatus;

    @Override
    public boolean isProdSyncSuccess() {
        // Example: syncStatus 2 gives 2 & 1 = 0, so prod is reported as not synced while test is.
        return (syncStatus & SYNC_STATUS_PROD_SUCCESS) != 0;
    }

    @Override
    public boolean isTestSyncSuccess() {
        return (syncStatus & SYNC_STATUS_TEST_SUCCESS) != 0;
    }

    /**
     * With sync_default_switch true, every type syncs except those in sync_configs_blacklist;
     * otherwise only types in sync_configs sync. Null input or a parse error sets
     * syncDefaultSwitch to false, so only a whitelist assigned before the error can still enable
     * sync. Called from isSyncConfig while it holds the manager lock.
     */
    @VisibleForTesting
    public void initWithLastConfigLocked(@Nullable String horn) {
        Inner.log(new TraceLog(TraceLogNode.INIT_SYNC_CONFIGS).setType("inner_logic").addExtra("horn_refactor", horn).toString());
        if (horn == null) {
            syncDefaultSwitch = false;
            return;
        }
        try {
            JSONObject object = new JSONObject(horn);
            syncDefaultSwitch = object.optBoolean("sync_default_switch", false);
            if (syncDefaultSwitch) {
                JSONArray array = object.optJSONArray("sync_configs_blacklist");
                if (array != null) {
                    Set<String> keys = new HashSet<>();
                    for (int i = 0; i < array.length(); i++) {
                        keys.add(array.getString(i));
                    }
                    syncKeysBlackList = keys;
                }
            } else {
                JSONArray array = object.optJSONArray("sync_configs");
                if (array != null) {
                    Set<String> keys = new HashSet<>();
                    for (int i = 0; i < array.length(); i++) {
                        keys.add(array.getString(i));
                    }
                    syncKeys = keys;
                }
            }
            // resync_switch and sync_downgrade_switch both default to true when the keys are
            // absent.
            boolean resyncSwitch = object.optBoolean("resync_switch", true);
            syncService.setReSyncSwitch(resyncSwitch);
            syncDowngradeSwitch = object.optBoolean("sync_downgrade_switch", true);
        } catch (Throwable e) {
            syncDefaultSwitch = false;
        }
    }

    @Override
    public boolean isSyncConfig(@NonNull String type) {
        // Lazy one-time load on the volatile field; initWithLastConfigLocked sets
        // syncDefaultSwitch on each normal return, so later calls skip the lock.
        if (syncDefaultSwitch == null) {
            synchronized (this) {
                if (syncDefaultSwitch == null) {
                    initWithLastConfigLocked(InnerHorn.accessCache("horn_refactor"));
                }
            }
        }

        // Example: with the default switch on and blacklist {"a"}, "b" syncs and "a" does not;
        // with the switch off and a null whitelist, nothing syncs.
        if (syncDefaultSwitch) {
            return syncKeysBlackList == null || !syncKeysBlackList.contains(type);
        } else {
            return syncKeys != null && syncKeys.contains(type);
        }
    }

    @Override
    public boolean isSyncFailed(@NonNull String type) {
        // Types that never went through sync have no SyncStatus, so they report false, as does any
        // non-main process.
        if (syncService == null || !ProcessUtils.isMainProcess(InnerHorn.context)) {
            return false;
        }
        SyncStatus syncStatus = mConfig2SyncStatus.get(type);
        if (syncStatus == null) {
            return false;
        }
        return syncStatus.isSyncFailed();
    }

    @Override
    public boolean isSyncHealthy() {
        return syncService != null && syncService.isSyncHealthy();
    }

    @Override
    public void launchDone() {
        // After launch, tells the fetcher to send immediately and notifies the sync service on a
        // background executor.
        if (syncService != null && ProcessUtils.isMainProcess(InnerHorn.context)) {
            fetcher.markSendImmediately();
            initPikeReady();
        }
    }

    @Override
    public void forceFetcherSchedule() {
        if (syncService != null && ProcessUtils.isMainProcess(InnerHorn.context)) {
            fetcher.realSchedule();
        }
    }

    @Override
    public boolean useSync(@NonNull String type) {
        // isSyncConfig is checked last, so the cached settings are loaded only when a service
        // exists and this is the main process.
        return syncService != null && ProcessUtils.isMainProcess(InnerHorn.context) && isSyncConfig(type);
    }

    @VisibleForTesting
    public void initPikeReady() {
        // onPikeReady runs on the shared executor instead of the calling thread.
        Jarvis.obtainExecutor().execute(new Runnable() {
            @Override
            public void run() {
                syncService.onPikeReady(InnerHorn.context);
            }
        });
    }

    public class HornSyncNewCallback implements ISyncNewCallback {
        @Override
        public void onBeginSyncSuccess(String topic) {
            // Success sets the topic's bit and failure clears it; for example, prod success then
            // test success gives 3, and a later prod failure leaves 2.
            if (TOPIC_HORN_KEYS.equals(topic)) {
                syncStatus |= SYNC_STATUS_PROD_SUCCESS;
            } else if (TOPIC_HORN_KEYS_TEST.equals(topic)) {
                syncStatus |= SYNC_STATUS_TEST_SUCCESS;
            }
        }

        @Override
        public void onBeginSyncFailed(String topic, int code, String msg) {
            if (TOPIC_HORN_KEYS.equals(topic)) {
                syncStatus &= ~SYNC_STATUS_PROD_SUCCESS;
            } else if (TOPIC_HORN_KEYS_TEST.equals(topic)) {
                syncStatus &= ~SYNC_STATUS_TEST_SUCCESS;
            }
        }

        @Override
        public void onVersionUpgrade(List<? extends ISyncVersion> versions) {
            // For each reported version, a fetch is needed if the stored config is missing or
            // older, its query differs, or it came from the old domain; those requests go to the
            // fetcher in one batch. Otherwise stored config is reused, and only when
            // syncVersionIPC returns true is reach reported and the cache applied.
            if (fetcher == null) {
                return;
            }
            TraceLog versionUpgrade = new TraceLog(TraceLogNode.PIKE_VERSION_UPGRADE).setType("inner_logic");
            List<HornSyncFetcher.ISyncRequest> requests = new ArrayList<>();
            // 检查是拉取配置还是直接读取本地缓存
            for (ISyncVersion version : versions) {
                if (version == null) {
                    continue;
                }
                String type = version.getType();
                // The HornSyncRequest constructor overwrites the request's source with
                // "sync_upgrade".
                HornSyncRequest request = new HornSyncRequest(hornManager.syncRequest(type), version);
                StorageBean storageBean = storage.loadConfig(type, 0);
                // A null stored bean makes isParamChanged return true, so fromOldDomain is not
                // read in that case.
                if (request.isParamChanged(storageBean) || storageBean.fromOldDomain) {
                    versionUpgrade.addExtra(type, "version:" + storageBean.version + ",targetVersion:" + version.getTargetVersion());
                    requests.add(request);
                } else {
                    if (hornManager.syncVersionIPC(type, storageBean)) {
                        hornManager.reportConfigReach(type, storageBean.version, storageBean.eTags, "1");
                        hornManager.syncUpdateRequestMs(type);
                        MonitorRecord record = new MonitorRecord(type);
                        record.mSource = request.hornConfigRequest.source;
                        record.mMode = "sync_pike_unchanged";
                        hornManager.applyFromCache(record, request.hornConfigRequest, false);
                    }
                }
            }
            Inner.log(versionUpgrade.toString());
            if (!requests.isEmpty()) {
                fetcher.queueRequests(requests);
            }
        }
    }

    /**
     * Fetch request for one type from a batched version upgrade; unlike SyncStatus it carries a
     * single HornConfigRequest and always reports itself ready.
     */
    public class HornSyncRequest implements HornSyncFetcher.ISyncRequest {

        public HornConfigRequest hornConfigRequest;
        public ISyncVersion syncVersion;

        public HornSyncRequest(HornConfigRequest hornConfigRequest, ISyncVersion syncVersion) {
            this.hornConfigRequest = hornConfigRequest;
            if (hornConfigRequest != null) {
                hornConfigRequest.source = "sync_upgrade";
            }
            this.syncVersion = syncVersion;
        }

        public boolean isParamChanged(StorageBean storageBean) {
            // Example: a target of 5 against a stored version of 4 returns true without building a
            // query. Otherwise the query built from the current custom params and debug flag must
            // equal the stored query.
            if (storageBean == null || targetVersion() > storageBean.version) {
                return true;
            }
            QueryGenerator queryGenerator = new QueryGenerator();
            queryGenerator.constQuery();
            String query = queryGenerator.singlePersistQuery(customParams(), isTypeDebug());
            return !TextUtils.equals(query, storageBean.query);
        }

        @Override
        public long targetVersion() {
            // -1 when there is no version object.
            return syncVersion != null ? syncVersion.getTargetVersion() : -1;
        }

        @Override
        @Nullable
        public String customParams() {
            if (hornConfigRequest != null) {
                HornConfigController configController = hornConfigRequest.configController;
                if (configController != null) {
                    return configController.mCustomParams;
                }
            }
            // Returns the empty string, not null, when there is no request or controller, so
            // isParamChanged builds its query from "".
            return "";
        }

        @Override
        @NonNull
        public String type() {
            return syncVersion != null ? syncVersion.getType() : "";
        }

        @Override
        public boolean isTypeDebug() {
            return hornManager.isTypeDebug(type());
        }

        @Override
        public boolean checkHasCallback() {
            // Always ready, because the request is complete once constructed.
            return true;
        }

        @Override
        public void onResult(@NonNull StorageBean result) {
            // The fetched bean is stored before it is applied to the controller, and the request
            // is marked done last.
            storage.storeConfig(result);
            MonitorRecord record = new MonitorRecord();
            record.mSource = hornConfigRequest.source;
            record.mMode = "sync_net";
            hornManager.applyFromNet(result, record, hornConfigRequest.configController);
            hornManager.syncUpdateRequestMs(type());
            hornConfigRequest.markRequestDone();
        }

        @Override
        public void onFailed(@Nullable Map<String, Object> record) {
            // Failure only marks the network failure; no cache fallback is applied on this path.
            if (hornConfigRequest != null) {
                hornManager.markNetFailed(hornConfigRequest);
            }
        }
    }

    /**
     * When true, unchanged stored configs are applied only if syncVersionIPC confirms them, and
     * fetch or begin-sync failures skip the cache fallback.
     */
    public boolean enablePushPull;

    /**
     * Per-type state machine. The first append moves NOT_BEGIN_SYNC to WAITING_BEGIN_SYNC_END.
     * Begin-sync callbacks lead to REQUEST_DONE, or to QUEUE_REQUEST through reschedule. A failed
     * fetch sets REQUEST_NEED_RETRY, and a failed begin-sync returns to NOT_BEGIN_SYNC. As a
     * fetcher request it stands for all queued requests at the newest target version.
     */
    public class SyncStatus implements ISyncCallback, HornSyncFetcher.ISyncRequest {

        public static final int STATUS_NOT_BEGIN_SYNC = 0;
        public static final int STATUS_WAITING_BEGIN_SYNC_END = 1;
        public static final int STATUS_QUEUE_REQUEST = 2;  // 消息下发，当前请求进入队列等待
        public static final int STATUS_REQUEST_DONE = 3;
        public static final int STATUS_REQUEST_NEED_RETRY = 4; // 收到失败后，需要等待队列拉取配置

        /**
         * Applying this request, or finding config unchanged in appendRequest, calls ackMsg and
         * clears it; while it is set, onResult does not ack up front.
         */
        @GuardedBy("this")
        @VisibleForTesting
        public volatile HornConfigRequest pikeSyncRequest; //pike收到消息后赋值为对应的请求,当targetVersion合并时，将以最新的为准
        public String type;
        @VisibleForTesting
        public volatile ISyncClient mSyncClient;
        @GuardedBy("this")
        @VisibleForTesting
        public volatile int mStatus;
        /**
         * Representative request chosen by checkHasCallback; cleared by reschedule, onFailed and
         * at the end of a fully processed onResult.
         */
        public RequestWithBack current;
        public volatile boolean mSyncFailed;

        /**
         * Pending requests in arrival order, guarded by this SyncStatus's lock.
         */
        @GuardedBy("this")
        @VisibleForTesting
        public LinkedList<RequestWithBack> requests;

        public SyncStatus(String type) {
            this.requests = new LinkedList<>();
            this.mSyncClient = null;
            this.mStatus = STATUS_NOT_BEGIN_SYNC;
            this.mSyncFailed = false;
            this.type = type;
        }

        @Override
        @Nullable
        public synchronized String customParams() {
            // Reads current, so checkHasCallback must have chosen it first.
            return current.request.configController.mCustomParams;
        }

        @Override
        public boolean isTypeDebug() {
            return hornManager.isTypeDebug(type);
        }

        @Override
        @NonNull
        public String type() {
            return type;
        }

        @Override
        public synchronized boolean isSyncFailed() {
            return mSyncFailed;
        }

        @Override
        public synchronized long targetVersion() {
            // checkHasCallback runs first so current is chosen from the queue before its version
            // is read.
            checkHasCallback();
            return current.targetVersion;
        }

        @Override
        public String uuid() {
            IUUIDService uuidService = InnerHorn.getConfig().uuidService();
            return uuidService == null ? "" : uuidService.loadUUIDFromSelfCache(InnerHorn.context);
        }

        @Override
        public synchronized boolean checkHasCallback() {
            // Picks the newest (last) request and raises its targetVersion to the maximum in the
            // queue; for example, versions -1, 7, 5 make the last request's 5 become 7. Returns
            // false only when nothing is current and the queue is empty.
            if (current == null) {
                if (requests.isEmpty()) {
                    return false;
                }
                current = requests.getLast();
                // 以最新pike下发的版本为准
                for (RequestWithBack back : requests) {
                    current.targetVersion = Math.max(current.targetVersion, back.targetVersion);
                }
            }
            return true;
        }

        @Override
        public void onBeginSyncFailed(@NonNull String msg) {
            List<RequestWithBack> notBegin;
            // Drains the queue and resets to NOT_BEGIN_SYNC under the lock, so the next
            // appendRequest starts sync again; the drained requests are handled outside the lock.
            synchronized (this) {
                notBegin = new LinkedList<>(requests);
                requests.clear();
                mStatus = STATUS_NOT_BEGIN_SYNC;
            }
            if (notBegin.isEmpty()) {
                return;
            }
            // With downgrade on, the type is marked failed and, unless push-pull is on, each
            // request gets the cache; with downgrade off, each caller's fallback runnable runs
            // instead.
            if (syncDowngradeSwitch) {
                setSyncFailed(true);
                if (enablePushPull) {
                    return;
                }
                for (RequestWithBack back : notBegin) {
                    MonitorRecord record = new MonitorRecord(type);
                    record.setSource(back.request.source);
                    record.setMode("sync_fail");
                    hornManager.applyFromCache(record, back.request, false);
                }
            } else {
                for (RequestWithBack back : notBegin) {
                    back.back.run();
                }
            }
        }

        @Override
        public synchronized void onBeginSyncNotModified() {
            // Sync has started and reports no change, so queued requests are served from storage
            // unless a check below needs a fetch.
            setSyncFailed(false);
            mStatus = STATUS_REQUEST_DONE;
            if (requests.isEmpty()) {
                return;
            }
            StorageBean unchanged = storage.loadConfig(type, 0);
            // A stored config without a token sends the whole queue to the fetcher.
            if (unchanged.token == null) {
                reschedule();
                return;
            }

            Iterator<RequestWithBack> it = requests.iterator();
            while (it.hasNext()) {
                RequestWithBack back = it.next();
                // The first request that expects a newer version or a different query triggers a
                // fetch; requests before it were already served and removed, and the rest stay
                // queued.
                if (back.targetVersion > unchanged.version) {
                    reschedule();
                    return;
                }
                // 排查统一查询条件变化
                if (isParamsChanged(back.request, unchanged, -1)) {
                    reschedule();
                    return;
                }
                // Without push-pull, unchanged config is always applied; with it, only when reach
                // reporting is enabled and syncVersionIPC confirms. The request is removed either
                // way.
                if (!enablePushPull || (HornRefactorConfig.enableReachReport() && hornManager != null && hornManager.syncVersionIPC(type, unchanged))) {
                    applyResult(back, unchanged, "sync_pike_unchanged");
                }
                it.remove();
            }
        }

        @Override
        public synchronized void onConfigVersionUpgrade(long targetVersion) {
            Inner.log(new TraceLog(TraceLogNode.PIKE_VERSION_UPGRADE).setType(type)
                    .addExtra("targetVersion", Long.valueOf(targetVersion))
                    .addExtra("status", Integer.valueOf(mStatus)).toString());
            // While begin-sync is pending, only a fetch is queued. Otherwise a new "sync_upgrade"
            // request becomes pikeSyncRequest and is appended with the pushed version;
            // NOT_BEGIN_SYNC becomes REQUEST_DONE so appendRequest compares against storage
            // instead of starting a second sync.
            setSyncFailed(false);
            if (mStatus == STATUS_WAITING_BEGIN_SYNC_END) {
                reschedule();
            } else {
                if (mStatus == STATUS_NOT_BEGIN_SYNC) {
                    mStatus = STATUS_REQUEST_DONE;
                }
                HornConfigRequest request = hornManager.syncRequest(type);
                request.source = "sync_upgrade";
                pikeSyncRequest = request;
                // The fallback runnable only logs.
                appendRequest(request, targetVersion, new Runnable() {
                    @Override
                    public void run() {
                        Inner.log(new TraceLog(TraceLogNode.PIKE_VERSION_UPGRADE_BACKUP).setType(type).toString());
                    }
                });
            }
        }

        @Override
        public void onFailed(Map<String, Object> map) {
            current = null;
            synchronized (this) {
                // Without push-pull, each queued request gets the cache; the queue is cleared
                // either way, and NEED_RETRY makes the next appendRequest reschedule at once.
                if (!enablePushPull) {
                    for (RequestWithBack back : requests) {
                        MonitorRecord record = new MonitorRecord(back.request.configController.mType);
                        record.mMode = "sync_net_failed";
                        record.mSource = back.request.source;
                        Inner.log(new TraceLog(TraceLogNode.SYNC_FAIL).setType(type)
                                .addExtra("source", back.request.source)
                                .addExtra("callback", Integer.valueOf(back.request.configController.mCallback.hashCode()))
                                .addExtra(map).toString());
                        hornManager.applyFromCache(record, back.request, false);
                    }
                }
                requests.clear();
                mStatus = STATUS_REQUEST_NEED_RETRY;
            }
        }

        @Override
        public synchronized void onResult(@NonNull StorageBean result) {
            // Requests up to and including current are applied as "sync_net"; later ones are
            // applied only if their query still matches. Example: with queue [A, B, C] and current
            // B, A and B are applied and C is checked.
            mStatus = STATUS_REQUEST_DONE;
            boolean check = false;
            Iterator<RequestWithBack> it = requests.iterator();
            storage.storeConfig(result);
            if (pikeSyncRequest == null) {
                // With no pending version message, the message is acknowledged as soon as the
                // result is stored.
                mSyncClient.ackMsg();
            }
            while (it.hasNext()) {
                RequestWithBack back = it.next();
                // A request expecting a newer version than the one fetched triggers another fetch,
                // and the requests not yet handled stay queued.
                if (back.targetVersion > result.version) {
                    reschedule();
                    return;
                }
                if (!check) {
                    // 找到一个request后，后续request只判断是否会再次拉取配置即可
                    check = current == back;
                    it.remove();
                    applyResult(back, result, "sync_net");
                } else {
                    // 如果开关未打开，走老逻辑
                    if (enablePushPull) {
                        // 比较参数是否有变更，没有变更继续处理，有变更走拉取逻辑
                        if (!isParamsChanged(back.request, result, result.version)) {
                            it.remove();
                            applyResult(back, result, "sync_pike_unchanged");
                        } else {
                            reschedule();
                            return;
                        }
                    } else {
                        // Same decision as the push-pull branch; only the mode label recorded
                        // differs.
                        if (isParamsChanged(back.request, result, result.version)) {
                            reschedule();
                            return;
                        } else {
                            it.remove();
                            applyResult(back, result, "sync_net_unchanged");
                        }
                    }
                }
            }
            // Reached only when the whole queue was handled; reschedule clears current on the
            // early-return paths.
            current = null;
        }

        public synchronized void setSyncFailed(boolean status) {
            this.mSyncFailed = status;
        }

        @VisibleForTesting
        public boolean isParamsChanged(@NonNull HornConfigRequest request, @NonNull StorageBean result, long targetVersion) {
            // onResult passes result.version and onBeginSyncNotModified passes -1, so for them
            // only the query comparison can return true; appendRequest passes the pushed version,
            // for example 9 against a stored 8 returns true.
            if (targetVersion > result.version) {
                return true;
            }
            QueryGenerator generator = new QueryGenerator();
            generator.constQuery();
            String desireQuery = generator.singlePersistQuery(request.configController.mCustomParams, hornManager.isTypeDebug(request.configController.mType));
            return !TextUtils.equals(desireQuery, result.query);
        }

        @VisibleForTesting
        public synchronized void applyResult(@NonNull RequestWithBack back, @NonNull StorageBean result, @NonNull String mode) {
            MonitorRecord record = new MonitorRecord();
            record.mSource = back.request.source;
            record.mMode = mode;
            hornManager.applyFromNet(result, record, back.request.configController);
            // Acknowledges the version message once, when its own request is applied.
            if (back.request == pikeSyncRequest) {
                mSyncClient.ackMsg();
                pikeSyncRequest = null;
            }
            back.request.markRequestDone();
        }

        @VisibleForTesting
        public synchronized void reschedule() {
            // Clearing current makes checkHasCallback choose again from the queue as it stands.
            current = null;
            mStatus = STATUS_QUEUE_REQUEST;
            fetcher.queueRequest(this);
            hornManager.syncUpdateRequestMs(type);
        }

        public synchronized void appendRequest(@NonNull HornConfigRequest request, long upgradeVersion, @NonNull Runnable back) {
            // The first request starts sync and waits for its result. In REQUEST_DONE the request
            // is checked against storage to fetch or serve locally; otherwise it is queued, and
            // NEED_RETRY also triggers a fetch at once.
            if (mStatus == STATUS_NOT_BEGIN_SYNC) {
                requests.add(new RequestWithBack(request, back, upgradeVersion));
                mSyncClient = syncService.startConfigSync(type, this, hornManager.isTypeDebug(type));
                mStatus = STATUS_WAITING_BEGIN_SYNC_END;
            } else if (mStatus == STATUS_REQUEST_DONE) {
                StorageBean result = storage.loadConfig(type, 0);
                // 配置无变化，检查是否版本变化
                if (isParamsChanged(request, result, upgradeVersion) || result.fromOldDomain) {
                    requests.add(new RequestWithBack(request, back, upgradeVersion));
                    reschedule();
                } else {
                    boolean reach = false;
                    if (HornRefactorConfig.enableReachReport() && hornManager != null) {
                        reach = hornManager.syncVersionIPC(type, result);
                    }
                    // 如果开关未打开，走老逻辑
                    if (!enablePushPull || reach) {
                        if (reach) {
                            hornManager.reportConfigReach(type, result.version, result.eTags, "1");
                        }
                        useLocalConfig(request);
                    }
                    // A value other than -1 means the request came from onConfigVersionUpgrade;
                    // the message is acknowledged even when push-pull skips applying local config.
                    if (upgradeVersion != -1) {
                        mSyncClient.ackMsg();
                        pikeSyncRequest = null;
                    }
                }
            } else {
                // While begin-sync or a fetch is pending, the request joins the queue and is
                // served when that finishes.
                requests.add(new RequestWithBack(request, back, upgradeVersion));
                if (mStatus == STATUS_REQUEST_NEED_RETRY) {
                    reschedule();
                }
            }
        }

        // 直接使用本地配置，内部使用
        @VisibleForTesting
        public void useLocalConfig(@NonNull HornConfigRequest request) {
            // Unlike the other cache paths, which pass false, this passes true to applyFromCache
            // and records the mode "sync_unchanged".
            hornManager.syncUpdateRequestMs(type);
            MonitorRecord record = new MonitorRecord(type);
            record.mSource = request.source;
            record.mMode = "sync_unchanged";
            hornManager.applyFromCache(record, request, true);
        }
    }

    /**
     * Pairs a config request with its fallback runnable and the target version it expects; -1
     * means it did not come from a version message.
     */
    @VisibleForTesting
    public class RequestWithBack {
        @VisibleForTesting
        public HornConfigRequest request;
        @VisibleForTesting
        public Runnable back;
        @VisibleForTesting
        public long targetVersion;

        public RequestWithBack(@NonNull HornConfigRequest request, @NonNull Runnable back, long targetVersion) {
            this.request = request;
            this.back = back;
            this.targetVersion = targetVersion;
        }
    }
}
