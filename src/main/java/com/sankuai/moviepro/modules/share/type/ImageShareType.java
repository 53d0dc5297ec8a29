/*
 * Shares the picture named by shareData.pic to WeChat. The constructor gets an ImageLoader through
 * ProviderLoader and sets typeId to 2. share loads pic asynchronously and, once a Bitmap arrives,
 * passes it to shareWebpageToWx with scene value 1 and the calling activity. Title and icon are
 * fixed resource ids. Every method first asks PatchProxy whether a patch handles the call and, if
 * one does, returns the patch's result instead of running its own body.
 */
package com.sankuai.moviepro.modules.share.type;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.drarevel.android.image.service.ImageLoadCallback;
import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;

public class ImageShareType extends WeChatShareType {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageLoader imageLoader;

    public ImageShareType() {
        // When a patch takes over the constructor, the body is skipped, so imageLoader and typeId
        // are not set here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16721132)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16721132);
            return;
        }
        this.imageLoader = ProviderLoader.getProvider(MovieProApplication.getAppContext(), ImageLoader.class);
        this.typeId = 2;
    }

    @Override
    public void share(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 13275766)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 13275766);
            return;
        }
        String pic = this.shareData.pic;
        // An empty or null pic never reaches the loader; showWxNotInstalled is called instead and
        // the share ends.
        if (TextUtils.isEmpty(pic)) {
            showWxNotInstalled(activity);
            return;
        }
        this.imageLoader.loadIntoImageMWH(pic, new ImageLoadCallback() {
            // A failed load ends the share quietly: nothing is sent and no message is shown.
            @Override
            public void onLoadFailed(Exception exc) {
            }

            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                // Runs when the load finishes, using the activity captured from share's parameter,
                // so that activity is held until the callback fires.
                ImageShareType.this.shareWebpageToWx(bitmap, 1, activity);
            }
        });
    }

    @Override
    public int getTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10517402)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10517402);
        }
        return R.string.xy;
    }

    @Override
    public int getIcon() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 268395)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 268395);
        }
        return R.drawable.acb;
    }
}
