/*
 * Leaf of the parcelable tab tree, held in CategoryTabs.releaseTypeTabs, with an int value and the
 * strings desc and bid. Its layout matches RankTypeTabs, but it is restored through its own
 * CREATOR, so the list type is set by which CREATOR the reader passes. The Parcel constructor must
 * read the fields in the order writeToParcel writes them.
 */
package com.sankuai.moviepro.model.entities.markinglist;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReleaseTypeTabs implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int value;
    public String desc;
    public String bid;

    public ReleaseTypeTabs(Parcel parcel) {

        Object[] args = {parcel};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 3373331)) {
            PatchProxy.accessDispatch(args, this, redirect, 3373331);
            return;
        }
        // Reads value, desc and bid in the order that writeToParcel writes them; keep both sides
        // in step.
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
        if (PatchProxy.isSupport(args, this, redirect, 6164365)) {
            PatchProxy.accessDispatch(args, this, redirect, 6164365);
            return;
        }
        parcel.writeInt(this.value);
        parcel.writeString(this.desc);
        parcel.writeString(this.bid);
    }

    /**
     * Referenced as ReleaseTypeTabs.CREATOR by CategoryTabs when it rebuilds releaseTypeTabs.
     */
    public static final Creator<ReleaseTypeTabs> CREATOR = new Creator<ReleaseTypeTabs>() {
        public final ReleaseTypeTabs createFromParcel(Parcel parcel) {
            return new ReleaseTypeTabs(parcel);
        }

        public final ReleaseTypeTabs[] newArray(int size) {
            return new ReleaseTypeTabs[size];
        }
    };
}
