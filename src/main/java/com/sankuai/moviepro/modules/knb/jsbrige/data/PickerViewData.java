/*
 * Describes a picker: a title, an int type, a DataModel of key/value items with a default key, and
 * a TimeModel of long start, end and default dates with two year display switches. Only DataItem
 * is Parcelable. Its writeToParcel, Parcel constructor and readFromParcel all move key and then
 * value. Each of them first checks PatchProxy and returns early when a patch handles the call.
 */
package com.sankuai.moviepro.modules.knb.jsbrige.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import androidx.annotation.Keep;

import java.util.List;

@Keep
public class PickerViewData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public int type;
    public DataModel dataModel;
    public TimeModel timeModel;

    @Keep
    public static class TimeModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long startDate;
        public long endDate;
        public long defaultDate;
        public boolean isShowYear;
        public boolean isShowYearSelectView;
    }

    @Keep
    public static class DataModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * defaultSelectedKey is a plain String; nothing here checks that it matches a key in
         * dataArray.
         */
        public String defaultSelectedKey;
        public List<DataItem> dataArray;
    }

    @Keep
    public static class DataItem implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String key;
        public String value;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Refills an existing instance from a Parcel in the same key-then-value order the Parcel
         * constructor uses, overwriting both fields.
         */
        public void readFromParcel(Parcel source) {
            if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, 14023680)) {
                PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, 14023680);
                return;
            }
            this.key = source.readString();
            this.value = source.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 13697016)) {
                PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 13697016);
                return;
            }
            // key is written before value, and both reading paths depend on this order. With key
            // "a" and value "b", swapping these two writes would read back key "b" and value "a".
            dest.writeString(this.key);
            dest.writeString(this.value);
        }

        /**
         * Leaves key and value null; pairs with readFromParcel to fill an instance later.
         */
        public DataItem() {
        }

        public DataItem(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 641325)) {
                PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 641325);
                return;
            }
            this.key = in.readString();
            this.value = in.readString();
        }

        public static final Parcelable.Creator<DataItem> CREATOR = new Parcelable.Creator<DataItem>() {
            @Override
            public DataItem createFromParcel(Parcel source) {
                return new DataItem(source);
            }

            @Override
            public DataItem[] newArray(int size) {
                // Returns an array of the requested size holding nulls.
                return new DataItem[size];
            }
        };
    }
}
