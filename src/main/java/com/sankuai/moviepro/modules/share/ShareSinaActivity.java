/*
 * Runs a single Weibo share and closes itself. onCreate reads a ShareData from the "share" intent
 * extra and picks an image or text handler, using the same imageOnly test as channel 6 in
 * ShareBaseActivity. It then starts the share at once. The activity is the WbShareCallback, so
 * each outcome shows a handler message and calls finish. Activity results are passed to the
 * handler's onShareResult along with this activity.
 */
package com.sankuai.moviepro.modules.share;

import android.content.Intent;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.modules.share.member.ShareData;
import com.sankuai.moviepro.modules.share.sina.WeiboImageShare;
import com.sankuai.moviepro.modules.share.sina.WeiboShareBase;
import com.sankuai.moviepro.modules.share.sina.WeiboTextShare;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

public class ShareSinaActivity extends MovieProBaseActivity implements WbShareCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only in onCreate, after the extra is found. The three callbacks use it without a null
     * check, so they rely on onCreate having got that far.
     */
    public WeiboShareBase shareHandler;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, 12358547)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, 12358547);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (shareHandler != null) {
            // Passes this activity, which implements WbShareCallback, so the outcome can reach the
            // callback methods below.
            shareHandler.onShareResult(data, this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 392379)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 392379);
            return;
        }
        super.onCreate(savedInstanceState);
        ShareData data = (ShareData) getIntent().getParcelableExtra("share");
        // If the extra is missing, the activity closes without a handler, and onActivityResult
        // then skips forwarding.
        if (data == null) {
            finish();
            return;
        }
        if (data.imageOnly) {
            shareHandler = new WeiboImageShare();
            shareHandler.imagePath = data.pic;
        } else {
            shareHandler = new WeiboTextShare();
        }
        // shareData must be set before share(this), which starts the share right away.
        shareHandler.shareData = data;
        shareHandler.share(this);
    }

    @Override
    public void onComplete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11421789)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11421789);
            return;
        }
        shareHandler.showContentMissing();
        // Each callback closes the activity after its message, so one share outcome ends the
        // screen.
        finish();
    }

    @Override
    public void onCancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11642712)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11642712);
            return;
        }
        shareHandler.showImageMissing();
        finish();
    }

    @Override
    public void onError(UiError error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, 10411923)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, 10411923);
            return;
        }
        shareHandler.showShareUnavailable();
        finish();
    }
}
