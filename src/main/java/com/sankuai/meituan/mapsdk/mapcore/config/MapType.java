/*
 * A deprecated holder of the uuid-to-type list that can be parsed from JSON and passed between
 * Android components as a Parcelable. Its lookup works like Adapter's. Its parcel form carries
 * only the uuid list: writeToParcel writes it, and the Parcel constructor reads it back through
 * CREATOR.
 */
package com.sankuai.meituan.mapsdk.mapcore.config;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Deprecated
public class MapType implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("uuid")
    public List<UUID> uuids;

    public List<UUID> getUuids() {
        return uuids;
    }

    /**
     * Returns this so the setter can be chained.
     */
    public MapType setUuids(List<UUID> uuids) {
        this.uuids = uuids;
        return this;
    }


    /**
     * Scans the list in order and returns the first matching entry's type. Integer.MIN_VALUE means
     * an empty uuid, no list or no match.
     */
    public int getRealMapType(String uuid) {
        if (PatchProxy.isSupport(new Object[]{uuid}, this, changeQuickRedirect, false, "01443278bb7b725de74635e39608efbf", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{uuid}, this, changeQuickRedirect, false, "01443278bb7b725de74635e39608efbf");
        }
        if (TextUtils.isEmpty(uuid) || uuids == null) {
            return Integer.MIN_VALUE;
        }
        for (UUID u : uuids) {
            if (u.isInclude(uuid)) {
                return u.getType();
            }
        }
        return Integer.MIN_VALUE;
    }


    /**
     * Leaves uuids null, so getRealMapType returns Integer.MIN_VALUE until a list is set.
     */
    public MapType() {
    }

    public MapType(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "71fc5eb396dadfa0b6f0ee626c8c4cd6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "71fc5eb396dadfa0b6f0ee626c8c4cd6");
            return;
        }
        // Reads the one list that writeToParcel wrote, using the UUID creator. Reads must stay in
        // step with writes if fields are added. A null list comes back as null.
        this.uuids = in.createTypedArrayList(UUID.CREATOR);
    }

    public static final Creator<MapType> CREATOR = new Creator<MapType>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public MapType createFromParcel(Parcel source) {
            if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "07009e9c8452b479578ed0c59588f568", 4611686018427387904L)) {
                return (MapType) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "07009e9c8452b479578ed0c59588f568");
            }
            return new MapType(source);
        }

        @Override
        public MapType[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new MapType[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "ac6032e749a14dc83218586ef3c135dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "ac6032e749a14dc83218586ef3c135dc");
            return;
        }
        dest.writeTypedList(this.uuids);
    }
}
