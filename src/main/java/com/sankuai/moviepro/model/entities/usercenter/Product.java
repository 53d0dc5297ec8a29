/*
 * Holds one work in a user's profile (name, category, topics, positions, year, link and images)
 * and moves it across Android parcels. writeToParcel and the Parcel constructor must keep the same
 * field order, with the deleted flag last.
 */
package com.sankuai.moviepro.model.entities.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class Product implements Parcelable {
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
    public static ChangeQuickRedirect changeQuickRedirect;
    public String category;
    public boolean deleted;
    public long id;
    public List<String> images;
    public String link;
    public String name;
    public List<String> positions;
    public List<String> topics;
    public int userId;
    public int year;

    public Product() {
    }

    public Product(Parcel in) {
        Object[] args = {in};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 11977183)) {
            PatchProxy.accessDispatch(args, this, redirect, 11977183);
            return;
        }
        // Lists are created before reading since readStringList fills an existing list; their
        // creation order doesn't matter, only the read order below.
        this.topics = new ArrayList<>();
        this.positions = new ArrayList<>();
        this.images = new ArrayList<>();
        this.id = in.readLong();
        this.userId = in.readInt();
        this.name = in.readString();
        this.category = in.readString();
        in.readStringList(this.topics);
        in.readStringList(this.positions);
        this.year = in.readInt();
        this.link = in.readString();
        in.readStringList(this.images);
        // The flag is written as a one-element boolean array, so it is read into an array of
        // length 1; readBooleanArray fills the given array and fails if its length differs from
        // the written one.
        boolean[] deletes = new boolean[1];
        in.readBooleanArray(deletes);
        this.deleted = deletes[0];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Object[] args = {dest, new Integer(flags)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 10557718)) {
            PatchProxy.accessDispatch(args, this, redirect, 10557718);
            return;
        }
        // Mirrors the read order in the Parcel constructor; id is written as a long and userId as
        // an int.
        dest.writeLong(this.id);
        dest.writeInt(this.userId);
        dest.writeString(this.name);
        dest.writeString(this.category);
        dest.writeStringList(this.topics);
        dest.writeStringList(this.positions);
        dest.writeInt(this.year);
        dest.writeString(this.link);
        dest.writeStringList(this.images);
        dest.writeBooleanArray(new boolean[]{this.deleted});
    }
}
