/*
 * Shares shareData.url as a WeChat webpage link with a thumbnail loaded from shareData.pic. share
 * fetches the picture through the ImageLoader looked up at construction. On success it calls the
 * inherited shareWebpageToWx with scene 0, and the base buildWebpageMessage supplies the title,
 * description and thumbnail. typeId is 1.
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

public class WeChatWebpageShareType extends WeChatShareType {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageLoader imageLoader;

    public WeChatWebpageShareType() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2499983)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2499983);
            return;
        }
        this.imageLoader = ProviderLoader.getProvider(MovieProApplication.getAppContext(), ImageLoader.class);
        this.typeId = 1;
    }

    @Override // com.sankuai.moviepro.modules.share.type.BaseShareType
    public void share(final Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1051702)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1051702);
        } else if (TextUtils.isEmpty(this.shareData.pic)) {
            // A blank shareData.pic ends the share with the showWxNotInstalled toast; nothing is
            // loaded or sent.
            showWxNotInstalled(activity);
        } else {
            this.imageLoader.loadIntoImageMWH(this.shareData.pic, new ImageLoadCallback() { // from class: com.sankuai.moviepro.modules.share.type.WeChatWebpageShareType.1
                @Override // com.drarevel.android.image.service.ImageLoadCallback
                public void onLoadFailed(Exception exc) {
                }

                @Override // com.drarevel.android.image.service.ImageLoadCallback
                public void onLoadSuccess(Bitmap bitmap) {
                    // Scene 0 puts the content into the message description, because
                    // buildWebpageMessage sets it only for that scene.
                    WeChatWebpageShareType.this.shareWebpageToWx(bitmap, 0, activity);
                }
            });
        }
    }
}
