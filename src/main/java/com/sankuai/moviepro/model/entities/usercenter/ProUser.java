/*
 * Holds a user profile with its education, experience and product lists, and moves it across
 * Android parcels. writeToParcel writes every field in a fixed order and the Parcel constructor
 * reads them back in exactly that order. A field added, removed or moved on one side must be
 * changed the same way on the other. CREATOR rebuilds instances from a parcel through that
 * constructor.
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
public class ProUser implements Parcelable {
    /**
     * Used by the platform to rebuild ProUser objects and arrays from a parcel; newArray returns
     * an array of nulls.
     */
    public static final Creator<ProUser> CREATOR = new Creator<ProUser>() {
        @Override
        public ProUser createFromParcel(Parcel in) {
            return new ProUser(in);
        }

        @Override
        public ProUser[] newArray(int size) {
            return new ProUser[size];
        }
    };
    public static ChangeQuickRedirect changeQuickRedirect;
    public String avatar;
    public String birthday;
    public int cityId;
    public String cityName;
    public int gender;
    public long id;
    public String introduction;
    public String nickname;
    public List<String> languages;
    public List<Education> educations;
    public List<Experience> experiences;
    public List<Product> products;
    public int experienceNum;
    public int productNum;
    public int infoCompletionRate;
    /** 1 when the user is verified (the apply list shows the badge). */
    public int verifyStatus;
    /** The names of the identities the user is verified for, shown joined on the profile header. */
    public List<String> verifyLabels;

    /**
     * Leaves all lists null and numbers 0, unlike the parcel constructor, so code reading lists
     * from an instance built this way must allow null.
     */
    public ProUser() {
    }

    public ProUser(Parcel in) {
        Object[] args = {in};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When the static redirect is set and PatchProxy accepts the call, the dispatch replaces
        // the body and no field is read from the parcel.
        if (PatchProxy.isSupport(args, this, redirect, 3527873)) {
            PatchProxy.accessDispatch(args, this, redirect, 3527873);
            return;
        }
        // The four lists are created first because readStringList and readList fill an existing
        // list instead of returning a new one.
        languages = new ArrayList<>();
        educations = new ArrayList<>();
        experiences = new ArrayList<>();
        products = new ArrayList<>();
        this.id = in.readLong();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.gender = in.readInt();
        this.birthday = in.readString();
        this.cityId = in.readInt();
        this.cityName = in.readString();
        in.readStringList(this.languages);
        this.introduction = in.readString();
        this.experienceNum = in.readInt();
        this.productNum = in.readInt();
        this.infoCompletionRate = in.readInt();
        // Elements go through Parcel.readList with this class's loader, so every element type in
        // these lists must be one writeList can write and this loader can find.
        in.readList(this.educations, getClass().getClassLoader());
        in.readList(this.experiences, getClass().getClassLoader());
        in.readList(this.products, getClass().getClassLoader());
        this.verifyStatus = in.readInt();
        // Read with createStringArrayList, which returns a new list, so a null written by
        // writeStringList comes back null.
        this.verifyLabels = in.createStringArrayList();
    }

    /**
     * The label of a gender code: 1 male, 2 female; any other value (0, not given) gives an empty
     * string.
     */
    public static String getGender(int gender) {
        switch (gender) {
            case 1:
                return "男";
            case 2:
                return "女";
            default:
                return "";
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Object[] args = {dest, new Integer(flags)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 16657223)) {
            PatchProxy.accessDispatch(args, this, redirect, 16657223);
            return;
        }
        // Write order is the read order of the Parcel constructor; flags is not used.
        dest.writeLong(this.id);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeInt(this.gender);
        dest.writeString(this.birthday);
        dest.writeInt(this.cityId);
        dest.writeString(this.cityName);
        dest.writeStringList(this.languages);
        dest.writeString(this.introduction);
        dest.writeInt(this.experienceNum);
        dest.writeInt(this.productNum);
        dest.writeInt(this.infoCompletionRate);
        dest.writeList(this.educations);
        dest.writeList(this.experiences);
        dest.writeList(this.products);
        dest.writeInt(this.verifyStatus);
        dest.writeStringList(this.verifyLabels);
    }
}
