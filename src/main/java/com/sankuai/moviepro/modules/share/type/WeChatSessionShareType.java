/*
 * WeChat target that sends the image at imagePath as a picture message. share calls the inherited
 * shareImageToWx with scene 0, the WeChat SDK value SendMessageToWX.Req.WXSceneSession. Title,
 * icon and typeId 1 are the same as the other WeChat targets here.
 */
package com.sankuai.moviepro.modules.share.type;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WeChatSessionShareType extends WeChatShareType {
    public static ChangeQuickRedirect changeQuickRedirect;

    public WeChatSessionShareType() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12379733)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12379733);
            return;
        }
        this.typeId = 1;
    }

    @Override // com.sankuai.moviepro.modules.share.type.BaseShareType
    public void share(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 291936)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 291936);
        } else {
            // An empty imagePath makes this call do nothing; if WeChat is not installed, the
            // download prompt opens instead.
            shareImageToWx(0, activity);
        }
    }
}
