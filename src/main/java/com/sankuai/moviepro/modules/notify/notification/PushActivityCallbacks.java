/*
 * Watches activity lifecycles for two jobs. Each time a MainActivity is created, it calls the
 * HuaweiPushInitializer and HonorPushInitializer setup. When any activity starts with a data URI
 * not yet marked as analysed, it unwraps an optional url query parameter, reads the push tracking
 * parameters, logs an open event if a task id is present, and hands the URI to a DeepLinkLauncher.
 */
package com.sankuai.moviepro.modules.notify.notification;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.dianping.honorpush.HonorPushInitializer;
import com.dianping.huaweipush.HuaweiPushInitializer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.views.activities.MainActivity;

public class PushActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on the first start that carries data and reused after that; the once-per-process
     * limit lives in DeepLinkLauncher's static flag, not in this instance.
     */
    public DeepLinkLauncher deepLinkLauncher;

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Object[] objArr = {activity, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9193768)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9193768);
        } else if (!(activity instanceof MainActivity)) {
        } else {
            HuaweiPushInitializer.init(activity.getApplicationContext());
            HonorPushInitializer.init(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Uri targetUri;
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15219737)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15219737);
            return;
        }
        Intent intent = activity.getIntent();
        // The extra marks an intent that has already been reported, so a later start with the same
        // intent skips both tracking and routing; the mark is set only when a task id is found.
        if (intent != null && intent.getData() != null && !intent.getBooleanExtra("open_push_reporter_analysed", false)) {
            Uri data = intent.getData();
            // A wrapped "url" parameter carries the actual push link
            String urlParam = data.getQueryParameter("url");
            if (!TextUtils.isEmpty(urlParam)) {
                targetUri = Uri.parse(urlParam);
            } else {
                targetUri = data;
            }
            String pushId = "";
            if (targetUri == null) {
                return;
            }
            // Each id accepts two spellings, checked as task_id before taskid and push_id before
            // pushid, so the underscored one wins when both appear. URIs built by PushNotifier
            // carry pushid and lch=push.
            String lch = targetUri.getQueryParameter("lch");
            String taskId = targetUri.getQueryParameter("task_id");
            if (taskId == null) {
                taskId = targetUri.getQueryParameter("taskid");
            }
            String pushIdParam = targetUri.getQueryParameter("push_id");
            if (pushIdParam == null) {
                pushIdParam = targetUri.getQueryParameter("pushid");
            }
            String mode = targetUri.getQueryParameter("mode");
            if (!TextUtils.isEmpty(pushIdParam)) {
                pushId = pushIdParam;
            }
            if (!TextUtils.isEmpty(taskId)) {
                intent.putExtra("open_push_reporter_analysed", true);
                try {
                    // A non-empty mode logs the personalized event with lch fixed to push;
                    // otherwise the event carries a custom map of taskid and lch, where lch
                    // defaults to push if the URI has none.
                    if (!TextUtils.isEmpty(mode)) {
                        EventTracker.writeViewWithArgs("c_moviepro_7gcgicsy", "b_moviepro_sp3na4nz_mv", "lch", "push", "mode", "personalized", "push_id", pushId, "task_id", taskId);
                    } else {
                        ArrayMap<String, Object> params = new ArrayMap<>();
                        SimpleArrayMap custom = new ArrayMap<>();
                        custom.put("taskid", taskId);
                        if (TextUtils.isEmpty(lch)) {
                            custom.put("lch", "push");
                        } else {
                            custom.put("lch", lch);
                        }
                        params.put("custom", custom);
                        EventTracker.writeView("c_jq9clsaw", "b_t29pk456", params);
                    }
                } catch (Exception e) {
                    // A tracking failure is only printed, so the routing below still runs.
                    e.printStackTrace();
                }
            }
            if (this.deepLinkLauncher == null) {
                this.deepLinkLauncher = new DeepLinkLauncher();
            }
            // Routes the original data, wrapped url parameter included, rather than the unwrapped
            // targetUri; this also runs when no task id was found.
            this.deepLinkLauncher.routeToMain(activity, data);
        }
    }
}
