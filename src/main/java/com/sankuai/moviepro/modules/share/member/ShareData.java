/*
 * Holds one channel's share entry and carries it between components as a Parcelable; sessions put
 * lists of these into the intent extra that launch sends. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order.
 */
package com.sankuai.moviepro.modules.share.member;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.modules.knb.jsbrige.data.KnbShareData;
import com.sankuai.moviepro.modules.knb.jsbrige.data.WxMiniObject;

public class ShareData
        implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public String content;
    public String pic;
    public String url;
    public int shareChannel;
    public boolean imageOnly;
    public KnbShareData.MgeData mge;
    public WxMiniObject wxMiniObject;
    public boolean withUrlAndImage;
    public static final Parcelable.Creator<ShareData> CREATOR = new Parcelable.Creator<ShareData>() {

        @Override
        public ShareData createFromParcel(Parcel parcel) {
            return new ShareData(parcel);
        }


        @Override
        public ShareData[] newArray(int size) {
            return new ShareData[size];
        }
    };


    /**
     * Strings start empty rather than null, while mge and wxMiniObject start null and
     * withUrlAndImage starts false. If a patch takes over, none of these defaults is assigned
     * here.
     */
    public ShareData() {
        Object[] params = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ShareData.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, 6540535)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, 6540535);
        } else {
            this.title = "";
            this.content = "";
            this.pic = "";
            this.url = "";
            this.shareChannel = 0;
            this.imageOnly = false;
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Object[] params = {parcel, Integer.valueOf(flags)};
        ChangeQuickRedirect changeQuickRedirect = ShareData.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, 16095191)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, 16095191);
            return;
        }
        // This order is the wire format: four strings, the channel int, imageOnly as one byte, the
        // two Serializable objects, then withUrlAndImage as one byte. A new field must go at the
        // same position in both methods.
        parcel.writeString(this.title);
        parcel.writeString(this.content);
        parcel.writeString(this.pic);
        parcel.writeString(this.url);
        parcel.writeInt(this.shareChannel);
        parcel.writeByte(this.imageOnly ? (byte) 1 : 0);
        parcel.writeSerializable(this.mge);
        parcel.writeSerializable(this.wxMiniObject);
        parcel.writeByte(this.withUrlAndImage ? (byte) 1 : 0);
    }




    public ShareData(Parcel in) {
        Object[] params = {in};
        ChangeQuickRedirect changeQuickRedirect = ShareData.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, 11235563)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, 11235563);
        } else {
            this.title = "";
            this.content = "";
            this.pic = "";
            this.url = "";
            this.shareChannel = 0;
            this.imageOnly = false;
            // Parcel.readString returns null when null was written, so the empty-string defaults
            // above do not survive a null field.
            this.title = in.readString();
            this.content = in.readString();
            this.pic = in.readString();
            this.url = in.readString();
            this.shareChannel = in.readInt();
            // Any non-zero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
            this.imageOnly = (in.readByte() != 0);
            this.mge = (KnbShareData.MgeData) in.readSerializable();
            this.wxMiniObject = (WxMiniObject) in.readSerializable();
            this.withUrlAndImage = (in.readByte() != 0);
        }
    }
}
