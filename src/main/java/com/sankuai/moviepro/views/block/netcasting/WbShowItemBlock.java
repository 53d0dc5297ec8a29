/*
 * A vertical list row that shows one upcoming title: a poster, the name, an optional coloured tag,
 * the category, two prefixed credit lines, a number with its unit on the right, and up to three
 * platform logos with a count. The constructor inflates the layout and binds its views through
 * ButterKnife. bindMovie then fills those views from one MYComingMovie. A per-instance map keeps
 * one tag background drawable per colour string, so later binds reuse it.
 */
package com.sankuai.moviepro.views.block.netcasting;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarevel.android.image.service.quality.ImageQualityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.image.ImageSize;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.model.entities.movieboard.MYComingMovie;
import com.sankuai.moviepro.model.entities.movieboard.NumUnit;
import com.sankuai.moviepro.utils.TextViewUtils;
import com.sankuai.moviepro.utils.revert.ColorUtils;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.customviews.textview.GradientShapeDrawable;
import com.sankuai.moviepro.views.customviews.textview.StyledText;

import java.util.HashMap;
import java.util.Map;

public class WbShowItemBlock extends LinearLayout {
    /**
     * Hot-patch hook. When PatchProxy reports a patch for a method id, the patched code runs and
     * the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The context passed to the constructor, used to create logo views and load their images.
     */
    public Context context;
    /**
     * Thin separator added after the inflated layout. It starts hidden, and each bindMovie call
     * shows or hides it.
     */
    public View divider;
    /**
     * Drawable id shown when the poster fails to load, and shown directly when the movie has no
     * image URL.
     */
    public int errorRes;
    /**
     * Drawable id shown while the poster is loading.
     */
    public int placeholderRes;
    @BindView(R.id.aox)
    public LinearLayout llShowLogo;
    @BindView(R.id.bbe)
    public APTextView rightText;
    @BindView(R.id.aa8)
    public RoundImageView image;
    // Tag backgrounds cached per tag color
    public Map<String, GradientDrawable> tagDrawableCache;
    @BindView(R.id.title)
    public APTextView title;
    @BindView(R.id.byi)
    public TextView tvFirstLine;
    @BindView(R.id.byj)
    public TextView tvFirstLineTag;
    @BindView(R.id.c0m)
    public APTextView tvLogoDesc;
    @BindView(R.id.c4u)
    public APTextView tvSecondLine;
    @BindView(R.id.c6b)
    public APTextView tvThreeLine;

    /**
     * The drawable ids and the cache are set before initView, and the cache must exist before the
     * first bindMovie. If a patch handles the constructor, none of these fields are set here.
     */
    public WbShowItemBlock(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15723138)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15723138);
            return;
        }
        this.placeholderRes = R.drawable.ie;
        this.errorRes = R.drawable.i5;
        this.tagDrawableCache = new HashMap<>();
        this.context = context;
        initView();
    }

    private void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8928589)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8928589);
            return;
        }
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        // Inflating the layout must come before ButterKnife.bind, because the @BindView fields are
        // looked up among these children. The image setup below relies on bind having filled
        // image.
        inflate(getContext(), R.layout.ack, this);
        ButterKnife.bind(this);
        setBackgroundResource(R.drawable.ua);
        this.image.setRadius(5.0f);
        this.image.setBorderResInt(R.color.g7, DensityUtils.dp2px(0.5f));
        // The divider is added last, so it sits below the inflated content in this vertical
        // layout. It is 1dp wide and 15dp tall.
        this.divider = new View(getContext());
        this.divider.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(1.0f), DensityUtils.dp2px(15.0f)));
        this.divider.setVisibility(View.GONE);
        setPadding(DensityUtils.dp2px(15.0f), 0, DensityUtils.dp2px(15.0f), 0);
        addView(this.divider);
    }

    /**
     * Builds one 15dp square logo. Every logo after the first gets a 2dp left margin, so index 0
     * sits flush while indices 1 and 2 are spaced out. The image is loaded through
     * TextViewUtils.loadImage with a {20, 20} size array.
     */
    private RemoteImageView createLogoView(String logoUrl, int index) {
        Object[] objArr = {logoUrl, index};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3518662)) {
            return (RemoteImageView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3518662);
        }
        RemoteImageView remoteImageView = new RemoteImageView(this.context);
        remoteImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(15.0f), DensityUtils.dp2px(15.0f));
        if (index > 0) {
            layoutParams.leftMargin = DensityUtils.dp2px(2.0f);
        }
        remoteImageView.setLayoutParams(layoutParams);
        TextViewUtils.loadImage(this.context, logoUrl, remoteImageView, new int[]{20, 20});
        return remoteImageView;
    }

    /**
     * mYComingMovie is read without a null check, so it must not be null. The divider's visibility
     * comes from the caller's showDivider.
     */
    public final void bindMovie(MYComingMovie mYComingMovie, boolean showDivider) {
        Object[] objArr = {mYComingMovie, showDivider ? (byte) 1 : (byte) 0};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4711402)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4711402);
            return;
        }
        if (showDivider) {
            this.divider.setVisibility(View.VISIBLE);
        } else {
            this.divider.setVisibility(View.GONE);
        }
        // With an image URL, the poster loads at ImageSize.POSTER quality through
        // ImageQualityUtils, with placeholder and error drawables set. Without one, the error
        // drawable is shown directly.
        if (!TextUtils.isEmpty(mYComingMovie.img)) {
            this.image.setPlaceholderResId(this.placeholderRes).setErrorResId(this.errorRes);
            this.image.setImageUrl(ImageQualityUtils.getQualityUrl(mYComingMovie.img, ImageSize.POSTER)).loadImage();
        } else {
            this.image.setImageResource(this.errorRes);
        }
        this.title.setText(mYComingMovie.nm);
        String tagColor = mYComingMovie.tagColor;
        if (!TextUtils.isEmpty(tagColor)) {
            // On a cache hit the drawable is reused. On a miss, an outline with a 0.5 stroke and
            // corner radius 1 is built in the tag colour and stored, so rows with the same colour
            // share one drawable.
            GradientDrawable gradientDrawable = this.tagDrawableCache.get(tagColor);
            if (gradientDrawable == null) {
                gradientDrawable = new GradientShapeDrawable.GradientShapeBuilder().setStrokeWidth(0.5f).setStrokeColor(ColorUtils.parseColor(tagColor + "")).setCornerRadius(1).build();
                this.tagDrawableCache.put(tagColor, gradientDrawable);
            }
            this.tvFirstLineTag.setBackground(gradientDrawable);
            // The text colour is parsed from the same string, so the tag text matches its outline.
            this.tvFirstLineTag.setTextColor(ColorUtils.parseColor(tagColor));
            TextViewUtils.setTextOrHide(mYComingMovie.tag, this.tvFirstLineTag);
        } else {
            this.tvFirstLineTag.setVisibility(View.GONE);
        }
        this.tvFirstLine.setText(mYComingMovie.cat);
        // unitText starts empty. It serves as the fallback for the two credit lines before it is
        // reused to hold the unit.
        String unitText = "";
        // Each credit line is a string-resource prefix plus the value. An empty dir or star passes
        // "" instead, so setTextOrHide can hide that line.
        TextViewUtils.setTextOrHide(!TextUtils.isEmpty(mYComingMovie.dir) ? MovieProApplication.getInstance().getString(R.string.ye) + mYComingMovie.dir : unitText, this.tvSecondLine);
        TextViewUtils.setTextOrHide(!TextUtils.isEmpty(mYComingMovie.star) ? MovieProApplication.getInstance().getString(R.string.z0) + mYComingMovie.star : unitText, this.tvThreeLine);
        NumUnit numUnit = mYComingMovie.numUnit;
        if (numUnit != null) {
            String num = numUnit.num;
            String unit = numUnit.unit;
            // A missing unit leaves unitText empty, so only the number is shown.
            if (!TextUtils.isEmpty(unit)) {
                unitText = unit;
            }
            if (!TextUtils.isEmpty(num)) {
                // The builder is passed the length of num and the length of num plus the unit. For
                // example, num "12" with unit "k" gives 2 and 3.
                this.rightText.setTextWithSpan(num + unitText, new StyledText.StyledTextBuilder().setTextSize(num.length()).setTextColor((num + unitText).length()).setLetterSpacing(12).build());
            } else {
                // An empty number, or a missing numUnit below, clears the right text so the
                // previous item's value does not remain.
                this.rightText.setText("");
            }
        } else {
            this.rightText.setText("");
        }
        // The count is the full array length, not the number of logos drawn. Five URLs draw three
        // logos and return 5, and since 5 > 3 tvLogoDesc shows "5". With three or fewer, the text
        // is cleared.
        int logoCount = addPlatformLogos(mYComingMovie.platformList);
        if (logoCount > 3) {
            this.tvLogoDesc.setText("" + logoCount + "");
            return;
        }
        this.tvLogoDesc.setText("");
    }

    /**
     * removeAllViews runs before the null check, so a movie with no platforms keeps no logos from
     * an earlier bind. A null or empty array returns 0.
     */
    private int addPlatformLogos(String[] logoUrls) {
        Object[] objArr = {logoUrls};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10839340)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10839340);
        }
        this.llShowLogo.removeAllViews();
        if (logoUrls == null || logoUrls.length <= 0) {
            return 0;
        }
        // Show at most three platform logos
        for (int i = 0; i < logoUrls.length && i < 3; i++) {
            this.llShowLogo.addView(createLogoView(logoUrls[i], i));
        }
        return logoUrls.length;
    }
}
