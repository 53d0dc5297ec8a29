/*
 * Parcelable snapshot of an award detail, carrying movie header text, image links, platform images
 * and a list of achievement entries between Android components. writeToParcel and the Parcel
 * constructor form a pair: both walk the same seven strings, then the string array, then the typed
 * list. The nested AchievementDetailBean does the same with its own four fields. CREATOR is what
 * Parcel uses to rebuild instances, so the read order in each constructor must match the write
 * order exactly, or every later field is misread.
 */
package com.sankuai.moviepro.model.entities.headline.award;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class AwardDetailShare implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String backgroundColor;
    public String movieName;
    public String releaseInfo;
    public String movieImg;
    public String movieEffect;
    public String modelTitle;
    public String dataEndTimeDesc;
    public String[] platformImgs;
    public List<AchievementDetailBean> achievementDetailList;


    /**
     * Reads fields in the order writeToParcel wrote them. createStringArray and
     * createTypedArrayList rebuild the array and the list, and give back null where null was
     * written. If a patch is active, the dispatch runs instead and every field stays null.
     */
    public AwardDetailShare(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 316888)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 316888);
            return;
        }
        backgroundColor = in.readString();
        movieName = in.readString();
        releaseInfo = in.readString();
        movieImg = in.readString();
        movieEffect = in.readString();
        modelTitle = in.readString();
        dataEndTimeDesc = in.readString();
        platformImgs = in.createStringArray();
        // Each element is rebuilt through the nested AchievementDetailBean.CREATOR, so that
        // class's write and read order governs this part of the stream.
        achievementDetailList = in.createTypedArrayList(AchievementDetailBean.CREATOR);
    }

    @Override
    public int describeContents() {
        // Nothing here is a file descriptor, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 6928483)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 6928483);
            return;
        }
        dest.writeString(backgroundColor);
        dest.writeString(movieName);
        dest.writeString(releaseInfo);
        dest.writeString(movieImg);
        dest.writeString(movieEffect);
        dest.writeString(modelTitle);
        dest.writeString(dataEndTimeDesc);
        // writeStringArray and writeTypedList accept null and record it. A missing platformImgs or
        // achievementDetailList therefore comes back as null, not as an empty array or list.
        dest.writeStringArray(platformImgs);
        dest.writeTypedList(achievementDetailList);
    }

    /**
     * The Parcelable contract needs this public static CREATOR to recreate AwardDetailShare.
     * newArray only allocates an array of nulls.
     */
    public static final Creator<AwardDetailShare> CREATOR = new Creator<AwardDetailShare>() {
        @Override
        public AwardDetailShare createFromParcel(Parcel in) {
            return new AwardDetailShare(in);
        }

        @Override
        public AwardDetailShare[] newArray(int size) {
            return new AwardDetailShare[size];
        }
    };

    public static class AchievementDetailBean implements Parcelable {

        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public String iconUrl;
        public String[] subTitles;
        public int iconType;

        /**
         * Reads title, iconUrl, subTitles and iconType in the same order writeToParcel writes
         * them. An active patch skips every read.
         */
        public AchievementDetailBean(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 14133408)) {
                PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 14133408);
                return;
            }
            title = in.readString();
            iconUrl = in.readString();
            subTitles = in.createStringArray();
            iconType = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 14425431)) {
                PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 14425431);
                return;
            }
            dest.writeString(title);
            dest.writeString(iconUrl);
            dest.writeStringArray(subTitles);
            // iconType goes last, as an int, matching the final readInt in the constructor. Moving
            // either call alone shifts every value read after it.
            dest.writeInt(iconType);
        }

        public static final Creator<AchievementDetailBean> CREATOR = new Creator<AchievementDetailBean>() {
            @Override
            public AchievementDetailBean createFromParcel(Parcel in) {
                return new AchievementDetailBean(in);
            }

            @Override
            public AchievementDetailBean[] newArray(int size) {
                return new AchievementDetailBean[size];
            }
        };

    }
}
