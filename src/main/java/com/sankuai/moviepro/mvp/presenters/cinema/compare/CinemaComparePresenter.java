/*
 * Presents one cinema's per-movie comparison in one of two modes chosen by setType, 1 for box
 * office and 2 for shows. setLoading strips the hyphens from the current request date and fetches
 * box or show data for cinemaId. loadMovieInfo or loadShowInfo then stores the per-movie detail
 * lists and hands the movie list to updateMovies. updateMovies shows the movies and calls
 * selectMovie, which finds the selected movie's detail rows by movieId. Each mode saves and loads
 * its own column order as a SparseIntArray under a separate key. type must be set before loading,
 * because its default of 0 matches neither branch, so nothing is requested.
 */
package com.sankuai.moviepro.mvp.presenters.cinema.compare;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.compare.CinemaCompareMovieInfo;
import com.sankuai.moviepro.model.entities.compare.CinemaCompareShowInfo;
import com.sankuai.moviepro.model.entities.compare.CinemaMovie;
import com.sankuai.moviepro.model.entities.compare.CinemaMovieBox;
import com.sankuai.moviepro.model.entities.compare.CinemaMovieBoxList;
import com.sankuai.moviepro.model.entities.compare.CinemaMovieShow;
import com.sankuai.moviepro.model.entities.compare.CinemaMovieShowList;
import com.sankuai.moviepro.mvp.presenters.DateChoosePresenter;
import com.sankuai.moviepro.mvp.views.cinema.compare.CinemaCompareView;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.activities.cinema.CinemaDetailActivity;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CinemaComparePresenter extends DateChoosePresenter<CinemaCompareView> {

    public String cinemaId;
    public List<CinemaMovie> movies;
    public int selectedIndex;
    public List<CinemaMovieBoxList> boxLists;
    public List<CinemaMovieShowList> showLists;
    // 1: box office comparison, 2: show comparison
    public int type;

    public CinemaComparePresenter(Context context) {
        // -1 marks that no movie has been chosen yet, so updateMovies selects the first movie once
        // data arrives.
        selectedIndex = -1;
    }

    @Override
    public void setLoading(boolean loading) {
        if (type == 1) {
            // Every '-' is removed from the request date string before it is sent with cinemaId.
            String date = DateUtils.toRequestDate(this.dateView.currentDate).replaceAll("-", "");
            subscribeDefault(cinemaUseCase.fetchCompareMovieInfo(loading, cinemaId, date));
        }
        if (type == 2) {
            String date = DateUtils.toRequestDate(this.dateView.currentDate).replaceAll("-", "");
            subscribeDefault(cinemaUseCase.fetchCompareShowInfo(loading, cinemaId, date));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The selection is reset before the parent setup, so a recreated view starts again from
        // the first movie rather than an index from an older list.
        selectedIndex = -1;
        super.onViewCreated(view, savedInstanceState);
    }

    public void loadShowInfo(CinemaCompareShowInfo info) {
        // Only showLists is replaced here; boxLists keeps its earlier content, and
        // getMovieDetailList reads only the list matching type.
        this.showLists = info.detail;

        updateMovies(info.movieList, info.updateInfo);
    }

    public void loadMovieInfo(CinemaCompareMovieInfo info) {
        this.boxLists = info.detail;

        updateMovies(info.movieList, info.updateInfo);
    }

    public String getCompareDesc() {
        Resources resources = MovieProApplication.getAppContext().getResources();
        // One of three strings is picked by the sign of the day difference: zero, positive or
        // negative.
        int daysFromToday = DateUtils.daysFromToday(dateView.currentDate);
        if (daysFromToday == 0) {
            return resources.getString(R.string.ajb);
        } else if (daysFromToday > 0) {
            return resources.getString(R.string.aja);
        } else {
            return resources.getString(R.string.apw);
        }
    }

    /**
     * Returns the saved column order, or else an identity map. That map has 14 entries (0..13) for
     * type 1 and 8 entries (0..7) for type 2, the same counts that getBoxRowValues and
     * getShowRowValues return. For any other type the result is null.
     */
    public SparseIntArray getIndexMap() {
        SparseIntArray indexMap = null;
        if (type == 1) {
            indexMap = MovieProUtils.loadSparseIntArray("browse_index", "cinema_compare_index");
            if (indexMap == null) {
                indexMap = new SparseIntArray();
                for (int i = 0; i <= 13; ++i) {
                    indexMap.put(i, i);
                }
            }
        }
        if (type == 2) {
            indexMap = MovieProUtils.loadSparseIntArray("browse_index", "cinema_compare_show_index");
            if (indexMap == null) {
                indexMap = new SparseIntArray();
                for (int i = 0; i <= 7; ++i) {
                    indexMap.put(i, i);
                }
            }
        }
        return indexMap;
    }

    public CinemaMovie getCurrentMovie() {
        if (ListUtils.isEmpty(movies)) {
            return null;
        }

        // Math.max turns the initial -1 into 0, so before any selection the first movie counts as
        // current; an index past the end yields null.
        int index = Math.max(selectedIndex, 0);
        if (index < movies.size()) {
            return movies.get(index);
        }

        return null;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Returns the rows of the first list whose movieId matches, looking only in the list for the
     * active type. It returns a new empty list when nothing matches, so the result is never null.
     */
    public List getMovieDetailList(long movieId) {
        if (!ListUtils.isEmpty(boxLists) && (type == 1)) {
            for (CinemaMovieBoxList boxList : boxLists) {
                if (boxList.movieId == movieId) {
                    return boxList.list;
                }
            }
        }

        if (!ListUtils.isEmpty(showLists) && (type == 2)) {
            for (CinemaMovieShowList list : showLists) {
                if (list.movieId == movieId) {
                    return list.list;
                }
            }
        }

        return new ArrayList();
    }

    public void onCinemaClicked(int cinemaId) {

    }

    /**
     * Both modes use the same range start and label flags and differ only in the theme value. For
     * any other type the bundle stays null and is passed on as null.
     */
    public void openDatePicker(MovieProBaseActivity baseActivity) {
        Bundle bundle = null;
        if (type == 1) {
            bundle = DateChooseBuilder.create(dateView.currentDate)
                    .setTheme(21)
                    .setDefaultRange("2015-02-18", 15)
                    .setLabelFlags(false, false, false, false)
                    .toBundle();
        }
        if (type == 2) {
            bundle = DateChooseBuilder.create(dateView.currentDate)
                    .setTheme(22)
                    .setDefaultRange("2015-02-18", 15)
                    .setLabelFlags(false, false, false, false)
                    .toBundle();
        }
        moduleRegistry.openDateChoiceForResult(baseActivity, bundle);
    }

    public void selectMovie(int position) {
        // An empty list or an out-of-range position is ignored and leaves selectedIndex as it was.
        if (ListUtils.isEmpty(movies) || position < 0 || position >= movies.size()) {
            return;
        }

        CinemaMovie currentMovie = movies.get(position);
        selectedIndex = position;
        // selectedIndex is updated even when no view is attached, but nothing is shown in that
        // case.
        if (this.isViewAttached()) {
            getView().showCinemaMovie(currentMovie);
            List detailList = getMovieDetailList(currentMovie.movieId);
            if (detailList != null) {
                getView().showCompareList(detailList);
            }
        }
    }

    /**
     * Uses the same keys that getIndexMap reads, so a saved order comes back only for the same
     * type.
     */
    public void saveIndexMap(SparseIntArray indexMap) {
        if (type == 1) {
            MovieProUtils.saveSparseIntArrayWithVersion("browse_index", "cinema_compare_index", indexMap);
        }
        if (type == 2) {
            MovieProUtils.saveSparseIntArrayWithVersion("browse_index", "cinema_compare_show_index", indexMap);
        }
    }

    public void updateMovies(List<CinemaMovie> movies, String updateInfo) {
        // With no view attached, the new movies are not stored at all, and getCurrentMovie keeps
        // using the old list.
        if (this.isViewAttached()) {
            getView().showCinemaMovies(movies);
            // movies must be assigned before selectMovie runs, since selectMovie checks bounds
            // against this field.
            this.movies = movies;
            getView().showMessage(updateInfo);

            if (selectedIndex == -1) {
                selectMovie(0);
            } else {
                // The old index is reused for the new list. If the list shrank, for example index
                // 5 with 3 movies, selectMovie returns early and the detail rows are not
                // refreshed.
                selectMovie(selectedIndex);
            }
        }
    }

    public void onDataLoading() {

    }

    public void onError(String errMsg) {

    }

    public void onEmpty() {

    }

    public void onLoadComplete() {

    }


    public void openCinemaDetail(MovieProBaseActivity activity, int id, String name) {
        // The click hook runs before CinemaDetailActivity is started with the id and name as
        // extras.
        onCinemaClicked(id);

        Intent intent = new Intent();
        intent.setClass(activity, CinemaDetailActivity.class);
        intent.putExtra("cinemaId", id);
        intent.putExtra("cinemaName", name);
        activity.startActivity(intent);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public CustomDate getStartDate() {
        return DateUtils.createDateFromSimpleString("2015-02-18", 15);
    }

    public String[] getShowRowValues(CinemaMovieShow movieShow) {
        // Returns a fixed order of 8 values, pairing each info field with its rate.
        return new String[]{movieShow.showInfo, movieShow.showRate, movieShow.primeShowInfo, movieShow.primeShowRate, movieShow.seatInfo, movieShow.seatRate, movieShow.primeSeatInfo, movieShow.primeSeatRate};
    }

    public String[] getBoxRowValues(CinemaMovieBox movieBox) {
        // Returns a fixed order of 14 values, the same count as the default box index map.
        return new String[]{movieBox.boxInfo, movieBox.boxRate, movieBox.viewInfo, movieBox.showInfo, movieBox.avgShowView, movieBox.avgViewBox, movieBox.avgSeatView, movieBox.showRate, movieBox.seatRate, movieBox.onlineBoxInfo, movieBox.onlineBoxRate, movieBox.onlineViewInfo, movieBox.onlineViewRate, movieBox.sumBoxInfo};
    }

    public void setCinemaId(String cinemaId) {
        this.cinemaId = cinemaId;
    }

    /** Keeps the joined names of the columns last chosen in the column dialog. */
    public String selectedColumns;

    /**
     * The joined string is stored as given, with no parsing or checking.
     */
    public void onColumnsSelected(String columns) {
        this.selectedColumns = columns;
    }
}
