/*
 * Parcelable record of one sub-switch: a type code, a url and an open flag. writeToParcel and the
 * Parcel constructor must agree on field order, and CREATOR connects them so Android can rebuild
 * the object from a Parcel.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class UGCSubSwitch implements Parcelable {

    /**
     * Type codes 0 to 15 stored in type; nothing here checks that type holds one of them, and a
     * Parcel round trip copies any int unchanged.
     */
    public static final int TYPE_ALL_TYPE = 0;
    public static final int TYPE_BASE_INFO = 1;
    public static final int TYPE_STILL = 2;
    public static final int TYPE_HIGHLIGHTS = 3;
    public static final int TYPE_DIALOGUES = 4;
    public static final int TYPE_MUSIC = 5;
    public static final int TYPE_VIEWPLACE = 6;
    public static final int TYPE_ACTOR_STILL = 7;
    public static final int TYPE_ACTOR_BASE_INFO = 8;
    public static final int TYPE_ACTOR_TRIVIA = 9;
    public static final int TYPE_ACTOR_QUOTES = 10;
    public static final int TYPE_ACTOR_EVALUATION = 11;
    public static final int TYPE_ACTOR_LIFE = 12;
    public static final int TYPE_ACTOR_YEARBOOK = 13;
    public static final int TYPE_ACTOR_SOCIETY = 14;
    public static final int TYPE_PARENTGUICE = 15;
    public static ChangeQuickRedirect changeQuickRedirect;
    public int type;
    public String url;
    public boolean open;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 10422544)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 10422544);
            return;
        }
        // Write order is open as a byte, then type, then url. The Parcel constructor reads in
        // exactly this order, so adding or moving a field needs the same change there, or values
        // land in the wrong fields.
        dest.writeByte(this.open ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
        dest.writeString(this.url);
    }

    /**
     * Leaves type 0 (TYPE_ALL_TYPE), url null and open false.
     */
    public UGCSubSwitch() {
    }

    public UGCSubSwitch(Parcel in) {
        // If PatchProxy takes the call, nothing is read here and the fields stay at their
        // defaults.
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 5300951)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 5300951);
            return;
        }
        // Any nonzero byte counts as open, matching the 1 or 0 written by writeToParcel.
        this.open = in.readByte() != 0;
        this.type = in.readInt();
        this.url = in.readString();
    }

    /**
     * Android calls CREATOR when unparcelling; newArray returns an array whose slots are all null.
     */
    public static final Creator<UGCSubSwitch> CREATOR = new Creator<UGCSubSwitch>() {
        @Override
        public UGCSubSwitch createFromParcel(Parcel source) {
            return new UGCSubSwitch(source);
        }

        @Override
        public UGCSubSwitch[] newArray(int size) {
            return new UGCSubSwitch[size];
        }
    };
}
