package com.dianping.base.push.pushservice;

/**
 * The resources the push channel shows in its own notifications (the foreground notice of its services). The host
 * app may replace config with its own; by default the platform's message icon is used.
 */
public final class PushResource {
    public static Config config = new Config();

    private PushResource() {
    }

    public static class Config {
        public int getSmallIcon() {
            return android.R.drawable.stat_notify_chat;
        }
    }
}
