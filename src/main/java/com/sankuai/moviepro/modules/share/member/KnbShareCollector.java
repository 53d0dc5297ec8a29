/*
 * Turns a KnbShareData description into share entries, one for each channel that a bit mask
 * selects. Every entry carries the same title, content, pic, url, tracking and mini-program data.
 * The constructor reads the mask from knbShareData.channel and appends entries to the inherited
 * shareInfoList, which launch then hands on; the timestamp stays 0.
 */
package com.sankuai.moviepro.modules.share.member;

import android.app.Activity;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.modules.knb.jsbrige.data.KnbShareData;

public class KnbShareCollector extends ShareSession {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Activity activity2;


    public KnbShareCollector(Activity activity, KnbShareData knbShareData) {
        super(activity);
        Object[] params = new Object[2];
        params[0] = activity;
        params[1] = knbShareData;
        ChangeQuickRedirect changeQuickRedirect = KnbShareCollector.changeQuickRedirect;
        // When a patch takes over, activity2 is not set and no entries are added, so launch finds
        // an empty list.
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, 338378)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, 338378);
            return;
        }
        this.activity2 = activity;
        addChannels(knbShareData.channel, knbShareData);
    }


    /**
     * Fields are copied as references, so every entry built from one KnbShareData shares the same
     * mge and wxMiniObject objects.
     */
    public ShareData buildShare(int shareChannel, KnbShareData knbShareData) {
        Object[] params = new Object[2];
        params[0] = Integer.valueOf(shareChannel);
        params[1] = knbShareData;
        ChangeQuickRedirect changeQuickRedirect = KnbShareCollector.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, 8677214)) {
            return (ShareData) PatchProxy.accessDispatch(params, this, changeQuickRedirect, 8677214);
        }
        ShareData shareData = new ShareData();
        shareData.title = knbShareData.title;
        shareData.content = knbShareData.content;
        shareData.pic = knbShareData.pic;
        shareData.url = knbShareData.url;
        shareData.shareChannel = shareChannel;
        shareData.mge = knbShareData.mge;
        shareData.wxMiniObject = knbShareData.wxMiniObject;
        return shareData;
    }

    // Maps each bit of the channel mask to a share channel
    public final void addChannels(long channels, KnbShareData knbShareData) {
        Object[] params = new Object[2];
        params[0] = Long.valueOf(channels);
        params[1] = knbShareData;
        ChangeQuickRedirect changeQuickRedirect = KnbShareCollector.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, 16691791)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, 16691791);
            return;
        }
        // Bits map to channels as follows: 0x80 gives 1, 0x100 gives 2, 0x4 gives 3, 0x200 gives
        // 4, 0x2 gives 5, 0x1 gives 6 and 0x20 gives 7; other bits are ignored. Entries follow
        // this channel order, not bit order. Example: mask 0x81 with an empty url gives channels 1
        // and 6; with a url it gives 1, 6 and 9.
        if ((0x80L & channels) > 0L) {
            this.shareInfoList.add(buildShare(1, knbShareData));
        }
        if ((0x100L & channels) > 0L) {
            this.shareInfoList.add(buildShare(2, knbShareData));
        }
        if ((4L & channels) > 0L) {
            this.shareInfoList.add(buildShare(3, knbShareData));
        }
        if ((0x200L & channels) > 0L) {
            this.shareInfoList.add(buildShare(4, knbShareData));
        }
        if ((2L & channels) > 0L) {
            this.shareInfoList.add(buildShare(5, knbShareData));
        }
        if ((1L & channels) > 0L) {
            this.shareInfoList.add(buildShare(6, knbShareData));
        }
        // Channel 9 depends on a non-empty url rather than on the mask, and it is placed before 7.
        if (!TextUtils.isEmpty(knbShareData.url)) {
            this.shareInfoList.add(buildShare(9, knbShareData));
        }
        if ((channels & 0x20L) > 0L) {
            this.shareInfoList.add(buildShare(7, knbShareData));
        }
    }
}
