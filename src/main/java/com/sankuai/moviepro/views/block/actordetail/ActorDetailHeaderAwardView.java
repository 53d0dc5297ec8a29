/*
 * Shows an actor's award summary row: a prize image, a title built from an optional session number
 * and the festival name, the prize description, and a total-awards label. bindData hides the row
 * when there is no data or when both the award total and the nomination count are zero. When only
 * the award total is zero, it hides just the total label. Tapping the row opens the honor detail
 * screen with 1 as its last argument and logs a click that carries the actor id.
 */
package com.sankuai.moviepro.views.block.actordetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarevel.android.image.service.quality.ImageQualityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.databinding.ItemAvatarRowBinding;
import com.sankuai.moviepro.model.entities.actordetail.ActorWard;
import com.sankuai.moviepro.modules.ActivityRouter;
import com.sankuai.moviepro.modules.analyse.EventTracker;

public class ActorDetailHeaderAwardView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by initView during construction; bindData reads every child view from it.
     */
    public ItemAvatarRowBinding binding;

    public ActorDetailHeaderAwardView(Context context, AttributeSet attributeSet) {
        // Delegates to the three-argument constructor, so inflation has already happened when this
        // patch check runs.
        this(context, attributeSet, 0);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11126752)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11126752);
        }
    }

    public ActorDetailHeaderAwardView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Object[] objArr = {context, attributeSet, Integer.valueOf(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1548756)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1548756);
        } else {
            initView(context);
        }
    }

    public final void initView(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 508642)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 508642);
            return;
        }
        // Inflating with this view as root attaches the row's children directly to this
        // RelativeLayout.
        this.binding = ItemAvatarRowBinding.inflate(LayoutInflater.from(context), this);
    }

    public void bindData(ActorWard actorWard, int ctId, String avatarImgURL) {
        Object[] objArr = {actorWard, Integer.valueOf(ctId), avatarImgURL};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3341192)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3341192);
        } else if (actorWard == null || (actorWard.awardTotal == 0 && actorWard.nomCount == 0)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            if (actorWard.awardTotal == 0) {
                this.binding.valueText.setVisibility(GONE);
            } else {
                this.binding.valueText.setVisibility(VISIBLE);
                this.binding.valueText.setText(String.format("共%s项", new Object[]{Integer.valueOf(actorWard.awardTotal)}));
            }
            int sessionNum = actorWard.sessionNum;
            // The empty string here is the shared fallback for both a null festival name and a
            // null prize description.
            String str = "";
            // Session 0 means no prefix; session 12 yields the session format with 12 inserted.
            // The festival name is then appended directly, with no separator.
            String sessionPrefix = sessionNum == 0 ? "" : String.format("第%s届", new Object[]{Integer.valueOf(sessionNum)});
            StringBuilder sb = new StringBuilder();
            sb.append(sessionPrefix);
            String festivalName = actorWard.festivalName;
            if (festivalName == null) {
                festivalName = str;
            }
            sb.append(festivalName);
            this.binding.nameText.setText(sb.toString());
            TextView textView = this.binding.dateText;
            String prizeDesc = actorWard.prizeDesc;
            if (prizeDesc != null) {
                str = prizeDesc;
            }
            textView.setText(str);
            // The border setter receives the caller's avatarImgURL argument and 1.5f, not the
            // award's own image.
            this.binding.avatarImage.setBorderColor(avatarImgURL, 1.5f);
            // The prize image URL is passed through buildSizedUrl with 35 and 35 before loadImage
            // is called.
            this.binding.avatarImage.setImageUrl(ImageQualityUtils.buildSizedUrl(actorWard.prizeImg, 35, 35)).loadImage();
            // The lambda captures ctId, so each rebind replaces the listener with one carrying the
            // new actor id.
            setOnClickListener(view -> onHeaderClick(ctId, view));
        }
    }

    private void onHeaderClick(int ctId, View view) {
        Object[] objArr = {Integer.valueOf(ctId), view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13560512)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13560512);
            return;
        }
        // Passes the actor id as a string and 1 as the last argument, while the honor block passes
        // 0 to the same method.
        ActivityRouter.getInstance().openHonorActorDetail(getContext(), String.valueOf(ctId), 1);
        EventTracker.writeClickWithArgs("c_moviepro_d2yipzi5", "b_moviepro_l7o9skp0_mc", "celebrity_id", ctId);
    }
}
