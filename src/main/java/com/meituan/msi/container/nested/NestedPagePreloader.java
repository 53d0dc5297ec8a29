/*
 * Preloads nested subcontainer pages according to a remote preload configuration.
 * preloadNestedPageAsync moves the work onto AsyncRunner, logs, and starts timing.
 * preloadNestedPage then passes through to preloadPages, which checks that the configuration is
 * enabled and non-empty. preloadMatchingContainers then looks for containers whose biz, appId and
 * page all equal the caller's. Each subcontainer of a match is handed to NestedPreloadCore.preload
 * with its own fail callback. Config failures and core failures both end in reportPreloadError,
 * which logs the elapsed time and calls the caller's callback with a null result.
 */
package com.meituan.msi.container.nested;

import android.content.Context;

import androidx.annotation.NonNull;

import com.meituan.msi.container.nested.api.PreloadFailCallback;
import com.meituan.msi.container.nested.api.NestedPreloadCallback;
import com.meituan.msi.container.nested.bean.NestedContainerInfo;
import com.meituan.msi.container.nested.core.NestedPreloadCore;
import com.meituan.msi.container.nested.utils.NestedPreloadUtils;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.util.NestedPagePreloadHornConfig;
import com.meituan.msi.util.NestedPagePreloadHornConfig.PreloadConfig;
import com.meituan.msi.util.NestedPagePreloadHornConfig.PreloadConfig.PreloadContainerConfig;
import com.meituan.msi.util.NestedPagePreloadHornConfig.PreloadConfig.PreloadSubcontainerConfig;
import com.meituan.msi.util.AsyncRunner;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 嵌套页面预加载管理器。
 * 该类的主要作用是管理嵌套页面的预加载操作。
 * 该工具会按照 Horn 的配置内容来决定是否预加载。
 *
 */
public class NestedPagePreloader {
    /**
     * Shared static hook that each guarded method copies into a local and passes, with a null
     * receiver, to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 异步预加载指定的嵌套页面
     *
     * @param context 应用上下文信息
     * @param appId 应用ID
     * @param biz 业务代码
     * @param page 具体页面
     * @param callback 预加载回调，用于接收预加载结果通知
     */
    public static void preloadNestedPageAsync(@NonNull Context context, @NonNull String appId,
                                              @NonNull String biz, @NonNull String page,
                                              NestedPreloadCallback callback) {
        Object[] os = {context, appId, biz, page, callback};
        ChangeQuickRedirect changeQuickRedirect = NestedPagePreloader.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, 7240336)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, 7240336);
            return;
        }
        // Returns at once. The Runnable captures all five arguments, so preloading and any error
        // callback run on the thread AsyncRunner uses, not the caller's.
        AsyncRunner.execute(new Runnable() {
            @Override
            public void run() {
                // 记录开始预加载日志
                MsiLogger.log("MSINestedPageView nativePreloadNestedPage");

                // 记录预加载开始时间
                NestedPreloadUtils.startTiming();

                // 调用嵌套页面预加载方法
                preloadNestedPage(context, appId, biz, page, callback);
            }
        });
    }

    /**
     * 预加载嵌套页面
     *
     * @param context 应用上下文信息
     * @param appId 应用ID
     * @param biz 业务代码
     * @param page 具体页面
     * @param callback 预加载回调，用于接收预加载结果通知
     */
    public static void preloadNestedPage(Context context, String appId,
                                          String biz, String page,
                                          NestedPreloadCallback callback) {
        // Plain pass-through with no PatchProxy guard of its own; preloadPages carries one.
        preloadPages(context, appId, biz,page, callback);
    }

    /**
     * 根据配置预加载指定页面
     *
     * @param context 应用上下文信息
     * @param appId  当前容器业务ID
     * @param biz 当前容器业务code
     * @param page   当前容器页面path
     * @param callback          预加载回调
     */
    public static void preloadPages(Context context, String appId,
                                     String biz, String page,
                                     NestedPreloadCallback callback) {
        Object[] os = {context, appId, biz, page, callback};
        ChangeQuickRedirect changeQuickRedirect = NestedPagePreloader.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, 2359060)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, 2359060);
            return;
        }

        PreloadConfig preloadConfig = NestedPagePreloadHornConfig.getConfig();

        // 检查预加载功能是否全局启用
        if (!preloadConfig.isEnabled()) {
            // A disabled configuration reports code 10002. With a null callback nothing is
            // reported at all, because reportPreloadError ignores null callbacks.
            reportPreloadError(callback, 10002, "preload is disabled by configuration");
            return;
        }

        List<PreloadContainerConfig> containers = preloadConfig.getContainers();

        // 验证配置是否有效
        if (containers == null || containers.isEmpty()) {
            // A null or empty container list reports 10001, the same code used later when a
            // matching container has no subcontainers.
            reportPreloadError(callback, 10001, "remote configuration is empty");
            return;
        }

        // 执行预加载操作
        preloadMatchingContainers(context, biz, appId, page, containers, callback);
    }

    /**
     * 预加载容器列表里匹配的子容器
     *
     * @param context 应用上下文信息
     * @param biz 当前容器业务code
     * @param appId 当前容器业务id
     * @param page 当前预加载容器path
     * @param containers 要预加载的容器列表
     * @param callback 预加载回调
     */
    public static void preloadMatchingContainers(Context context, String biz, String appId,
                                                  String page, List<PreloadContainerConfig> containers,
                                                  NestedPreloadCallback callback) {
        Object[] os = {context, biz, appId, page, containers, callback};
        ChangeQuickRedirect changeQuickRedirect = NestedPagePreloader.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, 2086065)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, 2086065);
            return;
        }
        for (PreloadContainerConfig container : containers) {

            // A container matches only when biz, appId and page all equal the caller's values. The
            // caller's strings are the receivers of equals, so they must be non-null, while a null
            // field in the config simply fails to match. For example, a caller with biz "a", appId
            // "1" and page "p" skips a container whose page is "q".
            if (!biz.equals(container.getBiz())  ||
                    !appId.equals(container.getAppId()) ||
                    !page.equals((container.getPage()))
            ) {
                continue;
            }

            List<PreloadSubcontainerConfig> subcontainers = container.getSubcontainers();
            // An empty subcontainer list reports 10001 and returns, so any later containers in the
            // list are never examined, even ones that also match.
            if (subcontainers.isEmpty()) {
                reportPreloadError(callback, 10001, "current container has no preloadable subcontainers");
                return;
            }

            // 预加载当前容器下的所有子容器
            for (PreloadSubcontainerConfig subConfig : subcontainers) {
                // 创建嵌套容器信息对象
                NestedContainerInfo nestedContainerInfo = new NestedContainerInfo(subConfig.getBiz(), subConfig.getPage());

                // Each subcontainer gets its own fail callback. Nothing in this method reports
                // success, so from here only failures reach the caller's callback.
                NestedPreloadCore.preload(context, subConfig.getAppId(), nestedContainerInfo,
                        createFailCallback(nestedContainerInfo, callback));
            }
        }
    }

    /**
     * Wraps the caller's callback so that a failure from NestedPreloadCore flows through
     * notifyError into reportPreloadError with the core's code and message.
     */
    public static PreloadFailCallback createFailCallback(NestedContainerInfo nestedContainerInfo, NestedPreloadCallback callback) {
        Object[] os = {nestedContainerInfo, callback};
        ChangeQuickRedirect changeQuickRedirect = NestedPagePreloader.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, 10310711)) {
            return (PreloadFailCallback) PatchProxy.accessDispatch(os, null, changeQuickRedirect, 10310711);
        }
        return new PreloadFailCallback() {
            @Override
            public void onFail(int code, String msg) {
                notifyError(callback, code, msg);
            }
        };
    }

    /**
     * 计算预加载耗时
     */
    public static void logPreloadCompleted() {
        // The method takes no arguments, so the guard receives an empty array.
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NestedPagePreloader.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, 6199940)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, 6199940);
            return;
        }
        // Reads the elapsed time from NestedPreloadUtils, whose timing preloadNestedPageAsync
        // starts before preloading.
        long elapsedTime = NestedPreloadUtils.getElapsedTime();
        new StringBuilder().append("Preload operation completed in ").append(elapsedTime).append(" ms.");
    }

    /**
     * 通知预加载错误信息
     *
     * @param callback  预加载回调
     * @param errorCode 错误码
     * @param msg       错误信息
     */
    public static void notifyError(NestedPreloadCallback callback,
                                    int errorCode, String msg) {
        // Delegates unchanged to reportPreloadError, so core failures and configuration checks
        // share one reporting path.
        reportPreloadError(callback, errorCode, msg);
    }

    /**
     * 通知预加载错误信息
     *
     * @param callback  预加载回调
     * @param errorCode 错误码
     * @param msg       错误信息
     */
    public static void reportPreloadError(NestedPreloadCallback callback,
                                           int errorCode, String msg) {
        Object[] os = {callback, new Integer(errorCode), msg};
        ChangeQuickRedirect changeQuickRedirect = NestedPagePreloader.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, 5204292)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, 5204292);
            return;
        }
        // A null callback skips both the timing step and the notification. Otherwise the callback
        // receives a null result plus the code and message, for example 10002 with "preload is
        // disabled by configuration".
        if (callback != null) {
            logPreloadCompleted();
            callback.onResult(null, errorCode, msg);
        }
    }
}
