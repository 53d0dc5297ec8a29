/*
 * Holds a movie's extended credits and technical details, all as strings, and moves them through
 * an Android Parcel. writeToParcel and the Parcel constructor mirror each other field by field,
 * and CREATOR joins them so a reader can rebuild the object. As in MovieHeader, createFromParcel
 * and writeToParcel defer to PatchProxy when changeQuickRedirect supplies a replacement for them.
 */
package com.sankuai.moviepro.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class MovieMoreInfo implements Parcelable, IMovieDetail {
    public static ChangeQuickRedirect changeQuickRedirect;

    // 导演信息
    public String director;

    // 制片公司信息
    public String productionCompany;

    // 联合出品方
    public String jointProductionCompany;

    // 发行信息
    public String distributionFirm;

    // 联合发行方
    public String jointDistributionFirm;

    // 演员信息
    public String stars;

    // 类型信息
    public String drama;

    // 色彩信息
    public String color;

    // 声音信息
    public String sound;

    // 影片银幕规格
    public String screen;

    public String durationDetail;

    /**
     * Carried as a string here, unlike the int id in MovieHeader.
     */
    public String id;

    public String name;


    /**
     * Parcelable entry point; createFromParcel forwards to the Parcel constructor unless a
     * registered replacement returns the object instead.
     */
    public static final Creator<MovieMoreInfo> CREATOR = new Creator<MovieMoreInfo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public MovieMoreInfo createFromParcel(Parcel source) {
            if(PatchProxy.isSupport(new Object[]{source},this,changeQuickRedirect,false,8144,new Class[]{Parcel.class},MovieMoreInfo.class)){
                return (MovieMoreInfo)PatchProxy.accessDispatch(new Object[]{source},this,changeQuickRedirect,false,8144,new Class[]{Parcel.class},MovieMoreInfo.class);
            }else {
                return new MovieMoreInfo(source);
            }
        }

        @Override
        public MovieMoreInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size for Parcel to fill.
            return new MovieMoreInfo[size];
        }
    };

    /**
     * Reads thirteen strings in exactly the order writeToParcel writes them. The order is not
     * alphabetical around the two joint company fields, so copy it from writeToParcel rather than
     * re-sorting it. Because every value is a string, a mismatch throws nothing and silently puts
     * values into the wrong fields.
     */
    public MovieMoreInfo(Parcel in) {
        color = in.readString();
        director = in.readString();
        distributionFirm = in.readString();
        drama = in.readString();
        durationDetail = in.readString();
        id = in.readString();
        name = in.readString();
        productionCompany = in.readString();
        jointProductionCompany = in.readString();
        jointDistributionFirm = in.readString();
        screen = in.readString();
        sound = in.readString();
        stars = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // With a replacement registered, it does all the writing and the writes below are skipped.
        if(PatchProxy.isSupport(new Object[]{dest, new Integer(flags)},this,changeQuickRedirect,false,8143,new Class[]{Parcel.class, int.class},void.class)){
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)},this,changeQuickRedirect,false,8143,new Class[]{Parcel.class, int.class},void.class);
        }else {
            dest.writeString(color);
            dest.writeString(director);
            dest.writeString(distributionFirm);
            dest.writeString(drama);
            dest.writeString(durationDetail);
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(productionCompany);
            // The joint production company comes before the joint distribution firm; the
            // constructor reads them in this same order.
            dest.writeString(jointProductionCompany);
            dest.writeString(jointDistributionFirm);
            dest.writeString(screen);
            dest.writeString(sound);
            dest.writeString(stars);
        }
    }

    @Override
    public int describeContents() {
        // Zero means the flattened data holds no file descriptors.
        return 0;
    }
}
