// Stand-in for MRN's monitor package: starting the monitors does nothing (no React Native runtime to watch).
package com.meituan.android.mrn.monitor;

public class MonitorStarter {
    public static void start() {
    }
}
