/*
 * Shows movie search results as a list without pull-to-refresh, hosted inside a parent search
 * fragment. handleArguments stores the keyword and source from the arguments and pushes the
 * keyword to MovieSearchPresenter; it resets the presenter on every call except the first. Each
 * finished load, whether it succeeds or fails, tells a SuggestSearchBaseFragment parent to show
 * its search icon again. Tapping a row saves the keyword to the parent's history, logs the click
 * and opens the movie detail.
 */
package com.sankuai.moviepro.views.fragments.movie;

import android.os.Bundle;
import android.view.Gravity;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sankuai.movie.recyclerviewlib.adapter.RecyclerViewAdapter;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.SearchMovie;
import com.sankuai.moviepro.model.entities.SearchMovieList;
import com.sankuai.moviepro.common.utils.DisplayUtils;
import com.sankuai.moviepro.modules.analytics.Analytics;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.PagePresenter;
import com.sankuai.moviepro.mvp.presenters.movieboard.MovieSearchPresenter;
import com.sankuai.moviepro.utils.IntentUtils;
import com.sankuai.moviepro.utils.analytics.AnalyticsParams;
import com.sankuai.moviepro.views.adapter.movieboard.MovieSearchAdapter;
import com.sankuai.moviepro.views.base.PageItemRcFragment;

import java.util.List;

public class MovieSearchResultFragment extends PageItemRcFragment {
    String keyword;
    private int searchSource;
    boolean skipNextReload;

    // The rows of one reply; MovieSearchPresenter hands the view movieList the same way.
    protected List extractItems(Object data) {
        return getMovies((SearchMovieList) data);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before handleArguments, so the first call skips the presenter reset. Later calls
        // from refreshWithArguments do reset it.
        this.skipNextReload = true;
        handleArguments(getArguments());
    }

    // setAutoLoad(false): the list does not load its next page by itself when scrolled to the end.
    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    private void handleArguments(Bundle arguments) {
        if (arguments != null) {
            // Example: onCreate sets the flag to true, and this call clears it without a reset. A
            // second keyword sent through refreshWithArguments finds the flag false, so it calls
            // reset() and then refresh() for the new keyword.
            if (!this.skipNextReload) {
                ((PagePresenter) getPresenter()).reset();
            } else {
                this.skipNextReload = false;
            }
            this.keyword = arguments.getString("_extra_keyword");
            // The keyword is passed to the presenter only when the source key is present. Without
            // that key the field changes, but the presenter keeps its old keyword.
            if (arguments.containsKey("sourch_source")) {
                this.searchSource = arguments.getInt("sourch_source");
                // Guarded against a null presenter; in that case only the fields change.
                if (getPresenter() != null) {
                    ((MovieSearchPresenter) getPresenter()).setKeyword(this.keyword);
                }
            }
        }
    }

    protected boolean isSearchPage() {
        return true;
    }

    protected int getEmptyImageRes() {
        return R.drawable.empty_movie_data;
    }

    protected String getEmptyText() {
        return getString(R.string.empty_search);
    }

    public MovieSearchPresenter newPresenter() {
        return new MovieSearchPresenter();
    }

    @Override
    public FrameLayout createProgressView() {
        // Starts hidden. The inflated movie_progress view sits 90 dp below the top and is centered
        // horizontally.
        FrameLayout frameLayout = new FrameLayout(getActivity());
        frameLayout.setVisibility(View.GONE);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DisplayUtils.dpToPx(90.0f);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        frameLayout.addView(getActivity().getLayoutInflater().inflate(R.layout.movie_progress, null), layoutParams);
        return frameLayout;
    }

    @Override
    public PullToRefreshBase.Mode getRefreshMode() {
        // no pull to refresh
        return PullToRefreshBase.Mode.DISABLED;
    }

    public void refreshWithArguments(Bundle arguments) {
        // When isAdded() is false, nothing happens, including argument handling.
        if (isAdded()) {
            handleArguments(arguments);
            refresh();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        SearchMovie searchMovie = (SearchMovie) getAdapter().getItem(position);
        Analytics.logEvent(new AnalyticsParams().put("id", searchMovie.id).put("name", searchMovie.name).toString(), "影库_搜索结果页", "点击影片");
        // The keyword goes into history only when the parent is a SearchBaseFragment; otherwise
        // nothing is recorded.
        setParentKeyword(this.keyword);
        startActivity(IntentUtils.buildMovieDetail(getActivity(), String.valueOf(searchMovie.id), searchMovie.name, null));
    }

    private void setParentKeyword(String searchKeyword) {
        Fragment parent = getParentFragment();
        if (parent instanceof SearchBaseFragment) {
            ((SearchBaseFragment) parent).addHistory(searchKeyword);
        }
    }

    private void notifySearchFinished() {
        Fragment parent = getParentFragment();
        if (parent != null && (parent instanceof SuggestSearchBaseFragment)) {
            ((SuggestSearchBaseFragment) parent).showSearchIcon();
        }
    }

    @Override
    public RecyclerViewAdapter createAdapter() {
        return new MovieSearchAdapter(getActivity());
    }

    protected List<SearchMovie> getMovies(SearchMovieList searchMovieList) {
        // Runs for every reply unpacked by extractItems, so each successful load restores the
        // parent's search icon before the rows are returned.
        notifySearchFinished();
        return searchMovieList.movieList;
    }

    @Override
    public void showError(Throwable throwable) {
        // Failures restore the icon too, so it reappears whether a load succeeds or fails.
        super.showError(throwable);
        notifySearchFinished();
    }
}
