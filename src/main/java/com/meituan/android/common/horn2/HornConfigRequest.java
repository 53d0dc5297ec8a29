/*
 * Describes one config fetch for a controller. Creating it marks the controller as requesting, and
 * markRequestDone clears that flag, which can trigger the lost-callback report. Fluent setters
 * choose the answer source, skip intercept checks, or ask for a callback on not-modified.
 */
package com.meituan.android.common.horn2;

import androidx.annotation.NonNull;

public class HornConfigRequest {
    /**
     * A source equal to this marks the answer as cache-only.
     */
    public static final String SOURCE_CACHE = "cache";

    @NonNull
    public HornConfigController configController;
    public String source;

    public boolean shouldCheckIntercept;
    public boolean shouldCallbackWhenNotModified;

    public HornConfigRequest(@NonNull HornConfigController configController) {
        // Intercept checking is on unless withoutCheckIntercept is called.
        shouldCheckIntercept = true;
        this.configController = configController;
        configController.setRequesting(true);
    }

    public HornConfigRequest callbackWhenNotModified() {
        shouldCallbackWhenNotModified = true;
        return this;
    }

    public boolean isOnlyCache() {
        return SOURCE_CACHE.equals(source);
    }

    public void markRequestDone() {
        configController.setRequesting(false);
    }

    public HornConfigRequest withSource(String source) {
        this.source = source;
        return this;
    }

    public HornConfigRequest withoutCheckIntercept() {
        this.shouldCheckIntercept = false;
        return this;
    }
}
