/*
 * Lets the user pick up to ten movies to monitor and submits their ids as one comma-joined string
 * through YearSchedulePresenter. The presenter's list arrives in setData. There each movie's
 * itemType is synced with selectedMovies before the adapter shows it: 1 means picked, 2 means not
 * picked, and 3 means locked, for movies passed in as focus_movies. Taps on the main list,
 * removals in the bottom sheet and results from the search screen all edit selectedMovies, then
 * redraw the poster strip, the sheet and the list as needed. Most methods first let PatchProxy
 * take over the call and skip their own body when it does.
 */
package com.sankuai.moviepro.views.activities.schedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.bottomsheet.BottomSheetLayout;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.common.views.pinned.PinnedStateListener;
import com.sankuai.moviepro.model.entities.movie.MovieSessionMovieVO;
import com.sankuai.moviepro.model.entities.movie.PostSuccessEntity;
import com.sankuai.moviepro.mvp.presenters.schedule.YearSchedulePresenter;
import com.sankuai.moviepro.mvp.views.schedule.ScheduleView;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.ptrbase.activity.PtrListActivity;
import com.sankuai.moviepro.recyclerview.LinearRecyclerView;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.activities.search.SchComingMovieSearchActivity;
import com.sankuai.moviepro.views.adapter.schedule.ScheduleMovieAdapter;
import com.sankuai.moviepro.views.adapter.schedule.ScheduleMultiTypeAdapter;
import com.sankuai.moviepro.views.customviews.BottomCommonButton;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class AddScheduleMovieActivity extends PtrListActivity<Object, YearSchedulePresenter> implements ScheduleView,
        View.OnClickListener {
    /**
     * Passed to every PatchProxy.isSupport check in this class; when a check returns true, that
     * method's own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public BottomCommonButton submitButton;
    public ImageView backButton;
    public ImageView addButton;
    public TextView countBadge;
    public TextView submitTextView;
    public BottomSheetLayout bottomSheet;
    public View sheetView;
    public ScheduleMovieAdapter sheetAdapter;
    public ScheduleMultiTypeAdapter movieAdapter;
    public FrameLayout selectedContainer;
    /**
     * Current picks in display order. Movies picked on the list go ahead of the focus movies,
     * which readIntentExtras appends at the end. Each stored pick is a clone of its list row. The
     * sheet adapter is given this list.
     */
    public ArrayList<MovieSessionMovieVO> selectedMovies = new ArrayList<>();

    /**
     * Raw list from setData. It can hold non-movie rows, so every loop over it checks instanceof
     * before casting.
     */
    public List allMovies = new ArrayList();
    /**
     * Set from the isFromManage extra. It decides whether a successful submit returns RESULT_OK to
     * the caller or opens ScheduleMainActivity.
     */
    public boolean fromManage = false;
    /**
     * Keeps addPlaceholderMovie from inserting a second -1 row when setData runs again in the same
     * activity.
     */
    public boolean placeholderAdded = false;
    /**
     * Movies passed in as focus_movies. They are forced to itemType 3, cannot be toggled from the
     * main list and can only be dropped through the bottom sheet.
     */
    public List<MovieSessionMovieVO> focusMovies = new ArrayList<>();

    @Override
    public void findViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11560968)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11560968);
            return;
        }

        super.findViews();
        backButton = (ImageView) findViewById(R.id.a8x);
        addButton = (ImageView) findViewById(R.id.b9);
        selectedContainer = (FrameLayout) findViewById(R.id.avv);
        submitButton = (BottomCommonButton) findViewById(R.id.l1);
        bottomSheet = (BottomSheetLayout) findViewById(R.id.jd);
    }

    @Override
    public void afterViewCreated() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16769250)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16769250);
            return;
        }
        super.afterViewCreated();
        // Returning false from checkCanDoRefresh turns pull-to-refresh off for this screen, so
        // onRefreshBegin is left empty.
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrame ptrFrame, View content, View header) {
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrame ptrFrame) {

            }
        });
        backButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        selectedContainer.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        ((LinearRecyclerView) recyclerView).attachAdapter(movieAdapter);
        movieAdapter.setPinnedHeaderHelper((PinnedStateListener) recyclerView);
        movieAdapter.setClickListener(new Action1<MovieSessionMovieVO>() {
            @Override
            public void call(MovieSessionMovieVO movieSessionMovieVO) {
                // Type 3 rows are locked focus movies: the tap only shows a toast and changes no
                // state.
                if (movieSessionMovieVO.itemType == 3) {
                    ToastUtils.showText(AddScheduleMovieActivity.this, getString(R.string.rj));
                    return;
                }
                // The cap applies only when adding. Focus movies count toward the ten, so with
                // three of them only seven more can be picked.
                if (movieSessionMovieVO.itemType == 2 && selectedMovies.size() >= 10) {
                    ToastUtils.showRes(getAppCompatActivity(), R.string.ym);
                    return;
                }
                //取反itemType状态
                movieSessionMovieVO.itemType = movieSessionMovieVO.itemType == 1 ? 2 : 1;
                movieAdapter.notifyDataSetChanged();
                if (movieSessionMovieVO.itemType == 1) { //设置为选中状态
                    // The clone is taken after the flip, so the stored copy carries itemType 1.
                    // Example: with picks [A, F1, F2], where F1 and F2 are focus movies, the index
                    // is 3 - 2 = 1, giving [A, new, F1, F2].
                    try {
                        selectedMovies.add(selectedMovies.size() - focusMovies.size(), movieSessionMovieVO.clone());//添加到已选Size-用户匹配影片Size位置
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                } else {
                    selectedMovies.remove(movieSessionMovieVO);
                }
                refreshSelectedView();
                if (sheetAdapter != null) {
                    sheetAdapter.notifyDataSetChanged();
                }
            }
        });
        // The tip dialog appears only while the stored flag is false. The flag is written right
        // after show(), so later visits skip the dialog even if it was closed at once.
        if (!SharedPrefUtils.getBoolean("config_add_schedule_movie_dialog_shown",
                "key_add_schedule_movie_dialog_shown", false)) {
            TipDialog tipDialog = new TipDialog(this);
            tipDialog.show();
            SharedPrefUtils.putBoolean("config_add_schedule_movie_dialog_shown",
                    "key_add_schedule_movie_dialog_shown", true);
        }
    }

    @Override
    public void setData(List<Object> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 5628178)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 5628178);
            return;
        }
        allMovies = data;
        // Marking runs before the list is handed to the adapter, so rows already in selectedMovies
        // appear picked or locked from the first draw.
        markSelectedMovies();
        addPlaceholderMovie();
        showContent();
        statusViewManager.dismissProgress(getSupportFragmentManager());
        // An empty result shows the empty view and leaves the poster strip as it was. Otherwise
        // the list goes to the adapter and the strip is redrawn.
        if (ListUtils.isEmpty(allMovies)) {
            adapter.setEmptyView(statusViewManager.getEmptyView(emptyContainer));
        } else {
            adapter.setNewData(allMovies);
            refreshSelectedView();
        }
    }

    /**
     * Builds the bottom sheet's list of picks. Tapping a row removes it from selectedMovies and
     * focusMovies and sets the list movie with the same movieId back to itemType 2. A former focus
     * movie can then be picked again on the main list.
     */
    public final View createSheetView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9632097)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9632097);
        }
        RecyclerView recyclerView = new RecyclerView(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        sheetAdapter = new ScheduleMovieAdapter(this);
        sheetAdapter.setNewData(selectedMovies);
        recyclerView.setAdapter(sheetAdapter);
        sheetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Each pass reads the row at position again. Removal by index waits until after the loop so that
                // position still points at the tapped movie.
                for (Object item : allMovies) {
                    MovieSessionMovieVO movie = sheetAdapter.getItem(position);
                    if (focusMovies.contains(movie)) {
                        focusMovies.remove(movie);
                    }
                    if (item instanceof MovieSessionMovieVO) {
                        if (((MovieSessionMovieVO) item).movieId == movie.movieId) {
                            ((MovieSessionMovieVO) item).itemType = 2;
                        }
                    }
                }
                selectedMovies.remove(position);
                // All three views are refreshed because the same pick appears in the sheet, the
                // main list and the poster strip.
                sheetAdapter.notifyDataSetChanged();
                movieAdapter.notifyDataSetChanged();
                refreshSelectedView();
            }
        });
        return recyclerView;
    }

    /**
     * Seeds selectedMovies with the focus_movies extra, each marked locked with itemType 3, so
     * they count as picks from the start. isFromManage defaults to false.
     */
    public final void readIntentExtras() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 14400916)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 14400916);
            return;
        }
        // Without this extra, selectedMovies starts empty and no row is locked.
        if (getIntent().getSerializableExtra("focus_movies") != null) {
            focusMovies.addAll((ArrayList<MovieSessionMovieVO>) getIntent()
                    .getSerializableExtra("focus_movies"));
            for (MovieSessionMovieVO movie : focusMovies) {
                movie.itemType = 3;
            }
            selectedMovies.addAll(focusMovies);
        }
        fromManage = getIntent().getBooleanExtra("isFromManage", false);
    }

    /**
     * 在列表首部插入占位影片（movieId 为 -1），未展示过时仅插入一次
     */
    public final void addPlaceholderMovie() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15434028)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15434028);
            return;
        }
        // Skipped when the stored shown flag is true or a placeholder was already added here. The
        // insert lands in the same list object that setData received.
        if (SharedPrefUtils.getBoolean("config_add_schedule_movie_shown", "key_add_schedule_movie_shown", false) || placeholderAdded) {
            return;
        }
        MovieSessionMovieVO movieSessionMovieVO = new MovieSessionMovieVO();
        movieSessionMovieVO.movieId = -1;
        allMovies.add(0, movieSessionMovieVO);
        placeholderAdded = true;
    }

    /**
     * Redraws the tappable selection strip from selectedMovies. When it is empty, the strip shows
     * a hint text; otherwise it shows up to two posters plus a count badge. The selected state of
     * submitTextView mirrors whether there is anything to submit.
     */
    public final void refreshSelectedView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16185181)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16185181);
            return;
        }
        if (selectedMovies.size() == 0) {
            selectedContainer.removeAllViews();
            submitTextView.setSelected(false);
            TextView textView = new TextView(this);
            textView.setText("请添加监控影片");
            textView.setTextColor(getResources().getColor(R.color.b4));
            textView.setTextSize(14);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams
                    .WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            selectedContainer.addView(textView, layoutParams);
        } else {
            selectedContainer.removeAllViews();
            int i = 0;
            // At most two posters are drawn. After the loop, i holds the number drawn and is used
            // to place the badge.
            for (; i < selectedMovies.size() && i < 2; i++) {
                RemoteImageView selectedMovie = new RemoteImageView(this);
                selectedMovie.setScaleType(ImageView.ScaleType.FIT_XY);
                FrameLayout.LayoutParams layoutParams;
                // With more than one pick, the first poster becomes a smaller, half-transparent
                // card under the second, which is offset 8dp per index.
                if (i == 0 && selectedMovies.size() > 1) {
                    selectedMovie.setAlpha(0.5f);
                    layoutParams = new FrameLayout.LayoutParams(DensityUtils.dp2px(25),
                            DensityUtils.dp2px(35));
                    layoutParams.setMargins(DensityUtils.dp2px(8) * i, DensityUtils.dp2px(15), 0, 0);
                } else {
                    selectedMovie.setAlpha(1.0f);
                    layoutParams = new FrameLayout.LayoutParams(DensityUtils.dp2px(28),
                            DensityUtils.dp2px(39));
                    layoutParams.setMargins(DensityUtils.dp2px(8) * i, DensityUtils.dp2px(11), 0, 0);
                }
                // A pick without an image URL falls back to a local drawable.
                if (TextUtils.isEmpty(selectedMovies.get(i).image)) {
                    selectedMovie.setImageResource(R.drawable.i6);
                } else {
                    // The image URL asks for a 28 by 38 image, close to the 28dp by 39dp poster
                    // slot.
                    selectedMovie.setUrl(ImageUrlBuilder.buildDefaultImageUrl(selectedMovies.get(i).image, 28, 38));
                }
                selectedContainer.addView(selectedMovie, layoutParams);
            }
            countBadge = new TextView(this);
            countBadge.setBackgroundResource(R.drawable.k6);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtils.dp2px(15),
                    DensityUtils.dp2px(15));
            // The badge sits to the right of the last poster. With three picks, i is 2, so its
            // left margin is 15dp + 16dp = 31dp; with one pick, it is 23dp.
            layoutParams.setMargins(DensityUtils.dp2px(15) + DensityUtils.dp2px(8) * i, DensityUtils.dp2px(2), 0, 0);
            // Shows the full count of picks, not just the two posters drawn.
            countBadge.setText(String.valueOf(selectedMovies.size()));
            countBadge.setTextSize(10);
            countBadge.setTextColor(getResources().getColor(R.color.un));
            countBadge.setGravity(Gravity.CENTER);
            selectedContainer.addView(countBadge, layoutParams);
            submitTextView.setSelected(true);
        }
    }

    /**
     * Opens or closes the bottom sheet. The sheet view is built on first use and then reused. An
     * empty selection never opens it, though an open sheet can still be closed.
     */
    public final void toggleSheet() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10267653)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10267653);
            return;
        }
        if (sheetView == null) {
            sheetView = createSheetView();
        }
        if (bottomSheet.isSheetShowing()) {
            bottomSheet.dismissSheet();
        } else if (selectedMovies.size() != 0) {
            bottomSheet.showWithSheetView(sheetView);
            // Each opening scrolls back to the first pick.
            if (sheetView != null && sheetView instanceof RecyclerView) {
                ((RecyclerView) sheetView).scrollToPosition(0);
            }
        }
    }

    /**
     * Syncs the main list with selectedMovies by movieId. Each movie row is first reset to 2, then
     * takes the itemType of the matching pick, such as 3 for a focus movie or 1 for a clone made
     * on tap. Rows with no matching pick stay at 2.
     */
    public final void markSelectedMovies() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8117)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8117);
            return;
        }
        for (Object allMovie : allMovies) {
            if (allMovie instanceof MovieSessionMovieVO) {
                ((MovieSessionMovieVO) allMovie).itemType = 2;//全部设置为未选中状态
            }
            for (MovieSessionMovieVO selectedMovie : selectedMovies) {
                if (allMovie instanceof MovieSessionMovieVO && selectedMovie.movieId == ((MovieSessionMovieVO) allMovie).movieId) {
                    ((MovieSessionMovieVO) allMovie).itemType = selectedMovie.itemType;//列表中存在相同影片则沿用已选影片的状态
                    break;
                }
            }
        }
    }

    /**
     * Redraws the strip before the base error view, so picks read from the intent still show when
     * loading fails.
     */
    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 1813399)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 1813399);
            return;
        }
        refreshSelectedView();
        super.showError(e);
    }

    /**
     * Shows the loading placeholder again and sets the presenter's loading flag to false.
     */
    @Override
    public void onRetry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1958558)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1958558);
            return;
        }
        showPlaceholder();
        this.getPresenter().setLoading(false);
    }

    /**
     * Receives the search screen's picks under selmovies. Any result other than RESULT_OK leaves
     * the selection untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, 4896718)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, 4896718);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // The selection is replaced, not merged, so the returned list is taken as the full set.
        // focusMovies is not changed here.
        selectedMovies.clear();
        selectedMovies.addAll((ArrayList<MovieSessionMovieVO>) data.getSerializableExtra("selmovies"));
        refreshSelectedView();
        if (sheetAdapter != null) {
            sheetAdapter.notifyDataSetChanged();
        }
        // Rows are re-marked after the swap so that the main list matches the new picks.
        markSelectedMovies();
        movieAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 16766508)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 16766508);
            return;
        }
        switch (v.getId()) {
            case R.id.a8x:
                finish();
                break;
            case R.id.b9:
                // Current picks are sent as selmovies, the key read back in onActivityResult. They
                // are left out when nothing is picked. The request code is 0, and onActivityResult
                // does not check it.
                Intent intent = new Intent(this, SchComingMovieSearchActivity.class);
                if (!ListUtils.isEmpty(selectedMovies)) {
                    intent.putExtra("selmovies", selectedMovies);
                }
                startActivityForResult(intent, 0);
                break;
            case R.id.avv:
                toggleSheet();
                break;
            case R.id.l1:
                // Submitting with no picks only shows a toast.
                if (ListUtils.isEmpty(selectedMovies)) {
                    ToastUtils.showText(this, "请添加您要监控的影片");
                    return;
                }

                // Ids are joined with a comma after each one, and the trailing comma is dropped:
                // picks 101 and 202 give "101,202".
                StringBuilder movieIds = new StringBuilder();
                for (MovieSessionMovieVO movie : selectedMovies) {
                    movieIds.append(movie.movieId).append(',');
                }
                if (movieIds.length() > 0) {
                    movieIds.deleteCharAt(movieIds.length() - 1);
                }

                presenter.manageMovies(true, movieIds.toString(), new Action1<PostSuccessEntity>() {
                    @Override
                    public void call(PostSuccessEntity postSuccessEntity) {
                        // The isFinishing check in both callbacks makes a late response do nothing
                        // on a closing screen.
                        if (!isFinishing()) {
                            // When opened from the manage screen, the caller gets RESULT_OK.
                            // Otherwise ScheduleMainActivity is opened before this screen closes.
                            if (fromManage) {
                                AddScheduleMovieActivity.this.setResult(Activity.RESULT_OK);
                                finish();
                            } else {
                                activityRouter.openActivity(AddScheduleMovieActivity.this, ScheduleMainActivity.class);
                                finish();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (!isFinishing()) {
                            ToastUtils.showRes(AddScheduleMovieActivity.this, R.string.a0x);
                        }
                    }
                });
                break;
        }
    }

    /**
     * readIntentExtras runs before the views are bound, so the focus movies are already in
     * selectedMovies before this class draws the strip.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 2325436)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 2325436);
            return;
        }
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            readIntentExtras();
        }
        hideActionBar();
        MovieProUtils.setLightStatusBar(getWindow());
        submitTextView = submitButton.labelText;
        findViews();
    }

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1982899)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1982899);
        }
        return R.layout.b2;
    }

    /**
     * Also keeps the adapter in movieAdapter, which afterViewCreated and the click handlers use
     * directly.
     */
    @Override
    public ScheduleMultiTypeAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4299429)) {
            return (ScheduleMultiTypeAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4299429);
        }
        movieAdapter = new ScheduleMultiTypeAdapter(this);
        return movieAdapter;
    }

    @Override
    @NonNull
    public YearSchedulePresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10550449)) {
            return (YearSchedulePresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10550449);
        }
        return new YearSchedulePresenter();
    }

    @Override
    public String getPageName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 644190)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 644190);
        }
        return "c_twn858d4";
    }
}
