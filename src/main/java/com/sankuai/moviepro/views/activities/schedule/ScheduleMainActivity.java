/*
 * Drives a screen that monitors scheduled sessions for a list of movies, using a movie gallery, a
 * header for the chosen movie and five level cards (national, province, city, projection, cinema).
 * The presenter delivers the movie list through setData, which puts an add-or-manage marker at
 * index 0 and selects a movie through showMovie. showMovie asks the presenter for monitor data,
 * and showMonitorData binds it to the cards and re-adds them in an order read from shared
 * preferences. Pinning a card rewrites that order, saves it to preferences and posts it to the
 * presenter. Results from the add and manage screens reload the list, and scrolling moves the
 * filter panel between the content and a floating container.
 */
package com.sankuai.moviepro.views.activities.schedule;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.AuthErrorUtils;
import com.sankuai.moviepro.account.event.CodeMessageEvent;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.ecogallery.EcoGallery;
import com.sankuai.moviepro.common.views.ecogallery.EcoGalleryAdapterView;
import com.sankuai.moviepro.model.entities.movie.MovieMonitorData;
import com.sankuai.moviepro.model.entities.movie.MovieSessionMonitorVO;
import com.sankuai.moviepro.model.entities.movie.MovieSessionMovieVO;
import com.sankuai.moviepro.model.entities.movie.PostSuccessEntity;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.schedule.SessionNotifyPresenter;
import com.sankuai.moviepro.mvp.views.movieboard.SessionMovieView;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.views.base.MvpActivity;
import com.sankuai.moviepro.views.block.schedule.CinemaLevelCard;
import com.sankuai.moviepro.views.block.schedule.CityLevelCard;
import com.sankuai.moviepro.views.block.schedule.NationalLevelCard;
import com.sankuai.moviepro.views.block.schedule.ProjectionLevelCard;
import com.sankuai.moviepro.views.block.schedule.ProvinceLevelCard;
import com.sankuai.moviepro.views.block.schedule.ScheduleCard;
import com.sankuai.moviepro.views.customviews.EmptyStatusComponent;
import com.sankuai.moviepro.views.customviews.ScheduleNotifyPickerFragment;
import com.sankuai.moviepro.views.customviews.ecogallery.MovieSessionAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

public class ScheduleMainActivity extends MvpActivity<SessionNotifyPresenter> implements View.OnClickListener, SessionMovieView {
    /**
     * Holds filterPanel while headerDetached is true; otherwise the panel sits at index 0 of
     * contentLayout.
     */
    public FrameLayout floatContainer;
    public LinearLayout filterPanel;
    public LinearLayout cardContainer;
    public LinearLayout ptrHeaderView;
    public LinearLayout contentLayout;
    public TextView releaseDaysText;
    public TextView scoreLabel;
    public RelativeLayout headerLayout;
    /**
     * True while filterPanel is floating in floatContainer and a placeholder of its height
     * occupies index 0 of contentLayout; onClick toggles it and any scroll change resets it.
     */
    public boolean headerDetached;
    public NationalLevelCard nationalCard;
    public ProvinceLevelCard provinceCard;
    public CityLevelCard cityCard;
    public ProjectionLevelCard shadowCard;
    public CinemaLevelCard cinemaCard;
    public TextView headerTitleText;
    public ImageView arrowIv;
    public TextView movieTab;
    public TextView cinemaTab;
    public String movieTitle;
    public PtrDrarevelFrameLayout ptrFrame;
    public ScrollView scrollView;
    public EmptyStatusComponent emptyView;
    public TextView movieNameText;
    public TextView releaseInfoText;
    public TextView scoreValue;
    public EcoGallery gallery;
    public MovieSessionAdapter galleryAdapter;
    public View rightView1;
    public View rightView2;
    /**
     * Starts true so that only the first showMovie call uses the tip dialog; every later call uses
     * the progress view.
     */
    public boolean firstLoad;
    /**
     * Gallery position last acted on, so a repeated click or fling end on the same item does not
     * reload; onActivityResult resets it to 0.
     */
    public int selectedGalleryPos;
    /**
     * Id of the movie from the last showMovie call; it is -1 when the index-0 marker was chosen,
     * which stops onActivityResult from reloading monitor data.
     */
    public long movieId;
    /**
     * Same list object that setData received, including the marker at index 0, so real movies sit
     * at positions 1 to size-1.
     */
    public List<MovieSessionMovieVO> movieList;
    /**
     * Kept across list reloads so setData can reselect the same movie by movieId; cleared only
     * when the manage screen returns "clear_all".
     */
    public MovieSessionMovieVO selectedMovie;

    /**
     * Shows the movie list or the empty view, puts an entry-point marker at the front and selects
     * a movie. For a non-empty list it inserts the marker into the caller's list, so the gallery,
     * movieList and showMovie all share one indexing in which position 0 is the marker.
     */
    @Override
    public void setData(List<MovieSessionMovieVO> movies) {
        // When PatchProxy reports a redirect for this method, the call is handed to it and the
        // body below is skipped; every method guarded this way follows the same pattern.
        if (PatchProxy.isSupport(new Object[]{movies}, this, changeQuickRedirect, 1293270)) {
            PatchProxy.accessDispatch(new Object[]{movies}, this, changeQuickRedirect, 1293270);
            return;
        }
        // Ends any pull-to-refresh animation whether or not the list is empty.
        ptrFrame.refreshComplete();
        gallery.setVisibility(View.VISIBLE);
        rightView2.setVisibility(View.VISIBLE);
        rightView1.setVisibility(View.VISIBLE);
        if (ListUtils.isEmpty(movies)) {
            // An empty or null list clears the gallery and hides the two title-bar actions,
            // because they act on movies that are not there.
            galleryAdapter.setMovies(null);
            scrollView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            rightView2.setVisibility(View.GONE);
            rightView1.setVisibility(View.GONE);
        } else {
            scrollView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            rightView2.setVisibility(View.VISIBLE);
            rightView1.setVisibility(View.VISIBLE);
            movieList = movies;
            // The marker chooses the first gallery item's action: with 10 or more movies it leads
            // to the manage screen, with fewer to the add screen. For example, 10 movies become 11
            // entries, with the "manager_url" marker at 0.
            if (movies.size() >= 10) {
                movies.add(0, new MovieSessionMovieVO(-1L, "manager_url"));
            } else {
                movies.add(0, new MovieSessionMovieVO(-1L, "add_url"));
            }
            galleryAdapter.setMovies(movies);
            // Defaults the gallery to the first real movie; the loop below may move it.
            gallery.setGellerySelPos(1);
            if (selectedMovie != null) {
                // Starts at 1 to skip the marker and matches by movieId, so a reloaded list keeps
                // the previous choice. The method returns on the first match, so only the first
                // matching entry is shown.
                for (int i = 1; i < movies.size(); ++i) {
                    MovieSessionMovieVO vo = movies.get(i);
                    if (vo.movieId == selectedMovie.movieId) {
                        showMovie(i);
                        galleryAdapter.selectedPosition = i;
                        gallery.setGellerySelPos(i);
                        return;
                    }
                }
                // The earlier movie is no longer in the list, so the first real movie is shown.
                showMovie(1);
            } else {
                showMovie(1);
            }
        }
    }

    /**
     * * 在这里更新界面
     */
    @Override
    public void showMonitorData(MovieMonitorData data) {
        // Dismisses whichever loading indicator showMovie opened, binds each level's data together
        // with the selected movie to its card, and then sets card order. If the preference string
        // is empty, each card takes the order sent in its own data. Otherwise the string is a
        // comma list of level enums, and a card's order is its index in that list. For example,
        // "3,1" gives order 0 to the card whose getLevelEnum() is 3 and order 1 to the card whose
        // enum is 1.
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 349191)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 349191);
            return;
        }
        dismissTipDialog();
        statusViewManager.dismissProgress(getSupportFragmentManager());
        MovieSessionMonitorVO nationalVO = data.national;
        MovieSessionMonitorVO provinceVO = data.province;
        MovieSessionMonitorVO cityVO = data.city;
        MovieSessionMonitorVO shadowVO = data.shadow;
        MovieSessionMonitorVO cinemaVO = data.cinema;
        nationalCard.bindData(nationalVO, selectedMovie);
        provinceCard.bindData(provinceVO, selectedMovie);
        cityCard.bindData(cityVO, selectedMovie);
        shadowCard.bindData(shadowVO, selectedMovie);
        cinemaCard.bindData(cinemaVO, selectedMovie);
        // Same preference key and value name that saveCardOrder writes, so an order saved after
        // pinning a card overrides the server's order on later loads.
        String orders = SharedPrefUtils.getString("congif_schedule_main_cards_orders", "val_schedule_main_cards_orders", "");
        if (TextUtils.isEmpty(orders)) {
            nationalCard.setOrder(nationalVO.order);
            provinceCard.setOrder(provinceVO.order);
            shadowCard.setOrder(shadowVO.order);
            cinemaCard.setOrder(cinemaVO.order);
            cityCard.setOrder(cityVO.order);
        } else {
            String[] orderArray = orders.split(",");
            for (int i = 0; i < orderArray.length; i++) {
                // Each entry must parse as an int or Integer.parseInt throws; an entry that
                // matches no card's level enum is ignored.
                if (Integer.parseInt(orderArray[i]) == nationalCard.getLevelEnum()) {
                    nationalCard.setOrder(i);
                } else if (Integer.parseInt(orderArray[i]) == provinceCard.getLevelEnum()) {
                    provinceCard.setOrder(i);
                } else if (Integer.parseInt(orderArray[i]) == cityCard.getLevelEnum()) {
                    cityCard.setOrder(i);
                } else if (Integer.parseInt(orderArray[i]) == shadowCard.getLevelEnum()) {
                    shadowCard.setOrder(i);
                } else if (Integer.parseInt(orderArray[i]) == cinemaCard.getLevelEnum()) {
                    cinemaCard.setOrder(i);
                }
            }
        }

        // Rebuilds cardContainer from the orders set above.
        layoutCards();
    }

    /**
     * Adds the card to cardContainer only when its order equals pos; layoutCards calls this for
     * every pos from 0 to 4 to build the list in order.
     */
    public final void addCardIfOrder(ScheduleCard card, int pos) {
        if (PatchProxy.isSupport(new Object[]{card, pos}, this, changeQuickRedirect, 15085606)) {
            PatchProxy.accessDispatch(new Object[]{card, pos}, this, changeQuickRedirect, 15085606);
            return;
        }
        if (card.getOrder() == pos) {
            cardContainer.addView(card);
        }
    }

    /**
     * Sets firstLoad so the first showMovie call shows the tip dialog, and starts with no gallery
     * position chosen.
     */
    public ScheduleMainActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2260294)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2260294);
            return;
        }
        selectedGalleryPos = 0;
        firstLoad = true;
    }

    /**
     * 初始化view
     */
    public final void initViews() {
        // Only looks up views in the content layout, so it must run after setContentView; onCreate
        // calls it right after.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3386037)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3386037);
            return;
        }
        cardContainer = (LinearLayout) findViewById(R.id.ali);
        emptyView = (EmptyStatusComponent) findViewById(R.id.cbr);

        ptrHeaderView = (LinearLayout) findViewById(R.id.a6_);
        gallery = (EcoGallery) findViewById(R.id.avu);
        movieNameText = (TextView) findViewById(R.id.c1e);
        releaseDaysText = (TextView) findViewById(R.id.bad);
        releaseInfoText = (TextView) findViewById(R.id.bah);
        scoreLabel = (TextView) findViewById(R.id.cez);
        scoreValue = (TextView) findViewById(R.id.cey);
        ptrFrame = (PtrDrarevelFrameLayout) findViewById(R.id.be5);
        scrollView = (ScrollView) findViewById(R.id.beo);
        contentLayout = (LinearLayout) findViewById(R.id.sn);

        headerLayout = (RelativeLayout) findViewById(R.id.auk);
        floatContainer = (FrameLayout) findViewById(R.id.bde);
        filterPanel = (LinearLayout) findViewById(R.id.avv);

        movieTab = (TextView) findViewById(R.id.ajh);
        cinemaTab = (TextView) findViewById(R.id.bbl);
    }

    /**
     * 初始化title bar
     */
    public final void initTitleBar() {
        // Builds the title bar with a back action, the default title and two right icons: the
        // first opens the manage screen with request code 256, and the second opens the reminder
        // picker. It also keeps the arrow, the two right views and the title text for later use by
        // onClick, setData, showError and the scroll listener.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14088879)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14088879);
            return;
        }
        commonTitleBar.attachToActionBar(this, true);
        commonTitleBar.setLeftIcon(new Action1<View>() {
            @Override
            public void call(View view) {
                finish();
            }
        }, null, true);
        commonTitleBar.setTitle("首映日排片监控", false, true);

        List<Action1> actions = new ArrayList<>();
        List<Drawable> icons = new ArrayList<>();
        actions.add(new Action1() {
            @Override
            public void call(Object o) {
                // Request code 256 makes onActivityResult reload the list and honour a "clear_all"
                // result.
                ScheduleMovieManageActivity.start(ScheduleMainActivity.this, movieList, 256);
                EventTracker.writeClickWithArgs("c_2zh7v5hf", "b_69ku8qle");
            }
        });
        icons.add(ContextCompat.getDrawable(this, R.drawable.aag));
        actions.add(new Action1() {
            @Override
            public void call(Object o) {
                final ScheduleNotifyPickerFragment fragment = new ScheduleNotifyPickerFragment();
                fragment.show(getSupportFragmentManager(), ScheduleNotifyPickerFragment.class.getName());
                // A confirmed setting shows the progress view and sends the reminder flag and day
                // to the presenter.
                fragment.listener = new ScheduleNotifyPickerFragment.ScheduleNotifyListener() {
                    @Override
                    public void onSettingsConfirmed(boolean isReminded, int day) {
                        statusViewManager.showProgress(getSupportFragmentManager());
                        presenter.setSessionNotify(isReminded, day);
                    }

                };
                EventTracker.writeClickWithArgs("c_2zh7v5hf", "b_f5l0pz6q");
            }
        });
        icons.add(ContextCompat.getDrawable(this, R.drawable.ya));
        commonTitleBar.setRightIcons((List) actions, icons);
        // The arrow and the title text both route to onClick, which acts only while the arrow is
        // visible.
        arrowIv = commonTitleBar.getArrowIv();
        arrowIv.setOnClickListener(this);
        rightView2 = commonTitleBar.getRight2();
        rightView1 = commonTitleBar.getRight1();

        // The scroll listener swaps this text between the default title and the selected movie's
        // name.
        headerTitleText = (TextView) commonTitleBar.findViewById(R.id.ng);
        headerTitleText.setOnClickListener(this);

        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ff363440")));
        }
    }

    /**
     * Wires a card to this activity, its router and two callbacks. The card parameter is captured
     * by both callbacks, so each callback always acts on the card it was set up with.
     */
    public final void setupCard(ScheduleCard card) {
        if (PatchProxy.isSupport(new Object[]{card}, this, changeQuickRedirect, 1505490)) {
            PatchProxy.accessDispatch(new Object[]{card}, this, changeQuickRedirect, 1505490);
            return;
        }
        card.activity = this;
        card.navigator = activityRouter;
        // On target input, posts the value for the current movieId and this card's level; the card
        // shows the new target only after the post succeeds, and a failure shows a toast and
        // leaves the card unchanged.
        card.setInputTargetListener(new Action1<Integer>() {
            @Override
            public void call(final Integer integer) {
                statusViewManager.showProgress(getSupportFragmentManager());
                presenter.postTarget(true, movieId, card.getLevelEnum(), integer, new Action1<PostSuccessEntity>() {
                    @Override
                    public void call(PostSuccessEntity postSuccessEntity) {
                        statusViewManager.dismissProgress(getSupportFragmentManager());
                        card.setTarget(integer);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        statusViewManager.dismissProgress(getSupportFragmentManager());
                        ToastUtils.show(ScheduleMainActivity.this, "设置目标失败");
                    }
                });
            }
        });
        // Pins the card to the top. Every card in cardContainer with a smaller order moves down by
        // one and the pinned card takes order 0; cards with larger orders keep theirs. For
        // example, with orders 0 to 4, pinning the card at 3 gives 1, 2, 3 to the cards that were
        // at 0, 1, 2, and 4 stays 4.
        card.setOnZhiDingClickListener(new Action0() {
            @Override
            public void call() {
                for (int i = 0; i < cardContainer.getChildCount(); i++) {
                    ScheduleCard child = (ScheduleCard) cardContainer.getChildAt(i);
                    if (child.getOrder() < card.getOrder()) {
                        child.setOrder(child.getOrder() + 1);
                    } else {
                        child.setOrder(child.getOrder());
                    }
                }
                card.setOrder(0);
                layoutCards();
                // Must run after layoutCards, because saveCardOrder reads the container's new
                // child order.
                String orders = saveCardOrder();
                // Both the success and error callbacks do nothing, so the local order stays as set
                // whatever the server replies.
                presenter.postOrders(true, orders, new Action1<PostSuccessEntity>() {
                    @Override
                    public void call(PostSuccessEntity postSuccessEntity) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
            }
        });
    }

    /**
     * 保存卡片顺序
     * @return 卡片顺序（逗号分隔）
     */
    @NonNull
    public final String saveCardOrder() {
        // Reads the level enum of each card in its on-screen order and joins them with commas; the
        // trailing comma is dropped. For example, three children with enums 2, 1, 3 give "2,1,3".
        // An empty container stores and returns "". The string uses the same format
        // showMonitorData parses.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14371764)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14371764);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cardContainer.getChildCount(); i++) {
            ScheduleCard child = (ScheduleCard) cardContainer.getChildAt(i);
            sb.append(child.getLevelEnum());
            sb.append(',');
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        String orders = sb.toString();
        SharedPrefUtils.putString("congif_schedule_main_cards_orders", "val_schedule_main_cards_orders", orders);
        return orders;
    }

    /**
     * Creates the five cards and wires each through setupCard; nothing is added to the screen
     * until layoutCards runs.
     */
    public final void initCards() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10557253)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10557253);
            return;
        }
        nationalCard = new NationalLevelCard(this);
        provinceCard = new ProvinceLevelCard(this);
        cityCard = new CityLevelCard(this);
        shadowCard = new ProjectionLevelCard(this);
        cinemaCard = new CinemaLevelCard(this);
        setupCard(nationalCard);
        setupCard(provinceCard);
        setupCard(cityCard);
        setupCard(shadowCard);
        setupCard(cinemaCard);
    }

    /**
     * 按顺序重新添加卡片
     */
    public final void layoutCards() {
        // Clears the container and re-adds the cards in ascending order. Only orders 0 to 4 are
        // placed, so a card with any other order is left out. Cards with equal orders are added in
        // a fixed sequence: national, province, city, projection, cinema.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10822246)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10822246);
            return;
        }
        cardContainer.removeAllViews();
        for (int pos = 0; pos < 5; pos++) {
            addCardIfOrder(nationalCard, pos);
            addCardIfOrder(provinceCard, pos);
            addCardIfOrder(cityCard, pos);
            addCardIfOrder(shadowCard, pos);
            addCardIfOrder(cinemaCard, pos);
        }
    }

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    @Override
    public int getDefaultStatus() {
        return 1;
    }

    /**
     * Ends the refresh, swaps the content for the empty view with the error, and hides the
     * title-bar actions.
     */
    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 4375286)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 4375286);
            return;
        }
        ptrFrame.refreshComplete();
        scrollView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);

        rightView2.setVisibility(View.GONE);
        rightView1.setVisibility(View.GONE);
        emptyView.setThrowable(e);
        rightView2.setVisibility(View.INVISIBLE);
        rightView1.setVisibility(View.INVISIBLE);
    }

    /**
     * Selects the gallery entry at position, which indexes movieList and counts the marker as 0. A
     * position past the end, or an empty list, does nothing. The marker opens the add or manage
     * screen and loads nothing. A real movie fills the header and then asks the presenter for its
     * monitor data, which arrives in showMonitorData.
     */
    public final void showMovie(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, 8245739)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, 8245739);
            return;
        }
        if (ListUtils.isEmpty(movieList) || movieList.size() <= position) {
            return;
        }
        MovieSessionMovieVO movie = movieList.get(position);
        // These fields are set even for the marker, so movieId becomes -1 when position 0 is
        // chosen.
        selectedMovie = movie;
        movieTitle = movie.movieName;
        movieId = movie.movieId;
        if (movie.movieId < 0) {
            // 点击了第一个加号
            if (movie.image == "add_url") {
                // Hands the add screen only the real movies, which are entries 1 and up; request
                // code 102 makes onActivityResult reload the list.
                ArrayList<MovieSessionMovieVO> list = new ArrayList<>();
                for (int i = 1; i < movieList.size(); ++i) {
                    list.add(movieList.get(i));
                }
                activityRouter.openAddScheduleMovie(this, list
                        , true, 102);
            } else {
                ScheduleMovieManageActivity.start(this, movieList, 256);
            }
            return;
        } else {
            movieNameText.setText(movieTitle);
            // While the filter panel floats, the title bar shows the movie name, so it is updated
            // too.
            if (headerDetached) {
                headerTitleText.setText(movieTitle);
            }
            // A negative daysBeforeReleased hides the countdown and shows only the release info.
            if (selectedMovie.daysBeforeReleased < 0) {
                releaseDaysText.setVisibility(View.GONE);
                releaseInfoText.setText(selectedMovie.releaseInfo);
            } else {
                releaseDaysText.setVisibility(View.VISIBLE);
                String releaseDays = getString(R.string.aem, selectedMovie.daysBeforeReleased);
                SpannableString spannableString = new SpannableString(releaseDays);
                // The orange span starts at character index 3 and runs for as many characters as
                // the day count has digits. For example, 12 days colours indices 3 and 4, so the
                // formatted string resource must put the number at index 3.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9400")), 3, 3 + String.valueOf(selectedMovie.daysBeforeReleased).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                releaseDaysText.setText(spannableString);
                releaseInfoText.setText("(" + selectedMovie.releaseInfo + ")");
            }
            // Shows the score when one exists; otherwise shows the wish count under a different
            // label.
            if (!TextUtils.isEmpty(selectedMovie.score)) {
                scoreLabel.setText("星光评分");
                scoreValue.setText(selectedMovie.score);
            } else {
                scoreLabel.setText("想看人数");
                scoreValue.setText(String.valueOf(selectedMovie.wishNumDesc));
            }
        }
        // Whichever indicator is shown here is dismissed in showMonitorData or onSessionError, and
        // the progress view alone in onMonitorError.
        if (firstLoad) {
            showTipDialog();
            firstLoad = false;
        } else {
            statusViewManager.showProgress(getSupportFragmentManager());
        }
        presenter.loadMovieMonitor(true, movieId);

    }

    /**
     * Resets the two tabs to their default state each time the screen resumes: the movie tab is
     * selected, and the cinema tab opens a web page through knbModule and highlights itself.
     */
    public final void bindTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5978751)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5978751);
            return;
        }
        movieTab.setSelected(true);
        cinemaTab.setSelected(false);
        movieTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                movieTab.setSelected(true);
                cinemaTab.setSelected(false);
            }
        });
        cinemaTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                knbModule.openUrl(ScheduleMainActivity.this, "https://boxoffice.example/arrange-task?barTheme=dark");
                cinemaTab.setSelected(true);
                movieTab.setSelected(false);
            }
        });
    }

    /**
     * Sets up the screen in this order: the title bar, the content layout, the views,
     * pull-to-refresh, the gallery, the scroll listener, the first list load, the empty view and
     * the cards.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 4436335)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 4436335);
            return;
        }
        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor(Color.parseColor("#ff363440"));
        // A user who is not logged in is sent to login with a tag equal to AUTH_SCHEDULE_MAIN_ID,
        // which onEventMainThread matches when the login result arrives.
        if (!presenter.accountService.isLogin()) {
            activityRouter.startLogin(this, "schedule_main_activity");
        }

        // Runs before setContentView and initViews because it relies only on the title bar; the
        // scroll listener and onClick later use the views it stores.
        initTitleBar();
        setContentView(R.layout.a7o);
        initViews();

        ptrFrame.setHeaderView(ptrHeaderView);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(final PtrFrame frame_) {
                presenter.setLoading(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
                // Refresh can start only when the scroll view is at its top, so pulling down
                // mid-list scrolls instead.
                return scrollView.getScrollY() <= 0;
            }
        });
        ptrFrame.setOffsetToKeepHeaderWhileLoading(DensityUtils.dp2px(100.0F));

        //Gallery
        galleryAdapter = new MovieSessionAdapter(ScheduleMainActivity.this, gallery);
        // A tap on the first gallery item reads the marker at index 0 and opens the add screen
        // with the real movies (request 102) or the manage screen (request 256).
        gallery.setFirstClickLisenter(new EcoGallery.FirstClickListener() {
            @Override
            public void onFirstClick() {
                String image = movieList.get(0).image;
                if (image == "add_url") {
                    ArrayList<MovieSessionMovieVO> list = new ArrayList<>();
                    for (int i = 1; i < movieList.size(); ++i) {
                        list.add(movieList.get(i));
                    }
                    activityRouter.openAddScheduleMovie(ScheduleMainActivity.this, list
                            , true, 102);
                    EventTracker.writeClickWithArgs("c_2zh7v5hf", "b_j9r975hp");

                } else if (image == "manager_url") {
                    ScheduleMovieManageActivity.start(ScheduleMainActivity.this, movieList, 256);
                }

            }
        });
        gallery.itemScale = 0.68f;
        gallery.itemScaleEnabled = true;
        gallery.setAdapter(galleryAdapter);
        // A click and a fling end share the same rule: a negative position or the position already
        // shown is ignored; otherwise the movie is shown and highlighted.
        gallery.setOnItemClickListener(new EcoGalleryAdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(EcoGalleryAdapterView<?> parent, View view, int position, long id) {
                if (position == selectedGalleryPos) {
                    return;
                } else if (position < 0) {
                    return;
                }
                selectedGalleryPos = position;
                showMovie(position);
                galleryAdapter.selectPosition(position);
            }
        });
        gallery.setOnFlingListener(new EcoGalleryAdapterView.OnFlingListener() {
            @Override
            public void onFling(EcoGalleryAdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onFlingEnd(EcoGalleryAdapterView<?> parent, View view, int position, long id) {
                if (position == selectedGalleryPos) {
                    return;
                } else if (position < 0) {
                    return;
                }
                selectedGalleryPos = position;
                showMovie(position);
                galleryAdapter.selectPosition(position);
            }
        });
        //ScrollView
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            // Any scroll while the panel floats puts it back into the content in place of the
            // placeholder. Otherwise the header's on-screen top is checked: at or above the top of
            // the screen, the title shows the movie name and the arrow appears so the panel can be
            // detached; below it, the default title returns and the arrow is hidden.
            @Override
            public void onScrollChanged() {
                int[] location = new int[2];
                headerLayout.getLocationOnScreen(location);
                if (headerDetached) {
                    arrowIv.setImageResource(R.drawable.wx);
                    floatContainer.removeView(filterPanel);
                    contentLayout.removeViewAt(0);
                    contentLayout.addView(filterPanel, 0);
                    headerDetached = false;
                } else {
                    if (location[1] <= 0) {
                        headerTitleText.setText(movieTitle);
                        arrowIv.setVisibility(View.VISIBLE);
                    } else {
                        headerTitleText.setText("首映日排片监控");
                        arrowIv.setVisibility(View.INVISIBLE);
                        headerDetached = false;
                    }
                }
            }
        });
        // Starts the first movie-list load; results come back through setData, showError or
        // onSessionError.
        getPresenter().setLoading(false);

        View customEmpty = LayoutInflater.from(this).inflate(R.layout.a7p, null);
        TextView actionText = (TextView) customEmpty.findViewById(R.id.a0w);
        actionText.setSelected(true);
        actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty state's action opens the add screen with no movies and request code
                // 256.
                activityRouter.openAddScheduleMovie(ScheduleMainActivity.this, new ArrayList<>(), true, 256);
            }
        });
        emptyView.setCustomEmptyView(customEmpty);
        initCards();
    }

    /**
     * Handles a login result: code 0 with this screen's tag reloads the movie list, code 0 with
     * another tag is ignored, and any non-zero code closes the screen.
     */
    public void onEventMainThread(CodeMessageEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 13168049)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 13168049);
            return;
        }
        if (event.code == 0) {
            if (AUTH_SCHEDULE_MAIN_ID.equals(event.message)) {
                getPresenter().setLoading(false);
            }
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10246111)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10246111);
            return;
        }
        super.onResume();
        // Runs on every resume, so coming back from the cinema web page selects the movie tab
        // again.
        bindTabs();
    }

    /**
     * Clears the chosen gallery position, so the next click or fling end is never skipped as a
     * repeat. The add (102) and manage (256) screens trigger a full list reload, and a manage
     * result with "clear_all" set to true also drops the selected movie, so setData falls back to
     * position 1. Any other request code reloads monitor data only when a real movie (movieId > 0)
     * is selected.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, 12815741)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, 12815741);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        selectedGalleryPos = 0;
        if (requestCode == 256 || requestCode == 102) {
            if (requestCode == 256) {
                if (data != null && data.getBooleanExtra("clear_all", false)) {
                    selectedMovie = null;
                }
            }
            presenter.setLoading(true);
        } else {
            if (movieId > 0) {
                statusViewManager.showProgress(getSupportFragmentManager());
                presenter.loadMovieMonitor(true, movieId);
            }
        }
    }

    @Override
    public void showSessionEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2489201)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2489201);
            return;
        }
        // Only closes the progress view; the cards keep their last contents.
        statusViewManager.dismissProgress(getSupportFragmentManager());
    }

    @Override
    public void onSessionError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 4397113)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 4397113);
            return;
        }
        dismissTipDialog();
        statusViewManager.dismissProgress(getSupportFragmentManager());
        // Removes every card after a session error; layoutCards puts them back when the next
        // monitor data arrives.
        cardContainer.removeAllViews();
    }

    @Override
    public void onMonitorError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 4292359)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 4292359);
            return;
        }
        statusViewManager.dismissProgress(getSupportFragmentManager());
        // Auth errors get no toast.
        if (!AuthErrorUtils.isAuthError(e)) {
            ToastUtils.show(this, "设置提醒失败");
        }
    }

    /**
     * Moves the filter panel between the content and the floating container. Only the two listed
     * view ids react, and only while the arrow is visible, which the scroll listener allows only
     * once the header has reached the top of the screen.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 16275904)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 16275904);
            return;
        }
        int viewId = v.getId();
        if (!(viewId == R.id.ng || viewId == R.id.bpe) || arrowIv.getVisibility() != View.VISIBLE) {
            return;
        }
        headerDetached = !headerDetached;
        if (headerDetached) {
            arrowIv.setImageResource(R.drawable.xa);
            // The placeholder takes the panel's measured height so the content below does not
            // shift when the panel leaves.
            int height = filterPanel.getMeasuredHeight();

            if (height > 0) {
                TextView dummyView = new TextView(this);
                dummyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                contentLayout.removeView(filterPanel);
                contentLayout.addView(dummyView, 0);
            }
            floatContainer.addView(filterPanel);
        } else {
            // Undoes the detach: index 0 of contentLayout is taken to be the placeholder added
            // above, and the panel goes back in its place.
            arrowIv.setImageResource(R.drawable.wx);
            floatContainer.removeView(filterPanel);
            contentLayout.removeViewAt(0);
            contentLayout.addView(filterPanel, 0);
        }
    }

    @Override
    public String getPageName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14978730)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14978730);
        }
        // The same page id is used in this screen's click tracking calls.
        return "c_2zh7v5hf";
    }

    @NonNull
    @Override
    public SessionNotifyPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11767710)) {
            return (SessionNotifyPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11767710);
        }
        return new SessionNotifyPresenter();
    }


    /**
     * Tag passed to login in onCreate and compared in onEventMainThread to recognise this screen's
     * login result.
     */
    private static final String AUTH_SCHEDULE_MAIN_ID = "schedule_main_activity";
    /**
     * Static redirect target checked by every PatchProxy.isSupport guard in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
