/*
 * Displays one award row: an icon picked from the award type, a title that may carry inline
 * markup, an optional count badge, a time line and a description the caller supplies. Both
 * constructors inflate the row's layout and cache its child views through initView, so bindData
 * can run any time after construction, and getLen afterwards reads the title's measured width.
 * While binding a title with big markup, the row also writes the static AwardBlockView.sBaseWidth,
 * which is state shared with every other row. Each method first asks PatchProxy.isSupport about
 * its id and, when that returns true, hands the call to PatchProxy.accessDispatch instead of
 * running its own body.
 */
package com.sankuai.moviepro.views.block.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.AwardItem;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;
import com.sankuai.moviepro.views.customviews.textview.StyledText;

public class MdAwardAnimateLine extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView awardIcon;
    public AwardItem awardItem;
    public TextView countView;
    public APTextView descView;
    public APTextView timeView;
    public APTextView titleView;

    public MdAwardAnimateLine(Context context) {
        super(context);
        // initView runs only in the else branch, so the view fields are filled only when the call
        // is not dispatched.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 9527661)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 9527661);
        } else {
            initView();
        }
    }

    public MdAwardAnimateLine(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, 15285199)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, 15285199);
        } else {
            initView();
        }
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 253875)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 253875);
            return;
        }
        // Inflating with this as the root attaches the layout's children to this row and returns
        // the row itself, so the lookups below search the row's own subtree.
        View inflate = ViewGroup.inflate(getContext(), R.layout.xs, this);
        this.awardIcon = (ImageView) inflate.findViewById(R.id.aeh);
        this.titleView = (APTextView) inflate.findViewById(R.id.tv_title);
        this.countView = (TextView) inflate.findViewById(R.id.c63);
        this.timeView = (APTextView) inflate.findViewById(R.id.bxe);
        this.descView = (APTextView) inflate.findViewById(R.id.bxn);
        this.titleView.setTextColor(getResources().getColor(R.color.it));
    }

    public void bindData(AwardItem awardItem, String desc) {
        if (PatchProxy.isSupport(new Object[]{awardItem, desc}, this, changeQuickRedirect, 7247234)) {
            PatchProxy.accessDispatch(new Object[]{awardItem, desc}, this, changeQuickRedirect, 7247234);
            return;
        }
        this.awardItem = awardItem;
        // Types 1, 2 and 4 each get their own icon; any other type, such as 0 or 3, keeps this
        // default.
        int iconRes = R.drawable.ai0;
        if (awardItem.type == 1) {
            iconRes = R.drawable.ahu;
        } else if (awardItem.type == 2) {
            iconRes = R.drawable.aht;
        } else if (awardItem.type == 4) {
            iconRes = R.drawable.ai3;
        }
        String countText = "";
        // A count of 2 or more becomes text such as "x3" for a count of 3; a count of 0 or 1
        // leaves the text empty, and setTextOrGone then hides countView.
        if (awardItem.count > 1) {
            countText = "x" + awardItem.count;
        }
        String title = awardItem.title;
        String timeDesc = awardItem.timeDesc;
        this.awardIcon.setImageResource(iconRes);
        // The gradient background is set only when there is a count to show; otherwise the view
        // keeps whatever background it already had.
        if (!TextUtils.isEmpty(countText)) {
            this.countView.setBackground(DrawableUtils.createGradientShapeDrawable("#F7D798", "#FEB84C", 0.0f, 0.0f, 0.0f, DensityUtils.dp2px(12.0f), DensityUtils.dp2px(2.0f)));
        }
        // A title containing <big> takes this branch even if it also holds <red>, because <big> is
        // tested first.
        if (title != null && title.contains("<big>")) {
            // 60 is '<': measure the plain text in front of the first tag
            int indexOf = title.indexOf(60);
            // Example: for "Best<big>3</big>" indexOf is 4, so "Best" is measured and sBaseWidth
            // becomes its width plus 45dp; a title that starts with its tag gives index 0 and
            // leaves sBaseWidth unchanged.
            if (indexOf > 0) {
                int[] bounds = MovieProUtils.measureTextViewBounds(this.titleView, title.substring(0, indexOf));
                AwardBlockView.sBaseWidth = bounds[0] + DensityUtils.dp2px(45.0f);
            }
            // The shown text has the tags stripped, while the builder receives the original markup
            // together with the tag name.
            this.titleView.setTextWithSpan(title.replaceAll("<big>", "").replaceAll("</big>", ""), new StyledText.StyledTextBuilder().setRichMarkup(title).setTagName("big").setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf")).setLetterSpacing(18).build());
        } else if (title == null || !title.contains("<red>")) {
            HeadLineUtils.setHtmlTextOrHide(title, this.titleView);
        } else {
            this.titleView.setTextWithSpan(title.replaceAll("<red>", "").replaceAll("</red>", ""), new StyledText.StyledTextBuilder().setRichMarkup(title).setTagName("red").setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf")).setStrokeWidth(R.color.it).build());
        }
        HeadLineUtils.setTextOrGone(countText, this.countView);
        HeadLineUtils.setTextOrGone(timeDesc, this.timeView);
        HeadLineUtils.setTextOrGone(desc, this.descView);
    }

    public int getLen() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 489848)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 489848)).intValue();
        }
        // getMeasuredWidth is 0 until the view has gone through a measure pass, so before layout
        // this returns only the extra 18dp.
        return this.titleView.getMeasuredWidth() + DensityUtils.dp2px(18.0f);
    }
}
