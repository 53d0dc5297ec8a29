/*
 * Carries a logout request's source tag, optional native page and extra parameters between
 * components as a Parcelable. writeToParcel and the Parcel constructor must keep the same field
 * order, and a missing NativeUrlData is written as a sentinel action value.
 */
package com.movie.passport.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/** Why and from where a logout was asked for: the source tag, the native page and extra params. */
public class LogoutInfo implements Parcelable {
    public String reg;
    public NativeUrlData nativeUrlData;
    public HashMap<String, String> extraParams;

    public LogoutInfo(String reg, NativeUrlData nativeUrlData, HashMap<String, String> extraParams) {
        this.reg = reg;
        this.nativeUrlData = nativeUrlData;
        this.extraParams = extraParams;
    }

    public static class NativeUrlData {
        public String nativeUrl;
        public int action;

        public NativeUrlData(String nativeUrl, int action) {
            this.nativeUrl = nativeUrl;
            this.action = action;
        }

        @Override
        public String toString() {
            return "NativeUrlData{nativeUrl='" + nativeUrl + "', action=" + action + "}";
        }
    }

    @SuppressWarnings("unchecked")
    protected LogoutInfo(Parcel in) {
        reg = in.readString();
        String url = in.readString();
        int action = in.readInt();
        // A null url together with Integer.MIN_VALUE marks that no NativeUrlData was written. A
        // NativeUrlData holding exactly a null url and that action is therefore read back as null.
        nativeUrlData = url == null && action == Integer.MIN_VALUE ? null : new NativeUrlData(url, action);
        // Read as a Serializable and cast; a null map written by writeToParcel comes back null.
        extraParams = (HashMap<String, String>) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(reg);
        dest.writeString(nativeUrlData != null ? nativeUrlData.nativeUrl : null);
        // The order here must match the constructor: reg, url, action, then extraParams.
        dest.writeInt(nativeUrlData != null ? nativeUrlData.action : Integer.MIN_VALUE);
        dest.writeSerializable(extraParams);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<LogoutInfo> CREATOR = new Creator<LogoutInfo>() {
        @Override
        public LogoutInfo createFromParcel(Parcel in) {
            return new LogoutInfo(in);
        }

        @Override
        public LogoutInfo[] newArray(int size) {
            return new LogoutInfo[size];
        }
    };

    @Override
    public String toString() {
        return "LogoutInfo{reg='" + reg + "', nativeUrlData=" + nativeUrlData + ", extraParams=" + extraParams + "}";
    }
}
