/*
 * Holds the share request given at construction and reports the QQ SDK's outcome for it. Each of
 * onError, onComplete and onCancel copies the four stored fields into a new ShareCallbackBean,
 * sets FAILED, COMPLETE or CANCEL, and passes it to QqShareHelper.dispatchResult with the stored
 * context. onWarning dispatches nothing. Every method first asks PatchProxy whether a patch
 * handles its numeric id, and if so runs the patch and returns without running its own body.
 */
package com.sankuai.android.share.keymodule.shareChannel.qq;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.common.bean.ShareCallbackBean;
import com.sankuai.android.share.interfaces.ShareAction;
import com.sankuai.android.share.interfaces.ShareResult;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Turns the QQ SDK's callbacks into share results with the matching action type.
 */
public class QqShareListener implements IUiListener {
    /**
     * Shared by all instances; passed to each PatchProxy.isSupport check along with the method's
     * own id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public ShareBaseBean shareBean;
    public ShareAction shareBase;
    public ShareResult.ResultStatus callback;

    public QqShareListener(ShareAction shareBase, Context context, ShareResult.ResultStatus callback, ShareBaseBean shareBean) {
        Object[] objArr = {shareBase, context, callback, shareBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When this branch returns, none of the four fields below are assigned, so later callbacks
        // would read null for each of them.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3006308)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3006308);
            return;
        }
        this.shareBase = shareBase;
        this.context = context;
        this.callback = callback;
        this.shareBean = shareBean;
    }

    @Override
    public void onError(UiError uiError) {
        Object[] objArr = {uiError};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3971374)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3971374);
            return;
        }
        // A new bean is built on every callback, so separate results never share mutable state.
        ShareCallbackBean qqInfo = new ShareCallbackBean();
        qqInfo.shareBean = shareBean;
        qqInfo.shareBase = shareBase;
        qqInfo.actionType = ShareAction.ActionType.FAILED;
        qqInfo.callback = callback;
        QqShareHelper.dispatchResult(context, qqInfo);
    }

    @Override
    public void onComplete(Object o) {
        Object[] objArr = {o};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15029236)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15029236);
            return;
        }
        ShareCallbackBean qqInfo = new ShareCallbackBean();
        qqInfo.shareBean = shareBean;
        qqInfo.shareBase = shareBase;
        qqInfo.actionType = ShareAction.ActionType.COMPLETE;
        qqInfo.callback = callback;
        // Same path as onError and onCancel; only actionType differs, so the helper must tell the
        // outcomes apart by that field alone.
        QqShareHelper.dispatchResult(context, qqInfo);
    }

    @Override
    public void onCancel() {
        // onCancel has no parameters, so the patch check gets an empty argument array.
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14999296)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14999296);
            return;
        }
        ShareCallbackBean qqInfo = new ShareCallbackBean();
        qqInfo.shareBean = shareBean;
        qqInfo.shareBase = shareBase;
        qqInfo.actionType = ShareAction.ActionType.CANCEL;
        qqInfo.callback = callback;
        QqShareHelper.dispatchResult(context, qqInfo);
    }

    /**
     * Warning codes are ignored and produce no dispatched result.
     */
    @Override
    public void onWarning(int i) {
    }
}
