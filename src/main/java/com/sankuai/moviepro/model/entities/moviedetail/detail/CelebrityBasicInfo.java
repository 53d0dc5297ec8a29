/*
 * One celebrity's basic facts, made Parcelable; writeToParcel and the Parcel constructor must
 * handle the fields in the same order, and CREATOR rebuilds instances through that constructor.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.company.Tag;

public class CelebrityBasicInfo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String avatar;
    public String description;
    public String enName;
    public int id;
    public String movieAvatar;
    public String name;
    public Tag tag;
    public String authIcon;
    public String extraInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When a patch supports this method, it writes instead, and the nine writes below are
        // skipped.
        if (PatchProxy.isSupport(new Object[]{dest, flags}, this, changeQuickRedirect, 5420931)) {
            PatchProxy.accessDispatch(new Object[]{dest, flags}, this, changeQuickRedirect, 5420931);
            return;
        }
        dest.writeString(this.avatar);
        dest.writeString(this.description);
        dest.writeString(this.enName);
        dest.writeInt(this.id);
        dest.writeString(this.movieAvatar);
        dest.writeString(this.name);
        // The Tag is written as a nested Parcelable with the same flags, so Tag must itself
        // implement Parcelable.
        dest.writeParcelable(this.tag, flags);
        // extraInfo is written before authIcon, the reverse of their declaration order; the reads
        // below follow the same order, and that matching order is what keeps the values in their
        // right fields.
        dest.writeString(this.extraInfo);
        dest.writeString(this.authIcon);
    }

    /**
     * Builds an instance directly, leaving every field null or 0.
     */
    public CelebrityBasicInfo() {
    }

    public CelebrityBasicInfo(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 1194957)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 1194957);
            return;
        }
        this.avatar = in.readString();
        this.description = in.readString();
        this.enName = in.readString();
        this.id = in.readInt();
        this.movieAvatar = in.readString();
        this.name = in.readString();
        // Passes Tag's own class loader so that the nested Parcelable's class can be found while
        // unmarshalling.
        this.tag = in.readParcelable(Tag.class.getClassLoader());
        this.extraInfo = in.readString();
        this.authIcon = in.readString();
    }

    public static final Parcelable.Creator<CelebrityBasicInfo> CREATOR = new Parcelable.Creator<CelebrityBasicInfo>() {
        @Override
        public CelebrityBasicInfo createFromParcel(Parcel source) {
            return new CelebrityBasicInfo(source);
        }

        @Override
        public CelebrityBasicInfo[] newArray(int size) {
            return new CelebrityBasicInfo[size];
        }
    };
}
