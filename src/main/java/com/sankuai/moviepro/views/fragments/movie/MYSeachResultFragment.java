/*
 * Shows a paged list of movies returned for one search, set up from fragment arguments. onCreate
 * reads the type, keyword, category and refer codes and passes three of them to the presenter, and
 * extractItems unpacks each reply into rows for the list. The keyword also becomes the action bar
 * title. Tapping a row logs an analytics event and opens that movie's detail screen.
 */
package com.sankuai.moviepro.views.fragments.movie;

import android.os.Bundle;
import android.view.View;

import com.sankuai.movie.recyclerviewlib.adapter.RecyclerViewAdapter;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.MYSearchMovie;
import com.sankuai.moviepro.model.entities.MYSearchResult;
import com.sankuai.moviepro.modules.analytics.Analytics;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.search.MYSearchPresenter;
import com.sankuai.moviepro.utils.IntentUtils;
import com.sankuai.moviepro.utils.analytics.AnalyticsParams;
import com.sankuai.moviepro.views.adapter.movieboard.MYSearchAdapter;
import com.sankuai.moviepro.views.base.PageItemRcFragment;

import java.util.List;

public class MYSeachResultFragment extends PageItemRcFragment {
    public int category;
    public int referType;
    public String keyword;
    public int searchType;

    // The rows of one reply; MYSearchPresenter hands the view result.list the same way.
    protected List extractItems(Object result) {
        return getMovies((MYSearchResult) result);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The arguments must be read before setSearchParams below, so that the presenter gets
        // these values and not the field defaults.
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing keys fall back to -1, or to an empty keyword. With no arguments at all, the
            // fields keep their Java defaults of 0 and null.
            this.searchType = arguments.getInt("_extra_tp", -1);
            this.keyword = arguments.getString("_extra_keyword", "");
            this.category = arguments.getInt("_extra_cat", -1);
            this.referType = arguments.getInt("_extra_refer", -1);
        }
        ((MYSearchPresenter) getPresenter()).setSearchParams(this.referType, this.searchType, this.category);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // MovieSearchFragment and NoticeSuggestFragment hide the support action bar, so it is
        // shown again here before the keyword becomes its title.
        getHostActivity().getSupportActionBar().show();
        getHostActivity().getSupportActionBar().setTitle(this.keyword);
    }

    @Override
    public RecyclerViewAdapter createAdapter() {
        return new MYSearchAdapter(getHostActivity());
    }

    /**
     * Used by extractItems. A subclass can override it to pick rows from the reply differently.
     */
    protected List<MYSearchMovie> getMovies(MYSearchResult result) {
        return result.list;
    }

    protected int getEmptyImageRes() {
        return R.drawable.empty_movie_data;
    }

    protected String getEmptyText() {
        return getString(R.string.empty_search);
    }

    /**
     * createPresenter delegates here, so a subclass can return another presenter, but onCreate
     * still casts the result to MYSearchPresenter.
     */
    public MYSearchPresenter newPresenter() {
        return new MYSearchPresenter();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter item at the tapped position is cast to MYSearchMovie. Its id is passed as a
        // string, together with both name fields, to build the detail intent.
        MYSearchMovie movie = (MYSearchMovie) getAdapter().getItem(position);
        trackMovieClick(movie);
        startActivity(IntentUtils.buildMovieDetail(getHostActivity(), String.valueOf(movie.id), movie.nm, movie.enm));
    }

    // The generic "其它" label is prefixed with its list kind (type or region) before logging.
    private void trackMovieClick(MYSearchMovie movie) {
        // Example: with referType 5 and keyword "其它", the field becomes "地区_其它" and that value is
        // logged. The rewrite is stored in the field, so it stays for later clicks, and the
        // equality check no longer matches on them.
        if (this.referType == 4) {
            if (this.keyword.equals("其它")) {
                this.keyword = "类型_其它";
            }
        } else if (this.referType == 5 && this.keyword.equals("其它")) {
            this.keyword = "地区_其它";
        }
        // The event carries the movie id and name as parameters, a fixed page and action label,
        // and the possibly rewritten keyword as the last argument.
        Analytics.logEvent(new AnalyticsParams().put("id", movie.id).put("name", movie.nm).toString(), "榜单详情页", "点击影片", this.keyword);
    }
}
