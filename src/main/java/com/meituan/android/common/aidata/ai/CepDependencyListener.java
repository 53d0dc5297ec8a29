/*
 * Deferred final step of a CEP replacement. It is attached to the old CEP's task while that task
 * is still running, and waits for it to finish. It then removes the old CEP from the dispatcher
 * and installs the new one from the response saved at download time.
 */
package com.meituan.android.common.aidata.ai;

import com.meituan.android.common.aidata.async.tasks.DependencyTask;
import com.meituan.android.common.aidata.async.tasks.OnTaskFinishListener;
import com.meituan.android.common.aidata.resources.bean.FeatureBean;
import com.meituan.android.common.aidata.resources.config.DDResourceRequest;
import com.meituan.android.common.aidata.resources.downloader.DDResResponse;

import java.util.List;
import java.util.Map;

class CepDependencyListener implements OnTaskFinishListener<DDResourceRequest, List<FeatureBean>> {
    public final DependencyTask oldCepTask;
    public final CepDownloadCallback outerCallback;
    /**
     * Download result kept until the old task finishes.
     */
    public final DDResResponse ddResponse;

    public CepDependencyListener(CepDownloadCallback outerCallback, DependencyTask oldCepTask, DDResResponse ddResponse) {
        this.outerCallback = outerCallback;
        this.oldCepTask = oldCepTask;
        this.ddResponse = ddResponse;
    }

    @Override
    public void onTaskFinish(Map<DDResourceRequest, List<FeatureBean>> taskParams, List<FeatureBean> result, long spentTime, List<Exception> errors) {
        // The old task's result and errors are ignored. The old entry is removed before the new
        // CEP is handled, the same order CepDownloadCallback.onSuccess uses.
        outerCallback.outerTask.dispatcher.removeCEP((DDResourceRequest) oldCepTask.getTaskUniqueId());
        outerCallback.outerTask.dispatcher.handleCepDownloadSuccess(outerCallback.outerTask.newRequest, ddResponse, outerCallback.notifier, outerCallback.taskTimeOut);
    }
}
