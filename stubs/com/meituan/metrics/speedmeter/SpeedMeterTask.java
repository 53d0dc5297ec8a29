// Stand-in for the maker's metrics SDK page-speed meter: records named steps with their times; report writes them to the log.
package com.meituan.metrics.speedmeter;

import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class SpeedMeterTask {
    private final String name;
    private final long startTime = SystemClock.elapsedRealtime();
    private final Map<String, Long> steps = new LinkedHashMap<>();

    protected SpeedMeterTask(String name) {
        this.name = name;
    }

    /** A task named after the page (an Activity or Fragment), started now. */
    public static SpeedMeterTask createPageTask(Object page) {
        return new SpeedMeterTask(page.getClass().getName());
    }

    /** A task with a name of the caller's choosing, started now. */
    public static SpeedMeterTask createCustomTask(String name) {
        return new SpeedMeterTask(name);
    }

    /** Records the step with the time since the start; a repeated step keeps its latest time. */
    public SpeedMeterTask recordStep(String step) {
        steps.put(step, SystemClock.elapsedRealtime() - startTime);
        return this;
    }

    public String getName() {
        return name;
    }

    public Map<String, Long> getSteps() {
        return steps;
    }

    /** Writes the task's steps (milliseconds since the start) to the log. */
    public void report() {
        Log.i("SpeedMeter", name + " " + steps);
    }
}
