/*
 * Builds the up-mode status requests and runs them. fetchStatus, fetchSceneFourStatus and
 * fetchSceneFiveStatus each return the request's Observable, which the caller hands to subscribe.
 * subscribe runs the StatusSubscriber's start action on the calling thread, sends the request on
 * the io scheduler and delivers the results on the main thread. The token of the two binding
 * scenes and the account saved after registering both go through LoginStore's shared instance.
 */
package com.sankuai.moviepro.account.register;

import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Header;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.account.service.LoginStore;
import com.sankuai.moviepro.model.entities.usercenter.AccountBean;
import com.sankuai.moviepro.model.entities.usercenter.VerifyStatus;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.mvp.presenters.StatusSubscriber;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

/**
 * Up-mode (upstream SMS) verification: the user sends an SMS to the service number, and the
 * server reports whether it arrived. Scene 3 checks a registration by mobile and code; scenes 4
 * and 5 check the logged-in user's first binding and re-binding of a phone.
 */
public class RegisterModel {

    public interface UpModeApi {
        @GET("/api/user/upsms/register/status.json")
        Observable<VerifyStatus> registerStatus(@Query("mobile") String mobile, @Query("code") String code);

        @GET("/api/user/upsms/bind/status.json")
        Observable<VerifyStatus> bindStatus(@Header("token") String token);

        @GET("/api/user/upsms/rebind/status.json")
        Observable<VerifyStatus> rebindStatus(@Header("token") String token);
    }

    /**
     * Each fetch method calls this anew instead of keeping the service in a field.
     */
    public UpModeApi api() {
        return ApiServiceProvider.create(UpModeApi.class);
    }

    public LoginStore loginStore() {
        return LoginStore.getInstance(MovieProApplication.instance);
    }

    public Observable<VerifyStatus> fetchStatus(String mobile, String code) {
        return api().registerStatus(mobile, code);
    }

    /**
     * The token is read when the Observable is built, so a login that changes the token later does
     * not alter a request already built.
     */
    public Observable<VerifyStatus> fetchSceneFourStatus() {
        return api().bindStatus(loginStore().getToken());
    }

    public Observable<VerifyStatus> fetchSceneFiveStatus() {
        return api().rebindStatus(loginStore().getToken());
    }

    public <T> Subscription subscribe(Observable<T> observable, StatusSubscriber<T> subscriber) {
        // All four actions are read before subscribing; any null one is replaced by
        // Actions.empty(), so a subscriber supplies only the ones it needs.
        Action0 start = subscriber.startAction();
        Action1<T> next = subscriber.nextAction();
        Action0 completed = subscriber.completedAction();
        Action1<Throwable> error = subscriber.errorAction();
        if (start != null) {
            // Runs at once, before the request is subscribed, so a loading state can show before
            // any result arrives.
            start.call();
        }
        // subscribeOn(io) keeps the network call off the main thread; observeOn(mainThread) brings
        // next, error and completed back to it so they can touch views. The returned Subscription
        // is the caller's to unsubscribe.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                next != null ? next : Actions.empty(),
                error != null ? error : Actions.empty(),
                completed != null ? completed : Actions.empty());
    }

    /** The account the registration created becomes the logged-in one. */
    public void saveAccount(AccountBean account) {
        // A null account leaves the stored login unchanged.
        if (account == null) {
            return;
        }
        // Only id, token and user name are written; other LoginStore values, such as the mobile,
        // keep what they held before.
        LoginStore store = loginStore();
        store.setUserId(account.id);
        store.setToken(account.token);
        store.setUserName(account.username);
    }
}
