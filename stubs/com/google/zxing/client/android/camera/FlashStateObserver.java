// Stand-in for the maker's scanner camera SDK: tells registered listeners when the device's flash state changes (no device here, so it never does).
package com.google.zxing.client.android.camera;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class FlashStateObserver {
    private static final List<Listener> LISTENERS = new ArrayList<>();

    private FlashStateObserver() {
    }

    public interface Listener {
        void onFlashStateChanged();
    }

    public static void register(Context context, Listener listener) {
        synchronized (LISTENERS) {
            if (!LISTENERS.contains(listener)) {
                LISTENERS.add(listener);
            }
        }
    }
}
