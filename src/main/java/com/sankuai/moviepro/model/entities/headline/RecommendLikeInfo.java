/*
 * Like-button settings for a feed item: two picture urls, a like type, words, and two text colors.
 * The class is Parcelable, so it can pass through an Android Parcel. writeToParcel and the Parcel
 * constructor handle the six fields in one fixed order, and CREATOR rebuilds instances through
 * that constructor.
 */
package com.sankuai.moviepro.model.entities.headline;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecommendLikeInfo implements Parcelable{
    public String likePicDefaultUrl; //点赞默认图像
    public String likePicSelectedUrl;//点赞选择之后图像
    public int likeType; //点赞类型
    public String likeWords; //点赞文案
    public String likeWordsColor; //选择之后字体色
    public String likeWordsDefaultColor; //选择之前字体色
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Leaves every String null and likeType 0, for callers that set the fields directly.
     */
    public RecommendLikeInfo() {
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // When PatchProxy.isSupport reports a redirect for this method, accessDispatch runs
        // instead and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, 14173933)) {
            PatchProxy.accessDispatch(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, 14173933);
            return;
        }
        // The write order must match the reads in the Parcel constructor: String, String, int,
        // String, String, String. Moving one field shifts every later read.
        parcel.writeString(likePicDefaultUrl);
        parcel.writeString(likePicSelectedUrl);
        parcel.writeInt(likeType);
        parcel.writeString(likeWords);
        parcel.writeString(likeWordsColor);
        parcel.writeString(likeWordsDefaultColor);
    }

    /**
     * Android looks this object up by the field name CREATOR when it unparcels. newArray only
     * allocates an array of nulls.
     */
    public static final Creator<RecommendLikeInfo> CREATOR = new Creator<RecommendLikeInfo>() {
        public RecommendLikeInfo createFromParcel(Parcel in) {
            return new RecommendLikeInfo(in);
        }

        public RecommendLikeInfo[] newArray(int size) {
            return new RecommendLikeInfo[size];
        }
    };

    public RecommendLikeInfo(Parcel in) {
        // A redirected call returns here before any field is read, so the fields keep their
        // defaults.
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 1187373)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 1187373);
            return;
        }

        likePicDefaultUrl = in.readString();
        likePicSelectedUrl = in.readString();
        likeType = in.readInt();
        likeWords = in.readString();
        likeWordsColor = in.readString();
        likeWordsDefaultColor = in.readString();
    }
}
