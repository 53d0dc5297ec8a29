/*
 * Binds a list of movie rows, with a title row, data rows and blank spacer rows, into a recycler
 * list, choosing the row kind from each item's movie id. Data rows show tags, a rank change and
 * either one score with a progress bar in rank style or up to three coloured values. With
 * animation on, rows briefly show a gradient and a score delta that floats up. State shared across
 * binds includes per-position one-shot flags, per-movie last scores and deltas, the top bar value
 * and the last bound score views. animateItemsShift plays a separate slide of the top rows.
 */
package com.sankuai.moviepro.views.adapter.netcasting;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.model.entities.netcasting.NetMovieInfo;
import com.sankuai.moviepro.model.entities.netcasting.wb.WbValueDesc;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.activities.wb.WbShareDialogActivity;
import com.sankuai.moviepro.views.block.netcasting.NetcastingSelectView;
import com.sankuai.moviepro.views.block.netcasting.TypeListTitleView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 网播影片列表适配器
 */
public class NetcastingMovieAdapter extends PtrBaseAdapter<NetMovieInfo> {
    // 点击事件
    public NetcastingSelectView.OnItemSelectListener requestListener;
    /**
     * Passed to the title row on every bind, so it takes effect only when set before that row is
     * bound.
     */
    public TypeListTitleView.ConditionTypeClickListener conditionTypeClickListener;
    /**
     * Fixed row height, in pixels, used by data rows, spacer rows and the shift animation step.
     */
    public static final int itemHeight = DensityUtils.dpToPx(71);
    /**
     * Created lazily on the first data row bind and reused for every later row.
     */
    public RankViewBinder rankHelper;
    /**
     * Points at the score views of the most recently bound rank row only. Each bindRankItem call
     * overwrites both fields.
     */
    public TextView scoreTv;
    public TextView addTv;
    // 数值信息区域宽度
    public int valueColumnWidth;
    /**
     * Width given to the value column in rank style. valueColumnWidth is recomputed on every
     * non-rank bind, so it reflects the last row bound.
     */
    public int multipleValueWidth;
    // 记录动画开始之前的值，计算变化量display
    public HashMap<Long, Float> lastScoreMap = new HashMap<>();
    /**
     * Both maps are keyed by movie id, not by position, so a movie keeps its last score and delta
     * when it moves to another row.
     */
    public HashMap<Long, String> deltaScoreMap = new HashMap<>();
    // 记录是否开始执行动画
    public List<Boolean> animFlags = new ArrayList<>();
    /**
     * Indexed by adapter position. Each flag flips to true once the one-shot animation for that
     * position has run and is never reset here, so later binds at that position show the end state
     * directly.
     */
    public List<Boolean> changeScoreFlags = new ArrayList<>();

    // 最大值
    public float maxScore;
    // 标题栏选中的位置
    public int selTypePosition = -1;
    /**
     * Both start at -1 and are handed unchanged to the title row's setColumnTitles on each bind.
     */
    public int selSubTypePosition = -1;
    /**
     * Holds the title row most recently created by createItemView.
     */
    public TypeListTitleView titleView;

    /**
     * Sets both value column widths as shares of the screen width less 15dp. On a 1080px screen
     * where 15dp is 45px, that gives 1035 × 0.51 = 527px and 1035 × 0.57 = 589px.
     */
    public NetcastingMovieAdapter() {
        valueColumnWidth = (int) ((DensityUtils.getScreenWidth() - DensityUtils.dpToPx(15)) * 0.51f);
        multipleValueWidth = (int) ((DensityUtils.getScreenWidth() - DensityUtils.dpToPx(15)) * 0.57f);

        // 预先为32条数据准备标记
        for (int i = 0; i < 32; i++) {
            // Both flag lists must stay the same length, because bindRankItem reads them with the
            // same position.
            animFlags.add(false);
            changeScoreFlags.add(false);
        }
    }

    @Override
    public void setData(@Nullable List<NetMovieInfo> netMovieInfos) {
        // Extends the flag lists whenever the data outgrows them. Starting one below the current
        // size adds one entry more than missing, e.g. 40 items turn 32 flags into 41, so every
        // position has a flag.
        if (!ListUtils.isEmpty(netMovieInfos) && animFlags.size() < netMovieInfos.size()) {
            for (int i = animFlags.size() - 1; i < netMovieInfos.size(); i++) {
                animFlags.add(false);
                changeScoreFlags.add(false);
            }
        }
        // Flags are grown before the base adapter takes the data, so binds triggered by the new
        // data find a flag for every position.
        super.setData(netMovieInfos);
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        // Any view type other than 1, 2 or 3 returns null.
        View view = null;
        switch (viewType) {
            case 1:
                // Type 1 is the title row. The new instance is also kept in titleView.
                view = titleView = new TypeListTitleView(parent.getContext());
                break;
            case 2:
                // Type 2 is a data row. Its inflated height is forced to itemHeight so the shift
                // animation's 71dp step matches it.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.s4, parent, false);
                view.getLayoutParams().height = itemHeight;
                break;
            case 3:
                view = new View(parent.getContext());
                // Type 3 is a blank spacer. convertItem later resizes it from itemEmptyViewHeight.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
                break;
            default:
                break;
        }
        return view;
    }

    /**
     * 向上推移，将 第名次 及以上（包括名次）的更新移出页面，其它补足剩下的空间
     *
     * @param toPosition 名次位置，比如要移除到第二名，第二名的名次的值为 1，比如要移除到第三名，第三名的名次的值为 2，以此回溯
     */
    public void animateItemsShift(int toPosition, @NonNull Runnable onAnimEnd) {
        // toPosition 0 would mean nothing to move past, so only 1 and above are accepted.
        if (toPosition < 1) {
            throw new IllegalArgumentException("名次必须大于 1 也就是大于第二名");
        }
        RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            // Only linear layouts are handled. For any other layout manager the method returns
            // without running onAnimEnd.
            return;
        }
        LinearLayoutManager llManager = (LinearLayoutManager) layoutManager;
        // Data row i is taken at adapter position i + 2 and turned into a child index by
        // subtracting the first visible position. Rows that are not attached come back null.
        int firstVisibleItemPosition = llManager.findFirstVisibleItemPosition();
        int color = mContext.getResources().getColor(R.color.kw);
        int dark = mContext.getResources().getColor(R.color.k3);

        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        List<View> charged = new ArrayList<>();
        int onceHeight = DensityUtils.dpToPx(71);
        // The row at toPosition moves up by toPosition rows while each row above it moves down one
        // row. With toPosition 2, rows 0 and 1 slide down 71dp and row 2 slides up 142dp, so it
        // ends on top.
        int dY = toPosition * onceHeight;

        for (int i = 0; i <= toPosition; i++) {
            View view = getRecyclerView().getChildAt(i + 2 - firstVisibleItemPosition);
            // Null views are still recorded, and runFinish skips them when it resets translation.
            charged.add(view);
            if (view == null) {
                continue;
            }

            boolean isTop = i == toPosition;
            animators.add(ObjectAnimator.ofFloat(view, "translationY", 0, isTop ? -dY : onceHeight));
            int from = color;
            // The start colour follows the alternating stripes, with dark on odd rows. The end
            // colour is light for the moved row and dark for the even rows that shift down, so the
            // stripes look right after the swap.
            if (i % 2 == 1) {
                from = dark;
            }

            int to = color;
            if (!isTop && i % 2 == 0) {
                to = dark;
            }
            animators.add(ObjectAnimator.ofObject(view, "backgroundColor", new ArgbEvaluator(), from, to));
        }
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        // All translation and colour animators run together for 600ms.
        animatorSet.setDuration(600);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            private void runFinish(boolean success) {
                // The callback runs before translations are reset, so the data can be reordered
                // while the views are still offset. Resetting to 0 afterwards lets the rebound
                // rows show in their normal places.
                onAnimEnd.run();
                for (View view : charged) {
                    if (view == null) {
                        continue;
                    }
                    view.setTranslationY(0);
                }
                // Clearing listeners keeps a cancel followed by an end from running the finish
                // logic twice.
                animatorSet.removeAllListeners();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // A cancel ends the same way as a normal end, so onAnimEnd runs either way.
                runFinish(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                runFinish(true);
            }
        });
        animatorSet.playTogether(animators);
        animatorSet.start();
    }

    /**
     * Fills the tag strip: one icon per platform, then an optional release text, then an optional
     * period badge.
     */
    public final void bindTags(QuickViewHolder helper, final NetMovieInfo info) {

        ((LinearLayout) helper.getView(R.id.anq)).removeAllViews();
        // The strip is cleared first because a recycled row still holds the previous movie's tags.
        if (!ListUtils.isEmpty(info.platformList)) {
            for (int i = 0; i < info.platformList.size(); i++) {
                // The last icon is flagged so createPlatformIcon can add a right margin between
                // the icons and the release text.
                ImageView platFormLabel = createPlatformIcon(info.platformList.get(i), i, i == info.platformList.size() - 1);
                ((LinearLayout) helper.getView(R.id.anq)).addView(platFormLabel);
            }
        }

        if (!TextUtils.isEmpty(info.releaseInfo)) {
            APTextView markTv = new APTextView(mContext);
            markTv.setTextSize(11);
            markTv.setTextColor(mContext.getResources().getColor(R.color.hl));
            markTv.setText(info.releaseInfo);
            markTv.setMaxLines(1);
            markTv.setEllipsize(TextUtils.TruncateAt.END);
            Resources res = helper.itemView.getResources();
            // On release day the text takes the highlight colour and the extra marker view is
            // shown. Otherwise the marker is hidden, also when there is no release text.
            if (info.releaseDay) {
                markTv.setTextColor(res.getColor(R.color.jr));
            } else {
                markTv.setTextColor(res.getColor(R.color.hl));
            }
            helper.getView(R.id.c27).setVisibility(info.releaseDay ? View.VISIBLE : View.GONE);
            ((LinearLayout) helper.getView(R.id.anq)).addView(markTv);
        } else {
            helper.getView(R.id.c27).setVisibility(View.GONE);
        }

        final TextView pointPeriodTv = (TextView) helper.getView(R.id.cph);
        if (!TextUtils.isEmpty(info.pointPeriodDesc)) {
            // The description is split into a text and a colour string. Either part may be empty,
            // and each is applied only when present.
            Pair<String, String> pair = WbShareDialogActivity.parseColoredText(info.pointPeriodDesc);
            pointPeriodTv.setVisibility(View.VISIBLE);
            pointPeriodTv.setSingleLine();
            pointPeriodTv.setPadding(DensityUtils.dpToPx(2), 0, DensityUtils.dpToPx(2), 0);
            if (!TextUtils.isEmpty(pair.first)) {
                pointPeriodTv.setTextSize(9);
                pointPeriodTv.setText(pair.first);
            }
            if (!TextUtils.isEmpty(pair.second)) {
                pointPeriodTv.setBackgroundResource(R.drawable.i_);
                ((GradientDrawable) pointPeriodTv.getBackground().mutate()).setStroke(1, Color.parseColor(pair.second));
                pointPeriodTv.setTextColor(Color.parseColor(pair.second));
            }
        } else {
            pointPeriodTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void convertItem(QuickViewHolder helper, final NetMovieInfo info, int position, int ity) {
        // ity is the view type from getItemViewType: 1 is the title, 2 a data row, 3 a spacer.
        switch (ity) {
            case 1:
                final View itemView = helper.itemView;
                if (itemView instanceof TypeListTitleView) {
                    ((TypeListTitleView) itemView).setColumnTitles(info.titles, selTypePosition, selSubTypePosition);
                    if (requestListener != null) {
                        ((TypeListTitleView) helper.itemView).setRequestListener(requestListener);
                    }
                    if (conditionTypeClickListener != null) {
                        ((TypeListTitleView) helper.itemView).setConditionTypeClickListener(conditionTypeClickListener);
                    }
                }

                break;
            case 2:
                final Resources res = helper.itemView.getResources();
                // Even and odd positions get alternating stripe drawables. applyRowBackground
                // repeats this choice when an animated background is restored.
                if (position % 2 == 0) {
                    helper.getRootView().setBackgroundDrawable(res.getDrawable(R.drawable.jh));
                } else {
                    helper.getRootView().setBackgroundDrawable(res.getDrawable(R.drawable.ua));
                }

                if (rankHelper == null) {
                    this.rankHelper = new RankViewBinder(res, R.id.b9f, R.id.afl);
                }
                // Binding order is rank view, then tags, then values and animation. bindItem can
                // override the row background that was just set.
                rankHelper.updateRankViaAdapter(position, helper);
                this.bindTags(helper, info);
                this.bindItem(helper, info, position);
                // The item is stored on the root view so code holding only the view can reach the
                // bound movie.
                helper.getRootView().setTag(info);
                helper.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows without a detail link ignore clicks and record no click event.
                        if (TextUtils.isEmpty(info.detailUrl)) {
                            return;
                        }
                        NetcastingMovieAdapter.this.knbModule.openLink(v.getContext(), info.detailUrl);
                        // Records a click event with the movie id, after the link has been opened.
                        EventTracker.writeClickWithArgs("c_moviepro_tmd363aq", "b_moviepro_ju9smwb9_mc", "movie_id", info.movieId);
                    }
                });

                break;
            case 3:
                ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
                // A height of 0 means none was given, so the spacer falls back to one row height.
                layoutParams.height = info.itemEmptyViewHeight == 0 ? itemHeight : info.itemEmptyViewHeight;
                break;
            default:
                break;
        }
    }

    /**
     * Binds the rank-style row: rank change, one value with a progress bar, and the delta
     * animation. Rows with an empty value list are skipped entirely.
     */
    public final void bindRankItem(QuickViewHolder helper, NetMovieInfo info, int position) {
        if (ListUtils.isEmpty(info.valueList)) {
            return;
        }
        final View rootView = helper.getRootView();

        // The rank-change block is shown only when riseRank is present and it is not release day.
        helper.getView(R.id.a4j).getLayoutParams().width = multipleValueWidth;

        // 名次数据
        if (info.riseRank != null && !info.releaseDay) {
            ImageView changeImage = (ImageView) helper.getView(R.id.c9v);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) changeImage.getLayoutParams();
            helper.getView(R.id.b9a).setVisibility(View.VISIBLE);
            // A change of 0 hides the number and shows the steady icon at 9×8dp. It sits 3dp lower
            // for positions 3 and below and has no offset for later positions.
            if (info.riseRank == 0) {
                helper.setVisible(R.id.b94, false);
                ((TextView) helper.getView(R.id.b94)).setText("");
                Resources res = helper.itemView.getResources();
                ((TextView) helper.getView(R.id.b94)).setTextColor(res.getColor(R.color.i7));

                if (position > 3) {
                    layoutParams.setMargins(0, 0, 0, 0);
                } else {
                    layoutParams.setMargins(0, DensityUtils.dpToPx(3), 0, 0);
                }

                layoutParams.width = DensityUtils.dpToPx(9);
                layoutParams.height = DensityUtils.dpToPx(8);
                changeImage.setImageResource(R.drawable.aja);
                changeImage.setLayoutParams(layoutParams);
            } else if (info.riseRank > 0) {
                // A positive change shows the number with the up icon. A negative change shows its
                // absolute value, for example -4 shows "4", with the down icon. Both use a 6×12dp
                // icon with a 1dp top offset.
                helper.setVisible(R.id.b94, true);
                ((TextView) helper.getView(R.id.b94)).setText(Integer.toString(info.riseRank));
                Resources res = helper.itemView.getResources();
                ((TextView) helper.getView(R.id.b94)).setTextColor(res.getColor(R.color.i1));
                ((ImageView) helper.getView(R.id.c9v)).setImageResource(R.drawable.aav);

                layoutParams.setMargins(0, DensityUtils.dpToPx(1), 0, 0);
                layoutParams.width = DensityUtils.dpToPx(6);
                layoutParams.height = DensityUtils.dpToPx(12);

                changeImage.setLayoutParams(layoutParams);
            } else if (info.riseRank < 0) {
                helper.setVisible(R.id.b94, true);
                ((TextView) helper.getView(R.id.b94)).setText(Integer.toString(Math.abs(info.riseRank)));
                Resources res = helper.itemView.getResources();
                ((TextView) helper.getView(R.id.b94)).setTextColor(res.getColor(R.color.i1));
                ((ImageView) helper.getView(R.id.c9v)).setImageResource(R.drawable.aan);

                layoutParams.setMargins(0, DensityUtils.dpToPx(1), 0, 0);
                layoutParams.width = DensityUtils.dpToPx(6);
                layoutParams.height = DensityUtils.dpToPx(12);
                changeImage.setLayoutParams((layoutParams));
            }
        } else {
            helper.getView(R.id.b9a).setVisibility(View.GONE);
        }

        // 数值信息
        helper.getView(R.id.an1).setVisibility(View.VISIBLE);
        helper.getView(R.id.a8_).setVisibility(View.VISIBLE);
        helper.getView(R.id.a8f).setVisibility(View.VISIBLE);
        helper.getView(R.id.am_).setVisibility(View.GONE);

        scoreTv = (TextView) helper.getView(R.id.a8_);
        addTv = (TextView) helper.getView(R.id.a8f);

        // Only the first value is used in this style.
        WbValueDesc wbValueDesc = info.valueList.get(0);
        float scoreValue = wbValueDesc.value;
        // maxScore is updated only when position 1 is bound with a positive bar value. Other rows
        // use whatever value is stored, which can be one kept from an earlier bind.
        if (position == 1) {
            float barValue = wbValueDesc.barValue;
            if (barValue > 0) {
                // 记录下第一位的数值
                maxScore = barValue;
            }
        }
        final Resources res = helper.itemView.getResources();
        ((TextView) helper.getView(R.id.bzj)).setText(scoreValue > 0 ? wbValueDesc.desc : res.getString(R.string.avk));

        ProgressBar progressBar = (ProgressBar) helper.getView(R.id.hc);
        if (scoreValue > 0) {
            progressBar.setVisibility(View.VISIBLE);

            // With no maximum recorded, the bar keeps its old progress. Otherwise the ratio to
            // maxScore is used while animating, when server progress is off, or when the server
            // sent 0 for a positive bar value. A maxScore of 200 and a bar value of 50 give 25. In
            // any other case the server's barProgress is used.
            if (maxScore <= 0) {
                // 兜底处理，没有记录到最大值时不设置进度
            } else if (animationActive || !useServerBarProgress || (info.barProgress == 0 && maxScore > 0 && wbValueDesc.barValue > 0)) {
                // 按相对最大值的比例计算进度
                progressBar.setProgress((int) (wbValueDesc.barValue / maxScore * 100));
            } else {
                // 使用后端下发的进度
                progressBar.setProgress(info.barProgress);
            }
        } else {
            progressBar.setVisibility(View.INVISIBLE);
        }


        // 最新值+累加值
        final FrameLayout.LayoutParams scoreLp = (FrameLayout.LayoutParams) scoreTv.getLayoutParams();
        // The delta effect runs only when animation is on and server progress is preferred.
        if (animationActive && useServerBarProgress) {
            int startColor = -1;
            int endColor = -2828;
            GradientDrawable grad = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor});
            // The row first shows a left-to-right gradient, which is later replaced by the normal
            // stripe.
            rootView.setBackgroundDrawable(grad);

            // 在动画结束之前恢复行背景
            ValueAnimator va = ValueAnimator.ofFloat(0, 1f);
            va.setDuration(300);
            // The first bind at this position restores the stripe once the 300ms animator passes
            // 95% of its run. Later binds restore it at once.
            if (!animFlags.get(position)) {
                va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float value = (float) valueAnimator.getAnimatedValue();
                        if (value > 0.95f) {
                            applyRowBackground(position, rootView, info);
                        }
                    }
                });
                animFlags.set(position, true);
                va.start();
            } else {
                applyRowBackground(position, rootView, info);
            }

            // The first time a movie is seen, its score is only recorded and no delta is shown.
            if (lastScoreMap.get(info.movieId) == null) {
                lastScoreMap.put(info.movieId, scoreValue);
            } else {
                if (!changeScoreFlags.get(position)) {
                    // The delta is measured from the stored score. A last score of 10.5 and a
                    // current score of 12.75 give "+2.25", and the stored score becomes 12.75. A
                    // zero or negative change shows "+0.00" and leaves the stored score alone.
                    float score = scoreValue - lastScoreMap.get(info.movieId);
                    String delta = "+0.00";
                    if (score > 0) {
                        delta = "+" + new DecimalFormat("0.00").format(score);
                        lastScoreMap.put(info.movieId, scoreValue);
                    }
                    scoreTv.setText(delta);
                    addTv.setText(delta);
                    addTv.setAlpha(0f);

                    // The delta is kept so a rebind at a position that has already animated can
                    // show it without animating again.
                    deltaScoreMap.put(info.movieId, delta);

                    changeScoreFlags.set(position, true);
                    // 数值和累加值一起浮动动画
                    ValueAnimator lp = ValueAnimator.ofInt(10, 4);
                    lp.setDuration(200);
                    lp.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            if (scoreLp != null) {
                                int value = (int) valueAnimator.getAnimatedValue();
                                TextView scoreView = ((TextView) helper.getView(R.id.a8_));
                                // 修改现有布局参数
                                FrameLayout.LayoutParams newLayoutParams =
                                        (FrameLayout.LayoutParams) scoreView.getLayoutParams();
                                newLayoutParams.topMargin = DensityUtils.dpToPx(value);
                                scoreView.setLayoutParams(scoreLp);

                                // 根据动画进度计算透明度
                                float evaluatedFraction = 1f - (value - 4) / 4f;
                                if (evaluatedFraction + 0.4f > 0.95f) {
                                    helper.setAlpha(R.id.a8_, 0);
                                    helper.setAlpha(R.id.a8f, 1);
                                } else {
                                    helper.setAlpha(R.id.a8_, evaluatedFraction + 0.4f);
                                    helper.setAlpha(R.id.a8f, 0);
                                }
                            }
                        }
                    });
                    lp.start();
                } else {
                    // Once a position has animated, a rebind shows the stored delta, or nothing
                    // when no delta is stored for this movie.
                    if (deltaScoreMap.get(info.movieId) != null) {
                        // 已有累加值，直接展示
                        scoreTv.setAlpha(0f);
                        addTv.setAlpha(1f);
                        addTv.setText(deltaScoreMap.get(info.movieId));
                    } else {
                        // 没有累加值，都不展示
                        scoreTv.setAlpha(0f);
                        addTv.setAlpha(0f);
                    }
                }
            }
        } else {
            // Without the delta effect both texts stay transparent, and only a movie's first score
            // is recorded as the baseline.
            scoreTv.setAlpha(0f);
            addTv.setAlpha(0f);

            if (lastScoreMap.get(info.movieId) == null) {
                lastScoreMap.put(info.movieId, scoreValue);
            }
        }
    }

    /**
     * Sets name and category, then hands rank-style rows, those with gridStyle 1, to bindRankItem.
     * All other rows go to the multi-value layout.
     */
    public final void bindItem(QuickViewHolder helper, NetMovieInfo info, int position) {
        ((TextView) helper.getView(R.id.c30)).setText(info.movieName);

        HeadLineUtils.setTextOrGone(info.category, (TextView) helper.getView(R.id.b58));

        // 榜单样式
        if (info.gridStyle == 1) {
            bindRankItem(helper, info, position);
            return;
        }

        // 非榜单样式，隐藏排名变化
        helper.getView(R.id.b9a).setVisibility(View.GONE);

        // 调整数值信息的宽度
        if (info.valueList.size() == 3) {
            valueColumnWidth = (int) ((DensityUtils.getScreenWidth() - DensityUtils.dpToPx(15)) * 0.51f);
        } else {
            valueColumnWidth = (int) (DensityUtils.getScreenWidth() * 0.57f + DensityUtils.dpToPx(7));
        }
        helper.getView(R.id.a4j).getLayoutParams().width = valueColumnWidth;

        bindValueList(helper, info);
    }

    /**
     * Shows the multi-value container and hides the single-score views, then fills up to three
     * value slots from valueList.
     */
    public final void bindValueList(QuickViewHolder helper, NetMovieInfo info) {
        helper.getView(R.id.an1).setVisibility(View.GONE);
        helper.getView(R.id.a8_).setVisibility(View.GONE);
        helper.getView(R.id.a8f).setVisibility(View.GONE);
        helper.getView(R.id.am_).setVisibility(View.VISIBLE);
        // The list size decides how many of the second and third slots are shown. Sizes above 3
        // leave their visibility as it was, and the loop ignores entries past index 2.
        if (info.valueList.size() == 1) {
            helper.getView(R.id.ts).setVisibility(View.GONE);
            helper.getView(R.id.tt).setVisibility(View.GONE);
        } else if (info.valueList.size() == 2) {
            helper.getView(R.id.ts).setVisibility(View.VISIBLE);
            helper.getView(R.id.tt).setVisibility(View.GONE);
        } else if (info.valueList.size() == 3) {
            helper.getView(R.id.ts).setVisibility(View.VISIBLE);
            helper.getView(R.id.tt).setVisibility(View.VISIBLE);
        }
        for (int j = 0; j < info.valueList.size(); j++) {
            switch (j) {
                case 0:
                    helper.setText(R.id.tr, info.valueList.get(j).desc);
                    helper.setTextColor(R.id.tr, MovieChartUtils.parseColor(info.valueList.get(j).color));
                    applyValueTypeface(info.valueList.get(j).color, (TextView) helper.getView(R.id.tr));
                    break;
                case 1:
                    // A null second or third entry hides its slot even when the size check above
                    // showed it.
                    if (info.valueList.get(j) != null) {
                        helper.setText(R.id.ts, info.valueList.get(j).desc);
                        helper.setTextColor(R.id.ts, MovieChartUtils.parseColor(info.valueList.get(j).color));
                        applyValueTypeface(info.valueList.get(j).color, (TextView) helper.getView(R.id.ts));
                    } else {
                        helper.getView(R.id.ts).setVisibility(View.GONE);
                    }

                    break;
                case 2:
                    if (info.valueList.get(j) != null) {
                        helper.setText(R.id.tt, info.valueList.get(j).desc);
                        helper.setTextColor(R.id.tt, MovieChartUtils.parseColor(info.valueList.get(j).color));
                        applyValueTypeface(info.valueList.get(j).color, (TextView) helper.getView(R.id.tt));
                    } else {
                        helper.getView(R.id.tt).setVisibility(View.GONE);
                    }

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds a 13dp square icon with a 1dp top margin. Every icon but the first gets a 2dp left
     * gap, and the last gets a 2dp right gap.
     */
    public final RemoteImageView createPlatformIcon(String imgUrl, int index, boolean last) {
        RemoteImageView platformIcon = new RemoteImageView(mContext);
        platformIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(13), DensityUtils.dpToPx(13));
        layoutParams.topMargin = DensityUtils.dpToPx(1);
        if (index > 0) {
            layoutParams.leftMargin = DensityUtils.dpToPx(2);
        }
        if (last) {
            layoutParams.rightMargin = DensityUtils.dpToPx(2);
        }
        platformIcon.setLayoutParams(layoutParams);
        // The image is requested at 20×20, which is a different size from the 13dp view it fills.
        HeadLineUtils.loadRemoteImage(mContext, imgUrl, platformIcon, new int[]{20, 20});
        return platformIcon;
    }

    @Override
    public int getItemViewType(int position, NetMovieInfo item) {
        long itemId = item.movieId;
        // The item's movie id picks the row kind: -1 for the title row, -2 for a spacer, and any
        // other id for a data row.
        if (itemId == -1) {
            return 1;
        } else if (itemId == -2) {
            return 3;
        }
        return 2;
    }

    /**
     * Returns the label for grid line i, spreading gridCount steps between a power-of-ten floor
     * and axisValue. Any exception, including input with no decimal point, returns the input
     * unchanged.
     */
    public String formatAxisValue(String axisValue, int i, int gridCount) {
        String res = axisValue;
        try {
            if (TextUtils.isEmpty(axisValue)) {
                return "";
            }
            int index = axisValue.indexOf('.');
            // digits counts the characters before the decimal point, for example 3 for "356.8".
            int digits = axisValue.substring(0, index).length();
            float value = Float.parseFloat(axisValue);
            float start = 0;
            if (value > 1) {
                // Values above 1 start at 10^(digits-1). Values of 1 or less start at 0.
                start = (float) Math.pow(10, digits - 1);
            }
            float range = value - start;
            float oneGrid = range / gridCount;
            // With "356.8", i = 1 and gridCount = 4, the start is 100, one step is 256.8 / 4 =
            // 64.2, and the label becomes "164.20".
            float axisInUnit = start + i * oneGrid;
            // The last grid line, and any step that reaches the value, keep the original string.
            if (i == gridCount - 1 || axisInUnit >= value) {
            } else {
                DecimalFormat df = new DecimalFormat("######0.00");
                res = df.format(axisInUnit);
            }
        } catch (Exception e) {
            // ignore
        }

        return res;
    }

    public int computeProgressPosition(int gridCount, int position, int itemCount) {
        // Scales the 1-based position onto the grid: gridCount 5, position 3 and itemCount 10 give
        // 5 / 10 × 4 = 2. An itemCount of 0 makes the float division infinite.
        return (int) (gridCount * 1.0f / itemCount * (position + 1));
    }

    public void setSelectedSubIndex(int selSubTypePosition) {
        this.selSubTypePosition = selSubTypePosition;
    }

    public void setSelectedTitleIndex(int selTypePosition) {
        this.selTypePosition = selTypePosition;
    }

    public void setRequestListener(NetcastingSelectView.OnItemSelectListener listener) {
        requestListener = listener;
    }

    /**
     * Restores the stripe background that convertItem sets, using the same parity. Position 0 with
     * movie id 0 gets a plain colour instead.
     */
    public final void applyRowBackground(int position, View rootView, NetMovieInfo info) {
        final Resources res = rootView.getResources();
        if (position % 2 == 0) {
            if (position == 0 && info.movieId == 0) {
                rootView.setBackgroundColor(res.getColor(R.color.k3));
            } else {
                rootView.setBackgroundDrawable(res.getDrawable(R.drawable.jh));
            }
        } else {
            rootView.setBackgroundDrawable(res.getDrawable(R.drawable.ua));
        }
    }

    /**
     * The face is chosen by whether the colour string contains one colour code, so any colour
     * string holding that code gets the regular face. An empty colour leaves the current face in
     * place.
     */
    public final void applyValueTypeface(String color, TextView textView) {
        if (TextUtils.isEmpty(color)) {
            return;
        }
        if (color.contains("#EB0029")) {
            //红色数字使用
            textView.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf"));
        } else {
            //其他颜色使用
            textView.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_light.otf"));
        }
    }

    // 是否允许展示动画
    public boolean animationActive = false;
    // 是否优先使用后端下发的进度
    public boolean useServerBarProgress = true;


}
