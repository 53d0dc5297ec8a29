package com.meituan.metrics;

import android.content.Context;

/**
 * The launch-crash defender: after repeated crashes at start the app opens SafeModeActivity. It
 * keeps the application context, the defender's config (mode 1 restarts the app in place) and the
 * host's adapter, all given by the host when it sets the defender up.
 */
public class LaunchDefender {
    private static final LaunchDefender INSTANCE = new LaunchDefender();

    private Context context;
    private Config config = new Config(0);
    private Adapter adapter;

    /** The defender's settings. */
    public static class Config {
        private final int mode;

        public Config(int mode) {
            this.mode = mode;
        }

        public int getMode() {
            return mode;
        }
    }

    /** What the host provides to the safe-mode page (restart, feedback, customer service). */
    public interface Adapter {
    }

    public static LaunchDefender getInstance() {
        return INSTANCE;
    }

    public void init(Context context, Config config, Adapter adapter) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.config = config == null ? new Config(0) : config;
        this.adapter = adapter;
    }

    public Context getContext() {
        return context;
    }

    public Config getConfig() {
        return config;
    }

    public Adapter getAdapter() {
        return adapter;
    }
}
