/*
 * Converts a HonorMoment into a flat Serializable snapshot for sharing. fromMoment copies the
 * top-level strings, keeps only the first platform icon, and copies each award record item and
 * honor item into new ShareAward and ShareHonor objects. Honor groups are shared by reference, not
 * copied. Each field starts with an empty default, so when awardRecord or honor is null that
 * section stays empty.
 */
package com.sankuai.moviepro.views.fragments.moviedetailachievement.share;

import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.headline.HonorMoment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShareMoment implements Serializable {

    public String image = "";
    public String movieName = "";
    public String platformDesc = "";
    public String platformIcon = "";
    public String updateDesc = "";
    /**
     * Copied from the source rather than counted from awards, so it can differ from awards.size().
     */
    public int awardNum = 0;
    public List<ShareAward> awards = new ArrayList<>();
    public int honorNum = 0;
    public List<ShareHonor> honors = new ArrayList<>();
    public List<HonorMoment.Honor.ShareHonorGroup> shareHonorGroups = new ArrayList<>();

    /**
     * honorMoment must be non-null, because its fields are read without a check.
     */
    public static ShareMoment fromMoment(HonorMoment honorMoment) {
        ShareMoment shareMoment = new ShareMoment();
        shareMoment.image = honorMoment.image;
        shareMoment.movieName = honorMoment.movieName;
        shareMoment.platformDesc = honorMoment.platformDesc;
        // When the icon list is empty, platformIcon keeps its "" default.
        if (!ListUtils.isEmpty(honorMoment.platformIconList)) {
            shareMoment.platformIcon = honorMoment.platformIconList.get(0);
        }
        shareMoment.updateDesc = honorMoment.updateDesc;
        if (honorMoment.awardRecord != null) {
            shareMoment.awardNum = honorMoment.awardRecord.awardNum;
            shareMoment.awards = new ArrayList<>();
            // Awards keep the source order and carry only the name and count text that
            // ShareAwardAdapter shows.
            for (HonorMoment.AwardRecord.AwardRecordItem item : honorMoment.awardRecord.awardList) {
                ShareAward shareAward = new ShareAward();
                shareAward.awardName = item.awardName;
                shareAward.awardNumDesc = item.awardNumDesc;
                shareMoment.awards.add(shareAward);
            }
        }
        if (honorMoment.honor != null) {
            shareMoment.honorNum = honorMoment.honor.honorNum;
            shareMoment.honors = new ArrayList<>();
            for (HonorMoment.Honor.HonorItem item : honorMoment.honor.honorList) {
                ShareHonor shareHonor = new ShareHonor();
                shareHonor.honorName = item.honorName;
                shareHonor.shareHonorDesc = item.shareHonorDesc;
                shareHonor.timeDesc = item.timeDesc;
                shareMoment.honors.add(shareHonor);
            }
            if (!ListUtils.isEmpty(honorMoment.honor.shareHonorGroup)) {
                // The source list is stored as is, so the snapshot and honorMoment share one list
                // object.
                shareMoment.shareHonorGroups = honorMoment.honor.shareHonorGroup;
            }
        }
        return shareMoment;
    }

    public static class ShareAward implements Serializable {
        public String awardName = "";
        public String awardNumDesc = "";
    }

    public static class ShareHonor implements Serializable {
        public String honorName = "";
        public String shareHonorDesc = "";
        public String timeDesc = "";
    }

}
