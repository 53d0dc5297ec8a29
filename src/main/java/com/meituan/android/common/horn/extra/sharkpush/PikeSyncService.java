/*
 * Connects Horn config sync to a Pike long-connection client under the biz id "horn_push", in one
 * of two modes fixed by the first onPikeReady call. In the legacy mode, each topic gets a
 * HornSyncClient, registered directly or batch-synced, and pushed messages arrive through
 * onMessageReceived. In the new mode, each topic is started with startTopicSync, and results and
 * messages go to a HornSyncNewClient. Requests made before Pike is ready are queued in
 * mWaitingPikeReady or waitingNewPikeReadyConfig; onPikeReadyInner drains a queue and sets it to
 * null. mTopicStates records in-flight and failed topics so reSync can retry them, and
 * registerSyncListener must run before onPikeReady.
 */
package com.meituan.android.common.horn.extra.sharkpush;

import android.content.Context;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.dianping.sdk.pike.ErrorLogHelper;
import com.dianping.sdk.pike.PikeClient;
import com.dianping.sdk.pike.PikeConfig;
import com.dianping.sdk.pike.Pike;
import com.dianping.sdk.pike.PikeTunnelListener;
import com.dianping.sdk.pike.message.PikeMessageListener;
import com.dianping.sdk.pike.message.PikeMessage;
import com.dianping.sdk.pike.message.PikeReply;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.horn.Inner;
import com.meituan.android.common.horn.extra.sync.IHornEnvironmentProvider;
import com.meituan.android.common.horn.extra.sync.ISyncCallback;
import com.meituan.android.common.horn.extra.sync.ISyncClient;
import com.meituan.android.common.horn.extra.sync.ISyncNewCallback;
import com.meituan.android.common.horn.extra.sync.ISyncService;
import com.meituan.android.common.horn.extra.sync.ISyncServiceListener;
import com.meituan.android.common.horn.log.TraceLog;
import com.meituan.android.common.horn.log.TraceLogNode;
import com.meituan.android.common.kitefly.Log;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送的入口，使用SDK的长连接通道为Horn单独创建了一个客户端
 */
public class PikeSyncService implements PikeMessageListener, ISyncService {
    /**
     * Topic for cache-clean pushes; the same string is the JSON array key in its payload and its
     * key in mTopicStates.
     */
    public static final String CONFIG_CLEAN_TOPIC = "cleanCache";

    /**
     * Patch hook read by every PatchProxy.isSupport check below; when a patch claims a method, the
     * call goes to the patch and the body that follows is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Debug variant of TOPIC_HORN_KEYS, formed with the same ".test" suffix that startConfigSync
     * and checkPikeMessage append for debug topics.
     */
    public static final String TOPIC_HORN_KEYS_TEST = "default_kv_queue.test";
    public static final String TOPIC_HORN_KEYS = "default_kv_queue";

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile PikeSyncService sInstance;

    /**
     * Null until onPikeReadyInner creates it, which is why several methods test it before use.
     */
    public PikeClient mPikeClient;

    /**
     * Must be set through registerSyncListener before onPikeReady, or onPikeReadyInner throws.
     */
    public ISyncServiceListener mListener;

    public ISyncNewCallback syncNewCallback;

    /**
     * Supplies the new-mode switch, the client uuid and the debug checks; when it is null, new
     * mode stays off and debug suffixes are never added.
     */
    public IHornEnvironmentProvider hornEnvironmentProvider;

    /**
     * When true, onPikeReady also initialises PikeReSyncManager, even in legacy mode.
     */
    public boolean mReSyncSwitch;

    /**
     * Created only in new mode during onPikeReadyInner; TopicSyncCallback and checkPikeMessage
     * skip their work while it is null.
     */
    public HornSyncNewClient hornSyncNewClient;

    public ExecutorService mExecutorService;

    /**
     * Legacy registry keyed by the final topic name, including any ".test" suffix; a second
     * startConfigSync for the same topic replaces the earlier client here.
     */
    public ConcurrentHashMap<String, HornSyncClient> mTopic2SyncClient;

    /**
     * Legacy clients registered before Pike is ready; once onPikeReadyInner has drained it and set
     * it to null, startConfigSync registers directly.
     */
    @GuardedBy("this")
    public volatile List<HornSyncClient> mWaitingPikeReady;

    public AtomicBoolean mPikeReady;

    /**
     * True while a batch sync is in flight; reSync uses it to avoid starting a second batch, and
     * each batch's FinishCallback clears it.
     */
    public AtomicBoolean mBatchSyncFlag;

    /**
     * Stays false until onPikeReady reads it from the provider, so calls made before then take the
     * legacy branches.
     */
    public boolean enableNewPike;

    /**
     * New-mode keys that were checked before Pike was ready; handed to HornSyncNewClient and then
     * set to null.
     */
    @GuardedBy("this")
    public volatile Set<String> waitingNewPikeReadyConfig;

    /**
     * Per-topic new-mode state: true means a sync is in flight, false means it failed and reSync
     * should retry it, and absent means it succeeded or was never started.
     */
    public ConcurrentHashMap<String, Boolean> mTopicStates;

    /**
     * Lazy singleton with double-checked locking on the class object.
     */
    public static PikeSyncService getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 4170828)) {
            return (PikeSyncService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 4170828);
        }
        if (sInstance == null) {
            synchronized (PikeSyncService.class) {
                if (sInstance == null) {
                    sInstance = new PikeSyncService();
                }
            }
        }
        return sInstance;
    }

    /**
     * Public for tests; production code is expected to go through getInstance.
     */
    @VisibleForTesting
    public PikeSyncService() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4633169)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4633169);
            return;
        }

        mReSyncSwitch = false;
        mExecutorService = Jarvis.newSingleThreadExecutor("horn-pike");
        mTopic2SyncClient = new ConcurrentHashMap<>();
        mWaitingPikeReady = new LinkedList<>();
        mPikeReady = new AtomicBoolean(false);
        mBatchSyncFlag = new AtomicBoolean(false);
        enableNewPike = false;
        // A set backed by ConcurrentHashMap, so the new-mode pending keys can be written under the
        // lock while other threads read them.
        waitingNewPikeReadyConfig = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
        mTopicStates = new ConcurrentHashMap<>();
    }

    @Override
    public void setHornEnvironmentProvider(@NonNull IHornEnvironmentProvider provider) {
        this.hornEnvironmentProvider = provider;
    }

    @Override
    public void setReSyncSwitch(boolean reSyncSwitch) {
        this.mReSyncSwitch = reSyncSwitch;
    }

    /**
     * In new mode this does nothing without a client and skips a topic already in flight; it
     * records the outcome so reSync can retry a failure. In legacy mode it only logs the result.
     */
    @Override
    public void startConfigCleanSync() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2756346)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2756346);
            return;
        }

        final long start = SystemClock.elapsedRealtime();
        if (enableNewPike) {
            if (mPikeClient != null) {
                // Example: a second call while the first is still pending finds true here and
                // returns without starting a duplicate sync.
                if (Boolean.TRUE.equals(mTopicStates.get(CONFIG_CLEAN_TOPIC))) {
                    return;
                }
                mTopicStates.put(CONFIG_CLEAN_TOPIC, true);
                mPikeClient.startTopicSync(CONFIG_CLEAN_TOPIC, false, new ErrorLogHelper() {
                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        // False marks the topic for retry by the next reSync.
                        mTopicStates.put(CONFIG_CLEAN_TOPIC, false);
                        onConfigCleanSyncComplete(errorMsg, start, true);
                    }

                    @Override
                    public void onSuccess(String msg) {
                        // Removing the entry rather than storing a value keeps the topic out of
                        // reSync and lets a later call start it again.
                        mTopicStates.remove(CONFIG_CLEAN_TOPIC);
                        onConfigCleanSyncComplete(msg, start, true);
                    }
                });
            }

        } else {
            mPikeClient.syncTopic(CONFIG_CLEAN_TOPIC, new ErrorLogHelper() {
                @Override
                public void onSuccess(String msg) {
                    onConfigCleanSyncComplete(msg, start, false);
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    onConfigCleanSyncComplete(errorMsg, start, false);
                }
            });
        }
    }

    /**
     * Reports two durations to Babel and the trace log. Example: the process started at 1000 ms
     * elapsed, the sync began at 5000 and completes at 5300, giving startCost 4300 and syncConst
     * 300.
     */
    private void onConfigCleanSyncComplete(String msg, long start, boolean isNewPike) {
        if (PatchProxy.isSupport(new Object[]{msg, new Long(start), new Byte(isNewPike ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12134890)) {
            PatchProxy.accessDispatch(new Object[]{msg, new Long(start), new Byte(isNewPike ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12134890);
            return;
        }

        final long startCost = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime();
        final long syncConst = SystemClock.elapsedRealtime() - start;
        Map<String, Object> tags = new HashMap<>();
        tags.put("msg", msg);
        tags.put("startCost", startCost);
        tags.put("syncConst", syncConst);
        tags.put("isNewPike", isNewPike ? "1" : "0");
        Babel.logRT(new Log.Builder("")
                .generalChannelStatus(true)
                .tag("horn-pike-config-clean-sync")
                .optional(tags)
                .build());

        Inner.log(
                new TraceLog(TraceLogNode.PIKE_CLEAN_SYNC_COMPLETE)
                        .addExtra("msg", msg)
                        .addExtra("startCost", startCost)
                        .addExtra("syncConst", syncConst)
                        .addExtra("isNewPike", isNewPike)
                        .toString()
        );
    }

    /**
     * Synchronized so the check-then-set on mTopicStates is atomic between the pikeReady and
     * resync triggers. The finally block writes the trace log on both the skip path and the start
     * path, but nothing is logged when the client is null.
     */
    private synchronized void beginSyncNewIfNeeded(String topic, String trigger) {
        if (PatchProxy.isSupport(new Object[]{topic, trigger}, this, changeQuickRedirect, 7831419)) {
            PatchProxy.accessDispatch(new Object[]{topic, trigger}, this, changeQuickRedirect, 7831419);
            return;
        }

        TraceLog traceLog = new TraceLog(TraceLogNode.PIKE_START_CONFIG_SYNC).addExtra("trigger", trigger);
        if (mPikeClient == null) {
            return;
        }
        try {
            if (Boolean.TRUE.equals(mTopicStates.get(topic))) {
                traceLog.addExtra(topic, "already registered");
                return;
            }
            mTopicStates.put(topic, true);
            traceLog.addExtra(topic, "beginSyncNew");
            mPikeClient.startTopicSync(topic, true, new TopicSyncCallback(topic));
        } finally {
            Inner.log(traceLog.toString());
        }
    }

    /**
     * Per-topic completion callback; it updates mTopicStates on the calling thread, then forwards
     * the result to hornSyncNewClient on the background worker.
     */
    public class TopicSyncCallback implements ErrorLogHelper {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String topic;

        public TopicSyncCallback(String topic) {
            if (PatchProxy.isSupport(new Object[]{PikeSyncService.this, topic}, this, changeQuickRedirect, 1659593)) {
                PatchProxy.accessDispatch(new Object[]{PikeSyncService.this, topic}, this, changeQuickRedirect, 1659593);
            } else {
                this.topic = topic;
            }
        }

        @Override
        public void onSuccess(String traceId) {
            if (PatchProxy.isSupport(new Object[]{traceId}, this, changeQuickRedirect, 9391314)) {
                PatchProxy.accessDispatch(new Object[]{traceId}, this, changeQuickRedirect, 9391314);
            } else {
                mTopicStates.remove(topic);
                PikeSyncWorker.runInBg(new Runnable() {
                    @Override
                    public void run() {
                        if (hornSyncNewClient != null) {
                            hornSyncNewClient.onSuccess(topic);
                        }
                    }
                });
            }
        }

        @Override
        public void onFailed(int errorCode, String errorMessage) {
            if (PatchProxy.isSupport(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, 5945032)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, 5945032);
            } else {
                // A failed topic stays in mTopicStates as false, so the tunnel-ready reSync
                // retries it.
                mTopicStates.put(topic, false);
                PikeSyncWorker.runInBg(new Runnable() {
                    @Override
                    public void run() {
                        if (hornSyncNewClient != null) {
                            hornSyncNewClient.onFailed(topic, errorCode, errorMessage);
                        }
                    }
                });
            }
        }
    }

    /**
     * The compareAndSet lets only the first call proceed. enableNewPike is read before
     * onPikeReadyInner because every branch in that method depends on it.
     */
    @Override
    public void onPikeReady(@NonNull Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 3883015)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 3883015);
            return;
        }

        if (mPikeReady.compareAndSet(false, true)) {
            enableNewPike = hornEnvironmentProvider != null && hornEnvironmentProvider.enableNewPike();
            onPikeReadyInner(context);
            if (mReSyncSwitch || enableNewPike) {
                PikeReSyncManager.init(context);
            }
        }
    }

    /**
     * Order: check the listener, build the client for the chosen mode, start it, notify the
     * listener, then sync the topics or flush the legacy queue.
     */
    private void onPikeReadyInner(@NonNull Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 6665473)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 6665473);
            return;
        }

        if (mListener == null) {
            // mPikeReady is already true at this point, so after this exception later onPikeReady
            // calls do not try again.
            throw new IllegalStateException("Horn not init");
        }
        if (enableNewPike) {
            mPikeClient = PikeClient.newClient(context, new PikeConfig.Builder()
                    .executor(mExecutorService)
                    .bizId("horn_push")
                    .uuid(hornEnvironmentProvider != null ? hornEnvironmentProvider.uuid() : "")
                    .build());
            // Swaps the pending set out under the lock and sets the field to null, so later
            // checkPikeMessage calls stop queueing.
            Set<String> pendingConfigTopic = null;
            synchronized (this) {
                if (waitingNewPikeReadyConfig != null && !waitingNewPikeReadyConfig.isEmpty()) {
                    pendingConfigTopic = waitingNewPikeReadyConfig;
                }
                waitingNewPikeReadyConfig = null;
            }
            hornSyncNewClient = new HornSyncNewClient(this, syncNewCallback, pendingConfigTopic, hornEnvironmentProvider);
            mPikeClient.setMessageReceiver(new SyncNewMessageReceiver(this, hornSyncNewClient));
            // Each time the "horn_push" tunnel becomes ready, reSync retries the topics whose last
            // sync failed.
            Pike.addTunnelListener("horn_push", new PikeTunnelListener() {
                @Override
                public void onTunnelReady() {
                    // 长连接Ready重试一次
                    reSync();
                }

                @Override
                public void onTunnelClosed() {

                }
            });
        } else {
            // Legacy client without a uuid; pushed messages reach this object through
            // onMessageReceived.
            mPikeClient = PikeClient.newClient(context, new PikeConfig.Builder()
                    .executor(mExecutorService)
                    .bizId("horn_push")
                    .build());
            //注册监听，接收push消息
            mPikeClient.setMessageListener(this);
        }
        // 准备网络连接
        mPikeClient.start();

        // 准备好以后通知
        mListener.onSyncServiceReady();

        // New mode returns here, so mWaitingPikeReady is not drained in this branch.
        if (enableNewPike) {
            startConfigSyncNew();
            return;
        }
        // 对于刚初始化的进程需要完成中间空档期内注册的需求,做补偿同步逻辑
        List<HornSyncClient> pendingConfigSync = null;
        // Reads and sets the field to null in one locked step, so a concurrent startConfigSync
        // either lands in the drained list or registers directly.
        synchronized (this) {
            if (mWaitingPikeReady != null && !mWaitingPikeReady.isEmpty()) {
                pendingConfigSync = mWaitingPikeReady;
            }

            // 后续该队列不再更新，从而避免重复同步
            mWaitingPikeReady = null;
        }

        if (pendingConfigSync != null) {
            pikeReadyConfigSync(pendingConfigSync);
        }
    }

    /**
     * The production topic is always started; the test topic is added only while the provider
     * reports a debug run.
     */
    private void startConfigSyncNew() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15145991)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15145991);
            return;
        }

        if (mPikeClient == null) {
            return;
        }

        // 接入线上环境通知
        beginSyncNewIfNeeded(TOPIC_HORN_KEYS, "pikeReady");

        // 接入测试环境通知
        if (hornEnvironmentProvider != null && hornEnvironmentProvider.isDebugRunning()) {
            beginSyncNewIfNeeded(TOPIC_HORN_KEYS_TEST, "pikeReady");
        }
    }

    /**
     * Deduplicates by topic, so the last client wins. Example: A("x"), B("x"), C("y") leads to a
     * batch on ["x","y"] served by B and C. The flag is set before the call so reSync cannot start
     * an overlapping batch before onFinish.
     */
    private void pikeReadyConfigSync(@NonNull List<HornSyncClient> pendingConfigSync) {
        if (PatchProxy.isSupport(new Object[]{pendingConfigSync}, this, changeQuickRedirect, 16146447)) {
            PatchProxy.accessDispatch(new Object[]{pendingConfigSync}, this, changeQuickRedirect, 16146447);
            return;
        }

        Map<String, HornSyncClient> map = new HashMap<>();
        for (HornSyncClient item : pendingConfigSync) {
            map.put(item.getTopic(), item);
        }
        mBatchSyncFlag.set(true);
        mPikeClient.batchSync(new ArrayList<>(map.keySet()), new HornBatchSyncClient(map, false, new HornBatchSyncClient.FinishCallback() {
            @Override
            public void onFinish() {
                mBatchSyncFlag.set(false);
            }
        }));
    }

    @Override
    public void registerSyncListener(@NonNull ISyncServiceListener listener) {
        mListener = listener;
    }

    @Override
    public void registerSyncNewCallback(@NonNull ISyncNewCallback callback) {
        syncNewCallback = callback;
    }

    /**
     * Cache-clean messages are acked in finally, even when parsing throws. Other topics go to
     * their registered client, and a message with no client is acked here so it still gets a
     * reply.
     */
    private void handleMessage(@NonNull PikeMessage message) throws JSONException {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, 15989383)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, 15989383);
            return;
        }

        if (CONFIG_CLEAN_TOPIC.equals(message.getTopic())) {
            try {
                onConfigCleanMsg(message);
            } finally {
                ackPikeMsg(message.getMessageId());
            }
        } else {
            HornSyncClient client = mTopic2SyncClient.get(message.getTopic());
            if (client != null) {
                client.onReceiveMsg(message);
            } else {
                ackPikeMsg(message.getMessageId());
            }
        }
    }

    /**
     * Expects content like {"cleanCache":[{"key":k,"version":v}]} and throws JSONException when a
     * field is missing. Example: a→3, a→5, b→1 collapses to a→5 and b→1, so the listener is called
     * twice.
     */
    public void onConfigCleanMsg(PikeMessage message) throws JSONException {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, 7434140)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, 7434140);
            return;
        }

        // Decodes with the platform default charset.
        String msg = new String(message.getContent());
        System.out.println("Horn-pike: onConfigCleanMsg: " + msg);
        JSONArray cleanCache = new JSONObject(msg).getJSONArray(CONFIG_CLEAN_TOPIC);
        // 单个消息中可能存在重复的appKey，只保留最大的version
        Map<String, Long> map = new HashMap<>();
        for (int i = 0; i < cleanCache.length(); i++) {
            JSONObject jsonObject = cleanCache.getJSONObject(i);
            String appKey = jsonObject.getString("key");
            long version = jsonObject.getLong("version");
            Long local = map.get(appKey);
            if (local == null || local < version) {
                map.put(appKey, version);
            }
        }
        for (String appKey : map.keySet()) {
            long version = map.get((appKey));
            mListener.onConfigCleanOldVersion(appKey, version);
        }
    }

    /**
     * Replies with the received message id and a fixed body.
     */
    public void ackPikeMsg(@NonNull String traceId) {
        if (PatchProxy.isSupport(new Object[]{traceId}, this, changeQuickRedirect, 5184829)) {
            PatchProxy.accessDispatch(new Object[]{traceId}, this, changeQuickRedirect, 5184829);
            return;
        }

        PikeReply pikeReply = new PikeReply(traceId);
        pikeReply.setContent(("reply rrpc message!").getBytes());
        mPikeClient.sendReply(pikeReply);
    }

    @Override
    public void onMessageReceived(List<PikeMessage> messageList) {
        if (PatchProxy.isSupport(new Object[]{messageList}, this, changeQuickRedirect, 3173968)) {
            PatchProxy.accessDispatch(new Object[]{messageList}, this, changeQuickRedirect, 3173968);
            return;
        }

        // Each message is handled on its own; an exception is printed and the loop moves to the
        // next message.
        for (PikeMessage pikeMessage : messageList) {
            try {
                handleMessage(pikeMessage);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A debug request appends ".test" before anything else, so the map, the queue and the Pike
     * registration all use the suffixed name.
     */
    @NonNull
    @Override
    public ISyncClient startConfigSync(@NonNull String topic, @NonNull ISyncCallback callback, boolean needDebug) {
        if (PatchProxy.isSupport(new Object[]{topic, callback, new Byte(needDebug ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 11363106)) {
            return (ISyncClient) PatchProxy.accessDispatch(new Object[]{topic, callback, new Byte(needDebug ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 11363106);
        }

        if (needDebug) {
            topic += ".test";
        }
        TraceLog traceLog = new TraceLog(TraceLogNode.PIKE_START_CONFIG_SYNC);
        traceLog.setType(topic);
        Inner.log(traceLog.toString());
        HornSyncClient client = new HornSyncClient(topic, callback, this);
        // Stored before the queue check, so handleMessage can route pushes to this client even
        // while its registration is still queued.
        mTopic2SyncClient.put(topic, client);
        boolean isPending = false;
        // Reads the volatile field without the lock as a fast path, then re-reads it under the
        // lock because onPikeReadyInner may set it to null in between.
        if (mWaitingPikeReady != null) {
            synchronized (this) {
                if (mWaitingPikeReady != null) {
                    isPending = true;
                    mWaitingPikeReady.add(client);
                }
            }
        }
        if (!isPending) {
            mPikeClient.registerSyncClient(topic, client);
        }
        return client;
    }

    @Override
    public boolean isSyncHealthy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10361539)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10361539)).booleanValue();
        }

        // Reports only the connection state of the "horn_push" tunnel.
        return Pike.isConnected("horn_push");
    }

    /**
     * Returns an empty string when there is no client yet, when key or type is empty, or when Pike
     * has no stored message; otherwise it returns the bytes decoded with the default charset.
     */
    public String getMessageByKey(String key, String type) {
        if (PatchProxy.isSupport(new Object[]{key, type}, this, changeQuickRedirect, 4658832)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key, type}, this, changeQuickRedirect, 4658832);
        }

        if (mPikeClient != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(type)) {
            byte[] message = mPikeClient.getMessage(key, type);
            if (message != null) {
                return new String(message);
            }
        }
        return "";
    }

    @Override
    public void checkPikeMessage(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, 14944563)) {
            PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, 14944563);
            return;
        }

        // Debug keys get the same ".test" suffix that startConfigSync uses, so they match the
        // debug topic name.
        if (hornEnvironmentProvider != null && hornEnvironmentProvider.isTypeDebug(key)) {
            key = key + ".test";
        }
        TraceLog traceLog = new TraceLog(TraceLogNode.PIKE_START_CONFIG_SYNC)
                .setType(key);
        // Same double-checked pattern as startConfigSync: before ready, the key is queued for the
        // HornSyncNewClient constructor and the method returns.
        if (waitingNewPikeReadyConfig != null) {
            synchronized (this) {
                if (waitingNewPikeReadyConfig != null) {
                    waitingNewPikeReadyConfig.add(key);
                    traceLog.addExtra("waitingNewPikeReady", "notReady");
                    Inner.log(traceLog.toString());
                    return;
                }
            }
        }

        // ready
        if (hornSyncNewClient != null) {
            traceLog.addExtra("waitingNewPikeReady", "pikeReady");
            Inner.log(traceLog.toString());
            hornSyncNewClient.checkMessage(key);
        }
    }

    /**
     * New mode retries only the topics marked false. Legacy mode batch-syncs every registered
     * topic, with at most one batch at a time.
     */
    public void reSync() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11099516)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11099516);
            return;
        }

        if (enableNewPike) {
            // Returns early without posting work; the worker checks again because states can
            // change before it runs.
            if (mTopicStates.isEmpty()) {
                return;
            }
            PikeSyncWorker.runInBg(new Runnable() {
                @Override
                public void run() {
                    if (mTopicStates.isEmpty()) {
                        return;
                    }
                    for (Map.Entry<String, Boolean> entry : mTopicStates.entrySet()) {
                        // Skips topics that are in flight (true); only failures (false) are
                        // retried.
                        if (entry == null || !Boolean.FALSE.equals(entry.getValue())) {
                            continue;
                        }
                        String topic = entry.getKey();
                        if (TextUtils.isEmpty(topic)) {
                            continue;
                        }
                        // The cache-clean topic is restarted through startConfigCleanSync because
                        // it uses its own callback rather than TopicSyncCallback.
                        if (CONFIG_CLEAN_TOPIC.equals(topic)) {
                            startConfigCleanSync();
                            continue;
                        }
                        // Sets the state back to true before starting, so an overlapping reSync
                        // will not start the topic twice.
                        beginSyncNewIfNeeded(topic, "resync");
                    }
                }
            });

        } else {
            if (mTopic2SyncClient.isEmpty()) {
                return;
            }
            // Atomically claims the flag; if a batch already holds it, this call does nothing.
            if (mBatchSyncFlag.getAndSet(true)) {
                return;
            }
            PikeSyncWorker.runInBg(new Runnable() {
                @Override
                public void run() {
                    // A snapshot copy keeps clients registered during the batch out of its key
                    // list and client map.
                    Map<String, HornSyncClient> map = new HashMap<>(mTopic2SyncClient);
                    mPikeClient.batchSync(new ArrayList<>(map.keySet()), new HornBatchSyncClient(map, true, new HornBatchSyncClient.FinishCallback() {
                        @Override
                        public void onFinish() {
                            mBatchSyncFlag.set(false);
                        }
                    }));
                }
            });
        }

    }
}
