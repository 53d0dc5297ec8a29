/*
 * Carries a movie's rank data through Android Parcels: per-sub-tab counts, the movie id and type,
 * a Serializable RankInfo and a list of tabs. writeToParcel and the Parcel constructor form a
 * matched pair. CREATOR rebuilds each instance by calling that constructor, and newArray supplies
 * typed arrays.
 */
package com.sankuai.moviepro.model.entities.movie;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class Rank implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<RankCountItem> rankCountList;
    public long movieId;
    public int movieType;
    public RankInfo rankInfo;
    public List<TabListItem> rankTabList;

    public Rank() {}

    // The read order must match writeToParcel.
    protected Rank(Parcel in) {
        // A list is created first because readList appends into the list it is given rather than
        // returning one.
        rankCountList = new java.util.ArrayList<>();
        in.readList(rankCountList, RankCountItem.class.getClassLoader());
        movieId = in.readLong();
        movieType = in.readInt();
        rankInfo = (RankInfo) in.readSerializable();
        // createTypedArrayList pairs with writeTypedList and rebuilds each element through
        // TabListItem.CREATOR.
        rankTabList = in.createTypedArrayList(TabListItem.CREATOR);
    }

    public static final Creator<Rank> CREATOR = new Creator<Rank>() {
        @Override
        public Rank createFromParcel(Parcel in) {
            return new Rank(in);
        }

        @Override
        public Rank[] newArray(int size) {
            return new Rank[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(rankCountList);
        dest.writeLong(movieId);
        dest.writeInt(movieType);
        // rankInfo travels by Java serialization, which RankInfo supports by implementing
        // Serializable.
        dest.writeSerializable(rankInfo);
        dest.writeTypedList(rankTabList);
    }
}
