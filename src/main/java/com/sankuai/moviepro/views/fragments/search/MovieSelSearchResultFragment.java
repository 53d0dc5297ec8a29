/*
 * Shows the search results for movies and lets the user toggle movies in and out of a selection
 * shared with SearchMovieSeletionActivity. readArguments takes a keyword and movie type, resets
 * the list, and passes both to CompareMoviesPresenter and the ComingMovieAdapter. It also takes
 * the activity's selectedMovies list by reference. Tapping a row adds or removes that movie by id,
 * up to MovieSelectionActivity.MAX_SELECT_COUNT, then redraws the list and tells the activity to
 * update its confirm button. setData points the adapter's selectedIds at the presenter's
 * manageMovieIds once. Every method except the two listeners first checks PatchProxy and
 * dispatches through changeQuickRedirect when it applies.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.movieboard.MYComingMovie;
import com.sankuai.moviepro.mvp.presenters.search.CompareMoviesPresenter;
import com.sankuai.moviepro.views.activities.movieboard.MovieSelectionActivity;
import com.sankuai.moviepro.views.activities.search.SearchMovieSeletionActivity;
import com.sankuai.moviepro.views.adapter.search.ComingMovieAdapter;

import java.util.ArrayList;
import java.util.List;

public class MovieSelSearchResultFragment extends BaseSearchResultFragment<MYComingMovie, CompareMoviesPresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String keyWord;
    public SearchMovieSeletionActivity activity;
    public int movieType;
    /**
     * Starts as an empty list of its own. readArguments swaps it for the activity's list when the
     * host is SearchMovieSeletionActivity.
     */
    public ArrayList<MYComingMovie> selectedMovies;

    public MovieSelSearchResultFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16008068)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16008068);
        } else {
            selectedMovies = new ArrayList<>();
        }
    }

    @Override
    public void setData(List<MYComingMovie> datas) {
        if (PatchProxy.isSupport(new Object[]{datas}, this, changeQuickRedirect, 16758161)) {
            PatchProxy.accessDispatch(new Object[]{datas}, this, changeQuickRedirect, 16758161);
            return;
        }

        super.setData(datas);

        // The assignment only happens while selectedIds is null, so later setData calls keep the
        // same shared reference.
        if (((ComingMovieAdapter) adapter).selectedIds == null) {
            ((ComingMovieAdapter) adapter).selectedIds = presenter.manageMovieIds;
        }
    }

    @Override
    public void readArguments(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, 287914)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, 287914);
            return;
        }

        if (bundle != null) {
            // When created is false, the list is set to null and a new empty view is installed.
            // When created is true, only the flag is cleared, so every later call does the reset.
            if (!created) {
                setData(null);
                if (adapter != null && recyclerView != null) {
                    adapter.setEmptyView(viewHelper.createContainer(getActivity(), recyclerView));
                }
            } else {
                created = false;
            }

            keyWord = bundle.getString("key_word");
            movieType = bundle.getInt("movie_type");

            FragmentActivity activity = getActivity();
            // Under any other host the method returns here, so the presenter never gets the search
            // parameters and selectedMovies stays local.
            if (!(activity instanceof SearchMovieSeletionActivity)) {
                return;
            }
            this.activity = (SearchMovieSeletionActivity) activity;
            // This is the same list object, so the add and remove in the click handler change the
            // activity's selection directly.
            selectedMovies = this.activity.selectedMovies;

            presenter.setSearchParams(keyWord, movieType);

            if (adapter != null) {
                // Old rows are cleared before the new keyword takes effect, so results for an
                // earlier keyword are not shown under the new one.
                List data = adapter.getData();
                if (!ListUtils.isEmpty(data)) {
                    data.clear();
                    adapter.notifyDataSetChanged();
                }
                ((ComingMovieAdapter) adapter).setKeyword(keyWord);

                showEmptyView();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 8167616)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 8167616);
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        // Turns off pull-to-refresh for this list.
        ptrFrameLayout.setEnabled(false);
        viewHelper.emptyText = getString(R.string.oz);
        viewHelper.emptyIcon = R.drawable.zw;
        ((ComingMovieAdapter) adapter).setKeyword(keyWord);

        // Hide the keyboard as soon as the list is scrolled
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Any vertical movement hides the keyboard; a scroll with dy of 0 does not.
                if (Math.abs(dy) > 0) {
                    if (activity != null && activity.getSearchEditText() != null) {
                        getHostActivity().keyboardHelper.hideKeyboard(getActivity());
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MYComingMovie movie = (MYComingMovie) adapter.getItem(position);
                // A missing row or a missing selection list ignores the tap.
                if (selectedMovies == null || movie == null) {
                    return;
                }
                if (activity != null && activity.getSearchEditText() != null) {
                    getHostActivity().keyboardHelper.hideKeyboard(getActivity());
                }

                // Toggle the movie's selection, limited to the maximum count
                boolean selected = false;
                // i is declared outside the loop so that, after the break, it holds the index of
                // the match that remove(i) needs. For example, with selected ids [7, 12], tapping
                // id 12 stops at i=1 and leaves [7].
                int i = 0;
                for (; i < selectedMovies.size(); i++) {
                    if (movie.id == selectedMovies.get(i).id) {
                        selected = true;
                        break;
                    }
                }

                if (selected) {
                    selectedMovies.remove(i);
                } else {
                    // Adding when the list is already full shows a toast naming the limit. The
                    // return then skips the redraw and the confirm update, so nothing changes.
                    if (selectedMovies.size() >= MovieSelectionActivity.MAX_SELECT_COUNT) {
                        ToastUtils.show(getContext(), "最多选择" + MovieSelectionActivity.MAX_SELECT_COUNT + "部影片");
                        return;
                    } else {
                        selectedMovies.add(movie);
                    }
                }
                // All rows are redrawn so the toggled row shows its new state.
                adapter.notifyDataSetChanged();

                // The same tap also tells the activity to refresh its confirm button.
                FragmentActivity activity = getActivity();
                if (activity instanceof SearchMovieSeletionActivity) {
                    ((SearchMovieSeletionActivity) activity).updateConfirmButton();
                }
            }
        });
    }

    @Override
    public BaseQuickAdapter<MYComingMovie, QuickViewHolder> createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5805227)) {
            return (BaseQuickAdapter<MYComingMovie, QuickViewHolder>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5805227);
        }
        return new ComingMovieAdapter(-1);
    }

    @Override
    public CompareMoviesPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12819444)) {
            return (CompareMoviesPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12819444);
        }
        return new CompareMoviesPresenter();
    }
}
