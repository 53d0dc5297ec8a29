/*
 * Turns Pike message keys into SyncVersionBeans through a chain of checks, then reports each batch
 * of beans to ISyncNewCallback in a single onVersionUpgrade call. The entry points are
 * checkMessage for one key with no topic, onReceiveMsg for a pushed message's keys, and onSuccess,
 * which re-checks the keys still in waitingList once a subscription succeeds. handleMessage
 * removes a key from waitingList once it reaches the message lookup. onSuccess drops the set once
 * it is empty, so later calls no longer track keys.
 */
package com.meituan.android.common.horn.extra.sharkpush;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.dianping.sdk.pike.message.PikeMessage;
import com.meituan.android.common.horn.Inner;
import com.meituan.android.common.horn.extra.sync.IHornEnvironmentProvider;
import com.meituan.android.common.horn.extra.sync.ISyncNewCallback;
import com.meituan.android.common.horn.log.TraceLog;
import com.meituan.android.common.horn.log.TraceLogNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class HornSyncNewClient {

    public PikeSyncService pikeSyncService;
    public ISyncNewCallback syncCallback;
    public Set<String> waitingList;
    public IHornEnvironmentProvider hornEnvironmentProvider;

    public HornSyncNewClient(PikeSyncService pikeSyncService, ISyncNewCallback syncCallback, Set<String> waitingList, IHornEnvironmentProvider hornEnvironmentProvider) {
        this.pikeSyncService = pikeSyncService;
        this.syncCallback = syncCallback;
        this.waitingList = waitingList;
        this.hornEnvironmentProvider = hornEnvironmentProvider;
    }

    /**
     * 处理同步事件
     *
     * @param topic 所属于topic
     * @param key   对应配置的K
     * @param from  触发来源
     */
    @Nullable
    private SyncVersionBean handleMessage(String topic, String key, String from) {
        // An empty topic marks a local check rather than a push. The finally block writes this log
        // exactly once on every return path.
        TraceLog log = new TraceLog(TextUtils.isEmpty(topic) ? TraceLogNode.PIKE_START_CONFIG_SYNC : TraceLogNode.PIKE_RECEIVE_MSG)
                .addExtra("msgFrom", from);
        try {
            //step1 check key
            if (TextUtils.isEmpty(key)) {
                log.addExtra("error", "empty msgKey");
                return null;
            }

            // Strips the five-character ".test" suffix, so "foo.test" becomes "foo". Registration
            // and key checks use the stripped name, while the lookup below uses the raw key.
            String hornKey = key.endsWith(".test") ? key.substring(0, key.length() - 5) : key;
            log.setType(hornKey);

            //step2 check horn
            boolean valid = hornEnvironmentProvider != null && hornEnvironmentProvider.isTypeRegistered(hornKey);
            if (!valid) {
                log.addExtra("error", "type not registered");
                return null;
            }

            //step3 assert use sync new
            valid = hornEnvironmentProvider.isSyncConfig(hornKey);
            if (!valid) {
                log.addExtra("error", "type not use sync");
                return null;
            }

            //step4 assert env: the debug state of the type should match the topic
            boolean typeInDebug = hornEnvironmentProvider.isTypeDebug(hornKey);
            log.addExtra("typeInDebug", typeInDebug);
            // With a topic given, a debug type must arrive on "default_kv_queue.test" and a
            // non-debug type on any other topic. For example, a debug type on "default_kv_queue"
            // is skipped. An empty topic bypasses this check.
            if (!TextUtils.isEmpty(topic) && typeInDebug != "default_kv_queue.test".equals(topic)) {
                log.addExtra("error", "env mismatch, skip").addExtra("topic", topic);
                return null;
            }

            //step5 check message
            //  topic为空时，按类型是否处于调试状态选择默认topic
            String targetTopic = TextUtils.isEmpty(topic) ?
                    (typeInDebug ? "default_kv_queue.test" : "default_kv_queue") : topic;
            String message = pikeSyncService.getMessageByKey(targetTopic, key);
            // The key leaves waitingList here even if the message turns out empty, mismatched or
            // stale. Keys rejected by the earlier checks stay waiting.
            if (waitingList != null) {
                waitingList.remove(key);
            }
            log.addExtra("targetTopic", targetTopic);
            log.addExtra("message", String.valueOf(message));
            if (TextUtils.isEmpty(message)) return null;
            JSONObject hornMessage = new JSONObject(message);

            //step6 check pike key
            String keyFromPike = hornMessage.optString("hornKey", "");
            if (!TextUtils.equals(keyFromPike, hornKey)) {
                log.addExtra("error", "key not match").addExtra("hornKeyFromPike", keyFromPike);
                return null;
            }
            JSONObject innerMessage = hornMessage.optJSONObject("message");
            if (innerMessage == null) {
                log.addExtra("error", "innerMessage is null");
                return null;
            }

            //step7 check swimlane
            if (hornEnvironmentProvider.isDebugRunning() && typeInDebug) {
                String swimlane = innerMessage.optString("swimlane", "");
                String localTestEnv = hornEnvironmentProvider.getTestEnvNameForMsg(hornKey);
                if (!TextUtils.equals(swimlane, localTestEnv)) {
                    log.addExtra("error", "swimlane not match")
                            .addExtra("swimlane", swimlane)
                            .addExtra("localSwimlane", localTestEnv);
                    return null;
                }
            }

            //step8 check version
            SyncVersionBean bean = SyncVersionBean.parseVersion(hornKey, innerMessage, hornEnvironmentProvider.uuid());
            log.addExtra("targetVersion", bean.getTargetVersion());
            // A non-positive target version means there is nothing to upgrade, so no bean is
            // returned.
            if (bean.getTargetVersion() <= 0) return null;

            return bean;
        } catch (JSONException e) {
            log.addExtra("error", e.getMessage());
            return null;
        } finally {
            Inner.log(log.toString());
        }
    }

    /**
     * 检查某个key对应的消息，若有新版本则通知更新
     *
     * @param key 配置的key
     */
    public void checkMessage(String key) {
        // Passing an empty topic makes handleMessage pick the default queue from the type's debug
        // state.
        SyncVersionBean bean = handleMessage("", key, "checkMsg");
        if (syncCallback != null && bean != null) {
            syncCallback.onVersionUpgrade(Collections.singletonList(bean));
        }
    }

    @WorkerThread
    public void onFailed(String topic, final int errorCode, final String errorMessage) {
        Inner.log(new TraceLog(TraceLogNode.PIKE_SYNC_FAILED).setType(topic).
                addExtra("errorCode", String.valueOf(errorCode)).addExtra("errorMessage", errorMessage).toString());
        if (syncCallback != null) {
            syncCallback.onBeginSyncFailed(topic, errorCode, errorMessage);
        }
    }

    public void onReceiveMsg(@NonNull String topic, @NonNull PikeMessage pikeMessage) {
        HashSet<String> keys = pikeMessage.getMessageKeys();
        // Returns before any handleMessage call, which would otherwise dereference
        // pikeSyncService.
        if (pikeSyncService == null || keys == null || keys.isEmpty()) return;
        List<SyncVersionBean> versionList = new ArrayList<>();
        for (String key : keys) {
            SyncVersionBean bean = handleMessage(topic, key, "ReceiveMsg");
            if (bean != null) {
                versionList.add(bean);
            }
        }
        if (syncCallback != null && !versionList.isEmpty()) {
            syncCallback.onVersionUpgrade(versionList);
        }
    }

    @WorkerThread
    public void onSuccess(String topic) {
        TraceLog log = new TraceLog(TraceLogNode.PIKE_SYNC_SUCCESS).addExtra("topic", topic);
        if (waitingList != null) {
            log.addExtra("waitingList", waitingList);
        }
        Inner.log(log.toString());
        if (syncCallback != null) {
            syncCallback.onBeginSyncSuccess(topic);
        }
        // Iterates over a copy because handleMessage removes keys from waitingList during the
        // loop.
        if (waitingList != null && !waitingList.isEmpty()) {
            List<SyncVersionBean> versionList = new ArrayList<>(waitingList.size());
            Set<String> checkList = new HashSet<>(waitingList);
            for (String key : checkList) {
                SyncVersionBean bean = handleMessage(topic, key, "syncSuccess");
                if (bean != null) {
                    versionList.add(bean);
                }
            }
            // Releasing the drained set makes later onSuccess calls and handleMessage skip the
            // waiting-list logic entirely.
            if (waitingList.isEmpty()) {
                waitingList = null;
            }
            if (syncCallback != null && !versionList.isEmpty()) {
                syncCallback.onVersionUpgrade(versionList);
            }
        }
    }
}
