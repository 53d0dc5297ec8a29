/*
 * Leaf of the parcelable tab tree, held in CategoryTabs.rankTypeTabs, with an int value and the
 * strings desc and bid. The Parcel constructor must read value, desc and bid in the same order
 * writeToParcel writes them, since a Parcel has no field names. CREATOR is used by CategoryTabs
 * when it rebuilds its rankTypeTabs list.
 */
package com.sankuai.moviepro.model.entities.markinglist;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RankTypeTabs implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int value;
    public String desc;
    public String bid;

    public RankTypeTabs(Parcel parcel) {

        Object[] args = {parcel};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 5603686)) {
            PatchProxy.accessDispatch(args, this, redirect, 5603686);
            return;
        }
        // The read order here mirrors writeToParcel; reordering only one side would put bid into
        // desc.
        this.value = parcel.readInt();
        this.desc = parcel.readString();
        this.bid = parcel.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Object[] args = {parcel, new Integer(flags)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 13176371)) {
            PatchProxy.accessDispatch(args, this, redirect, 13176371);
            return;
        }
        parcel.writeInt(this.value);
        parcel.writeString(this.desc);
        parcel.writeString(this.bid);
    }

    /**
     * Referenced as RankTypeTabs.CREATOR by CategoryTabs, so it must stay public static under this
     * name.
     */
    public static final Creator<RankTypeTabs> CREATOR = new Creator<RankTypeTabs>() {
        public final RankTypeTabs createFromParcel(Parcel parcel) {
            return new RankTypeTabs(parcel);
        }

        public final RankTypeTabs[] newArray(int size) {
            return new RankTypeTabs[size];
        }
    };
}
