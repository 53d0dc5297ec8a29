/*
 * Shows one award achievement as a header (icon, title, first subtitle) followed by a vertical
 * list of rows in llContent. bindDetail clears the list and calls bindIcon and bindTitles. It then
 * picks one row style from the first award model's title pieces and applies it to every model: an
 * AwardImageCenterBlock with a popup when any piece has isRight, a two-tone span when any piece
 * has fontTransparency above zero, and plain text otherwise. Counted rows past maxVisibleCount are
 * hidden behind an ExpandMoreView that reveals them all. Popups are sized by measuring text with
 * the off-screen tvMeasure and are capped at contentWidth.
 */
package com.sankuai.moviepro.views.block.headline;

import android.content.Context;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarevel.android.image.service.quality.ImageQualityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.headline.award.AwardDetail;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.utils.TypefaceTextHelper;
import com.sankuai.moviepro.utils.TextViewUtils;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.customviews.RoundImageView;

import rx.functions.Action1;

public class AwardDetailItemBlock extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * ButterKnife fills these four views in init after inflation; they are null before then.
     */
    @BindView(R.id.p6)
    public RoundImageView civDetailIcon;
    @BindView(R.id.bxq)
    public TextView tvDetailTitle;
    @BindView(R.id.bxp)
    public TextView tvDetailSubTitle;
    @BindView(R.id.am3)
    public LinearLayout llContent;

    public LinearLayout.LayoutParams iconParams;
    public LinearLayout.LayoutParams itemParams;
    /**
     * A colour resource id for the theme, or 0 for none; addTitleView and buildTitleSpan pick
     * their colours by testing it against 0.
     */
    public int themeColor;
    /**
     * Never added to the hierarchy; only its paint, set to 13 sp, is used to measure popup text
     * widths.
     */
    public TextView tvMeasure;
    /**
     * Text wider than this (screen width minus 90 dp) gets an arrow and a popup in addTitleView.
     */
    public int maxWidth;
    /**
     * Screen width minus the 12 dp padding on each side; caps every popup width.
     */
    public int contentWidth;
    /**
     * Counted rows beyond this are added as GONE; set to 20 in the constructor.
     */
    public int maxVisibleCount;

    public AwardDetailItemBlock(Context context) {
        // The patch check runs only after the chained constructor has already run init.
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8994180)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8994180);
        }
    }

    private AwardDetailItemBlock(Context context, AttributeSet attributeSet) {
        super(context, null);
        Object[] objArr = {context, null};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14662747)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14662747);
            return;
        }
        this.maxVisibleCount = 20;
        init();
    }

    private void init() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14391775)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14391775);
            return;
        }
        this.tvMeasure = new TextView(getContext());
        this.tvMeasure.setTextSize(13.0f);
        // inflate must come before ButterKnife.bind, which looks the ids up in the inflated
        // layout; binding first would fail on the missing views.
        inflate(getContext(), R.layout.y7, this);
        ButterKnife.bind(this);
        // The 12 dp on each side is why contentWidth subtracts 24 dp.
        setPadding(DensityUtils.dp2px(12.0f), 0, DensityUtils.dp2px(12.0f), 0);
        this.maxWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(90.0f);
        this.contentWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(24.0f);
        // This one LayoutParams instance is shared by every row added to llContent, so changing it
        // later changes all rows; each row gets a 7 dp top margin.
        this.itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.itemParams.topMargin = DensityUtils.dp2px(7.0f);
        // Also shared, and resized by bindIcon on each bind.
        this.iconParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(56.0f), DensityUtils.dp2px(46.0f));
    }

    /**
     * Rebuilds the row list for one achievement, and a null achievement hides the block. Existing
     * rows are removed first, so a reused block does not stack rows. movieId is only sent with the
     * click tracking events.
     */
    public final void bindDetail(AwardDetail.AchievementDetail achievementDetail, long movieId) {
        Object[] objArr = {achievementDetail, new Long(movieId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5197188)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5197188);
        } else if (achievementDetail == null) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // This must run before bindTitles, which appends the extra subtitle rows; those rows
            // therefore sit above the award rows and are not counted toward maxVisibleCount.
            this.llContent.removeAllViews();
            bindIcon(achievementDetail);
            bindTitles(achievementDetail);
            if (!CollectionUtils.isEmpty(achievementDetail.awardDetailModels)) {
                // Only the first model's title list decides the style, so when the first model has
                // no titles no award rows are built at all, even if later models have some.
                if (!CollectionUtils.isEmpty(achievementDetail.awardDetailModels.get(0).titleModels)) {
                    // Rows beyond maxVisibleCount stay hidden until the show-more block is clicked
                    int itemCount = 0;
                    boolean hasRightTitle = false;
                    boolean hasTransparentTitle = false;
                    for (AwardDetail.TitleModelsBean titleModelsBean : achievementDetail.awardDetailModels.get(0).titleModels) {
                        boolean transparent = true;
                        // hasRightTitle ends true if any title piece of the first model has
                        // isRight.
                        hasRightTitle = hasRightTitle || titleModelsBean.isRight;
                        // The net effect is that hasTransparentTitle turns true at the first piece
                        // with fontTransparency above 0 and stays true; for transparencies 0, 0.5,
                        // 0 it goes false, true, true.
                        if (!hasTransparentTitle && !(titleModelsBean.fontTransparency > 0.0f)) {
                            transparent = false;
                        }
                        hasTransparentTitle = transparent;
                    }
                    // Each model becomes one row; a model with a null title list is skipped and
                    // not counted, and in right-title mode an empty list is skipped too.
                    for (int i = 0; i < achievementDetail.awardDetailModels.size(); i++) {
                        AwardDetail.AwardDetailModelsBean awardDetailModelsBean = achievementDetail.awardDetailModels.get(i);
                        if (awardDetailModelsBean.titleModels == null) {
                            continue;
                        }
                        boolean hidden = false;
                        // Right-title mode wins over transparent mode when the first model has
                        // both kinds of piece.
                        if (hasRightTitle) {
                            if (!CollectionUtils.isEmpty(awardDetailModelsBean.titleModels)) {
                                StringBuilder originalBuilder = new StringBuilder();
                                StringBuilder titleBuilder = new StringBuilder();
                                String rightTitle = "";
                                boolean superLong = false;
                                String longOriginalTitle = "";
                                for (int j = 0; j < awardDetailModelsBean.titleModels.size(); j++) {
                                    AwardDetail.TitleModelsBean titleModel = awardDetailModelsBean.titleModels.get(j);
                                    // superLong latches once any piece so far is wordSuperLong,
                                    // including the current one, so that piece's originalTitle
                                    // already takes the long path below.
                                    superLong = superLong || awardDetailModelsBean.titleModels.get(j).wordSuperLong;
                                    // Right pieces are left out of the row text; when there are
                                    // several, the last one wins.
                                    if (titleModel.isRight) {
                                        rightTitle = titleModel.title;
                                    } else {
                                        StringBuilder part = new StringBuilder();
                                        // Non-right titles are joined with single spaces; for
                                        // example, pieces "Best", right "Win" and "Film" give row
                                        // text "Best Film" and rightTitle "Win".
                                        part.append(TextUtils.isEmpty(titleBuilder) ? titleModel.title : " " + titleModel.title);
                                        titleBuilder.append(part.toString());
                                        // Before superLong, original titles are concatenated with
                                        // no separator; after it, only the latest one is kept as
                                        // the popup subtitle. For example, pieces with originals
                                        // a, b (superLong) and c give popup title "a" and subtitle
                                        // "c".
                                        if (superLong) {
                                            longOriginalTitle = titleModel.originalTitle;
                                        } else {
                                            originalBuilder.append(titleModel.originalTitle);
                                        }
                                    }
                                }
                                // If every original title arrived after superLong, the kept long
                                // one becomes the popup title and the subtitle is cleared so it is
                                // not shown twice.
                                if (TextUtils.isEmpty(originalBuilder)) {
                                    originalBuilder.append(longOriginalTitle);
                                    longOriginalTitle = "";
                                }
                                // With no original titles at all, the popup title falls back to
                                // the joined row text.
                                if (TextUtils.isEmpty(originalBuilder)) {
                                    originalBuilder = titleBuilder;
                                }
                                // Final so the click listener below can still read it after this
                                // loop iteration ends.
                                final HeadlineStyle titleInfo = new HeadlineStyle();
                                titleInfo.title = originalBuilder.toString();
                                titleInfo.subtitle = longOriginalTitle;
                                AwardImageCenterBlock awardImageCenterBlock = new AwardImageCenterBlock(getContext());
                                awardImageCenterBlock.bind(titleBuilder.toString(), superLong, rightTitle);
                                awardImageCenterBlock.setImgClickCallback(new Action1<ImageView>() {
                                    @Override
                                    public void call(ImageView imageView) {
                                        AnalyseTracker.trackEvent("c_moviepro_k6mdu3p8", "b_moviepro_c978zpr4_mc", new Object[]{"movie_id", Long.valueOf(movieId)});
                                        // The popup width is the wider of title and subtitle plus
                                        // 50 dp, capped at contentWidth. For example, a 300 px
                                        // title, a 200 px subtitle and a 50 dp offset of 150 px
                                        // give 450 px, unless contentWidth is smaller.
                                        float textWidth = AwardDetailItemBlock.getMeasureView(AwardDetailItemBlock.this).getPaint().measureText(titleInfo.title);
                                        float subtitleWidth = AwardDetailItemBlock.getMeasureView(AwardDetailItemBlock.this).getPaint().measureText(titleInfo.subtitle);
                                        if (textWidth <= subtitleWidth) {
                                            textWidth = subtitleWidth;
                                        }
                                        float width = DensityUtils.dp2px(50.0f) + textWidth;
                                        if (!(width < ((float) AwardDetailItemBlock.getContentWidth(AwardDetailItemBlock.this)))) {
                                            width = (float) AwardDetailItemBlock.getContentWidth(AwardDetailItemBlock.this);
                                        }
                                        // The width, converted back to dp, is stored in the image
                                        // view's tag as "w:<dp>:5" before showBasicTipPopup
                                        // receives that view.
                                        imageView.setTag("w:" + DensityUtils.px2dp(width) + ":" + 5);
                                        MovieProUtils.showBasicTipPopup(AwardDetailItemBlock.this.getContext(), imageView, AwardDetailItemBlock.this, titleInfo.title, titleInfo, 12, false, 1, true);
                                    }
                                });
                                // The count is raised before the check, so with maxVisibleCount at
                                // 20 the 21st counted row is the first one hidden.
                                itemCount++;
                                if (itemCount > this.maxVisibleCount) {
                                    hidden = true;
                                }
                                // hidden ^ true is the same as !hidden.
                                awardImageCenterBlock.setVisibility(hidden ^ true ? View.VISIBLE : View.GONE);
                                awardImageCenterBlock.setLayoutParams(this.itemParams);
                                this.llContent.addView(awardImageCenterBlock);
                            }
                        } else if (hasTransparentTitle) {
                            StringBuilder opaqueBuilder = new StringBuilder();
                            StringBuilder transparentBuilder = new StringBuilder();
                            for (int j = 0; j < awardDetailModelsBean.titleModels.size(); j++) {
                                // A piece goes to the first builder only when its fontTransparency
                                // is above 0.999. For example, 1.0 lands in the first builder,
                                // while 0.5 or 0 land in the second, whose text buildTitleSpan
                                // recolours.
                                if (1.0f - awardDetailModelsBean.titleModels.get(j).fontTransparency < 0.001f) {
                                    opaqueBuilder.append(awardDetailModelsBean.titleModels.get(j).title);
                                } else {
                                    transparentBuilder.append(awardDetailModelsBean.titleModels.get(j).title);
                                }
                            }
                            SpannableString titleSpan = buildTitleSpan(opaqueBuilder.toString(), transparentBuilder.toString());
                            HeadlineStyle mergedTitleInfo = new HeadlineStyle();
                            mergedTitleInfo.position = 0;
                            mergedTitleInfo.title = opaqueBuilder.toString();
                            mergedTitleInfo.subtitle = transparentBuilder.toString();
                            mergedTitleInfo.weight = 0.4f;
                            itemCount++;
                            // addTitleView returns the wrapper when it adds an arrow, so this
                            // visibility applies to the whole row.
                            addTitleView(titleSpan, this.llContent, mergedTitleInfo).setVisibility(itemCount > this.maxVisibleCount ? View.GONE : View.VISIBLE);
                        } else {
                            // Plain mode joins pieces with no separator and always uses the fixed
                            // colour, whatever themeColor holds.
                            StringBuilder textBuilder = new StringBuilder();
                            for (int j = 0; j < awardDetailModelsBean.titleModels.size(); j++) {
                                textBuilder.append(awardDetailModelsBean.titleModels.get(j).title);
                            }
                            SpannableString spannable = TypefaceTextHelper.getInstance().createTitleText(textBuilder.toString());
                            TextView createTextView = createTextView(13, R.color.kw);
                            createTextView.setText(spannable);
                            itemCount++;
                            if (itemCount > this.maxVisibleCount) {
                                hidden = true;
                            }
                            createTextView.setVisibility(hidden ^ true ? View.VISIBLE : View.GONE);
                            createTextView.setLayoutParams(this.itemParams);
                            this.llContent.addView(createTextView);
                        }
                    }
                    // For example, 25 counted rows leave 5 hidden, and that count is what the
                    // expander is given.
                    if (itemCount > this.maxVisibleCount) {
                        final ExpandMoreView showMoreBlock = new ExpandMoreView(getContext());
                        showMoreBlock.setData(itemCount - this.maxVisibleCount);
                        showMoreBlock.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Every child, this expander included, is made visible here, so
                                // the expander must be hidden after the loop, not before it.
                                for (int i = 0; i < AwardDetailItemBlock.this.llContent.getChildCount(); i++) {
                                    AwardDetailItemBlock.this.llContent.getChildAt(i).setVisibility(View.VISIBLE);
                                }
                                showMoreBlock.setVisibility(View.GONE);
                                AnalyseTracker.trackEvent("c_moviepro_k6mdu3p8", "b_moviepro_52ocjnlv_mc", new Object[]{"movie_id", Long.valueOf(movieId)});
                            }
                        });
                        // Added last so it sits below all rows.
                        this.llContent.addView(showMoreBlock);
                    }
                }
            }
        }
    }

    /**
     * Sets the header title and puts the first subtitle in tvDetailSubTitle. Each further subtitle
     * becomes its own row in llContent through addTitleView, and these rows are never hidden by
     * maxVisibleCount.
     */
    private void bindTitles(AwardDetail.AchievementDetail achievementDetail) {
        Object[] objArr = {achievementDetail};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3420522)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3420522);
            return;
        }
        TextViewUtils.setText(achievementDetail.title, this.tvDetailTitle);
        if (!CollectionUtils.isEmpty(achievementDetail.subTitles)) {
            this.tvDetailSubTitle.setText(TypefaceTextHelper.getInstance().createTitleText(achievementDetail.subTitles.get(0)));
            for (int i = 1; i < achievementDetail.subTitles.size(); i++) {
                SpannableString spannable = TypefaceTextHelper.getInstance().createTitleText(achievementDetail.subTitles.get(i));
                HeadlineStyle titleInfo = new HeadlineStyle();
                titleInfo.position = 0;
                titleInfo.title = spannable.toString();
                addTitleView(spannable, this.llContent, titleInfo);
            }
        } else {
            // Cleared explicitly so a reused block does not keep a previous subtitle.
            this.tvDetailSubTitle.setText("");
        }
    }

    /**
     * Returns title and subtitle as one span separated by two spaces, with only subtitle
     * recoloured. If both are empty, the result is empty.
     */
    private SpannableString buildTitleSpan(String title, String subtitle) {
        Object[] objArr = {title, subtitle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7362637)) {
            return (SpannableString) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7362637);
        } else if (TextUtils.isEmpty(title) && TextUtils.isEmpty(subtitle)) {
            return new SpannableString("");
        } else {
            // At most one of the two can be empty here; nulls become "" so the concatenation below
            // never produces the text "null".
            if (title == null) {
                title = "";
            }
            if (subtitle == null) {
                subtitle = "";
            }
            if (!TextUtils.isEmpty(subtitle)) {
                // The two spaces are added before length is taken, so the colour starts at
                // subtitle. For example, "Best" and "Film" colour the range 6 to 10.
                title = title + "  ";
            }
            SpannableString spannable = TypefaceTextHelper.getInstance().createTitleText(title + subtitle);
            if (!TextUtils.isEmpty(subtitle)) {
                int length = title.length();
                if (this.themeColor != 0) {
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the subtitle gets one colour
                    // when a theme is set and another when it is not.
                    spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hj)), length, length + subtitle.length(), 33);
                } else {
                    spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hn)), length, length + subtitle.length(), 33);
                }
            }
            return spannable;
        }
    }

    /**
     * Adds one single-line row for spannableString to viewGroup and returns the view that was
     * added. That view is either the TextView or, for text wider than maxWidth, a horizontal
     * wrapper holding the text and an arrow.
     */
    private View addTitleView(SpannableString spannableString, ViewGroup viewGroup, final HeadlineStyle titleInfo) {
        Object[] objArr = {spannableString, viewGroup, titleInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11981424)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11981424);
        }
        TextView textView = this.themeColor != 0 ? createTextView(13, this.themeColor) : createTextView(13, R.color.kw);
        textView.setText(spannableString);
        // Measured with the row's own paint on the plain string before layout, so it reflects the
        // full width before any ellipsis.
        if (((int) textView.getPaint().measureText(textView.getText().toString())) > this.maxWidth) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Weight 1 lets the text take the space left beside the 15 dp arrow and ellipsize at
            // its end.
            layoutParams.weight = 1.0f;
            textView.setLayoutParams(layoutParams);
            linearLayout.addView(textView);
            final ImageView arrowIcon = createArrowIcon(titleInfo);
            if (this.themeColor != 0) {
                // Replaces the image that createArrowIcon set, choosing by theme.
                arrowIcon.setImageResource(R.drawable.ahh);
            } else {
                arrowIcon.setImageResource(R.drawable.a_l);
            }
            linearLayout.addView(arrowIcon);
            linearLayout.setLayoutParams(this.itemParams);
            // The whole wrapper is the tap target, while the popup anchors to the arrow.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    float textWidth = AwardDetailItemBlock.getMeasureView(AwardDetailItemBlock.this).getPaint().measureText(titleInfo.title);
                    float subtitleWidth = AwardDetailItemBlock.getMeasureView(AwardDetailItemBlock.this).getPaint().measureText(titleInfo.subtitle);
                    if (textWidth <= subtitleWidth) {
                        textWidth = subtitleWidth;
                    }
                    // Same sizing as the image popup, but with 40 dp added instead of 50 dp.
                    float width = DensityUtils.dp2px(40.0f) + textWidth;
                    if (!(width < ((float) AwardDetailItemBlock.getContentWidth(AwardDetailItemBlock.this)))) {
                        width = (float) AwardDetailItemBlock.getContentWidth(AwardDetailItemBlock.this);
                    }
                    arrowIcon.setTag("w:" + DensityUtils.px2dp(width) + ":" + 5);
                    MovieProUtils.showBasicTipPopup(AwardDetailItemBlock.this.getContext(), arrowIcon, AwardDetailItemBlock.this, titleInfo.title, titleInfo, 12, false, 1, true);
                }
            });
            viewGroup.addView(linearLayout);
            return linearLayout;
        }
        textView.setLayoutParams(this.itemParams);
        viewGroup.addView(textView);
        return textView;
    }

    /**
     * Builds a 15 dp square icon centred vertically; titleInfo.position becomes its layout weight
     * unless it is -1, and every caller here sets it to 0.
     */
    private ImageView createArrowIcon(HeadlineStyle titleInfo) {
        Object[] objArr = {titleInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9507633)) {
            return (ImageView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9507633);
        }
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.a_l);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(15.0f), DensityUtils.dp2px(15.0f));
        if (titleInfo.position != -1) {
            layoutParams.weight = (float) titleInfo.position;
        }
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    /**
     * Creates a 13 sp, single-line TextView that ellipsizes at the end; colorRes is a colour
     * resource id resolved through getResources.
     */
    private TextView createTextView(int textSize, int colorRes) {
        Object[] objArr = {13, new Integer(colorRes)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14717674)) {
            return (TextView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14717674);
        }
        TextView textView = new TextView(getContext());
        textView.setTextSize(13.0f);
        textView.setTextColor(getResources().getColor(colorRes));
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    /**
     * Takes a colour resource id, or 0 for the default colours; only rows built by later
     * bindDetail calls pick it up.
     */
    public void setThemeColor(int i) {
        this.themeColor = i;
    }

    /**
     * Sizes the icon by iconType. Type 2 is 56 by 46 dp and requests a 112 by 92 image; any other
     * type is a 50 dp square with corner radius 5 and requests 100 by 100. In both cases the
     * requested size is twice the dp size.
     */
    private void bindIcon(AwardDetail.AchievementDetail achievementDetail) {
        Object[] objArr = {achievementDetail};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4968820)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4968820);
            return;
        }
        // The placeholder is set before loading starts so it shows while the image loads.
        this.civDetailIcon.setPlaceholderResId(R.drawable.ie);
        if (achievementDetail.iconType == 2) {
            this.iconParams.width = DensityUtils.dp2px(56.0f);
            this.iconParams.height = DensityUtils.dp2px(46.0f);
            this.civDetailIcon.setImageUrl(ImageQualityUtils.buildQualityUrl(achievementDetail.iconUrl, new int[]{112, 92})).loadImage();
        } else {
            this.civDetailIcon.setRadius(5.0f);
            this.iconParams.width = DensityUtils.dp2px(50.0f);
            this.iconParams.height = DensityUtils.dp2px(50.0f);
            this.civDetailIcon.setImageUrl(ImageQualityUtils.buildQualityUrl(achievementDetail.iconUrl, new int[]{100, 100})).loadImage();
        }
        // iconParams is changed above and reapplied here, since the same instance is reused on
        // every bind.
        this.civDetailIcon.setLayoutParams(this.iconParams);
        this.civDetailIcon.setBorderResInt(R.color.gj, DensityUtils.dp2px(0.5f));
        this.civDetailIcon.setErrorResId(achievementDetail.iconType == 2 ? R.drawable.ait : R.drawable.ahl);
    }

    /**
     * These static accessors let the anonymous click listeners read tvMeasure and contentWidth.
     */
    public static TextView getMeasureView(AwardDetailItemBlock awardDetailItemBlock) {
        return awardDetailItemBlock.tvMeasure;
    }

    public static int getContentWidth(AwardDetailItemBlock awardDetailItemBlock) {
        return awardDetailItemBlock.contentWidth;
    }
}
