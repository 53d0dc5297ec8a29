/*
 * Holds the data shown on an actor share card and builds it from an ActorAchievementCard. fromCard
 * copies name, avatar, titles and box-office fields, and takes the died flag, background image and
 * QR code from the card's shareInfo. It also collects one avatar per ten-billion entry and turns
 * each award detail into an AwardItem2 with a win/nomination summary string. The no-argument
 * constructors give every field an empty string, false or an empty list, so a field fromCard
 * leaves untouched is never null. AchievementAdapter displays awardItems.
 */
package com.sankuai.moviepro.views.fragments.actordetail.share;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.actordetail.ActorAchievementCard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActorShareCard implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean died;

    public String name;
    public String avatar;

    public String backgroundImage;

    public List<String> titleList;

    public String totalMboxValue;
    public String totalMboxValueUnit;

    public List<String> tenBillionAvatars;

    /**
     * One row for AchievementAdapter: title is the award name and awardSummary is the text built
     * in fromCard.
     */
    public static class AwardItem2 implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public String awardSummary;

        public AwardItem2() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5996655)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5996655);
            } else {
                title = "";
                awardSummary = "";
            }
        }
    }

    public List<AwardItem2> awardItems;
    public String qrCode;

    public ActorShareCard() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7035982)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7035982);
            return;
        }
        died = false;
        name = "";
        avatar = "";
        backgroundImage = "";
        titleList = new ArrayList<>();
        totalMboxValue = "";
        totalMboxValueUnit = "";
        tenBillionAvatars = new ArrayList<>();
        awardItems = new ArrayList<>();
        qrCode = "";
    }

    public static ActorShareCard fromCard(ActorAchievementCard card) {
        Object[] objArr = {card};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 13659192)) {
            return (ActorShareCard) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 13659192);
        }
        ActorShareCard card2 = new ActorShareCard();
        card2.died = card.shareInfo.died;
        card2.name = card.name;
        card2.avatar = card.avatar;
        card2.backgroundImage = card.shareInfo.bgImg;
        // Assigns the source's list itself, so both cards refer to the same list object.
        card2.titleList = card.titleList;
        card2.totalMboxValue = card.totalMboxValue;
        card2.totalMboxValueUnit = card.totalMboxValueUnit;

        // When the source list is empty, the constructor's empty list is kept; otherwise a fresh
        // list receives each entry's avatar in source order.
        if (!ListUtils.isEmpty(card.tenBillionInfo)) {
            card2.tenBillionAvatars = new ArrayList<>();
            for (ActorAchievementCard.TenBillionInfoItem tenBillionItem : card.tenBillionInfo) {
                card2.tenBillionAvatars.add(tenBillionItem.avatar);
            }
        }

        // Uses the same pattern for awards. The awards object is null-checked before its detail
        // list is read, and the constructor's empty list remains when there is nothing to convert.
        if (card.awards != null && !ListUtils.isEmpty(card.awards.awardDetails)) {
            card2.awardItems = new ArrayList<>();
            for (ActorAchievementCard.AwardItem detail : card.awards.awardDetails) {
                ActorShareCard.AwardItem2 item = new ActorShareCard.AwardItem2();
                item.title = detail.name;
                StringBuilder summaryBuilder = new StringBuilder();
                // Examples: awardNum 3 and nomNum 5 give "3项获奖 / 5项提名", awardNum 2 with nomNum 0
                // gives "2项获奖", and counts that are zero or negative on both sides leave an empty
                // string.
                if (detail.awardNum > 0 && detail.nomNum > 0) {
                    summaryBuilder.append(detail.awardNum).append("项获奖 / ").append(detail.nomNum).append("项提名");
                } else if (detail.awardNum > 0) {
                    summaryBuilder.append(detail.awardNum).append("项获奖");
                } else if (detail.nomNum > 0) {
                    summaryBuilder.append(detail.nomNum).append("项提名");
                }
                item.awardSummary = summaryBuilder.toString();

                card2.awardItems.add(item);
            }
        }

        card2.qrCode = card.shareInfo.qrCode;
        return card2;
    }
}
