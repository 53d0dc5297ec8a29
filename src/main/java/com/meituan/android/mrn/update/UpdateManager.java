package com.meituan.android.mrn.update;

/**
 * The bundle update switches: whether checks go to the test server, whether a check runs as soon
 * as a page opens, and update requests (the time of the last one; the bundle download engine that
 * would act on it is absent).
 */
public class UpdateManager {
    private static final UpdateManager INSTANCE = new UpdateManager();
    private volatile boolean useTestServer;
    private volatile boolean checkUpdateImmediately;
    private volatile long requestedAt;

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    public void setUseTestServer(boolean useTestServer) {
        this.useTestServer = useTestServer;
    }

    public boolean isUseTestServer() {
        return useTestServer;
    }

    public void setCheckUpdateImmediately(boolean checkUpdateImmediately) {
        this.checkUpdateImmediately = checkUpdateImmediately;
    }

    public boolean isCheckUpdateImmediately() {
        return checkUpdateImmediately;
    }

    /** Asks for an update check delayMillis from now. */
    public void requestUpdate(long delayMillis) {
        requestedAt = System.currentTimeMillis() + delayMillis;
    }

    /** When the last requested check is due, or 0 when none was requested. */
    public long getRequestedAt() {
        return requestedAt;
    }
}
