/*
 * Top level of the parcelable tab tree: each instance carries a value, a description and a list of
 * CategoryTabs, which in turn carry the release-type and rank-type tabs. Serialization is
 * order-bound: writeToParcel writes value, desc and then categoryTabs, and the Parcel constructor
 * must read them back in exactly that sequence. If the two sides drift apart, every later field is
 * misread.
 */
package com.sankuai.moviepro.model.entities.markinglist;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class MovieTypeTabs implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int value;
    public String desc;
    public List<CategoryTabs> categoryTabs;

    public MovieTypeTabs(Parcel parcel) {

        Object[] args = {parcel};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 3794726)) {
            PatchProxy.accessDispatch(args, this, redirect, 3794726);
            return;
        }
        this.value = parcel.readInt();
        this.desc = parcel.readString();
        // Goes through CategoryTabs.CREATOR, which in turn reads that type's two nested lists, so
        // one call restores the whole subtree under this tab.
        this.categoryTabs = parcel.createTypedArrayList(CategoryTabs.CREATOR);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Object[] args = {parcel, new Integer(flags)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 10530186)) {
            PatchProxy.accessDispatch(args, this, redirect, 10530186);
            return;
        }
        parcel.writeInt(this.value);
        parcel.writeString(this.desc);
        // writeTypedList calls writeToParcel on each CategoryTabs, which in turn writes its own
        // nested lists; a null list is recorded so it reads back as null.
        parcel.writeTypedList(this.categoryTabs);
    }

    public static final Creator<MovieTypeTabs> CREATOR = new Creator<MovieTypeTabs>() {
        public final MovieTypeTabs createFromParcel(Parcel parcel) {
            return new MovieTypeTabs(parcel);
        }

        public final MovieTypeTabs[] newArray(int size) {
            return new MovieTypeTabs[size];
        }
    };
}
