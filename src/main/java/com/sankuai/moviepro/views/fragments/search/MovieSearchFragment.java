/*
 * Lets the user search for movies and choose up to ten of them, working on a private copy of the
 * selection. onCreate copies MovieCompareListFragment's static selectedIds and selectedMovies into
 * this fragment's lists. doSearch shows or refreshes a child result fragment and reveals the
 * confirm button with the current count. toggleMovie edits both lists together, and movieOk writes
 * the copy back into the static lists and finishes the activity, so edits are not written back by
 * any other path shown here. Methods that check quickRedirect hand the call to PatchProxy when it
 * reports support for their key, and then skip their own body.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.modules.analytics.AnalyticsTracker;
import com.sankuai.moviepro.views.customviews.ClearButtonEditText;
import com.sankuai.moviepro.views.fragments.movie.MovieCompareListFragment;

import java.util.ArrayList;

public class MovieSearchFragment extends SuggestSearchBaseFragment {
    public static ChangeQuickRedirect quickRedirect;
    @BindView(R.id.search_scroll_layout)
    ScrollView scrollLayout;
    @BindView(R.id.choose_ok)
    TextView okBtn;
    @BindView(R.id.et_search)
    ClearButtonEditText searchEdit;

    /**
     * Kept in step by toggleMovie, which adds or removes a movie in both lists at once; the
     * confirm label counts selectedIds.
     */
    public ArrayList<Long> selectedIds = new ArrayList<>();
    public ArrayList<Movie> selectedMovies = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, quickRedirect, false, 11463)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, quickRedirect, false, 11463);
        } else {
            super.onCreate(savedInstanceState);
            // Clearing before addAll keeps a repeated onCreate on the same instance from
            // duplicating entries. Because these are copies, toggling here leaves the compare list
            // untouched until movieOk.
            selectedIds.clear();
            selectedIds.addAll(MovieCompareListFragment.selectedIds);
            selectedMovies.clear();
            selectedMovies.addAll(MovieCompareListFragment.selectedMovies);
        }
    }

    protected int getPageSize() {
        return 10;
    }


    /**
     * The base binds its own views; the three fields of this screen are the base's input and
     * result scroll view, and the confirm button of the search bar.
     */
    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        scrollLayout = resultScrollView;
        okBtn = view.findViewById(R.id.choose_ok);
        searchEdit = searchInput;
        // The lambda routes a click to movieOk, which does nothing if the activity is gone or
        // already finishing.
        okBtn.setOnClickListener(v -> movieOk());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, quickRedirect, false, 11464)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, savedInstanceState}, this, quickRedirect, false, 11464);
        } else {
            super.onViewCreated(view, savedInstanceState);
            getHostActivity().getSupportActionBar().hide();
            // The confirm button stays hidden until doSearch runs, and removeResultFragment hides
            // it again.
            okBtn.setVisibility(View.GONE);
            searchEdit.setHint("请输入影片名，导演，演员");
        }
    }


    // The base's final resetSearch ends in removeResultFragment, which only it calls.
    @Override
    public void removeResultFragment() {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 11465)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, quickRedirect, false, 11465);
        } else {
            super.removeResultFragment();
            okBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void doSearch(String keyword, int type) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{keyword, new Integer(type)}, this, quickRedirect, false, 11466)) {
            PatchProxy.accessDispatchVoid(new Object[]{keyword, new Integer(type)}, this, quickRedirect, false, 11466);
        } else {
            super.doSearch(keyword, type);
            Bundle bundle = new Bundle();
            bundle.putString("_extra_keyword", keyword);
            // The first search creates the result fragment with the keyword in its arguments and
            // adds it to container R.id.bf5. Later searches keep that instance and pass it the new
            // bundle through loadData. commitAllowingStateLoss lets the add go through even after
            // state is saved, at the cost that it may not be restored.
            if (resultFragment == null) {
                resultFragment = new MovieSearchReusltFragment();
                resultFragment.setArguments(bundle);
                getChildFragmentManager().beginTransaction().add(R.id.bf5, resultFragment).commitAllowingStateLoss();
            } else {
                resultFragment.loadData(bundle);
            }
            okBtn.setVisibility(View.VISIBLE);
            // The label is fixed text plus the selection size, so three chosen movies give "确定 3".
            // toggleMovie does not touch it; updateOkButton redraws it.
            okBtn.setText("确定 " + selectedIds.size());
        }
    }

    public void updateOkButton() {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 11467)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, quickRedirect, false, 11467);
        } else {
            okBtn.setText("确定 " + selectedIds.size());
        }
    }

    /**
     * Returns true only when the movie is newly added. A selected movie is removed from both
     * lists, and an unselected one is added unless ten are already chosen. In that case a toast
     * shows and nothing changes: with ten selected, an eleventh movie returns false and the
     * tracked event carries movieId with no selected flag.
     */
    public boolean toggleMovie(Movie movie) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{movie}, this, quickRedirect, false, 11468)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{movie}, this, quickRedirect, false, 11468);
        } else {
            androidx.collection.ArrayMap<String, Object> data = new androidx.collection.ArrayMap<>();
            data.put("movieId", movie.id);
            boolean selected = false;

            if (selectedIds.contains(movie.id)) {
                data.put("selected", 0);
                // Long.valueOf passes an object, so the id is removed by value rather than taken
                // as a list index.
                selectedIds.remove(Long.valueOf(movie.id));
                int removeIndex = -1;
                // Movies are matched by id, not by object identity, so a different Movie instance
                // with the same id still matches; only the first match is removed.
                for (int i = 0; i < selectedMovies.size(); i++) {
                    if (selectedMovies.get(i).id == movie.id) {
                        removeIndex = i;
                        break;
                    }
                }
                if (removeIndex >= 0) {
                    selectedMovies.remove(removeIndex);
                }
            } else if (selectedIds.size() >= 10) {
                ToastUtils.show(getContext(), R.string.movie_max);
            } else {
                data.put("selected", 1);
                selectedIds.add(movie.id);
                selectedMovies.add(movie);
                selected = true;
            }
            AnalyticsTracker.trackEvent("b_yTzEv", "click", data);
            return selected;
        }
    }

    @OnClick({R.id.choose_ok})
    public void movieOk() {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 11469)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, quickRedirect, false, 11469);
        } else if (getActivity() != null && !getActivity().isFinishing()) {
            // The static lists are cleared and refilled from the working copy, so deselections
            // carry over as well as additions. With no activity, or one already finishing, nothing
            // is written back.
            MovieCompareListFragment.selectedIds.clear();
            MovieCompareListFragment.selectedMovies.clear();
            MovieCompareListFragment.selectedIds.addAll(selectedIds);
            MovieCompareListFragment.selectedMovies.addAll(selectedMovies);
            getActivity().finish();
        }

    }

}
