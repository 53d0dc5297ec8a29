package com.meituan.android.common.horn.extra.monitor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Monitoring hooks for config sync. log needs a non-null message and onConfigChange a non-null
 * map. The exception category and throwable may be null. sampleForController returns a long rate.
 */
public interface IHornMonitorService {

    /**
     * 记录日志
     * @param message 要记录的日志
     */
    void log(@NonNull String message);

    /**
     * 上报监控数据业务接口
     * @param logTag 与每个event有关
     * @param event 事件数据
     */
    void report(String logTag, Map<String, Object> event);

    /**
     * 打点上报接口
     * @param logTag 与每个event有关
     * @param event 事件数据
     */
    void logReport(String logTag, Map<String, Object> event);

    /**
     * 上报捕获到的异常
     */
    void catchException(@Nullable String cat, int sub, @Nullable Throwable ex);

    /**
     * 监控配置变更回调
     * @param configMap 监控配置项
     */
    void onConfigChange(@NonNull Map<String, Object> configMap);


    /**
     * 对象发生变动是否要上报
     */
    boolean shouldMonitorChange(@NonNull String type);

    /**
     * @return sample rate for controller request
     */
    long sampleForController();
}
