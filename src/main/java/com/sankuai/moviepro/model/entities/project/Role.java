/*
 * One casting role within a project, passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order, since a Parcel carries
 * no field names.
 */
package com.sankuai.moviepro.model.entities.project;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.meta.ConnectDataPair;

/**
 * 项目角色实体类
 */
@ParseNodePath
public class Role implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public long id;
    // 所属项目ID
    public long projectId;
    // 角色名
    public String name;
    // 性别
    public int gender;
    // 年龄初
    public int ageStart;
    // 年龄末
    public int ageEnd;
    // 角色定位
    public int type;

    public ConnectDataPair typePair;
    // 人物点评
    public String story;

    /**
     * Empty constructor for building a role field by field; numbers start at 0 and references at
     * null.
     */
    public Role() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them: two longs, a String, four ints,
     * the typePair parcelable, then story. Adding or moving a field in one method without the
     * other shifts every later read.
     */
    public Role(Parcel in) {
        if (!(PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 12574440))) {
            id = in.readLong();
            projectId = in.readLong();
            name = in.readString();
            gender = in.readInt();
            ageStart = in.readInt();
            ageEnd = in.readInt();
            type = in.readInt();
            // Uses ConnectDataPair's class loader so the nested Parcelable can be recreated.
            typePair = in.readParcelable(ConnectDataPair.class.getClassLoader());
            story = in.readString();
        } else {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 12574440);
        }
    }

    /**
     * Required by Parcelable. createFromParcel delegates to the Parcel constructor, and newArray
     * returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<Role> CREATOR = new Parcelable.Creator<Role>() {
        @Override
        public Role createFromParcel(Parcel in) {
            return new Role(in);
        }

        @Override
        public Role[] newArray(int size) {
            return new Role[size];
        }
    };

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (!(PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 12118619))) {
            dest.writeLong(id);
            dest.writeLong(projectId);
            dest.writeString(name);
            dest.writeInt(gender);
            dest.writeInt(ageStart);
            dest.writeInt(ageEnd);
            dest.writeInt(type);
            dest.writeParcelable(typePair, flags);
            dest.writeString(story);
        } else {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 12118619);
        }
    }
}
