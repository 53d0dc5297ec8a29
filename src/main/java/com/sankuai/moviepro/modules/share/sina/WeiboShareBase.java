/*
 * Common flow for the Weibo share types. The constructor sets defaultText, typeId 6 and a default
 * url on the inherited shareData. share creates the IWBAPI on first use, stops with a toast when
 * the Weibo app is missing, and otherwise calls the shareContent hook. onShareResult hands the
 * returned intent to that same API. Subclasses provide the actual message in shareContent and the
 * three message hooks.
 */
package com.sankuai.moviepro.modules.share.sina;

import android.app.Activity;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.modules.share.type.BaseShareType;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;

public abstract class WeiboShareBase extends BaseShareType {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String defaultText;
    public IWBAPI wbApi;

    public WeiboShareBase() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7370663)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7370663);
            return;
        }
        defaultText = "@示例应用";
        // Every Weibo subclass shares typeId 6.
        this.typeId = 6;
        // This runs before any subclass constructor body, so a subclass can still replace this
        // url.
        shareData.url = "http://share.example/app";
    }

    @Override
    public void share(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 7059290)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 7059290);
            return;
        }

        // Must come before isWeiboInstalled, which dereferences wbApi.
        initApi(activity);
        // When the app is missing, the toast comes from isWeiboInstalled and shareContent is never
        // reached; showShareUnavailable is not called on this path.
        if (!isWeiboInstalled(activity)) {
            return;
        }

        shareContent(activity);
    }

    public boolean isWeiboInstalled(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 7519523)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 7519523);
        }

        if (!wbApi.isWBAppInstalled()) {
            ToastUtils.show(activity, "手机未安装新浪微博APP");
            return false;
        }
        return true;
    }

    /**
     * Final, so subclasses cannot change it: one IWBAPI is created on the first share and reused
     * after that.
     */
    public final void initApi(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 226394)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 226394);
            return;
        }

        if (wbApi == null) {
            wbApi = WBAPIFactory.createWBAPI(activity);
        }
    }

    /**
     * If share has never run, wbApi is null, so the intent is dropped and the callback is not
     * invoked.
     */
    public void onShareResult(Intent data, WbShareCallback callback) {
        if (PatchProxy.isSupport(new Object[]{data, callback}, this, changeQuickRedirect, 4416832)) {
            PatchProxy.accessDispatch(new Object[]{data, callback}, this, changeQuickRedirect, 4416832);
            return;
        }
        if (wbApi != null)
            wbApi.doResultIntent(data, callback);
    }

    @Override
    public int getTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8809913)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8809913);
        }
        return R.string.arr;
    }

    @Override
    public int getIcon() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6063874)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6063874);
        }
        return R.drawable.ach;
    }

    /**
     * Empty by default; subclasses override it to build and send their message.
     */
    public void shareContent(Activity activity) {
    }

    public abstract void showShareUnavailable();

    public abstract void showImageMissing();

    public abstract void showContentMissing();
}
