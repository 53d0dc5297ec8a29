/*
 * Runs the movie comparison picker. It loads suggested movies for the current selection, filters
 * them by tag bit flags, and lets the user add or remove movies up to a cap of ten. The selection
 * is kept in two static, index-aligned lists, selectedMovieIds and selectedMovies. Every add or
 * remove calls refreshSelectedViews, which redraws the poster stack, the badge and the button
 * states. When the selection becomes empty, a recommendation screen opens with request code 19,
 * and cancelling it closes this screen. The presenter delivers results through setData or
 * showError, which re-enable the filter tags.
 */
package com.sankuai.moviepro.views.activities.movie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.bottomsheet.BottomSheetLayout;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.eventbus.events.BooleanEvent;
import com.sankuai.moviepro.model.entities.movie.SuggestResult;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.movie.MovieIdListPresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.activities.search.NewMovieSearchActivity;
import com.sankuai.moviepro.views.adapter.MovieListAdapter;
import com.sankuai.moviepro.views.base.MvpActivity;
import com.sankuai.moviepro.views.block.library.MovieBoardItemBlock;
import com.sankuai.moviepro.views.customviews.BottomCommonButton;
import com.sankuai.moviepro.views.customviews.flowlayout.FlowParent;
import com.sankuai.moviepro.views.customviews.flowlayout.TagAdapter;
import com.sankuai.moviepro.views.customviews.flowlayout.TagFlowLayout;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import rx.functions.Action1;

public class NewMovieCompareListAcitivty extends MvpActivity<MovieIdListPresenter> implements DataView<SuggestResult>, View.OnClickListener {
    /**
     * Static, so the selection outlives this activity instance and is shared with other screens
     * that read it. It must stay index-aligned with selectedMovies, because the bottom sheet
     * removes entries from both lists by position. It is emptied on back press and in
     * clearAndFinish.
     */
    @SuppressFBWarnings("MS_MUTABLE_COLLECTION")
    public static final ArrayList<Long> selectedMovieIds = new ArrayList<>();
    /**
     * Full movie objects, in the same order as selectedMovieIds. refreshSelectedViews uses these
     * to draw posters and the count badge.
     */
    @SuppressFBWarnings("MS_MUTABLE_COLLECTION")
    public static final ArrayList<Movie> selectedMovies = new ArrayList<>();

    public RecyclerView recyclerView;

    public TagFlowLayout tagFlowLayout;

    public FrameLayout posterContainer;

    public RelativeLayout animationLayer;

    public MovieListAdapter movieAdapter;
    public BaseQuickAdapter selectedAdapter;

    public LinearLayout rightActionView;
    public BottomCommonButton compareButton;
    public BottomSheetLayout bottomSheetLayout;
    public View bottomSheetContent;

    public TextView badgeCountView;

    //推荐电影分类筛选项
    public LinkedHashSet<Integer> selectedFilterTags = new LinkedHashSet<>();
    /**
     * Display labels for the filter tags. An index here is the position key used in
     * filterTagValues and in selectedFilterTags.
     */
    public String[] filterTagNames = {"首日票房相近", "总票房相近", "同导演", "类型相似", "同档期"};
    /**
     * Maps a tag position to its bit flag: 0→1, 1→2, 2→8, 3→16, 4→4. Keys are appended in order
     * 0..4, so valueAt(position) returns the flag for that position.
     */
    public SparseIntArray filterTagValues = new SparseIntArray();

    /**
     * Unfiltered suggestions from the last successful load. The tag filter always rebuilds its
     * list from this one, so clearing every tag can restore it.
     */
    public ArrayList<Movie> suggestedMovies = new ArrayList<>();
    /**
     * Bitwise OR of the selected tags' flags, built as a sum. This works because each flag is a
     * distinct power of two.
     */
    public int filterType = 0;


    @Override
    @NonNull
    public MovieIdListPresenter createPresenter() {
        return new MovieIdListPresenter();
    }

    @Override
    public int getDefaultStatus() {
        return 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initViews, because the findViewById lookups depend on it.
        setContentView(R.layout.a2u);

        initViews();

        MovieProUtils.setLightStatusBar(getWindow());

        // Created before being attached to the title bar. openMovieSearch and refreshSelectedViews
        // later change its background to show whether the ten-movie cap is reached.
        rightActionView = createRightActionView();

        commonTitleBar.attachToActionBarDefault(this);
        commonTitleBar.setLeftIcon(new Action1<View>() {
            @Override
            public void call(View view) {
                clearAndFinish();
            }
        }, null, false);
        commonTitleBar.setRightIvCustom(rightActionView);
        rightActionView.setOnClickListener(clickedView -> onRightActionClick(clickedView));

        // Runs before the first presenter request, so a movie passed by URI is already in
        // selectedMovieIds when suggestions are requested.
        parseIntentMovie();

        // 筛选项位置对应的类型标志位
        filterTagValues.append(0, 1);
        filterTagValues.append(1, 2);
        filterTagValues.append(2, 8);
        filterTagValues.append(3, 16);
        filterTagValues.append(4, 4);

        // Each tag is inflated as a TextView from a shared layout. The order of filterTagNames
        // decides each tag's position, and so its flag.
        tagFlowLayout.setAdapter(new TagAdapter<String>(filterTagNames) {
            @Override
            public View getView(FlowParent parent, int position, String tagName) {
                TextView tv = (TextView) layoutInflater.inflate(R.layout.a92, parent, false);
                tv.setText(tagName);
                return tv;
            }
        });
        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelectedChanged(LinkedHashSet<Integer> changed) {
                // The listener receives the full set of selected positions, not just the change,
                // so the filter is recomputed from scratch each time.
                selectedFilterTags = changed;

                if (selectedFilterTags.size() == 0) {
                    movieAdapter.setNewData(suggestedMovies);
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append('(');
                    // Reset before summing, so flags from an earlier selection do not carry over.
                    filterType = 0;
                    for (Integer position : selectedFilterTags) {
                        // Example: tags at positions 1 and 4 give 2 + 4 = 6, and the analytics
                        // label becomes "(总票房相近,同档期)" once the trailing comma is swapped for ')'.
                        filterType += filterTagValues.valueAt(position);
                        sb.append(filterTagNames[position]).append(',');
                    }
                    sb.deleteCharAt(sb.length() - 1).append(')');
                    EventTracker.writeClickWithArgs(getPageName(), "b_i20rgfib", "title", sb.toString());

                    // A zero mask would match every movie, since (type & 0) == 0. In that case the
                    // list is left unchanged.
                    if (filterType == 0) {
                        return;
                    }

                    ArrayList<Movie> filteredMovies = new ArrayList<>();
                    for (Movie movie : suggestedMovies) {
                        // A movie passes only if it has all selected flags. With mask 6, type 7
                        // passes (7 & 6 = 6), while type 2 fails (2 & 6 = 2).
                        if ((movie.type & filterType) == filterType) {
                            filteredMovies.add(movie);
                        }
                    }
                    // Before any suggestions have loaded there is nothing to filter, so the
                    // loading or error view is kept.
                    if (ListUtils.isEmpty(suggestedMovies)) {
                        return;
                    }
                    // When nothing matches, the empty-state view is shown.
                    if (ListUtils.isEmpty(filteredMovies)) {
                        movieAdapter.setEmptyView(statusViewManager.getEmptyView(recyclerView));
                    } else {
                        movieAdapter.setNewData(filteredMovies);
                    }
                }
            }

            @Override
            public void onTagClick(View v, int position, boolean selected, FlowParent parent) {
            }
        });

        commonTitleBar.setTitle(getString(R.string.aoo), false, false);
        compareButton.setOnClickListener(this);
        posterContainer.setOnClickListener(this);

        // The adapter gets the static id list, so it can mark suggestions that are already
        // selected. notifyDataSetChanged after each selection change refreshes those marks.
        movieAdapter = new MovieListAdapter(selectedMovieIds);
        movieAdapter.setShowSuggestWord(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(movieAdapter);
        // Shows a loading container until setData or showError replaces it.
        movieAdapter.setEmptyView(statusViewManager.createContainer(this, null));
        TextView suggestTitle = (TextView) layoutInflater.inflate(R.layout.yj, recyclerView, false);
        movieAdapter.addHeaderView(suggestTitle); // 传入title


        // Suggestions are requested for the current selection, passed in reversed order. Tag
        // clicks stay disabled until a result or error comes back, so filtering cannot run against
        // stale or missing data.
        getPresenter().setMovieIds(ListUtils.reverse(selectedMovieIds));
        getPresenter().setLoading(false); //请求数据
        tagFlowLayout.setClickEnable(false); //禁用筛选标签的点击

        movieAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ListUtils.isEmpty(adapter.getData())) {
                    return;
                }
                // Clicking a suggestion toggles it. Selected movies are removed by id, unselected
                // ones are added, and the analytics event records which way it went.
                Movie targetMovie = (Movie) adapter.getData().get(position);
                ArrayMap<String, Object> paramMap = new ArrayMap<String, Object>();
                paramMap.put("movieId", targetMovie.id);
                if (selectedMovieIds.contains(targetMovie.id)) {
                    removeMovieById(targetMovie.id);
                    paramMap.put("selected", 0);
                } else {
                    // Adding needs the row's anchor image as the start point of the fly-to-badge
                    // animation, so it only happens for MovieBoardItemBlock rows.
                    if (view instanceof MovieBoardItemBlock) {
                        ImageView anchorView = ((MovieBoardItemBlock) view).getAnchorView();
                        addMovie(targetMovie, anchorView);
                    }
                    paramMap.put("selected", 1);
                }
                EventTracker.writeClick(getPageName(), "b_Urwuh", paramMap);

                // Both the suggestion marks and the poster stack are refreshed.
                // refreshSelectedViews also opens the recommendation screen if this removal
                // emptied the selection.
                movieAdapter.notifyDataSetChanged();
                refreshSelectedViews();
            }
        });

        statusViewManager.emptyIcon = R.drawable.zw;
        statusViewManager.emptyText = getString(R.string.yh);
    }

    private void onRightActionClick(View view) {
        openMovieSearch();
    }

    public final void openMovieSearch() {
        // The search screen is only reachable below the ten-movie cap. At the cap, a toast appears
        // and the button gets its disabled background.
        if (selectedMovieIds.size() < 10) {
            rightActionView.setBackgroundResource(R.drawable.bz);
            EventTracker.writeClickWithArgs(getPageName(), "b_2j4O7");
            Intent intent = new Intent(this, NewMovieSearchActivity.class);
            startActivity(intent);
        } else {
            ToastUtils.show(this, R.string.ym);
            rightActionView.setBackgroundResource(R.drawable.dx);
        }
    }

    /**
     * Binds the views that later setup and listeners use. It must run before any of them are
     * touched.
     */
    public final void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.bdg);
        tagFlowLayout = (TagFlowLayout) findViewById(R.id.bl9);
        posterContainer = (FrameLayout) findViewById(R.id.avv);
        animationLayer = (RelativeLayout) findViewById(R.id.bck);
        compareButton = (BottomCommonButton) findViewById(R.id.bk);
        bottomSheetLayout = (BottomSheetLayout) findViewById(R.id.jd);
    }

    // 推荐结果
    @Override
    public void setData(SuggestResult suggestResult) {
        //允许点击
        tagFlowLayout.setClickEnable(true);

        // A successful load re-enables tags. An empty result clears the cached suggestions and
        // shows the empty view.
        if (ListUtils.isEmpty(suggestResult.data)) {
            suggestedMovies.clear();
            movieAdapter.setEmptyView(statusViewManager.getEmptyView(recyclerView));
        } else {
            suggestedMovies.clear();
            // The cached list is replaced by the result list itself, and the filter uses this
            // later.
            suggestedMovies = (ArrayList<Movie>) suggestResult.data;
            // The data is set to null before the new list, so the adapter drops its old contents
            // before taking the new list.
            movieAdapter.setNewData(null);
            movieAdapter.setNewData(suggestResult.data);

            // 已经选中了电影，则刷新右上方
            refreshSelectedViews();
        }

    }

    @Override
    public void showError(Throwable e) {
        //允许点击
        tagFlowLayout.setClickEnable(true);

        // On failure the list is cleared and the error view is shown. Tags are re-enabled first,
        // so the user is not left with disabled filters.
        movieAdapter.setNewData(null);
        movieAdapter.setEmptyView(statusViewManager.getViewForError(e, recyclerView));

        refreshSelectedViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 19 is the recommendation screen opened when the selection is empty. If the user
        // cancels there, nothing is selected and this screen closes too.
        if (resultCode == Activity.RESULT_CANCELED && requestCode == 19) {
            finish();
        }
    }


    /**
     * The sheet view is built once and reused. It opens only when at least one movie is selected,
     * and it always scrolls to the first item when opened.
     */
    public final void toggleBottomSheet() {
        if (bottomSheetContent == null) {
            bottomSheetContent = createBottomSheetView();
        }
        if (bottomSheetLayout.isSheetShowing()) {
            // 弹窗已显示，则关闭
            bottomSheetLayout.dismissSheet();
        } else if (selectedMovies.size() != 0) {
            // 弹窗关闭，且有选中的电影，则打开
            bottomSheetLayout.showWithSheetView(bottomSheetContent);
            // 如果该view为recyclerview，让其滚动到最前面
            if (bottomSheetContent != null && bottomSheetContent instanceof RecyclerView) {
                ((RecyclerView)bottomSheetContent).scrollToPosition(0);
            }
        }
    }

    public final View createBottomSheetView() {
        RecyclerView listView = new RecyclerView(this);
        listView.setLayoutManager(new LinearLayoutManager(this));

        // The sheet's adapter shows selectedMovies with a different item drawable. Clicking an
        // item removes it.
        selectedAdapter = new MovieListAdapter(selectedMovieIds, R.drawable.a97);
        selectedAdapter.setNewData(selectedMovies);
        listView.setAdapter(selectedAdapter);

        selectedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventTracker.writeClickWithArgs(getPageName(), "b_20rc6o8d");

                // Removal is by position in both static lists. This relies on them staying
                // index-aligned, and it refreshes the sheet, the suggestion marks and the header.
                selectedMovieIds.remove(position);
                selectedMovies.remove(position);
                adapter.notifyDataSetChanged();

                movieAdapter.notifyDataSetChanged();
                refreshSelectedViews();
            }
        });

        return listView;
    }

    /**
     * Builds the title-bar button in code: an 80×26 dp centered row holding an icon and a 12sp
     * label.
     */
    public final LinearLayout createRightActionView() {
        LinearLayout actionView = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(80), DensityUtils.dp2px(26));
        actionView.setBackground(getResources().getDrawable(R.drawable.bz));
        actionView.setHorizontalGravity(Gravity.NO_GRAVITY);
        actionView.setGravity(Gravity.CENTER);
        actionView.setLayoutParams(layoutParams);

        ImageView ivIcon = new ImageView(this);
        ivIcon.setImageResource(R.drawable.a45);
        actionView.addView(ivIcon);

        TextView actionTextView = new TextView(this);
        actionTextView.setGravity(Gravity.CENTER);
        actionTextView.setTextColor(getResources().getColor(R.color.gn));
        actionTextView.setText(getResources().getString(R.string.a2m));
        actionTextView.setTextSize(12);
        actionView.addView(actionTextView);

        return actionView;
    }

    public final void refreshSelectedViews() {
        // With no selection, the recommendation screen opens. onActivityResult finishes this
        // activity if that screen is cancelled.
        if (selectedMovies.size() == 0) {
            // 没有选择的电影
            startActivityForResult(new Intent(this, MovieCompareRecommandActivity.class), 19);
        } else {
            // Views are rebuilt from scratch on every refresh. That includes badgeCountView, which
            // is recreated and becomes the next animation target.
            posterContainer.removeAllViews();

            int count = 0;

            for (; count < selectedMovies.size(); count++) {
                // At most two posters are drawn, each shifted right by 8 dp times its index.
                if (count >= 2) {
                    break;
                }
                RemoteImageView moviePoster = new RemoteImageView(this);
                moviePoster.setScaleType(ImageView.ScaleType.FIT_XY);
                FrameLayout.LayoutParams layoutParams;
                // With more than one movie, the first poster is drawn smaller (25×35 dp),
                // half-transparent and 4 dp lower, so the second one appears in front. With a
                // single movie, it is drawn at full size.
                if (count == 0 && selectedMovies.size() > 1) {
                    moviePoster.setAlpha(0.5f);
                    layoutParams = new FrameLayout.LayoutParams(DensityUtils.dp2px(25), DensityUtils.dp2px(35));
                    layoutParams.setMargins(DensityUtils.dp2px(8) * count, DensityUtils.dp2px(15), 0, 0);
                } else {
                    moviePoster.setAlpha(1);
                    layoutParams = new FrameLayout.LayoutParams(DensityUtils.dp2px(28), DensityUtils.dp2px(39));
                    layoutParams.setMargins(DensityUtils.dp2px(8) * count, DensityUtils.dp2px(11), 0, 0);

                }
                if (TextUtils.isEmpty(selectedMovies.get(count).imageUrl)) {
                    moviePoster.setImageResource(R.drawable.i6);
                } else {
                    moviePoster.setUrl(ImageUrlBuilder.buildDefaultImageUrl(selectedMovies.get(count).imageUrl, 28, 38));
                }
                posterContainer.addView(moviePoster, layoutParams);
            }

            badgeCountView = new TextView(this);
            badgeCountView.setBackgroundResource(R.drawable.k6);
            FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(DensityUtils.dp2px(15), DensityUtils.dp2px(15));
            // After the loop, count is the number of posters drawn, 1 or 2, so the badge sits at
            // 13 + 8·count dp. That is 21 dp for one poster and 29 dp for two.
            textParams.setMargins(DensityUtils.dp2px(13) + DensityUtils.dp2px(8) * count, DensityUtils.dp2px(2), 0, 0);
            badgeCountView.setText(String.valueOf(selectedMovies.size()));
            badgeCountView.setTextSize(10);
            badgeCountView.setTextColor(getResources().getColor(R.color.un));
            badgeCountView.setGravity(Gravity.CENTER);
            posterContainer.addView(badgeCountView, textParams);

            // Compare needs at least two movies. The selected state only restyles the button,
            // while onClick enforces the rule.
            compareButton.setSelected(selectedMovieIds.size() >= 2);

            // Same ten-movie cap as openMovieSearch and addMovie, shown through the search
            // button's background.
            if (selectedMovieIds.size() < 10) {
                rightActionView.setBackgroundResource(R.drawable.bz);
            } else {
                rightActionView.setBackgroundResource(R.drawable.dx);
            }

            movieAdapter.notifyDataSetChanged();
            if (selectedAdapter != null) {
                selectedAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.avv) {
            EventTracker.writeClickWithArgs(getPageName(), "b_zzpq1qyp");
            toggleBottomSheet();
        } else if (id == R.id.bk) {
            // Opening the detail comparison also requires two movies, and it passes the live
            // static id list.
            if (selectedMovieIds.size() < 2) {
                ToastUtils.showWithDuration(MovieProApplication.getAppContext(), R.string.yn, Toast.LENGTH_SHORT);
            } else {
                activityRouter.openMovieCompareDetailByIds(this, selectedMovieIds);
            }
        }
    }

    @Override
    public String getPageName() {
        return "c_e47exca";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back press empties the shared static selection so the next visit starts fresh. The key
        // event is still passed to the superclass.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            selectedMovieIds.clear();
            selectedMovies.clear();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 将电影加入对比列表
     *
     * @param targetMovie
     * @param view        动画的开始View
     */
    public void addMovie(Movie targetMovie, ImageView view) {
        // Adds the movie to both static lists in the same order, keeping them aligned. At ten
        // selected movies it refuses and shows a toast.
        if (selectedMovieIds.size() >= 10) {
            ToastUtils.showWithDuration(MovieProApplication.getAppContext(), R.string.ym, Toast.LENGTH_SHORT);
            return;
        }
        // The animation targets the current badge. If no refresh has created the badge yet, it is
        // null and animateAddToCompare falls back to the poster container.
        animateAddToCompare(view, badgeCountView);
        selectedMovieIds.add(targetMovie.id);
        selectedMovies.add(targetMovie);
    }

    public void removeMovieById(long id) {
        // With a long argument this resolves to remove(Object) via autoboxing, not remove(int
        // index), so the first equal id is removed.
        selectedMovieIds.remove(id);
        int removeIndex = -1;
        // The movie list is searched by id, because its index may differ from where the id was
        // found if duplicates exist. A missing id leaves the list unchanged.
        for (int i = 0; i < selectedMovies.size(); i++) {
            if (selectedMovies.get(i).id == id) {
                removeIndex = i;
                break;
            }
        }
        if (removeIndex >= 0) {
            selectedMovies.remove(removeIndex);
        }
    }

    /**
     * 处理移动动画
     *
     * @param fromView
     * @param toView
     */
    public final void animateAddToCompare(ImageView fromView, final View toView) {
        // A 15 dp badge-shaped image is added to animationLayer and moved along a curve from the
        // row's anchor to the count badge, then removed.
        float[] mCurrentPosition = new float[2];
        final ImageView moveView = new ImageView(this);
        moveView.setImageDrawable(getResources().getDrawable(R.drawable.k6));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(15), DensityUtils.dp2px(15));
        animationLayer.addView(moveView, layoutParams);

        // All coordinates are taken relative to animationLayer's window position, so translations
        // applied inside it land on the real screen positions.
        int[] parentLocation = new int[2];
        animationLayer.getLocationInWindow(parentLocation);

        int startLoc[] = new int[2];
        fromView.getLocationInWindow(startLoc);
        float startX = startLoc[0] - parentLocation[0];
        float startY = startLoc[1] - parentLocation[1];

        int endLoc[] = new int[2];
        float endX, endY;
        if (toView != null) {
            toView.getLocationInWindow(endLoc);
            endX = endLoc[0] - parentLocation[0];
            endY = endLoc[1] - parentLocation[1];
        } else {
            posterContainer.getLocationInWindow(endLoc);
            // Without a badge, the target is the poster container's top edge, offset by a fifth of
            // its width.
            endX = endLoc[0] - parentLocation[0] + posterContainer.getWidth() / 5;
            endY = endLoc[1] - parentLocation[1];
        }

        Path path = new Path();
        path.moveTo(startX, startY);
        // A quadratic curve with its control point at the horizontal midpoint and the start
        // height. It moves sideways first, then bends toward the end point.
        path.quadTo((startX + endX) / 2, startY, endX, endY);
        final PathMeasure measure = new PathMeasure(path, false);
        // The animator runs over the path's length in 300 ms at constant speed, so the distance
        // grows linearly with time.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, measure.getLength());
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // 获取当前点坐标封装到mCurrentPosition
                // boolean getPosTan(float distance, float[] pos, float[] tan) ：
                // 传入一个距离distance(0<=distance<=getLength())，然后会计算当前距离的坐标点和切线，pos会自动填充上坐标，这个方法很重要。
                measure.getPosTan(value, mCurrentPosition, null);
                // 移动的图标（动画图片）的坐标设置为该中间点的坐标
                moveView.setTranslationX(mCurrentPosition[0]);
                moveView.setTranslationY(mCurrentPosition[1]);
            }
        });


        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the temporary view when the animation ends keeps animationLayer from
                // piling up copies after repeated adds.
                if (animationLayer != null) {
                    animationLayer.removeView(moveView);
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

    // 收到事件后重新请求推荐数据
    public void onEventMainThread(BooleanEvent event) {
        // Only a true flag triggers a reload. This repeats the initial request, shows the loading
        // container, unchecks every tag and clears the filter state before refreshing the header.
        if (event.flag) {
            getPresenter().setMovieIds(ListUtils.reverse(selectedMovieIds));
            getPresenter().setLoading(false); //请求数据
            tagFlowLayout.setClickEnable(false); //禁用筛选标签的点击
            movieAdapter.setEmptyView(statusViewManager.createContainer(this, null));

            tagFlowLayout.setChecked(false);
            selectedFilterTags.clear();
            refreshSelectedViews();
        }
    }

    /**
     * Clearing the static lists before finishing keeps the selection from leaking into the next
     * opening of this screen.
     */
    public final void clearAndFinish() {
        selectedMovieIds.clear();
        selectedMovies.clear();
        finish();
    }

    /**
     * Seeds the selection from a deep link, but only when the intent has no extras and its data
     * URI carries movieId.
     */
    public void parseIntentMovie() {
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            return;
        }
        if (intent.getData() == null) {
            return;
        }
        try {
            Uri uri = intent.getData();
            String movieId = uri.getQueryParameter("movieId");
            if (movieId == null) {
                return;
            }
            // A non-numeric movieId throws here. The catch below swallows it, and nothing is
            // added.
            long id = Long.parseLong(movieId);
            Movie initMovie = new Movie();
            initMovie.id = id;
            initMovie.name = uri.getQueryParameter("movieName");
            initMovie.director = uri.getQueryParameter("director");
            initMovie.category = uri.getQueryParameter("category");
            initMovie.releaseTimeInfo = uri.getQueryParameter("releaseInfo");

            String imgUrl = uri.getQueryParameter("movieImg");

            // The image URL query parameter is URL-decoded as UTF-8. A missing or empty one
            // becomes "", which refreshSelectedViews treats as no image and shows a placeholder
            // drawable.
            imgUrl = TextUtils.isEmpty(imgUrl) ? "" : URLDecoder.decode(imgUrl, "UTF-8");
            initMovie.imageUrl = imgUrl;
            // The id and the movie are appended together, keeping the two static lists aligned.
            selectedMovieIds.add(id);
            selectedMovies.add(initMovie);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
