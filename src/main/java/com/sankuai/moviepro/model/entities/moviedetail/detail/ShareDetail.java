/*
 * Carries a movie's celebrities, companies, storyline and two header objects between Android
 * components as a Parcelable. writeToParcel, the Parcel constructor and readFromParcel all use the
 * same field order: two typed lists, a string, then two Serializable headers. CREATOR rebuilds
 * instances through the Parcel constructor, so a change to one side has to be made on the others
 * too.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.HeaderInfo;
import com.sankuai.moviepro.model.entities.wbmoviedetail.MovieNetHeaderInfo;

import java.util.List;

public class ShareDetail implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Android uses this to rebuild ShareDetail objects from parcels and to size arrays; each array
     * slot starts null.
     */
    public static final Parcelable.Creator<ShareDetail> CREATOR = new Parcelable.Creator<ShareDetail>() {
        public ShareDetail createFromParcel(Parcel in) {
            return new ShareDetail(in);
        }

        public ShareDetail[] newArray(int size) {
            return new ShareDetail[size];
        }
    };
    public List<Celebrity> celebrity;
    public List<Company> company;
    public String storyline;
    public HeaderInfo headerInfo;
    public MovieNetHeaderInfo movieNetHeaderInfo;

    public ShareDetail() {
    }

    /**
     * Refills an existing object from a parcel in the order writeToParcel wrote it; if the orders
     * differ, later reads return wrong data or the header casts fail.
     */
    public void readFromParcel(Parcel source) {
        if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, 5448393)) {
            PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, 5448393);
            return;
        }
        this.celebrity = source.createTypedArrayList(Celebrity.CREATOR);
        this.company = source.createTypedArrayList(Company.CREATOR);
        this.storyline = source.readString();
        this.headerInfo = (HeaderInfo) source.readSerializable();
        this.movieNetHeaderInfo = (MovieNetHeaderInfo) source.readSerializable();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Typed lists go first, then the string, then the headers through Java serialization, which
     * needs HeaderInfo and MovieNetHeaderInfo to be Serializable; flags is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 8810428)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 8810428);
            return;
        }
        dest.writeTypedList(this.celebrity);
        dest.writeTypedList(this.company);
        dest.writeString(this.storyline);
        dest.writeSerializable(this.headerInfo);
        dest.writeSerializable(this.movieNetHeaderInfo);
    }

    /**
     * Same reads as readFromParcel, used when CREATOR builds a new object.
     */
    public ShareDetail(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 2768313)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 2768313);
            return;
        }
        this.celebrity = in.createTypedArrayList(Celebrity.CREATOR);
        this.company = in.createTypedArrayList(Company.CREATOR);
        this.storyline = in.readString();
        this.headerInfo = (HeaderInfo) in.readSerializable();
        this.movieNetHeaderInfo = (MovieNetHeaderInfo) in.readSerializable();
    }
}
