/*
 * Champion report page model: a title image, a grand-slam block, a list of achievement cards,
 * bottom text lines, a date range and update info. Only AchievementInfos is Parcelable, writing
 * its fields to a Parcel and reading them back in the same order, so a single card can be passed
 * on its own; the other nested classes are plain holders.
 */
package com.sankuai.moviepro.model.entities.movie;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.ArrayList;
import java.util.List;

@ParseNodePath
public class MovieChampionReport {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String titleImage;
    public GrandSlamInfo grandSlamInfo;
    public List<AchievementInfos> achievementInfos;
    public List<String> bottomInfos;
    public DateRange dateRange;
    public String updateInfo;

    /**
     * The grand-slam block: icon and images, the movie and its date, animation titles, a DataList
     * of metrics, a share title image and a jump URL.
     */
    public static class GrandSlamInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String iconImage; //图标
        public String subtitleImageUrl; //斜着的红色副标题
        public String movieImageUrl; //影片海报图
        public String movieName; //影片名称
        public long movieId;
        public String showDate;  //大满贯日期
        public String animationGrandSlamTitle;
        public String animationGrandSlamSubtitle;
        public List<DataList> dataList;
        public String shareTitleImage; // 分享图标题图

        public String jumpUrl;

        /**
         * One metric of the grand-slam block: its value text and name, with an achievement title
         * and description.
         */
        public static class DataList {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String valueDesc; //指标值
            public String indexName; //指标
            public String achievementTitle;
            public String achievementDescInfo;
        }
    }

    /**
     * One achievement card with its main metric, share-image texts and images, the movie it
     * belongs to, a metric code, a page type and the small share metrics; in the Parcel its twelve
     * strings come first.
     */
    public static class AchievementInfos implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String titleImageUrl;
        public String movieImageUrl;
        public String movieName;
        public String majorIndexName; //大黑字 指标名称
        public String majorIndexValueDesc; //大黑字 指标值
        public String shareNationalBoxName; //分享图 指标名称
        public String shareNationalBoxDesc; //分享图 指标值
        public String shareAchievementDesc;//分享图中间的描述
        public String shareTitleImageUrl;//分享图标题图
        public String iconImage;
        public String showDate;
        public String jumpUrl;
        public long movieId;
        public int type; // 指标码
        public int pageType; // 页面类型
        /**
         * Written by writeToParcel after pageType, as a size followed by each name and valueDesc.
         */
        public List<ShareMinorIndex> shareMinorIndex; //小分享图

        /**
         * Not Parcelable itself; the card writes its two strings inline.
         */
        public static class ShareMinorIndex {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String name;
            public String valueDesc;
        }

        /**
         * Rebuilds a card through the Parcel constructor, so writer and reader share one field
         * order.
         */
        public static final Parcelable.Creator<AchievementInfos> CREATOR = new Parcelable.Creator<AchievementInfos>() {
            @Override
            public AchievementInfos createFromParcel(Parcel source) {
                return new AchievementInfos(source);
            }

            @Override
            public AchievementInfos[] newArray(int size) {
                return new AchievementInfos[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.isSupport(new Object[]{dest, flags}, this, changeQuickRedirect, 6421314)) {
                PatchProxy.accessDispatch(new Object[]{dest, flags}, this, changeQuickRedirect, 6421314);
                return;
            }
            dest.writeString(this.titleImageUrl);
            dest.writeString(this.movieImageUrl);
            dest.writeString(this.movieName);
            dest.writeString(this.majorIndexName);
            dest.writeString(this.majorIndexValueDesc);
            dest.writeString(this.shareNationalBoxName);
            dest.writeString(this.shareNationalBoxDesc);
            dest.writeString(this.shareAchievementDesc);
            dest.writeString(this.shareTitleImageUrl);
            dest.writeString(this.iconImage);
            dest.writeString(this.showDate);
            dest.writeString(this.jumpUrl);
            // The long and the two ints come after the card's strings and before the small share
            // index list; the reader depends on this order.
            dest.writeLong(this.movieId);
            dest.writeInt(this.type);
            dest.writeInt(this.pageType);
            // A null list is written as -1 so the reader can tell it from an empty list, which
            // writes 0; e.g. two entries write 2, then name, valueDesc, name, valueDesc.
            if (this.shareMinorIndex == null) {
                dest.writeInt(-1);
            } else {
                dest.writeInt(this.shareMinorIndex.size());
                for (ShareMinorIndex index : this.shareMinorIndex) {
                    dest.writeString(index.name);
                    dest.writeString(index.valueDesc);
                }
            }
        }

        /**
         * Reads the fields in the order writeToParcel writes them; any mismatch shifts every later
         * value.
         */
        public AchievementInfos(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 11197639)) {
                PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 11197639);
                return;
            }
            this.titleImageUrl = in.readString();
            this.movieImageUrl = in.readString();
            this.movieName = in.readString();
            this.majorIndexName = in.readString();
            this.majorIndexValueDesc = in.readString();
            this.shareNationalBoxName = in.readString();
            this.shareNationalBoxDesc = in.readString();
            this.shareAchievementDesc = in.readString();
            this.shareTitleImageUrl = in.readString();
            this.iconImage = in.readString();
            this.showDate = in.readString();
            this.jumpUrl = in.readString();
            this.movieId = in.readLong();
            this.type = in.readInt();
            this.pageType = in.readInt();
            // -1 leaves shareMinorIndex null, 0 gives an empty list and n rebuilds n entries, so
            // null, empty and filled lists all come back as they went in.
            int shareMinorIndexSize = in.readInt();
            if (shareMinorIndexSize >= 0) {
                this.shareMinorIndex = new ArrayList<>(shareMinorIndexSize);
                for (int i = 0; i < shareMinorIndexSize; i++) {
                    ShareMinorIndex index = new ShareMinorIndex();
                    index.name = in.readString();
                    index.valueDesc = in.readString();
                    this.shareMinorIndex.add(index);
                }
            }
        }

        /**
         * 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }


    /**
     * Start and end of the report's date range, kept as strings.
     */
    public static class DateRange {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String startTime;  //日期范围 开始
        public String endTime;
    }
}
