/*
 * Runs the screen where the user builds a list of movies to compare and then submits it. Movies
 * enter through addSelectedMovie, removeSelectedMovie, the per-item delete button and the search
 * screen's result; each change keeps selectedMovies and the adapter's items index-aligned, then
 * runs updateSelectedText (which redraws the thumbnails) and notifies the hosted
 * ComingSoonFragment. The arrow toggles between the bottom bar and a stack of up to three poster
 * thumbnails, and animationIdle blocks a new toggle while the bar animates. Confirming joins the
 * ids with commas and returns them, hands them to the fragment, or goes to login first and replays
 * them once a login event arrives.
 */
package com.sankuai.moviepro.views.activities.movieboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.BLoginActivity;
import com.sankuai.moviepro.account.event.CodeMessageEvent;
import com.sankuai.moviepro.account.service.LoginStore;
import com.sankuai.moviepro.common.bottomsheet.BottomSheetLayout;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.movie.CompareColumn;
import com.sankuai.moviepro.model.entities.movieboard.MYComingMovie;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.activities.search.SearchMovieSeletionActivity;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.customviews.RecycleViewTitleBlock;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.fragments.movieboard.ComingSoonFragment;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;

/**
 * Hosts ComingSoonFragment in R.id.st and handles clicks for search, close, confirm and the expand
 * arrow.
 */
public class MovieSelectionActivity extends MovieProBaseActivity implements View.OnClickListener {
    /**
     * Hot-patch redirect slot read by the PatchProxy guard that opens most methods of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /** The most movies that can be picked for comparison. */
    public static final int MAX_SELECT_COUNT = 8;
    /**
     * Horizontal list of the picked movies; its items list is kept at the same indices as
     * selectedMovies.
     */
    public MovieSelectionAdapter adapter;
    /**
     * Checked by onBackPressed so an open sheet is dismissed before the screen closes.
     */
    public BottomSheetLayout bottomSheet;
    /**
     * Created in onCreate only after the movieType check passes, so it stays null if the screen
     * finishes early; callers test for null.
     */
    public ComingSoonFragment comingSoonFragment;
    /**
     * Slid down and faded out when the thumbnail panel expands, and brought back when it
     * collapses.
     */
    public ConstraintLayout bottomBar;
    public ConstraintLayout panelLayout;//选择面板
    public ConstraintLayout selectedPanel;//已选影片缩略图面板
    public TextView selectedCountText, confirmText;
    /**
     * Shown only when at least one movie is picked; onClick treats it as the expand/collapse
     * toggle.
     */
    public ImageView expandArrow;
    public RecyclerView recyclerView;
    public ImageView searchButton;
    /**
     * The one list of chosen movies, in pick order; the adapter, thumbnails, count text, search
     * request and confirm all read it, and onActivityResult may replace it with a new list.
     */
    public ArrayList<MYComingMovie> selectedMovies = new ArrayList<>();
    //选影片的解析type
    @SuppressFBWarnings("MS_CANNOT_BE_FINAL")
    public static int selectType;
    //当前无动画执行
    public boolean animationIdle = true;
    //已选择影片数量面板是否展开
    public boolean expanded = false;
    //最大选中电影数量
    @SuppressFBWarnings("MS_CANNOT_BE_FINAL")
    public static int maxMovieNum = 5;
    /**
     * Set on confirm before any login redirect, so onEventMainThread can resend the same ids once
     * login succeeds.
     */
    public String selectedMovieIds;
    // 电影类型
    public int movieType;
    //筛选栏字段信息
    public ArrayList<CompareColumn> compareColumns = new ArrayList<>();

    /**
     * Turns the arrow to 180 degrees over 300 ms to mark the panel as expanded; rotateArrowDown
     * runs the reverse.
     */
    public final void rotateArrowUp() {
        // When PatchProxy.isSupport finds a redirect registered in changeQuickRedirect for this
        // method, accessDispatch runs instead and the body below is skipped; most methods here
        // open with this same guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10287960)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10287960);
            return;
        }
        //进行向上的旋转动画
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(expandArrow, "rotation", 0, 180);
        rotateAnimator.setDuration(300);
        rotateAnimator.start();
    }

    /**
     * Mirror of rotateArrowUp, turning from 180 back to 0 over the same 300 ms, so the two
     * animations reverse each other exactly.
     */
    public final void rotateArrowDown() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6029064)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6029064);
            return;
        }
        //进行向下的旋转动画
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(expandArrow, "rotation", 180, 0);
        rotateAnimator.setDuration(300);
        rotateAnimator.start();
    }

    //显示选择面板动画
    public void showSelectionPanel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1812792)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1812792);
            return;
        }
        // The panel is made visible first so the slide from 134 dp below and the fade from alpha 0
        // to 1 can be seen.
        panelLayout.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(panelLayout, "translationY", DensityUtils.dp2px(134), 0),
                ObjectAnimator.ofFloat(panelLayout, "alpha", 0, 1));
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    /**
     * Picks one of three layouts for the count text from the selection size and sets its wording.
     * It recolours the confirm button, then redraws the thumbnails. It is the shared refresh step
     * after every selection change.
     */
    public void updateSelectedText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 192210)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 192210);
            return;
        }
        String text;
        int count = selectedMovies.size();
        // Hard-coded limit of 8, matching MAX_SELECT_COUNT; for example 3 picked gives 5 more
        // allowed.
        int ableCount = 8 - selectedMovies.size();//还可以选几部
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) selectedCountText.getLayoutParams();
        // With nothing picked there is no arrow, so the text is tied to the parent's left edge (0
        // is the parent id in ConstraintLayout) and centred on the confirm button; -1 clears the
        // earlier left-to-right link.
        if (count == 0) {
            layoutParams.leftToLeft = 0;
            layoutParams.topToTop = R.id.bwu;
            layoutParams.bottomToBottom = R.id.bwu;
            layoutParams.leftToRight = -1;
            layoutParams.leftMargin = 0;
            expandArrow.setVisibility(View.GONE);
            text = "至少选择" + 2 + "部影片";
        } else if (count == 8){
            expandArrow.setVisibility(View.VISIBLE);
            layoutParams.bottomToBottom = R.id.c9t;
            layoutParams.topToTop = R.id.c9t;
            layoutParams.leftToRight = R.id.c9t;
            layoutParams.leftMargin = DensityUtils.dp2px(10);
            text = "最多选择8部影片";
        } else {
            expandArrow.setVisibility(View.VISIBLE);
            layoutParams.leftToLeft = -1;
            layoutParams.bottomToBottom = R.id.c9t;
            layoutParams.topToTop = R.id.c9t;
            layoutParams.leftToRight = R.id.c9t;
            layoutParams.leftMargin = DensityUtils.dp2px(10);
            if (count == 1){
                text = "已选" + count + "部，至少再加" + 1 + "部";
            }else {
                text = "已选" + count + "部，还可加" + ableCount + "部";
            }
        }
        selectedCountText.setText(text);
        selectedCountText.setLayoutParams(layoutParams);
        // The button gets the active colour only from two picks up, the same threshold onClick
        // enforces before submitting.
        if (count >= 2) {
            confirmText.setBackground(DrawableUtils.createSolidRoundRectDrawable(getResources().getColor(R.color.lg), DensityUtils.dp2px(23)));
        } else {
            confirmText.setBackground(DrawableUtils.createSolidRoundRectDrawable(getResources().getColor(R.color.j_), DensityUtils.dp2px(23)));
        }
        // Thumbnails are rebuilt here too, so every caller of this method also refreshes the
        // collapsed preview.
        refreshThumbnails();
    }

    /**
     * Builds one poster thumbnail 28 dp wide and 40 dp tall with a thin border and rounded
     * corners. The 28 dp width is the figure used in the text-slide offsets of expandSelectedPanel
     * and collapseSelectedPanel.
     */
    public final RoundImageView createThumbnail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 348004)) {
            return (RoundImageView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 348004);
        }
        RoundImageView thumbnail = new RoundImageView(this);
        thumbnail.setLayoutParams(new ConstraintLayout.LayoutParams(DensityUtils.dp2px(28), DensityUtils.dp2px(40)));
        thumbnail.setBorderRes(R.color.kw, 0.5f);
        thumbnail.setRadius(3);
        return thumbnail;
    }

    /**
     * Syncs the list and thumbnails with selectedMovies, animates the selection panel into view
     * and widens the arrow's touch area.
     */
    public void showAddedMovie() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3968726)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3968726);
            return;
        }
        adapter.replaceData(selectedMovies);
        // Scrolls to the last picked movie; with an empty list this asks for position -1.
        recyclerView.scrollToPosition(selectedMovies.size() - 1);
        showSelectionPanel();
        refreshThumbnails();

        //扩大展开按钮的点击区域
        final View parent = (View) expandArrow.getParent();
        // Posted so it runs after layout, when getHitRect returns the arrow's real bounds rather
        // than an empty rect.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                expandArrow.getHitRect(bounds);
                // Grows the hit rect by 19 dp up, 10 dp down, 15 dp left and 100 dp right, so taps
                // on the count text beside the arrow also reach it.
                bounds.top -= DensityUtils.dp2px(19);
                bounds.bottom += DensityUtils.dp2px(10);
                bounds.left -= DensityUtils.dp2px(15);
                bounds.right += DensityUtils.dp2px(100);
                TouchDelegate touchDelegate = new TouchDelegate(bounds, expandArrow);
                if (View.class.isInstance(parent)) {
                    parent.setTouchDelegate(touchDelegate);
                }
            }
        });
    }

    /**
     * Sets up the horizontal list. The custom item animator gets the adapter so it can refresh the
     * adapter and unlock its delete clicks when an animation ends.
     */
    public final void initRecyclerView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10824749)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10824749);
            return;
        }
        recyclerView = findViewById(R.id.b_k);
        bottomBar = findViewById(R.id.b_h);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.kw));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MovieSelectionAdapter(this);
        recyclerView.setAdapter(adapter);
        // Adds 15 dp of left padding before the first item only; see StartMarginItemDecoration.
        recyclerView.addItemDecoration(new StartMarginItemDecoration(this, 1));
        recyclerView.setItemAnimator(new MovieSelectionItemAnimator(adapter));
    }

    /**
     * Binds the title bar, search, confirm and arrow views and routes their clicks to onClick. The
     * panels are looked up after initRecyclerView, and all of this must happen before anything
     * calls updateSelectedText or refreshThumbnails.
     */
    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13834668)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13834668);
            return;
        }
        searchButton = findViewById(R.id.by);
        selectedCountText = findViewById(R.id.c4x);
        confirmText = findViewById(R.id.bwu);
        expandArrow = findViewById(R.id.c9t);
        expandArrow.setOnClickListener(this);
        confirmText.setOnClickListener(this);
        bottomSheet = findViewById(R.id.jd);
        searchButton.setImageResource(R.drawable.akg);
        ((TextView) findViewById(R.id.tv_title)).setText("修改对比影片");
        ((TextView) findViewById(R.id.tv_title)).setTextSize(16);
        ((ImageView) findViewById(R.id.a8x)).setImageResource(R.drawable.abs);
        searchButton.setOnClickListener(this);
        searchButton.setVisibility(View.VISIBLE);
        findViewById(R.id.a8x).setOnClickListener(this);
        initRecyclerView();
        panelLayout = findViewById(R.id.jo);
        selectedPanel = findViewById(R.id.aql);
    }

    //显示已选择面板动画
    public final void showSelectedPanel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 860102)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 860102);
            return;
        }
        // The GONE check stops a second start from restarting the fade on a panel that is already
        // showing.
        if (selectedPanel.getVisibility() == View.GONE) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(selectedPanel, "translationY", -DensityUtils.dp2px(5), 0),
                    ObjectAnimator.ofFloat(selectedPanel, "alpha", 0, 1));
            animatorSet.setDuration(300);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Visibility is switched on when the animation starts, so the panel appears at
                    // alpha 0 and fades in, not popping in before the fade.
                    selectedPanel.setVisibility(View.VISIBLE);
                }
            });
            animatorSet.start();
        }
    }

    //隐藏已选择面板动画
    public final void hideSelectedPanel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3137515)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3137515);
            return;
        }
        // Runs only on a visible panel. GONE is set when the fade ends, so for the whole 300 ms
        // the panel still reports VISIBLE.
        if (selectedPanel.getVisibility() == View.VISIBLE) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(selectedPanel, "translationY", 0, DensityUtils.dp2px(5)),
                    ObjectAnimator.ofFloat(selectedPanel, "alpha", 1, 0));
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    selectedPanel.setVisibility(View.GONE);
                }
            });
            animatorSet.setDuration(300);
            animatorSet.start();
        }
    }

    /**
     * Redraws the fragment's list so its selected marks follow selectedMovies. It does nothing
     * while the fragment or its adapter is not ready.
     */
    public final void notifyFragmentDataChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12605930)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12605930);
            return;
        }
        if (comingSoonFragment != null && comingSoonFragment.adapter != null) {
            comingSoonFragment.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads selectedMovies into the adapter and scrolls to the end; used after the search screen
     * returns a new list.
     */
    public void refreshList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2456489)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2456489);
            return;
        }
        adapter.replaceData(selectedMovies);
        recyclerView.scrollToPosition(selectedMovies.size() - 1);
    }

    /**
     * Slides the bottom bar 134 dp down while fading it out. animationIdle is false during the
     * run, so onClick ignores arrow taps until it ends.
     */
    public void hideBottomBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14929208)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14929208);
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(bottomBar, "translationY", 0, DensityUtils.dp2px(134)),
                ObjectAnimator.ofFloat(bottomBar, "alpha", 1, 0));
        animatorSet.setDuration(300);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                animationIdle = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animationIdle = true;
                // GONE is set only at the end, so the bar stays in place and fades rather than
                // vanishing at once.
                bottomBar.setVisibility(View.GONE);
            }
        });
        animatorSet.start();
    }

    /**
     * Reverse of hideBottomBar. The bar is made visible at the start and animationIdle is cleared
     * for the run and set again at the end.
     */
    public void showBottomBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3024613)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3024613);
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(bottomBar, "translationY", DensityUtils.dp2px(134), 0),
                ObjectAnimator.ofFloat(bottomBar, "alpha", 0, 1));
        animatorSet.setDuration(300);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                bottomBar.setVisibility(View.VISIBLE);
                animationIdle = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animationIdle = true;
            }
        });
        animatorSet.start();
    }

    /**
     * Clears the panel and adds one thumbnail for each of the first three picked movies. For
     * example, 5 picks give 3 thumbnails.
     */
    public final void refreshThumbnails() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9085110)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9085110);
            return;
        }
        selectedPanel.removeAllViews();
        if (!ListUtils.isEmpty(selectedMovies)) {
            int thumbnailCount = selectedMovies.size();
            if (thumbnailCount > 3) {
                thumbnailCount = 3;
            }
            for (int i = 0; i < thumbnailCount; i++) {
                RoundImageView thumbnail = createThumbnail();
                String posterurl = selectedMovies.get(i).img;
                thumbnail.setHasCache(true);
                // Poster URLs are built at 64 by 90, the same size the list cells request.
                thumbnail.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(posterurl, 64, 90)).loadImage();
                thumbnail.setId(View.generateViewId());
                // Later thumbnails are tied to the first one's left edge and shifted 5 dp per
                // index, giving a fanned stack at 0, 5 and 10 dp. The first thumbnail needs a
                // generated id for these links, which is why every thumbnail gets setId.
                if (i != 0) {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) thumbnail.getLayoutParams();
                    params.leftMargin = DensityUtils.dp2px(5) * i;
                    params.leftToLeft = selectedPanel.getChildAt(0).getId();
                    selectedPanel.addView(thumbnail, params);
                } else {
                    selectedPanel.addView(thumbnail);
                }
            }
        }
    }

    /**
     * Slides the count text from remainWidth back to its resting x over 300 ms, undoing
     * translateTextIn.
     */
    public final void translateTextOut(int remainWidth) {
        if (PatchProxy.isSupport(new Object[]{new Integer(remainWidth)}, this, changeQuickRedirect, 1297622)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(remainWidth)}, this, changeQuickRedirect, 1297622);
            return;
        }
        ObjectAnimator translateText = ObjectAnimator.ofFloat(selectedCountText, "translationX", remainWidth, 0);
        translateText.setDuration(300);
        translateText.start();
    }

    /**
     * Slides the count text right by remainWidth so it clears the thumbnails that appear beside
     * the arrow.
     */
    public final void translateTextIn(int remainWidth) {
        if (PatchProxy.isSupport(new Object[]{new Integer(remainWidth)}, this, changeQuickRedirect, 11373843)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(remainWidth)}, this, changeQuickRedirect, 11373843);
            return;
        }
        ObjectAnimator translateText = ObjectAnimator.ofFloat(selectedCountText, "translationX", 0, remainWidth);
        translateText.setDuration(300);
        translateText.start();
    }

    /**
     * Opens the thumbnail view. It sets expanded, hides the bottom bar, fades in the panel and
     * makes room for the thumbnails in the count text. It is also called when the last movie is
     * deleted, and then the empty branch runs.
     */
    public void expandSelectedPanel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5013857)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5013857);
            return;
        }
        expanded = true;
        hideBottomBar();
        showSelectedPanel();
        if (!ListUtils.isEmpty(selectedMovies)) {
            rotateArrowUp();
            int thumbnailCount = selectedMovies.size();
            if (thumbnailCount > 3) {
                thumbnailCount = 3;
            }
            // The text shifts past the last thumbnail plus a 5 dp gap: 28 dp width + 5 dp gap + 5
            // dp per extra thumbnail. For example, 3 thumbnails give 33 + 10 = 43 dp and 1
            // thumbnail gives 33 dp.
            int translation = DensityUtils.dp2px(28 + 5) + (thumbnailCount - 1) * DensityUtils.dp2px(5);
            translateTextIn(translation);
        } else {
            //隐藏展开按钮
            expandArrow.setVisibility(View.GONE);
            selectedPanel.setVisibility(View.GONE);
            translateTextOut(DensityUtils.dp2px(28 + 5));
        }
    }

    /**
     * Returns to the bottom bar, turns the arrow back and fades the panel out, then slides the
     * text back by the same offset expandSelectedPanel used.
     */
    public void collapseSelectedPanel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4170474)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4170474);
            return;
        }
        expanded = false;
        showBottomBar();
        rotateArrowDown();
        hideSelectedPanel();
        if (!ListUtils.isEmpty(selectedMovies)) {
            int thumbnailCount = selectedMovies.size();
            if (thumbnailCount > 3) {
                thumbnailCount = 3;
            }
            int translation = DensityUtils.dp2px(28 + 5) + (thumbnailCount - 1) * DensityUtils.dp2px(5);
            // hideSelectedPanel sets GONE only when its fade ends, so right after it starts a
            // panel that was open still reads VISIBLE and the text slides back.
            if (selectedPanel.getVisibility() == View.VISIBLE) {
                translateTextOut(translation);
            }
        }
    }

    /**
     * Handles request code 10, the search screen started from onClick. On success it replaces
     * selectedMovies with the returned list, then refreshes the fragment marks, the count text and
     * thumbnails, and the list, in that order.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, 7729436)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, 7729436);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10:
                if (resultCode == RESULT_OK && data != null) {
                    selectedMovies = data.getParcelableArrayListExtra("selectMovieList");
                    //刷新fragment列表
                    notifyFragmentDataChanged();
                    updateSelectedText();
                    refreshList();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The back key first closes an open bottom sheet, and only when none is showing does it close
     * the screen.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5281541)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5281541);
            return;
        }
        if (bottomSheet != null && bottomSheet.isSheetShowing()) {
            bottomSheet.dismissSheet();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getDefaultStatus() {
        return 1;
    }

    /**
     * Dispatches by view id. Search forwards selectType and the current picks for a result. Close
     * finishes the screen. Confirm validates and submits the ids. The arrow toggles the thumbnail
     * panel.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 6686284)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 6686284);
            return;
        }
        switch (v.getId()) {
            //点击搜索
            case R.id.by:
                // Opened with request code 10, which onActivityResult matches to read back the
                // edited list.
                Intent intent = new Intent(this, SearchMovieSeletionActivity.class);
                intent.putExtra("movie_type", selectType);
                intent.putParcelableArrayListExtra("select_movie_list", selectedMovies);
                startActivityForResult(intent, 10);
                break;
            //点击关闭按钮
            case R.id.a8x:
                finish();
                break;
            //点击选定影片
            case R.id.bwu:
                // Fewer than two picks only shows a toast; nothing is submitted.
                if (selectedMovies.size() < 2) {
                    ToastUtils.show(this, "至少选择2部影片");
                    break;
                }
                // Joins ids with commas and no trailing comma; for example ids 11, 22 and 33 give
                // "11,22,33".
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < selectedMovies.size(); i++) {
                    if (i == selectedMovies.size() - 1) {
                        ids.append(selectedMovies.get(i).id);
                    } else {
                        ids.append(selectedMovies.get(i).id).append(',');
                    }
                }
                selectedMovieIds = ids.toString();
                // Three routes. If compare columns came in, the ids go back to the caller as a
                // result and the screen closes. Otherwise a logged-in user's ids go straight to
                // the fragment. Otherwise login opens with from_id "movie_select_page", which
                // onEventMainThread later matches.
                if (comingSoonFragment != null){
                    if(!ListUtils.isEmpty(compareColumns)){
                        Intent compareColumnData = new Intent();
                        //将影片id传给父页面
                        compareColumnData.putExtra("selectMovieList",ids.toString());
                        setResult(RESULT_OK,compareColumnData);
                        finish();
                    }else if (LoginStore.getInstance(getApplicationContext()).isLoggedIn()){
                        comingSoonFragment.onDateChanged(ids.toString());
                    }else {
                        Intent loginIntent = new Intent(this, BLoginActivity.class);
                        loginIntent.putExtra("from_id", "movie_select_page");
                        startActivity(loginIntent);
                    }
                }
                break;
            case R.id.c9t:
                //展开或收起已选择影片面板
                if (animationIdle && !ListUtils.isEmpty(selectedMovies)) {
                    if (expanded) {
                        collapseSelectedPanel();
                    } else {
                        expandSelectedPanel();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reads its settings from either the launch URI's query parameters or the intent extras. It
     * finishes early when movieType stays -1; otherwise it attaches ComingSoonFragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 6998035)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 6998035);
            return;
        }
        super.onCreate(savedInstanceState);
        hideActionBar();
        setContentView(R.layout.bz);
        initViews();
        MovieProUtils.setLightStatusBar(getWindow());
        // These statics outlive the activity, so they are reset to their defaults before reading
        // this launch's values.
        selectType = 0;
        maxMovieNum = 5;
        if (getIntent() != null) {
            Intent intent = getIntent();
            // A URI launch passes values as strings, so each is parsed with a fallback;
            // compareColumns is read only from extras.
            if (intent.getData() != null) {
                String movieType = intent.getData().getQueryParameter("movieType");
                String maxMovie = intent.getData().getQueryParameter("maxMovieNum");
                String type = intent.getData().getQueryParameter("type");
                this.movieType = parseIntOrDefault(movieType, -1);
                maxMovieNum = parseIntOrDefault(maxMovie, 5);
                selectType = parseIntOrDefault(type, 0);
            } else {
                // This assigns the field, since the movieType string local is declared only in the
                // URI branch.
                movieType = getIntent().getIntExtra("movieType", -1);
                maxMovieNum = getIntent().getIntExtra("maxMovieNum", 5);
                selectType = getIntent().getIntExtra("type", 0);
                //获取筛选数据
                compareColumns = intent.getParcelableArrayListExtra("compareColumnList") ;
            }
        }
        // Without a movie type the screen closes before any fragment is created, which leaves
        // comingSoonFragment null.
        if (movieType == -1) {
            finish();
            return;
        }
        comingSoonFragment = ComingSoonFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.st, comingSoonFragment).commit();
    }

    /**
     * Appends a movie through the adapter, which adds it to both lists, scrolls, animates the
     * insert and refreshes the text and fragment.
     */
    public void addSelectedMovie(MYComingMovie movie) {
        if (PatchProxy.isSupport(new Object[]{movie}, this, changeQuickRedirect, 13101061)) {
            PatchProxy.accessDispatch(new Object[]{movie}, this, changeQuickRedirect, 13101061);
            return;
        }
        adapter.addMovieToAdapter(movie, recyclerView);
    }

    /**
     * Removes by movie id through the adapter, which shows an error toast when the id is not among
     * the picks.
     */
    public void removeSelectedMovie(MYComingMovie movie) {
        if (PatchProxy.isSupport(new Object[]{movie}, this, changeQuickRedirect, 9632480)) {
            PatchProxy.accessDispatch(new Object[]{movie}, this, changeQuickRedirect, 9632480);
            return;
        }
        adapter.removeMovieFromAdapter(movie);
    }

    @Override
    public void finish() {
        if(PatchProxy.isSupport(new Object[] {}, this, changeQuickRedirect, 9191299)) {
            PatchProxy.accessDispatch(new Object[] {}, this, changeQuickRedirect, 9191299);
            return;
        }
        super.finish();
    }

    /**
     * Completes a confirm that was held for login. A code of 0 with the "movie_select_page"
     * message set in onClick sends the saved ids to the fragment, if any were saved.
     */
    public void onEventMainThread(CodeMessageEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 16526630)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 16526630);
            return;
        }
        if (event.code == 0 && "movie_select_page".equals(event.message)) {
            if (!TextUtils.isEmpty(selectedMovieIds)) {
                comingSoonFragment.onDateChanged(selectedMovieIds);
            }
        }
    }

    /**
     * Divider decoration whose offsets put a 15 dp left margin before the first item only;
     * super.getItemOffsets is not called, so no divider spacing is added.
     */
    public static class StartMarginItemDecoration extends DividerItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (PatchProxy.isSupport(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, 15565422)) {
                PatchProxy.accessDispatch(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, 15565422);
                return;
            }
            // Positions cannot be resolved without an adapter, so no offset is applied.
            if (parent.getAdapter() == null){
                return;
            }
            if (parent.getChildAdapterPosition(view) == 0){
                outRect.left = DensityUtils.dp2px(15);
            }
        }

        /**
         * orientation goes to DividerItemDecoration; initRecyclerView passes 1.
         */
        public StartMarginItemDecoration(Context context, int orientation) {
            super(context, orientation);
            if (PatchProxy.isSupport(new Object[]{context, new Integer(orientation)}, this, changeQuickRedirect, 1612439)) {
                PatchProxy.accessDispatch(new Object[]{context, new Integer(orientation)}, this, changeQuickRedirect, 1612439);
                return;
            }
        }
    }

    /**
     * Returns the parsed int, or defaultValue when parsing throws. Integer.parseInt throws for
     * null and for non-numeric text, so a missing "maxMovieNum" parameter gives 5 and "abc" gives
     * the default.
     */
    public final int parseIntOrDefault(String intString, int defaultValue) {
        if(PatchProxy.isSupport(new Object[]{intString, new Integer(defaultValue)}, this, changeQuickRedirect, 888279)) {
            return (int) PatchProxy.accessDispatch(new Object[]{intString, new Integer(defaultValue)}, this, changeQuickRedirect, 888279);
        }
        try {
            return Integer.parseInt(intString);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Item animator for the picked-movie list. Its end callbacks refresh the whole adapter, and
     * after a remove they also unlock the adapter's delete clicks.
     */
    public static class MovieSelectionItemAnimator extends DefaultItemAnimator {
        public MovieSelectionAdapter adapter;
        public static ChangeQuickRedirect changeQuickRedirect;

        public MovieSelectionItemAnimator(MovieSelectionAdapter adapter) {
            if (PatchProxy.isSupport(new Object[]{adapter}, this, changeQuickRedirect, 16447251)) {
                PatchProxy.accessDispatch(new Object[]{adapter}, this, changeQuickRedirect, 16447251);
                return;
            }
            this.adapter = adapter;
        }

        /**
         * Fades the removed cell out over 200 ms. A holder whose layout position is -1 also slides
         * in from 15 dp; otherwise the 0 to 0 translation leaves it in place.
         */
        @Override
        public boolean animateRemove(final RecyclerView.ViewHolder holder) {
            if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, 11653505)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, 11653505);
            }
            int layoutPosition = holder.getLayoutPosition();
            ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(holder.itemView, "alpha",1,0);
            ObjectAnimator moveAnimator;
            if (layoutPosition == -1) {
                moveAnimator = ObjectAnimator.ofFloat(holder.itemView,"translationX",DensityUtils.dp2px(15),0);
            } else {
                moveAnimator = ObjectAnimator.ofFloat(holder.itemView, "translationX", 0, 0);
            }
            fadeAnimator.setDuration(200);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(fadeAnimator, moveAnimator);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Refreshing the whole adapter rebinds the remaining cells. This resets each
                    // delete button's captured position after the shift. Setting clickEnabled back
                    // to true here ends the lock the delete button set.
                    adapter.notifyDataSetChanged();
                    holder.itemView.setVisibility(View.GONE);
                    adapter.clickEnabled=true;
                }
            });
            animatorSet.start();
            return true;
        }

        /**
         * Fades a new cell in while it slides 20 dp from the right over 300 ms, then refreshes the
         * whole adapter.
         */
        @Override
        public boolean animateAdd(final RecyclerView.ViewHolder holder) {
            if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, 5666696)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, 5666696);
            }
            ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(holder.itemView, "alpha", 0, 1);
            ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(holder.itemView, "translationX", DensityUtils.dp2px(20), 0);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(300);
            animatorSet.playTogether(fadeAnimator, translateAnimator);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    adapter.notifyDataSetChanged();
                }
            });
            animatorSet.start();
            return true;
        }

        /**
         * Adds nothing to the default; it exists so the patch guard can redirect it.
         */
        @Override
        public void runPendingAnimations() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 4734739)) {
                PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 4734739);
                return;
            }
            super.runPendingAnimations();
        }
    }

    /**
     * Inner adapter, so it reads and edits the activity's selectedMovies directly. Each add or
     * remove touches items and selectedMovies at the same index, and refreshSelection follows
     * every change.
     */
    public class MovieSelectionAdapter extends RecycleViewTitleBlock.BaseListAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public boolean clickEnabled;//是否允许点击删除

        /**
         * clickEnabled starts true so the first delete tap is accepted.
         */
        public MovieSelectionAdapter(Context context) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{MovieSelectionActivity.this, context}, this, changeQuickRedirect, 6707421)) {
                PatchProxy.accessDispatch(new Object[]{MovieSelectionActivity.this, context}, this, changeQuickRedirect, 6707421);
                return;
            }
            clickEnabled = true;
        }

        /**
         * Appends at the end of both lists. It scrolls there, signals the insert for animateAdd,
         * then refreshes the count text, thumbnails and fragment.
         */
        public void addMovieToAdapter(MYComingMovie movie, RecyclerView recyclerView) {
            if (PatchProxy.isSupport(new Object[]{movie, recyclerView}, this, changeQuickRedirect, 4059343)) {
                PatchProxy.accessDispatch(new Object[]{movie, recyclerView}, this, changeQuickRedirect, 4059343);
                return;
            }
            int adapterPosition = items.size();//插入最后一个位置
            items.add(adapterPosition, movie);
            selectedMovies.add(movie);
            recyclerView.scrollToPosition(adapterPosition);
            notifyItemInserted(adapterPosition);
            refreshSelection();
        }

        /**
         * Each cell is inflated at a fixed width of 70 dp with wrap-content height.
         */
        @NonNull
        @Override
        public MovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, 3359120)) {
                return (MovieViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, 3359120);
            }
            View itemView = View.inflate(MovieSelectionActivity.this, R.layout.iq, null);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dp2px(70), ViewGroup.LayoutParams.WRAP_CONTENT));
            return new MovieViewHolder(itemView);
        }

        /**
         * Fills one cell: the check mark, title, poster, a wider delete touch area and a delete
         * handler for this position.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int i) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(i)}, this, changeQuickRedirect, 13789946)) {
                PatchProxy.accessDispatch(new Object[]{holder, new Integer(i)}, this, changeQuickRedirect, 13789946);
                return;
            }
            final MYComingMovie instance = (MYComingMovie) items.get(i);
            final MovieViewHolder viewHolder = (MovieViewHolder) holder;
            try{
                // The check mark is hidden first, so a reused cell never keeps it from an earlier
                // movie.
                viewHolder.checkMark.setVisibility(View.GONE);
                //仅在无筛选栏字段时标记已添加影片
                if (ListUtils.isEmpty(compareColumns)){
                    //筛选栏已增加影片
                    if (comingSoonFragment != null && comingSoonFragment.isAdded() && comingSoonFragment.selectInit != null && comingSoonFragment.selectInit.manageMovieIds != null){
                        // Marks the movie when its id is among the fragment's manageMovieIds. Any
                        // exception in this lookup is printed and binding goes on.
                        for (int j = 0; j < comingSoonFragment.selectInit.manageMovieIds.length; j++) {
                            if (instance.id == comingSoonFragment.selectInit.manageMovieIds[j]){
                                viewHolder.checkMark.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            viewHolder.posterImage.setRadius(5);
            if (!TextUtils.isEmpty(instance.nm)){
                viewHolder.titleText.setText(instance.nm);
            }
            // Without a poster URL a fixed drawable is shown instead of a network load.
            if (!TextUtils.isEmpty(instance.img)) {
                viewHolder.posterImage.setPlaceholderResId(R.drawable.ie);
                viewHolder.posterImage.setHasCache(true);
                viewHolder.posterImage.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(instance.img, 64, 90)).loadImage();
            } else {
                viewHolder.posterImage.setImageResource(R.drawable.i5);
            }
            final View parent = (View) viewHolder.deleteButton.getParent();
            //update bound and add touch delegate
            parent.post(new Runnable() {
                @Override
                public void run() {
                    Rect bounds = new Rect();
                    viewHolder.deleteButton.getHitRect(bounds);
                    // Posted so the hit rect is read after layout; the delete target grows by 10
                    // dp on every side.
                    bounds.top -= DensityUtils.dp2px(10);
                    bounds.bottom += DensityUtils.dp2px(10);
                    bounds.left -= DensityUtils.dp2px(10);
                    bounds.right += DensityUtils.dp2px(10);
                    parent.setTouchDelegate(new TouchDelegate(bounds, viewHolder.deleteButton));
                }
            });
            viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is cleared on tap and set again by animateRemove's end callback, so
                    // one removal finishes before another starts.
                    if (clickEnabled) {
                        clickEnabled = false;
                        // i was fixed when this cell was bound, so after earlier removals it can
                        // point past the end. In that case a wait toast shows and clicks are
                        // unlocked again.
                        if (i > items.size() - 1) {
                            ToastUtils.show(MovieSelectionActivity.this, "请稍等");
                            clickEnabled = true;
                            return;
                        }
                        // Removing index i from both lists keeps them aligned; once the last movie
                        // goes, expandSelectedPanel runs its empty branch.
                        selectedMovies.remove(i);
                        items.remove(i);
                        notifyItemRemoved(i);
                        refreshSelection();
                        if (ListUtils.isEmpty(selectedMovies)) {
                            expandSelectedPanel();
                        }
                    }
                }
            });
        }

        /**
         * Common follow-up to any change. It updates the count text, button colour and thumbnails,
         * then redraws the fragment's list.
         */
        public final void refreshSelection() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6527782)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6527782);
                return;
            }
            updateSelectedText();
            refreshFragment(MovieSelectionActivity.this);
        }

        /**
         * Finds the first pick whose id matches, removes it at that index from both lists and
         * animates the removal. It does nothing on an empty selection and shows an error toast for
         * an unknown id.
         */
        public void removeMovieFromAdapter(MYComingMovie movie) {
            if (PatchProxy.isSupport(new Object[]{movie}, this, changeQuickRedirect, 4510858)) {
                PatchProxy.accessDispatch(new Object[]{movie}, this, changeQuickRedirect, 4510858);
                return;
            }
            if (ListUtils.isEmpty(selectedMovies)) {
                return;
            }
            //容错处理
            int removeIndex = -1;
            for (int i = 0; i < selectedMovies.size(); i++) {
                if (movie.id == selectedMovies.get(i).id) {
                    removeIndex = i;
                    break;
                }
            }
            if (removeIndex == -1) {
                ToastUtils.show(MovieSelectionActivity.this, "error");
                return;
            }
            items.remove(removeIndex);
            selectedMovies.remove(removeIndex);
            notifyItemRemoved(removeIndex);
            refreshSelection();
            if (ListUtils.isEmpty(selectedMovies)) {
                expandSelectedPanel();
            }
        }

        /**
         * Holds the cell's poster, title, check mark and delete button; a failed poster load falls
         * back to the same drawable used for a missing URL.
         */
        public class MovieViewHolder extends RecyclerView.ViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;

            public TextView checkMark;
            public TextView titleText;
            public RoundImageView posterImage;
            public ImageView deleteButton;

            public MovieViewHolder(View itemView) {
                super(itemView);
                if (PatchProxy.isSupport(new Object[]{MovieSelectionAdapter.this, itemView}, this, changeQuickRedirect, 13290178)) {
                    PatchProxy.accessDispatch(new Object[]{MovieSelectionAdapter.this, itemView}, this, changeQuickRedirect, 13290178);
                    return;
                }
                posterImage = itemView.findViewById(R.id.aa8);
                titleText = itemView.findViewById(R.id.tv_title);
                checkMark = itemView.findViewById(R.id.c1x);
                deleteButton = itemView.findViewById(R.id.adn);
                posterImage.setErrorResId(R.drawable.i5);
            }
        }
    }

    /**
     * Static accessor returning the given activity's arrow view.
     */
    public static ImageView getArrowView(MovieSelectionActivity body) {
        return body.expandArrow;
    }

    /**
     * Static accessor returning the given activity's hosted fragment, which is null if onCreate
     * finished early.
     */
    public static ComingSoonFragment getComingSoonFragment(MovieSelectionActivity body) {
        return body.comingSoonFragment;
    }

    /**
     * Static entry point used by the adapter to redraw the fragment's list.
     */
    public static void refreshFragment(MovieSelectionActivity body) {
        body.notifyFragmentDataChanged();
    }

    /**
     * Static accessor returning the given activity's thumbnail panel.
     */
    public static ConstraintLayout getSelectedPanel(MovieSelectionActivity body) {
        return body.selectedPanel;
    }

    /**
     * Static accessor returning the given activity's bottom bar.
     */
    public static ConstraintLayout getBottomBar(MovieSelectionActivity body) {
        return body.bottomBar;
    }
}
