/*
 * Base adapter for box-office list rows. It binds each movie's release info, its grand-slam badge
 * and an achievement area that shows either a milestone transition animation or award texts.
 * bindMovieItem picks the branch from presenter state. Today's awards animate once per new text,
 * while other dates cycle through the award list every 3 s through AwardSubscriber and
 * AwardPostRunnable. Progress through each award list is persisted per date and type in the
 * "zb_date" preferences by pickAwardText and createSaveAction. shownMovieIds, animatedFlags and
 * pendingAwardTexts hold in-memory animation state shared with those helpers.
 */
package com.sankuai.moviepro.views.adapter.boxoffice;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinemabox.Crystal;
import com.sankuai.moviepro.model.entities.cinemabox.MovieBox;
import com.sankuai.moviepro.model.entities.cinemabox.OneKeyDirect;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.boxoffice.BoxOfficePresenter;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;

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

public abstract class BoxOfficeItemAdapter extends PtrBaseAdapter<MovieBox>
        implements View.OnClickListener {

    public String unitLabel;
    public String dateLabel;
    public String tabLabel;

    public String dateKey;

    public List<Crystal> crystals;

    public BoxOfficePresenter presenter;

    public CalendarDateController dateView;

    /**
     * 正在播放转场动画的影片 id
     */
    public ArrayList<Long> shownMovieIds = new ArrayList<>();

    /**
     * 动画放慢几倍
     */
    public int animationSpeed = 1;

    /**
     * 非实时模式下影片 id 的倍数，用来区分奖项记录的 key
     */
    public int idMultiplier = 10;

    public String priceUnit;
    public String boxUnit;

    /**
     * Last award text shown per key: today's entries use the raw movieId, other dates use movieId
     * * idMultiplier. bindAwardState skips replaying today's animation when the picked text equals
     * the stored one.
     */
    public HashMap<Long, String> pendingAwardTexts = new HashMap<>();
    /**
     * Keyed by the plain long sum movieId + milestone.dateTime. The value is false while a release
     * animation is queued or running, true once it ended or was cancelled, and absent if none was
     * started.
     */
    public HashMap<Long, Boolean> animatedFlags = new HashMap<>();
    public long selectedDate;
    public OneKeyDirect oneKeyDirect;

    public boolean hasLoaded;
    public boolean isRefreshing;

    /**
     * Holds at most one live carousel per award view, so a recycled row can be stopped before it
     * is bound to another movie.
     */
    private final HashMap<View, Subscription> carouselSubscriptions = new HashMap<>();

    /**
     * Removes and unsubscribes the view's carousel; a view without one is left alone.
     */
    private void cancelCarousel(View achieveLayout) {
        Subscription carousel = carouselSubscriptions.remove(achieveLayout);
        if (carousel != null) {
            carousel.unsubscribe();
        }
    }

    public BoxOfficeItemAdapter(Context context, BoxOfficePresenter presenter,
                                CalendarDateController dateView) {
        this.presenter = presenter;
        this.dateView = dateView;
        // initViews runs before mContext is assigned below.
        initViews();
        this.mContext = context;
    }

    public abstract void initViews();


    /**
     * Logs the click, then asks the presenter to load champion data for the grand slam's showDate.
     */
    private void onGrandSlamClick(MovieBox movieBox, View view) {
        EventTracker.trackClick("c_moviepro_9x8vsrl7", "b_moviepro_mdc2qu1e_mc");
        presenter.loadChampion(movieBox.grandSlam.showDate);
    }


    /**
     * Position 0 is a header row with a fixed string; position n binds movieBoxes entry n - 1, so
     * the list data is offset by one from the positions.
     */
    public void bindItemAt(int position, QuickViewHolder holder, BoxOfficeIndicatorAdapter boxOfficeIndicatorAdapter) {

        if (position == 0) {
            holder.setTextRes(R.id.c1y, R.string.dz);
        } else {
            holder.setText(R.id.c1y, boxOfficeIndicatorAdapter.movieBoxes.get(position - 1).movieName);
            bindMovieItem(holder, boxOfficeIndicatorAdapter.movieBoxes.get(position - 1));
        }
    }

    /**
     * Binds one movie row. The release-info colour depends on the date type, a grand slam moves
     * the cumulative box text into the release line, and the achievement area is only rebound
     * while the presenter reports the movie set unchanged.
     */
    public final void bindMovieItem(QuickViewHolder holder, final MovieBox movie) {
        CustomDate currentDate = dateView.currentDate;
        final View awardPlaceholder = holder.getView(R.id.and);
        final View achieveLayout = holder.getView(R.id.ata);
        // Runs first so a recycled holder stops any carousel it started for the movie it showed
        // before.
        cancelCarousel(achieveLayout);
        final ImageView ivAchieve = (ImageView) holder.getView(R.id.at9);
        final TextView tvAchieveTitle = (TextView) holder.getView(R.id.at_);
        final TextView tvAchieve = (TextView) holder.getView(R.id.ayu);
        // dateType 0 uses the movie's own colour string; any other date type uses a fixed resource
        // colour.
        if (currentDate.dateType != 0) {
            holder.setTextColor(R.id.c02, mContext.getResources().getColor(R.color.gm));
        } else {
            holder.setTextColor(R.id.c02, MovieChartUtils.parseColor(movie.releaseInfoColor));
        }
        holder.setText(R.id.c02, movie.releaseInfo);

        final String newestBoxInfo;
        // The cumulative text is shown only for dateType 0, and it is the split figure when the
        // presenter is in the special area; otherwise it is empty.
        if (presenter.isSpecialArea) {
            newestBoxInfo = currentDate.dateType == 0 ? movie.splitSumBoxInfo : "";
        } else {
            newestBoxInfo = currentDate.dateType == 0 ? movie.sumBoxInfo : "";
        }

        //大满贯
        final TextView tvGrandSlamIndicator = (TextView) holder.getView(R.id.byy);
        final View grandSlamLayout = holder.getView(R.id.a6q);

        final boolean playGrandSlamAnim;
        // Setting playGrandSlamAnim to true keeps the milestone and achievement branches below
        // from running, so a grand-slam row never shows those.
        if (movie.grandSlam != null) {
            //展示大满贯
            grandSlamLayout.setVisibility(View.VISIBLE);
            holder.setText(R.id.c02, newestBoxInfo);
            holder.setTextColor(R.id.c02, mContext.getResources().getColor(R.color.gm));
            holder.setVisible(R.id.c75, false);

            tvGrandSlamIndicator.setVisibility(View.VISIBLE);
            tvGrandSlamIndicator.setText(movie.grandSlam.title);
            tvGrandSlamIndicator.setTextColor(MovieChartUtils.parseColor(movie.grandSlam.color));
            playGrandSlamAnim = true;
            EventTracker.trackView("c_moviepro_9x8vsrl7", "b_moviepro_tf3ljtda_mv");
            grandSlamLayout.setOnClickListener(view -> onGrandSlamClick(movie, view));
        } else {
            grandSlamLayout.setVisibility(View.INVISIBLE);
            holder.setVisible(R.id.c75, true);
            holder.setText(R.id.c75, newestBoxInfo);
            holder.setVisible(R.id.byy, false);
            playGrandSlamAnim = false;
        }

        // When the movie set changed, the achievement area is not touched, so it keeps whatever
        // visibility the holder last had.
        if (!presenter.hasMovieChanged()) {
            if (!playGrandSlamAnim && presenter.isMilestoneShown(movie)) {
                // Branches below: -1 or 2 fall back to awards, 1 draws the finished milestone
                // statically, and 0 queues the transition animation.
                int state = presenter.getMilestoneState(movie.movieId);

                // Example: releaseInfo "Day 3" and box text "1.2B" give "Day 3 1.2B". The first
                // span covers 0–5 in releaseInfoColor and the second covers 5–10, the space
                // included, in the resource colour.
                final SpannableString releaseInfo = new SpannableString(movie.releaseInfo + " " + newestBoxInfo);
                releaseInfo.setSpan(new ForegroundColorSpan(MovieChartUtils.parseColor(movie.releaseInfoColor)), 0, movie.releaseInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                releaseInfo.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.hl)), movie.releaseInfo.length(), releaseInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (state == -1 || state == 2) {
                    // For every non-today date bindAwardState returns false even after starting a
                    // carousel, so the area is hidden here and shown later by the carousel's
                    // AwardPostRunnable.
                    if (!bindAwardState(movie, awardPlaceholder, achieveLayout, ivAchieve, tvAchieveTitle, tvAchieve)) {
                        achieveLayout.setVisibility(View.INVISIBLE);
                        awardPlaceholder.setVisibility(View.VISIBLE);
                    }
                } else if (state == 1
                        && (animatedFlags.get(movie.movieId + movie.milestone.dateTime) == null
                        || animatedFlags.get(movie.movieId + movie.milestone.dateTime))) {
                    if (!bindAwardState(movie, awardPlaceholder, achieveLayout, ivAchieve, tvAchieveTitle, tvAchieve)) {
                        achieveLayout.setVisibility(View.VISIBLE);
                        awardPlaceholder.setVisibility(View.INVISIBLE);
                        ivAchieve.setVisibility(View.VISIBLE);
                        tvAchieve.setText(releaseInfo);
                        // Matches the 13 dp end offset that anim5 gives tvAchieve, so the static
                        // drawing looks like the animation's last frame.
                        tvAchieve.setTranslationX(DensityUtils.dpToPx(13));
                        // The id stays in shownMovieIds until the animation's end action runs, so
                        // the text is left hidden for the animation to reveal.
                        if (shownMovieIds.contains(movie.movieId)) {
                            tvAchieve.setVisibility(View.INVISIBLE);
                        } else {
                            tvAchieve.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (state == 0) {
                    if (movie.milestone == null) {
                        achieveLayout.setVisibility(View.INVISIBLE);
                        awardPlaceholder.setVisibility(View.VISIBLE);
                    } else {
                        // Set to false before posting, so a state-1 rebind during the delay or the
                        // animation does not draw the static end state over it.
                        animatedFlags.put(movie.movieId + movie.milestone.dateTime, false);
                        achieveLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                achieveLayout.setVisibility(View.VISIBLE);
                                awardPlaceholder.setVisibility(View.INVISIBLE);

                                //播放转场动画
                                playReleaseAnimation(movie.movieId, movie.milestone.dateTime, ivAchieve, tvAchieveTitle, tvAchieve, movie.milestone.boxCopy, releaseInfo
                                        , removeActionFor(BoxOfficeItemAdapter.this, movie.movieId));
                            }
                        }, 20);
                    }
                }
            } else if (!playGrandSlamAnim && presenter.isAchievementShown(movie)) {
                //展示成就内容
                bindAwardState(movie, awardPlaceholder, achieveLayout, ivAchieve, tvAchieveTitle, tvAchieve);
            } else {
                achieveLayout.setVisibility(View.INVISIBLE);
                awardPlaceholder.setVisibility(View.VISIBLE);
            }
        }
        //比较宽度
        float width = (float) AppConfig.screenWidth / mContext.getResources().getDisplayMetrics().densityDpi * 160f;
        // Converts screen pixels to dp as px / dpi * 160. For example, 1080 px at 480 dpi gives
        // 360 dp, which is below 375, so the 10 sp size is used.
        if (width < 375) {
            ((TextView) holder.getView(R.id.c6v)).setTextSize(10.0f);
        } else {
            ((TextView) holder.getView(R.id.c6v)).setTextSize(11.0f);
        }
    }

    /**
     * Returns the action that drops movieId from shownMovieIds; bindMovieItem passes it as the end
     * action of playReleaseAnimation.
     */
    public static Action0 removeActionFor(BoxOfficeItemAdapter adapter, long movieId) {
        return adapter.createRemoveAction(movieId);
    }

    /**
     * Milestone transition. At animationSpeed 1 the icon grows to 1.1 over 160 ms, then settles
     * while the title slides in 13 dp and fades in. After a fixed 2400 ms the title fades out
     * while drifting 4 dp further, then the release text fades in while sliding 13 dp.
     */
    public final void playReleaseAnimation(long movieId, long milestoneTime, ImageView ivAchieve, TextView tvAchieveTitle, TextView tvAchieve, String achieveTitle, SpannableString spannableString, Action0 endAction) {
        // Added before anything runs, so a rebind in state 1 keeps tvAchieve hidden until
        // endAction removes the id.
        shownMovieIds.add(movieId);

        tvAchieveTitle.setText(achieveTitle);
        tvAchieve.setText(spannableString);
        tvAchieve.setTextColor(Color.parseColor("#ff666666"));
        tvAchieve.setVisibility(View.INVISIBLE);

        ValueAnimator anim1 = ValueAnimator.ofFloat(0, 1.1f);
        anim1.setDuration(160 * animationSpeed);
        anim1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (ivAchieve.getVisibility() != View.VISIBLE) {
                    ivAchieve.setVisibility(View.VISIBLE);
                }
                ivAchieve.setScaleX((Float) animation.getAnimatedValue());
                ivAchieve.setScaleY((Float) animation.getAnimatedValue());
            }
        });

        ValueAnimator anim11 = ValueAnimator.ofFloat(1.1f, 1.0f);
        anim11.setDuration(40 * animationSpeed);
        anim11.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ivAchieve.setScaleX((Float) animation.getAnimatedValue());
                ivAchieve.setScaleY((Float) animation.getAnimatedValue());
            }
        });

        ValueAnimator anim2 = ValueAnimator.ofFloat(0, 1);
        anim2.setDuration(200 * animationSpeed);
        anim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (tvAchieveTitle.getVisibility() != View.VISIBLE) {
                    tvAchieveTitle.setVisibility(View.VISIBLE);
                }
                tvAchieveTitle.setTranslationX((Float) animation.getAnimatedValue() * DensityUtils.dpToPx(13));
                tvAchieveTitle.setAlpha((Float) animation.getAnimatedValue());
            }
        });

        AnimatorSet animSet = new AnimatorSet();
        // before() is relative to anim1 each time, so anim11 (40 ms) and anim2 (200 ms) both start
        // when anim1 ends and run together.
        animSet.play(anim1).before(anim11).before(anim2);
        animSet.start();

        ValueAnimator anim4 = ValueAnimator.ofFloat(0, 1);
        anim4.setDuration(200 * animationSpeed);
        anim4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tvAchieveTitle.setTranslationX(DensityUtils.dpToPx(13) + DensityUtils.dpToPx(4) * (Float) animation.getAnimatedValue());
                tvAchieveTitle.setAlpha(1 - (Float) animation.getAnimatedValue());
            }
        });

        ValueAnimator anim5 = ValueAnimator.ofFloat(0, 1);
        anim5.setDuration(200 * animationSpeed);
        anim5.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (tvAchieve.getVisibility() != View.VISIBLE) {
                    tvAchieve.setVisibility(View.VISIBLE);
                }
                // Hidden on every frame because anim4 has already faded the title to alpha 0.
                tvAchieveTitle.setVisibility(View.INVISIBLE);
                tvAchieve.setAlpha((Float) animation.getAnimatedValue());
                tvAchieve.setTranslationX((Float) animation.getAnimatedValue() * DensityUtils.dpToPx(13));
            }
        });

        AnimatorSet animSet2 = new AnimatorSet();
        animSet2.play(anim4).before(anim5);
        // This delay is not multiplied by animationSpeed, unlike the durations.
        animSet2.setStartDelay(2400);
        animSet2.start();

        animSet2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs on both end and cancel, so the shownMovieIds entry and the false flag are
                // released either way.
                endAction.call();
                animatedFlags.put(movieId + milestoneTime, true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                endAction.call();
                animatedFlags.put(movieId + milestoneTime, true);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Static accessor used by AwardPostRunnable and the today runnable below.
     */
    public static HashMap<Long, String> getPendingAwardTexts(BoxOfficeItemAdapter adapter) {
        return adapter.pendingAwardTexts;
    }

    /**
     * 绑定影片成就奖项的展示，isToday 且有可展示的奖项时返回 true
     */
    public final boolean bindAwardState(final MovieBox movie, final View awardPlaceholder, final View achieveLayout, final ImageView ivAchieve, final TextView tvAchieveTitle, final TextView tvAchieve) {
        // No achievements or an empty award list returns false without touching visibility; the
        // caller decides what to show.
        if (movie.achievements == null || ListUtils.isEmpty(movie.achievements.awardList)) {
            return false;
        }

        // Today: one award per bind, keyed by the raw movieId.
        if (presenter.isToday()) {
            final Pair<String, Integer> awardPair = pickAwardText(String.valueOf(movie.movieId),
                    movie.achievements.awardList, String.valueOf(movie.achievements.type));
            if (TextUtils.isEmpty(awardPair.first)) {
                achieveLayout.setVisibility(View.INVISIBLE);
                awardPlaceholder.setVisibility(View.VISIBLE);
                return false;
            }

            // Animates only when the picked text differs from the one last shown for this movie,
            // so rebinding with an unchanged award does not replay it. The method returns true
            // either way, leaving visibility as it was when the text is unchanged.
            if (!awardPair.first.equals(pendingAwardTexts.get(movie.movieId))) {
                achieveLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getPendingAwardTexts(BoxOfficeItemAdapter.this).put(movie.movieId, awardPair.first);
                        achieveLayout.setVisibility(View.VISIBLE);
                        awardPlaceholder.setVisibility(View.INVISIBLE);
                        // The save action stores awardPair.second after the animation. For
                        // example, a stored "123_1" picks awardList[1] here and then saves
                        // "123_2", so the next bind shows the following award.
                        playAwardAnimationFor(BoxOfficeItemAdapter.this, movie.movieId, ivAchieve, tvAchieveTitle, tvAchieve, awardPair.first, createSaveActionFor(BoxOfficeItemAdapter.this, String.valueOf(movie.movieId), awardPair.second, String.valueOf(movie.achievements.type)));
                    }
                }, 20);
            }
            return true;
        } else {
            // The scaled key gives entries such as "1230_…", which cannot match today's "123_"
            // prefix within the same preference string.
            final Pair<String, Integer> awardPair = pickAwardText(String.valueOf(movie.movieId * idMultiplier),
                    movie.achievements.awardList, String.valueOf(movie.achievements.type));
            if (TextUtils.isEmpty(awardPair.first)) {
                achieveLayout.setVisibility(View.INVISIBLE);
                awardPlaceholder.setVisibility(View.VISIBLE);
                return false;
            }

            final List<String> awardList = movie.achievements.awardList;
            cancelCarousel(achieveLayout);
            // Ticks at 0 s, 3 s, 6 s and so on. Only the tick count bounds the run; which award
            // shows comes from the stored index that each AwardPostRunnable advances.
            Subscription carousel = Observable.interval(0, 3000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .takeWhile(new Func1<Long, Boolean>() {
                        @Override
                        public Boolean call(Long aLong) {
                            // Runs on the main thread because of observeOn, so views can be
                            // changed here. A switch to today ends the carousel and shows the
                            // layout only for milestone state 1.
                            int state = presenter.getMilestoneState(movie.movieId);
                            if (presenter.isToday()) {
                                if (state == 1) {
                                    achieveLayout.setVisibility(View.VISIBLE);
                                    awardPlaceholder.setVisibility(View.INVISIBLE);
                                } else {
                                    achieveLayout.setVisibility(View.INVISIBLE);
                                    awardPlaceholder.setVisibility(View.VISIBLE);
                                }
                                return false;
                            }
                            // With 3 awards, ticks 0, 1 and 2 pass and tick 3 ends the carousel
                            // with the placeholder shown.
                            if (aLong >= awardList.size()) {
                                achieveLayout.setVisibility(View.INVISIBLE);
                                awardPlaceholder.setVisibility(View.VISIBLE);
                                return false;
                            }
                            return true;
                        }
                    })
                    .subscribe(new AwardSubscriber(BoxOfficeItemAdapter.this, achieveLayout, awardPlaceholder, movie, ivAchieve, tvAchieveTitle, tvAchieve));
            // Stored per view so the next bind of this row cancels it first.
            carouselSubscriptions.put(achieveLayout, carousel);
        }

        // Reached only on the non-today path; it returns false even though a carousel is running.
        return false;
    }


    /**
     * Returns the award due for a movie on the selected date, paired with the index to save next.
     * A stored index n inside the list gives (awardList[n], n + 1), an index past the end gives
     * ("", n), and no entry gives (awardList[0], 1). For example, with 3 awards, "1230_2" yields
     * the third award and 3, while "1230_3" yields empty.
     */
    public final Pair<String, Integer> pickAwardText(String movieId, List<String> awardList, String type) {
        Calendar calendar = DateUtils.getNowCalendar();
        long selectedDate = presenter.getSelectedDateMillis();
        String dateKey = DateUtils.formatMillis(selectedDate, DateUtils.DATE_COMPACT_FORMAT);
        // Each call deletes only the type 1 and type 2 records for the day two days before now;
        // other types and other days are left.
        calendar.add(Calendar.DATE, -2);
        String calendarFormat = DateUtils.formatCalendar(calendar, DateUtils.DATE_COMPACT_FORMAT);
        SharedPrefUtils.remove("zb_date", calendarFormat + "_" + "1");
        SharedPrefUtils.remove("zb_date", calendarFormat + "_" + "2");
        // 记录格式为 "movieId_序号"，以逗号分隔
        String hd = SharedPrefUtils.getString("zb_date", dateKey + "_" + type, "");
        String[] movieSplit = hd.split(",");
        for (int i = 0; i < movieSplit.length; i++) {
            String val = movieSplit[i];
            // The underscore in the prefix keeps movie 12 from matching an entry for 123.
            if (val.startsWith(movieId + "_")) {
                // A non-numeric index after the underscore makes Integer.parseInt throw.
                int num = Integer.parseInt(val.substring(val.indexOf('_') + 1));
                if (num >= awardList.size()) {
                    return new Pair<>("", num);
                }
                return new Pair<>(awardList.get(num), num + 1);
            }
        }
        // Both callers pass movie.achievements.awardList, which bindAwardState has already checked
        // is non-empty.
        return new Pair<>(awardList.get(0), 1);
    }

    public final Action0 createRemoveAction(long movieId) {
        return new Action0() {
            @Override
            public void call() {
                // ArrayList.remove(Object) drops only the first matching id, so an id added twice
                // stays until both animations end.
                getShownMovieIds(BoxOfficeItemAdapter.this).remove(Long.valueOf(movieId));
            }
        };
    }

    /**
     * Rewrites the record for the selected date and type so this movie's entry reads movieId_num,
     * keeping the other entries in order. The selected date is read when the action runs, not when
     * it is created.
     */
    public final Action0 createSaveAction(String movieId, int num, String awardType) {
        return new Action0() {
            @Override
            public void call() {
                long selectedDate = presenter.getSelectedDateMillis();
                String dateKey = DateUtils.formatMillis(selectedDate, DateUtils.DATE_COMPACT_FORMAT);
                String hd = SharedPrefUtils.getString("zb_date", dateKey + "_" + awardType, "");
                String[] movieSplit = hd.split(",");
                boolean find = false;
                StringBuilder newBuilder = new StringBuilder();
                for (String val : movieSplit) {
                    // An empty stored string splits to a single "" piece, which is replaced by the
                    // new entry. For example, "" becomes "1230_1,", while "1230_1,456_2," with num
                    // 2 becomes "1230_2,456_2,".
                    if ("".equals(val)) {
                        newBuilder.append(movieId).append('_').append(num).append(',');
                        find = true;
                    } else if (!val.startsWith(movieId + "_")) {
                        newBuilder.append(val).append(',');
                    } else {
                        newBuilder.append(movieId).append('_').append(num).append(',');
                        find = true;
                    }
                }
                // No existing entry for this movie, so it is appended at the end.
                if (!find) {
                    newBuilder.append(movieId).append('_').append(num).append(',');
                }
                SharedPrefUtils.putString("zb_date", dateKey + "_" + awardType, newBuilder.toString());
            }
        };
    }

    public static void playAwardAnimationFor(BoxOfficeItemAdapter adapter, long movieId, ImageView ivAchieve, TextView tvAchieveTitle, TextView tvAchieve, String awardText, Action0 endAction) {
        adapter.playAwardAnimation(movieId, ivAchieve, tvAchieveTitle, tvAchieve, awardText, endAction);
    }

    public static Action0 createSaveActionFor(BoxOfficeItemAdapter adapter, String movieId, int second, String awardType) {
        return adapter.createSaveAction(movieId, second, awardType);
    }

    public static ArrayList<Long> getShownMovieIds(BoxOfficeItemAdapter adapter) {
        return adapter.shownMovieIds;
    }

    public static Pair<String, Integer> pickAwardTextFor(BoxOfficeItemAdapter adapter, String keyText, List<String> awards, String typeId) {
        return adapter.pickAwardText(keyText, awards, typeId);
    }

    public static HashMap<Long, Boolean> getAnimatedFlags(BoxOfficeItemAdapter adapter) {
        return adapter.animatedFlags;
    }

    public static void playReleaseAnimationFor(BoxOfficeItemAdapter adapter, long movieId, long milestoneTime, ImageView ivAchieve, TextView tvAchieveTitle, TextView tvAchieve, String achieveText, SpannableString achieveSpannable, Action0 action) {
        adapter.playReleaseAnimation(movieId, milestoneTime, ivAchieve, tvAchieveTitle, tvAchieve, achieveText, achieveSpannable, action);
    }

    /**
     * Award variant of the transition. The icon grows to 1.1 and settles, and the award text fades
     * in while sliding 13 dp. tvAchieveType is only hidden here, never shown. endAction runs when
     * the text animation ends or is cancelled.
     */
    public final void playAwardAnimation(long movieId, ImageView ivAchieve, TextView tvAchieveType, TextView tvAchieve, String awardText, Action0 endAction) {
        tvAchieve.setText(awardText);
        tvAchieveType.setVisibility(View.INVISIBLE);
        tvAchieve.setVisibility(View.INVISIBLE);
        tvAchieve.setTextColor(Color.parseColor("#FFFF9400"));

        ValueAnimator anim1 = ValueAnimator.ofFloat(0, 1.1f);
        anim1.setDuration(160 * animationSpeed);
        anim1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (ivAchieve.getVisibility() != View.VISIBLE) {
                    ivAchieve.setVisibility(View.VISIBLE);
                }
                ivAchieve.setScaleX((Float) animation.getAnimatedValue());
                ivAchieve.setScaleY((Float) animation.getAnimatedValue());
            }
        });

        ValueAnimator anim11 = ValueAnimator.ofFloat(1.1f, 1.0f);
        anim11.setDuration(40 * animationSpeed);
        anim11.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ivAchieve.setScaleX((Float) animation.getAnimatedValue());
                ivAchieve.setScaleY((Float) animation.getAnimatedValue());
            }
        });

        AnimatorSet animSet = new AnimatorSet();
        animSet.play(anim1).before(anim11);
        animSet.start();

        ValueAnimator anim5 = ValueAnimator.ofFloat(0, 1);
        anim5.setDuration(200 * animationSpeed);
        anim5.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (tvAchieve.getVisibility() != View.VISIBLE) {
                    tvAchieve.setVisibility(View.VISIBLE);
                }
                tvAchieve.setAlpha((Float) animation.getAnimatedValue());
                tvAchieve.setTranslationX((Float) animation.getAnimatedValue() * DensityUtils.dpToPx(13));
            }
        });

        // 200 ms equals 160 + 40, so at any animationSpeed the text starts just as the icon
        // finishes settling.
        anim5.setStartDelay(200 * animationSpeed);
        anim5.start();

        anim5.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                endAction.call();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                endAction.call();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    @Override
    public int getItemViewType(int position, MovieBox item) {
        // Rows with movieId 0 get type 0. Other rows get 3 when MovieProUtils.isTextTooWide
        // reports the name too wide and 2168 otherwise, so long names get their own view type.
        if (item.movieId == 0) {
            return 0;
        } else {
            if (MovieProUtils.isTextTooWide(mContext, item.movieName, 13, 106)) {
                return 3;
            } else {
                return 2168;
            }
        }
    }

    //处理点击
    @Override
    public void onClick(View view) {
        // Only views with this id are handled, and their tag is expected to hold the row's
        // MovieBox.
        if (view.getId() != R.id.ana) {
            return;
        }

        MovieBox movieBox = (MovieBox) view.getTag();
        if (movieBox.movieId == 0L) {
            return;
        }

        // Guards against mContext being unset, since the constructor assigns it only after
        // initViews.
        if (mContext == null) {
            return;
        }
        // The jump URL opens only when it is non-empty, but the click is tracked in both cases.
        if (!TextUtils.isEmpty(movieBox.jumpUrl)) {
            knbModule.open(mContext, movieBox.jumpUrl);
        }
        presenter.trackMovieClick(movieBox.movieId, movieBox.movieName);
    }
}
