/*
 * Carries a movie's header details and flattens them into an Android Parcel so the object can be
 * passed between components. CREATOR rebuilds an instance by calling the Parcel constructor, which
 * reads values back in the order writeToParcel writes them. Before running their own bodies,
 * createFromParcel and writeToParcel ask PatchProxy whether changeQuickRedirect holds a
 * replacement, and if so they hand the call over and use its result instead.
 */
package com.sankuai.moviepro.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class MovieHeader implements Parcelable, IMovieDetail {
    /**
     * Checked by PatchProxy.isSupport in writeToParcel; while it supplies no replacement, the
     * method runs its own writes.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public int id;
    public String name;
    public String englishName;
    public String category;
    public String version;
    public float score;
    public int scoreNum;
    public int wishNum;
    public String imageUrl;
    public String location;
    public int duration;
    public String distributionFirm;
    public String releaseTime;
    // 是否已上映
    public boolean isRelease;


    /**
     * Required by the Parcelable contract so Parcel readers can recreate a MovieHeader; the
     * anonymous class keeps its own changeQuickRedirect, separate from the outer one.
     */
    public static final Creator<MovieHeader> CREATOR = new Creator<MovieHeader>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public MovieHeader createFromParcel(Parcel source) {
            if(PatchProxy.isSupport(new Object[]{source},this,changeQuickRedirect,false,8142,new Class[]{Parcel.class},MovieHeader.class)){
                return (MovieHeader)PatchProxy.accessDispatch(new Object[]{source},this,changeQuickRedirect,false,8142,new Class[]{Parcel.class},MovieHeader.class);
            }else {
                return new MovieHeader(source);
            }
        }

        @Override
        public MovieHeader[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Parcel fills when it reads
            // typed arrays.
            return new MovieHeader[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them, which is alphabetical by field
     * name, then isRelease last. Reordering only one side shifts every later value or mismatches int, float and string
     * reads.
     */
    public MovieHeader(Parcel in) {
        category = in.readString();
        distributionFirm = in.readString();
        duration = in.readInt();
        englishName = in.readString();
        id = in.readInt();
        imageUrl = in.readString();
        location = in.readString();
        name = in.readString();
        releaseTime = in.readString();
        score = in.readFloat();
        scoreNum = in.readInt();
        version = in.readString();
        wishNum = in.readInt();
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes for
        // isRelease.
        isRelease = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When a replacement is registered, the whole serialization is delegated and none of the
        // writes below run, so the constructor must match whatever the replacement writes.
        if(PatchProxy.isSupport(new Object[]{dest, new Integer(flags)},this,changeQuickRedirect,false,8141,new Class[]{Parcel.class, int.class},void.class)){
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)},this,changeQuickRedirect,false,8141,new Class[]{Parcel.class, int.class},void.class);
        }else {
            dest.writeString(category);
            dest.writeString(distributionFirm);
            dest.writeInt(duration);
            dest.writeString(englishName);
            dest.writeInt(id);
            dest.writeString(imageUrl);
            dest.writeString(location);
            dest.writeString(name);
            dest.writeString(releaseTime);
            dest.writeFloat(score);
            dest.writeInt(scoreNum);
            dest.writeString(version);
            dest.writeInt(wishNum);
            dest.writeByte((byte) (isRelease ? 1 : 0));
        }
    }

    @Override
    public int describeContents() {
        // Zero means the flattened data holds no file descriptors.
        return 0;
    }
}
