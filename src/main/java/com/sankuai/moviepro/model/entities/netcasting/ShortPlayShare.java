/*
 * Carries a short play's name, heat and publish texts, image URL, platform logo list and extra
 * info as a Parcelable. writeToParcel writes six values in a fixed order, and both the Parcel
 * constructor (used by CREATOR) and readFromParcel read them back in that same order. Every method
 * except describeContents first hands its arguments to PatchProxy and returns early when a
 * replacement is registered.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ShortPlayShare implements Parcelable {
    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates an array of nulls
     * of the requested size.
     */
    public static final Parcelable.Creator<ShortPlayShare> CREATOR = new Parcelable.Creator<ShortPlayShare>() {
        @Override
        public ShortPlayShare createFromParcel(Parcel source) {
            return new ShortPlayShare(source);
        }

        @Override
        public ShortPlayShare[] newArray(int size) {
            return new ShortPlayShare[size];
        }
    };
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;//短剧名称
    public String currHeatDesc;
    public String sharePubDesc;
    public String imageUrl;
    public List<String> platformLogoList;// 播放平台列表
    public String extInfo;

    /**
     * Assigns the given references directly, so the logo list is shared with the caller, not
     * copied.
     */
    public ShortPlayShare(String name, String currHeatDesc, String sharePubDesc, String imageUrl, List<String> platformLogoList, String extInfo) {
        Object[] objArr = {name, currHeatDesc, sharePubDesc, imageUrl, platformLogoList, extInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3358122)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3358122);
            return;
        }
        this.name = name;
        this.currHeatDesc = currHeatDesc;
        this.sharePubDesc = sharePubDesc;
        this.imageUrl = imageUrl;
        this.platformLogoList = platformLogoList;
        this.extInfo = extInfo;
    }

    /**
     * Refills an existing instance in the same order writeToParcel writes; it repeats the Parcel
     * constructor's reads, so both must change together when a field is added.
     */
    public void readFromParcel(Parcel dest) {
        Object[] objArr = {dest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9188750)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9188750);
            return;
        }
        this.name = dest.readString();
        this.currHeatDesc = dest.readString();
        this.sharePubDesc = dest.readString();
        this.imageUrl = dest.readString();
        // createStringArrayList pairs with writeStringList, and a null list written there comes
        // back as null here.
        this.platformLogoList = dest.createStringArrayList();
        this.extInfo = dest.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Object[] objArr = {dest, Integer.valueOf(flags)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6620040)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6620040);
            return;
        }
        // Order is name, currHeatDesc, sharePubDesc, imageUrl, platformLogoList, extInfo; reading
        // in any other order puts values into the wrong fields.
        dest.writeString(this.name);
        dest.writeString(this.currHeatDesc);
        dest.writeString(this.sharePubDesc);
        dest.writeString(this.imageUrl);
        dest.writeStringList(this.platformLogoList);
        dest.writeString(this.extInfo);
    }

    /**
     * On a patch dispatch it returns before reading anything from the parcel.
     */
    public ShortPlayShare(Parcel in) {
        Object[] objArr = {in};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6939471)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6939471);
            return;
        }
        this.name = in.readString();
        this.currHeatDesc = in.readString();
        this.sharePubDesc = in.readString();
        this.imageUrl = in.readString();
        this.platformLogoList = in.createStringArrayList();
        this.extInfo = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
