// Stand-in for the push SDK's log reporter: the push channel keeps no log here, so a server's request for the log of a day has nothing to upload.
package com.dianping.base.push.pushservice.log;

public final class PushLogReporter {
    private PushLogReporter() {
    }

    /** Uploads the push log of the given day; there is none to upload here. */
    public static void uploadLog(String logDate, String extra, String networkType) {
    }
}
