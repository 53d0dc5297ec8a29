/*
 * Fills a header item's two display rows, each with a title, right-hand text and count tag, from
 * award entries. convertByAward copies the first two items of one Award. convertByAwardAndDynamic
 * applies it to the award list and then uses the dynamic list to fill whatever is left. Both write
 * into the awardBean argument rather than this, and neither clears a field, so values already in
 * the bean stay unless overwritten.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AwardAdapterBean {
    public boolean firstIsAward;
    public String firstTitle;
    public String firstRightText;
    public String firstTag;
    public boolean secondIsAward;
    public String secondTitle;
    public String secondRightText;
    public String secondTag;
    public boolean onlyAward;
    public boolean onlyDynamic;
    public String onlyText;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Does nothing when award is null or has no items. Example: items [A count 3, B count 1] with
     * isAward true give a first row of A, amountDesc and tag x3. The second row gets B with no
     * tag, onlyText gets amountDesc, and onlyAward becomes true.
     */
    public void convertByAward(AwardAdapterBean awardBean, boolean isAward, Award award) {
        Object[] objArr = {awardBean, new Byte(isAward ? (byte) 1 : (byte) 0), award};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a82e786abf7d0c9ad20db0bf69271c4c", 4611686018427387904L)) {
            if (award != null && award.items != null && award.items.size() > 0) {
                if (award.items.size() > 0) {
                    awardBean.firstIsAward = isAward;
                    awardBean.firstTitle = award.items.get(0).title;
                    awardBean.firstRightText = award.amountDesc;
                    // A tag such as x2 is written only when the count exceeds 1; otherwise the tag
                    // keeps its previous value.
                    if (award.items.get(0).count > 1) {
                        awardBean.firstTag = "x" + award.items.get(0).count;
                    }
                }
                if (award.items.size() > 1) {
                    awardBean.secondIsAward = isAward;
                    awardBean.secondTitle = award.items.get(1).title;
                    if (award.items.get(1).count > 1) {
                        awardBean.secondTag = "x" + award.items.get(1).count;
                    }
                    // The one-line summary fields are set only when there are at least two items,
                    // flagging which kind of source filled them.
                    awardBean.onlyText = award.amountDesc;
                    if (isAward) {
                        awardBean.onlyAward = true;
                    } else {
                        awardBean.onlyDynamic = true;
                    }
                }
            }
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a82e786abf7d0c9ad20db0bf69271c4c");
        }
    }

    /**
     * If award leaves the first title empty, the whole bean comes from dynamicAward. If award
     * fills only the first row, dynamicAward's first item becomes a non-award second row. With two
     * award items, dynamicAward is ignored.
     */
    public void convertByAwardAndDynamic(AwardAdapterBean awardBean, Award award, Award dynamicAward) {
        Object[] objArr = {awardBean, award, dynamicAward};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "65e7c75c96464d535b2f639678c413af", 4611686018427387904L)) {
            convertByAward(awardBean, true, award);
            if (TextUtils.isEmpty(awardBean.firstTitle)) {
                convertByAward(awardBean, false, dynamicAward);
            } else if (TextUtils.isEmpty(awardBean.secondTitle)) {
                awardBean.secondIsAward = false;
                if (dynamicAward != null && dynamicAward.items != null && dynamicAward.items.size() > 0) {
                    awardBean.secondTitle = dynamicAward.items.get(0).title;
                    awardBean.secondRightText = dynamicAward.amountDesc;
                    if (dynamicAward.items.get(0).count > 1) {
                        awardBean.secondTag = "x" + dynamicAward.items.get(0).count;
                    }
                }
            }
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "65e7c75c96464d535b2f639678c413af");
        }
    }
}
