/*
 * Handles a web-page bridge call that shares a downloadable file. It reads fileUrl, fileName and
 * md5 from the call's JSON arguments, wraps them in a FileDownloadTask and opens a
 * ShareDownloadDialog with that task. If the name or URL is missing, or the task reports no MIME
 * type, the call ends with a toast and no dialog is shown. Nothing is sent back to the page on any
 * path.
 */
package com.sankuai.moviepro.modules.knb.jsbrige;

import android.app.Activity;
import android.text.TextUtils;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.modules.knb.jsbrige.data.FileDownloadTask;
import com.sankuai.moviepro.views.customviews.dialog.ShareDownloadDialog;

public class DownloadFileJsHandler extends BaseJsHandler {
    /**
     * Static hook checked at the top of every method: when PatchProxy reports support, the call is
     * handed to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void exec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8901750)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8901750);
            return;
        }
        Activity activity = jsHost().getActivity();
        // Any exception from reading arguments, building the task or showing the dialog is only
        // printed, so the page gets no error callback.
        try {
            String fileUrl = jsBean().argsJson.optString("fileUrl");
            String fileName = jsBean().argsJson.optString("fileName");
            if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(fileUrl)) {
                ToastUtils.showMessage(activity, "文件参数不能为空");
                return;
            }
            // md5 is not checked; when the key is absent, optString gives an empty value and the
            // task is still built.
            String md5 = jsBean().argsJson.optString("md5");
            FileDownloadTask fileDownloadTask = new FileDownloadTask(fileUrl, fileName, md5);
            // An empty file type means this kind of file cannot be shared
            if (TextUtils.isEmpty(fileDownloadTask.getMimeType())) {
                ToastUtils.showMessage(activity, "不支持该类型文件分享");
                return;
            }
            new ShareDownloadDialog(activity).share(fileDownloadTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public String getSignature() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10107267)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10107267);
        } else {
            return "r2cf4rWKRYPSvT5DeFlFu1p9FPJETPxxxtz+rtC09CPOMOFAGil/exNZg9RCjpOxG/X6TUw+Pfcr7yzyYf1+gA==";
        }
    }


}
