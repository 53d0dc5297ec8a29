/*
 * Lets MSI callers run named custom speed measurements. Start creates a CustomSpeedMeter under an
 * identifier, step and record add timings to it, and report or cancel finish it and drop it from
 * the meters map. Calls for an identifier must begin with start; step, record and report fail with
 * an error when no meter is registered. Times arrive as wall-clock milliseconds, and
 * toRelativeTime converts them to time since boot. onDestroy empties the map by posting to
 * AsyncRunner.Serial rather than clearing it inline.
 */
package com.sankuai.meituan.msi;

import android.text.TextUtils;

import com.meituan.metrics.speedmeter.CustomSpeedMeter;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.ErrorDetail;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.ComponentCallback;
import com.meituan.msi.lifecycle.ApiLifecycle;
import com.meituan.msi.util.AsyncRunner;

import java.util.HashMap;

public class SpeedMeterMsi implements IMsiApi, ApiLifecycle {

    /**
     * Keyed by identifier; a second start with the same identifier replaces the earlier meter
     * without cancelling it.
     */
    public HashMap<String, CustomSpeedMeter> meters = new HashMap<>();

    @MsiApiMethod(name = "metricsCustomSpeedStart", onSerializedThread = true, request = SpeedParams.class)
    public void metricsCustomSpeedStart(SpeedParams params, ComponentCallback cb) {
        String identifier = params.identifier;
        if (rejectEmptyIdentifier(identifier, cb)) {
            return;
        }

        long startTime = params.startTime;
        // A zero or negative start time is rejected with code 400; every other error here uses
        // 500.
        if (startTime <= 0) {
            cb.onError(400, "测速开始时间异常", ErrorDetail.of(29999));
            return;
        }
        final CustomSpeedMeter meter = CustomSpeedMeter.create(identifier, toRelativeTime(startTime));
        meters.put(identifier, meter);
        cb.onSuccess("");
    }

    @MsiApiMethod(name = "metricsCustomSpeedStep", onSerializedThread = true, request = SpeedParams.class)
    public void metricsCustomSpeedStep(SpeedParams params, ComponentCallback cb) {
        String identifier = params.identifier;
        if (rejectEmptyIdentifier(identifier, cb)) {
            return;
        }

        final String stepName = params.stepName;
        if (TextUtils.isEmpty(stepName)) {
            cb.onError(500, "打点阶段标识为空", ErrorDetail.of(29999));
            return;
        }

        final CustomSpeedMeter meter = getMeter(identifier, cb);
        if (meter == null) {
            return;
        }
        meter.markStep(stepName);
        cb.onSuccess("");
    }

    @MsiApiMethod(name = "metricsCustomSpeedRecord", onSerializedThread = true, request = SpeedParams.class)
    public void metricsCustomSpeedRecord(SpeedParams params, ComponentCallback cb) {
        String identifier = params.identifier;
        if (rejectEmptyIdentifier(identifier, cb)) {
            return;
        }

        HashMap<String, Long> steps = params.steps;

        if (steps == null || steps.size() == 0) {
            cb.onError(500, "打点阶段字典为空", ErrorDetail.of(29999));
            return;
        }

        // Entries with null times are skipped. Because the meter lookup is inside the loop, an
        // unknown identifier errors on the first non-null entry and the method returns without
        // success. If every value is null, success is reported without any meter being looked up.
        for (String key : steps.keySet()) {
            Long value = steps.get(key);
            if (value == null) {
                continue;
            }

            final CustomSpeedMeter meter = getMeter(identifier, cb);
            if (meter == null) {
                return;
            }
            meter.recordStep(key, toRelativeTime(value));
        }
        cb.onSuccess("");
    }

    @MsiApiMethod(name = "metricsCustomSpeedReport", onSerializedThread = true, request = SpeedParams.class)
    public void metricsCustomSpeedReport(SpeedParams params, ComponentCallback cb) {
        final String identifier = params.identifier;
        if (rejectEmptyIdentifier(identifier, cb)) {
            return;
        }

        CustomSpeedMeter meter = getMeter(identifier, cb);
        if (meter == null) {
            return;
        }
        // A meter with no steps stays in the map and an error is returned, so the caller can still
        // add steps and report again.
        if (meter == null || meter.getSteps() == null || meter.getSteps().isEmpty()) {
            cb.onError(500, "未进行过测速打点，不上报", ErrorDetail.of(57998));
            return;
        }
        meter.report();
        // After removal, a second report for the same identifier fails with the missing-task
        // error.
        meters.remove(identifier);
        cb.onSuccess("");
    }

    @MsiApiMethod(name = "metricsCustomSpeedCancel", onSerializedThread = true, request = SpeedParams.class)
    public void metricsCustomSpeedCancel(SpeedParams params, ComponentCallback cb) {
        final String identifier = params.identifier;
        if (rejectEmptyIdentifier(identifier, cb)) {
            return;
        }

        // Cancel reports success even for an identifier that was never started.
        CustomSpeedMeter meter = meters.get(identifier);
        if (meter != null) {
            meter.cancel();
        }
        meters.remove(identifier);
        cb.onSuccess("");
    }

    /**
     * Sends the missing-task error itself, so callers only need to return when this gives null.
     */
    public final CustomSpeedMeter getMeter(final String identifier, final ComponentCallback cb) {
        final CustomSpeedMeter meter = meters.get(identifier);
        if (meter != null) {
            return meter;
        }
        cb.onError(500, "不存在对应该标识符的测速任务", ErrorDetail.of(29999));
        return null;
    }

    /**
     * Returns true after sending the error, so callers return at once.
     */
    public final boolean rejectEmptyIdentifier(final String identifier, final ComponentCallback cb) {
        if (TextUtils.isEmpty(identifier)) {
            cb.onError(500, "测速标识符为空", ErrorDetail.of(29999));
            return true;
        }
        return false;
    }

    /**
     * Wall-clock time at boot, computed fresh on each call as the current time minus
     * TimeUtil.elapsedTimeMillis().
     */
    public static long getBootTime() {
        return System.currentTimeMillis() - TimeUtil.elapsedTimeMillis();
    }

    /**
     * For example, a boot time of 1,000,000 and millis of 1,005,000 give 5,000.
     */
    public static long toRelativeTime(long millis) {
        return millis - getBootTime();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {
        // Meters still in progress are dropped without being cancelled.
        AsyncRunner.Serial.post(new Runnable() {
            @Override
            public void run() {
                meters.clear();
            }
        });
    }

}
