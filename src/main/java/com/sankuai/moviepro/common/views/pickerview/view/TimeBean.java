/*
 * Carries a time picker's setup, meaning its bounds, initial selection, format type and whether
 * the wheels wrap, as a Parcelable. One constructor takes millisecond bounds with an explicit type
 * and limit type, one takes year bounds with limit type 0, and one takes millisecond bounds with
 * timeType fixed at 7. A fourth constructor rebuilds the object from a Parcel, and writeToParcel
 * has to keep the same field order.
 */
package com.sankuai.moviepro.common.views.pickerview.view;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TimeBean implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long startMillis; //开始时间
    public long endMillis; //终止时间
    public boolean cyclic; //循环
    public long selectedMillis; //选中时间
    public int timeType; //日期格式
    public int startYear; //开始年（最小值）
    public int endYear; //结束年（最大值）
    public int limitType; //0:用年的范围，1:用毫秒时间做范围

    public TimeBean(long startMillis, long endMillis, boolean cyclic, long selectedMillis, int timeType, int limitType) {
        Object[] patchArgs = {startMillis, endMillis, Byte.valueOf(cyclic ? (byte) 1 : (byte) 0), selectedMillis, timeType, limitType};
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, 12605512)) {
            PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, 12605512);
            return;
        }
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.cyclic = cyclic;
        this.selectedMillis = selectedMillis;
        this.timeType = timeType;
        this.limitType = limitType;
    }

    /**
     * Bounds the picker by years (limitType 0), e.g. 1970 to five years from now.
     */
    public TimeBean(int startYear, int endYear, boolean cyclic, long selectedMillis, int timeType) {
        // startMillis and endMillis stay at 0 here; only the years bound the range.
        this.startYear = startYear;
        this.endYear = endYear;
        this.cyclic = cyclic;
        this.selectedMillis = selectedMillis;
        this.timeType = timeType;
        this.limitType = 0;
    }

    public TimeBean(long startMillis, long endMillis, boolean cyclic, long selectedMillis) {
        Object[] patchArgs = {startMillis, endMillis, Byte.valueOf(cyclic ? (byte) 1 : (byte) 0), selectedMillis};
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, 2545558)) {
            PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, 2545558);
            return;
        }
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.cyclic = cyclic;
        this.selectedMillis = selectedMillis;
        // limitType keeps its default of 0, so TimePickerFragment takes the year path; startYear
        // is 0 here, which fails its 1900 check, so no range is set.
        this.timeType = 7;
    }


    public TimeBean(Parcel in) {
        Object[] patchArgs = {in};
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, 5994471)) {
            PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, 5994471);
            return;
        }
        // Fields are read in exactly the order writeToParcel writes them; changing one side
        // without the other shifts every later value.
        startYear = in.readInt();
        endYear = in.readInt();
        startMillis = in.readLong();
        endMillis = in.readLong();
        // cyclic travels as a byte, 1 for true and 0 for false.
        cyclic = in.readByte() != 0;
        selectedMillis = in.readLong();
        timeType = in.readInt();
        limitType = in.readInt();
    }

    public static final Creator<TimeBean> CREATOR = new Creator<TimeBean>() {
        @Override
        public TimeBean createFromParcel(Parcel in) {
            return new TimeBean(in);
        }

        @Override
        public TimeBean[] newArray(int size) {
            return new TimeBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Object[] patchArgs = {dest, flags};
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, 14929664)) {
            PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, 14929664);
            return;
        }
        dest.writeInt(startYear);
        dest.writeInt(endYear);
        dest.writeLong(startMillis);
        dest.writeLong(endMillis);
        dest.writeByte((byte) (cyclic ? 1 : 0));
        dest.writeLong(selectedMillis);
        dest.writeInt(timeType);
        dest.writeInt(limitType);
    }
}
