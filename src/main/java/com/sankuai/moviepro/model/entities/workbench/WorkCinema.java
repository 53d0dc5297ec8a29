package com.sankuai.moviepro.model.entities.workbench;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

/**
 * Parcelable cinema entry. Equality is by id and name, the hash by id alone, which stays
 * consistent because equal objects share an id.
 */
@ParseNodePath
public class WorkCinema implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public String address;
    public int id;
    public String distance;
    public boolean monitorFlag;
    public boolean selected;

    public WorkCinema() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side alone
     * corrupts every field after the change.
     */
    public WorkCinema(Parcel in) {
        name = in.readString();
        address = in.readString();
        id = in.readInt();
        distance = in.readString();
        // Each boolean travels as one byte, and any nonzero byte means true.
        monitorFlag = in.readByte() != 0;
        selected = in.readByte() != 0;
    }

    public static final Creator<WorkCinema> CREATOR = new Creator<WorkCinema>() {
        @Override
        public WorkCinema createFromParcel(Parcel in) {
            Object[] objects = new Object[]{in};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            // If PatchProxy supports this call, its dispatched result is returned instead of a new
            // instance.
            if (PatchProxy.isSupport(objects, this, redirect, false, "cbaf3a18f7c10fc8df6edbd8515e5b4d",
                    4611686018427387904L)) {
                return (WorkCinema) PatchProxy.accessDispatch(objects, this, redirect, false,
                        "cbaf3a18f7c10fc8df6edbd8515e5b4d");
            }
            return new WorkCinema(in);
        }

        @Override
        public WorkCinema[] newArray(int size) {
            return new WorkCinema[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeInt(id);
        dest.writeString(distance);
        dest.writeByte((byte) (monitorFlag ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        WorkCinema cinema = (WorkCinema) o;
        return cinema.id == this.id && (cinema.name == null ? this.name == null : cinema.name.equals(this.name));
    }

    @Override
    public int hashCode() {
        return id;
    }
}
