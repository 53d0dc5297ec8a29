/*
 * Data holder for one item in the recommendation feed. It carries publisher details, content text
 * and image links, jump and detail urls, follow state, display and share templates, and like
 * settings in a RecommendLikeInfo. Boolean flags such as isFirst and isNewsTopLine sit beside the
 * server-style fields. The nested SubContent and ItemInfo classes describe richer item bodies, and
 * only ItemInfo is Serializable.
 */
package com.sankuai.moviepro.model.entities.headline;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class RecommendFeed {
    public boolean isFirst;
    public boolean isLaster;
    public boolean isNewsTopLine;
    public boolean isNewsBottomLine;
    public String created;
    public boolean myPublish;
    /**
     * id is a long and feedId an int, and they are kept as two separate fields.
     */
    public long id;
    public int feedId;
    public List<FeedTemplate> feedTemplateList;
    public List<FeedTemplate> shareTemplateList;
    public int feedType;
    public int feedEventType;
    public String feedTime;
    public String picTime;
    public String publisherAvatar;
    public String publisherBody;
    public String publisherType;
    public int publisherId;
    public String feedTag;
    /**
     * The arrays and lists in this class stay null unless they are filled, so check them before
     * indexing.
     */
    public String[] content;
    public String[] shareVideoArr;
    public String subContent;
    public String jumpUrl;
    public String otherJumpUrl;
    public String otherHotDesc;
    public int videoDirection;
    public String linkUrl;//拼接的图片url
    public String uniqueImgUrl;//ImageLoader唯一标识符
    public int templateId;
    public boolean attentioned;
    public int followNumber;
    public long followeeId;
    public int followeeType;
    public boolean followed;
    public boolean hiddenShareButton;
    public String detailUrl;
    public RecommendLikeInfo feedLike; //点赞信息

    /**
     * Constant 0 named as the default like type. Fields named likeType appear on RecommendLikeInfo
     * and RecommendShare.
     */
    public static final int DEFAULT_LIKE_TYPE = 0;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * SubContent nests its own Icon and Bottom classes, and its list holds the ItemInfo entries
     * declared below. Unlike ItemInfo, it is not Serializable.
     */
    public static class SubContent {
        public String shareAvatar;
        public String title;
        public String content;
        public String subTitleDesc;
        public String subTitle;

        public List<ItemInfo> list;
        public List<Icon> iconList;
        public Bottom bottom;

        public static ChangeQuickRedirect changeQuickRedirect;

        public static class Icon {
            public String desc;
            public String url;
            public static ChangeQuickRedirect changeQuickRedirect;
        }

        public static class Bottom {
            public String desc;
            public String url;
            public static ChangeQuickRedirect changeQuickRedirect;
        }
    }

    /**
     * Every instance field is a String or an int, so Java serialization of an ItemInfo succeeds.
     * The static changeQuickRedirect is not serialized.
     */
    public static class ItemInfo implements Serializable {
        public int commonId;
        public String desc;
        public String subDesc;
        public String warReportDesc;
        public String warReportPictureUrl;
        public String jumperUrl;
        public String typeDesc;
        public String coverPictureUrl;
        public String commonName;
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
