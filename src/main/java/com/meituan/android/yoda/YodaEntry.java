/*
 * Static entry point for the verification component. init does one-time setup and keeps the
 * application context, the set methods hand caller-supplied UI, launch and verify configs to their
 * managers, and the recycle methods release them again. Each public method first offers its
 * arguments to PatchProxy with a method-specific id and returns early if the call is dispatched
 * there. The body below that check runs only when nothing handles the call. recycle tears down
 * configs, session, models, behavior, data and plugins but keeps appContext and the initialized
 * flag, so a later init call does nothing.
 */
package com.meituan.android.yoda;

import android.content.Context;

import androidx.annotation.Nullable;

import com.meituan.android.yoda.config.launch.LaunchConfig;
import com.meituan.android.yoda.config.launch.LaunchConfigManager;
import com.meituan.android.yoda.config.ui.UiConfig;
import com.meituan.android.yoda.config.ui.UiConfigManager;
import com.meituan.android.yoda.config.verify.VerifyConfig;
import com.meituan.android.yoda.config.verify.VerifyConfigManager;
import com.meituan.android.yoda.data.DataManager;
import com.meituan.android.yoda.model.ModelManager;
import com.meituan.android.yoda.model.behavior.BehaviorManager;
import com.meituan.android.yoda.monitor.log.LogMonitor;
import com.meituan.android.yoda.network.NetworkManager;
import com.meituan.android.yoda.plugins.PluginManager;
import com.meituan.android.yoda.util.DisplayUtils;
import com.meituan.android.yoda.util.YodaSessionManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.atomic.AtomicBoolean;

public final class YodaEntry {
    // 热修复补丁入口，由Robust按名称查找
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Guards init. It flips from false to true on the first call, and nothing shown sets it back.
     */
    public static AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Application context saved by the first init. It stays null until then and is kept across
     * recycle.
     */
    public static Context appContext = null;

    public static VerifyConfig verifyConfig = null;

    /**
     * 初始化YodaEntry，只执行一次，并保存Application Context。
     *
     * @param context 使用Yoda的Context.
     */
    public static void init(Context context) {
        // The argument array and numeric id identify this call to PatchProxy. When isSupport
        // reports a redirect, accessDispatch runs it and the original body is skipped. The same
        // guard opens every method below.
        Object[] os = {context};
        ChangeQuickRedirect changeQuickRedirect = YodaEntry.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, 16456933)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, 16456933);
            return;
        }
        // compareAndSet lets only the first caller, even among concurrent threads, run setup.
        // Later calls return without using their context.
        if(initialized.compareAndSet(false, true)) {

            DisplayUtils.init(context);
            NetworkManager.getInstance().init(context);
            // The application context is stored rather than the one passed in, so a shorter-lived
            // context is not held statically. DisplayUtils and NetworkManager above receive the
            // original context.
            appContext = context.getApplicationContext();
        }
    }

    /**
     * 回收资源。
     */
    public static void recycle() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = YodaEntry.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, 11324022)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, 11324022);
            return;
        }
        // Logs the recycle event before anything is torn down.
        LogMonitor.log("Entrance", "recycle", true);
        // Config releases go through the public recycle methods rather than the managers directly,
        // so each can be redirected on its own.
        recycleUiConfig();
        recycleLaunchConfig();
        recycleVerifyConfig();
        // Session, model, behavior, data and plugin state are released next. initialized stays
        // true, so a later init call will not run setup again.
        YodaSessionManager.getInstance().recycle();
        ModelManager.recycle();
        BehaviorManager.recycle();
        DataManager.recycle();
        PluginManager.getInstance().recycle();
        // do not reset appcontext to null
    }

    /**
     * 设置UiConfig。
     * setUiConfig和recycleUiConfig需要成对使用。
     *
     * @param context       使用Yoda的Context.
     * @param uiConfigGroup 自定义的UI配置信息
     */
    public static void setUiConfig(Context context, @Nullable UiConfig uiConfigGroup) {
        Object[] os = {context, uiConfigGroup};
        ChangeQuickRedirect changeQuickRedirect = YodaEntry.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, 12717997)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, 12717997);
            return;
        }
        // A null config is accepted and passed on unchanged. It pairs with recycleUiConfig, which
        // recycle also calls.
        UiConfigManager.setUiConfig(context, uiConfigGroup);
    }

    /**
     * 设置LaunchConfig。
     * setLaunchConfig和recycleLaunchConfig需要成对使用。
     *
     * @param launchConfig 自定义的启动配置信息
     */
    public static void setLaunchConfig(@Nullable LaunchConfig launchConfig) {
        Object[] os = {launchConfig};
        ChangeQuickRedirect changeQuickRedirect = YodaEntry.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, 6137923)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, 6137923);
            return;
        }
        // LaunchConfigManager holds this config until recycleLaunchConfig or recycle releases it.
        LaunchConfigManager.setLaunchConfig(launchConfig);
    }

    /**
     * 设置VerifyConfig。
     * setVerifyConfig和recycleVerifyConfig需要成对使用。
     *
     * @param context      使用Yoda的Context.
     * @param verifyConfig 自定义的验证配置信息
     */
    public static void setVerifyConfig(Context context, @Nullable VerifyConfig verifyConfig) {
        Object[] os = {context, verifyConfig};
        ChangeQuickRedirect changeQuickRedirect = YodaEntry.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, 9975478)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, 9975478);
            return;
        }
        // Unlike setLaunchConfig, a context is passed along with the config.
        VerifyConfigManager.setVerifyConfig(context, verifyConfig);
    }

    /**
     * 回收UiConfigManager所引用的config。
     */
    public static void recycleUiConfig() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = YodaEntry.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, 14260985)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, 14260985);
            return;
        }
        UiConfigManager.recycle();
    }

    /**
     * 回收LaunchConfigManager所引用的config。
     */
    public static void recycleLaunchConfig() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = YodaEntry.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, 16408291)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, 16408291);
            return;
        }
        LaunchConfigManager.recycle();
    }

    /**
     * 回收VerifyConfigManager所引用的config。
     */
    public static void recycleVerifyConfig() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = YodaEntry.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, 10784186)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, 10784186);
            return;
        }
        VerifyConfigManager.recycle();
    }
}
