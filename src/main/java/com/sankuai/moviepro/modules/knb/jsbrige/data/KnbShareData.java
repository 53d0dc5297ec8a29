/*
 * Collects what a share action may use: text and URLs, preview and QR switches, screenshot
 * framing, an optional MgeData of bid, cid and key-value items, a WxMiniObject and a
 * ShareTemplate. The no-arg constructor only runs the PatchProxy check. Field initializers run
 * before that body, so content is "" and showTitle, showQR and showTopTitleLogo are true even when
 * a patch takes over.
 */
package com.sankuai.moviepro.modules.knb.jsbrige.data;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class KnbShareData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    /**
     * Defaults to "" rather than null, so content can be used without a null check unless
     * something later sets it to null.
     */
    public String content = "";
    public String url;
    public String pic;
    public String shareTitle;

    //h5图片预览
    public String imageUrl;
    public boolean showPreview;

    public String shareQRUrl;
    public String cardUrl;
    public String preViewUrl;
    public long channel;
    public String bottomTitle;
    public String bottomSubTitle;
    public String logoTitle;
    /**
     * These three flags start true, so they switch off only when explicitly set false.
     */
    public boolean showTitle = true;
    public boolean showQR = true;
    public boolean showTopTitleLogo = true;

    //shareTaskHandler
    public String handlerId;

    public MgeData mge;

    //分享方式
    public int type;

    //分享小程序卡片
    public WxMiniObject wxMiniObject;

    public boolean shareUrlAndImage;

    public KnbShareData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12707261)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12707261);
            return;
        }
    }

    public static class MgeItem implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String key;
        public String value;
    }

    public static class MgeData implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public @SerializedName("val_bid")
        String bid;
        public @SerializedName("val_cid")
        String cid;
        public List<MgeItem> items;
    }

    public String topTitleShotTime;

    public boolean saveShotImageToCache;

    public String shotImageLocalCache;

    public String topTitleBgColor;

    public int shotImageType;

    public float shareImageWidth;

    public float shareImageHeight;

    /**
     * Each ShotFrameItem gives a frame's offsets and size plus optional top and bottom images.
     */
    public List<ShotFrameItem> shotFrameArray;

    //分享截屏
    //是否分享图片(微信则分享文本和图片)
    public boolean shareImage;
    //距离左边距离的比率
    public float xOffset;
    //是否隐藏分享面板的选择框
    public boolean noActionSheet;
    //父分享对象 Android feed分享
    public ShareTemplate feedShareNative;

    public float shareImageHwScale;

    public float hOffset;

    @Keep
    public static class ShareTemplate implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int publisherId;
        public String publisherType;
        public String publisherAvatar;
        public String feedTime;
        public String linkUrl;
    }
}
