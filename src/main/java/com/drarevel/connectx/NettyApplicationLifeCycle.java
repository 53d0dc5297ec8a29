/*
 * Reacts to app lifecycle events by updating the logger's background flag and notifying the shared
 * connection controller, treating start as entering the foreground and stop as entering the
 * background.
 */
package com.drarevel.connectx;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.drarevel.connectx.log.AppLogger;

/**
 * 应用前后台，生命周期变换调的类
 */
public class NettyApplicationLifeCycle implements LifecycleEventObserver {

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Events other than start and stop match no case and have no effect.
        switch (event) {
            case ON_START:
                AppLogger.setBackground(false);
                AppLogger.log("生命周期","APP回到前台");
                // State code 0 marks the foreground; only this branch also calls onForeground,
                // while the stop branch sends -1 with no extra call.
                ConnectXFacade.getClient().onAppStateChanged(0);
                ConnectXFacade.getClient().onForeground();
                break;
            case ON_STOP:
                AppLogger.log("生命周期","APP进入后台");
                AppLogger.setBackground(true);
                ConnectXFacade.getClient().onAppStateChanged(-1);
                break;
        }
    }
}
