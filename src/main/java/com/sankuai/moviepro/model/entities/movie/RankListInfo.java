/*
 * Parcelable record of a topic name, two time strings and a high-rank count; TabListItem parcels
 * lists of these. writeToParcel writes the three strings and then the int. The Parcel constructor
 * reads them back in exactly that order, so any added field must go in at the same position in
 * both.
 */
package com.sankuai.moviepro.model.entities.movie;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;

public class RankListInfo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String topicName;
    public String onLineTime;
    public String crawlTime;
    public int highRankNum;

    public RankListInfo() {}

    /**
     * CREATOR calls this constructor, and reading out of order would shift every later field.
     */
    protected RankListInfo(Parcel in) {
        topicName = in.readString();
        onLineTime = in.readString();
        crawlTime = in.readString();
        highRankNum = in.readInt();
    }

    public static final Creator<RankListInfo> CREATOR = new Creator<RankListInfo>() {
        @Override
        public RankListInfo createFromParcel(Parcel in) {
            return new RankListInfo(in);
        }

        @Override
        public RankListInfo[] newArray(int size) {
            return new RankListInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(topicName);
        dest.writeString(onLineTime);
        dest.writeString(crawlTime);
        dest.writeInt(highRankNum);
    }
}
