/*
 * Parcelable pair of an integer id and a name, used in the meta response for project types,
 * genres, role types and job types. writeToParcel writes the int id and then the string name, and
 * the Parcel constructor reads them back in that order. CREATOR ties the two together for
 * Android's Parcel machinery.
 */
package com.sankuai.moviepro.model.entities.meta;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ConnectDataPair implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int id;
    public String name;

    /**
     * Sets both fields directly. An active patch returns first and leaves id 0 and name null.
     */
    public ConnectDataPair(int id, String name) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id), name}, this, changeQuickRedirect, 8528507)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(id), name}, this, changeQuickRedirect, 8528507);
            return;
        }
        this.id = id;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 2073266)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 2073266);
            return;
        }
        // id must stay first. The Parcel constructor calls readInt before readString, so swapping
        // these writes would misread both values.
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    public ConnectDataPair(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 4011339)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 4011339);
            return;
        }
        this.id = in.readInt();
        this.name = in.readString();
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
     * requested size filled with nulls.
     */
    public static final Parcelable.Creator<ConnectDataPair> CREATOR = new Parcelable.Creator<ConnectDataPair>() {
        @Override
        public ConnectDataPair createFromParcel(Parcel source) {
            return new ConnectDataPair(source);
        }

        @Override
        public ConnectDataPair[] newArray(int size) {
            return new ConnectDataPair[size];
        }
    };
}
