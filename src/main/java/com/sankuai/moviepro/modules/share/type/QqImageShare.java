/*
 * Shares a local image file to a QQ contact through the Tencent SDK, taking the file from
 * imagePath instead of shareData. As with the friend link share, share defers to
 * TencentShareBase.share, which ensures a session before doShare runs. doShare sends only the
 * image path and the app name, and its listener toasts success or the SDK's error text.
 */
package com.sankuai.moviepro.modules.share.type;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;

public class QqImageShare extends TencentShareBase {
    public static ChangeQuickRedirect changeQuickRedirect;

    public QqImageShare() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 848899)) {
            PatchProxy.accessDispatch(params, this, redirect, 848899);
        } else {
            // Same type id 4 as QqFriendShare.
            this.typeId = 4;
        }
    }

    @Override
    public void doShare(final Activity activity) {
        Object[] params = {activity};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 1759032)) {
            PatchProxy.accessDispatch(params, this, redirect, 1759032);
        } else if (TextUtils.isEmpty(this.imagePath)) {
            ToastUtils.showWithDuration(activity, activity.getString(R.string.ah4), 0);
        } else {
            Bundle bundle = new Bundle();
            // Request type 5 carries no title, link or summary, only the app name and the image's
            // local path under imageLocalUrl.
            bundle.putInt("req_type", 5);
            bundle.putString("appName", activity.getString(R.string.bw));
            bundle.putString("imageLocalUrl", this.imagePath);
            this.tencent.shareToQQ(activity, bundle, new com.tencent.tauth.IUiListener() {
                @Override
                public void onComplete(Object obj) {
                    // Shows the success string by resource id, the same text the link share shows
                    // through getString.
                    ToastUtils.showResWithDuration(activity, R.string.ah6, 0);
                }

                @Override
                public void onError(com.tencent.tauth.UiError uiError) {
                    ToastUtils.showWithDuration(activity, uiError.errorMessage, 0);
                }

                // Cancel and warning are silent, so backing out shows no toast.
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
        if (PatchProxy.isSupport(params, this, redirect, 16167770)) {
            return ((Integer) PatchProxy.accessDispatch(params, this, redirect, 16167770)).intValue();
        }
        return R.string.ads;
    }

    @Override
    public int getIcon() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 1988380)) {
            return ((Integer) PatchProxy.accessDispatch(params, this, redirect, 1988380)).intValue();
        }
        return R.drawable.acc;
    }

    @Override
    public void share(Activity activity) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{activity}, this, redirect, 16763031)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, redirect, 16763031);
            return;
        }
        // A missing session sends the user through login; doShare then runs from the login
        // listener.
        super.share(activity);
    }
}
