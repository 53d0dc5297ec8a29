/*
 * Parcelable bundle of settings for a text input: titles, placeholder, default value, unit, font
 * size, an upper value limit and a decimal count. Data moves through a Parcel only via
 * writeToParcel and the Parcel constructor, and the two must list fields identically. Both first
 * check PatchProxy and skip their own body when a patch handles the call.
 */
package com.sankuai.moviepro.modules.knb.jsbrige.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import androidx.annotation.Keep;

@Keep
public class EditTextData implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int type;
    public String title;
    public String textDesTitle;
    public String placeholder;
    public String textDefaultValue;
    public String textUnit;
    public int textFontSize;
    public float maxValue;
    public int decimalLength;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 8886022)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 8886022);
            return;
        }
        // Nine values go out in a fixed order: int type, five strings, int textFontSize, float
        // maxValue, int decimalLength. The Parcel constructor reads the same sequence. An extra
        // string written after title, for example, would make textDesTitle read the placeholder
        // and shift every later field.
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.textDesTitle);
        dest.writeString(this.placeholder);
        dest.writeString(this.textDefaultValue);
        dest.writeString(this.textUnit);
        dest.writeInt(this.textFontSize);
        dest.writeFloat(this.maxValue);
        dest.writeInt(this.decimalLength);
    }

    /**
     * This is the only constructor, so code cannot write new EditTextData() and must go through
     * CREATOR or pass a Parcel here.
     */
    public EditTextData(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 14185408)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 14185408);
            return;
        }
        this.type = in.readInt();
        this.title = in.readString();
        this.textDesTitle = in.readString();
        this.placeholder = in.readString();
        this.textDefaultValue = in.readString();
        this.textUnit = in.readString();
        this.textFontSize = in.readInt();
        // maxValue must be read with readFloat because it was written with writeFloat; any other
        // read here would misinterpret that slot.
        this.maxValue = in.readFloat();
        this.decimalLength = in.readInt();
    }

    public static final Parcelable.Creator<EditTextData> CREATOR = new Parcelable.Creator<EditTextData>() {
        @Override
        public EditTextData createFromParcel(Parcel source) {
            return new EditTextData(source);
        }

        @Override
        public EditTextData[] newArray(int size) {
            return new EditTextData[size];
        }
    };
}
