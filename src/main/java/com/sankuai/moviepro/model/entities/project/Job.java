/*
 * Carries one project job between screens by flattening its fields into a Parcel. writeToParcel
 * and the Parcel constructor must handle the same fields in the same order. A Parcel is read by
 * position, so one mismatch shifts every later value. CREATOR is the hook Android uses to rebuild
 * a Job, or an array of them.
 */
package com.sankuai.moviepro.model.entities.project;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.meta.ConnectDataPair;

/**
 * 项目工种（招募职位）实体类, the job counterpart of Role: passed between the project screens as a Parcelable.
 */
@ParseNodePath
public class Job implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public long id;
    // 所属项目ID
    public long projectId;
    // 职位类型
    public int type;
    public ConnectDataPair typePair;
    // 工作时间（显示格式的日期文本）
    public String startTime;
    public String endTime;
    // 工作城市
    public String city;
    // 详细要求
    public String detailRequirement;

    public Job() {
    }

    public Job(Parcel in) {
        id = in.readLong();
        projectId = in.readLong();
        type = in.readInt();
        // typePair is read with ConnectDataPair's class loader so its class can be found. A null
        // that writeParcelable wrote comes back as null.
        typePair = in.readParcelable(ConnectDataPair.class.getClassLoader());
        startTime = in.readString();
        endTime = in.readString();
        city = in.readString();
        detailRequirement = in.readString();
    }

    public static final Parcelable.Creator<Job> CREATOR = new Parcelable.Creator<Job>() {
        @Override
        public Job createFromParcel(Parcel in) {
            return new Job(in);
        }

        @Override
        public Job[] newArray(int size) {
            return new Job[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(projectId);
        dest.writeInt(type);
        dest.writeParcelable(typePair, flags);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(city);
        dest.writeString(detailRequirement);
    }
}
