/*
 * A labelled tab holding a list of LibraryLabelList groups, Parcelable so that QueryTag can carry
 * it. writeToParcel and the Parcel constructor mirror each other field by field in the same order.
 * defaultMarket is not in that format, so a copy rebuilt from a Parcel has it at 0.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class MovieTabVO implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int labelKey;
    public String labelName;
    public List<LibraryLabelList> movieLabelVOS;
    public int defaultMarket;

    public MovieTabVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 这里写入你想保存的数据到 dest 中, 反序列化的时候会根据写入顺序
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // On the patch path nothing below is written, so the reader must be patched to match.
        if (PatchProxy.isSupport(new Object[]{dest, flags}, this, changeQuickRedirect, 11498659)) {
            PatchProxy.accessDispatch(new Object[]{dest, flags}, this, changeQuickRedirect, 11498659);
            return;
        }
        dest.writeInt(this.labelKey);
        dest.writeString(this.labelName);
        // writeTypedList writes the size and then each element, or -1 for a null list.
        // createTypedArrayList below reads that back through LibraryLabelList.CREATOR and returns
        // null for -1.
        dest.writeTypedList(this.movieLabelVOS);
    }

    public static final Parcelable.Creator<MovieTabVO> CREATOR = new Parcelable.Creator<MovieTabVO>() {
        @Override
        public MovieTabVO createFromParcel(Parcel in) {
            return new MovieTabVO(in);
        }

        @Override
        public MovieTabVO[] newArray(int size) {
            return new MovieTabVO[size];
        }
    };

    /**
     * 反序列化对象
     */
    public MovieTabVO(Parcel in) {
        // When a patch handles this constructor, nothing is read from the Parcel here.
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 6213833)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 6213833);
            return;
        }
        this.labelKey = in.readInt();
        this.labelName = in.readString();
        this.movieLabelVOS = in.createTypedArrayList(LibraryLabelList.CREATOR);
    }
}
