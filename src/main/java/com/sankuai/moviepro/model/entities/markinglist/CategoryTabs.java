/*
 * Middle level of a tab tree that travels between Android components inside a Parcel: each
 * MovieTypeTabs holds a list of these, and each of these holds ReleaseTypeTabs and RankTypeTabs
 * lists. Android reads a Parcel sequentially, so writeToParcel and the Parcel constructor must
 * handle the fields in the same order: value, desc, bid, releaseTypeTabs, rankTypeTabs. CREATOR is
 * what the platform and the parent's createTypedArrayList call to rebuild instances.
 */
package com.sankuai.moviepro.model.entities.markinglist;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class CategoryTabs implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int value;
    public String desc;
    public String bid;
    public List<ReleaseTypeTabs> releaseTypeTabs;
    public List<RankTypeTabs> rankTypeTabs;

    public CategoryTabs(Parcel parcel) {

        Object[] args = {parcel};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 15136905)) {
            PatchProxy.accessDispatch(args, this, redirect, 15136905);
            return;
        }
        this.value = parcel.readInt();
        this.desc = parcel.readString();
        this.bid = parcel.readString();
        // Each nested list is rebuilt through the child type's CREATOR; a list written as null by
        // writeTypedList comes back as null, not empty.
        this.releaseTypeTabs = parcel.createTypedArrayList(ReleaseTypeTabs.CREATOR);
        this.rankTypeTabs = parcel.createTypedArrayList(RankTypeTabs.CREATOR);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Object[] args = {parcel, new Integer(flags)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 4095223)) {
            PatchProxy.accessDispatch(args, this, redirect, 4095223);
            return;
        }
        parcel.writeInt(this.value);
        parcel.writeString(this.desc);
        parcel.writeString(this.bid);
        parcel.writeTypedList(this.releaseTypeTabs);
        parcel.writeTypedList(this.rankTypeTabs);
    }

    /**
     * Must stay public static and named CREATOR so the platform and MovieTypeTabs can restore this
     * type.
     */
    public static final Creator<CategoryTabs> CREATOR = new Creator<CategoryTabs>() {
        public final CategoryTabs createFromParcel(Parcel parcel) {
            return new CategoryTabs(parcel);
        }

        public final CategoryTabs[] newArray(int size) {
            return new CategoryTabs[size];
        }
    };
}
