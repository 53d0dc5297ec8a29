/*
 * Parcelable header data for editing an actor avatar: jump URL, background image and color,
 * avatar, title and edit description. Only jumpUrl, avatar, bgImg and bgColor are written to and
 * read from a Parcel, so avatarTitle and avatarEditDesc are not carried across it.
 */
package com.sankuai.moviepro.model.entities.actordetail.actoravataredit;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class ActorEditAvatarData implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String jumpUrl;
    public String bgImg;//背景图片
    public String bgColor;//背景颜色
    public String avatar;//头像
    public String avatarTitle;
    public String avatarEditDesc;

    /**
     * The only declared constructor needs a Parcel, which CREATOR supplies when unparcelling.
     */
    public ActorEditAvatarData(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, 9411037)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, 9411037);
            return;
        }
        // Reads jumpUrl, avatar, bgImg, bgColor in the order writeToParcel writes them; changing
        // one order without the other shifts strings between fields.
        this.jumpUrl = in.readString();
        this.avatar = in.readString();
        this.bgImg = in.readString();
        this.bgColor = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 2056445)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, 2056445);
            return;
        }
        // Order must stay in step with the Parcel constructor above.
        dest.writeString(this.jumpUrl);
        dest.writeString(this.avatar);
        dest.writeString(this.bgImg);
        dest.writeString(this.bgColor);
    }

    public static final Creator<ActorEditAvatarData> CREATOR = new Creator<ActorEditAvatarData>() {
        @Override
        public ActorEditAvatarData createFromParcel(Parcel source) {
            return new ActorEditAvatarData(source);
        }

        @Override
        public ActorEditAvatarData[] newArray(int size) {
            return new ActorEditAvatarData[size];
        }
    };
}
