/*
 * A hot-list title block with a description, an int value and three ValueDesc lists for series,
 * platforms and short plays, located by @ParseNodePath and passed as a Parcelable. Only
 * networkHotDesc and networkHotValue cross a parcel, so all three lists are null in an instance
 * rebuilt from one.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class WbHotTitle implements Parcelable {
    public static final Creator<WbHotTitle> CREATOR = new Creator<WbHotTitle>() {
        @Override
        public WbHotTitle createFromParcel(Parcel source) {
            return new WbHotTitle(source);
        }

        @Override
        public WbHotTitle[] newArray(int size) {
            return new WbHotTitle[size];
        }
    };
    public static ChangeQuickRedirect changeQuickRedirect;
    public String networkHotDesc;
    public int networkHotValue;

    public List<ValueDesc> seriesList;
    public List<ValueDesc> platformList;
    public List<ValueDesc> shortPlayList;

    /**
     * Reads the string and then the int, mirroring writeToParcel; this Parcel constructor is the
     * class's only constructor.
     */
    public WbHotTitle(Parcel in) {
        Object[] objArr = {in};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5448532)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5448532);
            return;
        }
        this.networkHotDesc = in.readString();
        this.networkHotValue = in.readInt();
    }

    /**
     * Writes the string before the int; swapping them would break the read order in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Object[] objArr = {dest, Integer.valueOf(flags)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12934269)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12934269);
            return;
        }
        dest.writeString(this.networkHotDesc);
        dest.writeInt(this.networkHotValue);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
