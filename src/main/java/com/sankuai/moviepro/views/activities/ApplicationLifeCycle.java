/*
 * Observes lifecycle events and relays foreground and background transitions to the shared
 * ConnectPresenter. Reaching ON_START calls onAppForeground, reaching ON_STOP cancels its fetch,
 * and every other event is ignored.
 */
package com.sankuai.moviepro.views.activities;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

public class ApplicationLifeCycle implements LifecycleEventObserver {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onStateChanged(@NonNull @NotNull LifecycleOwner source, @NonNull @NotNull Lifecycle.Event event) {
        // When PatchProxy reports a replacement registered through changeQuickRedirect, the call
        // is dispatched to it and the switch is skipped.
        if (PatchProxy.isSupport(new Object[]{source, event}, this, changeQuickRedirect, 12922318)) {
            PatchProxy.accessDispatch(new Object[]{source, event}, this, changeQuickRedirect, 12922318);
            return;
        }
        switch (event) {
            case ON_START:
                ConnectPresenter.getInstance().onAppForeground();
                break;
            case ON_STOP:
                ConnectPresenter.getInstance().cancelFetch();
                break;
        }
    }

}
