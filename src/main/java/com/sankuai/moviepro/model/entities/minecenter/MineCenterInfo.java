/*
 * Groups the sections of one response into a tree of public fields: message, invite, auth, tip,
 * invite option, user, works and follow data, plus a jump URL string. Only the nested InvitedInfo
 * has behavior. It implements Parcelable, so it can be written to an Android Parcel and rebuilt
 * from one. Its constructor, writeToParcel and readFromParcel must all handle the same eleven
 * strings in the same order. Each of those three methods first asks PatchProxy whether to hand the
 * call off, and returns at once if it does.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class MineCenterInfo {

    public static final int NEED_SHOW_INFO = 1;
    public static final int UN_NEED_SHOW_INFO = 0;
    public static ChangeQuickRedirect changeQuickRedirect;
    public Message message;
    public InvitedInfo invitedInfo;

    public Auth auth;

    public AuthTip authTip;
    public CanInviteInfo canInviteInfo;
    public UserNew user;
    public MineWorks works;
    public FollowInfo followInfo;
    public String toAuthJumpUrl;

    public static class Auth {

        public static ChangeQuickRedirect changeQuickRedirect;
        public int state;
        public String company;
        public String identityDesc;
        public String celebrityIdentityDesc;
        public String authIconV3;
        public String authTextV3;
        public String icon;
        public String authedJumpUrl;
        public String jumpDesc;
    }

    /**
     * The parcel format is just eleven strings with no header or field names, so position alone
     * decides which field each string lands in.
     */
    public static class InvitedInfo implements Parcelable{

        public static ChangeQuickRedirect changeQuickRedirect;
        public String editUrl;
        public String checkUrl;
        public String avatar;
        public String celebrityName;
        public String roleList;
        public String congratulation;
        public String congratulationDesc;
        public String inviteAuthDesc;
        public String inviteAuthIcon;
        public String authIconV3;
        public String authTextV3;

        public InvitedInfo() {
        }

        /**
         * Rebuilds an instance by reading the strings in exactly the order writeToParcel wrote
         * them, and CREATOR.createFromParcel calls it. Reading out of order shifts values
         * silently; for example, reading checkUrl first would put the saved editUrl into checkUrl.
         */
        public InvitedInfo(Parcel in) {
            Object[] objects = {in};
            // When PatchProxy reports support for this call, the dispatched handler runs instead
            // and the constructor returns before reading the parcel, so every field stays null.
            if (PatchProxy.isSupport(objects, this, changeQuickRedirect, 8482960)) {
                PatchProxy.accessDispatch(objects, this, changeQuickRedirect, 8482960);
                return;
            }
            editUrl = in.readString();
            checkUrl = in.readString();
            avatar = in.readString();
            celebrityName = in.readString();
            roleList = in.readString();
            congratulation = in.readString();
            congratulationDesc = in.readString();
            inviteAuthDesc = in.readString();
            inviteAuthIcon=in.readString();
            authIconV3=in.readString();
            authTextV3=in.readString();
        }

        /**
         * Writes the eleven strings in declaration order. Null fields are written too, since
         * Parcel.writeString accepts null and readString returns it, which keeps the reader
         * aligned.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            Object[] objects = {dest, flags};
            if (PatchProxy.isSupport(objects, this, changeQuickRedirect, 8829717)) {
                PatchProxy.accessDispatch(objects, this, changeQuickRedirect, 8829717);
                return;
            }
            dest.writeString(editUrl);
            dest.writeString(checkUrl);
            dest.writeString(avatar);
            dest.writeString(celebrityName);
            dest.writeString(roleList);
            dest.writeString(congratulation);
            dest.writeString(congratulationDesc);
            dest.writeString(inviteAuthDesc);
            dest.writeString(inviteAuthIcon);
            dest.writeString(authIconV3);
            dest.writeString(authTextV3);
        }

        /**
         * Returns 0 because only strings are written and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Uses the same read sequence as the Parcel constructor but fills an existing instance.
         * Whenever a field is added, both readers and writeToParcel have to change together.
         */
        public void readFromParcel(Parcel source) {
            Object[] objects = {source};
            if (PatchProxy.isSupport(objects, this, changeQuickRedirect, 15961735)) {
                PatchProxy.accessDispatch(objects, this, changeQuickRedirect, 15961735);
                return;
            }
            this.editUrl = source.readString();
            this.checkUrl = source.readString();
            this.avatar = source.readString();
            this.celebrityName = source.readString();
            this.roleList = source.readString();
            this.congratulation = source.readString();
            this.congratulationDesc = source.readString();
            this.inviteAuthDesc = source.readString();
            this.inviteAuthIcon=source.readString();
            this.authIconV3=source.readString();
            this.authTextV3=source.readString();
        }

        /**
         * Android looks up this static factory by the name CREATOR. createFromParcel delegates to
         * the Parcel constructor, and newArray returns an array of nulls of the requested size.
         */
        public static final Parcelable.Creator<InvitedInfo> CREATOR = new Parcelable.Creator<InvitedInfo>() {
            @Override
            public InvitedInfo createFromParcel(Parcel source) {
                return new InvitedInfo(source);
            }

            @Override
            public InvitedInfo[] newArray(int size) {
                return new InvitedInfo[size];
            }
        };
    }

    public static class AuthTip {

        public static ChangeQuickRedirect changeQuickRedirect;
        public String tipUrl;

        public String tip;
    }

    public static class CanInviteInfo {

        public static ChangeQuickRedirect changeQuickRedirect;
        public String inviteTitle;
        public String inviteDesc;
        public String inviteUrl;
    }

    public static class MineWorks {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String jumpUrl;

        public String title;

        public String jumpDesc;
    }
}
