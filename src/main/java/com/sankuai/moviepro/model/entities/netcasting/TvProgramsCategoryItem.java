/*
 * One category option with bid, cid, desc and an int value that can pass between Android
 * components as a Parcelable. writeToParcel writes the three strings and then the int, and the
 * Parcel constructor, reached through CREATOR, reads them back in that order.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TvProgramsCategoryItem implements Parcelable {
    /**
     * Both methods delegate: createFromParcel to the Parcel constructor, newArray to a plain array
     * allocation.
     */
    public static final Parcelable.Creator<TvProgramsCategoryItem> CREATOR = new Creator<TvProgramsCategoryItem>() {
        @Override
        public TvProgramsCategoryItem createFromParcel(Parcel source) {
            return new TvProgramsCategoryItem(source);
        }

        @Override
        public TvProgramsCategoryItem[] newArray(int size) {
            return new TvProgramsCategoryItem[size];
        }
    };
    public static ChangeQuickRedirect changeQuickRedirect;
    public String bid;
    public String cid;
    public String desc;

    public int value;

    /**
     * Leaves every field null or 0 and, unlike the Parcel constructor, makes no PatchProxy check.
     */
    public TvProgramsCategoryItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Object[] objArr = {dest, Integer.valueOf(flags)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5805200)) {
            // The writes sit in an else branch rather than after an early return, with the same
            // effect: nothing is written when a patch handles the call.
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5805200);
        } else {
            dest.writeString(this.bid);
            dest.writeString(this.cid);
            dest.writeString(this.desc);
            dest.writeInt(this.value);
        }
    }

    /**
     * Each read must mirror the write order above, or cid and desc would swap and value would be
     * read from the wrong position.
     */
    public TvProgramsCategoryItem(Parcel in) {
        Object[] objArr = {in};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2533615)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2533615);
            return;
        }
        this.bid = in.readString();
        this.cid = in.readString();
        this.desc = in.readString();
        this.value = in.readInt();
    }
}
