/*
 * Common WeChat sharing for the subclasses. registerWxApi lazily creates and registers the IWXAPI
 * held in wxApi, and both send paths call it before touching wxApi. shareImageToWx sends the file
 * at imagePath as an image message, giving WeChat a content Uri when the installed app is new
 * enough. shareWebpageToWx wraps shareData.url and takes its message from the overridable
 * buildWebpageMessage. When WeChat is not installed, both paths open a download prompt instead.
 */
package com.sankuai.moviepro.modules.share.type;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.time.TimeSync;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.modules.share.member.ShareData;
import com.sankuai.moviepro.modules.share.util.ImageShareUtils;
import com.sankuai.moviepro.utils.IntentUtils;
import com.sankuai.moviepro.utils.images.ImageUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

public abstract class WeChatShareType extends BaseShareType {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until registerWxApi runs. isWxFileSupported reads it without a check, so that call must
     * come after registration.
     */
    public IWXAPI wxApi;

    public final void openWeChatDownload(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10753633)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10753633);
        } else {
            try {
                // The dialog intent carries two localized strings, a fixed web address and two
                // flags of 1. If no activity can take it, a toast with R.string.aah is shown
                // instead.
                activity.startActivity(IntentUtils.buildDialogIntent(activity.getString(R.string.aiu), activity.getString(R.string.arx), "http://weixin.qq.com/m", 1, 1));
            } catch (ActivityNotFoundException e) {
                ToastUtils.showToast(activity, R.string.aah, 0);
            }
        }
    }

    public final String appendTimestamp(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10937711)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10937711);
        }
        // A null prefix gives just the time, which keeps the word null out of the result. A prefix
        // of "webpage" with time 12345 gives "webpage12345".
        if (str == null) {
            return String.valueOf(TimeSync.getCorrectedTime());
        }
        return str + TimeSync.getCorrectedTime();
    }

    @Override // com.sankuai.moviepro.modules.share.type.BaseShareType
    public int getTitle() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13787954) ? (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13787954) : R.string.ark;
    }

    @Override // com.sankuai.moviepro.modules.share.type.BaseShareType
    public int getIcon() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4745768) ? (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4745768) : R.drawable.acg;
    }

    public void registerWxApi(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1860623)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1860623);
        } else if (this.wxApi == null) {
            // The API object is created and registered once per instance; later calls see a
            // non-null wxApi and return at once.
            this.wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
            this.wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
    }

    public boolean shouldGrantUriPermission() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Defaults to true. A subclass that returns false makes shareImageToWx pass the raw file
        // path even to WeChat versions that pass isWxFileSupported.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6459891) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6459891)).booleanValue() : true;
    }

    public boolean isWxFileSupported() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Compares the installed app's supported API level with a fixed threshold. A level at or
        // above it selects the content Uri path.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11346795) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11346795)).booleanValue() : this.wxApi.getWXAppSupportAPI() >= 654314752;
    }

    public void showWxNotInstalled(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8505531)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8505531);
        } else {
            ToastUtils.showToast(activity, activity.getString(R.string.ah4), 0);
        }
    }

    public void shareImageToWx(int scene, Activity activity) {
        Object[] objArr = {new Integer(scene), activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5995532)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5995532);
            return;
        }
        registerWxApi(activity);
        if (this.wxApi.isWXAppInstalled()) {
            String str = this.imagePath;
            // Image sharing needs a non-empty imagePath; when it is empty, the method returns
            // without sending anything or giving feedback.
            if (!TextUtils.isEmpty(str)) {
                String str2 = this.imagePath;
                // str starts as the raw file path and is replaced by the Uri string only on this
                // branch.
                if (isWxFileSupported() && shouldGrantUriPermission()) {
                    // Newer WeChat versions receive the image through a content Uri
                    File file = new File(str2);
                    // A missing file stops the share here with the R.string.ah4 toast, before any
                    // Uri is built or permission granted.
                    if (!file.exists()) {
                        ToastUtils.showToast(activity, activity.getString(R.string.ah4), 0);
                        return;
                    }
                    Uri fileUri = ImageUtils.getFileUri(activity, file);
                    // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION. It gives the WeChat package
                    // read access to this Uri, so it can open a file owned by this app.
                    activity.grantUriPermission("com.tencent.mm", fileUri, 1);
                    str = fileUri.toString();
                }
                WXMediaMessage createImageMessage = ImageShareUtils.createImageMessage(str, scene);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The image transaction key comes from ImageShareUtils with the prefix "img". The
                // webpage path builds its key with appendTimestamp instead.
                req.transaction = ImageShareUtils.createTimestampedKey("img");
                req.message = createImageMessage;
                req.scene = scene;
                this.wxApi.sendReq(req);
                return;
            }
            return;
        }
        // Reached only when WeChat is not installed.
        openWeChatDownload(activity);
    }

    public void shareWebpageToWx(Bitmap bitmap, int scene, Activity activity) {
        Object[] objArr = {bitmap, new Integer(scene), activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14033091)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14033091);
            return;
        }
        registerWxApi(activity);
        if (this.wxApi.isWXAppInstalled()) {
            WXWebpageObject wXWebpageObject = new WXWebpageObject();
            // The url is taken from the inherited shareData. A subclass can still replace the
            // whole payload by overriding buildWebpageMessage, which receives this object.
            wXWebpageObject.webpageUrl = this.shareData.url;
            WXMediaMessage buildWebpageMessage = buildWebpageMessage(scene, wXWebpageObject, bitmap);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction is "webpage" followed by the corrected time, so sends in different
            // milliseconds get different keys.
            req.transaction = appendTimestamp("webpage");
            req.message = buildWebpageMessage;
            req.scene = scene;
            this.wxApi.sendReq(req);
            return;
        }
        openWeChatDownload(activity);
    }

    public WXMediaMessage buildWebpageMessage(int i, WXWebpageObject wXWebpageObject, Bitmap bitmap) {
        Object[] objArr = {new Integer(i), wXWebpageObject, bitmap};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10294268)) {
            return (WXMediaMessage) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10294268);
        }
        WXMediaMessage wXMediaMessage = new WXMediaMessage(wXWebpageObject);
        wXMediaMessage.title = this.shareData.title;
        // The description is set only for scene 0. Content longer than 1024 characters is cut to
        // its first 1023: 2000 characters become 1023, while exactly 1024 are kept. The cut text
        // is written back into shareData.
        if (i == 0) {
            if (!TextUtils.isEmpty(this.shareData.content) && this.shareData.content.length() > 1024) {
                ShareData shareData = this.shareData;
                shareData.content = shareData.content.substring(0, 1023);
            }
            wXMediaMessage.description = this.shareData.content;
        }
        // bitmap must be non-null here. Example: 1000 x 800 is 800000 pixels, halved to 500 x 400
        // (200000) and then to 250 x 200 (50000), where the loop stops. Integer division rounds
        // odd sizes down, so 501 becomes 250.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Halve the thumbnail until it has at most 62500 pixels
        while (width * height > 62500) {
            width /= 2;
            height /= 2;
        }
        // The scaled copy is compressed by ShotImageUtils before it becomes the thumbnail; the
        // bitmap passed in is not modified.
        wXMediaMessage.setThumbImage(ShotImageUtils.compressBitmap(Bitmap.createScaledBitmap(bitmap, width, height, true)));
        return wXMediaMessage;
    }
}
