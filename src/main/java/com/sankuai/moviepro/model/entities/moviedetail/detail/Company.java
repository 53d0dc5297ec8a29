/*
 * A typed group of companies, made Parcelable: the CompanyBasicInfo list and then the type string
 * are written, and the Parcel constructor that CREATOR calls reads them back in the same order.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class Company implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<CompanyBasicInfo> list;
    public String type;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A loaded patch does the writing instead, and the two writes below are skipped.
        if (PatchProxy.isSupport(new Object[]{dest, flags}, this, changeQuickRedirect, 12939650)) {
            PatchProxy.accessDispatch(new Object[]{dest, flags}, this, changeQuickRedirect, 12939650);
            return;
        }
        dest.writeTypedList(this.list);
        dest.writeString(this.type);
    }

    /**
     * Builds an instance directly, with both fields starting null.
     */
    public Company() {
    }

    public Company(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 525081)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 525081);
            return;
        }
        // Rebuilt with CompanyBasicInfo.CREATOR; a list written as null comes back null.
        this.list = in.createTypedArrayList(CompanyBasicInfo.CREATOR);
        this.type = in.readString();
    }

    public static final Parcelable.Creator<Company> CREATOR = new Parcelable.Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel source) {
            return new Company(source);
        }

        @Override
        public Company[] newArray(int size) {
            return new Company[size];
        }
    };
}
