/*
 * Parcelable tab with a name, a type, an image URL and a list of RankListInfo entries; Rank
 * parcels lists of these through CREATOR. writeToParcel writes the three scalars and then the
 * list. The Parcel constructor and readFromParcel both read them back in that order. The
 * constructor builds a new instance, while readFromParcel refills an existing one.
 */
package com.sankuai.moviepro.model.entities.movie;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TabListItem implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String subTabName;
    public int subTabType;
    public String imageUrl;

    public TabListItem() {}

    public TabListItem(Parcel in) {

        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 9735214)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 9735214);
            return;
        }
        subTabName = in.readString();
        subTabType = in.readInt();
        imageUrl = in.readString();
        // readList appends to the list it is given, so a fresh list is made first.
        rankSubList = new ArrayList();
        in.readList(rankSubList, RankListInfo.class.getClassLoader());
    }

    public void readFromParcel(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, TabListItem.changeQuickRedirect, 12441527)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, TabListItem.changeQuickRedirect, 12441527);
            return;
        }

        subTabName = in.readString();
        subTabType = in.readInt();
        imageUrl = in.readString();
        // Replacing the list here also drops any entries left from before when an existing
        // instance is refilled.
        rankSubList = new ArrayList();
        in.readList(rankSubList, RankListInfo.class.getClassLoader());
    }


    public static final Creator<TabListItem> CREATOR = new Creator<TabListItem>() {
        @Override
        public TabListItem createFromParcel(Parcel in) {
            return new TabListItem(in);
        }

        @Override
        public TabListItem[] newArray(int size) {
            return new TabListItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is boxed into an Integer so it can travel in PatchProxy's Object array.
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 4432785)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 4432785);
            return;
        }
        dest.writeString(subTabName);
        dest.writeInt(subTabType);
        dest.writeString(imageUrl);
        // writeList stores each RankListInfo through its Parcelable support; readList rebuilds
        // them with the RankListInfo class loader.
        dest.writeList(rankSubList);
    }

    /**
     * Declared after the methods but used by all three parcel paths; it is the last value in the
     * Parcel.
     */
    public List<RankListInfo> rankSubList;
}
