/*
 * Holds one entry of an upcoming-movie list and carries it between Android components as a
 * Parcelable. A Parcel stores no field names, so writeToParcel and the Parcel constructor must
 * handle the same fields in the same order. CREATOR connects that constructor to the platform. The
 * result classes in this package hold lists of this type, as do MovieSchResult and
 * MovieSelectInit.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

/**
 * The node path ":data:movies" matches the data.movies nesting that MYComingMovieResult models.
 */
@ParseNodePath(path = ":data:movies")
public class MYComingMovie implements Parcelable {

    public static final int TYPE_RED = 1;
    public static final int TYPE_DOT = 2;
    public static final int TYPE_GRAY = 3;

    /**
     * Patch hook checked at the start of writeToParcel and the Parcel constructor: when
     * PatchProxy.isSupport reports a patch for that method id, the patched code runs and the body
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String rt;

    public String time;

    public String cat;
    public String desc;
    public String dir;

    public int dur;
    public String star;
    public int wish;
    public long id;

    public String img;

    public String boxUnit;

    public String sumBox;

    public String nm;

    public String ver;

    public float sc;

    public String scm;

    public String preReleaseSumBox;
    public String preReleaseSumBoxUnit;
    public boolean hasRrt;
    public String[] platformList;//平台
    public String tag;
    public String tagColor;
    public String schemeUrl;
    public NumUnit numUnit;

    /**
     * issueStatus, subtitle and the two preRelease fields are not in the parcel format below, so a
     * copy rebuilt from a Parcel holds 0 or null for them.
     */
    public int issueStatus;
    public String subtitle;
    public boolean isReleased;
    // 监控工作台的选择状态（客户端用）：1 新选中，2 普通，3 已关注
    public int itemType = 2;

    public MYComingMovie() {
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
        if (PatchProxy.isSupport(new Object[]{dest, flags}, this, changeQuickRedirect, 14665337)) {
            PatchProxy.accessDispatch(new Object[]{dest, flags}, this, changeQuickRedirect, 14665337);
            return;
        }
        // Write order is the wire format: each write pairs with the read at the same position in
        // MYComingMovie(Parcel), so a new field must go into the same slot on both sides.
        dest.writeString(cat);
        dest.writeString(desc);
        dest.writeString(dir);
        dest.writeInt(dur);
        dest.writeString(star);
        dest.writeInt(wish);
        dest.writeLong(id);

        dest.writeString(img);
        dest.writeString(nm);
        dest.writeString(rt);
        dest.writeString(time);
        dest.writeFloat(sc);
        dest.writeString(scm);

        dest.writeString(ver);
        // Booleans travel as one byte, 1 or 0; the reader maps any nonzero byte to true.
        dest.writeByte((byte) (isReleased ? 1 : 0));
        dest.writeString(boxUnit);
        dest.writeString(sumBox);
        dest.writeByte((byte) (this.hasRrt ? 1 : 0));
        // A null array is written as length -1, and createStringArray turns that back into null.
        dest.writeStringArray(platformList);
        dest.writeString(tag);
        dest.writeString(tagColor);
        dest.writeString(schemeUrl);
        // writeParcelable records NumUnit's class name before its contents, or a null marker, so a
        // null numUnit round-trips as null.
        dest.writeParcelable(numUnit, flags);
    }

    /**
     * Android finds this creator through the public static field named CREATOR when unparceling.
     */
    public static final Parcelable.Creator<MYComingMovie> CREATOR = new Parcelable.Creator<MYComingMovie>() {
        @Override
        public MYComingMovie createFromParcel(Parcel in) {
            return new MYComingMovie(in);
        }

        @Override
        public MYComingMovie[] newArray(int size) {
            return new MYComingMovie[size];
        }
    };

    /**
     * 反序列化对象
     */
    public MYComingMovie(Parcel in) {
        // If a patch handles this constructor, no fields are read here and they all keep their
        // defaults.
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 14490364)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 14490364);
            return;
        }
        this.cat = in.readString();
        this.desc = in.readString();
        this.dir = in.readString();
        this.dur = in.readInt();
        this.star = in.readString();
        this.wish = in.readInt();
        this.id = in.readLong();
        this.img = in.readString();
        this.nm = in.readString();
        this.rt = in.readString();
        this.time = in.readString();
        this.sc = in.readFloat();
        this.scm = in.readString();

        this.ver = in.readString();
        this.isReleased = in.readByte() != 0;
        this.boxUnit = in.readString();
        this.sumBox = in.readString();
        // Same rule as isReleased: byte 0 gives false, any other value gives true.
        this.hasRrt = in.readByte() == 0 ? false : true;
        this.platformList = in.createStringArray();
        this.tag = in.readString();
        this.tagColor = in.readString();
        this.schemeUrl = in.readString();
        // NumUnit's class loader lets the platform resolve the class name that writeParcelable
        // stored.
        this.numUnit = in.readParcelable(NumUnit.class.getClassLoader());
    }
}
