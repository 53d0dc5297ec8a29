/*
 * A general value-and-description pair with display extras such as color, icon, tip and update
 * texts, a float barValue, and a nested platformList of further ValueDesc. Other classes use it as
 * list items and as single entries. Only six fields cross a Parcel: value, desc, color, bid, cid
 * and title, written and read in that order.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public  class ValueDesc implements Parcelable {
    public static final Parcelable.Creator<ValueDesc> CREATOR = new Parcelable.Creator<ValueDesc>() {
        @Override
        public ValueDesc createFromParcel(Parcel source) {
            return new ValueDesc(source);
        }

        @Override
        public ValueDesc[] newArray(int size) {
            return new ValueDesc[size];
        }
    };
    public static ChangeQuickRedirect changeQuickRedirect;
    public int value;
    public String desc;
    public String color;
    public boolean hideEffectivePlay;
    public String bid;
    public String cid;
    public float barValue;
    public String title;
    public String icon;

    public String tipInfo; // 解释文案

    public String updateInfo; //榜单更新文案

    public List<ValueDesc> platformList; //平台数据列表

    public ValueDesc(int value, String desc) {
        // new Integer boxes value into the argument array; when PatchProxy dispatches, both
        // assignments are skipped.
        Object[] objArr = {new Integer(value), desc};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4297727)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4297727);
            return;
        }
        this.value = value;
        this.desc = desc;
    }

    /**
     * hideEffectivePlay, barValue, icon, tipInfo, updateInfo and platformList are not written, so
     * an instance rebuilt from a parcel has them at false, 0 or null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Object[] objArr = {dest, Integer.valueOf(flags)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15527862)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15527862);
            return;
        }
        dest.writeInt(this.value);
        dest.writeString(this.desc);
        dest.writeString(this.color);
        dest.writeString(this.bid);
        dest.writeString(this.cid);
        dest.writeString(this.title);
    }

    /**
     * Reads the int first and then five strings, matching writeToParcel; a new parcelled field
     * must go at the same position in both methods.
     */
    public ValueDesc(Parcel in) {
        Object[] objArr = {in};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16721605)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16721605);
            return;
        }
        this.value = in.readInt();
        this.desc = in.readString();
        this.color = in.readString();
        this.bid = in.readString();
        this.cid = in.readString();
        this.title = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
