/*
 * Holds one cinema record with its city, rank, box office and attendance texts, and moves it
 * between Android components as a Parcelable. writeToParcel and both readers (the Parcel
 * constructor and readFromParcel) walk the same field order, so CREATOR can rebuild an instance
 * from what writeToParcel wrote. Identity rests on cinemaId, with equals also checking cinemaName.
 */
package com.sankuai.moviepro.model.entities.cinema;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class FocusCinema implements Parcelable {

    /**
     * Shared patch hook: each guarded method first asks PatchProxy whether a patch applies and, if
     * so, returns the patched result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates, leaving every
     * slot null.
     */
    public static final Creator<FocusCinema> CREATOR = new Creator<FocusCinema>() {
        public FocusCinema createFromParcel(Parcel in) {
            return new FocusCinema(in);
        }

        public FocusCinema[] newArray(int size) {
            return new FocusCinema[size];
        }
    };
    public String address;
    public String cinemaName;
    public int cinemaId;
    public int cityId;
    public boolean focused;
    public String cityName;
    public String cityRankInfo;
    public int orderIndex;
    public String boxInfo;
    public String viewInfo;
    public String avgShowView;
    public int stype;
    /**
     * 是否是置顶影院
     */
    public boolean top;

    /**
     * Sets only id, name and address; every other field keeps its default of null, 0 or false.
     */
    public FocusCinema(int cinemaId, String cinemaName, String address) {
        if (PatchProxy.isSupport(new Object[]{new Integer(cinemaId), cinemaName, address}, this, changeQuickRedirect, 15041046)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(cinemaId), cinemaName, address}, this, changeQuickRedirect, 15041046);
            return;
        }
        this.cinemaId = cinemaId;
        this.cinemaName = cinemaName;
        this.address = address;
    }

    /**
     * Uses cinemaId alone, and equals also requires equal ids, so equal objects always share a
     * hash; ids 12 with names "A" and "B" share a bucket but stay unequal.
     */
    @Override
    public int hashCode() {
        return cinemaId;
    }

    @Override
    public boolean equals(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, 13551310)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, 13551310);
        }

        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Exact runtime class match, so a subclass instance never equals a FocusCinema.
        if (getClass() != o.getClass()) {
            return false;
        }
        FocusCinema other = (FocusCinema) o;
        // Equality needs both the same cinemaId and the same cinemaName. Two null cinemaNames
        // count as the same name.
        if (other.cinemaId != this.cinemaId || (other.cinemaName == null ? this.cinemaName != null : !other.cinemaName.equals(this.cinemaName))) {
            return false;
        }
        return true;
    }

    /**
     * Leaves every field at its default; readFromParcel can fill it afterwards.
     */
    public FocusCinema() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills this instance in writeToParcel's order, but reads nothing for orderIndex, stype or
     * top, so those keep whatever values they already held.
     */
    public void readFromParcel(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 13849598)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 13849598);
            return;
        }
        cinemaId = in.readInt();
        cinemaName = in.readString();
        cityId = in.readInt();
        address = in.readString();
        // Any nonzero byte reads as true.
        focused = in.readByte() == 0 ? false : true;
        cityName = in.readString();
        cityRankInfo = in.readString();
        boxInfo = in.readString();
        viewInfo = in.readString();
        avgShowView = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, flags}, this, changeQuickRedirect, 4369673)) {
            PatchProxy.accessDispatch(new Object[]{dest, flags}, this, changeQuickRedirect, 4369673);
            return;
        }
        // The order must match both readers exactly. orderIndex, stype and top are not written, so
        // a copy rebuilt through CREATOR has 0, 0 and false for them.
        dest.writeInt(cinemaId);
        dest.writeString(cinemaName);
        dest.writeInt(cityId);
        dest.writeString(address);
        dest.writeByte(focused ? (byte) 1 : 0);
        dest.writeString(cityName);
        dest.writeString(cityRankInfo);
        dest.writeString(boxInfo);
        dest.writeString(viewInfo);
        dest.writeString(avgShowView);
    }

    /**
     * parcelling part
     */
    public FocusCinema(Parcel in) {
        // Mirrors readFromParcel step for step, so any change to the parcel layout has to be made
        // here, in readFromParcel and in writeToParcel together.
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 2158254)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 2158254);
            return;
        }
        cinemaId = in.readInt();
        cinemaName = in.readString();
        cityId = in.readInt();
        address = in.readString();
        focused = in.readByte() == 0 ? false : true;
        cityName = in.readString();
        cityRankInfo = in.readString();
        boxInfo = in.readString();
        viewInfo = in.readString();
        avgShowView = in.readString();
    }
}
