// Stand-in for the maker's metrics SDK custom speed meter (obfuscated name kept): j = create, s = record step, w = report.
package com.meituan.metrics.speedmeter;

public class c_2 extends SpeedMeterTask {
    protected c_2(String name) {
        super(name);
    }

    public static c_2 j(String name) {
        return new c_2(name);
    }

    public c_2 s(String step) {
        recordStep(step);
        return this;
    }

    public void w() {
        report();
    }
}
