/*
 * Parcelable tag made of an integer id and a description string. The no-argument constructor
 * leaves id 0 and desc null. The Parcel constructor reads back what writeToParcel wrote, the int
 * first and then the string. CREATOR lets Parcel rebuild Tag objects and arrays.
 */
package com.sankuai.moviepro.model.entities.meta;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Tag implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int id;
    public String desc;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 14119916)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 14119916);
            return;
        }
        // The int is written before the string because the Parcel constructor calls readInt first,
        // so both sides must change together.
        dest.writeInt(this.id);
        dest.writeString(this.desc);
    }

    public Tag() {
    }

    /**
     * An active patch returns before any read, which leaves id 0 and desc null.
     */
    public Tag(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 1838816)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 1838816);
            return;
        }
        this.id = in.readInt();
        this.desc = in.readString();
    }

    public static final Parcelable.Creator<Tag> CREATOR = new Parcelable.Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel source) {
            return new Tag(source);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };
}
