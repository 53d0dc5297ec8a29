/*
 * Holds a server response laid out for Gson, with @SerializedName mapping the msg key to message,
 * plus a numeric code, a type string and an optional nested Data block carrying a ticket, a show
 * flag and a UserInfo. Each toString first asks the patch hook whether it has a replacement and
 * returns that result if so. Otherwise it builds a one-line dump, and the outer dump nests Data's,
 * which in turn nests UserInfo's. Data and UserInfo are inner classes, so each instance belongs to
 * an enclosing FaceShowResult.
 */
package com.meituan.passport.pojo.response;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FaceShowResult {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int code;

    public Data data;

    @SerializedName("msg")
    public String message;

    public String type;

    @Override
    public String toString() {
        // If the patch hook supplies a replacement, its string is returned and the dump below is
        // skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "df0598c1d35cd7fcf5359195ed0f0cca", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "df0598c1d35cd7fcf5359195ed0f0cca");
        }

        // A missing data block prints as an empty value rather than the text null, for example
        // data=''.
        String dataStr = "";

        if (data != null) {
            dataStr = data.toString();
        }
        return "FaceShowResult{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", type='" + type + '\'' +
                ", data='" + dataStr + '\'' +
                '}';
    }

    public class Data {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String ticket;

        @SerializedName("userInfo")
        public UserInfo userInfo;

        public boolean show;

        public Data() {
            // The enclosing FaceShowResult is the only argument handed to the hook, because it is
            // the hidden constructor parameter of this inner class.
            if (PatchProxy.isSupport(new Object[]{FaceShowResult.this}, this, Data.changeQuickRedirect, false, "98fb22d0f8ac0bf9c7168433b51cb804", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{FaceShowResult.this}, this, Data.changeQuickRedirect, false, "98fb22d0f8ac0bf9c7168433b51cb804");
            }
        }

        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, Data.changeQuickRedirect, false, "92cca1c6ac7d6ea4b37ead3229d223ea", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, Data.changeQuickRedirect, false, "92cca1c6ac7d6ea4b37ead3229d223ea");
            }

            // Same guard as the outer dump: a null userInfo gives userInfo=''.
            String userInfoStr = "";
            if (userInfo != null) {
                userInfoStr = userInfo.toString();
            }
            return "OAuthItem{" +
                    ", show='" + show + '\'' +
                    ", ticket='" + ticket + '\'' +
                    ", userInfo='" + userInfoStr + '\'' +
                    '}';
        }
    }

    public class UserInfo {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String mobile;

        public String username;

        @SerializedName("avatartype")
        public String avatarType;

        @SerializedName("avatarurl")
        public String avatarUrl;

        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, UserInfo.changeQuickRedirect, false, "349a16a8aa6d78a63190edd674148098", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, UserInfo.changeQuickRedirect, false, "349a16a8aa6d78a63190edd674148098");
            }

            // Null fields here are concatenated as the text null, unlike the nested-object guards
            // in the other two dumps.
            return "UserInfo{" +
                    "username='" + username + '\'' +
                    ", avatarType='" + avatarType + '\'' +
                    ", avatarUrl='" + avatarUrl + '\'' +
                    ", mobile='" + mobile + '\'' +
                    '}';
        }
    }

}
