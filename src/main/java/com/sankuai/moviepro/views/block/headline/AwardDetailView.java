/*
 * Renders an award achievement block: an icon, a title, a first subtitle, and a column of rows in
 * contentLayout built from the extra subtitles and from each awardDetailModels entry. setData
 * drives everything: it clears contentLayout, calls bindIcon and bindTitleAndSubTitles, then picks
 * one row layout for all entries from the first entry's title models (right-aligned, help-info, or
 * plain). Rows with over-wide text get an icon that opens a tip popup sized with measureTextView.
 * Rows past maxVisibleCount are hidden behind an ExpandMoreView that reveals them on click.
 * setThemeColor must run before setData, because themeColor is read while rows are built.
 */
package com.sankuai.moviepro.views.block.headline;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.headline.award.AwardDetail;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.utils.TypefaceTextHelper;
import com.sankuai.moviepro.views.customviews.RoundImageView;

import rx.functions.Action1;

public class AwardDetailView extends RelativeLayout {

    public RoundImageView imageView;
    public TextView titleView, subTitleView, measureTextView;
    public LinearLayout contentLayout;
    /**
     * Zero means no theme; a non-zero value is passed to createTextView as a color resource id and
     * also switches the span color and the help icon drawable.
     */
    public int themeColor;
    /**
     * Pixel limits set in init: lineMaxWidth is the screen width minus the 12dp padding on each
     * side and caps popup width; firstLineMaxWidth is the screen width minus 90dp and is the text
     * width beyond which a row gets a help icon.
     */
    public int lineMaxWidth, firstLineMaxWidth;
    // 最多显示多少条
    public int maxVisibleCount = 20;
    /**
     * Single instances shared by every row and by the icon, so editing them changes every view
     * that holds them.
     */
    public LinearLayout.LayoutParams itemLayoutParams, imageLayoutParams;

    public AwardDetailView(Context context) {
        this(context, null);
    }

    public AwardDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void bindViews(View view) {
        imageView = view.findViewById(R.id.p6);
        titleView = view.findViewById(R.id.bxq);
        subTitleView = view.findViewById(R.id.bxp);
        contentLayout = view.findViewById(R.id.am3);
    }

    /**
     * Joins the parts with two spaces when secondTitle is non-empty and colors only secondTitle;
     * e.g. "Best Film" and "Nominee" give "Best Film  Nominee" with the span over [11, 18). A lone
     * firstTitle gets no space and no span, and two empty inputs give an empty string without
     * calling the typeface helper.
     */
    public final SpannableString buildTitleSpan(String firstTitle, String secondTitle) {
        if (TextUtils.isEmpty(firstTitle) && TextUtils.isEmpty(secondTitle)) {
            return new SpannableString("");
        }
        firstTitle = firstTitle == null ? "" : firstTitle;
        secondTitle = secondTitle == null ? "" : secondTitle;
        String middleSpace = "";
        if (!TextUtils.isEmpty(secondTitle)) {
            middleSpace = "  ";
        }
        SpannableString titleText = TypefaceTextHelper.getInstance().createTitleText(firstTitle + middleSpace + secondTitle);
        if (!TextUtils.isEmpty(secondTitle)) {
            // The offset skips firstTitle and the two spaces, so the span starts at the first
            // character of secondTitle.
            int offset = firstTitle.length() + middleSpace.length();
            if (themeColor != 0) {
                titleText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hj)), offset, secondTitle.length() + offset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                titleText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hn)), offset, secondTitle.length() + offset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return titleText;
    }

    /**
     * Adds one row to parent and returns it. The text width is measured in pixels with the row's
     * own paint; above firstLineMaxWidth the text is wrapped in a horizontal LinearLayout beside a
     * 15dp icon and tapping the row opens a tip built from style, otherwise the bare TextView is
     * the row.
     */
    public final View addTextItem(final SpannableString titleText, ViewGroup parent, final HeadlineStyle style) {
        TextView textView;
        if (themeColor != 0) {
            textView = createTextView(13, themeColor);
        } else {
            textView = createTextView(13, R.color.kw);
        }
        textView.setText(titleText);
        int width = (int) textView.getPaint().measureText(textView.getText().toString());
        View retView;
        if (width > firstLineMaxWidth) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Weight 1 lets the ellipsized text take the space left beside the fixed 15dp icon.
            textViewLayoutParams.weight = 1f;
            textView.setLayoutParams(textViewLayoutParams);
            linearLayout.addView(textView);
            final ImageView iconView = createIconView(style);
            if (0 != themeColor) {
                iconView.setImageResource(R.drawable.ahh);
            } else {
                iconView.setImageResource(R.drawable.a_l);
            }
            linearLayout.addView(iconView);
            linearLayout.setLayoutParams(itemLayoutParams);
            linearLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Popup width is the wider of title and subtitle at 13sp plus 40dp, capped at
                    // lineMaxWidth; e.g. a 500px title and 300px subtitle, where 40dp is 120px,
                    // give 620px. The result is converted to dp and written into the icon's tag
                    // before the popup is shown.
                    float a = measureTextView.getPaint().measureText(style.title);
                    float b = measureTextView.getPaint().measureText(style.subtitle);
                    float measuredWidth = a > b ? a : b;
                    measuredWidth += DensityUtils.dp2px(40);
                    if (!(measuredWidth < lineMaxWidth)) {
                        measuredWidth = lineMaxWidth;
                    }
                    iconView.setTag("w:" + DensityUtils.px2dp(measuredWidth) + ":5");
                    MovieProUtils.showBasicTipPopup(getContext(), iconView, AwardDetailView.this, style.title, style, 12, false, 1, true);
                }
            });
            retView = linearLayout;
        } else {
            textView.setLayoutParams(itemLayoutParams);
            retView = textView;
        }
        parent.addView(retView);
        return retView;
    }

    /**
     * colorResId is a resource id resolved here; rows are single-line and end with an ellipsis
     * when too long.
     */
    public final TextView createTextView(int textSize, int colorResId) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(textSize);
        textView.setTextColor(getResources().getColor(colorResId));
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    public final ImageView createIconView(HeadlineStyle style) {
        ImageView relativeIcon = new ImageView(getContext());
        relativeIcon.setImageResource(R.drawable.a_l);
        LinearLayout.LayoutParams iconParam = new LinearLayout.LayoutParams(DensityUtils.dp2px(15), DensityUtils.dp2px(15));
        // position -1 leaves the default weight; both callers of addTextItem in this class set
        // position to 0.
        if (style.position != -1) {
            iconParam.weight = style.position;
        }
        iconParam.gravity = Gravity.CENTER_VERTICAL;
        relativeIcon.setLayoutParams(iconParam);
        return relativeIcon;
    }

    /**
     * 标题以及副标题
     */
    public final void bindTitleAndSubTitles(AwardDetail.AchievementDetail achievementDetail) {
        HeadLineUtils.setHtmlTextOrHide(achievementDetail.title, titleView);
        // When subTitles is empty, subTitleView is cleared and hidden.
        subTitleView.setText("");
        subTitleView.setVisibility(GONE);
        // Later subtitles become rows via addTextItem, added ahead of setData's award rows and not
        // counted against maxVisibleCount; their style has no subtitle set.
        if (!ListUtils.isEmpty(achievementDetail.subTitles)) {
            subTitleView.setVisibility(VISIBLE);
            subTitleView.setText(TypefaceTextHelper.getInstance().createTitleText(achievementDetail.subTitles.get(0)));
            //subTitles 从第二个值位置开始,显示在外部
            for (int i = 1; i < achievementDetail.subTitles.size(); i++) {
                SpannableString title = TypefaceTextHelper.getInstance().createTitleText(achievementDetail.subTitles.get(i));
                HeadlineStyle style = new HeadlineStyle();
                style.position = 0;
                style.title = title.toString();
                addTextItem(title, contentLayout, style);
            }
        }
    }

    public final void init() {
        // Never added to the layout; used only to measure popup text at 13sp, the same size as the
        // rows.
        measureTextView = new TextView(getContext());
        measureTextView.setTextSize(13);
        // Inflation must precede bindViews, since the child lookups run on the inflated content.
        View contentView = inflate(getContext(), R.layout.y7, this);
        bindViews(contentView);
        setPadding(DensityUtils.dp2px(12), 0, DensityUtils.dp2px(12), 0);
        firstLineMaxWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(90);
        lineMaxWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(24);
        itemLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        itemLayoutParams.topMargin = DensityUtils.dp2px(7);
        imageLayoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(56), DensityUtils.dp2px(46));
    }

    /**
     * iconType 2 gives a 56x46dp trophy requested at 112x92; any other value gives a 50x50dp
     * avatar with corner radius 5 requested at 100x100. The border and error drawable are applied
     * after the image request is issued.
     */
    public final void bindIcon(AwardDetail.AchievementDetail achievementDetail) {
        /*
        1:圆角头像（默认）
        2:方正奖杯
         */
        imageView.setPlaceholderResId(R.drawable.ie);
        if (achievementDetail.iconType == 2) {
            imageLayoutParams.width = DensityUtils.dp2px(56);
            imageLayoutParams.height = DensityUtils.dp2px(46);
            imageView.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(achievementDetail.iconUrl, 112, 92)).loadImage();
        } else {
            imageView.setRadius(5);
            imageLayoutParams.width = DensityUtils.dp2px(50);
            imageLayoutParams.height = DensityUtils.dp2px(50);
            imageView.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(achievementDetail.iconUrl, 100, 100)).loadImage();
        }

        imageView.setLayoutParams(imageLayoutParams);
        imageView.setBorderResInt(R.color.gj, DensityUtils.dp2px(0.5f));
        imageView.setErrorResId(achievementDetail.iconType == 2 ? R.drawable.ait : R.drawable.ahl);
    }

    public void setData(final AwardDetail.AchievementDetail achievementDetail, final long movieId) {
        // A null entry hides the whole block and leaves any previous rows in place.
        if (achievementDetail == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Clearing first keeps repeated setData calls from stacking rows.
        contentLayout.removeAllViews();
        //bind iconParam
        bindIcon(achievementDetail);

        //bind title and subtitle
        bindTitleAndSubTitles(achievementDetail);

        // 每一行(每一个help单独作为一行).
        if (ListUtils.isEmpty(achievementDetail.awardDetailModels) || ListUtils.isEmpty(achievementDetail.awardDetailModels.get(0).titleModels)) {
            return;
        }
        // 判断第一位置是否是 AlignRight. 或者第一位置提示语是否有省略分割.
        boolean isHaveAlignRight = false;
        boolean isHaveHelpInfo = false;
        // 第一块中,判断是否有右对齐项.

        for (AwardDetail.TitleModelsBean model : achievementDetail.awardDetailModels.get(0).titleModels) {
            if (isHaveAlignRight || model.isRight) {
                isHaveAlignRight = true;
            } else {
                isHaveAlignRight = false;
            }

            if (isHaveHelpInfo || model.fontTransparency > 0.00f) {
                isHaveHelpInfo = true;
            } else {
                isHaveHelpInfo = false;
            }
        }

        // Counts every award row added, hidden or not; subtitle rows from bindTitleAndSubTitles
        // are not included.
        int visibleCount = 0;
        for (int index = 0; index < achievementDetail.awardDetailModels.size(); index++) {
            AwardDetail.AwardDetailModelsBean awardDetailModelsBean = achievementDetail.awardDetailModels.get(index);
            if (awardDetailModelsBean.titleModels == null) {
                continue;
            }
            if (isHaveAlignRight) {
                // Entries with an empty title list add no row and are not counted in this branch.
                if (!ListUtils.isEmpty(awardDetailModelsBean.titleModels)) {
                    StringBuilder leftBuilder = new StringBuilder();
                    StringBuilder rightBuilder = new StringBuilder();
                    // 默认无右对其help info.
                    boolean isHelpInfo = false;
                    String alignRightTitle = "";
                    String helpInfo = "";
                    // A right-aligned title becomes alignRightTitle, the last one winning, and is
                    // left out of the other texts; other titles are joined with spaces into
                    // rightBuilder. The first wordSuperLong model turns isHelpInfo on for the rest
                    // of the entry; after that each originalTitle replaces helpInfo, before it
                    // originalTitles are concatenated into leftBuilder. Models X (original "X1"),
                    // Y (original "Y1", wordSuperLong) and right-aligned Z give rightBuilder "X
                    // Y", leftBuilder "X1", helpInfo "Y1", alignRightTitle "Z".
                    for (int titleModelIndex = 0; titleModelIndex < awardDetailModelsBean.titleModels.size(); titleModelIndex++) {
                        final AwardDetail.TitleModelsBean titleModelsBean = awardDetailModelsBean.titleModels.get(titleModelIndex);
                        // This check runs before the isRight skip, so a right-aligned
                        // wordSuperLong model also turns help info on.
                        if (isHelpInfo || awardDetailModelsBean.titleModels.get(titleModelIndex).wordSuperLong) {
                            isHelpInfo = true;
                        } else {
                            isHelpInfo = false;
                        }
                        if (titleModelsBean.isRight) {
                            alignRightTitle = titleModelsBean.title;
                            continue;
                        }
                        rightBuilder.append(TextUtils.isEmpty(rightBuilder) ? titleModelsBean.title : " " + titleModelsBean.title);
                        if (isHelpInfo) {
                            helpInfo = titleModelsBean.originalTitle;
                        } else {
                            leftBuilder.append(titleModelsBean.originalTitle);
                        }
                    }
                    // Popup text fallbacks: with no plain originalTitle collected, the help text
                    // moves into the title and the subtitle is cleared; if that is still empty,
                    // the joined display text is used.
                    if (TextUtils.isEmpty(leftBuilder)) {
                        leftBuilder.append(helpInfo);
                        helpInfo = "";
                    }
                    if (TextUtils.isEmpty(leftBuilder)) {
                        // leftBuilder becomes the same object as rightBuilder; both are only read
                        // after this point.
                        leftBuilder = rightBuilder;
                    }

                    // make style.
                    final HeadlineStyle style = new HeadlineStyle();
                    style.title = leftBuilder.toString();
                    style.subtitle = helpInfo;
                    ExpandableInfoView expandableInfoView = new ExpandableInfoView(getContext());
                    expandableInfoView.bindData(rightBuilder.toString(), isHelpInfo, alignRightTitle);
                    expandableInfoView.setImgClickCallback(new Action1<ImageView>() {
                        @Override
                        public void call(ImageView iconView) {
                            // Same popup sizing as addTextItem but with 50dp of extra width; the
                            // click is also logged with the movie id.
                            EventTracker.writeClickWithArgs("c_moviepro_k6mdu3p8", "b_moviepro_c978zpr4_mc", "movie_id", movieId);
                            float a = measureTextView.getPaint().measureText(style.title);
                            float b = measureTextView.getPaint().measureText(style.subtitle);
                            float measuredWidth = a > b ? a : b;
                            measuredWidth += DensityUtils.dp2px(50);
                            if (!(measuredWidth < lineMaxWidth)) {
                                measuredWidth = lineMaxWidth;
                            }
                            iconView.setTag("w:" + DensityUtils.px2dp(measuredWidth) + ":5");
                            MovieProUtils.showBasicTipPopup(getContext(), iconView, AwardDetailView.this, style.title, style, 12, false, 1, true);
                        }
                    });
                    visibleCount += 1;
                    // Rows after the maxVisibleCount-th are added hidden; with 23 rows and a limit
                    // of 20, the last 3 are GONE.
                    expandableInfoView.setVisibility(visibleCount > maxVisibleCount ? GONE : VISIBLE);
                    expandableInfoView.setLayoutParams(itemLayoutParams);
                    contentLayout.addView(expandableInfoView);
                }
            } else if (isHaveHelpInfo) {
                StringBuilder titleSub = new StringBuilder();
                StringBuilder helpInfo = new StringBuilder();
                for (int titleIndex = 0; titleIndex < awardDetailModelsBean.titleModels.size(); titleIndex++) {
                    // A model is main text when its fontTransparency is above 0.999; anything
                    // lower, including 0, is help text that buildTitleSpan colors separately.
                    if ((1 - awardDetailModelsBean.titleModels.get(titleIndex).fontTransparency) < 0.001f) {
                        titleSub.append(awardDetailModelsBean.titleModels.get(titleIndex).title);
                    } else {
                        helpInfo.append(awardDetailModelsBean.titleModels.get(titleIndex).title);
                    }
                }
                SpannableString titleText = buildTitleSpan(titleSub.toString(), helpInfo.toString());
                HeadlineStyle style = new HeadlineStyle();
                style.position = 0;
                style.title = titleSub.toString();
                style.subtitle = helpInfo.toString();
                style.weight = 0.4f;
                // An entry with an empty title list still adds an empty row here and is counted.
                View view = addTextItem(titleText, contentLayout, style);
                visibleCount += 1;
                view.setVisibility(visibleCount > maxVisibleCount ? GONE : VISIBLE);
            } else {
                // Plain entries concatenate titles without separators and use the kw color
                // whatever themeColor is.
                StringBuilder title = new StringBuilder();
                for (int titleModelIndex = 0; titleModelIndex < awardDetailModelsBean.titleModels.size(); titleModelIndex++) {
                    title.append(awardDetailModelsBean.titleModels.get(titleModelIndex).title);
                }
                SpannableString titleText = TypefaceTextHelper.getInstance().createTitleText(title.toString());
                TextView textView = createTextView(13, R.color.kw);
                textView.setText(titleText);
                visibleCount += 1;
                textView.setVisibility(visibleCount > maxVisibleCount ? GONE : VISIBLE);
                textView.setLayoutParams(itemLayoutParams);
                contentLayout.addView(textView);
            }
        }
        // 展开item
        if (visibleCount > maxVisibleCount) {
            final ExpandMoreView expandMoreView = new ExpandMoreView(getContext());
            expandMoreView.setData(visibleCount - maxVisibleCount);
            expandMoreView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The loop also makes expandMoreView visible, since it is a child of
                    // contentLayout, so hiding it must stay after the loop.
                    for (int index = 0; index < contentLayout.getChildCount(); index++) {
                        contentLayout.getChildAt(index).setVisibility(VISIBLE);
                    }
                    expandMoreView.setVisibility(GONE);
                    EventTracker.writeClickWithArgs("c_moviepro_k6mdu3p8", "b_moviepro_52ocjnlv_mc", "movie_id", movieId);
                }
            });
            contentLayout.addView(expandMoreView);
        }
    }

    /**
     * Affects only rows built after this call; existing rows keep their colors.
     */
    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
    }

}
