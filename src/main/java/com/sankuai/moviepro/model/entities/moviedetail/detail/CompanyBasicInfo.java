/*
 * One company's basic facts as a Parcelable: six fields are written to the parcel and read back in
 * the same order, and CREATOR rebuilds instances through the Parcel constructor.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CompanyBasicInfo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String enName;
    public int id;
    public String logo;
    public String name;
    public int year;
    public String companyType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When a patch supports this method, it writes instead, and the six writes below are
        // skipped.
        if (PatchProxy.isSupport(new Object[]{dest, flags}, this, changeQuickRedirect, 6048575)) {
            PatchProxy.accessDispatch(new Object[]{dest, flags}, this, changeQuickRedirect, 6048575);
            return;
        }
        // The order enName, id, logo, name, year, companyType must stay the same as the reads in
        // CompanyBasicInfo(Parcel), since a Parcel holds values without names.
        dest.writeString(this.enName);
        dest.writeInt(this.id);
        dest.writeString(this.logo);
        dest.writeString(this.name);
        dest.writeInt(this.year);
        dest.writeString(this.companyType);
    }

    public CompanyBasicInfo() {
    }

    public CompanyBasicInfo(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 2014732)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 2014732);
            return;
        }
        // The reads mirror the write order; id and year come back as ints, and a string written as
        // null comes back null.
        this.enName = in.readString();
        this.id = in.readInt();
        this.logo = in.readString();
        this.name = in.readString();
        this.year = in.readInt();
        this.companyType = in.readString();
    }

    public static final Parcelable.Creator<CompanyBasicInfo> CREATOR = new Parcelable.Creator<CompanyBasicInfo>() {
        @Override
        public CompanyBasicInfo createFromParcel(Parcel source) {
            return new CompanyBasicInfo(source);
        }

        @Override
        public CompanyBasicInfo[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as Parcelable.Creator
            // expects.
            return new CompanyBasicInfo[size];
        }
    };
}
