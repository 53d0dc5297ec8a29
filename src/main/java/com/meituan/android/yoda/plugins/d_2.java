package com.meituan.android.yoda.plugins;

/** Holds the plugins the host registers with the verification module. */
public class d_2 {
    public static final d_2 INSTANCE = new d_2();

    public a_2 idPlugin;
    public c_2 netEnvPlugin;

    public static d_2 g() {
        return INSTANCE;
    }

    public void l(a_2 plugin) {
        this.idPlugin = plugin;
    }

    public void n(c_2 plugin) {
        this.netEnvPlugin = plugin;
    }

    /** 1 (production) unless the host registered another environment. */
    public int netEnv() {
        return netEnvPlugin != null ? netEnvPlugin.getNetEnv() : 1;
    }
}
