/*
 * Warm-start singleton that refreshes quick-report configuration only when needed. loadConfig
 * claims the shared QuickReportConfigManager.isLoadingConfig flag and queues a task through
 * StatisticsHandler.getConfig. That task calls updateConfig when the manager says a server request
 * is due or no "quick" file exists; otherwise it clears the flag itself. Unlike ColdLaunch, it
 * never reads stored configuration into memory first.
 */
package com.meituan.android.common.statistics.quickreport;

import android.content.Context;

import com.meituan.android.common.statistics.Interface.IEnvironment;
import com.meituan.android.common.statistics.StatisticsHandler;
import com.meituan.android.common.statistics.utils.FileUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HotLaunch {
    public static ChangeQuickRedirect changeQuickRedirect;

    private HotLaunch(){
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d192458f71154d58edb65b2b1ce449a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d192458f71154d58edb65b2b1ce449a3");
            return;
        }
        // Clears the loading flag once the update reports completion, so the next loadConfig from
        // either start path can schedule work again.
        updateConfigListener = new QuickReportConfigManager.UpdateConfigListener() {

            @Override
            public void onUpdateFinished() {
                QuickReportConfigManager.isLoadingConfig = false;
            }
        };
    }

    public static final HotLaunch getInstance() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "298cf6f84f7d15bd9e35ae92bb8c5832", 4611686018427387904L)) {
            return (HotLaunch) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "298cf6f84f7d15bd9e35ae92bb8c5832");
        }
        // Same lazy holder idiom as ColdLaunch: INSTANCE is created when InnerClass is first
        // initialized.
        return InnerClass.INSTANCE;
    }

    /**
     * 热启动：仅在需要时更新配置。
     * @param context
     */
    public void loadConfig(final Context context, final IEnvironment environment) {
        Object[] args = {context, environment};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f4be0da777973f0397b34aca309192b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f4be0da777973f0397b34aca309192b3");
            return;
        }
        // The flag is set before queuing, so a call arriving while the task is pending or an
        // update is running does nothing.
        if (!QuickReportConfigManager.isLoadingConfig) {
            QuickReportConfigManager.isLoadingConfig = true;
            StatisticsHandler.getInstance().getConfig(new Runnable() {
                @Override
                public void run() {
                    // 需要请求服务端或本地没有配置文件时，调用配置信息更新接口
                    if (QuickReportConfigManager.getInstance().shouldRequestServer(context)
                            || !FileUtil.hasFile(context, "quick")) {
                        QuickReportConfigManager.getInstance().updateConfig(context, environment, updateConfigListener);
                    } else {
                        // 无需更新，重置加载状态
                        QuickReportConfigManager.isLoadingConfig = false;
                    }
                }
            });
        }
    }

    public QuickReportConfigManager.UpdateConfigListener updateConfigListener;


    private static class InnerClass {
        public static final HotLaunch INSTANCE = new HotLaunch();
    }


}
