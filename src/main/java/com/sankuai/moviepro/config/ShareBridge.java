/*
 * Connects a share SDK to this app's own share types by translating the SDK's per-channel
 * ShareInfo into ShareData. For a share to many channels, shareAll reads the channels in
 * SORTED_CHANNEL order, converts each one and launches a ShareTask session with the list. For a
 * share to one channel, shareOne converts the data, lets mapDataToType pick a concrete
 * BaseShareType and shares through it directly. Two numbering schemes are in play: the SDK channel
 * keys and ShareData.shareChannel. toShareData translates the first into the second, and
 * mapDataToType switches on the second.
 */
package com.sankuai.moviepro.config;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.collection.ArraySet;

import com.drarevel.android.service.share.IShareBridge;
import com.drarevel.android.service.share.ShareInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.modules.knb.jsbrige.data.KnbShareData;
import com.sankuai.moviepro.modules.knb.jsbrige.data.WxMiniObject;
import com.sankuai.moviepro.modules.share.member.ShareData;
import com.sankuai.moviepro.modules.share.member.ShareSession;
import com.sankuai.moviepro.modules.share.sina.WeiboImageShare;
import com.sankuai.moviepro.modules.share.sina.WeiboTextShare;
import com.sankuai.moviepro.modules.share.type.BaseShareType;
import com.sankuai.moviepro.modules.share.type.CopyLinkShareType;
import com.sankuai.moviepro.modules.share.type.QqFriendShare;
import com.sankuai.moviepro.modules.share.type.QqImageShare;
import com.sankuai.moviepro.modules.share.type.QzoneShare;
import com.sankuai.moviepro.modules.share.type.SaveImageShareType;
import com.sankuai.moviepro.modules.share.type.WeChatMiniProgramShareType;
import com.sankuai.moviepro.modules.share.type.WeChatSessionShareType;
import com.sankuai.moviepro.modules.share.type.WeChatWebpageShareType;
import com.sankuai.moviepro.modules.share.type.TextShareType;
import com.sankuai.moviepro.modules.share.type.ImageShareType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

public class ShareBridge implements IShareBridge {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";
    /**
     * SDK channel keys this host reports as shareable; getHostAppChannelSet returns this same set
     * instance.
     */
    public static final Set<Integer> SUPPORT_CHANNEL_SET = new ArraySet<>(Arrays.asList(
            5, 4, 1, 2, 3, 8, 7, 6
    ));
    /**
     * Subset reported for image shares; keys 6 and 8 are absent here.
     */
    public static final Set<Integer> SUPPORT_IMAGE_CHANNEL_SET = new ArraySet<>(Arrays.asList(
            1, 5, 4, 3, 2, 7
    ));
    /**
     * Sets the lookup order in shareAll and therefore the order of entries in the session list.
     * Key 9 is read here even though neither support set lists it.
     */
    public static final int[] SORTED_CHANNEL = new int[]{
            5, 4, 1, 2, 3, 9, 6, 8, 7
    };

    @Override
    public void init(Context context) {

    }

    @Override
    public void share(Activity context, SparseArray<ShareInfo> params) {
        if (PatchProxy.isSupport(new Object[]{context, params}, this, changeQuickRedirect, 11127108)) {
            PatchProxy.accessDispatch(new Object[]{context, params}, this, changeQuickRedirect, 11127108);
            return;
        }
        // A multi-channel share always goes through a ShareTask session, not through a single
        // share type.
        ShareTask.shareAll(context, params);
    }

    @Override
    public void share(Activity context, SparseArray<ShareInfo> params, Map<String, Object> Keys) {
    }

    @Override
    public void share(Activity context, SparseArray<ShareInfo> params, boolean knbFallBack) {
        if (PatchProxy.isSupport(new Object[]{context, params, knbFallBack ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 15920132)) {
            PatchProxy.accessDispatch(new Object[]{context, params, knbFallBack ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 15920132);
            return;
        }
        // 忽略knbFallBack，回退至普通分享
        share(context, params);
    }

    @Override
    public void share(Activity context, int channel, ShareInfo info) {
        if (PatchProxy.isSupport(new Object[]{context, channel, info}, this, changeQuickRedirect, 12272704)) {
            PatchProxy.accessDispatch(new Object[]{context, channel, info}, this, changeQuickRedirect, 12272704);
            return;
        }
        // A single-channel share skips the session and goes straight to one share type.
        ShareTask.shareOne(context, channel, info);
    }

    @Override
    public Set<Integer> getHostAppChannelSet() {
        return SUPPORT_CHANNEL_SET;
    }

    @Override
    public Set<Integer> getHostAppImageChannelSet() {
        return SUPPORT_IMAGE_CHANNEL_SET;
    }

    @Override
    public String getMiniProgramId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12795643)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12795643);
        }
        return MINI_PROGRAM_ID;
    }

    public static class ShareTask extends ShareSession {

        public static ChangeQuickRedirect changeQuickRedirect;

        public ShareTask(Activity activity, List<ShareData> shareInfoList, int shareFrom) {
            // The session starts with 0L and the caller's source type, and the converted entries
            // are then appended to the inherited shareInfoList.
            super(activity, 0L, shareFrom);
            if (PatchProxy.isSupport(new Object[]{activity, shareInfoList, shareFrom}, this, changeQuickRedirect, 16586751)) {
                PatchProxy.accessDispatch(new Object[]{activity, shareInfoList, shareFrom}, this, changeQuickRedirect, 16586751);
                return;
            }
            this.shareInfoList.addAll(shareInfoList);
        }

        public static void shareAll(Activity activity, SparseArray<ShareInfo> info) {
            if (PatchProxy.isSupport(new Object[]{activity, info}, null, changeQuickRedirect, 15495861)) {
                PatchProxy.accessDispatch(new Object[]{activity, info}, null, changeQuickRedirect, 15495861);
                return;
            }
            // Keys that are not in SORTED_CHANNEL are never read, so an entry stored under an
            // unknown key such as 10 is dropped.
            List<ShareData> shareDataList = new ArrayList<>(info.size());
            // The source type starts at 1 and switches to 5 once any present channel has an image,
            // and it stays 5. For example, keys 5 (no image) and 1 (image) give 5.
            int fromType = 1;
            for (int channel : SORTED_CHANNEL) {
                ShareInfo shareInfo = info.get(channel, null);
                if (shareInfo != null) {
                    if (shareInfo.hasImage) {
                        fromType = 5;
                    }
                    ShareData data = toShareData(channel, shareInfo);
                    // The null check covers a null result from the dispatched path; the body shown
                    // always returns a new object.
                    if (data != null) {
                        shareDataList.add(data);
                    }
                }
            }
            // The session is launched even when no channel produced an entry.
            new ShareTask(activity, shareDataList, fromType).launch();
        }

        public static void shareOne(Activity activity, int channel, ShareInfo info) {
            if (PatchProxy.isSupport(new Object[]{activity, new Integer(channel), info}, null, changeQuickRedirect, 3049339)) {
                PatchProxy.accessDispatch(new Object[]{activity, new Integer(channel), info}, null, changeQuickRedirect, 3049339);
                return;
            }
            ShareData data = toShareData(channel, info);
            if (data != null) {
                mapDataToType(data).share(activity);
            }
        }

        public static ShareData toShareData(int channel, ShareInfo info) {
            ShareData shareData;
            if (PatchProxy.isSupport(new Object[]{new Integer(channel), info}, null, changeQuickRedirect, 4663341)) {
                return (ShareData) PatchProxy.accessDispatch(new Object[]{new Integer(channel), info}, null, changeQuickRedirect, 4663341);
            }
            shareData = new ShareData();
            // The two fields are taken crosswise: ShareData.content receives imageUrl and
            // ShareData.pic receives content, and mapDataToType later uses pic as the image path.
            shareData.content = info.imageUrl;
            shareData.pic = info.content;
            if (info.content != null
                    && (!info.content.startsWith("http") && !info.content.startsWith("https"))) {
                shareData.imageOnly = true;
            }
            shareData.url = info.link;
            shareData.mge = toKnbShareData(info);
            // A mini-program payload is attached only when both path and channel are non-empty,
            // and it carries the link as its webpage URL.
            if (!TextUtils.isEmpty(info.path)
                    && !TextUtils.isEmpty(info.channel)) {
                WxMiniObject miniObject = new WxMiniObject();
                miniObject.path = info.path;
                miniObject.wxAppName = info.channel;
                miniObject.webpageUrl = info.link;
                shareData.wxMiniObject = miniObject;
            }
            // 渠道编号映射为ShareData的分享类型，未知渠道保持不变
            switch (channel) {
                case 5:
                    shareData.shareChannel = 1;
                    break;
                case 4:
                    shareData.shareChannel = 2;
                    break;
                case 1:
                    shareData.shareChannel = 4;
                    break;
                case 3:
                    shareData.shareChannel = 6;
                    break;
                case 2:
                    shareData.shareChannel = 5;
                    break;
                case 9:
                    shareData.shareChannel = 8;
                    break;
                case 6:
                    shareData.shareChannel = 7;
                    break;
                default:
                    break;
            }
            return shareData;
        }

        @Nullable
        public static KnbShareData.MgeData toKnbShareData(ShareInfo shareInfo) {
            if (PatchProxy.isSupport(new Object[]{shareInfo}, null, changeQuickRedirect, 6467152)) {
                return (KnbShareData.MgeData) PatchProxy.accessDispatch(new Object[]{shareInfo}, null, changeQuickRedirect, 6467152);
            }
            // A null ShareInfo gives null tracking data; any other input gives a non-null object.
            if (shareInfo == null) {
                return null;
            }
            KnbShareData.MgeData shareData = new KnbShareData.MgeData();
            // cid takes the mini-program id and bid takes the mini-program path.
            shareData.cid = shareInfo.miniProgramId;
            shareData.bid = shareInfo.miniProgramPath;
            if (shareInfo.extras != null) {
                // Every extras value is turned into text with String.valueOf, so a null value
                // becomes "null"; items follow the map's iteration order, and null extras leave
                // items unset.
                List<KnbShareData.MgeItem> items = new ArrayList<>(shareInfo.extras.size());
                for (Map.Entry<String, Object> entry : shareInfo.extras.entrySet()) {
                    KnbShareData.MgeItem item = new KnbShareData.MgeItem();
                    item.key = entry.getKey();
                    item.value = String.valueOf(entry.getValue());
                    items.add(item);
                }
                shareData.items = items;
            }
            return shareData;
        }
    }

    // 将ShareData映射为电影Pro自有的分享类型
    private static BaseShareType mapDataToType(ShareData shareData) {
        if (PatchProxy.isSupport(new Object[]{shareData}, null, changeQuickRedirect, 12664636)) {
            return (BaseShareType) PatchProxy.accessDispatch(new Object[]{shareData}, null, changeQuickRedirect, 12664636);
        }
        BaseShareType result;
        // Picks the concrete share type from shareChannel and, for image cases, copies pic into
        // imagePath.
        switch (shareData.shareChannel) {
            case 1:
                // WeChat: an image-only share goes to a chat as an image. Otherwise a mini-program
                // card is used if toShareData attached one, and a webpage share if it did not.
                if (shareData.imageOnly) {
                    result = new WeChatSessionShareType();
                    result.imagePath = shareData.pic;
                } else {
                    if (shareData.wxMiniObject != null) {
                        result = new WeChatMiniProgramShareType(shareData);
                    } else {
                        result = new WeChatWebpageShareType();
                    }
                }
                break;
            case 2:
                // For this channel, image-only data selects TextShareType with the image path set,
                // and any other data selects ImageShareType.
                if (shareData.imageOnly) {
                    result = new TextShareType();
                    result.imagePath = shareData.pic;
                } else {
                    result = new ImageShareType();
                }
                break;
            case 4:
                // QQ: with no URL it shares the image at pic; with a URL it sends a friend share.
                if (TextUtils.isEmpty(shareData.url)) {
                    result = new QqImageShare();
                    result.imagePath = shareData.pic;
                } else {
                    result = new QqFriendShare();
                }
                break;
            case 5:
                result = new QzoneShare();
                result.imagePath = shareData.pic;
                // Qzone always gets the image path, and state 1 means no URL while 2 means a URL
                // is present.
                result.state = TextUtils.isEmpty(shareData.url) ? 1 : 2;
                break;
            case 6:
                if (shareData.imageOnly) {
                    result = new WeiboImageShare();
                    result.imagePath = shareData.pic;
                } else {
                    result = new WeiboTextShare();
                }
                break;
            case 7:
                result = new CopyLinkShareType();
                break;
            case 8:
                result = new SaveImageShareType();
                break;
            default:
                // An unrecognized shareChannel yields null, and no data is attached.
                result = null;
        }
        if (result != null) {
            // The chosen type receives the whole ShareData so it can read the URL, mini-program
            // object and tracking data.
            result.shareData = shareData;
        }
        return result;
    }

}
