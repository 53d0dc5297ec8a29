/*
 * Binds the heat-ranking list: spacer and title rows picked by sentinel seriesId values, and
 * ranking rows showing heat, its increase, rank change, a progress bar and award badges.
 * convertItem passes ranking rows to fillRankItem, which compares each series' heat with lastHeats
 * and uses per-position flags so the increase animation runs once per position. Badges step
 * through a row's awardList: findAwardText reads and buildSaveAwardAction rewrites a
 * comma-separated progress string in shared preferences, keyed by selected date and award type.
 * When presenter.isToday() holds, each new text is animated once; otherwise a 3-second carousel
 * cycles them.
 */
package com.sankuai.moviepro.views.adapter.netcasting;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.Html;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.cinemabox.MovieAchieve;
import com.sankuai.moviepro.model.entities.netcasting.MyHeatRank;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.webcastsandtvprograms.WebcastHeatRankPresenter;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.block.netcasting.NetcastingSelectView;
import com.sankuai.moviepro.views.block.netcasting.TypeListTitleView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 视频热度排行榜 Adapter
 */
public class HeatRankAdapter extends PtrBaseAdapter<MyHeatRank> {
    /**
     * PatchProxy.isSupport is checked against this at the top of each method; when it reports
     * support, PatchProxy.accessDispatch handles the call and the rest of the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 空数据 view 的高度
    public static final int emptyItemHeight = DensityUtils.dp2px(59);
    /**
     * Together with playbackEnabled and a non-cached presenter, this gates the heat replay in
     * fillRankItem; when false, bar progress is recomputed from barValue instead of barProgress.
     */
    public boolean animationEnabled;
    //是否正在刷新数据
    public boolean refreshing;
    //是否允许 playback
    public boolean playbackEnabled;
    /**
     * Holds the most recent title row built by createItemView for view type -1.
     */
    public TypeListTitleView titleView;
    public WebcastHeatRankPresenter presenter;
    public Activity activity;
    public Resources resources;
    /**
     * Baseline heat per seriesId; fillRankItem subtracts it from currHeat to form the increase
     * text, and resetHeatState clears it.
     */
    public HashMap<Long, Float> lastHeats;
    /**
     * Increase text last computed per seriesId, shown again statically when a position is rebound
     * after its increase animation has already run.
     */
    public HashMap<Long, String> lastHeatDescs;
    /**
     * Indexed by adapter position: true once the background replay has started at that position,
     * so later binds set the final background directly.
     */
    public List<Boolean> animatedFlags;
    /**
     * Indexed by adapter position: true once the increase for that position was computed and
     * animated. Neither flag list is cleared by resetHeatState.
     */
    public List<Boolean> heatChangedFlags;
    /**
     * 0 formats the increase with two decimals and picks the first tracking label; 1 formats it as
     * a whole number and enforces a minimum bar length.
     */
    public int entranceType;
    /**
     * Passed to the title row on each bind when set, as is conditionClickListener.
     */
    public NetcastingSelectView.OnItemSelectListener requestListener;
    public TypeListTitleView.ConditionTypeClickListener conditionClickListener;

    // 进度条相关
    public float maxBarValue;
    /**
     * Pixel width of the progress bar, measured from the row at position 1 and kept once positive;
     * 0 means not yet measured.
     */
    public int barTrackWidth;

    // 排名升降变化
    public RankViewBinder rankRiseBinder;

    // 非当日奖标缓存 key 的乘数，用于与当日的 key 区分
    public int awardIdMultiplier;

    // 上次展示的角标/数据展示
    public HashMap<Long, String> shownAwardTexts;
    /**
     * Width applied to the R.id.a4t view of every ranking row, fixed in the constructor.
     */
    public int itemWidth;

    /**
     * One carousel subscription per award box view. Rows are recycled, so keying by view lets a
     * new bind stop the ticks that belong to the item the view showed before.
     */
    private final HashMap<View, Subscription> carouselSubscriptions = new HashMap<>();

    /**
     * Removing before unsubscribing keeps stopped subscriptions out of the map; a view with no
     * entry is a no-op.
     */
    private void cancelCarousel(View rankBox) {
        Subscription carousel = carouselSubscriptions.remove(rankBox);
        if (carousel != null) {
            carousel.unsubscribe();
        }
    }

    public HeatRankAdapter(Activity activity, WebcastHeatRankPresenter presenter, int entranceType) {
        if (PatchProxy.isSupport(new Object[]{activity, presenter, new Integer(entranceType)}, this, changeQuickRedirect, 5131188)) {
            PatchProxy.accessDispatch(new Object[]{activity, presenter, new Integer(entranceType)}, this, changeQuickRedirect, 5131188);
            return;
        }
        animationEnabled = true;
        refreshing = false;
        playbackEnabled = false;
        lastHeats = new HashMap<>();
        lastHeatDescs = new HashMap<>();
        animatedFlags = new ArrayList<>();
        heatChangedFlags = new ArrayList<>();
        // With 10, series 7 keeps past-day progress under key "70" and today's under "7", so the
        // two keys differ for the same series.
        awardIdMultiplier = 10;
        shownAwardTexts = new HashMap<>();
        this.resources = activity.getResources();
        this.activity = activity;
        this.presenter = presenter;
        this.entranceType = entranceType;

        // 排名升降变化 View 复用管理
        this.rankRiseBinder = new RankViewBinder(resources, R.id.b9f, R.id.afl);

        // 初始化排行榜数据变化标记
        for (int i = 0; i < 32; i++) {
            // Flags for the first 32 positions exist before any setData, so get and set calls
            // below that position cannot go out of range.
            animatedFlags.add(false);
            heatChangedFlags.add(false);
        }

        // Example: a 1080 px screen at density 3 gives (1080 - 102) * 0.44 = 430.32, truncated to
        // 430 px.
        itemWidth = (int)((DensityUtils.getScreenWidth() - DensityUtils.dp2px(34)) * 0.44F);

    }

    @Override
    public void setData(@Nullable List<MyHeatRank> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 7393187)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 7393187);
            return;
        }
        // The flag lists are indexed by adapter position and grow to cover every row. For example,
        // 32 flags and 40 rows add entries for i = 32..39.
        if (!ListUtils.isEmpty(list) && animatedFlags.size() < list.size()) {
            for (int i = animatedFlags.size(); i < list.size(); i++) {
                animatedFlags.add(false);
                heatChangedFlags.add(false);
            }
        }
        super.setData(list);
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{viewType, parent}, this, changeQuickRedirect, 8660402)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewType, parent}, this, changeQuickRedirect, 8660402);
        }
        // The cases match getItemViewType: -2 builds a bare spacer of emptyItemHeight, -1 builds
        // and remembers the title row, and 2168 inflates a ranking row; any other type yields
        // null.
        switch (viewType) {
            case -2:
                final View view = new View(activity);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, emptyItemHeight));
                return view;
            case -1:
                titleView = new TypeListTitleView(activity);
                return titleView;
            case 2168:
                return LayoutInflater.from(activity).inflate(R.layout.s2, parent, false);
            default:
                return null;
        }
    }

    /**
     * Plays the badge reveal on the row at adapter position 2. The platform text fades out, the
     * badge box and icon group appear, the icon group pops from 0 to 1.1 and settles at 1, the
     * name slides in from -12 dp, and after 1700 ms the box fades out. Without a pending award the
     * platform text fades back in; with one, updateAwardViews takes over when the set ends.
     */
    public final void playRankChangeAnim(final MyHeatRank rank) {
        if (PatchProxy.isSupport(new Object[]{rank}, this, changeQuickRedirect, 3316371)) {
            PatchProxy.accessDispatch(new Object[]{rank}, this, changeQuickRedirect, 3316371);
            return;
        }
        //需要判断第一项是否在列表中
        RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        // getChildAt counts attached children, so the child index is 2 minus the first visible
        // position. First visible 0 gives child 2 and first visible 1 gives child 1. Once position
        // 2 scrolls off, the lookup returns null and nothing plays.
        int index = 2 - ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        View view = getRecyclerView().getChildAt(index);
        if (view == null) {
            return;
        }

        final TextView platform = (TextView)view.findViewById(R.id.b59);
        final View rankBox = view.findViewById(R.id.b5);
        final ImageView icon = (ImageView)view.findViewById(R.id.at9);
        final TextView tip = (TextView)view.findViewById(R.id.at_);
        final TextView name = (TextView)view.findViewById(R.id.ayu);
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator alphaOut = ObjectAnimator.ofFloat(platform, "alpha", 1f, 0f);
        alphaOut.setDuration(100);

        View rankBoxIn = view.findViewById(R.id.api);
        ObjectAnimator alphaIn = ObjectAnimator.ofFloat(rankBoxIn, "alpha", 0f, 1f);
        alphaIn.setDuration(0);
        View iconTextIn = view.findViewById(R.id.agp);
        ObjectAnimator alphaIn2 = ObjectAnimator.ofFloat(iconTextIn, "alpha", 0f, 1f);
        alphaIn2.setDuration(0);
        AnimatorSet innerEnlargeIn = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(iconTextIn, "scaleX", 0.0f, 0.275f, 0.55f, 0.825f, 1.1f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(iconTextIn, "scaleY", 0.0f, 0.275f, 0.55f, 0.825f, 1.1f, 1.0f);
        innerEnlargeIn.playTogether(scaleX, scaleY);
        innerEnlargeIn.setDuration(200);
        View awardNameIn = view.findViewById(R.id.c6v);
        AnimatorSet nameIn = new AnimatorSet();
        ObjectAnimator nameTranslateX = ObjectAnimator.ofFloat(awardNameIn, "translationX", DensityUtils.dp2px(-12), 0);
        ObjectAnimator nameAlphaIn = ObjectAnimator.ofFloat(awardNameIn, "alpha", 0, 1);
        nameIn.playTogether(nameAlphaIn, nameTranslateX);
        nameIn.setDuration(200);
        ObjectAnimator alphaOut2 = ObjectAnimator.ofFloat(rankBoxIn, "alpha", 1f, 0f);
        alphaOut2.setDuration(100);
        alphaOut2.setStartDelay(1500 + 200);
        ObjectAnimator alphaOut3 = ObjectAnimator.ofFloat(iconTextIn, "alpha", 1f, 0f);
        alphaOut3.setDuration(0);
        ObjectAnimator alphaOut4 = ObjectAnimator.ofFloat(awardNameIn, "alpha", 1f, 0f);
        alphaOut4.setDuration(0);
        ObjectAnimator alphaIn2_1 = ObjectAnimator.ofFloat(platform, "alpha", 0f, 1f);
        alphaIn2_1.setDuration(100);

        // The two sequences differ only in the final platform fade-in, so the platform text stays
        // hidden while a pending award is about to be shown.
        if (hasPendingAward(rank)) {
            set.playSequentially(alphaOut, alphaIn, alphaIn2, innerEnlargeIn, nameIn, alphaOut2, alphaOut3, alphaOut4);
        } else {
            set.playSequentially(alphaOut, alphaIn, alphaIn2, innerEnlargeIn, nameIn, alphaOut2, alphaOut3, alphaOut4, alphaIn2_1);
        }

        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // hasPendingAward is asked again here, so the decision uses shownAwardTexts and
                // the stored progress as they are when the sequence ends.
                if (hasPendingAward(rank)) {
                    updateAwardViews(rank, platform, rankBox, icon, name, tip);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Animates adapter positions 2 through 2 + rows together for 600 ms: each of the first rows
     * rows moves down one 60 dp step, and the last moves up by rows steps. Example: rows = 2 moves
     * positions 2 and 3 down 60 dp and position 4 up 120 dp. runnable runs once the set ends or is
     * cancelled.
     */
    public void shiftRowsUp(final int rows, @NonNull final Runnable runnable) {
        if (PatchProxy.isSupport(new Object[]{rows, runnable}, this, changeQuickRedirect, 6350301)) {
            PatchProxy.accessDispatch(new Object[]{rows, runnable}, this, changeQuickRedirect, 6350301);
            return;
        }

        // rows must be at least 1; 0 or less throws before anything is animated.
        if (rows < 1) {
            throw new IllegalArgumentException("名次必须大于 1 也就是大于第二名");
        }

        RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int firstPosition = ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();

        final int color0 = mContext.getResources().getColor(R.color.kw);
        final int color1 = mContext.getResources().getColor(R.color.k3);
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        final List<View> views = new ArrayList<>();
        // Child indexes use the same position-minus-first-visible mapping as playRankChangeAnim.
        // Children not on screen are added as null, so the reset loop can skip them.
        for (int i = 0; i <= rows; i++) {
            int index = 2 + i - firstPosition;
            View view = getRecyclerView().getChildAt(index);
            views.add(view);
            if (view == null) {
                continue;
            }
            boolean last = i == rows;
            int distance = last ? -rows * DensityUtils.dp2px(60) : DensityUtils.dp2px(60);
            animators.add(ObjectAnimator.ofFloat(view, "translationY", 0.0F, distance));
            // Backgrounds alternate by i: even rows fade from kw to k3, odd rows from k3 to kw,
            // and the moving last row always ends on kw. For example, rows = 2 gives kw to k3, k3
            // to kw, then kw to kw.
            int defaultColor = i % 2 == 0 ? color0 : color1;
            int targetColor = last || i % 2 != 0 ? color0 : color1;
            animators.add(ObjectAnimator.ofObject(view, "backgroundColor", new ArgbEvaluator(),
                                                  defaultColor, targetColor));
        }
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.setDuration(600);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                finish(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                finish(true);
            }

            // runnable runs first, then every moved view returns to translation 0, so views
            // recycled afterwards carry no offset.
            private void finish(boolean didFinish) {
                runnable.run();
                for (View view : views) {
                    if (view != null) {
                        view.setTranslationY(0);
                    }
                }
                animatorSet.removeAllListeners();
            }
        });
        animatorSet.playTogether(animators);
        animatorSet.start();
    }

    /**
     * Binds by view type: spacer rows get a height, the title row gets column titles and any
     * listeners set on the adapter, and ranking rows go through fillRankItem plus click and
     * play-count handling.
     */
    @Override
    public void convertItem(final QuickViewHolder holder, final MyHeatRank data, final int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{holder, data, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, 12606119)) {
            PatchProxy.accessDispatch(new Object[]{holder, data, new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, 12606119);
            return;
        }
        switch (viewType) {
            case -2:
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                // An itemEmptyViewHeight of 0 means the item gives no height, so the default
                // emptyItemHeight is used.
                if (data.itemEmptyViewHeight == 0) {
                    lp.height = emptyItemHeight;
                } else {
                    lp.height = data.itemEmptyViewHeight;
                }
                break;
            case -1:
                if (holder.itemView instanceof TypeListTitleView) {
                    ((TypeListTitleView)holder.itemView).setColumnTitles(data.columnTitleList, -1, -1);
                    if (requestListener != null) {
                        ((TypeListTitleView)holder.itemView).setRequestListener(requestListener);
                    }
                    if (conditionClickListener != null) {
                        ((TypeListTitleView)holder.itemView).setConditionTypeClickListener(conditionClickListener);
                    }
                }

                break;
            case 2168:
                // The row at position 1 sets maxBarValue, which every row divides by for its bar;
                // rows bound before it use the previous value. A measured width of 0 before layout
                // leaves barTrackWidth below 1, so measuring is retried on later binds.
                if (position == 1) {
                    if (data.barValue > 0) {
                        maxBarValue = data.barValue;
                        if (barTrackWidth < 1) {
                            barTrackWidth = holder.getView(R.id.hc).getMeasuredWidth();
                        }
                    }
                }
                if (holder.getView(R.id.a4t).getLayoutParams() != null) {
                    holder.getView(R.id.a4t).getLayoutParams().width = itemWidth;
                }
                fillRankItem(position, holder, data);
                holder.getRootView().setTag(data);
                // The click records the series id, the position and one of two entrance labels
                // chosen by entranceType == 0, then opens detailUrl only if it is non-empty.
                holder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        androidx.collection.ArrayMap<String, Object> map = new androidx.collection.ArrayMap<>();
                        map.put("movie_id", data.seriesId);
                        map.put("index", position);
                        map.put("entrance_type", entranceType == 0 ? "猫眼热度" : "有效播放");
                        EventTracker.writeClick("c_hp4bxju4", "b_xwrppkeg", map);
                        if (!TextUtils.isEmpty(data.detailUrl)) {
                            knbModule.openLink(mContext, data.detailUrl);
                        }
                    }
                });

                // This runs after fillRankItem, so for "···" it hides the play-count text that
                // fillRankItem just made visible. R.id.xn ends hidden in both branches.
                if (TextUtils.isEmpty(data.playCountDesc) || ("···").equals(data.playCountDesc)) {
                    holder.getView(R.id.buk).setVisibility(View.GONE);
                    holder.getView(R.id.xn).setVisibility(View.GONE);
                    ((ImageView)holder.getView(R.id.xn))
                            .setImageResource(R.drawable.adn);
                } else {
                    holder.getView(R.id.xn).setVisibility(View.GONE);
                }
                holder.getView(R.id.xn).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastUtils.show(mContext, data.platformPlayCountTxt);
                            }
                        });

                break;
            default:
                break;
        }
    }

    /**
     * Binds one ranking row. It first stops any carousel left on the recycled badge box, then sets
     * the heat text, the increase replay, rank change, descriptions and the bar. Last, it either
     * schedules the reveal animation or binds the badge directly.
     */
    public final void fillRankItem(int position, QuickViewHolder holder, MyHeatRank data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), holder, data}, this, changeQuickRedirect, 11883928)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), holder, data}, this, changeQuickRedirect, 11883928);
            return;
        }
        final View rootView = holder.getRootView();
        cancelCarousel(holder.getView(R.id.b5));
        TextView heat = (TextView)holder.getView(R.id.bzj);
        // A heat of 0 or less shows the R.string.avk text instead of currHeatDesc.
        heat.setText(data.currHeat > 0 ? data.currHeatDesc : resources.getString(R.string.avk));
        final TextView heatIncrement = (TextView)rootView.findViewById(R.id.a8_);
        final TextView heatIncrementForAnim = (TextView)rootView.findViewById(R.id.a8f);
        holder.setTextColorRes(R.id.bzj, R.color.b4);
        heatIncrement.setTextColor(Color.parseColor("#eb0029"));
        heatIncrementForAnim.setTextColor(Color.parseColor("#eb0029"));
        Typeface typeface =  FontUtils.getTypeface(mContext, "fonts/maoyanheiti_light.otf");
        holder.setTypeface(R.id.bzj, typeface);
        holder.setTypeface(R.id.a8_, typeface);
        holder.setTypeface(R.id.a8f, typeface);
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)heatIncrement.getLayoutParams();
        FrameLayout.LayoutParams layoutParamsForAnim = (FrameLayout.LayoutParams)heatIncrementForAnim.getLayoutParams();
        // The increase text sits 14 dp down when a play count is shown and 20 dp otherwise, using
        // the same empty-or-"···" test as convertItem.
        if (!TextUtils.isEmpty(data.playCountDesc) && !("···").equals(data.playCountDesc)) {
            layoutParams.topMargin = DensityUtils.dp2px(14);
            layoutParamsForAnim.topMargin = DensityUtils.dp2px(14);
        } else {
            layoutParams.topMargin = DensityUtils.dp2px(20);
            layoutParamsForAnim.topMargin = DensityUtils.dp2px(20);
        }
        heatIncrement.setLayoutParams(layoutParams);
        heatIncrementForAnim.setLayoutParams(layoutParamsForAnim);
        String delta = "";

        // The replay path needs playback on, animation on and data not from the presenter's cache;
        // otherwise the increase stays hidden.
        if (playbackEnabled && animationEnabled && !presenter.fromCache) {
            if (refreshing) {
                // 刷新数据的时候就不回放动画了，直接展示最新的数据
                heatIncrement.setAlpha(0f);
                heatIncrementForAnim.setAlpha(0f);
                // During the 500 ms refresh window the baseline moves to the current heat, so the
                // next replay compares from the refreshed value.
                lastHeats.put(data.seriesId, data.currHeat);
            } else {
                // 回放动画
                rootView.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xFFFFFFFF, 0xFFFFF4F4}));

                final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
                valueAnimator.setDuration(300);
                // Only the first bind of a position animates: the gradient background stays for
                // about 95% of the 300 ms run and is then replaced by setRowBackground. Later
                // binds set the final background at once.
                if (!animatedFlags.get(position)) {
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            if ((float)animation.getAnimatedValue() > 0.95f) {
                                setRowBackground(position, rootView, data);
                            }
                        }
                    });
                    animatedFlags.set(position, true);
                    valueAnimator.start();
                } else {
                    setRowBackground(position, rootView, data);
                }

                // 设置数字变化
                if (lastHeats.get(data.seriesId) == null) {
                    // A series seen for the first time only stores its baseline, so no increase is
                    // shown for it.
                    lastHeats.put(data.seriesId, data.currHeat);
                } else {
                    // 第一次出现才更新数字
                    if (!heatChangedFlags.get(position)) {
                        // Example: with entranceType 0, baseline 12.30 and current 12.75 give
                        // "+0.45"; with 1, baseline 100 and current 158.6 give "+58". A drop or no
                        // change leaves delta empty and keeps the old baseline.
                        float diff = data.currHeat - lastHeats.get(data.seriesId);
                        if (diff > 0) {
                            if (entranceType == 0) {
                                delta = "+" + (new DecimalFormat("0.00")).format(diff);
                            } else {
                                delta = '+' + String.valueOf((int)diff);
                            }
                            lastHeats.put(data.seriesId, data.currHeat);
                        }
                        heatIncrement.setText(delta);
                        heatIncrementForAnim.setText(delta);
                        heatIncrementForAnim.setAlpha(0f);
                        lastHeatDescs.put(data.seriesId, delta);
                        heatChangedFlags.set(position, true);

                        // Moves the increase text from a 10 dp to a 4 dp top margin over 200 ms
                        // while fading it in.
                        ValueAnimator va = ValueAnimator.ofInt(10, 4);
                        va.setDuration(200);
                        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                if (layoutParams != null) {
                                    int value = (int)animation.getAnimatedValue();
                                    final TextView textView = (TextView)holder.getView(R.id.a8_);
                                    ((FrameLayout.LayoutParams)textView.getLayoutParams()).topMargin = DensityUtils
                                            .dp2px(value);
                                    textView.setLayoutParams(layoutParams);
                                    // Example: value 8 gives alpha 0.4 and value 6 gives 0.9. At
                                    // value 5 the alpha is 1.15, above 0.95, so the moving copy
                                    // hides and the static R.id.a8f copy shows at full opacity.
                                    float alpha = 1.0f - (value - 4) / 4f + 0.4f;
                                    if (alpha > 0.95f) {
                                        holder.setAlpha(R.id.a8_, 0.0f);
                                        holder.setAlpha(R.id.a8f, 1.0f);
                                    } else {
                                        holder.setAlpha(R.id.a8_, alpha);
                                        holder.setAlpha(R.id.a8f, 0.0f);
                                    }
                                }
                            }
                        });
                        va.start();
                    } else {
                        // On a rebind after the animation, the stored text is shown directly in
                        // the static copy. A series with no stored text keeps both copies hidden.
                        if (lastHeatDescs.get(data.seriesId) == null) {
                            heatIncrement.setAlpha(0f);
                            heatIncrementForAnim.setAlpha(0f);
                        } else {
                            heatIncrement.setAlpha(0f);
                            heatIncrementForAnim.setAlpha(1.0f);
                            heatIncrementForAnim.setText(lastHeatDescs.get(data.seriesId));
                        }
                    }
                }
            }
        } else {
            heatIncrement.setAlpha(0f);
            heatIncrementForAnim.setAlpha(0f);
            // Without replay the baseline is only set when missing, so it keeps the first heat
            // seen until resetHeatState.
            if (lastHeats.get(data.seriesId) == null) {
                lastHeats.put(data.seriesId, data.currHeat);
            }
            setRowBackground(position, rootView, data);
        }

        // 设置排名升降变化
        rankRiseBinder.updateRankViaAdapter(position, holder);
        // riseRank picks the arrow: 0 hides the number and uses a 9 x 8 dp aja arrow, with a 3 dp
        // top margin only at positions up to 3. A positive value shows the number in jr with aav;
        // a negative one shows its absolute value, e.g. -3 as "3", in g3 with aan. Null hides the
        // block.
        if (data.riseRank != null) {
            ImageView arrow = (ImageView)holder.getView(R.id.c9v);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams)arrow.getLayoutParams();
            holder.getView(R.id.b9a).setVisibility(View.VISIBLE);
            if (data.riseRank == 0) {
                holder.setVisible(R.id.b94, false);
                ((TextView) holder.getView(R.id.b94)).setText("");
                ((TextView) holder.getView(R.id.b94)).setTextColor(resources.getColor(R.color.i_));
                if (position > 3) {
                    layoutParams1.setMargins(0, 0, 0, 0);
                } else {
                    layoutParams1.setMargins(0, DensityUtils.dp2px(3), 0, 0);
                }
                layoutParams1.width = DensityUtils.dp2px(9);
                layoutParams1.height = DensityUtils.dp2px(8);
                arrow.setImageResource(R.drawable.aja);
                arrow.setLayoutParams(layoutParams1);
            } else if (data.riseRank > 0) {
                holder.setVisible(R.id.b94, true);
                ((TextView) holder.getView(R.id.b94)).setText(Integer.toString(data.riseRank));
                ((TextView) holder.getView(R.id.b94)).setTextColor(resources.getColor(R.color.jr));
                arrow.setImageResource(R.drawable.aav);
                layoutParams1.setMargins(0, DensityUtils.dp2px(1), 0, 0);
                layoutParams1.width = DensityUtils.dp2px(6);
                layoutParams1.height = DensityUtils.dp2px(12);
                arrow.setLayoutParams(layoutParams1);
            } else if (data.riseRank < 0) {
                holder.setVisible(R.id.b94, true);
                ((TextView) holder.getView(R.id.b94)).setText(Integer.toString(Math.abs(data.riseRank)));
                ((TextView) holder.getView(R.id.b94)).setTextColor(resources.getColor(R.color.g3));
                arrow.setImageResource(R.drawable.aan);
                layoutParams1.setMargins(0, DensityUtils.dp2px(1), 0, 0);
                layoutParams1.width = DensityUtils.dp2px(6);
                layoutParams1.height = DensityUtils.dp2px(12);
                arrow.setLayoutParams(layoutParams1);
            }
        } else {
            holder.getView(R.id.b9a).setVisibility(View.GONE);
        }
        holder.getView(R.id.c27).setVisibility(data.newSeries ? View.VISIBLE : View.GONE);
        if (data.riseRank != null) {
            // A new series hides the rank change block even when riseRank is set, overriding the
            // visibility chosen above.
            holder.getView(R.id.b9a).setVisibility(data.newSeries ? View.GONE : View.VISIBLE);

        }
        // 名称和描述信息
        ((TextView)holder.getView(R.id.c30)).setText(TextUtils.isEmpty(data.name) ? resources.getString(R.string.avk) : data.name);

        if (TextUtils.isEmpty(data.extInfo)) {
            holder.setVisible(R.id.a2q, false);
        } else {
            holder.setVisible(R.id.a2q, true);
            TextView extInfo = ((TextView)holder.getView(R.id.a2q));
            // The stroke and text color change only when parseColorTag finds a color, and the text
            // only when it finds non-empty text.
            Pair<String, String> extInfoData = parseColorTag(data.extInfo);
            if (!TextUtils.isEmpty(extInfoData.first)) {
                extInfo.setText(extInfoData.first);
            }
            if (!TextUtils.isEmpty(extInfoData.second)) {
                ((GradientDrawable)extInfo.getBackground()).setStroke(1, Color.parseColor(extInfoData.second));
                extInfo.setTextColor(Color.parseColor(extInfoData.second));
            }
        }

        final TextView pubDesc = (APTextView)holder.getView(R.id.b59);
        String platform = "";
        if (!TextUtils.isEmpty(data.platformDesc)) {
            platform = data.platformDesc;
        }
        // The custom red and yellow tags become font tags before Html.fromHtml. The red check runs
        // first, so text containing both only gets its red tags converted. Any platform text is
        // prefixed with two spaces as a separator.
        if (!TextUtils.isEmpty(data.pubDesc)) {
            if (data.pubDesc.contains("red")) {
                String descContent = TextUtils.isEmpty(platform) ? data.pubDesc : platform + "  " + data.pubDesc;
                pubDesc.setText(Html.fromHtml(descContent.replaceAll("<red>", "<font color='#eb0029'>")
                                         .replaceAll("</red>", "</font>")));
            } else if (data.pubDesc.contains("yellow")) {
                String descContent = TextUtils.isEmpty(platform) ? data.pubDesc : platform + "  " + data.pubDesc;
                pubDesc.setText(Html.fromHtml(descContent.replaceAll("<yellow>", "<font color='#FFAC00'>")
                                                  .replaceAll("</yellow>", "</font>")));
            } else {
                pubDesc.setText(TextUtils.isEmpty(platform) ? data.pubDesc : platform + "  " + data.pubDesc);
            }
        } else {
            pubDesc.setText(platform);
        }

        if (TextUtils.isEmpty(data.playCountDesc)) {
            ((TextView)holder.getView(R.id.buk)).setVisibility(View.GONE);
        } else {
            ((TextView)holder.getView(R.id.buk)).setVisibility(View.VISIBLE);
            ((TextView)holder.getView(R.id.buk)).setText(Html.fromHtml(data.playCountDesc.
                    replaceAll("<red>", "<font color='#eb0029'>")
                                                              .replaceAll("</red>", "</font>")));
        }
        ProgressBar progress = (ProgressBar) holder.getView(R.id.hc);
        if (data.currHeat > 0) {
            progress.setVisibility(View.VISIBLE);
            if (maxBarValue > 0) {
                int targetProgress = data.barProgress;
                // barProgress is replaced by barValue / maxBarValue * 100 when playback is on,
                // animation is off, or barProgress is 0 with positive values. For example,
                // barValue 30 and max 120 give 25.
                if (playbackEnabled || !animationEnabled || targetProgress == 0 && maxBarValue > 0 && data.barValue > 0) {
                    targetProgress = (int)(data.barValue / maxBarValue * 100);
                }
                if (entranceType == 1) {
                    if (barTrackWidth > 0) {
                        // For entranceType 1 the bar never drops below
                        // DensityUtils.applyDimension(1, 5F) pixels, taken as a percentage of the
                        // track: if that is 15 px and the track is 300 px, the minimum is 5.
                        // Before the track is measured, progress falls back to 3.
                        int minProgress = (int) (DensityUtils.applyDimension(1, 5F) / barTrackWidth * 100.0F);
                        progress.setProgress(targetProgress > minProgress ? targetProgress : minProgress);
                    } else {
                        progress.setProgress(3);
                    }
                } else {
                    progress.setProgress(targetProgress);
                }
            }
        } else {
            progress.setVisibility(View.INVISIBLE);
        }


        //判断用于展示View的位置
        RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int index = 2 - ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        // With first visible position f, only position 1 - f matches, e.g. position 1 when the
        // list is at the top. When the rank changed, the reveal is scheduled and the direct badge
        // binding below is skipped. For rankType 1 this only happens with entranceType 0 and all
        // types selected.
        if (presenter.rankChanged && position == index - 1) {
            if (presenter.queryParams.rankType != 1) {
                scheduleAwardAnim(data);
                return;
            } else if (entranceType == 0 && presenter.isAllTypes()) {
                scheduleAwardAnim(data);
                return;
            }
        }

        //角标,实时热度
        final TextView tv = (TextView) holder.getView(R.id.b59);
        final View rankBox = holder.getView(R.id.b5);
        final ImageView icon = (ImageView) holder.getView(R.id.at9);
        final TextView name = (TextView) holder.getView(R.id.at_);
        final TextView content = (TextView) holder.getView(R.id.ayu);
        // Rows without an award show the platform text and hide the badge box, clearing what a
        // recycled view may still show.
        if (presenter.hasAward(data)) {
            updateAwardViews(data, tv, rankBox, icon, content, name);
        } else {
            // 刷新时，reset所有View的状态
            tv.setVisibility(View.VISIBLE);
            ((RelativeLayout)rootView.findViewById(R.id.b5)).setVisibility(View.GONE);
        }

    }

    /**
     * Clears all heat baselines and stored increase texts and rebinds every row. refreshing stays
     * true for 500 ms through a Handler on the calling thread's looper, so binds in that window
     * take the refresh branch. The per-position flags stay set.
     */
    public void resetHeatState() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 16491132)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 16491132);
            return;
        }
        lastHeats.clear();
        lastHeatDescs.clear();
        refreshing = true;
        notifyDataSetChanged();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshing = false;
            }
        }, 500);
    }

    /**
     * Reveals a badge: tip is hidden, and the icon scales from 0 to 1.1 over 160 ms, then to 1
     * over 40 ms. After 200 ms the content text fades in while sliding 13 dp right. done runs when
     * the text animation ends or is cancelled, so progress is saved in both cases.
     */
    public final void showAwardTextAnim(long seriesId, final ImageView icon, final TextView tip, final TextView content,
                                   String text, final Action0 done) {
        if (PatchProxy.isSupport(new Object[]{seriesId, icon, tip, content, text, done}, this, changeQuickRedirect, 3290688)) {
            PatchProxy.accessDispatch(new Object[]{seriesId, icon, tip, content, text, done}, this, changeQuickRedirect, 3290688);
            return;
        }
        content.setText(text);
        tip.setVisibility(View.INVISIBLE);
        content.setVisibility(View.INVISIBLE);
        content.setTextColor(Color.parseColor("#FFFF9400"));
        final ValueAnimator iconScaleAnimator1 = ValueAnimator.ofFloat(0, 1.1F);
        iconScaleAnimator1.setDuration(160);
        iconScaleAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (icon.getVisibility() != View.VISIBLE) {
                    icon.setVisibility(View.VISIBLE);
                }
                icon.setScaleX((float)animation.getAnimatedValue());
                icon.setScaleY((float)animation.getAnimatedValue());
            }
        });
        final ValueAnimator iconScaleAnimator2 = ValueAnimator.ofFloat(1.1F, 1.0F);
        iconScaleAnimator2.setDuration(40);
        iconScaleAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                icon.setScaleX((float)animation.getAnimatedValue());
                icon.setScaleY((float)animation.getAnimatedValue());
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(iconScaleAnimator1).before(iconScaleAnimator2);
        animatorSet.start();
        final ValueAnimator contentTransformAnimator = ValueAnimator.ofFloat(0f, 1.0f);
        contentTransformAnimator.setDuration(200);
        contentTransformAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (content.getVisibility() != View.VISIBLE) {
                    content.setVisibility(View.VISIBLE);
                }
                content.setAlpha((Float)animation.getAnimatedValue());
                content.setTranslationX((Float)animation.getAnimatedValue() * DensityUtils.dp2px(13));
            }
        });
        contentTransformAnimator.setStartDelay(200);
        contentTransformAnimator.start();
        contentTransformAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                done.call();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                done.call();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    // adapter 里只需要获取颜色和文字
    public final Pair<String, String> parseColorTag(String html) {
        // Expects one tag pair such as <font color='#ff0000'>Hot</font>, which yields ("Hot",
        // "#ff0000"). The text lies between the first '>' and the first "</"; the color lies
        // between "color='" and "'>". Without a color attribute past index 0 the color is null,
        // and input lacking '>' or "</" makes substring throw.
        if (PatchProxy.isSupport(new Object[]{html}, this, changeQuickRedirect, 4315500)) {
            return (Pair<String, String>)PatchProxy.accessDispatch(new Object[]{html}, this, changeQuickRedirect, 4315500);
        }
        int colorIdx = html.indexOf("color='");
        String text = html.substring(html.indexOf('>') + 1, html.indexOf("</"));
        String color = null;
        if (colorIdx > 0) {
            color = html.substring(colorIdx + 7, html.indexOf("'>"));
        }

        return new Pair<String, String>(text, color);
    };

    /**
     * Looks up how far the row has stepped through its award list. The stored value for the
     * selected date and type is a list such as "7_1,70_3,", and the first entry starting with key
     * plus "_" gives the saved index. With three awards, key "7" returns awardList[1] with step 2,
     * while key "70" returns an empty text because 3 is past the end. No entry returns the first
     * award with step 1, which needs a non-empty list.
     */
    public final Pair<String, Integer> findAwardText(String key, List<String> values, String type) {
        if (PatchProxy.isSupport(new Object[]{key, values, type}, this, changeQuickRedirect, 4534062)) {
            return (Pair<String, Integer>)PatchProxy.accessDispatch(new Object[]{key, values, type}, this, changeQuickRedirect, 4534062);
        }
        Calendar yesterday = DateUtils.getNowCalendar();
        Calendar today = presenter.dateView.getCurrentDate().startCalendar;
        String todayStr = DateUtils.formatCalendar(today, DateUtils.DATE_COMPACT_FORMAT);
        yesterday.add(Calendar.DATE, -2);
        String yesterdayStr = DateUtils.formatCalendar(yesterday, DateUtils.DATE_COMPACT_FORMAT);

        // Entries for types 1 and 2 dated two days before the device's current date are removed on
        // each lookup.
        SharedPrefUtils.remove("zb_wb_date", yesterdayStr + "_1");
        SharedPrefUtils.remove("zb_wb_date", yesterdayStr + "_2");

        String collection = SharedPrefUtils.getString("zb_wb_date", todayStr + "_" + type, "");
        String[] sets = collection.split(",");
        for (String item : sets) {
            // The "_" in the prefix keeps key "7" from matching an entry for "70".
            if (item.startsWith(key + "_")) {
                int sep = item.indexOf('_');
                int index = Integer.parseInt(item.substring(sep + 1));
                if (index >= values.size()) {
                    // 动画轮空
                    return new Pair<>("", index);
                } else {
                    return new Pair<>(values.get(index), index + 1);
                }
            }
        }
        return new Pair<>(values.get(0), 1);
    }

    // 是否还有待展示的奖标
    public final boolean hasPendingAward(MyHeatRank rank) {
        // A null rank or an empty award list has nothing pending. When presenter.isToday() holds,
        // an award is pending only if the next text is non-empty and differs from what
        // shownAwardTexts holds for the series. Otherwise any non-empty text under the multiplied
        // key counts.
        if (PatchProxy.isSupport(new Object[]{rank}, this, changeQuickRedirect, 13011524)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{rank}, this, changeQuickRedirect, 13011524);
        }
        if (rank != null) {
            MovieAchieve achievements = rank.achievements;
            if (achievements != null && !ListUtils.isEmpty(achievements.awardList)) {
                if (presenter.isToday()) {
                    Pair<String, Integer> latest = findAwardText(String.valueOf(rank.seriesId), achievements.awardList, String.valueOf(achievements.type));
                    if (TextUtils.isEmpty(latest.first)) {
                        return false;
                    }
                    return !latest.first.equals(shownAwardTexts.get(rank.seriesId));
                }
                return !TextUtils.isEmpty(findAwardText(String.valueOf(rank.seriesId * awardIdMultiplier), achievements.awardList, String.valueOf(achievements.type)).first);
            }
        }
        return false;
    }

    // 绑定奖标视图与动画，当日有奖标时返回 true
    public final boolean updateAwardViews(final MyHeatRank item, final TextView tip, final View rankBox, final ImageView icon, final TextView content, final TextView name) {
        // For today: with no text left, the tip shows and the box hides. If the text is already
        // shown, the method returns true without animating again, so rebinding does not replay it.
        // A new text is recorded, shown and animated 20 ms later, and its done action saves the
        // next step so the following lookup moves on.
        if (PatchProxy.isSupport(new Object[]{item, tip, rankBox, icon, content, name}, this, changeQuickRedirect, 2428534)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{item, tip, rankBox, icon, content, name}, this, changeQuickRedirect, 2428534);
        }
        if (item.achievements == null || ListUtils.isEmpty(item.achievements.awardList)) {
            return false;
        }

        final MovieAchieve data = item.achievements;
        if (presenter.isToday()) {
            final Pair<String, Integer> latest = findAwardText(String.valueOf(item.seriesId), data.awardList, String.valueOf(data.type));
            if (TextUtils.isEmpty(latest.first)) {
                rankBox.setVisibility(View.INVISIBLE);
                tip.setVisibility(View.VISIBLE);
                return false;
            } else if (latest.first.equals(shownAwardTexts.get(item.seriesId))) {
                return true;
            } else {
                rankBox.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shownAwardTexts.put(item.seriesId, latest.first);
                        rankBox.setVisibility(View.VISIBLE);
                        tip.setVisibility(View.INVISIBLE);
                        showAwardTextAnim(item.seriesId, icon, name, content, latest.first, buildSaveAwardAction(String.valueOf(item.seriesId), latest.second, String.valueOf(item.achievements.type)));
                    }
                }, 20);
                return true;
            }
        } else {
            // For other days a carousel ticks at once and then every 3000 ms, with each tick
            // handled by AwardSubscriber. This path returns false even when the carousel starts.
            Pair<String, Integer> shouldShown = findAwardText(String.valueOf(item.seriesId * awardIdMultiplier), data.awardList, String.valueOf(data.type));
            if (TextUtils.isEmpty(shouldShown.first)) {
                rankBox.setVisibility(View.INVISIBLE);
                tip.setVisibility(View.VISIBLE);
                return false;
            }
            // 每 3 秒轮询一次，直到轮完所有奖标或切换到当日
            cancelCarousel(rankBox);
            Subscription carousel = Observable.interval(0, 3000, TimeUnit.MILLISECONDS)
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .takeWhile(new Func1<Long, Boolean>() {
                          @Override
                          public Boolean call(Long step) {
                              // The carousel stops and shows the tip as soon as the selected day
                              // becomes today, or once the tick count reaches the list size. Three
                              // awards allow ticks 0, 1 and 2, and tick 3 ends it.
                              if (presenter.isToday()) {
                                  rankBox.setVisibility(View.INVISIBLE);
                                  tip.setVisibility(View.VISIBLE);
                                  return false;
                              }

                              if (step >= data.awardList.size()) {
                                  rankBox.setVisibility(View.INVISIBLE);
                                  tip.setVisibility(View.VISIBLE);
                                  return false;
                              } else {
                                  return true;
                              }
                          }
                      }).subscribe(new AwardSubscriber(this, rankBox, tip, item, icon, name, content));
            // Registered so that the next bind of this box can stop it through cancelCarousel.
            carouselSubscriptions.put(rankBox, carousel);
            return false;
        }
    }

    /**
     * Even positions use the jh drawable, except position 0 holding seriesId 0, which gets the k3
     * color; odd positions use ua.
     */
    public final void setRowBackground(int position, View rootView, MyHeatRank heatRank) {
        if (PatchProxy.isSupport(new Object[]{position,rootView,heatRank}, this, changeQuickRedirect, 1890199)) {
            PatchProxy.accessDispatch(new Object[]{position,rootView,heatRank}, this, changeQuickRedirect, 1890199);
            return;
        }
        if (position % 2 == 0) {
            if (position==0 && heatRank.seriesId == 0) {
                rootView.setBackgroundColor(resources.getColor(R.color.k3));
            } else {
                rootView.setBackgroundDrawable(resources.getDrawable(R.drawable.jh));
            }
        } else {
            rootView.setBackgroundDrawable(resources.getDrawable(R.drawable.ua));
        }
    }

    // 标记需要播放动画，并在列表布局完成后播放
    public final void scheduleAwardAnim(final MyHeatRank rank) {
        // isShowAnim is set now, and posting to the RecyclerView delays playRankChangeAnim until
        // after the current bind, when child views can be looked up.
        if (PatchProxy.isSupport(new Object[]{rank}, this, changeQuickRedirect, 1625773)) {
            PatchProxy.accessDispatch(new Object[]{rank}, this, changeQuickRedirect, 1625773);
            return;
        }
        rank.isShowAnim = true;
        getRecyclerView().post(new Runnable() {
            @Override
            public void run() {
                playRankChangeAnim(rank);
            }
        });
    }

    /**
     * Sentinel seriesId values pick the row type: -1 for the title row, -2 for the spacer and
     * anything else for a ranking row.
     */
    @Override
    public int getItemViewType(int position, MyHeatRank item) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), item}, this, changeQuickRedirect, 4188808)) {
            return (int) PatchProxy.accessDispatch(new Object[]{new Integer(position), item}, this, changeQuickRedirect, 4188808);
        }
        if (item.seriesId == -1) {
            return -1;
        } else if (item.seriesId == -2) {
            return -2;
        } else {
            return 2168;
        }
    }

    //计算进度条的百分比
    public int computeBarProgress(int totalLength, int position, int visibleItemCount) {
        if (PatchProxy.isSupport(new Object[]{totalLength, position, visibleItemCount}, this, changeQuickRedirect, 6920125)) {
            return (int) PatchProxy.accessDispatch(new Object[]{totalLength, position, visibleItemCount}, this, changeQuickRedirect, 6920125);
        }
        // Example: totalLength 300, visibleItemCount 5 and position 2 give 300 / 5 * 3 = 180.
        return (int)((totalLength * 1.0f / visibleItemCount) * (position + 1));
    }

    // 根据文字和键保存奖标文字已展示的数量
    public final Action0 buildSaveAwardAction(final String prefix, final int step, final String type) {
        if (PatchProxy.isSupport(new Object[]{prefix, new Integer(step), type}, this, changeQuickRedirect, 11817793)) {
            return (Action0) PatchProxy.accessDispatch(new Object[]{prefix, new Integer(step), type}, this, changeQuickRedirect, 11817793);
        }
        // The returned action reads the selected date when it runs, not when it is built, and
        // writes the whole list back.
        return new Action0() {
            @Override
            public void call() {
                String todayStr = DateUtils.formatCalendar(presenter.dateView.getCurrentDate().startCalendar, DateUtils.DATE_COMPACT_FORMAT);
                String collection = SharedPrefUtils.getString("zb_wb_date", todayStr + "_" + type, "");
                String[] sets = collection.split(",");
                boolean append = false;
                StringBuilder newValue = new StringBuilder();
                for (String item : sets) {
                    // An empty stored value splits into a single empty item, which lands here and
                    // writes the first entry.
                    if ("".equals(item)) {
                        // Any entry whose key equals the prefix is rewritten with the new step, and
                        // other entries are kept in order. For example, "5_1,7_0," with prefix "7"
                        // and step 1 becomes "5_1,7_1,".
                        newValue.append(prefix).append('_').append(step).append(',');
                        append = true;
                    } else if (!item.startsWith(prefix + "_")) {
                        newValue.append(item).append(',');
                    } else {
                        newValue.append(prefix).append('_').append(step).append(',');
                        append = true;
                    }
                }
                // With no matching entry, the new one is appended at the end.
                if (!append) {
                    newValue.append(prefix).append('_').append(step).append(',');
                }
                SharedPrefUtils.putString("zb_wb_date", todayStr + "_" + type, newValue.toString());
            }
        };
    }
}
