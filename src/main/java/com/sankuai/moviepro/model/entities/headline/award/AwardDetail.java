/*
 * Plain data holders for an award detail page. AwardDetail holds a background colour, a header
 * block, a list of achievements and a list of aggregated value entries. Each AchievementDetail
 * nests AwardDetailModelsBean groups, and each group is a list of TitleModelsBean rows, so the
 * tree runs page, achievement, model group, title. Only the two constructors with bodies run
 * logic, and each one first lets a patch registered in changeQuickRedirect take over the call.
 */
package com.sankuai.moviepro.model.entities.headline.award;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class AwardDetail {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<AchievementDetail> achievementDetailList;
    public String backgroundColor;
    public AwardHeaderBasicInfo basicInfo;
    public List<AchievementListBean> achievementPolymerizeList;

    public static class AchievementListBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String value;
        public String valueDesc;
        public String title;
    }

    public static class AwardHeaderBasicInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String name;
        public String releaseInfo;
        public String image;
        public String boxScoreWishDesc;
        public String boxScoreWishDescColor;

        /**
         * The empty constructor leaves all five fields null, and only the five-argument form below
         * sets them.
         */
        public AwardHeaderBasicInfo() {

        }

        /**
         * Copies the five arguments into the same-named fields. If PatchProxy reports an active
         * patch, the dispatch runs instead and returns before any field is set.
         */
        public AwardHeaderBasicInfo(String name, String releaseInfo, String image, String boxScoreWishDesc, String boxScoreWishDescColor) {
            if (PatchProxy.isSupport(new Object[]{name, releaseInfo, image, boxScoreWishDesc, boxScoreWishDescColor}, this, changeQuickRedirect, 4096287)) {
                PatchProxy.accessDispatch(new Object[]{name, releaseInfo, image, boxScoreWishDesc, boxScoreWishDescColor}, this, changeQuickRedirect, 4096287);
                return;
            }
            this.name = name;
            this.releaseInfo = releaseInfo;
            this.image = image;
            this.boxScoreWishDesc = boxScoreWishDesc;
            this.boxScoreWishDescColor = boxScoreWishDescColor;
        }
    }

    public static class AchievementDetail {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int iconType;
        public String iconUrl;
        public String title;
        public List<String> subTitles;
        public List<AwardDetailModelsBean> awardDetailModels;
    }

    public static class AwardDetailModelsBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<TitleModelsBean> titleModels;
    }

    public static class TitleModelsBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public String originalTitle;
        public float fontTransparency;
        public boolean isRight;
        public boolean wordSuperLong;

        /**
         * Sets originalTitle to the empty string so it is non-null after construction. An active
         * patch returns first and leaves it null. The other fields keep their defaults: 0.0f for
         * fontTransparency and false for both flags.
         */
        public TitleModelsBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1564383)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1564383);
                return;
            }
            originalTitle = "";
        }
    }
}
