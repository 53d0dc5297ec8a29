/*
 * Pages through a year's schedule 20 entries at a time and feeds the view a flat list. setLoading
 * requests data at the current offset. On success it appends flattenMovies' output to the
 * inherited items list, records hasMore, and advances offset by 20 only when more pages exist.
 * Because items is only ever added to, the view receives the accumulated list of every page loaded
 * so far. manageMovies forwards a movie-id string to the use case with callbacks supplied by the
 * caller.
 */
package com.sankuai.moviepro.mvp.presenters.schedule;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.movie.MovieSessionMovieVO;
import com.sankuai.moviepro.model.entities.movie.PostSuccessEntity;
import com.sankuai.moviepro.model.entities.schedule.YearMovie;
import com.sankuai.moviepro.model.entities.schedule.YearMovieData;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.schedule.ScheduleView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class YearSchedulePresenter extends AbstractListPresenter<ScheduleView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Offset passed with the next page request; it starts at 0 and grows by 20 after each page
     * that reports hasMore.
     */
    public int offset;

    public YearSchedulePresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1103149)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1103149);
        } else {
            this.offset = 0;
        }
    }

    // flattens the year list into date headers, each followed by that date's movies
    public final List flattenMovies(YearMovieData yearMovieData) {
        int i = 0;
        if (PatchProxy.isSupport(new Object[]{yearMovieData}, this, changeQuickRedirect, 9862323)) {
            return (List) PatchProxy.accessDispatch(new Object[]{yearMovieData}, this, changeQuickRedirect, 9862323);
        }
        ArrayList arrayList = new ArrayList();
        // A null input or an empty list yields a new empty list rather than null.
        if (yearMovieData == null || ListUtils.isEmpty(yearMovieData.list)) {
            return arrayList;
        }
        while (true) {
            int i2 = i;
            if (i2 >= yearMovieData.list.size()) {
                return arrayList;
            }
            YearMovie yearMovie = yearMovieData.list.get(i2);
            // Each date header comes first, followed by that date's movies. Example: [{date A,
            // movies [m1, m2]}, {date B, movies [m3]}] becomes [A, m1, m2, B, m3].
            arrayList.add(yearMovie.date);
            List<MovieSessionMovieVO> movies = yearMovie.movies;
            for (MovieSessionMovieVO movieSessionMovieVO : movies) {
                // Stamps the header date onto each movie object from the response, so every row
                // still carries its date after flattening.
                movieSessionMovieVO.date = yearMovie.date;
            }
            arrayList.addAll(movies);
            i = i2 + 1;
        }
    }

    /**
     * needLogin and movieIdsStr are passed through unchanged; the caller owns both callbacks, so
     * this method never touches the view.
     */
    public void manageMovies(boolean needLogin, String movieIdsStr, Action1<PostSuccessEntity> action1, Action1<Throwable> action12) {
        if (PatchProxy.isSupport(new Object[]{new Byte(needLogin ? (byte) 1 : (byte) 0), movieIdsStr, action1, action12}, this, changeQuickRedirect, 2352284)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(needLogin ? (byte) 1 : (byte) 0), movieIdsStr, action1, action12}, this, changeQuickRedirect, 2352284);
        } else {
            subscribeTo(movieUseCase.manageScheduleMovies(needLogin, movieIdsStr), action1, action12);
        }
    }

    @Override
    public void setLoading(boolean active) {
        if (PatchProxy.isSupport(new Object[]{new Byte(active ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 1256379)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(active ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 1256379);
            return;
        }
        // active is not used; each call fetches the page at the current offset.
        Action1<? super YearMovieData> action1 = new Action1<YearMovieData>() {
            public void call(YearMovieData yearMovieData) {
                if (YearSchedulePresenter.this.isViewAttached()) {
                    // items is created on the first page and then only appended to; nothing in
                    // this class clears it or resets offset.
                    if (YearSchedulePresenter.this.items == null) {
                        YearSchedulePresenter.this.items = new ArrayList();
                    }
                    YearSchedulePresenter.this.hasMore = yearMovieData.hasMore;
                    // offset moves only while hasMore is true, so a final page leaves it
                    // unchanged. Example: a first page at offset 0 with hasMore true sets offset
                    // to 20, which the next call passes.
                    if (YearSchedulePresenter.this.hasMore) {
                        YearSchedulePresenter.this.offset += 20;
                    }
                    YearSchedulePresenter.this.items.addAll(YearSchedulePresenter.this.flattenMovies(yearMovieData));
                    // The whole accumulated list is passed each time, not just the new page.
                    YearSchedulePresenter.this.getView().setData(YearSchedulePresenter.this.items);
                }
            }
        };
        subscribeTo(movieUseCase.getYearMovieData(true, 20, this.offset), action1, createErrorAction());
    }
}
