/*
 * Describes an actor's achievement card: name, avatar, share-image settings, ten-billion
 * box-office entries, total box office with its unit, awards, and the honor tabs and titles.
 * noHonorCard combines the ten-billion list and the awards block to tell whether there is any
 * honor content at all.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
@Keep
public class ActorAchievementCard {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public String enm;
    public String avatar;
    public ShareInfo shareInfo;
    public List<TenBillionInfoItem> tenBillionInfo;
    public String totalMboxValue;
    public String totalMboxValueUnit;
    public int celebrityId;
    public Awards awards;
    /**
     * 拥有的荣誉卡
     */
    public List<Integer> tabList;
    public List<String> titleList;

    /**
     * Returns false as soon as tenBillionInfo has entries. Otherwise awards count only when they
     * are non-null, have a non-zero total and have a non-empty awardDetails. Example: no
     * ten-billion entries, total 3 and an empty awardDetails gives true.
     */
    public boolean noHonorCard() {
        // When PatchProxy reports a patch for this method, the patched result is returned and the
        // checks below are skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12676978)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12676978);
        }
        if (!ListUtils.isEmpty(tenBillionInfo) || (awards != null && awards.total != 0 && !ListUtils.isEmpty(awards.awardDetails))) {
            return false;
        }
        return true;
    }

    @Keep
    public static class Awards {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int total;
        public List<AwardItem> awardDetails;
    }

    @Keep
    public static class AwardItem {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String name;
        public int awardNum;
        public int nomNum;
    }

    @Keep
    public static class TenBillionInfoItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String avatar;
        public int role;
        public boolean first;
        public String totalMboxValue;
        public String totalMboxValueUnit;
    }

    @Keep
    public static class ShareInfo {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String bgImg;
        public boolean died;
        public String qrCode;
    }
}
