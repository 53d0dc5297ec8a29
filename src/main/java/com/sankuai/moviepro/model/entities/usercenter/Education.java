/*
 * Parcelable record of one education entry: school, faculty, admission and graduation dates, and
 * an int degree code. writeToParcel and the Parcel constructor move the fields in one fixed order,
 * and CREATOR uses that constructor to rebuild entries from a Parcel. getDegree turns a degree
 * code into its Chinese display label.
 */
package com.sankuai.moviepro.model.entities.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Education implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long id;
    public int userId;

    // 学校
    public String school;

    // 专业
    public String faculty;

    // 入学日期
    public String admissionDate;

    // 毕业日期
    public String graduationDate;

    // 学历，@Degree
    @Degree
    public int degree;

    /**
     * Degree codes run from 0 to 5; getDegree maps each to a label and any other value to an empty
     * string.
     */
    public static final int ASSOCIATE = 0;
    public static final int BACHELOR = 1;
    public static final int MASTER = 2;
    public static final int DOCTOR = 3;
    public static final int POST_DOCTOR = 4;
    public static final int UNKNOWN_DEGREE = 5;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Degree {
    }

    /**
     * Leaves every field at its Java default, so degree starts at 0, which is ASSOCIATE.
     */
    public Education() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, flags}, this, changeQuickRedirect, 891015)) {
            PatchProxy.accessDispatch(new Object[]{dest, flags}, this, changeQuickRedirect, 891015);
            return;
        }
        // Write order is id, userId, school, admissionDate, graduationDate, faculty, degree;
        // faculty comes after the dates, not after school, and the Parcel constructor must read in
        // exactly this order.
        dest.writeLong(this.id);
        dest.writeInt(this.userId);
        dest.writeString(this.school);
        dest.writeString(this.admissionDate);
        dest.writeString(this.graduationDate);
        dest.writeString(this.faculty);
        dest.writeInt(this.degree);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them; a Parcel carries no field
     * names, so any change in order would put values into the wrong fields.
     */
    public Education(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 10402643)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 10402643);
            return;
        }
        this.id = in.readLong();
        this.userId = in.readInt();
        this.school = in.readString();
        this.admissionDate = in.readString();
        this.graduationDate = in.readString();
        this.faculty = in.readString();
        this.degree = in.readInt();
    }

    public static String getDegree(int degree) {
        if (PatchProxy.isSupport(new Object[]{new Integer(degree)}, null, changeQuickRedirect, 16018101)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(degree)}, null, changeQuickRedirect, 16018101);
        }
        // For example, 2 gives the master's label, while 7 falls to default and gives an empty
        // string.
        switch (degree) {
            case ASSOCIATE:
                return "专科";
            case BACHELOR:
                return "本科";
            case MASTER:
                return "硕士";
            case DOCTOR:
                return "博士";
            case POST_DOCTOR:
                return "博士后";
            case UNKNOWN_DEGREE:
                return "其他";
            default:
                return "";
        }
    }

    public static final Creator<Education> CREATOR = new Creator<Education>() {
        @Override
        public Education createFromParcel(Parcel source) {
            return new Education(source);
        }

        @Override
        public Education[] newArray(int size) {
            return new Education[size];
        }
    };
}
