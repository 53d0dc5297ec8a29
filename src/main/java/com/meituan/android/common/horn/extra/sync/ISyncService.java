/*
 * Declares the sync service contract: Pike readiness, registration of listeners and callbacks,
 * config sync per appKey that returns a non-null client, config-clean sync, a re-sync switch, a
 * health check and an environment provider.
 */
package com.meituan.android.common.horn.extra.sync;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ISyncService {
    void onPikeReady(@NonNull Context context);

    void registerSyncListener(@NonNull ISyncServiceListener listener);

    void registerSyncNewCallback(@NonNull ISyncNewCallback syncNewCallback);

    @NonNull
    ISyncClient startConfigSync(@NonNull String appKey, @NonNull ISyncCallback syncCallback, boolean persistent);

    void startConfigCleanSync();

    void setReSyncSwitch(boolean enabled);

    /**
     * Check whether pike-sync functions works correctly.
     *
     * @return true:works. false:not-works
     */
    boolean isSyncHealthy();

    void checkPikeMessage(String unused);

    void setHornEnvironmentProvider(@NonNull IHornEnvironmentProvider provider);
}
