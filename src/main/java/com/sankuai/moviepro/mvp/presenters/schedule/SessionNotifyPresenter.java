/*
 * Drives the session-notification screen. setLoading loads the monitored movies; once a non-empty
 * list is shown, it queries the server's notification setting and copies the type and hour into
 * the "settings" preferences. setSessionNotify sends a new setting as an "hour:00" time and saves
 * it locally only after the server reports success. loadMovieMonitor fetches monitor data for one
 * movie. postOrders and postTarget pass updates to movieShowUseCase and leave the results to the
 * actions the caller supplies. parseNotifyHour and saveNotifySettings are the helpers that turn
 * the server's time into an hour and store the pair.
 */
package com.sankuai.moviepro.mvp.presenters.schedule;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.model.entities.cinemabox.SessionNotifyManage;
import com.sankuai.moviepro.model.entities.cinemabox.SessionNotifyQuery;
import com.sankuai.moviepro.model.entities.movie.MovieMonitorData;
import com.sankuai.moviepro.model.entities.movie.MovieSessionMovieVO;
import com.sankuai.moviepro.model.entities.movie.PostSuccessEntity;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.movieboard.SessionMovieView;

import java.util.List;
import java.util.regex.PatternSyntaxException;

import rx.functions.Action1;

public class SessionNotifyPresenter extends BasePresenter<SessionMovieView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void setLoading(boolean loading) {
        Object[] args = {new Byte(loading ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 5939288)) {
            PatchProxy.accessDispatch(args, this, redirect, 5939288);
            return;
        }
        subscribeTo(this.movieShowUseCase.getMonitorMovies(true), new Action1<List<MovieSessionMovieVO>>() {
                @Override
                public void call(List<MovieSessionMovieVO> list) {
                    if (SessionNotifyPresenter.this.isViewAttached()) {
                        // An empty or null list is reported to the view as EmptyDataException, and
                        // the notification query is then skipped.
                        if (ListUtils.isEmpty(list)) {
                            SessionNotifyPresenter.this.getView().showError(new EmptyDataException());
                        } else {
                            SessionNotifyPresenter.this.getView().setData(list);
                            // The setting query starts only after a non-empty list has reached the
                            // view, so a failed or empty load never changes the saved preferences.
                            SessionNotifyPresenter.this.subscribeTo(SessionNotifyPresenter.this.movieShowUseCase.querySessionNotify(), new Action1<SessionNotifyQuery>() {
                                @Override
                                public void call(SessionNotifyQuery query) {
                                    // Only a successful response that has data is stored; any
                                    // other response leaves the saved values unchanged.
                                    if (query != null && query.success && query.data != null) {
                                        int hour = SessionNotifyPresenter.this.parseNotifyHour(query.data.time);
                                        // -1 from parseNotifyHour means the time was missing or
                                        // could not be read, so nothing is saved in that case.
                                        if (hour != -1) {
                                            // query.data.type supplies the enabled flag, and the
                                            // parsed hour is stored with it.
                                            SessionNotifyPresenter.this.saveNotifySettings(query.data.type, hour);
                                        }
                                    }
                                }
                            }, new Action1<Throwable>() {
                                // Errors from the setting query are dropped; the movie list is
                                // already on screen at this point.
                                @Override
                                public void call(Throwable throwable) {
                                }
                            });
                        }
                    }
                }
            }, createErrorAction());
    }

    public void setSessionNotify(final boolean enabled, final int hour) {
        Object[] args = {new Byte(enabled ? (byte) 1 : 0), new Integer(hour)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 10985931)) {
            PatchProxy.accessDispatch(args, this, redirect, 10985931);
            return;
        }
        // The hour is sent without zero padding, so 9 becomes "9:00", which parseNotifyHour reads
        // back as 9.
        subscribeTo(movieShowUseCase.manageSessionNotify(hour + ":00", enabled), new Action1<SessionNotifyManage>() {
            @Override
            public void call(SessionNotifyManage manage) {
                // A null or unsuccessful response is reported through onMonitorError as
                // EmptyDataException, and the local settings are left unchanged.
                if (manage == null || !manage.success) {
                    if (SessionNotifyPresenter.this.isViewAttached()) {
                        SessionNotifyPresenter.this.getView().onMonitorError(new EmptyDataException());
                    }
                } else {
                    // The settings are saved before the view check, so the stored preferences
                    // match the server even if the view has already detached.
                    SessionNotifyPresenter.this.saveNotifySettings(enabled, hour);
                    if (SessionNotifyPresenter.this.isViewAttached()) {
                        SessionNotifyPresenter.this.getView().showSessionEmpty();
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (SessionNotifyPresenter.this.isViewAttached()) {
                    SessionNotifyPresenter.this.getView().onMonitorError(throwable);
                }
            }
        });
    }

    public void loadMovieMonitor(boolean refresh, long movieId) {
        Object[] args = {new Byte(refresh ? (byte) 1 : 0), new Long(movieId)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 1064102)) {
            PatchProxy.accessDispatch(args, this, redirect, 1064102);
            return;
        }
        // refresh is passed straight to the use case. Failures go to onSessionError, unlike
        // setSessionNotify, which reports through onMonitorError.
        subscribeTo(movieShowUseCase.getMovieMonitorData(refresh, movieId), new Action1<MovieMonitorData>() {
            @Override
            public void call(MovieMonitorData data) {
                if (SessionNotifyPresenter.this.isViewAttached()) {
                    SessionNotifyPresenter.this.getView().showMonitorData(data);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (SessionNotifyPresenter.this.isViewAttached()) {
                    SessionNotifyPresenter.this.getView().onSessionError(throwable);
                }
            }
        });
    }

    public void postOrders(boolean refresh, String orders, Action1<PostSuccessEntity> onSuccess, Action1<Throwable> onError) {
        Object[] args = {new Byte(refresh ? (byte) 1 : 0), orders, onSuccess, onError};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 11409464)) {
            PatchProxy.accessDispatch(args, this, redirect, 11409464);
            return;
        }
        // The caller's actions receive the result directly, with no view check here, so they must
        // deal with a detached view themselves.
        subscribeTo(movieShowUseCase.updateOrders(refresh, orders), onSuccess, onError);
    }

    public void postTarget(boolean refresh, long movieId, int target, int targetType, Action1<PostSuccessEntity> onSuccess, Action1<Throwable> onError) {
        Object[] args = {new Byte(refresh ? (byte) 1 : 0), new Long(movieId), new Integer(target), new Integer(targetType), onSuccess, onError};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 8255494)) {
            PatchProxy.accessDispatch(args, this, redirect, 8255494);
            return;
        }
        // The same arrangement as postOrders applies: movieId, target and targetType go to the use
        // case unchanged, and the caller's actions handle the outcome.
        subscribeTo(movieShowUseCase.updateTarget(refresh, movieId, target, targetType), onSuccess, onError);
    }

    // Reads the hour from a time of the form "HH:mm"; -1 when it cannot be parsed.
    public final int parseNotifyHour(@Nullable String time) {
        Object[] args = {time};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 15752566)) {
            return ((Integer) PatchProxy.accessDispatch(args, this, redirect, 15752566)).intValue();
        } else if (time == null) {
            return -1;
        } else {
            try {
                // For example, "21:30" splits into "21" and "30" and returns 21, while "abc" fails
                // to parse and returns -1. The hour is not range-checked, so "25:00" returns 25.
                String[] parts = time.split(":");
                if (parts.length >= 1) {
                    return Integer.parseInt(parts[0]);
                }
                return -1;
            } catch (PatternSyntaxException | NumberFormatException ignored) {
                return -1;
            }
        }
    }

    public final void saveNotifySettings(boolean enabled, int hour) {
        Object[] args = {new Byte(enabled ? (byte) 1 : 0), new Integer(hour)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 1341457)) {
            PatchProxy.accessDispatch(args, this, redirect, 1341457);
            return;
        }
        // Both values go into the "settings" preferences under fixed keys. Within this presenter,
        // this is the only code that writes them.
        SharedPrefUtils.putBoolean("settings", "schedule_notify_enabled", enabled);
        SharedPrefUtils.putInt("settings", "schedule_notify_hour", hour);
    }
}
