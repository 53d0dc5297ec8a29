/*
 * Receives the result of loading a new CEP version and decides how it replaces the old one. On
 * failure the dispatcher gets a null result for the new request, and the error goes to the
 * notifier. On success the path depends on where the old request still is: in the dispatcher's
 * cache, in a running task, or in neither.
 */
package com.meituan.android.common.aidata.ai;

import com.meituan.android.common.aidata.async.tasks.DependencyTask;
import com.meituan.android.common.aidata.async.tasks.TaskAsyncNotifier;
import com.meituan.android.common.aidata.resources.downloader.DDResResponse;
import com.meituan.android.common.aidata.resources.downloader.DDResResultCallback;

class CepDownloadCallback implements DDResResultCallback {
    public final CepTaskCallable outerTask;
    public final TaskAsyncNotifier notifier;
    public final boolean taskTimeOut;

    public CepDownloadCallback(CepTaskCallable outerTask, TaskAsyncNotifier notifier, boolean taskTimeOut) {
        this.outerTask = outerTask;
        this.notifier = notifier;
        this.taskTimeOut = taskTimeOut;
    }

    @Override
    public void onFail(Exception e) {
        StringBuilder builder = new StringBuilder();
        builder.append("generate CEP task finish with fail , CEP name : ")
                .append(outerTask.newRequest.mResourcePackName)
                .append(", CEP version : ")
                .append(outerTask.newRequest.mVer)
                .append(" ,taskTimeOut : ")
                .append(taskTimeOut)
                .append(" , error info : ")
                .append(e != null ? e.toString() : "unknown error");
        // The dispatcher gets null as the new request's result before the notifier, if there is
        // one, is told of the error.
        outerTask.dispatcher.handleCEP(outerTask.newRequest, null);
        if (notifier != null) {
            notifier.notify(null, e);
        }
    }

    @Override
    public void onSuccess(DDResResponse response) {
        // The old CEP is already cached, so it is removed and the new one is installed at once.
        if (outerTask.dispatcher.cacheCEPMap.containsKey(outerTask.oldRequest)) {
            outerTask.dispatcher.removeCEP(outerTask.oldRequest);
            outerTask.dispatcher.handleCepDownloadSuccess(outerTask.newRequest, response, notifier, taskTimeOut);
        } else {
            // The old CEP is still being built. If its task exists, installation waits for that
            // task through CepDependencyListener; if there is no task either, the new CEP is
            // installed directly.
            DependencyTask oldCepTask = outerTask.dispatcher.cepTaskMap.get(outerTask.oldRequest);
            if (oldCepTask != null) {
                // wait for the old CEP task to finish before replacing it
                oldCepTask.addOnTaskFinishListener(new CepDependencyListener(CepDownloadCallback.this, oldCepTask, response));
            } else {
                outerTask.dispatcher.handleCepDownloadSuccess(outerTask.newRequest, response, notifier, taskTimeOut);
            }
        }
    }
}
