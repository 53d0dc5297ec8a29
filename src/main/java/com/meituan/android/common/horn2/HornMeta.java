/*
 * Holds per-type state used for polling: version data, plus a controller, last request time and
 * poll interval guarded by the instance lock. getPollController returns the controller only when
 * it is not mid-request and one of three things holds: it polls with every request, the last
 * network request failed, or the interval has passed. updateController swaps controllers and
 * notifies both the old and the new one.
 */
package com.meituan.android.common.horn2;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * type级别meta,记录对应type级别重点属性，主要用于轮询
 */
public class HornMeta {

    public String type;

    public HornMeta(String type) {
        this.type = type;
    }

    //版本信息
    public volatile long latestVersion;
    public String eTag;
    public volatile Boolean mark;


    //轮询相关
    @GuardedBy("this")
    public HornConfigController configController;

    @GuardedBy("this")
    public long lastReqTime;//上一次访问时间

    @GuardedBy("this")
    public long pollDuration;//轮询间隔(分钟)

    //视配置情况, 可能返回null
    @Nullable
    public synchronized HornConfigController getPollController(long time) {
        if (configController == null || configController.isRequesting())
            return null;

        // A lastReqTime of 1 is the marker written by markLastNetFailed. It makes the next poll
        // retry whatever the interval.
        if (configController.shouldWithPoll() || lastReqTime == 1) {
            return configController;
        }

        // pollDuration is in minutes. With 5 and lastReqTime 1,000,000, a time of 1,300,000
        // returns null and 1,300,001 returns the controller. Zero or below turns timed polling
        // off.
        if (pollDuration <= 0 || time - lastReqTime <= pollDuration * 60 * 1000)
            return null;

        return configController;
    }

    public synchronized void markLastNetFailed() {
        this.lastReqTime = 1;
    }

    //根据服务端配置更新
    public synchronized void onServerConfirm(long pollDuration) {
        this.pollDuration = pollDuration;
    }

    //Horn Meta被挂载Horn某个Type相关信息
    public synchronized void updateController(@NonNull HornConfigController controller) {
        // The outgoing controller is told which controller replaces it before the field changes.
        if (configController != null) {
            configController.onHornMetaDeAttached(controller);
        }
        this.configController = controller;
        controller.onHornMetaAttached();
    }

    @Nullable
    public synchronized HornConfigController getConfigController() {
        return this.configController;
    }
}
