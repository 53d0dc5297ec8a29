/*
 * Shows a movie's award lines as two flip rows plus a war-report strip, and animates an icon
 * sweeping across them. bindAward reads a DynamicAward. It fills dynamicAnimator and
 * achievementAnimator with MdAwardAnimateLine children and warReportAnimator with rows from
 * createWarReportView, and records lionState, the type flags and which rows hold an across item.
 * startInitialAnimation must run after binding: through getFirstSplashNum it uses those flags to
 * sweep lionIcon over one row, and FlipAnimatorListener and DelayedFlipTask then flip that row and
 * may start a sweep of the other. Separately, autoFlipRunnable steps the war report through
 * flipNext, which resizes progressBar to fit each title.
 */
package com.sankuai.moviepro.views.block.detail;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.AwardItem;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.DynamicAward;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.PopAchievement;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.WarReportAnim;
import com.sankuai.moviepro.modules.ActivityRouter;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;

public class AwardBlockView extends RelativeLayout {
    /**
     * PatchProxy checks this holder at the top of each method below; when it reports support for
     * that method's key, the call goes to accessDispatch and the method's own body is skipped,
     * returning the dispatched value where there is one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static, so shared by every instance; assigned only when createWarReportView builds the row
     * at position 0, as title text width plus 32 dp for titles containing "每日" or 40 dp otherwise.
     */
    @SuppressFBWarnings("MS_CANNOT_BE_FINAL")
    public static int sTitleWidth;

    @SuppressFBWarnings("MS_CANNOT_BE_FINAL")
    public static int sBaseWidth;
    public APTextView titleView;
    /**
     * Each animator shows one child at a time; warReportAnimator holds rows from
     * createWarReportView, while dynamicAnimator and achievementAnimator hold MdAwardAnimateLine
     * views that other methods cast back to that type.
     */
    public ViewAnimator warReportAnimator;
    public ViewAnimator dynamicAnimator;
    public ViewAnimator achievementAnimator;
    /**
     * Its FrameLayout width follows the displayed war-report title: createWarReportView sets it
     * for the first row and flipNext animates it for later ones.
     */
    public View progressBar;
    public FrameLayout warReportLayout;
    public View emptyView;
    public View warReportView;
    /**
     * Slid across a row by animateIcon; its top margin selects the dynamic row (0 dp) or the
     * achievement row (25 dp).
     */
    public ImageView lionIcon;
    public TextView dynamicAmountText;
    public TextView achievementAmountText;
    public TextView singleAmountText;
    public LinearLayout dynamicEntry;
    public LinearLayout achievementEntry;
    /**
     * Copied from latestAchievement.lionOn in bindAward and kept from the previous bind when that
     * is null; getFirstSplashNum reacts only to 1 and 2.
     */
    public int lionState;
    /**
     * Set by bindAward; when true every war report and every item is added in list order, when
     * false addLines moves the across item last and only the newest war report is shown.
     */
    public boolean showAll;
    /**
     * Each of these two flags is true when its row was given an item marked across; written in
     * bindAward from addLine or addLines results and read to choose which rows the icon sweeps and
     * in what order.
     */
    public boolean dynamicHasAcross;
    public boolean achievementHasAcross;
    public int firstSplashNum;
    /**
     * Recomputed from award.showTypes on each bindAward; which of types 1, 2 and 3 appear decides
     * how items are split between the two rows.
     */
    public boolean hasTypeOne = false, hasTypeTwo = false, hasTypeThree = false;
    /**
     * playing is the requested auto-flip state and lastPlaying the one actually applied;
     * updateAutoFlip brings them in line, and autoFlipRunnable acts only while lastPlaying is
     * true.
     */
    public boolean lastPlaying = false, playing = false;

    /**
     * Each run while auto-flip is on advances the war report once and reposts itself 1600 ms
     * later; after stopAutoFlip clears lastPlaying the next run does nothing, ending the chain.
     */
    public Runnable autoFlipRunnable = new Runnable() {
        @Override
        public void run() {
            if (lastPlaying) {
                flipNext();
                AwardBlockView.this.postDelayed(autoFlipRunnable, 1600);
            }
        }
    };

    /**
     * Picks the row the icon sweeps first: 1 for the dynamic row, 2 for the achievement row, 0
     * when lionState is neither 1 nor 2 or no rule matches. For example, lionState 2 with
     * hasTypeThree gives 2 even if dynamicHasAcross is true, and lionState 1 with only
     * achievementHasAcross gives 2. The result is also left in firstSplashNum.
     */
    public int getFirstSplashNum() {
        firstSplashNum = 0;
        //为1是向下飞
        if (lionState == 1) {
            //优先:炸 > 成就
            if (dynamicHasAcross) {
                firstSplashNum = 1;
            } else if (achievementHasAcross) {
                firstSplashNum = 2;
            }
        }
        //为2是向上飞
        if (lionState == 2) {
            if (hasTypeThree) {
                firstSplashNum = 2;
            } else if (dynamicHasAcross) {
                firstSplashNum = 1;
            } else if (achievementHasAcross) {
                firstSplashNum = 2;
            }
        }
        return firstSplashNum;
    }

    /**
     * Inflates the layout and resolves every view field right away, so the fields are set before
     * bindAward runs.
     */
    public AwardBlockView(@NonNull Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 5830862)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 5830862);
            return;
        }
        initViews();
    }

    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12761671)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12761671);
            return;
        }
        LayoutInflater.from(getContext()).inflate(R.layout.yl, this);
        titleView = findViewById(R.id.auo);
        warReportAnimator = findViewById(R.id.cg9);
        dynamicAnimator = findViewById(R.id.a3o);
        achievementAnimator = findViewById(R.id.bfr);
        progressBar = findViewById(R.id.cg6);
        warReportLayout = findViewById(R.id.cg7);
        emptyView = findViewById(R.id.cg8);
        warReportView = findViewById(R.id.x2);
        lionIcon = findViewById(R.id.bik);
        dynamicAmountText = findViewById(R.id.bk4);
        achievementAmountText = findViewById(R.id.bk5);
        singleAmountText = findViewById(R.id.bk6);
        dynamicEntry = findViewById(R.id.a3n);
        achievementEntry = findViewById(R.id.bfq);
    }

    /**
     * Appends one bound MdAwardAnimateLine as the next child of animator and returns item.across,
     * so callers learn whether this row now holds an across item.
     */
    public boolean addLine(ViewAnimator animator, AwardItem item, String reknownName) {
        if (PatchProxy.isSupport(new Object[]{animator, item, reknownName}, this, changeQuickRedirect, 2371514)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{animator, item, reknownName}, this, changeQuickRedirect, 2371514);
        }
        MdAwardAnimateLine animateLine = new MdAwardAnimateLine(getContext());
        animateLine.bindData(item, reknownName);
        animator.addView(animateLine);
        return item.across;
    }

    /**
     * Adds the items of awards to animator and returns whether any was marked across; a null or
     * empty list adds nothing and returns false.
     */
    public boolean addLines(ViewAnimator animator, List<AwardItem> awards, String reknownName) {
        if (PatchProxy.isSupport(new Object[]{animator, awards, reknownName}, this, changeQuickRedirect, 15031658)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{animator, awards, reknownName}, this, changeQuickRedirect, 15031658);
        }
        if (ListUtils.isEmpty(awards)) return false;
        int splashIndex = -1;
        boolean hasAcross = false;
        for (int i = 0; i < awards.size(); i++) {
            AwardItem item = awards.get(i);
            if (item.across) {
                splashIndex = i;
                hasAcross = true;
            }
            // With showAll false the across item is held back here and appended after the loop, so
            // it becomes the last child. Example: three items with only index 1 across give
            // children in order 0, 2, 1; with showAll true the order stays 0, 1, 2.
            if (showAll || i != splashIndex) {
                addLine(animator, item, reknownName);
            }
        }
        if (!showAll && splashIndex >= 0) {
            addLine(animator, awards.get(splashIndex), reknownName);
        }
        return hasAcross;
    }

    /**
     * Sweeps lionIcon over the first line of the row chosen by getFirstSplashNum, taking the sweep
     * length from that line's getLen; if the other row also holds an across item, a second sweep
     * over it follows. The chosen animator needs a child at index 0, which bindAward supplies.
     */
    public void startInitialAnimation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16384829)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16384829);
            return;
        }
        // Any value other than 1, including 0, falls through to the achievement row.
        int splashNum = getFirstSplashNum();
        int len;
        if (splashNum == 1) {
            MdAwardAnimateLine animateLine = (MdAwardAnimateLine) dynamicAnimator.getChildAt(0);
            len = animateLine.getLen();
        } else {
            MdAwardAnimateLine animateLine = (MdAwardAnimateLine) achievementAnimator.getChildAt(0);
            len = animateLine.getLen();
        }
        if (splashNum == 1) {
            //如果是向下飞,
            if (achievementHasAcross) {
                //本身向下动画结束之后通知向上
                animateIcon(len, splashNum, new Action0() {
                    @Override
                    public void call() {
                        // The action runs once the first row's sweep has ended and the row has
                        // flipped (from FlipAnimatorListener or DelayedFlipTask); 500 ms later the
                        // achievement row is swept with a null action, so the chain stops after
                        // two sweeps.
                        AwardBlockView.this.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                MdAwardAnimateLine animateLine = (MdAwardAnimateLine) achievementAnimator.getChildAt(0);
                                startIconAnimation(AwardBlockView.this, animateLine.getLen(), 2, null);
                            }
                        }, 500);
                    }
                });
            } else {
                animateIcon(len, splashNum, null);
            }

        } else {
            if (dynamicHasAcross) {
                animateIcon(len, splashNum, new Action0() {
                    @Override
                    public void call() {
                        // Mirror case: the achievement row went first, so after it flips and 500
                        // ms pass, the dynamic row is swept with no further action.
                        AwardBlockView.this.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                MdAwardAnimateLine animateLine = (MdAwardAnimateLine) dynamicAnimator.getChildAt(0);
                                startIconAnimation(AwardBlockView.this, animateLine.getLen(), 1, null);
                            }
                        }, 500);
                    }
                });
            } else {
                animateIcon(len, splashNum, null);
            }
        }
    }

    /**
     * Fades lionIcon in, slides it right by len pixels over 525 ms and fades it out, on the row
     * given by dynamic (1 for the dynamic row, anything else for the achievement row);
     * FlipAnimatorListener decides what follows the end, including calling action.
     */
    public final void animateIcon(final int len, int dynamic, Action0 action) {
        if (PatchProxy.isSupport(new Object[]{len, dynamic, action}, this, changeQuickRedirect, 9750606)) {
            PatchProxy.accessDispatch(new Object[]{len, dynamic, action}, this, changeQuickRedirect, 9750606);
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) lionIcon.getLayoutParams();
        lionIcon.setVisibility(View.VISIBLE);
        if (dynamic == 1) {
            layoutParams.topMargin = DensityUtils.dp(0);
        } else {
            layoutParams.topMargin = DensityUtils.dp(25);
        }
        lionIcon.setLayoutParams(layoutParams);
        // With duration 525 the animated value tracks elapsed milliseconds, so the thresholds
        // below are times.
        ValueAnimator animator = ValueAnimator.ofInt(0, 525);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            @SuppressFBWarnings("UC_USELESS_CONDITION")

            public void onAnimationUpdate(ValueAnimator animation) {
                int i = (int) animation.getAnimatedValue();
                // Alpha rises over the first 125 ms (value 62 gives about 0.5), is left as last
                // set between 125 and 325, then falls over the last 200 ms (value 425 gives 0.5,
                // value 525 gives 0).
                if (i >= 0 && i < 125) {
                    lionIcon.setAlpha(i / 125f);
                } else if (i >= 325) {
                    lionIcon.setAlpha((525 - i) / 200f);//fadeOut 用200的时间
                }
                // Translation is proportional to progress: with len 300 px, value 175 moves the
                // icon 100 px and value 525 moves it the full 300 px.
                lionIcon.setTranslationX(len * (i / ((float) 525)));
            }
        });
        animator.addListener(new FlipAnimatorListener(AwardBlockView.this, dynamic, action));

        animator.setDuration(525);
        animator.start();
    }

    /**
     * Advances the war report one row and animates progressBar's width over 300 ms, from its
     * current value to fit the new row's title.
     */
    public void flipNext() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14495306)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14495306);
            return;
        }
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) progressBar.getLayoutParams();
        int oldWidth = params.width;
        // showNext wraps to the first child after the last, but the check below stops auto-flip as
        // soon as the last child is shown.
        warReportAnimator.showNext();

        int second = warReportAnimator.getDisplayedChild();
        if (second == warReportAnimator.getChildCount() - 1) {
            stopAutoFlip();//最后一个动画结束
        }
        //最后一个动画停留在那儿
        LinearLayout view = (LinearLayout) warReportAnimator.getChildAt(second);
        if (view != null) {
            // The tag is the Pair set in createWarReportView: title width and whether the title
            // contains "每日". The target, width plus 40 dp or 48 dp, equals sTitleWidth plus 8 dp
            // for that row; a 100 px title containing "每日" at 2x density targets 100 + 80 = 180
            // px.
            Pair<Integer, Boolean> pair = (Pair<Integer, Boolean>) view.getTag();
            ValueAnimator valueAnimator = ValueAnimator.ofInt(oldWidth, pair.first + DensityUtils.dp(pair.second ? 40 : 48));
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    params.width = (int) animation.getAnimatedValue();
                    progressBar.setLayoutParams(params);
                }
            });
            valueAnimator.setDuration(300);
            valueAnimator.start();
        }
    }

    /**
     * Builds one right-aligned war-report row: a remote icon, then a 13 sp title, with 12 dp right
     * padding. The row's tag carries the measured title width and whether the title contains "每日",
     * which flipNext reads to size progressBar. contains is called on anim.title, so it must be
     * non-null.
     */
    public View createWarReportView(int pos, WarReportAnim anim) {
        if (PatchProxy.isSupport(new Object[]{pos, anim}, this, changeQuickRedirect, 10173698)) {
            return (View) PatchProxy.accessDispatch(new Object[]{pos, anim}, this, changeQuickRedirect, 10173698);
        }
        LinearLayout layout = new LinearLayout(getContext());
        layout.setPadding(0, 0, DensityUtils.dp(12), 0);
        layout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        layout.setOrientation(LinearLayout.HORIZONTAL);

        AppCompatTextView titleText = new AppCompatTextView(getContext());
        titleText.setTextSize(13);
        titleText.setText(anim.title);
        titleText.setTextColor(Color.parseColor("#FFCF70"));

        RemoteImageView imageView = new RemoteImageView(getContext());
        imageView.setLineBackground(false);
        imageView.setUrl(anim.iconUrl);

        LinearLayout.LayoutParams iconLayoutParams;
        // Titles containing "每日" get a 16x16 dp icon and others a 24x20 dp one; both have 8 dp
        // left and 4 dp right margins.
        if (anim.title.contains("每日")) {
            iconLayoutParams = new LinearLayout.LayoutParams(DensityUtils.dp(16), DensityUtils.dp(16));
        } else {
            iconLayoutParams = new LinearLayout.LayoutParams(DensityUtils.dp(24), DensityUtils.dp(20));
        }
        iconLayoutParams.setMargins(DensityUtils.dp(8), 0, DensityUtils.dp(4), 0);
        imageView.setLayoutParams(iconLayoutParams);
        layout.addView(imageView, iconLayoutParams);

        // Element 0 of the measured bounds is taken as the title width; it feeds both sTitleWidth
        // and the row's tag.
        int width = MovieProUtils.measureTextViewBounds(titleText, anim.title)[0];
        // Only the first row sets the initial progressBar width: title width plus 40 dp or 48 dp
        // in total, the same rule flipNext applies to later rows.
        if (pos == 0) {
            sTitleWidth = width + (anim.title.contains("每日") ? DensityUtils.dp(32) : DensityUtils.dp(40));
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) progressBar.getLayoutParams();
            layoutParams.width = sTitleWidth + DensityUtils.dp(8);
            progressBar.setLayoutParams(layoutParams);
        }
        layout.setTag(new Pair<>(width, anim.title.contains("每日")));
        layout.addView(titleText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /**
     * 绑定奖项数据，填充各行并设置点击事件
     */

    public void bindAward(final long movieId, final ActivityRouter activityRouter,
                          final KnbNavigator knbNavigator,
                          DynamicAward award, boolean showAll, final View.OnClickListener reportOnclickListener) {
        // Resets the type flags but appends children to the animators, adding to any they already
        // hold. The view goes GONE if award or its showTypes is missing, or, without type 3, if
        // the achievement items are missing.
        if (PatchProxy.isSupport(new Object[]{movieId, activityRouter, knbNavigator, award, (byte) (showAll ? 1 : 0), reportOnclickListener}, this, changeQuickRedirect, 11789729)) {
            PatchProxy.accessDispatch(new Object[]{movieId, activityRouter, knbNavigator, award, (byte) (showAll ? 1 : 0), reportOnclickListener}, this, changeQuickRedirect, 11789729);
            return;
        }
        if (award == null || award.showTypes == null || award.showTypes.length == 0) {
            setVisibility(View.GONE);
            return;
        }
        this.showAll = showAll;

        PopAchievement popAchievement = award.latestAchievement;
        if (popAchievement != null) {
            lionState = popAchievement.lionOn;
        }

        if (ListUtils.isEmpty(award.warReport)) {
            warReportLayout.setVisibility(GONE);
            emptyView.setVisibility(VISIBLE);
            warReportView.setVisibility(GONE);
        } else {
            warReportLayout.setVisibility(VISIBLE);
            emptyView.setVisibility(GONE);
            warReportView.setVisibility(VISIBLE);
            // With showAll false only the newest war report (last in the list) is added, as
            // position 0, so it also sets the initial progressBar width.
            if (!showAll) {
                warReportAnimator.addView(createWarReportView(0, award.warReport.get(award.warReport.size() - 1)));
            } else {
                for (int i = 0; i < award.warReport.size(); i++) {
                    warReportAnimator.addView(createWarReportView(i, award.warReport.get(i)));
                }
            }
            if (reportOnclickListener != null) {
                warReportLayout.setOnClickListener(reportOnclickListener);
            }
        }

        hasTypeOne = false;
        hasTypeTwo = false;
        hasTypeThree = false;
        for (int type : award.showTypes) {
            if (type == 1)
                hasTypeOne = true;
            if (type == 2)
                hasTypeTwo = true;
            if (type == 3)
                hasTypeThree = true;
        }

        List<AwardItem> emptyAwards = new ArrayList<>();
        String rank = "";
        // No type 3: only achievement items are used, spread over both rows, under the single
        // amount text.
        if (!hasTypeThree) {
            if (award.achievement == null || ListUtils.isEmpty(award.achievement.items)) {
                setVisibility(View.GONE);
                return;
            } else {
                setVisibility(View.VISIBLE);
            }
            singleAmountText.setVisibility(View.VISIBLE);
            singleAmountText.setText(award.achievement.amountDesc);
            dynamicAmountText.setVisibility(View.GONE);
            achievementAmountText.setVisibility(View.GONE);
            rank = "成就";
            // With more than two items, the first across item (index 0 if none) goes to the
            // dynamic row together with one other, and the achievement row gets one more. Example:
            // four items with index 3 across give the dynamic row items 3 and 0 and the
            // achievement row item 1; across at index 1 gives items 1 and 0, then item 2.
            if (award.achievement.items.size() > 2) {
                int rightIndex = 0;
                for (int i = 0; i < award.achievement.items.size(); i++) {
                    if (award.achievement.items.get(i).across) {
                        rightIndex = i;
                        break;
                    }
                }
                if (rightIndex == 0 || rightIndex == 1) {
                    emptyAwards.add(award.achievement.items.get(rightIndex));
                    emptyAwards.add(award.achievement.items.get(rightIndex == 0 ? 1 : 0));
                    dynamicHasAcross = addLines(dynamicAnimator, emptyAwards, "");
                    addLine(achievementAnimator, award.achievement.items.get(2), "");
                } else {
                    emptyAwards.add(award.achievement.items.get(rightIndex));
                    emptyAwards.add(award.achievement.items.get(0));
                    dynamicHasAcross = addLines(dynamicAnimator, emptyAwards, "");
                    addLine(achievementAnimator, award.achievement.items.get(1), "");
                }
            } else {
                // Two items or fewer: item 0 fills the dynamic row and item 1, if present, the
                // achievement row, each as a single line.
                dynamicHasAcross = addLine(dynamicAnimator, award.achievement.items.get(0), "");
                if (award.achievement.items.size() > 1) {
                    achievementHasAcross = addLine(achievementAnimator, award.achievement.items.get(1), "");
                }
            }

        } else if (hasTypeOne || hasTypeTwo) {
            // Type 3 with type 1 or 2: each list fills its own row with its own amount text; both
            // award.dynamic and award.achievement are dereferenced, so both must be present.
            dynamicHasAcross = addLines(dynamicAnimator, award.dynamic.items, "");
            achievementHasAcross = addLines(achievementAnimator, award.achievement.items, "");
            singleAmountText.setVisibility(View.GONE);
            dynamicAmountText.setVisibility(View.VISIBLE);
            achievementAmountText.setVisibility(View.VISIBLE);
            dynamicAmountText.setText(award.dynamic.amountDesc);
            achievementAmountText.setText(award.achievement.amountDesc);
            rank = "动态&成就";
        } else {
            // Type 3 alone: only dynamic items are used, split over the two rows by the same rule
            // as the achievement-only branch; the separate dynamic amount text is used only when
            // there is exactly one item.
            if (award.dynamic.items.size() == 1) {
                singleAmountText.setVisibility(View.GONE);
                dynamicAmountText.setText(award.dynamic.amountDesc);
                dynamicAmountText.setVisibility(View.VISIBLE);
                achievementAmountText.setVisibility(View.GONE);
            } else {
                singleAmountText.setVisibility(View.VISIBLE);
                singleAmountText.setText(award.dynamic.amountDesc);
                dynamicAmountText.setVisibility(View.GONE);
                achievementAmountText.setVisibility(View.GONE);
            }
            rank = "动态";
            if (award.dynamic.items.size() > 2) {
                int rightIndex = 0;
                for (int i = 0; i < award.dynamic.items.size(); i++) {
                    if (award.dynamic.items.get(i).across) {
                        rightIndex = i;
                        break;
                    }
                }
                if (rightIndex == 0 || rightIndex == 1) {
                    emptyAwards.add(award.dynamic.items.get(rightIndex));
                    emptyAwards.add(award.dynamic.items.get(rightIndex == 0 ? 1 : 0));
                    dynamicHasAcross = addLines(dynamicAnimator, emptyAwards, "");
                    addLine(achievementAnimator, award.dynamic.items.get(2), "");
                } else {
                    emptyAwards.add(award.dynamic.items.get(rightIndex));
                    emptyAwards.add(award.dynamic.items.get(0));
                    dynamicHasAcross = addLines(dynamicAnimator, emptyAwards, "");
                    addLine(achievementAnimator, award.dynamic.items.get(1), "");
                }
            } else {
                dynamicHasAcross = addLine(dynamicAnimator, award.dynamic.items.get(0), "");
                if (award.dynamic.items.size() > 1) {
                    achievementHasAcross = addLine(achievementAnimator, award.dynamic.items.get(1), "");
                }
            }
        }
        titleView.setText(rank);
        // An achievement row with no lines, as when the list held one item, hides its entry.
        if (achievementAnimator.getChildCount() == 0) {
            achievementEntry.setVisibility(GONE);
        } else {
            achievementEntry.setVisibility(VISIBLE);
        }
        dynamicEntry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the jump URL of the line displayed at tap time, so after a flip it follows
                // the second line; the click event is logged either way.
                AwardItem awardItem = ((MdAwardAnimateLine) dynamicAnimator.getCurrentView()) == null ? null :
                        ((MdAwardAnimateLine) dynamicAnimator.getCurrentView()).awardItem;
                if (awardItem != null) {
                    knbNavigator.openLink(getContext(), awardItem.jumpUrl);
                }
                EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_l42hhq93_mc", "movie_id", movieId);
            }
        });
        achievementEntry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AwardItem awardItem = ((MdAwardAnimateLine) achievementAnimator.getCurrentView()) == null ? null :
                        ((MdAwardAnimateLine) achievementAnimator.getCurrentView()).awardItem;
                if (awardItem != null) {
                    knbNavigator.openLink(getContext(), awardItem.jumpUrl);
                }
                EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_l42hhq93_mc", "movie_id", movieId);
            }
        });
        // Taps elsewhere on the block open the series detail for movieId and log the same click
        // event.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activityRouter.openSeriesDetail(AwardBlockView.this.getContext(), movieId, 1, 0);
                EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_l42hhq93_mc", "movie_id", movieId);
            }
        });
    }

    /**
     * Requests auto-flip off; updateAutoFlip then removes the pending runnable if one was posted.
     */
    public void stopAutoFlip() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16504572)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16504572);
            return;
        }
        playing = false;
        updateAutoFlip();
    }

    public final void updateAutoFlip() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 269097)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 269097);
            return;
        }
        // Acts only when the requested state differs from the applied one, so repeated calls never
        // post the runnable twice; turning on posts the first flip 1600 ms later, and turning off
        // removes any pending post.
        if (playing != lastPlaying) {
            if (playing) {
                postDelayed(autoFlipRunnable, 1600);
            } else {
                removeCallbacks(autoFlipRunnable);
            }
            lastPlaying = playing;
        }
    }

    // Static accessors used by the animation listener classes
    public static ViewAnimator getDynamicAnimator(AwardBlockView view) {
        return view.dynamicAnimator;
    }

    public static ViewAnimator getAchievementAnimator(AwardBlockView view) {
        return view.achievementAnimator;
    }

    public static void startIconAnimation(AwardBlockView view, int len, int dynamic, Action0 action) {
        view.animateIcon(len, dynamic, action);
    }

    public static ImageView getLionIcon(AwardBlockView view) {
        return view.lionIcon;
    }

    public static View getProgressBar(AwardBlockView view) {
        return view.progressBar;
    }

    public static boolean isLastPlaying(AwardBlockView view) {
        return view.lastPlaying;
    }

    public static Runnable getAutoFlipRunnable(AwardBlockView view) {
        return view.autoFlipRunnable;
    }
}
