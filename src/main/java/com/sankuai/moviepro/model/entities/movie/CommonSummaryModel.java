/*
 * Turns three different sources (an award header, a rank-count item, a hot-search topic) into one
 * summary shape: a title plus parallel lists where awardNumList[i] is shown with awardUnitList[i].
 * Each constructor creates both lists fresh and adds to them in step, so after a normal
 * construction the two lists have equal length.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

@SuppressFBWarnings("NP_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
public class CommonSummaryModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public List<String> awardNumList;
    public List<String> awardUnitList;
    /**
     * Set only by the RankCountItem constructor; the other two leave it at 0.
     */
    public int typeId; //榜单码/投票码

    public CommonSummaryModel(PolyHeaderAward award) {
        if (PatchProxy.isSupport(new Object[]{award}, this, changeQuickRedirect, 11577707)) {
            PatchProxy.accessDispatch(new Object[]{award}, this, changeQuickRedirect, 11577707);
            return;
        }
        this.awardNumList = new ArrayList<>();
        this.awardUnitList = new ArrayList<>();
        this.title = award.title;
        // The int count becomes text, e.g. awardNum 12 gives "12", and is the single entry paired
        // with awardUnit.
        this.awardNumList.add(String.valueOf(award.awardNum));
        this.awardUnitList.add(award.awardUnit);
    }

    public CommonSummaryModel(RankCountItem rankCountItem) {
        if (PatchProxy.isSupport(new Object[]{rankCountItem}, this, changeQuickRedirect, 2634047)) {
            PatchProxy.accessDispatch(new Object[]{rankCountItem}, this, changeQuickRedirect, 2634047);
            return;
        }
        this.awardNumList = new ArrayList<>();
        this.awardUnitList = new ArrayList<>();
        this.title = rankCountItem.subTabName;
        this.typeId = rankCountItem.subTabType;
        // A zero count shows the placeholder 暂无 with an empty unit instead of "0", still keeping
        // both lists one entry long.
        if (rankCountItem.subRankCount == 0) {
            awardNumList.add("暂无");
            awardUnitList.add("");
        } else {
            this.awardNumList.add(String.valueOf(rankCountItem.subRankCount));
            this.awardUnitList.add(rankCountItem.subRankUnit);
        }
    }

    public CommonSummaryModel(HotSearchSummary.TopicListItem topicListItem) {
        if (PatchProxy.isSupport(new Object[]{topicListItem}, this, changeQuickRedirect, 5785640)) {
            PatchProxy.accessDispatch(new Object[]{topicListItem}, this, changeQuickRedirect, 5785640);
            return;
        }
        this.awardNumList = new ArrayList<>();
        this.awardUnitList = new ArrayList<>();
        this.title = topicListItem.title;
        // One number/unit pair per TopicItem, in list order; an empty valueList leaves both lists
        // empty, and a null one throws NullPointerException.
        for (HotSearchSummary.TopicItem topicItem : topicListItem.valueList) {
            this.awardNumList.add(topicItem.value);
            this.awardUnitList.add(topicItem.unit);
        }
    }
}
