/*
 * Presenter for editing the schedule's movie list, where each movie's selectedToDelete flag marks
 * it for removal. clearSelection resets the flags, filterUnselected and collectUnselectedIds read
 * them, and deleteMovies sends the ids of the movies that remain to the server. The caller passes
 * the list from before the edit and the list after it, so the view can show the new list on
 * success or go back to the old one on any failure.
 */
package com.sankuai.moviepro.mvp.presenters.schedule;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.movie.MovieSessionMovieVO;
import com.sankuai.moviepro.model.entities.movie.PostSuccessEntity;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.schedule.ScheduleSessionView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ScheduleMoviePresenter extends BasePresenter<ScheduleSessionView> {
    /**
     * Static redirect checked at the start of each method: when PatchProxy.isSupport accepts it,
     * the call goes to PatchProxy.accessDispatch and the rest of the method body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public void clearSelection(@Nullable List<MovieSessionMovieVO> list) {
        Object[] args = {list};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 8476503)) {
            PatchProxy.accessDispatch(args, this, redirect, 8476503);
        } else if (!ListUtils.isEmpty(list)) {
            for (MovieSessionMovieVO movie : list) {
                // Changes the objects in place, so later calls to collectUnselectedIds and
                // filterUnselected on the same objects see the cleared flags.
                movie.selectedToDelete = false;
            }
        }
    }

    // Comma-separated ids of the movies that are not marked for deletion.
    @NonNull
    public final String collectUnselectedIds(@Nullable List<MovieSessionMovieVO> list) {
        Object[] args = {list};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 3706876)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, 3706876);
        }
        StringBuilder sb = new StringBuilder();
        if (!ListUtils.isEmpty(list)) {
            for (MovieSessionMovieVO movie : list) {
                if (!movie.selectedToDelete) {
                    sb.append(movie.movieId);
                    sb.append(',');
                }
            }
            // Removes the trailing comma. For example, with ids 12, 34 and 56 where 34 is flagged,
            // the builder holds "12,56," and becomes "12,56". If every movie is flagged, the
            // builder stays empty and the result is "".
            if (sb.length() > 0) {
                sb.delete(sb.length() - 1, sb.length());
            }
        }
        return sb.toString();
    }

    @NonNull
    public List<MovieSessionMovieVO> filterUnselected(@Nullable List<MovieSessionMovieVO> list) {
        Object[] args = {list};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 11545151)) {
            return (List) PatchProxy.accessDispatch(args, this, redirect, 11545151);
        }
        // A new list is returned every time, even for null input, and the input list itself is not
        // reordered or shortened.
        List<MovieSessionMovieVO> result = new ArrayList<>();
        if (!ListUtils.isEmpty(list)) {
            for (MovieSessionMovieVO movie : list) {
                if (!movie.selectedToDelete) {
                    result.add(movie);
                }
            }
        }
        return result;
    }

    /**
     * Does nothing; within this class, the only server request is the one sent by deleteMovies.
     */
    @Override
    public void setLoading(boolean loading) {
    }

    public void deleteMovies(@Nullable final List<MovieSessionMovieVO> oldList, @Nullable final List<MovieSessionMovieVO> newList) {
        Object[] args = {oldList, newList};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 2378479)) {
            PatchProxy.accessDispatch(args, this, redirect, 2378479);
            return;
        }
        // The ids sent to the server are the movies in newList that are not flagged, so the server
        // receives the set to keep, not the set to delete. newList's flags must therefore be final
        // before this call.
        subscribeTo(this.movieUseCase.manageScheduleMovies(true, collectUnselectedIds(newList)), new Action1<PostSuccessEntity>() {
            @Override
            public void call(PostSuccessEntity entity) {
                // Both callbacks check for a view first, because the result can arrive after
                // getView() has started returning null.
                if (ScheduleMoviePresenter.this.getView() != null) {
                    // A null entity or a false success flag counts as failure, and the view is
                    // given oldList so the screen shows the list as it was before the edit.
                    if (entity == null || !entity.success) {
                        ScheduleMoviePresenter.this.getView().showSessions(false, oldList);
                    } else {
                        ScheduleMoviePresenter.this.getView().showSessions(true, newList);
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A request error is handled the same way as an unsuccessful response and restores
                // oldList.
                if (ScheduleMoviePresenter.this.getView() != null) {
                    ScheduleMoviePresenter.this.getView().showSessions(false, oldList);
                }
            }
        });
    }
}
