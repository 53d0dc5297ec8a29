/*
 * Lets the user pick between two and ten movies from a list and open a comparison of them. The
 * picks live in two static lists, selectedIds and selectedMovies, which addMovie and removeMovie
 * keep in step; selectedIds is also handed to the list adapter. Tapping a list row toggles that
 * movie, and tapping a cell in the header grid removes it. Each change runs refreshSelection,
 * which resizes the grid, rewrites the tip text, restyles the add and compare buttons and redraws
 * both adapters. Almost every method first lets PatchProxy take the call when patchRedirect is
 * set.
 */
package com.sankuai.moviepro.views.fragments.movie;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.movie.recyclerviewlib.adapter.RcBaseAdapter;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.config.ScreenConfig;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DisplayUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.modules.analytics.AnalyticsTracker;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.movie.MovieComparePresenter;
import com.sankuai.moviepro.views.activities.search.MovieSearchActivity;
import com.sankuai.moviepro.views.adapter.SelectedMovieAdapter;
import com.sankuai.moviepro.views.adapter.movie.MovieCompareAdapter;
import com.sankuai.moviepro.views.base.PageItemRcFragment;

import java.util.ArrayList;
import java.util.List;

public class MovieCompareListFragment extends PageItemRcFragment implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Static, so every instance sees the same picks; entries at the same index describe the same
     * movie because both lists are appended and removed together.
     */
    public static ArrayList<Long> selectedIds = new ArrayList<>();
    public static ArrayList<Movie> selectedMovies = new ArrayList<>();
    GridView selectedGrid;
    LinearLayout bottomBar;
    TextView tipView;
    TextView addCinemaView;
    TextView compareButton;
    SelectedMovieAdapter selectedAdapter;
    View noticeTitleView;
    /**
     * firstItemTop stores the grid's screen y when the first movie is picked; scrollOffset holds
     * the last offset applied in onItemClick.
     */
    int firstItemTop = 0;
    int scrollOffset = 0;

    @Override
    public BasePresenter createPresenter() {
        // Delegates to newPresenter, so a patch on that method also covers presenter creation.
        return newPresenter();
    }

    @Override
    public void setData(Object data) {
        // The raw data is cast to List without checks; onItemClick later casts rows to Movie, so
        // the elements must be Movie objects.
        showMovies((List) data);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect, false, 11760)) {
            PatchProxy.accessDispatchVoid(new Object[]{bundle}, this, patchRedirect, false, 11760);
            return;
        }
        super.onCreate(bundle);
        // The lists outlive any fragment, so clearing them here drops picks left by an earlier
        // instance; a movie passed under the sel_movie argument then becomes the first pick.
        if (selectedIds != null) {
            selectedIds.clear();
        }
        if (selectedMovies != null) {
            selectedMovies.clear();
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            Movie movie = (Movie) arguments.getSerializable("sel_movie");
            if (movie != null) {
                selectedMovies.add(movie);
                selectedIds.add(Long.valueOf(movie.id));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this,
                patchRedirect, false, 11761)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false,
                    11761);
        }
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        tipView = (TextView) layoutInflater.inflate(R.layout.movie_compare_tip, viewGroup, false);
        tipView.setVisibility(View.VISIBLE);
        tipView.setOnClickListener(this);
        // The super view must already carry FrameLayout.LayoutParams for the cast below; its 30dp
        // top and 45dp bottom margins leave room for the tip above it and the bottom bar below it
        // inside the new FrameLayout.
        FrameLayout frameLayout = new FrameLayout(getActivity());
        ((FrameLayout.LayoutParams) onCreateView.getLayoutParams()).setMargins(0, DisplayUtils.dp2px(30.0f), 0,
                DisplayUtils.dp2px(45.0f));
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frameLayout.addView(tipView);
        frameLayout.addView(onCreateView);
        bottomBar = (LinearLayout) layoutInflater.inflate(R.layout.compare_list_bottom, viewGroup, false);
        addCinemaView = (TextView) bottomBar.findViewById(R.id.add_cinema);
        addCinemaView.setText("添加影片");
        compareButton = (TextView) bottomBar.findViewById(R.id.action_compare);
        addCinemaView.setOnClickListener(this);
        compareButton.setOnClickListener(this);
        bottomBar.setGravity(Gravity.BOTTOM);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        frameLayout.addView(bottomBar, layoutParams);
        // createHeaderView assigns noticeTitleView, so it must run before the next lines hide that
        // view, or they would throw a NullPointerException; the bar, notice and tip stay hidden
        // until showMovies runs.
        getRecyclerView().addHeaderView(createHeaderView());
        bottomBar.setVisibility(View.INVISIBLE);
        noticeTitleView.setVisibility(View.INVISIBLE);
        tipView.setVisibility(View.INVISIBLE);
        return frameLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{view, bundle}, this, patchRedirect, false, 11762)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, bundle}, this, patchRedirect, false, 11762);
            return;
        }
        super.onViewCreated(view, bundle);
        // Pull-to-refresh stays off; getRefreshMode reports the same mode.
        refreshLayout.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    public View createHeaderView() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 11763)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 11763);
        }
        // Builds the header with the notice title and the grid of picked movies, whose adapter is
        // given selectedMovies.
        View inflate = getActivity().getLayoutInflater().inflate(R.layout.movie_compare_header, getRecyclerView(), false);
        noticeTitleView = inflate.findViewById(R.id.notice_title);
        selectedGrid = (GridView) inflate.findViewById(R.id.add_container);
        selectedAdapter = new SelectedMovieAdapter(getActivity(), selectedMovies);
        selectedGrid.setAdapter(selectedAdapter);
        selectedGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (patchRedirect != null && PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, patchRedirect, false, 11754)) {
                    PatchProxy.accessDispatchVoid(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, patchRedirect, false, 11754);
                    return;
                }
                // The grid position indexes selectedMovies directly, so tapping a cell removes
                // that movie by id from both lists and then redraws.
                Movie movie = selectedMovies.get(position);
                removeMovie(movie.id);
                refreshSelection();
            }
        });
        return inflate;
    }

    public void addMovie(Movie movie) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{movie}, this, patchRedirect, false, 11764)) {
            PatchProxy.accessDispatchVoid(new Object[]{movie}, this, patchRedirect, false, 11764);
        } else if (selectedIds.size() >= 10) {
            ToastUtils.show(MovieProApplication.getInstance(), R.string.movie_max, 0);
        } else {
            selectedIds.add(Long.valueOf(movie.id));
            selectedMovies.add(movie);
        }
    }

    public void removeMovie(long movieId) {
        // Removes by id from both lists. selectedIds.remove gets a Long, so it drops the first
        // equal id rather than an index; the loop then finds the first movie with that id. An
        // unknown id leaves foundIndex at -1 and changes nothing.
        if (patchRedirect == null || !PatchProxy.isSupport(new Object[]{new Long(movieId)}, this, patchRedirect, false, 11765)) {
            selectedIds.remove(Long.valueOf(movieId));
            int foundIndex = -1;
            int index = 0;
            while (true) {
                if (index >= selectedMovies.size()) {
                    break;
                } else if (selectedMovies.get(index).id == movieId) {
                    foundIndex = index;
                    break;
                } else {
                    index++;
                }
            }
            if (foundIndex >= 0) {
                selectedMovies.remove(foundIndex);
            }
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{new Long(movieId)}, this, patchRedirect, false, 11765);
        }
    }

    private void refreshSelection() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 11766)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 11766);
            return;
        }
        updateActionViews();
        // Height allows one 45dp row per two movies, rounded up, less 10dp: for n = 3, (1 + 1) *
        // 45dp - 10dp = 80dp; for n = 2, 35dp. The tip then shows the count and how many of the
        // ten remain, for example 3 chosen leaves 7.
        if (selectedIds.size() > 0) {
            selectedGrid.setVisibility(View.VISIBLE);
            int size = ((selectedIds.size() / 2) + (selectedIds.size() % 2)) * DisplayUtils.dp2px(45.0f);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) selectedGrid.getLayoutParams();
            layoutParams.height = size - DisplayUtils.dp2px(10.0f);
            selectedGrid.setLayoutParams(layoutParams);
            getRecyclerView().requestLayout();
            tipView.setText("已选择" + selectedIds.size() + "部影片(还可选择" + (10 - selectedIds.size()) + "部)");
        } else {
            tipView.setText("请选择 2-10 部影片进行对比");
            selectedGrid.setVisibility(View.GONE);
        }
        // The grid adapter redraws its cells, and the list adapter is cast to MovieCompareAdapter,
        // as built by createAdapter, so its rows can reflect the new selection.
        selectedAdapter.notifyDataSetChanged();
        ((MovieCompareAdapter) getRecyclerAdapter()).refreshItems();
    }

    private void updateActionViews() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 11767)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 11767);
            return;
        }
        // Add is grey at ten picks and red below that; compare turns red from two picks, matching
        // the limits onClick enforces with toasts.
        if (selectedIds.size() >= 10) {
            addCinemaView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_add, 0, 0, 0);
            addCinemaView.setTextColor(getResources().getColor(R.color.hex_cccccc));
        } else {
            addCinemaView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.red_add, 0, 0, 0);
            addCinemaView.setTextColor(getResources().getColor(R.color.hex_EF4238));
        }
        if (selectedIds.size() < 2) {
            compareButton.setBackgroundColor(getResources().getColor(R.color.hex_cccccc));
        } else {
            compareButton.setBackgroundColor(getResources().getColor(R.color.hex_EF4238));
        }
        if (CollectionUtils.isEmpty(selectedIds)) {
            tipView.setText("请选择 2-10 部影片进行对比");
        } else {
            tipView.setText("已选择" + selectedIds.size() + "部影片(还可选择" + (10 - selectedIds.size()) + "部)");
        }
    }

    @Override
    public void onResume() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 11768)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 11768);
            return;
        }
        super.onResume();
        // Re-syncs the grid, tip and buttons from the static lists each time the fragment comes
        // back to the front.
        refreshSelection();
    }

    @Override
    public void onClick(View view) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 11769)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, patchRedirect, false, 11769);
            return;
        }
        switch (view.getId()) {
            case R.id.action_compare:
                // Compare needs at least two picks; the id list is passed on to open the
                // comparison detail.
                if (selectedIds.size() < 2) {
                    ToastUtils.show(MovieProApplication.getInstance(), R.string.movie_min, 0);
                    return;
                }
                AnalyticsTracker.trackWithValue("b_K6sIj", "number", Integer.valueOf(selectedIds.size()));
                moduleManager.openMovieCompareDetailByIds(getContext(), selectedIds);
                return;
            case R.id.add_cinema:
                AnalyticsTracker.track("b_2j4O7");
                // The click is tracked before the limit check, so blocked taps are counted too;
                // search opens only while fewer than ten movies are picked.
                if (selectedIds.size() >= 10) {
                    ToastUtils.show(MovieProApplication.getInstance(), R.string.movie_max, 0);
                    return;
                } else {
                    startActivity(new Intent(getContext(), MovieSearchActivity.class));
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this,
                patchRedirect, false, 11770)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, new Integer(position)}, this, patchRedirect, false, 11770);
            return;
        }
        super.onItemClick(view, position);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
        // The first visible position is read before the selection changes, because the grid resize
        // below shifts the list.
        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
        Movie selectMovie = (Movie) getRecyclerAdapter().getData().get(position);
        androidx.collection.ArrayMap<String, Object> extras = new androidx.collection.ArrayMap<>();
        extras.put("movieId", Long.valueOf(selectMovie.id));
        boolean added = false;
        if (selectedIds.contains(Long.valueOf(selectMovie.id))) {
            removeMovie(selectMovie.id);
            extras.put("selected", 0);
        } else {
            addMovie(selectMovie);
            // added is true only if addMovie really stored the id, which it refuses at the
            // ten-movie cap; a removal always leaves it false.
            added = selectedIds.contains(Long.valueOf(selectMovie.id));
            extras.put("selected", added ? 1 : 0);
        }
        AnalyticsTracker.trackWithValue("b_Urwuh", "click", extras);
        // topOffset is the status bar and title bar heights plus 40dp; it is subtracted from the
        // grid's screen y when the scroll offset is computed.
        int topOffset = ScreenConfig.statusBarHeight + ScreenConfig.titleBarHeight + DisplayUtils.dp2px(40.0f);
        // No scroll correction happens when nothing was added or the list is not at its top. With
        // ceil(n/2) rows, the row count grows only when the new count is odd, so counts 1 and 2
        // just refresh; count 1 also records where the grid first appears.
        if (!added || firstPosition != 0) {
            refreshSelection();
        } else if (selectedIds.size() % 2 == 0 || selectedIds.size() < 3) {
            if (selectedIds.size() == 1) {
                int[] location = {-1, -1};
                selectedGrid.getLocationOnScreen(location);
                firstItemTop = location[1];
            }
            refreshSelection();
        } else {
            // the selected grid grew by a row: scroll so the list keeps its position
            int oldHeight = selectedGrid.getLayoutParams().height;
            int[] location = {-1, -1};
            selectedGrid.getLocationOnScreen(location);
            int gridTop = location[1];
            refreshSelection();
            // Example: going from 2 to 3 picks, the height goes from 35dp to 80dp, so the first
            // term is -45dp. Adding the grid's distance below topOffset gives the offset at which
            // position 0 is placed from the list top.
            scrollOffset = (oldHeight - selectedGrid.getLayoutParams().height) + (gridTop - topOffset);
            linearLayoutManager.scrollToPositionWithOffset(0, scrollOffset);
        }
    }

    @Override
    public PullToRefreshBase.Mode getRefreshMode() {
        return PullToRefreshBase.Mode.DISABLED;
    }

    @Override
    public RcBaseAdapter<Movie> createAdapter() {
        // The adapter receives selectedIds and a callback that reloads the list through
        // refreshData.
        return (patchRedirect == null || !PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 11771)) ? new MovieCompareAdapter(getContext(), selectedIds, view -> refreshData(view)) : (RcBaseAdapter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 11771);
    }

    private void refreshData(View view) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 11775)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, patchRedirect, false, 11775);
        } else {
            // Runs when the adapter's callback fires and reloads through the base class refresh.
            refresh();
        }
    }

    public MovieComparePresenter newPresenter() {
        // Supplies the presenter that createPresenter returns to the base class.
        return (patchRedirect == null || !PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 11772)) ? new MovieComparePresenter() : (MovieComparePresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 11772);
    }

    @Override
    public void onDestroy() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 11773)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 11773);
        } else {
            super.onDestroy();
        }
    }

    public void showMovies(List movies) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{movies}, this, patchRedirect, false, 11774)) {
            PatchProxy.accessDispatchVoid(new Object[]{movies}, this, patchRedirect, false, 11774);
            return;
        }
        super.showData(movies);
        // With movies, the notice title, bottom bar and tip all show; with an empty list the bar
        // and tip still show, but the notice title stays hidden.
        if (!CollectionUtils.isEmpty(movies)) {
            noticeTitleView.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
            tipView.setVisibility(View.VISIBLE);
            int[] iArr = {-1, -1};
            noticeTitleView.getLocationOnScreen(iArr);
            int top = iArr[1];
            int left = iArr[0];
            return;
        }
        noticeTitleView.setVisibility(View.INVISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
        tipView.setVisibility(View.VISIBLE);
    }
}
