/*
 * Cinema details that Android can pass between components as a Parcel. writeToParcel writes the
 * nine fields in a fixed order, and the Parcel constructor reads them back in that same order.
 * CREATOR uses that constructor to rebuild instances.
 */
package com.sankuai.moviepro.model.entities;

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

    public CinemaInfo() {
    }

    /**
     * Reads must match writeToParcel field for field and type for type; adding or moving a field
     * on one side only makes every later value come from the wrong position.
     */
    public CinemaInfo(Parcel in) {
        address = in.readString();
        cinemaId = in.readInt();
        cinemaName = in.readString();
        hallNum = in.readString();
        imaxNum = in.readInt();
        seatsNum = in.readString();
        telephone = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    /**
     * 0 means the object contains no special content such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When PatchProxy reports support, the write is handed to PatchProxy.accessDispatch and
        // the fields below are not written.
        if (PatchProxy.isSupport(new Object[]{dest, flags}, this, changeQuickRedirect, false, 8145, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, flags}, this, changeQuickRedirect, false, 8145, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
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
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild CinemaInfo objects from a
     * Parcel.
     */
    public static final Creator<CinemaInfo> CREATOR = new Creator<CinemaInfo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public CinemaInfo createFromParcel(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, 8146, new Class[]{Parcel.class}, CinemaInfo.class)) {
                return (CinemaInfo) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, 8146, new Class[]{Parcel.class}, CinemaInfo.class);
            }
            return new CinemaInfo(in);
        }

        // Returns an array of the given size with every slot null.
        @Override
        public CinemaInfo[] newArray(int size) {
            return new CinemaInfo[size];
        }
    };
}
