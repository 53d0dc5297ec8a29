/*
 * Shares a link card to a QQ contact through the Tencent SDK. The card carries a title, summary,
 * target URL and image URL from shareData. share defers to TencentShareBase.share, which loads or
 * obtains a login session before it calls doShare. doShare checks for a picture, builds the
 * request bundle and hands it to tencent.shareToQQ. The listener it passes toasts either the
 * success text or the SDK's error message.
 */
package com.sankuai.moviepro.modules.share.type;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;

public class QqFriendShare extends TencentShareBase {
    public static ChangeQuickRedirect changeQuickRedirect;

    public QqFriendShare() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 9296315)) {
            PatchProxy.accessDispatch(params, this, redirect, 9296315);
        } else {
            // Type id 4, the same value QqImageShare sets.
            this.typeId = 4;
        }
    }

    @Override
    public void doShare(final Activity activity) {
        Object[] params = {activity};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 2953158)) {
            PatchProxy.accessDispatch(params, this, redirect, 2953158);
        } else if (TextUtils.isEmpty(this.shareData.pic)) {
            ToastUtils.showWithDuration(activity, activity.getString(R.string.ah4), 0);
        } else {
            Bundle bundle = new Bundle();
            // Request type 1 is sent together with the link keys below; the image is given as a
            // URL, not a local file.
            bundle.putInt("req_type", 1);
            bundle.putString("title", this.shareData.title);
            bundle.putString("imageUrl", this.shareData.pic);
            bundle.putString("targetUrl", this.shareData.url);
            bundle.putString("summary", this.shareData.content);
            // site and appName both take the same app-name string resource.
            bundle.putString("site", activity.getString(R.string.bw));
            bundle.putString("appName", activity.getString(R.string.bw));
            // The anonymous listener holds the activity strongly, so its toasts go to the activity
            // that started this share.
            this.tencent.shareToQQ(activity, bundle, new com.tencent.tauth.IUiListener() {
                @Override
                public void onComplete(Object obj) {
                    ToastUtils.showWithDuration(activity, activity.getString(R.string.ah6), 0);
                }

                @Override
                public void onError(com.tencent.tauth.UiError uiError) {
                    ToastUtils.showWithDuration(activity, uiError.errorMessage, 0);
                }

                // Cancel and warning are ignored, so the user gets no toast when backing out of
                // the QQ screen.
                @Override
                public void onCancel() {
                }

                @Override
                public void onWarning(int code) {
                }
            });
        }
    }

    @Override
    public int getTitle() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 11942834)) {
            return ((Integer) PatchProxy.accessDispatch(params, this, redirect, 11942834)).intValue();
        }
        return R.string.ads;
    }

    @Override
    public int getIcon() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 8806239)) {
            return ((Integer) PatchProxy.accessDispatch(params, this, redirect, 8806239)).intValue();
        }
        return R.drawable.acc;
    }

    @Override
    public void share(Activity activity) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{activity}, this, redirect, 716539)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, redirect, 716539);
            return;
        }
        // Deferring to the base means a missing or expired session starts a login first; doShare
        // runs only after that login completes.
        super.share(activity);
    }
}
