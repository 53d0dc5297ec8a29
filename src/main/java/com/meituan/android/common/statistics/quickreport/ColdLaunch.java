/*
 * Cold-start singleton that loads quick-report configuration. loadConfig sets the shared
 * QuickReportConfigManager.isLoadingConfig flag, then queues a task through
 * StatisticsHandler.getConfig that reads stored configuration and requests an update. The listener
 * built in the constructor clears the flag in onUpdateFinished, and until then further loadConfig
 * calls do nothing. HotLaunch uses the same flag, so a load started by either class blocks the
 * other.
 */
package com.meituan.android.common.statistics.quickreport;

import android.content.Context;

import com.meituan.android.common.statistics.Interface.IEnvironment;
import com.meituan.android.common.statistics.StatisticsHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ColdLaunch {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ColdLaunch(){
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8c3789b68d5ae7f8ea1614a4c8565204", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8c3789b68d5ae7f8ea1614a4c8565204");
            return;
        }
        // On this path, this listener is the only place that clears isLoadingConfig. If
        // onUpdateFinished is never invoked, later loadConfig calls keep returning without work.
        updateConfigListener = new QuickReportConfigManager.UpdateConfigListener() {

            @Override
            public void onUpdateFinished() {
                QuickReportConfigManager.isLoadingConfig = false;
            }
        };
    }

    public static final ColdLaunch getInstance() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "59d6e86174e5a85c73804170aac4eb1e", 4611686018427387904L)) {
            return (ColdLaunch) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "59d6e86174e5a85c73804170aac4eb1e");
        }
        // INSTANCE is built lazily when InnerClass is first initialized, and class initialization
        // runs it once.
        return InnerClass.INSTANCE;
    }

    /**
     * 冷启动：先读取本地配置到内存，再更新配置。
     * @param context
     */
    public void loadConfig(final Context context, final IEnvironment environment) {
        Object[] args = {context, environment};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "122fbe12fe49998d65db9377a23ce2e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "122fbe12fe49998d65db9377a23ce2e6");
            return;
        }
        // Only a call that finds the flag clear schedules work. Setting the flag before queuing
        // the task makes repeated calls return at once.
        if (!QuickReportConfigManager.isLoadingConfig) {
            QuickReportConfigManager.isLoadingConfig = true;
            StatisticsHandler.getInstance().getConfig(new Runnable() {
                @Override
                public void run() {
                    // 启动检查配置信息
                    QuickReportConfigManager.getInstance().readConfigToMemory(context);
                    QuickReportConfigManager.getInstance().updateConfig(context, environment, updateConfigListener);
                }
            });
        }
    }

    /**
     * Assigned in the constructor; it is public and non-final, so reassigning it changes what runs
     * when the update finishes.
     */
    public QuickReportConfigManager.UpdateConfigListener updateConfigListener;



    private static class InnerClass {
        public static final ColdLaunch INSTANCE = new ColdLaunch();
    }


}
