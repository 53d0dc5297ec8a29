/*
 * A number and its unit kept as two strings, Parcelable so MYComingMovie can embed it through
 * writeParcelable. writeToParcel writes num then unit, and the Parcel constructor reads them in
 * that order. Swapping either side alone would swap the two values on every round trip.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NumUnit implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String num;
    public String unit;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, flags}, this, changeQuickRedirect, 12489657)) {
            PatchProxy.accessDispatch(new Object[]{dest, flags}, this, changeQuickRedirect, 12489657);
            return;
        }
        dest.writeString(this.num);
        dest.writeString(this.unit);
    }

    /**
     * readParcelable in MYComingMovie reaches this creator through the class stored with the data
     * and NumUnit's class loader.
     */
    public static final Parcelable.Creator<NumUnit> CREATOR = new Parcelable.Creator<NumUnit>() {
        @Override
        public NumUnit createFromParcel(Parcel source) {
            return new NumUnit(source);
        }

        @Override
        public NumUnit[] newArray(int size) {
            return new NumUnit[size];
        }
    };

    /**
     * The only constructor takes a Parcel. If a patch handles it, num and unit stay null.
     */
    public NumUnit(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 2200626)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 2200626);
            return;
        }
        this.num = in.readString();
        this.unit = in.readString();
    }
}
