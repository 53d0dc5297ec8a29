package com.meituan.passport.sso;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The signed-in account one app of the maker offers to another for single sign-on: the app's
 * package, the user's id, name, avatar and token. Sent across IRemoteSSOService as a Parcelable.
 */
public class SSOInfo implements Parcelable {
    public String packageName;
    public long userId;
    public String username;
    public String avatarUrl;
    public String token;

    public SSOInfo(String packageName, long userId, String username, String avatarUrl, String token) {
        this.packageName = packageName;
        this.userId = userId;
        this.username = username;
        this.avatarUrl = avatarUrl;
        this.token = token;
    }

    protected SSOInfo(Parcel in) {
        this.packageName = in.readString();
        this.userId = in.readLong();
        this.username = in.readString();
        this.avatarUrl = in.readString();
        this.token = in.readString();
    }

    public static final Creator<SSOInfo> CREATOR = new Creator<SSOInfo>() {
        @Override
        public SSOInfo createFromParcel(Parcel in) {
            return new SSOInfo(in);
        }

        @Override
        public SSOInfo[] newArray(int size) {
            return new SSOInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeLong(userId);
        dest.writeString(username);
        dest.writeString(avatarUrl);
        dest.writeString(token);
    }
}
