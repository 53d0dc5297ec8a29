/*
 * A serializable profile of one actor: names, personal details, description, photos, companies,
 * gifts, follow figures, certification and links. The constructor sets most string fields to empty
 * text, while the lists, the auth text fields, both color fields and several URLs stay null.
 * isCertified turns auth into a boolean. getRealBackGroundColor chooses a background color from
 * those color fields and the background image.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

import java.io.Serializable;
import java.util.List;

@Keep
@ParseNodePath
public class ActorInfo implements Serializable {
    /**
     * A fixed image address; no method here reads it.
     */
    public static final String SHARE_AVATAR_IMG = "https://p0.images.example/basicdata/25bfd6d7807338c696b12de58f921755d71eb.png?imageMogr2/thumbnail/2500x2500%3E";

    public static ChangeQuickRedirect changeQuickRedirect;
    public String cnm;
    public String enm;
    public String sexy;
    public String birthday;
    public String constellation;
    public String bloodType;
    public String birthplace;
    public String desc;
    public String avatar;
    public String photoList;
    public String representative;
    public String titles;
    public List<String> titleList;
    public int age;
    public int height;
    public String bgImg;
    public List<CompanyItemInfo> companyList;
    public String deathDate;
    public String sendWord;
    public String receiveWord;
    public String presentImg;
    public int photoNum;
    public List<String> photos;
    public String nationality;
    public String nation;
    public String zodiac;
    public String graduateSchool;
    public String dieLoc;
    public String fansName;
    public int followRank;
    public int followCount;
    public long sumBox;
    public int id;
    public String proIntroUrl;
    public String feedbackUrl;
    public int auth;
    public String authIconV3;
    public String authTextV3;
    public String authJumpUrl;
    //用户id
    public long attachUserId;
    public int followState;
    public String govSite;
    public String aliasName;
    public String backgroundColor;
    public String bgImgBackgroundColor;
    public String boardUrl;

    public long present;
    public String signImg;
    public List<String> descFeatures;
    public long lastModified;
    public int userDailyPresent;
    public String celebrityAlias;
    public List<String> publicTitles;
    public String contactUrl;

    /**
     * bgImg starting as empty text matters to getRealBackGroundColor, which treats empty and null
     * alike.
     */
    public ActorInfo(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12160261)) {
            // If a patch handles construction, it returns before these defaults are set, so every
            // string field stays null.
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12160261);
            return;
        }
        this.cnm = "";
        this.enm = "";
        this.sexy = "";
        this.birthday = "";
        this.constellation = "";
        this.bloodType = "";
        this.birthplace = "";
        this.desc = "";
        this.avatar = "";
        this.photoList = "";
        this.representative = "";
        this.titles = "";
        this.bgImg = "";
        this.deathDate = "";
        this.sendWord = "";
        this.receiveWord = "";
        this.presentImg = "";
        this.nationality = "";
        this.nation = "";
        this.zodiac = "";
        this.graduateSchool = "";
        this.dieLoc = "";
        this.fansName = "";
        this.signImg = "";
        this.govSite = "";
        this.aliasName = "";
        this.boardUrl = "";
        this.celebrityAlias = "";
    }

    /**
     * Serializable so that companyList can be written along with ActorInfo; a non-serializable
     * element would make that serialization fail.
     */
    public static class CompanyItemInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String tag;
        public String company;

        public String proCompanyUrl; // 公司URL
    }

    /**
     * Only auth == 1 counts; 0 and any other code return false.
     */
    public boolean isCertified() {
        return auth == 1;
    }

    /**
     * Once bgImg is non-empty, only bgImgBackgroundColor is considered, so an empty value there
     * goes to the default instead of to backgroundColor. Example: bgImg set, bgImgBackgroundColor
     * empty and backgroundColor "#112233" returns "#444444".
     */
    public String getRealBackGroundColor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13102666)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13102666);
        }
        String color = null;
        if (!TextUtils.isEmpty(bgImg)) {
            color = bgImgBackgroundColor;
        } else if (!TextUtils.isEmpty(backgroundColor)) {
            color = backgroundColor;
        }
        // The default applies both to an empty chosen color and to a profile with no image and no
        // backgroundColor.
        return TextUtils.isEmpty(color) ? "#444444" : color;
    }
}
