/*
 * Describes a filings filter tab and carries it across Android Parcels: a label, an area picker
 * grouped by initial, a movie-type picker, and year, month and date-range settings. Each class
 * here writes its fields in writeToParcel and reads them back, in the same order, in both its
 * Parcel constructor and readFromParcel, while its CREATOR lets the framework build instances from
 * a Parcel. Nested lists and objects go through the CREATOR of their own type, so FilingsTab pulls
 * in GroupAreaItem, which pulls in City, and MovieTypeItem, which pulls in MovieType. Every read
 * or write method first asks PatchProxy whether a replacement is installed; if one is, the call is
 * handed over and the method's own body is skipped.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.city.City;

import java.util.List;

/**
 * The twelve instance fields below make up the parcel layout in the same order as they are
 * declared.
 */
public class FilingsTab implements Parcelable {
    public String labelName;

    public int labelKey;

    public String areaExternalDesc;

    public int allAreaId;

    //按拼语语分组地区列表；
    public List<GroupAreaItem> groupAreaItems;

    public String movieTypeExternalDesc;

    public MovieTypeItem movieTypeItem;

    public String yearExternalDesc;

    public int allYear;

    public int allMonth;

    public String startDate;

    public String endDate;

    /**
     * Static hook handed to each PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Leaves every field at its Java default, so strings, lists and movieTypeItem start as null
     * until set.
     */
    public FilingsTab() {
    }

    /**
     * Refills an existing tab using the same reads as the Parcel constructor; the Parcel must be
     * positioned at data written by writeToParcel, because values are taken by position and not by
     * name.
     */
    public void readFromParcel(Parcel in) {
        // When PatchProxy reports a replacement for this method, the Parcel is passed to it and
        // the reads below are skipped.
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 10669291)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 10669291);
            return;
        }
        labelName = in.readString();
        labelKey = in.readInt();
        areaExternalDesc = in.readString();
        allAreaId = in.readInt();
        // Reads a list written by writeTypedList: a count, then each GroupAreaItem built by its
        // CREATOR; a list written as null, count -1, comes back as null.
        groupAreaItems = in.createTypedArrayList(GroupAreaItem.CREATOR);
        movieTypeExternalDesc = in.readString();
        // The class loader resolves the class name that writeParcelable stored ahead of the item;
        // a null movieTypeItem was written as a null name and reads back as null.
        movieTypeItem = in.readParcelable(MovieTypeItem.class.getClassLoader());
        yearExternalDesc = in.readString();
        allYear = in.readInt();
        allMonth = in.readInt();
        startDate = in.readString();
        endDate = in.readString();
    }

    //打包方法
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is boxed into an Integer so it fits the Object[] argument array that PatchProxy
        // takes.
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 15537446)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 15537446);
            return;
        }
        // This order is the parcel layout: label name and key, area text and id, area groups, type
        // text and item, year text, year, month, start date and end date. Swapping allYear and
        // allMonth here without swapping them in both readers would load the year into allMonth.
        dest.writeString(this.labelName);
        dest.writeInt(this.labelKey);
        dest.writeString(this.areaExternalDesc);
        dest.writeInt(this.allAreaId);
        // Writes a count followed by each GroupAreaItem through its own writeToParcel.
        dest.writeTypedList(this.groupAreaItems);
        dest.writeString(this.movieTypeExternalDesc);
        // Stores the item's class name before its fields, which is what lets the readers rebuild
        // it with readParcelable; flags are passed through unchanged.
        dest.writeParcelable(this.movieTypeItem, flags);
        dest.writeString(this.yearExternalDesc);
        dest.writeInt(this.allYear);
        dest.writeInt(this.allMonth);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
    }

    //Parcelable的实现类中必不可少的CREATOR对象
    public static final Parcelable.Creator<FilingsTab> CREATOR = new Parcelable.Creator<FilingsTab>() {
        // Framework-created tabs go through the Parcel constructor, so that constructor and
        // readFromParcel must stay in step with writeToParcel.
        @Override
        public FilingsTab createFromParcel(Parcel in) {
            return new FilingsTab(in);
        }

        // Only allocates the array; its slots stay null until the framework fills them.
        @Override
        public FilingsTab[] newArray(int size) {
            return new FilingsTab[size];
        }
    };

    //必须添加该接口
    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, the only special content this
        // bitmask reports.
        return 0;
    }

    //解包（被封包前的状态）
    public FilingsTab(Parcel in) {
        // Same patch check as in readFromParcel; if a replacement runs, none of the reads below
        // happen.
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 8153609)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 8153609);
            return;
        }
        // Mirrors readFromParcel line for line; any change to the field order has to be made here,
        // in readFromParcel and in writeToParcel together.
        labelName = in.readString();
        labelKey = in.readInt();
        areaExternalDesc = in.readString();
        allAreaId = in.readInt();
        groupAreaItems = in.createTypedArrayList(GroupAreaItem.CREATOR);
        movieTypeExternalDesc = in.readString();
        movieTypeItem = in.readParcelable(MovieTypeItem.class.getClassLoader());
        yearExternalDesc = in.readString();
        allYear = in.readInt();
        allMonth = in.readInt();
        startDate = in.readString();
        endDate = in.readString();
    }

    /**
     * One group of areas under a shared initial, parcelled as the initial string followed by a
     * typed list of City.
     */
    public static class GroupAreaItem implements Parcelable {
        //首字母
        public String initial;

        //区域
        public List<City> areas;

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Leaves initial and areas as null.
         */
        public GroupAreaItem() {
        }

        /**
         * Refills this group in the same order writeToParcel uses: initial first, then the City
         * list.
         */
        public void readFromParcel(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 12005434)) {
                PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 12005434);
                return;
            }
            initial = in.readString();
            // City.CREATOR builds each element; a list written as null comes back as null.
            areas = in.createTypedArrayList(City.CREATOR);
        }

        //打包方法
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same patch check as the other methods: a replacement, if installed, receives the
            // Parcel and flags instead of the writes below.
            if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 8788081)) {
                PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 8788081);
                return;
            }
            dest.writeString(this.initial);
            // Writes a count followed by each City; a null areas list is written as count -1.
            dest.writeTypedList(this.areas);
        }

        //Parcelable的实现类中必不可少的CREATOR对象
        public static final Parcelable.Creator<FilingsTab.GroupAreaItem> CREATOR = new Parcelable.Creator<FilingsTab.GroupAreaItem>() {
            @Override
            public FilingsTab.GroupAreaItem createFromParcel(Parcel in) {
                // Delegates to the Parcel constructor below, which reads the same two values as
                // readFromParcel.
                return new FilingsTab.GroupAreaItem(in);
            }

            @Override
            public FilingsTab.GroupAreaItem[] newArray(int size) {
                return new FilingsTab.GroupAreaItem[size];
            }
        };

        //必须添加该接口
        @Override
        public int describeContents() {
            // Returns 0 because neither field holds a file descriptor.
            return 0;
        }

        //解包（被封包前的状态）
        public GroupAreaItem(Parcel in) {
            // Reads initial and then areas, matching writeToParcel; skipped when a patch
            // replacement handles the call.
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 14691402)) {
                PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 14691402);
                return;
            }
            initial = in.readString();
            areas = in.createTypedArrayList(City.CREATOR);
        }
    }

    /**
     * An area record of id, name and piyinName, parcelled as an int followed by two strings.
     */
    public static class Area implements Parcelable {
        //地区id
        public int id;

        //地区名称
        public String name;

        public String piyinName;

        public static ChangeQuickRedirect changeQuickRedirect;

        public Area() {

        }

        /**
         * Reads id, name and piyinName in the order writeToParcel wrote them.
         */
        public void readFromParcel(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 9238978)) {
                PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 9238978);
                return;
            }
            id = in.readInt();
            name = in.readString();
            piyinName = in.readString();
        }

        //打包方法
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 14032003)) {
                PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 14032003);
                return;
            }
            // Both readers take these three values back in exactly this order.
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeString(this.piyinName);
        }

        //Parcelable的实现类中必不可少的CREATOR对象
        public static final Parcelable.Creator<Area> CREATOR = new Parcelable.Creator<Area>() {
            @Override
            public Area createFromParcel(Parcel in) {
                // Delegates to the Parcel constructor, which reads the same three values as
                // readFromParcel.
                return new Area(in);
            }

            @Override
            public Area[] newArray(int size) {
                return new Area[size];
            }
        };

        //必须添加该接口
        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        //解包（被封包前的状态）
        public Area(Parcel in) {
            // Same reads as readFromParcel; skipped when a patch replacement handles the call.
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 13022794)) {
                PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 13022794);
                return;
            }
            id = in.readInt();
            name = in.readString();
            piyinName = in.readString();
        }
    }

    /**
     * Movie-type picker: a default id and name plus the list of MovieType choices, parcelled in
     * that order.
     */
    public static class MovieTypeItem implements Parcelable {
        public int defaultId;

        public String defaultName;

        public List<MovieType> types;

        public static ChangeQuickRedirect changeQuickRedirect;

        public MovieTypeItem() {

        }

        /**
         * Reads defaultId, defaultName and then the types list, matching writeToParcel.
         */
        public void readFromParcel(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 1702244)) {
                PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 1702244);
                return;
            }
            defaultId = in.readInt();
            defaultName = in.readString();
            // Each MovieType is built by its CREATOR; a list written as null comes back as null.
            types = in.createTypedArrayList(MovieType.CREATOR);
        }

        //打包方法
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 11019121)) {
                PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 11019121);
                return;
            }
            // Int, string, then a typed list of MovieType; both readers follow this order.
            dest.writeInt(this.defaultId);
            dest.writeString(this.defaultName);
            dest.writeTypedList(this.types);
        }

        //Parcelable的实现类中必不可少的CREATOR对象
        public static final Parcelable.Creator<FilingsTab.MovieTypeItem> CREATOR = new Parcelable.Creator<FilingsTab.MovieTypeItem>() {
            @Override
            public FilingsTab.MovieTypeItem createFromParcel(Parcel in) {
                // Delegates to the Parcel constructor, which reads the same three values as
                // readFromParcel.
                return new FilingsTab.MovieTypeItem(in);
            }

            @Override
            public FilingsTab.MovieTypeItem[] newArray(int size) {
                return new FilingsTab.MovieTypeItem[size];
            }
        };

        //必须添加该接口
        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        //解包（被封包前的状态）
        public MovieTypeItem(Parcel in) {
            // Same reads as readFromParcel; skipped when a patch replacement handles the call.
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 4573413)) {
                PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 4573413);
                return;
            }
            defaultId = in.readInt();
            defaultName = in.readString();
            types = in.createTypedArrayList(MovieType.CREATOR);
        }
    }

    /**
     * One type tag; its layout puts the name string before the int id, the reverse of Area.
     */
    public static class MovieType implements Parcelable {
        //标签名
        public String name;

        //标签id
        public int id;

        public static ChangeQuickRedirect changeQuickRedirect;

        public MovieType() {

        }

        /**
         * Reads name and then id, matching writeToParcel.
         */
        public void readFromParcel(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 650801)) {
                PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 650801);
                return;
            }
            // Name has to come before id: a Parcel string starts with its length, so for the name
            // "AB" a reversed read would set id to 2.
            name = in.readString();
            id = in.readInt();
        }

        //打包方法
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 8239536)) {
                PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 8239536);
                return;
            }
            // Writes the string first and then the int; both readers expect this order.
            dest.writeString(this.name);
            dest.writeInt(this.id);
        }

        //Parcelable的实现类中必不可少的CREATOR对象
        public static final Parcelable.Creator<MovieType> CREATOR = new Parcelable.Creator<MovieType>() {
            @Override
            public MovieType createFromParcel(Parcel in) {
                // Delegates to the Parcel constructor, which reads the same two values as
                // readFromParcel.
                return new MovieType(in);
            }

            @Override
            public MovieType[] newArray(int size) {
                return new MovieType[size];
            }
        };

        //必须添加该接口
        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        //解包（被封包前的状态）
        public MovieType(Parcel in) {
            // Same reads as readFromParcel; skipped when a patch replacement handles the call.
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 14461488)) {
                PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 14461488);
                return;
            }
            name = in.readString();
            id = in.readInt();
        }
    }
}
