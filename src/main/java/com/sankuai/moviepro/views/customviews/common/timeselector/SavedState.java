/*
 * Holds a view's saved state (a current value, a selected index, min and max values and a range
 * start and end) so it can be written to a Parcel and rebuilt from it. The Parcel constructor and
 * writeToParcel must use the same field order, and CREATOR lets the platform rebuild instances
 * from that Parcel. Both of them hand off to PatchProxy when it reports a redirect for their id.
 */
package com.sankuai.moviepro.views.customviews.common.timeselector;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SavedState extends View.BaseSavedState {

    public float currentValue;

    public int selectedIndex;

    public float minValue;

    public float maxValue;

    public float rangeStart;

    public float rangeEnd;

    /**
     * Parcelable needs this; createFromParcel delegates to the Parcel constructor, so the read
     * order is kept in one place.
     */
    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
        @Override
        public SavedState createFromParcel(final Parcel in) {
            return new SavedState(in);
        }

        @Override
        public SavedState[] newArray(final int size) {
            return new SavedState[size];
        }
    };

    public static ChangeQuickRedirect changeQuickRedirect;

    public SavedState(final Parcel in) {
        super(in);
        Object[] objArr = {in};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8567933)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8567933);
            return;
        }
        // Reads in exactly the order writeToParcel writes. Swapping two float reads would put each
        // value in the wrong field, and moving the int read would shift every read after it.
        rangeStart = in.readFloat();
        rangeEnd = in.readFloat();
        currentValue = in.readFloat();
        selectedIndex = in.readInt();
        minValue = in.readFloat();
        maxValue = in.readFloat();
    }

    /**
     * Keeps the superclass's state. All six fields start at their Java defaults, 0 and 0f, until
     * the owning view assigns them.
     */
    public SavedState(final Parcelable parcelable) {
        super(parcelable);
        Object[] objArr = {parcelable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9374772)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9374772);
        }
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        Object[] objArr = {dest, Integer.valueOf(flags)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 735162)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 735162);
            return;
        }
        // The superclass state goes first because super(in) in the Parcel constructor reads it
        // before any of these fields.
        super.writeToParcel(dest, flags);
        dest.writeFloat(rangeStart);
        dest.writeFloat(rangeEnd);
        dest.writeFloat(currentValue);
        dest.writeInt(selectedIndex);
        dest.writeFloat(minValue);
        dest.writeFloat(maxValue);
    }
}
