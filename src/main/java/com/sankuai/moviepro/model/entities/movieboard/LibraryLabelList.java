/*
 * Groups several LibraryLabel tag lines under one type key and name, together with a market id and
 * name, and carries them across Android Parcels. writeToParcel writes the label list and then the
 * four scalar fields, the Parcel constructor reads them back in the same order, and CREATOR sends
 * framework reads to that constructor. Both methods first ask PatchProxy and defer to an installed
 * replacement.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class LibraryLabelList implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<LibraryLabel> label;

    //类型id
    public int labelKey;

    public String labelName;

    //市场id
    public int curMarket;

    //市场名称
    public String marketName;

    public LibraryLabelList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 3326081)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 3326081);
            return;
        }
        // writeList stores each element together with its class name, which is why the reader
        // needs LibraryLabel's class loader to rebuild them.
        dest.writeList(this.label);
        dest.writeInt(this.labelKey);
        dest.writeString(this.labelName);
        dest.writeInt(this.curMarket);
        dest.writeString(this.marketName);
    }

    public LibraryLabelList(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 12360513)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 12360513);
            return;
        }
        // readList appends into the list it is given, so an empty list must exist first; a null
        // label list, written as -1, reads back as this empty list.
        this.label = new ArrayList<>();
        in.readList(this.label, LibraryLabel.class.getClassLoader());
        this.labelKey = in.readInt();
        this.labelName = in.readString();
        this.curMarket = in.readInt();
        this.marketName = in.readString();
    }

    public static final Creator<LibraryLabelList> CREATOR = new Creator<LibraryLabelList>() {
        @Override
        public LibraryLabelList createFromParcel(Parcel source) {
            return new LibraryLabelList(source);
        }

        @Override
        public LibraryLabelList[] newArray(int size) {
            return new LibraryLabelList[size];
        }
    };
}
