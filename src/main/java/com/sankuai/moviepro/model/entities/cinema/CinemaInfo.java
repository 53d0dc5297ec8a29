/*
 * Carries a cinema's identity, address, hall and seat counts, phone, coordinates, tag and focused
 * flag, and implements Parcelable so it can be passed between Android components. writeToParcel
 * and the Parcel constructor must keep the same field order and types, and CREATOR rebuilds
 * instances through that constructor.
 */
package com.sankuai.moviepro.model.entities.cinema;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class CinemaInfo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String address;
    public int cinemaId;
    public String cinemaName;
    public String hallNum;
    public int imaxNum;
    public String seatsNum;
    public String telephone;
    public double latitude;
    public double longitude;
    public String tagName;
    public String tagColor;
    public boolean focused;

    /**
     * The no-argument constructor leaves every field at its default value, for filling field by
     * field.
     */
    public CinemaInfo() {
    }

    public CinemaInfo(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 6391831)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 6391831);
            return;
        }
        address = in.readString();
        cinemaId = in.readInt();
        cinemaName = in.readString();
        hallNum = in.readString();
        imaxNum = in.readInt();
        seatsNum = in.readString();
        telephone = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        // focused is read as a byte here, before tagName and tagColor, to mirror writeToParcel.
        // Reading out of that order would shift every later value.
        focused = in.readByte() != 0;
        tagName = in.readString();
        tagColor = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 16511059)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 16511059);
            return;
        }
        dest.writeString(address);
        dest.writeInt(cinemaId);
        dest.writeString(cinemaName);
        dest.writeString(hallNum);
        dest.writeInt(imaxNum);
        dest.writeString(seatsNum);
        dest.writeString(telephone);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        // The boolean is written as a byte, 1 for true and 0 for false.
        dest.writeByte((byte) (focused ? 1 : 0));
        dest.writeString(tagName);
        dest.writeString(tagColor);
    }

    /**
     * The Android Parcelable contract looks up this static CREATOR field to unmarshal instances.
     */
    public static final Creator<CinemaInfo> CREATOR = new Creator<CinemaInfo>() {
        @Override
        public CinemaInfo createFromParcel(Parcel in) {
            return new CinemaInfo(in);
        }

        @Override
        public CinemaInfo[] newArray(int size) {
            return new CinemaInfo[size];
        }
    };
}
