/*
 * Describes one city and moves it between Android components as a Parcelable. The Parcel
 * constructor, readFromParcel and writeToParcel all use one fixed field order. A field added to
 * one of them must be added to all three at the same position, or every later field is read from
 * the wrong slot. Equality rests on id and name only, and the hash on id alone.
 */
package com.sankuai.moviepro.model.entities.city;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Objects;

public class City implements Parcelable {
    /**
     * Every guarded method below copies this into a local before asking PatchProxy whether to
     * redirect the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * CREATOR rebuilds instances through the Parcel constructor, so unparcelling follows the same
     * read order as readFromParcel.
     */
    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
    public String name;
    public String acronym;
    public String pinyinName;
    public int id;
    public int page;
    public int cityType;
    public String requestKey;
    public int relateCityId;

    public City() {
    }

    public City(int id, String name) {

        Object[] args = {new Integer(id), name};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy takes the call, the constructor returns before the assignments, so id
        // stays 0 and name null unless the dispatched code sets them.
        if (PatchProxy.isSupport(args, this, redirect, 14323710)) {
            PatchProxy.accessDispatch(args, this, redirect, 14323710);
            return;
        }
        this.id = id;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {

        Object[] args = {obj};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 3462060)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, 3462060)).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass is never equal to a
        // plain City.
        if (getClass() != obj.getClass()) {
            return false;
        }
        City city = (City) obj;
        // Other fields are ignored: City(5, "A") equals another City(5, "A") even when pinyinName
        // or cityType differ, and Objects.equals lets two null names match.
        if (city.id != this.id || !Objects.equals(city.name, this.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Consistent with equals because equal cities share an id; City(5, "A") and City(5, "B")
        // both hash to 5 yet stay unequal.
        return this.id;
    }

    public City(Parcel parcel) {

        Object[] args = {parcel};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 8540438)) {
            PatchProxy.accessDispatch(args, this, redirect, 8540438);
            return;
        }
        // Read order is page, id, name, pinyinName, cityType, requestKey, acronym, relateCityId,
        // the same order writeToParcel writes.
        this.page = parcel.readInt();
        this.id = parcel.readInt();
        this.name = parcel.readString();
        this.pinyinName = parcel.readString();
        this.cityType = parcel.readInt();
        this.requestKey = parcel.readString();
        this.acronym = parcel.readString();
        this.relateCityId = parcel.readInt();
    }

    public void readFromParcel(Parcel parcel) {

        Object[] args = {parcel};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 7880698)) {
            PatchProxy.accessDispatch(args, this, redirect, 7880698);
            return;
        }
        this.page = parcel.readInt();
        this.id = parcel.readInt();
        this.name = parcel.readString();
        this.pinyinName = parcel.readString();
        this.cityType = parcel.readInt();
        this.requestKey = parcel.readString();
        this.acronym = parcel.readString();
        this.relateCityId = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        Object[] args = {dest, new Integer(flags)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 15298988)) {
            PatchProxy.accessDispatch(args, this, redirect, 15298988);
            return;
        }
        dest.writeInt(this.page);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.pinyinName);
        dest.writeInt(this.cityType);
        dest.writeString(this.requestKey);
        dest.writeString(this.acronym);
        dest.writeInt(this.relateCityId);
    }
}
