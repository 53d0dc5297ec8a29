/*
 * Parcelable work-experience entry: top position, combined company-and-position text, media
 * categories, duration and a deleted flag. writeToParcel and the Parcel constructor must keep the
 * same field order, and CREATOR rebuilds entries through that constructor.
 */
package com.sankuai.moviepro.model.entities.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.ArrayList;
import java.util.List;

@ParseNodePath
public class Experience implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long id;

    public int userId;

    // 职务
    public String topPosition;

    // 公司和职务
    public String position;

    // 媒体类型
    public List<String> categories;

    // 时间
    public String duration;

    public boolean deleted;

    public Experience() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, flags}, this, changeQuickRedirect, 11053032)) {
            PatchProxy.accessDispatch(new Object[]{dest, flags}, this, changeQuickRedirect, 11053032);
            return;
        }
        // Order here is id, userId, topPosition, position, duration, categories, then deleted; the
        // reading constructor relies on it.
        dest.writeLong(this.id);
        dest.writeInt(this.userId);
        dest.writeString(this.topPosition);
        dest.writeString(this.position);
        dest.writeString(this.duration);
        dest.writeStringList(this.categories);
        // The flag goes out as a one-element boolean array, so the reader must supply an array of
        // length one.
        dest.writeBooleanArray(new boolean[]{this.deleted});
    }

    public Experience(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 12324565)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 12324565);
            return;
        }
        // readStringList fills an existing list, so categories has to be created before the read.
        this.categories = new ArrayList<>();
        this.id = in.readLong();
        this.userId = in.readInt();
        this.topPosition = in.readString();
        this.position = in.readString();
        this.duration = in.readString();
        in.readStringList(this.categories);
        // Length one matches the array written for deleted; readBooleanArray needs the same length
        // that was written.
        boolean[] tmpBools = new boolean[1];
        in.readBooleanArray(tmpBools);
        this.deleted = tmpBools[0];
    }

    public static final Creator<Experience> CREATOR = new Creator<Experience>() {
        @Override
        public Experience createFromParcel(Parcel source) {
            return new Experience(source);
        }

        @Override
        public Experience[] newArray(int size) {
            return new Experience[size];
        }
    };
}
