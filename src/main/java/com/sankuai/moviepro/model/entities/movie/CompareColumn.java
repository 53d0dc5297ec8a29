/*
 * A comparison column tied to one movie, passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same five fields in the same order,
 * since a Parcel carries no field names.
 */
package com.sankuai.moviepro.model.entities.movie;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CompareColumn implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String columnId;
    public String columnName;
    public long movieId;
    public String movieImage;
    public String movieName;
    /**
     * Rebuilds instances through the Parcel constructor and sizes arrays for the framework's bulk
     * reads.
     */
    public static final Creator<CompareColumn> CREATOR = new Creator<CompareColumn>() {
        @Override
        public CompareColumn createFromParcel(Parcel source) {
            return new CompareColumn(source);
        }

        @Override
        public CompareColumn[] newArray(int size) {
            return new CompareColumn[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, flags}, this, changeQuickRedirect, 5709777)) {
            PatchProxy.accessDispatch(new Object[]{dest, flags}, this, changeQuickRedirect, 5709777);
            return;
        }
        // Order is columnId, columnName, movieId, movieImage, movieName; the constructor reads in
        // exactly that order, so a new field must be added at the same place in both.
        dest.writeString(this.columnId);
        dest.writeString(this.columnName);
        dest.writeLong(this.movieId);
        dest.writeString(this.movieImage);
        dest.writeString(this.movieName);
    }

    public CompareColumn(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 11573270)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 11573270);
            return;
        }
        this.columnId = in.readString();
        this.columnName = in.readString();
        this.movieId = in.readLong();
        this.movieImage = in.readString();
        this.movieName = in.readString();
    }

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
