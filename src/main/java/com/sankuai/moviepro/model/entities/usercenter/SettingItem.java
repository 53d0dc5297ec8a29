/*
 * Groups setting rows under a header title and info text, and moves the group across Android
 * parcels. Its SettingData rows travel as a typed list. Each row is written by
 * SettingData.writeToParcel and rebuilt by SettingData.CREATOR, nesting one parcel format inside
 * the other.
 */
package com.sankuai.moviepro.model.entities.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class SettingItem implements Parcelable {
    public static final Creator<SettingItem> CREATOR = new Creator<SettingItem>() {
        @Override
        public SettingItem createFromParcel(Parcel source) {
            return new SettingItem(source);
        }

        @Override
        public SettingItem[] newArray(int size) {
            return new SettingItem[size];
        }
    };
    public static ChangeQuickRedirect changeQuickRedirect;
    public String headerInfo;
    public String headerTitle;
    public List<SettingData> secondList;

    @Override
    public int describeContents() {
        return 0;
    }

    public SettingItem(Parcel source) {
        Object[] args = {source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 1952639)) {
            PatchProxy.accessDispatch(args, this, redirect, 1952639);
            return;
        }
        this.headerTitle = source.readString();
        this.headerInfo = source.readString();
        // createTypedArrayList returns a new list, or null when the writer saw a null list, so
        // secondList may be null after reading.
        this.secondList = source.createTypedArrayList(SettingData.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Object[] args = {dest, new Integer(flags)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 15050413)) {
            PatchProxy.accessDispatch(args, this, redirect, 15050413);
            return;
        }
        dest.writeString(this.headerTitle);
        dest.writeString(this.headerInfo);
        // writeTypedList writes a count then each row with its own marker, matching
        // createTypedArrayList in the constructor.
        dest.writeTypedList(this.secondList);
    }
}
