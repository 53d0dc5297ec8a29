/*
 * Parcelable schedule entry with dates, day count, year, box text and a selection flag.
 * writeToParcel and the Parcel constructor must keep the same field order, because values are read
 * back by position. Only id, name, subName, startDate, endDate, days, year and isSelect cross the
 * parcel, so box, samePeriodBox and report come back null in a copy made through CREATOR. Each
 * constructor and writeToParcel first checks PatchProxy.isSupport and skips its own body when the
 * call is dispatched.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ScheduleVO implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int id;
    public String name;
    public String subName;
    public String startDate;
    public String endDate;
    public int days;
    public int year;
    public String box;
    public String samePeriodBox;
    /**
     * Starts false in both constructors and is the last value written to the parcel.
     */
    public boolean isSelect;
    /**
     * Not parceled, so it is null after a round trip through CREATOR.
     */
    public List<ScheduleReport> report;


    public ScheduleVO() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15560470)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15560470);
            return;
        }
        this.isSelect = false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 11132160)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 11132160);
            return;
        }
        // Order: id, name, subName, startDate, endDate, days, year, then isSelect as one byte (1
        // or 0).
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.subName);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeInt(this.days);
        dest.writeInt(this.year);
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }

    /**
     * Reads in the same order as writeToParcel; the early isSelect = false is replaced by the
     * parceled byte, where any nonzero value means true.
     */
    public ScheduleVO(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 7491554)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 7491554);
            return;
        }
        this.isSelect = false;
        this.id = in.readInt();
        this.name = in.readString();
        this.subName = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.days = in.readInt();
        this.year = in.readInt();
        this.isSelect = in.readByte() != 0;
    }

    /**
     * Rebuilds entries through the Parcel constructor; newArray only allocates an array of nulls.
     */
    public static final Creator<ScheduleVO> CREATOR = new Creator<ScheduleVO>() {
        @Override
        public ScheduleVO createFromParcel(Parcel in) {
            return new ScheduleVO(in);
        }

        @Override
        public ScheduleVO[] newArray(int size) {
            return new ScheduleVO[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
