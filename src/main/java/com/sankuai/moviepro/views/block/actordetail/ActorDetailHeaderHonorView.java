/*
 * Shows an actor's achievement summary: a count label built from the total, and up to two detail
 * rows, each with a title, a description and a time text. Each row is laid out by moving two
 * guidelines to the measured text widths. After a row is attached, a posted task narrows its title
 * and description views to the width of their ellipsized text. A null or empty details array hides
 * the view; tapping it opens the honor detail screen with 0 as the last argument and logs a click
 * with the actor id.
 */
package com.sankuai.moviepro.views.block.actordetail;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.databinding.HonorTitleBinding;
import com.sankuai.moviepro.databinding.ImageTextRowBinding;
import com.sankuai.moviepro.model.entities.actordetail.HonorMoment;
import com.sankuai.moviepro.modules.ActivityRouter;
import com.sankuai.moviepro.modules.analyse.EventTracker;

public class ActorDetailHeaderHonorView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by initView during construction; bindData uses its label and row container.
     */
    public ImageTextRowBinding binding;

    public ActorDetailHeaderHonorView(Context context, AttributeSet attributeSet) {
        // Delegates to the three-argument constructor, so inflation has already happened when this
        // patch check runs.
        this(context, attributeSet, 0);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 119512)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 119512);
        }
    }

    public ActorDetailHeaderHonorView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Object[] objArr = {context, attributeSet, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15080395)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15080395);
        } else {
            initView(context);
        }
    }

    public final void initView(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3102892)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3102892);
            return;
        }
        this.binding = ImageTextRowBinding.inflate(LayoutInflater.from(context), this);
        setOrientation(LinearLayout.VERTICAL);
        // The vertical orientation with centered gravity stacks the inflated content in the middle
        // of this view's height.
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void bindData(HonorMoment honorMoment, int ctId) {
        Object[] objArr = {honorMoment, Integer.valueOf(ctId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1140178)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1140178);
            return;
        }
        if (honorMoment == null || honorMoment.honorMomentDetails == null || honorMoment.honorMomentDetails.length == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            this.binding.textView.setVisibility(VISIBLE);
            // The label uses total, not the array length, so a total of 7 with only two details
            // still shows 7.
            this.binding.textView.setText(String.format("%s项成就", new Object[]{Integer.valueOf(honorMoment.total)}));
            this.binding.containerLayout.removeAllViews();
            // Caps the rows at two; null entries are skipped but still take a slot, and each row
            // is inflated fresh after the container is cleared.
            int rowCount = Math.min(honorMoment.honorMomentDetails.length, 2);
            for (int i = 0; i < rowCount; i++) {
                HonorMoment.HonorMomentDetails honorMomentDetails = honorMoment.honorMomentDetails[i];
                if (honorMomentDetails != null) {
                    HonorTitleBinding row = HonorTitleBinding.inflate(LayoutInflater.from(getContext()));
                    row.honorTitle.setText(honorMomentDetails.title == null ? "" : honorMomentDetails.title);
                    // The left guideline starts at the measured title width, capped at 40dp: a
                    // 25dp-wide title puts it at 25dp, and a 60dp-wide title at 40dp.
                    float titleWidth = row.honorTitle.getPaint().measureText(honorMomentDetails.title == null ? "" : honorMomentDetails.title);
                    // Guidelines follow the measured title and time widths
                    ((ConstraintLayout.LayoutParams) row.leftGuideline.getLayoutParams()).guideBegin = (int) Math.min(titleWidth, DensityUtils.dpToPx(40.0f));
                    row.leftText.setText(honorMomentDetails.desc == null ? "" : honorMomentDetails.desc);
                    row.rightText.setText(honorMomentDetails.timeDesc == null ? "" : honorMomentDetails.timeDesc);
                    // The right guideline sits 10dp plus the time text's width in from the end. At
                    // a density where 10dp is 30px, 50px of time text gives 80px.
                    float timeWidth = row.rightText.getPaint().measureText(honorMomentDetails.timeDesc == null ? "" : honorMomentDetails.timeDesc);
                    ((ConstraintLayout.LayoutParams) row.rightGuideline.getLayoutParams()).guideEnd = DensityUtils.dpToPx(10.0f) + ((int) timeWidth);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Only rows before the last get a 5dp bottom gap, so space appears between
                    // rows but not under the final one.
                    if (i < rowCount - 1) {
                        layoutParams.bottomMargin = DensityUtils.dpToPx(5.0f);
                    }
                    this.binding.containerLayout.addView(row.getRoot(), layoutParams);
                    // Trimming is deferred because it reads each text view's Layout, which is null
                    // until the row has been laid out.
                    ellipsizeLater(row.honorTitle, honorMomentDetails.title);
                    ellipsizeLater(row.leftText, honorMomentDetails.desc);
                }
            }
            setOnClickListener(view -> onHonorClick(ctId, view));
        }
    }

    private void onHonorClick(int ctId, View view) {
        Object[] objArr = {Integer.valueOf(ctId), view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6773760)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6773760);
            return;
        }
        // Passes 0 as the last argument, while the award row passes 1 to the same method; the
        // actor id travels as a string.
        ActivityRouter.getInstance().openHonorActorDetail(getContext(), String.valueOf(ctId), 0);
        EventTracker.writeClickWithArgs("c_moviepro_d2yipzi5", "b_moviepro_s68hwgoj_mc", "celebrity_id", ctId);
    }

    // Shrinks the view to the width of the text cut at the second line's ellipsis
    public static void ellipsizeTitle(AppCompatTextView appCompatTextView, String text) {
        Object[] objArr = {appCompatTextView, text};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 231241)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 231241);
            return;
        }
        // A missing layout or a null text leaves the width unchanged.
        Layout layout = appCompatTextView.getLayout();
        if (layout != null && text != null) {
            // Only the second line, index 1, is checked; when it holds no ellipsis the count is 0
            // and nothing changes.
            int ellipsisCount = layout.getEllipsisCount(1);
            int ellipsisStart = layout.getLineStart(1) + layout.getEllipsisStart(1);
            // The bounds check keeps substring inside the given text and skips the case where the
            // ellipsis begins at its very start or past its end.
            if (ellipsisCount > 0 && ellipsisStart > 0 && ellipsisStart < text.length()) {
                // The width becomes the pixel width of the visible prefix plus one ellipsis
                // character, rounded up so the last glyph is not clipped.
                appCompatTextView.setWidth((int) Math.ceil((double) appCompatTextView.getPaint().measureText(text.substring(0, ellipsisStart) + "\u2026")));
            }
        }
    }

    public final void ellipsizeLater(AppCompatTextView appCompatTextView, String text) {
        Object[] objArr = {appCompatTextView, text};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10332523)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10332523);
        } else {
            // post queues the call on the view's message queue, so it runs after the pending
            // layout pass has produced a Layout to read.
            appCompatTextView.post(() -> ellipsizeTitle(appCompatTextView, text));
        }
    }
}
