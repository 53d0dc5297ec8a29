/*
 * Shares text only to Weibo. share stores the application context and then runs the base flow,
 * which ends in shareContent. shareContent trims shareData.content in place, appends the url and
 * sends a text-only WeiboMultiMessage. The message hooks toast through the stored context.
 */
package com.sankuai.moviepro.modules.share.sina;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WeiboTextShare extends WeiboShareBase {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context appContext;
    public String shareText2;

    public WeiboTextShare() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10109908)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10109908);
            return;
        }
        shareText2 = "";
    }

    @Override
    public void share(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 10845157)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 10845157);
            return;
        }
        // Must be set before any show hook except showShareUnavailable is called, since those two
        // use it without a null check.
        appContext = activity.getApplicationContext();
        super.share(activity);
    }

    @Override
    public void shareContent(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 10519621)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 10519621);
            return;
        }
        super.shareContent(activity);
        // Anything over 120 characters is cut to its first 119; for example, 121 characters become
        // 119 and exactly 120 stay 120. The cut is written back into shareData, so a later share
        // starts from the shortened text. Content must be non-null here, and unlike the image
        // share there is no defaultText fallback.
        if (shareData.content.length() > 120) {
            shareData.content = shareData.content.substring(0, 119);
        }
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        // The url is joined with no separator.
        textObject.text = shareData.content + shareData.url;
        weiboMessage.textObject = textObject;
        wbApi.shareMessage(activity, weiboMessage, false);
    }

    @Override
    public void showShareUnavailable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10949618)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10949618);
            return;
        }
        // Only this hook guards against share not having run yet.
        if (appContext == null)
            return;
        ToastUtils.showWithDuration(appContext, appContext.getString(R.string.agy), Toast.LENGTH_LONG);
    }

    @Override
    public void showImageMissing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6420087)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6420087);
            return;
        }
        // No null check here, so appContext must already be set by share.
        ToastUtils.showWithDuration(appContext, appContext.getString(R.string.agu), Toast.LENGTH_LONG);
    }

    @Override
    public void showContentMissing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9566294)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9566294);
            return;
        }
        // Like showImageMissing, this needs share to have run first.
        ToastUtils.showWithDuration(appContext, appContext.getString(R.string.ah6), Toast.LENGTH_LONG);
    }
}
