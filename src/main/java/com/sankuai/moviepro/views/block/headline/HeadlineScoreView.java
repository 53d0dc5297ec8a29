/*
 * Displays a title, an HTML-formatted score and a RatingView from an inflated layout. bindData
 * fills all three. A positive rate also sets the score text size, a smaller rating margin and the
 * rating size. setData is bindData with rate -1. After each bind, the view's tag is set to the
 * glyph height of the title font, for code that reads the tag.
 */
package com.sankuai.moviepro.views.block.headline;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextPaint;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.model.entities.headline.FeedTemplate;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.customviews.RatingView;

public class HeadlineScoreView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView titleView;
    public TextView scoreView;
    public RatingView ratingView;
    /**
     * Cached once in initViews. bindData changes it and then sets it back on ratingView, so margin
     * changes apply.
     */
    public LinearLayout.LayoutParams ratingLayoutParams;

    public HeadlineScoreView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 6422249)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 6422249);
            return;
        }
        initViews();
    }

    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12722152)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12722152);
            return;
        }
        LinearLayout.inflate(getContext(), R.layout.p4, this);
        titleView = (TextView) findViewById(R.id.c4m);
        scoreView = (TextView) findViewById(R.id.c4k);
        ratingView = (RatingView) findViewById(R.id.bdt);
        ratingLayoutParams = (LinearLayout.LayoutParams) ratingView.getLayoutParams();
    }

    /**
     * rate is passed to RatingView.setSize only when it is positive. Zero or negative keeps the
     * layout's default rating size and leaves the score text size as it was.
     */
    public void bindData(FeedTemplate data, int rate) {
        if (PatchProxy.isSupport(new Object[]{data, new Integer(rate)}, this, changeQuickRedirect, 15270566)) {
            PatchProxy.accessDispatch(new Object[]{data, new Integer(rate)}, this, changeQuickRedirect, 15270566);
            return;
        }
        Typeface typeface = FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_bold.otf");
        scoreView.setTypeface(typeface);
        HeadLineUtils.setHtmlTextOrHide(data.content.trim(), titleView);
        scoreView.setText(Html.fromHtml(HeadLineUtils.formatScore(data.score)));

        // Reset to 5dp on every bind, so a 4dp margin from an earlier call with rate > 0 does not
        // carry over.
        ratingLayoutParams.topMargin = DensityUtils.dp2px(5);
        if (rate > 0) {
            // A size below 1 falls back to 14sp. For example, size 0 gives 14, and size 18 gives
            // 18.
            if (data.size < 1) {
                scoreView.setTextSize(14);
            } else {
                scoreView.setTextSize(data.size);
            }
            ratingLayoutParams.topMargin = DensityUtils.dp2px(4);
            ratingView.setSize(rate);
        }

        ratingView.setLayoutParams(ratingLayoutParams);
        ratingView.setScore(data.score);
        // Runs last, after the title's text and style are set.
        updateTagHeight();
    }

    // Stores the glyph height of the title font as this view's tag.
    public final void updateTagHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10252928)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10252928);
            return;
        }
        // Uses the title's paint, so the height follows its text size and typeface. The tag holds
        // an Integer in px.
        TextPaint paint = titleView.getPaint();
        Rect rect = new Rect();
        // Measures the bounds of just one sample character.
        paint.getTextBounds("猫", 0, 1, rect);
        setTag(rect.height());
    }

    /**
     * Passes -1, so the size and margin branch in bindData is skipped.
     */
    public void setData(FeedTemplate data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 6265749)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 6265749);
            return;
        }
        bindData(data, -1);
    }
}
