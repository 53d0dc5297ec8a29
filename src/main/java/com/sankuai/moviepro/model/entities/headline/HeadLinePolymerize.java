/*
 * Models an aggregated headline response: a success flag, paging info, an optional movie
 * achievement block and a data part pairing a RecommendFeed list with a header. Only
 * PolymerizeHeader and PolymerizeAward are Parcelable; each writes its fields to a Parcel in a
 * fixed order and reads them back in that same order through its Parcel constructor, and the
 * header flattens its award list through the award's own writeToParcel and CREATOR. The other
 * nested classes are plain field holders.
 */
package com.sankuai.moviepro.model.entities.headline;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.page.PageInfo;

import java.util.List;

public class HeadLinePolymerize {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean success;
    public MovieAchievementBean movieAchievement;
    public PolymerizeData data;
    public PageInfo paging;

    /**
     * Achievement block: a title, one AwardModelBean, a description and title/value rows;
     * PolymerizeHeader also holds one, but this class is not Parcelable.
     */
    public static class MovieAchievementBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String modelTitle;
        public AwardModelBean awardModel;
        public String achievementDesc;
        public List<AchievementInfoListBean> achievementInfoList;
    }

    public static class AwardModelBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String iconUrl;
        public String awardDesc;
        public int iconType;
        public String obtainTimeDesc;
    }

    public static class AchievementInfoListBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public String value;
        public String valueDesc;
    }

    /**
     * Pairs the RecommendFeed list with one PolymerizeHeader; both stay null until assigned.
     */
    public static class PolymerizeData {

        public static ChangeQuickRedirect changeQuickRedirect;
        public List<RecommendFeed> list;

        public PolymerizeHeader header;


    }


    /**
     * Header for the aggregated data; CREATOR and the Parcel constructor rebuild it from the
     * values writeToParcel stores.
     */
    public static class PolymerizeHeader implements Parcelable {

        public static ChangeQuickRedirect changeQuickRedirect;
        public String backgroundColor;
        public long followeeId;
        public String followeeName;
        public String followeeTypeName;
        public String followeeImg;
        public boolean attentioned;
        public String linkUrl;
        public List<PolymerizeAward> awardList;
        public String releaseInfo;
        public String sumBoxOrWish;
        public String objDesc;
        public String shareUrl;
        public MovieAchievementBean movieAchievement;

        /**
         * Android locates this static field by the name CREATOR when unparcelling;
         * createFromParcel goes through the Parcel constructor and newArray returns an all-null
         * array of the requested size.
         */
        public static final Creator<PolymerizeHeader> CREATOR = new Creator<PolymerizeHeader>() {
            @Override
            public PolymerizeHeader createFromParcel(Parcel in) {
                return new PolymerizeHeader(in);
            }

            @Override
            public PolymerizeHeader[] newArray(int size) {
                return new PolymerizeHeader[size];
            }
        };

        public PolymerizeHeader() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes eleven values in a fixed order that the Parcel constructor reads back in exactly
         * the same order; adding, removing or moving a value on one side only shifts every later
         * read. backgroundColor and movieAchievement are not written, so a header rebuilt through
         * CREATOR has both null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 16035080)) {
                PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 16035080);
                return;
            }
            dest.writeLong(followeeId);
            dest.writeString(followeeName);
            dest.writeString(followeeTypeName);
            dest.writeString(followeeImg);
            // The flag travels as one byte, 1 or 0; the reader treats any nonzero byte as true.
            dest.writeByte((byte) (attentioned ? 1 : 0));
            dest.writeString(linkUrl);
            // Each PolymerizeAward is flattened by its own writeToParcel; a null list is written
            // as a marker that createTypedArrayList turns back into null.
            dest.writeTypedList(awardList);
            dest.writeString(releaseInfo);
            dest.writeString(sumBoxOrWish);
            dest.writeString(objDesc);
            dest.writeString(shareUrl);
        }

        /**
         * Reads in the order writeToParcel wrote; when PatchProxy redirects the call, nothing is
         * read here and every field keeps its default.
         */
        public PolymerizeHeader(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 16006394)) {
                PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 16006394);
                return;
            }
            followeeId = in.readLong();
            followeeName = in.readString();
            followeeTypeName = in.readString();
            followeeImg = in.readString();
            attentioned = in.readByte() != 0;
            linkUrl = in.readString();
            awardList = in.createTypedArrayList(PolymerizeAward.CREATOR);
            releaseInfo = in.readString();
            sumBoxOrWish = in.readString();
            objDesc = in.readString();
            shareUrl = in.readString();
        }
    }

    /**
     * One award entry with text, an icon, three ints and a line-break flag; Parcelable so it can
     * travel inside PolymerizeHeader.awardList.
     */
    public static class PolymerizeAward implements Parcelable {

        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public String iconUrl;
        public String subTitle;
        public int count;
        public int len;
        public int marginLeft;
        public boolean isNeedBr;

        public static final Creator<PolymerizeAward> CREATOR = new Creator<PolymerizeAward>() {
            @Override
            public PolymerizeAward createFromParcel(Parcel in) {
                return new PolymerizeAward(in);
            }

            @Override
            public PolymerizeAward[] newArray(int size) {
                return new PolymerizeAward[size];
            }
        };

        public PolymerizeAward() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes seven values, three strings, three ints and the flag as a byte, in the order the
         * Parcel constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 15073300)) {
                PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 15073300);
                return;
            }
            dest.writeString(title);
            dest.writeString(iconUrl);
            dest.writeString(subTitle);
            dest.writeInt(count);
            dest.writeInt(len);
            dest.writeInt(marginLeft);
            dest.writeByte((byte) (isNeedBr ? 1 : 0));
        }

        /**
         * Mirrors writeToParcel value by value; a nonzero byte becomes true.
         */
        public PolymerizeAward(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 6399951)) {
                PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 6399951);
                return;
            }
            title = in.readString();
            iconUrl = in.readString();
            subTitle = in.readString();
            count = in.readInt();
            len = in.readInt();
            marginLeft = in.readInt();
            isNeedBr = in.readByte() != 0;
        }
    }

}
