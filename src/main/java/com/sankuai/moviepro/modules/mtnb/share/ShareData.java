/*
 * Plain holder for the values that describe one share request, from its text, link and image
 * fields to the mini-program target in wxMiniObject; its only logic is one default.
 */
package com.sankuai.moviepro.modules.mtnb.share;

import com.sankuai.moviepro.modules.knb.jsbrige.data.KnbShareData;
import com.meituan.robust.ChangeQuickRedirect;

public class ShareData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long channel;
    public String title;
    public String url;
    public boolean showTitle;
    public String pic;
    public String content;
    public String handlerId;
    public String cardUrl;
    public String logoTitle;
    public String shareTitle;
    public WxMiniObject wxMiniObject;
    public int type;
    public boolean shareImage;
    public float shareImageHwScale;
    public boolean showQR;
    public KnbShareData.MgeData mge;

    /**
     * showTitle starts true, so a title is shown unless a caller clears it.
     */
    public ShareData() {
        this.showTitle = true;
    }
}
