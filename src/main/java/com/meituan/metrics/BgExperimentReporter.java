/*
 * Provides one shared reporter for manual start and end marks and for sampled, delayed event
 * logging. markStart and markEnd prefix the name with MetricsConstants.MANUAL_PREFIX and forward
 * it to StateChangeMonitor, but only while enabled is set. reportAsync first asks shouldSample,
 * which draws against config's sample percentage, and then, one second later on executor, hands
 * the JSON to the optional callback, converts it to a map with Gson and logs it through Babel.
 * executor, config and enabled are public fields set from outside, and each method except
 * getInstance first lets PatchProxy take over the call before running its own body.
 */
package com.meituan.metrics;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.common.MetricsConstants;
import com.meituan.metrics.common.StateChangeMonitor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class BgExperimentReporter {
    /**
     * Redirect slot passed to PatchProxy at the start of each method below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    public static final BgExperimentReporter instance = new BgExperimentReporter();

    /**
     * Must be assigned before a sampled reportAsync call, because the report is scheduled on it
     * and a null executor throws in the caller's thread.
     */
    public ScheduledExecutorService executor;
    /**
     * When null, shouldSample returns false and reportAsync does nothing, but getMinCount and
     * getMaxCount dereference it directly and throw.
     */
    public ReporterConfig config;
    /**
     * Defaults to false, which turns markStart and markEnd into no-ops.
     */
    public boolean enabled;

    public static BgExperimentReporter getInstance() {
        return instance;
    }

    public void markStart(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, 12227649)) {
            PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, 12227649);
        } else {
            if (enabled) {
                // markEnd applies the same prefix, so callers pass the same raw name to both, e.g.
                // "load" becomes MANUAL_PREFIX + "load" in each call.
                name = MetricsConstants.MANUAL_PREFIX + name;
                StateChangeMonitor.getInstance();
                StateChangeMonitor.markStart(name);
            }
        }
    }

    public void markEnd(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, 2727291)) {
            PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, 2727291);
        } else {
            if (enabled) {
                name = MetricsConstants.MANUAL_PREFIX + name;
                StateChangeMonitor.getInstance();
                StateChangeMonitor.markEnd(name);
            }
        }
    }

    /**
     * Supplies the sample percentage read by shouldSample and the two bounds passed straight
     * through getMinCount and getMaxCount.
     */
    public interface ReporterConfig {

        int getMinCount();

        int getMaxCount();

        int getSamplePercent();
    }

    /**
     * Called on the executor thread just before logging, with the same JSONObject that is
     * serialized afterwards.
     */
    public interface ReportCallback {

        void onReport(JSONObject data);
    }

    public final boolean shouldSample() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 14457452)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 14457452);
        } else {
            // nextInt(100) yields 0 to 99, so a percentage of 30 passes for 30 of the 100 values;
            // 0 or less never samples and 100 or more always does.
            return config != null && (new Random().nextInt(100)) < config.getSamplePercent();
        }
    }

    public void reportAsync(final String tag, final JSONObject data, final ReportCallback callback) {
        if (PatchProxy.isSupport(new Object[]{tag, data, callback}, this, changeQuickRedirect, 3024818)) {
            PatchProxy.accessDispatch(new Object[]{tag, data, callback}, this, changeQuickRedirect, 3024818);
        } else {
            // Unsampled calls return before touching executor, so no task is scheduled and the
            // callback is not invoked.
            if (!shouldSample()) {
                return;
            }
            executor.schedule(
                    new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (callback != null) {
                                    callback.onReport(data);
                                }

                                // data is read here, a second after the call, so changes made by
                                // the caller or the callback before now are included in the log.
                                String dataStr = data.toString();
                                // The anonymous TypeToken keeps the generic Map<String, Object>
                                // type, so Gson builds a map of the top-level JSON keys; JSON
                                // numbers come back as Double.
                                TypeToken typeToken = new TypeToken<Map<String, Object>>() {
                                };
                                Type type = typeToken.getType();
                                Map extraInfoMap = (Map<String, Object>) new Gson().fromJson(dataStr, type);

                                Log.Builder builder = new Log.Builder("");
                                // tag names the event, while the converted map travels as its
                                // optional fields.
                                builder.tag(tag);
                                builder.lv4LocalStatus(true);
                                builder.optional(extraInfoMap);
                                builder.generalChannelStatus(true);

                                Babel.log(builder.build());

                                XLog.df("Metrics.BgExp", "report success: %s", dataStr);
                            } catch (Throwable e) {
                                XLog.d("Metrics.BgExp", "report exception " + e.getMessage());
                            }
                        }
                    },
                    1,
                    TimeUnit.SECONDS);
        }
    }

    public int getMinCount() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 12268522)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 12268522);
        } else {
            // Throws NullPointerException if config has not been set.
            return config.getMinCount();
        }
    }

    public int getMaxCount() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 9623562)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 9623562);
        } else {
            return config.getMaxCount();
        }
    }
}
