/*
 * Holds the display data for one real-time hot-list entry: title, description, heat value, image,
 * rank and several description strings. Two checks tell a caller whether a left or a right rank
 * label has content to show.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WbRealHotHeat {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String title;

    public String desc;

    public float hotValue;

    public String image;

    public int rank;

    public String tips;

    public String hotJumpUrl;

    public String releaseDesc;

    public String historyRankDesc;

    public boolean flag;

    /**
     * True only for a positive rank, so 0 (the int default when rank is unset) or a negative value
     * hides the left number.
     */
    public boolean isHasLeftRankNo() {
        return (rank > 0);
    }


    /**
     * True when historyRankDesc is neither null nor empty, since TextUtils.isEmpty treats both the
     * same; a registered patch, if present, supplies the result instead.
     */
    public boolean isHasRightRankNo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11646057)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11646057)).booleanValue();
        }
        return (!TextUtils.isEmpty(historyRankDesc));
    }
}
