/*
 * Asynchronous body of the task that builds a new CEP version to replace an older one. asyncCall
 * starts loading the new request through the bundle manager singleton and returns without a
 * result. The CepDownloadCallback it passes later completes the work through the dispatcher and
 * the notifier. The dispatcher and both requests are kept here so that the callback and
 * CepDependencyListener can reach them.
 */
package com.meituan.android.common.aidata.ai;

import com.meituan.android.common.aidata.ai.bundle.AiBundleManager;
import com.meituan.android.common.aidata.async.tasks.DependencyTask;
import com.meituan.android.common.aidata.async.tasks.TaskAsyncCallable;
import com.meituan.android.common.aidata.async.tasks.TaskAsyncNotifier;
import com.meituan.android.common.aidata.resources.bean.FeatureBean;
import com.meituan.android.common.aidata.resources.config.DDResourceRequest;

import java.util.List;

class CepTaskCallable implements TaskAsyncCallable<DDResourceRequest, List<FeatureBean>> {
    public final AIDispatcher dispatcher;
    public final DDResourceRequest newRequest;
    /**
     * Version being replaced. After a successful download it is looked up in the dispatcher's
     * cache map and task map.
     */
    public final DDResourceRequest oldRequest;

    public CepTaskCallable(AIDispatcher dispatcher, DDResourceRequest newRequest, DDResourceRequest oldRequest) {
        this.dispatcher = dispatcher;
        this.newRequest = newRequest;
        this.oldRequest = oldRequest;
    }

    @Override
    public void asyncCall(DependencyTask<DDResourceRequest, List<FeatureBean>> task, final TaskAsyncNotifier<List<FeatureBean>> notifier, long taskTimeOut, final boolean taskTimeOutSet) {
        StringBuilder builder = new StringBuilder();
        builder.append("generate CEP task start, CEP name : ")
                .append(newRequest.mResourcePackName)
                .append(", CEP version : ")
                .append(newRequest.mVer)
                .append(" ,taskTimeOut : ")
                .append(taskTimeOutSet);
        // The load finishes asynchronously, so the callback carries this callable, the notifier
        // and the timeout flag.
        AiBundleManager.getInstance().
                loadCEP(newRequest, new CepDownloadCallback(CepTaskCallable.this, notifier, taskTimeOutSet));
    }
}
