/*
 * Fills a detail-page header block from one of two score models and wires its rank badge to open a
 * link. createContentView inflates the layout and caches the child views. setPublicPraise or
 * setDrarevelPraise then writes the score, stars, wish count and other-platform scores, and calls
 * bindRank before choosing the score column's gravity from which of the rank badge and star row
 * ended up visible. The navigator given to a setter and the callback given to setCallback are kept
 * in fields that the badge's click listener reads at click time. Award views are appended to the
 * award container only while visible and not already reported present by hasDynamicAwardChild.
 */
package com.sankuai.moviepro.views.block.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.PublicPraise;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo.DrarevelPraise;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo.OtherScores;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo.Rank;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.customviews.RatingView;

import rx.functions.Action1;

/**
 * Header block for the composite score: score text, star rating, scores from other platforms and a
 * clickable rank badge. setPublicPraise and setDrarevelPraise are two alternative ways to fill it,
 * and each hides the whole block when its data is missing.
 */
public class PraiseScoreBlock extends DetailBlockView {
    /**
     * Static hook read by PatchProxy.isSupport at the top of each method; when that returns true,
     * accessDispatch runs in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView scoreText;
    public TextView otherScoresText;
    public TextView rankNameText;
    public TextView rankInfoText;
    public LinearLayout rankLayout;
    public LinearLayout scoreInfoLayout;
    public RatingView ratingView;
    public ViewGroup awardContainer;
    public RelativeLayout scoreLayout;
    /**
     * Stored by either setter only on its visible path; the rank click listener opens rank.jumpUrl
     * through it and does nothing while it is null.
     */
    public KnbNavigator knbNavigator;
    /**
     * Called with 2 just before the rank badge opens its link; it may stay null, and the link
     * still opens without it.
     */
    public Action1<Integer> callback;

    public PraiseScoreBlock(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9559932)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9559932);
        }
    }

    /**
     * The anonymous click listener reads the navigator through this accessor on each click, so a
     * later setter call with another navigator changes what an earlier-bound badge uses.
     */
    public static KnbNavigator getNavigator(PraiseScoreBlock block) {
        return block.knbNavigator;
    }

    /**
     * Returns the raw Action1, read by the click listener at click time just like getNavigator.
     */
    public static Action1 getCallback(PraiseScoreBlock block) {
        return block.callback;
    }

    public void setCallback(Action1<Integer> callback) {
        this.callback = callback;
    }

    @Override
    public View createContentView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12523070)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12523070);
        }
        // Inflated without a parent; the setters and bindRank dereference the fields filled here,
        // so they depend on this having run first.
        View view = FrameLayout.inflate(getContext(), R.layout.z5, null);
        this.awardContainer = (ViewGroup) view.findViewById(R.id.aoo);
        this.scoreText = (TextView) view.findViewById(R.id.c1g);
        this.ratingView = (RatingView) view.findViewById(R.id.bdt);
        this.otherScoresText = (TextView) view.findViewById(R.id.c1h);
        this.rankInfoText = (TextView) view.findViewById(R.id.bvd);
        this.rankLayout = (LinearLayout) view.findViewById(R.id.alh);
        this.scoreInfoLayout = (LinearLayout) view.findViewById(R.id.anh);
        this.rankNameText = (TextView) view.findViewById(R.id.bvc);
        // Caps the other-scores line at screen width minus 130dp; for example a 1080px screen at
        // density 3 gives 1080 − 390 = 690px.
        this.otherScoresText.setMaxWidth(DensityUtils.getScreenWidth() - DensityUtils.dp2px(130.0f));
        this.scoreLayout = (RelativeLayout) view.findViewById(R.id.am3);
        return view;
    }

    public void hideIndicator() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13857226)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13857226);
        } else {
            // indicatorIcon is inherited; setDrarevelPraise sets the same icon from its
            // showIndicator flag, so a later call there overrides this.
            this.indicatorIcon.setVisibility(View.GONE);
        }
    }

    public void setPublicPraise(long movieId, PublicPraise publicPraise, KnbNavigator knbNavigator) {
        Object[] objArr = {Long.valueOf(movieId), publicPraise, knbNavigator};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5392585)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5392585);
            return;
        }
        // A null model hides the whole block and leaves the child views and the stored navigator
        // exactly as they were.
        if (publicPraise == null) {
            setVisibility(View.GONE);
            return;
        }
        this.knbNavigator = knbNavigator;
        setVisibility(View.VISIBLE);
        setBlockTitle("猫眼综合评分").setTitleIcon(R.drawable.ah5);
        // Score text and stars are written only when isEmptyOrZero rejects the score; otherwise
        // scoreText and ratingView keep whatever state they already had, and the gravity check
        // below reads that visibility.
        if (!HeadLineUtils.isEmptyOrZero(publicPraise.score)) {
            this.scoreText.setText(publicPraise.score);
            this.ratingView.setStarNum(publicPraise.starNum);
            this.ratingView.setVisibility(View.VISIBLE);
        }
        String wishNumDesc = publicPraise.wishNumDesc;
        // The wish count goes into the inherited contentView with a fixed suffix, at 11sp, tinted
        // and at 30% opacity; with no count the line is removed from layout.
        if (!TextUtils.isEmpty(wishNumDesc)) {
            this.contentView.setText(wishNumDesc + "人想看");
            this.contentView.setVisibility(View.VISIBLE);
            this.contentView.setTextSize(11.0f);
            this.contentView.setTextColor(getResources().getColor(R.color.kw));
            this.contentView.setAlpha(0.3f);
        } else {
            this.contentView.setVisibility(View.GONE);
        }
        // In this model the other-scores line carries only imdbScore, unlike the list built in
        // setDrarevelPraise.
        HeadLineUtils.setTextOrGone(publicPraise.imdbScore, this.otherScoresText);
        // Must run before the gravity check, because bindRank is what decides rankLayout's
        // visibility.
        bindRank(movieId, publicPraise.rank);
        // With both the rank badge and the star row visible the column aligns left, and also
        // centres vertically when imdbScore is empty; for example rank shown, stars shown, no IMDb
        // score gives LEFT|CENTER_VERTICAL, while either one hidden gives CENTER_HORIZONTAL.
        if (this.rankLayout.getVisibility() == View.VISIBLE && this.ratingView.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(publicPraise.imdbScore)) {
                this.scoreInfoLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            } else {
                this.scoreInfoLayout.setGravity(Gravity.LEFT);
            }
        } else {
            this.scoreInfoLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }

    public void setDrarevelPraise(DrarevelPraise drarevelPraise, KnbNavigator knbNavigator, boolean showIndicator) {
        // The flag travels as a byte only inside the argument array handed to PatchProxy.
        Object[] objArr = {drarevelPraise, knbNavigator, Byte.valueOf((byte) (showIndicator ? 1 : 0))};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7358030)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7358030);
        } else if (drarevelPraise == null || drarevelPraise.seriesPraiseStatus == 0) {
            setVisibility(View.GONE);
        } else {
            this.knbNavigator = knbNavigator;
            setVisibility(View.VISIBLE);
            setBlockTitle("猫眼综合评分").setTitleIcon(R.drawable.ah5);
            // The indicator icon is set from the flag on every visible call, overriding any
            // earlier hideIndicator.
            if (showIndicator) {
                this.indicatorIcon.setVisibility(View.VISIBLE);
            } else {
                this.indicatorIcon.setVisibility(View.GONE);
            }
            // Same rule as in setPublicPraise: a score rejected by isEmptyOrZero leaves the score
            // text and star row in their previous state.
            if (!HeadLineUtils.isEmptyOrZero(drarevelPraise.drarevelScore)) {
                this.scoreText.setText(drarevelPraise.drarevelScore);
                this.ratingView.setStarNum(drarevelPraise.starNum);
                this.ratingView.setVisibility(View.VISIBLE);
            }
            String wishNumValue = drarevelPraise.wishNumValue;
            if (!TextUtils.isEmpty(wishNumValue)) {
                // Here the text is value, then unit, then the fixed suffix, so an empty unit
                // simply drops out.
                this.contentView.setText(wishNumValue + drarevelPraise.wishNumUnit + "人想看");
                this.contentView.setVisibility(View.VISIBLE);
                this.contentView.setTextSize(11.0f);
                this.contentView.setTextColor(getResources().getColor(R.color.kw));
                this.contentView.setAlpha(0.3f);
            } else {
                this.contentView.setVisibility(View.GONE);
            }
            // Each kept entry adds platformDesc then score, joined by two spaces with nothing
            // after the last; for example six entries keep the first four, giving four pairs and
            // three separators.
            StringBuilder sb = new StringBuilder();
            if (!ListUtils.isEmpty(drarevelPraise.otherScores)) {
                // at most four platform scores are shown
                int count = 4;
                if (drarevelPraise.otherScores.size() <= 4) {
                    count = drarevelPraise.otherScores.size();
                }
                for (int index = 0; index < count; index++) {
                    OtherScores otherScores = drarevelPraise.otherScores.get(index);
                    if (index < count - 1) {
                        sb.append(otherScores.platformDesc);
                        sb.append(otherScores.score);
                        sb.append("  ");
                    } else {
                        sb.append(otherScores.platformDesc);
                        sb.append(otherScores.score);
                    }
                }
            }
            // An empty builder means no platform scores, and the same emptiness also picks the
            // gravity below.
            HeadLineUtils.setTextOrGone(sb.toString(), this.otherScoresText);
            // Passing -1 as the movie id makes the click listener skip its tracking event, which
            // fires only for positive ids.
            bindRank(-1L, drarevelPraise.rank);
            // Same gravity rule as setPublicPraise, keyed on the built other-scores string instead
            // of imdbScore.
            if (this.rankLayout.getVisibility() == View.VISIBLE && this.ratingView.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(sb)) {
                    this.scoreInfoLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                } else {
                    this.scoreInfoLayout.setGravity(Gravity.LEFT);
                }
            } else {
                this.scoreInfoLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            }
            // Only when there are neither other scores nor a rank are the award container and
            // score row both fixed at 39dp.
            if (ListUtils.isEmpty(drarevelPraise.otherScores) && drarevelPraise.rank == null) {
                this.awardContainer.getLayoutParams().height = DensityUtils.dp2px(39.0f);
                this.scoreLayout.getLayoutParams().height = DensityUtils.dp2px(39.0f);
            }
        }
    }

    /**
     * Hides the badge unless rank has non-empty rankInfo; otherwise sets its texts, may re-skin
     * and widen it for a two-line name, and installs a fresh click listener that captures this
     * movieId and rank.
     */
    public final void bindRank(final long movieId, final Rank rank) {
        Object[] objArr = {Long.valueOf(movieId), rank};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13901016)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13901016);
        } else if (rank == null || TextUtils.isEmpty(rank.rankInfo)) {
            this.rankLayout.setVisibility(View.GONE);
        } else {
            this.rankLayout.setVisibility(View.VISIBLE);
            this.rankInfoText.setText(rank.rankInfo);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.rankLayout.getLayoutParams();
            this.rankInfoText.setText(rank.rankInfo);
            if (!TextUtils.isEmpty(rank.name)) {
                // Only a name of exactly two lines switches the badge background; if either line
                // has 8 or more characters the width is also fixed at 92dp, e.g. lines of 9 and 3
                // characters widen it, while 7 and 7 do not.
                String[] nameLines = rank.name.split("\n");
                if (nameLines != null && nameLines.length == 2) {
                    String firstLine = nameLines[0];
                    String secondLine = nameLines[1];
                    if (firstLine.length() >= 8 || secondLine.length() >= 8) {
                        layoutParams.width = DensityUtils.dp2px(92.0f);
                    }
                    this.rankLayout.setBackgroundResource(R.drawable.ahw);
                    this.rankLayout.setLayoutParams(layoutParams);
                }
                // Names with one or three or more lines keep the badge's current background and
                // size, but their text is still shown.
                this.rankNameText.setText(rank.name);
            }
            this.rankLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // needClick is inherited; while it is false a tap does nothing at all, not
                    // even tracking.
                    if (!PraiseScoreBlock.this.needClick) {
                        return;
                    }
                    if (movieId > 0) {
                        EventTracker.writeClickWithArgs(
                                "c_moviepro_x4p4flhs",
                                "b_moviepro_prhqvc9l_mc",
                                "movie_id",
                                movieId
                        );
                    }
                    // The link opens only with a stored navigator and a non-empty jumpUrl; the
                    // callback, when set, is told 2 first.
                    if (PraiseScoreBlock.getNavigator(PraiseScoreBlock.this) != null && !TextUtils.isEmpty(rank.jumpUrl)) {
                        if (PraiseScoreBlock.getCallback(PraiseScoreBlock.this) != null) {
                            PraiseScoreBlock.getCallback(PraiseScoreBlock.this).call(2);
                        }
                        PraiseScoreBlock.getNavigator(PraiseScoreBlock.this).openLink(PraiseScoreBlock.this.getContext(), rank.jumpUrl);
                    }
                }
            });
        }
    }

    public void addAwardView(com.sankuai.moviepro.views.block.boxoffice.DynamicAwardView dynamicAwardView) {
        Object[] objArr = {dynamicAwardView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11356847)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11356847);
        } else if (dynamicAwardView.getVisibility() == View.VISIBLE && !dynamicAwardView.hasDynamicAwardChild(this.awardContainer)) {
            this.awardContainer.addView(dynamicAwardView);
        }
    }

    public void addAwardViewWithMargin(com.sankuai.moviepro.views.block.boxoffice.DynamicAwardView dynamicAwardView) {
        Object[] objArr = {dynamicAwardView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15167565)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15167565);
        } else if (dynamicAwardView.getVisibility() == View.VISIBLE && !dynamicAwardView.hasDynamicAwardChild(this.awardContainer)) {
            // Same guard as addAwardView; after adding, the view's content padding becomes 0 and
            // its top margin 10 with no side margins.
            this.awardContainer.addView(dynamicAwardView);
            dynamicAwardView.setContentPadding(0);
            dynamicAwardView.setTopLeftRightMargin(10, 0, 0);
        }
    }
}
