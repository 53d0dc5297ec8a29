/*
 * Models a movie honor page: name, image, platform text, an update note, an Honor block, an
 * AwardRecord block and platform icon references. @Keep on the outer class and on Honor,
 * HonorItem, AwardRecord and AwardRecordItem keeps them from being removed or renamed by code
 * shrinking; ShareHonorGroup and HonorShareList lack it but are Serializable.
 */
package com.sankuai.moviepro.model.entities.headline;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.io.Serializable;
import java.util.List;

@ParseNodePath
@Keep
public class HonorMoment {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String movieName;
    public String image;
    public String platformDesc;
    public String updateDesc; // 数据更新时间（表格右上角）
    public Honor honor; // 荣誉时刻
    public AwardRecord awardRecord; // 奖项记录
    public List<String> platformIconList; // 表标签图片

    @Keep
    public static class Honor {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int honorNum;  //荣誉时刻总个数
        public String title;
        public List<HonorItem> honorList;

        //分享卡片荣誉
        public List<ShareHonorGroup> shareHonorGroup;


        @Keep
        public static class HonorItem {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String honorName;
            public String honorDesc;
            public String timeDesc;
            public String shareHonorDesc;// 分享到朋友圈时展示的信息
        }

        /**
         * Groups honors for a share card: a title and a unit, each as text plus an image
         * reference, an int count and the item list; it and its item class are Serializable, so
         * they can be passed in serialized form.
         */
        public static class ShareHonorGroup implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;

            public String shareTitleImage;
            public String title;//标题
            public String shareUnitImage;
            public String unit;//单位
            public int count;
            public List<HonorShareList> list;

            public static class HonorShareList implements Serializable {
                public static ChangeQuickRedirect changeQuickRedirect;
                public String honorName;
                public String honorDesc;
                public String timeDesc;
                public String shareHonorDesc;
                public int shareHonorCount;
            }
        }

    }

    @Keep
    public static class AwardRecord {

        public static ChangeQuickRedirect changeQuickRedirect;

        public List<AwardRecordItem> awardList;
        /**
         * Nothing here ties awardNum, or honorNum above, to the size of its list.
         */
        public int awardNum;  // 奖项总个数
        public String title; // 标题
        public String jumpUrl;

        @Keep
        public static class AwardRecordItem {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String awardName;  // 获奖电影和类型
            public String awardNumDesc;  // 获奖总数
        }
    }
}
