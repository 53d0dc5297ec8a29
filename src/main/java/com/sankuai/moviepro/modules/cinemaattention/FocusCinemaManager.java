/*
 * Adds or cancels the user's focus on a cinema through CinemaAPI, and fetches the list of focused
 * cinemas. Requests run on the io scheduler and are observed on the main thread, so every
 * callback, toast and dialog here runs on the UI thread. addFocus checks the account service
 * first: a logged-out user is sent to the main screen and no request is made. The type argument
 * picks the failure message. In the error path 0 means adding and 1 means cancelling, while the
 * result path shows the cancel message for any nonzero type.
 */
package com.sankuai.moviepro.modules.cinemaattention;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.AuthErrorUtils;
import com.sankuai.moviepro.account.service.LoginStore;
import com.sankuai.moviepro.common.utils.ActivityLifecycleTracker;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.cinema.FocusCinema;
import com.sankuai.moviepro.model.entities.common.ResponseResult;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.model.restapi.api.CinemaAPI;
import com.sankuai.moviepro.modules.ActivityRouter;
import com.sankuai.moviepro.views.fragments.NoticeOverDialog;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FocusCinemaManager {


    /**
     * Every method checks this through PatchProxy.isSupport. When that reports support, the call
     * goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on the first getInstance call and reused after that.
     */
    public static FocusCinemaManager instance;
    public CinemaAPI cinemaApi;
    public ActivityRouter moduleHelper;


    /**
     * Builds the API client through ApiServiceProvider and takes the ActivityRouter instance. If a
     * PatchProxy dispatch takes over instead, both fields stay null.
     */
    public FocusCinemaManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13712295)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13712295);
            return;
        }
        cinemaApi = ApiServiceProvider.create(CinemaAPI.class);
        moduleHelper = ActivityRouter.getInstance();
    }

    public static FocusCinemaManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 12423047)) {
            return (FocusCinemaManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 12423047);
        }
        if (instance == null) {
            instance = new FocusCinemaManager();
        }
        return instance;
    }

    /**
     * Returns the request's Subscription, or null when nobody is logged in, so callers must
     * null-check before unsubscribing. A response runs handleFocusResult, and an exception runs
     * handleError through onFocusError.
     */
    @Nullable
    public Subscription addFocus(int type, String cinemaId, Action0 done) {
        int active = type;
        String cinemaId2 = cinemaId;
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(active), cinemaId2, done}, this, changeQuickRedirect, 9109300)) {
            return (Subscription) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(active), cinemaId2, done}, this, changeQuickRedirect, 9109300);
        }
        // The login token is read at call time and sent with the request; it is not kept by this
        // class.
        LoginStore it = MovieProApplication.instance.accountService;
        if (!it.isLoggedIn()) {
            // A logged-out user is routed to the main screen with an empty argument, and nothing
            // is sent.
            this.moduleHelper.openMainFromCurrent("");
            return null;
        }
        // The application context is captured for the toasts, so the callback holds no reference
        // to the calling screen.
        final Context context = MovieProApplication.getAppContext();
        return ApiServiceProvider.create(CinemaAPI.class).addFocus(true, it.getToken(), active, cinemaId2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> handleFocusResult(done, active, context, result), throwable -> onFocusError(active, throwable));
    }

    /**
     * Handles a response that arrived without an exception: on success done runs, otherwise a
     * toast is shown. Example: type 0 with success false shows focus_add_failed, while type 1 or
     * any other nonzero type shows focus_cancel_failed. done is called without a null check, so it
     * must be non-null whenever success can be true.
     */
    public static void handleFocusResult(Action0 done, int type, Context context, ResponseResult r) {
        if (PatchProxy.isSupport(new Object[]{done, Integer.valueOf(type), context, r}, null, changeQuickRedirect, 16225720)) {
            PatchProxy.accessDispatch(new Object[]{done, Integer.valueOf(type), context, r}, null, changeQuickRedirect, 16225720);
        } else if (r.success) {
            done.call();
        } else if (type == 0) {
            ToastUtils.show(context, context.getString(R.string.focus_add_failed));
        } else {
            ToastUtils.show(context, context.getString(R.string.focus_cancel_failed));
        }
    }

    /**
     * Uses the cinemaApi field built in the constructor. Either action may be null, because
     * notifyList and notifyError skip a null action.
     */
    public Subscription getFocusList(final Action1<List<FocusCinema>> done, final Action1<Throwable> fail) {
        if (PatchProxy.isSupport(new Object[]{done, fail}, this, changeQuickRedirect, 8216365)) {
            return (Subscription) PatchProxy.accessDispatch(new Object[]{done, fail}, this, changeQuickRedirect, 8216365);
        }
        return this.cinemaApi.getFocusList(true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> notifyList(done, list), throwable -> notifyError(fail, throwable));
    }

    /**
     * A null fail drops the error without any feedback.
     */
    public static void notifyError(Action1 fail, Throwable t) {
        if (PatchProxy.isSupport(new Object[]{fail, t}, null, changeQuickRedirect, 13617156)) {
            PatchProxy.accessDispatch(new Object[]{fail, t}, null, changeQuickRedirect, 13617156);
        } else if (fail != null) {
            fail.call(t);
        }
    }

    /**
     * Error path of addFocus; it passes the same two values to handleError in the opposite order.
     */
    private void onFocusError(int type, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(type), throwable}, this, changeQuickRedirect, 4749604)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(type), throwable}, this, changeQuickRedirect, 4749604);
            return;
        }
        handleError(throwable, type);
    }

    /**
     * Auth errors get no feedback at all here, and neither does any type other than 0 or 1. A
     * cancel (type 1) always shows focus_cancel_failed. For an add (type 0), only a
     * RetrofitException with the server code below takes the dialog path; every other error shows
     * focus_add_failed.
     */
    public final void handleError(Throwable ex, int type) {
        if (PatchProxy.isSupport(new Object[]{ex, Integer.valueOf(type)}, this, changeQuickRedirect, 6154144)) {
            PatchProxy.accessDispatch(new Object[]{ex, Integer.valueOf(type)}, this, changeQuickRedirect, 6154144);
        } else if (!AuthErrorUtils.isAuthError(ex)) {
            Context context = MovieProApplication.getAppContext();
            if (type == 1) {
                ToastUtils.show(context, context.getString(R.string.focus_cancel_failed));
                return;
            }
            if (type != 0) {
                return;
            }
            if (ex instanceof RetrofitException) {
                RetrofitException e = (RetrofitException) ex;
                // this server code is answered with a notice dialog instead of a toast
                if (e.serverCode == 13000008) {
                    // The dialog needs a support FragmentManager, so it appears only when the
                    // tracked current Activity is a FragmentActivity. Otherwise the method returns
                    // with neither dialog nor toast.
                    Activity currentActivity = ActivityLifecycleTracker.getInstance(MovieProApplication.instance).getCurrentActivity();
                    if (currentActivity instanceof FragmentActivity) {
                        NoticeOverDialog noticeOverDialog = new NoticeOverDialog();
                        FragmentManager supportFragmentManager = ((FragmentActivity) currentActivity).getSupportFragmentManager();
                        noticeOverDialog.show(supportFragmentManager, "over_dialog");
                        return;
                    }
                    return;
                }
            }
            ToastUtils.show(context, context.getString(R.string.focus_add_failed));
        }
    }

    /**
     * Passes the emitted list to done unchanged; a null done drops it.
     */
    public static void notifyList(Action1 done, List list) {
        if (PatchProxy.isSupport(new Object[]{done, list}, null, changeQuickRedirect, 10021339)) {
            PatchProxy.accessDispatch(new Object[]{done, list}, null, changeQuickRedirect, 10021339);
        } else if (done != null) {
            done.call(list);
        }
    }

}
