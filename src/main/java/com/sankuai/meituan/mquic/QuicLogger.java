/*
 * Routes QUIC networking log lines to the tunnel logger and to Logan, adding a thread id and a
 * "QUIC/" tag prefix. logDebug and logWithTag do nothing unless the static enabled flag is set.
 * writeLoganLog ignores that flag: it writes to the tunnel debug log only when the tunnel logger
 * reports debug mode, and it always sends the message to Logan.
 */
package com.sankuai.meituan.mquic;

import com.dianping.networklog.Logan;

public class QuicLogger {

    /**
     * Static switch read by logDebug and logWithTag; while false, which is its starting value,
     * both drop every message.
     */
    public static boolean enabled = false;

    public static void logDebug(String e) {
        if (!enabled) {
            return;
        }
        com.dianping.nvtunnelkit.logger.TunnelLogger.log("QUIC-NET", buildNativeThreadMessage(e));
    }

    public static void logWithTag(String tag, String e) {
        if (!enabled) {
            return;
        }
        com.dianping.nvtunnelkit.logger.TunnelLogger.debug(quicTag(tag), e);
    }

    public static String buildThreadMessage(String e) {
        String threadInfo = "tid: " + Thread.currentThread().getId();
        return "[" + threadInfo + "] --> " + e;
    }

    /**
     * Uses the kernel thread id from Process.myTid rather than the Java Thread id that
     * buildThreadMessage uses, e.g. "[nTid: 1234]: msg".
     */
    public static String buildNativeThreadMessage(String e) {
        String threadInfo = "nTid: " + android.os.Process.myTid();
        return "[" + threadInfo + "]: " + e;
    }

    public static void writeLoganLog(String tag, String e) {
        // Exceptions from either logger are swallowed, so a logging failure never reaches the
        // caller.
        try {
            String quicFullTag = quicTag(tag);
            if (com.dianping.nvtunnelkit.logger.TunnelLogger.isDebug()) {
                com.dianping.nvtunnelkit.logger.TunnelLogger.debug(quicFullTag, e);
            }
            Logan.w(String.format("%s %s", quicFullTag, buildThreadMessage(e)), 44);
        } catch (Exception ignored) {
        }
    }

    public static String quicTag(String tag) {
        return "QUIC/" + tag;
    }
}
