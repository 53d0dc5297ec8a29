/*
 * Builds the data-access objects and app-level instances that presenters work through, and offers
 * a helper that runs an Observable off the main thread and delivers its results on it. The
 * constructor reads the application context once and obtains the router, navigator, login store
 * and city locator from their getInstance methods. It then creates a new instance of each use case
 * for every MainDataPresenter. subscribeIoMain wires a request so its subscription work runs on
 * the IO scheduler and its callbacks run on the Android main thread.
 */
package com.sankuai.moviepro.mvp.presenters;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.account.city.CityLocator;
import com.sankuai.moviepro.account.service.LoginStore;
import com.sankuai.moviepro.domain.account.AccountUseCase;
import com.sankuai.moviepro.domain.account.AccountUseCaseImpl;
import com.sankuai.moviepro.domain.cinema.CinemaDataRepository;
import com.sankuai.moviepro.domain.cinema.CinemaUseCase;
import com.sankuai.moviepro.domain.company.CompanyUseCase;
import com.sankuai.moviepro.domain.company.CompanyUseCaseImpl;
import com.sankuai.moviepro.domain.movie.MovieDomainImpl;
import com.sankuai.moviepro.domain.movie.MovieService;
import com.sankuai.moviepro.domain.movieboard.MovieBoardRepository;
import com.sankuai.moviepro.domain.movieboard.MovieBoardService;
import com.sankuai.moviepro.domain.movieshow.MovieShowService;
import com.sankuai.moviepro.domain.movieshow.MovieShowServiceImpl;
import com.sankuai.moviepro.domain.netcasting.NetCastingRepository;
import com.sankuai.moviepro.domain.netcasting.NetCastingRepositoryImpl;
import com.sankuai.moviepro.domain.newhost.NewHostUsecase;
import com.sankuai.moviepro.domain.newhost.NewHostUsecaseImpl;
import com.sankuai.moviepro.domain.ticketbox.TicketBoxDataSource;
import com.sankuai.moviepro.domain.ticketbox.TicketBoxDataSourceImpl;
import com.sankuai.moviepro.domain.user.UserMessageDataSource;
import com.sankuai.moviepro.domain.user.UserMessageDataSourceImpl;
import com.sankuai.moviepro.domain.ZyFwApiDomainDefault;
import com.sankuai.moviepro.modules.ActivityRouter;
import com.sankuai.moviepro.modules.knb.KnbNavigator;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Holds the shared use cases and the IO / main-thread subscription helper.
 */
public class MainDataPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public LoginStore accountService;
    public CityLocator cityManager;
    public ActivityRouter moduleRegistry;
    public KnbNavigator knbModuleManager;
    /**
     * Each of these is created with new in the constructor, so every MainDataPresenter holds its
     * own instances of these data sources.
     */
    public MovieService movieUseCase;
    public ZyFwApiDomainDefault commonUseCase;
    public TicketBoxDataSource ticketBoxUseCase;
    public NetCastingRepository netcastingUseCase;

    public MovieShowService movieShowUseCase;
    public CinemaUseCase cinemaUseCase;
    public CompanyUseCase companyUseCase;
    public MovieBoardService movieBoardUseCase;
    public AccountUseCase accountUseCase;
    public UserMessageDataSource userUseCase;
    public NewHostUsecase newHostUseCase;

    public MainDataPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3104992)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3104992);
            return;
        }
        // The getInstance fields are set before the use cases. If the dispatch branch above
        // returns early, every field in this class stays null.
        Context context = MovieProApplication.getAppContext();
        moduleRegistry = ActivityRouter.getInstance();
        knbModuleManager = KnbNavigator.getInstance();
        accountService = LoginStore.getInstance(context);
        cityManager = CityLocator.getInstance(context);


        movieUseCase = new MovieDomainImpl();
        commonUseCase = new ZyFwApiDomainDefault();
        ticketBoxUseCase = new TicketBoxDataSourceImpl();
        netcastingUseCase = new NetCastingRepositoryImpl();
        movieShowUseCase = new MovieShowServiceImpl();
        cinemaUseCase = new CinemaDataRepository();

        companyUseCase = new CompanyUseCaseImpl();
        movieBoardUseCase = new MovieBoardRepository();
        accountUseCase = new AccountUseCaseImpl();
        userUseCase = new UserMessageDataSourceImpl();
        newHostUseCase = new NewHostUsecaseImpl();
    }

    /**
     * Returns the Subscription so the caller can unsubscribe later. Because the Observable and
     * Action1 parameters are raw types, the item and error types are not checked at compile time.
     */
    public Subscription subscribeIoMain(Observable observable, Action1 onNext, Action1 onError) {
        if (PatchProxy.isSupport(new Object[]{observable, onNext, onError}, this, changeQuickRedirect, 8650583)) {
            return (Subscription) PatchProxy.accessDispatch(new Object[]{observable, onNext, onError}, this, changeQuickRedirect, 8650583);
        }
        // subscribeOn(Schedulers.io()) moves the source's subscription work to the RxJava IO pool.
        // observeOn(AndroidSchedulers.mainThread()) delivers onNext and onError on the Android
        // main thread, so both callbacks can touch views directly.
        observable = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // A null onError is rejected with IllegalArgumentException before subscribe is called.
        // Since RxJava operators are lazy until subscription, no work has started at that point.
        if (onError != null) {
            return observable.subscribe(onNext, onError);
        } else {
            throw new IllegalArgumentException("onError can not be null");
        }
    }
}
