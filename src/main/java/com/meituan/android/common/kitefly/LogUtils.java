/*
 * Static helpers that build kitefly's own Log records: one for a caught exception's stack trace,
 * one for upload result statistics, plus a check of a tag against the configured blacklist in
 * TypeConfig.configBean.
 */
package com.meituan.android.common.kitefly;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

public class LogUtils {

    /**
     * 将异常堆栈构造成本地上报日志
     */
    public static Log reportLocalCrash(Throwable e) {
        // A null throwable yields null, and any failure while building also yields null, printed
        // only when KiteFly.isDebug is set.
        if (e == null) {
            return null;
        }
        Log log = null;
        try {
            StringWriter sw = new StringWriter();

            // The full printed stack trace becomes the log body.
            e.printStackTrace(new PrintWriter(sw));

            String stacktrace = sw.toString();

            Log.Builder logBuilder = new Log.Builder(stacktrace);
            logBuilder.tag("catchexception");
            logBuilder.status(1);
            logBuilder.reportChannel("fe_perf_report");
            logBuilder.ts(System.currentTimeMillis());
            Map<String, Object> opt = new HashMap<>();
            opt.put("source", "kitefly crash");
            opt.put("crashVersion", "2.1.63");
            logBuilder.optional(opt);
            log = logBuilder.build();
        } catch (Throwable throwable) {
            if (KiteFly.isDebug) {
                throwable.printStackTrace();
            }
        }
        return log;
    }

    /**
     * 构造本地上报结果统计日志
     *
     * @param result      上报结果
     * @param traffic     上报流量
     * @param createdTime 上报生成时间
     */
    public static Log reportLocalRatio(boolean result, long traffic, long createdTime) {
        // The body is empty; the outcome travels in the optional map, with result written as 1 or
        // 0.
        Log.Builder logBuilder = new Log.Builder("");
        logBuilder.tag("KiteflyRatio");
        logBuilder.status(1);
        logBuilder.reportChannel("fe_config_report");
        logBuilder.ts(System.currentTimeMillis());
        Map<String, Object> opt = new HashMap<>();
        opt.put("report_result", result ? 1 : 0);
        opt.put("report_traffic", traffic);
        opt.put("report_createdTime", createdTime);
        logBuilder.optional(opt);
        return logBuilder.build();
    }

    /**
     * 根据kitefly配置的黑名单判断
     */
    public static boolean isInblackList(String tag) {
        // Returns false whenever the config or its black_list is not loaded; otherwise it needs an
        // exact contains match of the tag.
        if (TypeConfig.configBean != null && TypeConfig.configBean.black_list != null
                && TypeConfig.configBean.black_list.contains(tag)) {
            return true;
        }
        return false;
    }
}
