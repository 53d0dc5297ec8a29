/*
 * A filter tag with an id, label text and colour strings that can travel between Android
 * components as a Parcelable. writeToParcel flattens the five fields, and CREATOR rebuilds a Tag
 * through the Parcel constructor, which reads them back in the same order. Both of those methods
 * first ask PatchProxy whether a replacement is installed and, if so, hand the call over and skip
 * their own body.
 */
package com.sankuai.moviepro.model.entities.company;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Tag implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String bgColorMax;
    public String bgColorMin;
    public String color;
    public String desc;
    public int id;

    public Tag() {

    }

    public void writeToParcel(Parcel out, int flags) {
        Object[] args = {out, new Integer(flags)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 2645790)) {
            PatchProxy.accessDispatch(args, this, redirect, 2645790);
            return;
        }
        // The int comes first, then four strings; Tag(Parcel) must read them in exactly this
        // order, or each value lands in the wrong field.
        out.writeInt(this.id);
        out.writeString(this.desc);
        out.writeString(this.color);
        out.writeString(this.bgColorMin);
        out.writeString(this.bgColorMax);
    }

    /**
     * Android unmarshals a Parcelable Tag through this static CREATOR field; newArray only
     * allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<Tag> CREATOR
            = new Parcelable.Creator<Tag>() {
        public Tag createFromParcel(Parcel in) {
            return new Tag(in);
        }

        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };

    public Tag(Parcel in) {
        Object[] args = {in};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If the patch takes the call, the fields keep their defaults: id 0 and every string null.
        if (PatchProxy.isSupport(args, this, redirect, 8712013)) {
            PatchProxy.accessDispatch(args, this, redirect, 8712013);
            return;
        }
        this.id = in.readInt();
        this.desc = in.readString();
        this.color = in.readString();
        this.bgColorMin = in.readString();
        this.bgColorMax = in.readString();
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
