/*
 * Shares a WeChat mini program card whose data comes from the ShareData given to the constructor,
 * kept in shareData2. share loads shareData2.pic through the ImageLoader. Once the bitmap arrives,
 * it calls the inherited shareWebpageToWx with scene 0. That method calls the buildWebpageMessage
 * override here, which wraps a WXMiniProgramObject in place of the webpage object it receives.
 * compressBitmap shrinks the thumbnail toward a byte limit by lowering JPEG quality. typeId is 1.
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
import com.sankuai.moviepro.modules.knb.jsbrige.data.WxMiniObject;
import com.sankuai.moviepro.modules.share.member.ShareData;
import com.sankuai.moviepro.utils.Logger;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class WeChatMiniProgramShareType extends WeChatShareType {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageLoader imageLoader;
    public ShareData shareData2;

    public WeChatMiniProgramShareType(ShareData shareData) {
        Object[] objArr = {shareData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6127897)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6127897);
            return;
        }
        // The loader is looked up once per instance, at construction, and is reused by every share
        // call.
        this.imageLoader = ProviderLoader.getProvider(MovieProApplication.getAppContext(), ImageLoader.class);
        // Kept apart from the inherited shareData, which the base constructor set to a fresh empty
        // ShareData. The url, title, content, pic and wxMiniObject used below are read from
        // shareData2.
        this.shareData2 = shareData;
        this.typeId = 1;
    }

    // Lowers the JPEG quality in steps of 5 until the data is no larger than the given size
    public static byte[] compressBitmap(Bitmap bitmap, boolean z, int i) {
        ByteArrayOutputStream byteArrayOutputStream;
        Object[] objArr = {bitmap, new Byte(z ? (byte) 1 : (byte) 0), new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        byte[] bArr = null;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8505631)) {
            return (byte[]) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8505631);
        }
        // Quality starts at 95 and is lowered before each attempt, so the tries are 90, 85, and so
        // on down to 5 and 0: at most 19 encodings.
        int i2 = 95;
        do {
            i2 -= 5;
            try {
                byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, i2, byteArrayOutputStream);
                bArr = byteArrayOutputStream.toByteArray();
                byteArrayOutputStream.close();
            } catch (IOException e) {
                Logger.logMessage(e.getMessage());
            }
        } while (bArr != null && bArr.length > i && i2 > 0);
        // With z set, the source bitmap is recycled after encoding. The caller below passes false,
        // so the loaded bitmap stays usable.
        if (z) {
            bitmap.recycle();
        }
        return bArr;
    }

    @Override // com.sankuai.moviepro.modules.share.type.BaseShareType
    public void share(final Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6597327)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6597327);
        } else if (TextUtils.isEmpty(this.shareData2.pic)) {
            showWxNotInstalled(activity);
        } else {
            this.imageLoader.loadIntoImageMWH(this.shareData2.pic, new ImageLoadCallback() { // from class: com.sankuai.moviepro.modules.share.type.WeChatMiniProgramShareType.1
                @Override // com.drarevel.android.image.service.ImageLoadCallback
                public void onLoadFailed(Exception exc) {
                }

                @Override // com.drarevel.android.image.service.ImageLoadCallback
                public void onLoadSuccess(Bitmap bitmap) {
                    // The loaded bitmap becomes the thumbnail. The webpage object that
                    // shareWebpageToWx builds from the inherited shareData.url is not used by the
                    // override below.
                    WeChatMiniProgramShareType.this.shareWebpageToWx(bitmap, 0, activity);
                }
            });
        }
    }

    @Override // com.sankuai.moviepro.modules.share.type.WeChatShareType
    public WXMediaMessage buildWebpageMessage(int i, WXWebpageObject wXWebpageObject, Bitmap bitmap) {
        Object[] objArr = {new Integer(i), wXWebpageObject, bitmap};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9467872)) {
            return (WXMediaMessage) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9467872);
        }
        // A null bitmap yields a null message instead of a mini program card.
        if (bitmap == null) {
            return null;
        }
        WXMiniProgramObject wXMiniProgramObject = new WXMiniProgramObject();
        wXMiniProgramObject.webpageUrl = this.shareData2.url;
        WxMiniObject wxMiniObject = this.shareData2.wxMiniObject;
        // The mini program's user name and page path come from shareData2.wxMiniObject, which must
        // be non-null at this point.
        wXMiniProgramObject.userName = wxMiniObject.wxAppName;
        wXMiniProgramObject.path = wxMiniObject.path;
        WXMediaMessage wXMediaMessage = new WXMediaMessage(wXMiniProgramObject);
        wXMediaMessage.title = this.shareData2.title;
        if (!TextUtils.isEmpty(this.shareData.content) && this.shareData.content.length() > 1024) {
            ShareData shareData2 = this.shareData;
            shareData2.content = shareData2.content.substring(0, 1023);
        }
        wXMediaMessage.description = this.shareData2.content;
        // The thumbnail is encoded to at most 131072 bytes where quality allows, without recycling
        // the bitmap.
        wXMediaMessage.thumbData = compressBitmap(bitmap, false, 131072);
        return wXMediaMessage;
    }
}
