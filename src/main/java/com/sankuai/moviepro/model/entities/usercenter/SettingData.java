/*
 * Holds one setting row, a name with two integer values pushType and isPush, and moves it across
 * Android parcels. It can only be built from a parcel. writeToParcel writes settingName, pushType
 * and isPush, and the constructor reads them in that same order.
 */
package com.sankuai.moviepro.model.entities.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SettingData implements Parcelable {
    public static final Parcelable.Creator<SettingData> CREATOR = new Parcelable.Creator<SettingData>() {
        @Override
        public SettingData createFromParcel(Parcel source) {
            return new SettingData(source);
        }

        @Override
        public SettingData[] newArray(int size) {
            return new SettingData[size];
        }
    };
    public static ChangeQuickRedirect changeQuickRedirect;
    public int isPush;
    public int pushType;
    public String settingName;

    public SettingData(Parcel source) {
        Object[] args = {source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When the patch dispatch takes the call, the fields stay null and 0.
        if (PatchProxy.isSupport(args, this, redirect, 7769519)) {
            PatchProxy.accessDispatch(args, this, redirect, 7769519);
            return;
        }
        this.settingName = source.readString();
        this.pushType = source.readInt();
        this.isPush = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Object[] args = {dest, new Integer(flags)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 1760568)) {
            PatchProxy.accessDispatch(args, this, redirect, 1760568);
            return;
        }
        // Swapping pushType and isPush here without doing so in the constructor would silently
        // exchange their values, since both are ints.
        dest.writeString(this.settingName);
        dest.writeInt(this.pushType);
        dest.writeInt(this.isPush);
    }
}
