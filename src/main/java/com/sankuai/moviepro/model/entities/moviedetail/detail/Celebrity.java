/*
 * A role group of celebrities made Parcelable: the typed list, the role name and a total count are
 * written in that order, then read back by the Parcel constructor that CREATOR calls.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class Celebrity implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<CelebrityBasicInfo> list;
    public String role;
    public int allRoleSum;

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A loaded patch does the writing instead, and the writes below do not run.
        if (PatchProxy.isSupport(new Object[]{dest, flags}, this, changeQuickRedirect, 16143457)) {
            PatchProxy.accessDispatch(new Object[]{dest, flags}, this, changeQuickRedirect, 16143457);
            return;
        }
        // The order list, role, count must match the reads in Celebrity(Parcel); swapping two
        // lines would put values into the wrong fields.
        dest.writeTypedList(this.list);
        dest.writeString(this.role);
        dest.writeInt(allRoleSum);
    }

    public Celebrity() {
    }

    public Celebrity(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 12598114)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 12598114);
            return;
        }
        // Builds a new list with CelebrityBasicInfo.CREATOR, one entry per element written; a list
        // written as null comes back null.
        this.list = in.createTypedArrayList(CelebrityBasicInfo.CREATOR);
        this.role = in.readString();
        this.allRoleSum = in.readInt();
    }

    public static final Parcelable.Creator<Celebrity> CREATOR = new Parcelable.Creator<Celebrity>() {
        @Override
        public Celebrity createFromParcel(Parcel source) {
            return new Celebrity(source);
        }

        @Override
        public Celebrity[] newArray(int size) {
            return new Celebrity[size];
        }
    };
}
