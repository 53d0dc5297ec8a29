/*
 * Describes one filter tag line and carries it across Android Parcels: the Tag list, the default
 * tag id, the request parameter name and the line name. writeToParcel and the Parcel constructor
 * handle those four fields in the same order, and CREATOR sends framework reads to that
 * constructor. Both methods first ask PatchProxy and hand the call to an installed replacement
 * instead of running their own body.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.meta.Tag;

import java.util.List;

public class LibraryLabel implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    //筛选标签
    public List<Tag> data;

    //默认标签
    public int defaultTagId;

    //标签请求参数名
    public String requestName;

    //标签线的名称
    public String tagLineName;

    //标签线id
    public int tagType;

    public String bid;

    public LibraryLabel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 14343962)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 14343962);
            return;
        }
        // Tags go out as a count followed by each Tag's own writeToParcel and are read back
        // through Tag.CREATOR; a null list is written as -1 and reads back as null.
        dest.writeTypedList(this.data);
        dest.writeInt(this.defaultTagId);
        dest.writeString(this.requestName);
        dest.writeString(this.tagLineName);
    }

    public LibraryLabel(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 16032940)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 16032940);
            return;
        }
        this.data = in.createTypedArrayList(Tag.CREATOR);
        this.defaultTagId = in.readInt();
        this.requestName = in.readString();
        this.tagLineName = in.readString();
    }

    public static final Creator<LibraryLabel> CREATOR = new Creator<LibraryLabel>() {
        @Override
        public LibraryLabel createFromParcel(Parcel source) {
            return new LibraryLabel(source);
        }

        @Override
        public LibraryLabel[] newArray(int size) {
            return new LibraryLabel[size];
        }
    };
}
