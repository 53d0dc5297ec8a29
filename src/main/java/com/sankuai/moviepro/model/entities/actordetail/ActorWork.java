/*
 * Model of one work in an actor's filmography, with display strings, score values and a movie
 * type. The constructor starts four text fields as empty strings. getScore builds a score label
 * from scoreDesc or sc, and getTypeColor picks a hex color from movieType.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class ActorWork {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String avatar;
    public String mboxDesc;
    public String still;
    public String splicingChar;
    public String roleTypeDesc;
    public String cat2;
    public String boxUnit;
    public String desc2;
    public String wishNumUnit;
    public String wishNumDesc;
    public String rt;
    public String pubDesc;
    public boolean showTitle;

    public String scoreDesc;
    public List<String> roleTypeList;
    public String name;
    public long id;
    public int wish;
    public String jumpUrl;
    public int movieType;
    public double sc;
    public int dayCrown;

    public int worksType;
    public String worksTypeDesc;
    public String title;//二级标题

    public boolean hotWork;

    public boolean fromCaptions;

    public ActorWork() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2274001)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2274001);
            return;
        }
        // Unless a patch took over above, these four fields start as "" rather than null and keep
        // that value until something assigns them.
        this.still = "";
        this.roleTypeDesc = "";
        this.cat2 = "";
        this.pubDesc = "";
    }

    /**
     * Builds the score label. When z is true, a non-empty scoreDesc is returned as is. Otherwise a
     * positive sc is printed, with the 分 suffix only when z is true. An sc of zero or below gives
     * "".
     */
    public String getScore(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14806896)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14806896);
        }
        if (z && !TextUtils.isEmpty(this.scoreDesc)) {
            return this.scoreDesc;
        }
        // Example: with z true, an empty scoreDesc and sc 8.5, the result is "8.5分"; with z false
        // and the same sc it is "8.5"; with sc 0.0 it is "".
        if (Double.compare(this.sc, 0.0d) > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(this.sc);
            sb.append(z ? "分" : "");
            return sb.toString();
        }
        return "";
    }

    // Maps the movie type to its display color
    public String getTypeColor() {
        String str;
        switch (this.movieType) {
            case 0:
                str = "#eb0029";
                break;
            case 1:
                str = "#fa8100";
                break;
            case 2:
                str = "#0a56dd";
                break;
            case 4:
                str = "#8d1cff";
                break;
            case 5:
                str = "#008833";
                break;
            case 7:
                str = "#e300cc";
                break;
            case 8:
                str = "#ff197d";
                break;
            case 9:
                str = "#b55926";
                break;
            case 10:
                str = "#008a99";
                break;
            // Types 3 and 6, any type above 10 and any negative type end up here; for example,
            // movieType 3 returns "#6f6060".
            default:
                str = "#6f6060";
                break;
        }
        return str;
    }
}
