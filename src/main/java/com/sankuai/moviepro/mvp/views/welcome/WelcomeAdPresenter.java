/*
 * Runs the welcome screen's full-screen ad. It requests ad data, queues the ad image and candidate
 * materials for download, and decides whether to show the ad and how long before navigating to
 * main. attachView creates the message handler and onRestoreState creates the download manager and
 * its callback, so both must run before the methods that use them. Cache cleanup runs on an IO
 * thread before the ad request, the data action parses the first config into ad, and a finished
 * download of ad's URL fills adImagePath. scheduleShowAd later triggers showAd, which shows the
 * image and schedules navigation, or navigates at once.
 */
package com.sankuai.moviepro.mvp.views.welcome;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.common.function.ActivityForegroundTracker;
import com.sankuai.moviepro.common.function.WeakReferenceHandler;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.NetworkUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.advert.AdCandidate;
import com.sankuai.moviepro.model.entities.advert.AdvObject;
import com.sankuai.moviepro.model.entities.advert.FullScreenAd;
import com.sankuai.moviepro.model.entities.advert.MaterialContent;
import com.sankuai.moviepro.modules.download.DownloadManager;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WelcomeAdPresenter extends BasePresenter<WelcomeView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Current ad. applyAdData replaces it only when the parsed ad has a non-empty content URL, so
     * an incomplete response keeps the previous one.
     */
    public FullScreenAd ad;
    /**
     * Local file of the downloaded ad image, set only by the download callback. While it is empty,
     * showAd skips the ad and navigates.
     */
    public String adImagePath;
    public DownloadManager downloadManager;
    public DownloadManager.DownloadCallback downloadListener;
    /**
     * Handle to the cache-cleanup task, cancelled in onDestroyView.
     */
    public Subscription adSubscription;
    public AdMessageHandler handler;

    @Override
    public void setLoading(boolean isLoading) {
        // When PatchProxy reports support for this call, the arguments go to accessDispatch and
        // the body is skipped; every method below opens with the same guard.
        if (PatchProxy.isSupport(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 9759107)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 9759107);
            return;
        }
        // A network type of 0 is sent as 1, and the built request is handed to subscribeDefault.
        int networkType = NetworkUtils.getNetworkType(MovieProApplication.getAppContext());
        subscribeDefault(movieUseCase.getAdvObjects(isLoading, networkType != 0 ? networkType : 1, AppConfig.versionName, accountService.getUserId(), "1046", 0L, 0, AppConfig.screenHeight, AppConfig.screenWidth));
    }

    @Override
    public void onRestoreState(Bundle state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, 324427)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, 324427);
            return;
        }
        super.onRestoreState(state);

        // Must be set before applyAdData or onDestroyView run, since both use downloadManager.
        downloadManager = DownloadManager.getInstance();

        // Set up download callback
        downloadListener = new DownloadManager.DownloadCallback() {
            @Override
            public void onDownloaded(String finishedUrl) {
                // Completions for other URLs, such as candidate materials, are ignored. Only the
                // current ad's content URL with a non-empty finished path, while a view is
                // attached, becomes adImagePath.
                if (ad != null && ad.content != null && TextUtils.equals(ad.content.url, finishedUrl)) {
                    String path = downloadManager.getFinishedPath(finishedUrl);
                    if (!TextUtils.isEmpty(path) && isViewAttached()) {
                        adImagePath = path;
                    }
                }
            }
        };

        downloadManager.addCallback(downloadListener);

        // Adjust the download network mode when the app enters the foreground or background
        ActivityForegroundTracker.getInstance(MovieProApplication.instance).setListener(new AdActivityCallback());
    }

    /**
     * Foreground listener that updates the download network mode
     */
    public static class AdActivityCallback implements ActivityForegroundTracker.ForegroundListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onFirstActivityStarted(Activity activity) {
            if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 4757445)) {
                PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 4757445);
                return;
            }
            // Resume downloads with a network mode matching the current connection type
            if (NetworkUtils.getNetworkType(MovieProApplication.getAppContext()) == 4) {
                DownloadManager.getInstance().resumeTasks(1);
            } else {
                DownloadManager.getInstance().resumeTasks(0);
            }
        }

        @Override
        public void onAllActivitiesStopped() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 12757463)) {
                PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 12757463);
                return;
            }
            // When every activity has stopped, tasks are updated with network value -1, unlike the
            // resume values 1 or 0 used on start.
            DownloadManager.getInstance().updateTasksForNetwork(-1);
        }
    }


    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 14539651)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 14539651);
            return;
        }
        super.onDestroyView();
        // Relies on downloadManager from onRestoreState. Removing the callback stops completions
        // from writing adImagePath after the view is gone.
        downloadManager.removeCallback(downloadListener);

        // Clean up subscription
        if (adSubscription != null && !adSubscription.isUnsubscribed()) {
            adSubscription.unsubscribe();
        }

        // Clean up handler messages
        cancelPendingMessages();
    }

    @Override
    public void attachView(WelcomeView welcomeView) {
        if (PatchProxy.isSupport(new Object[]{welcomeView}, this, changeQuickRedirect, 1803341)) {
            PatchProxy.accessDispatch(new Object[]{welcomeView}, this, changeQuickRedirect, 1803341);
            return;
        }
        super.attachView(welcomeView);

        // A new handler is made on each attach and holds this presenter only weakly; showAd and
        // scheduleShowAd dereference it, so attachView must come first.
        handler = new AdMessageHandler(this, true);
    }

    public void showAd() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5899095)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5899095);
            return;
        }
        // Any missing piece, including an image that has not finished downloading, navigates
        // straight to main with no delay.
        if (TextUtils.isEmpty(adImagePath) || ad == null || ad.content == null || TextUtils.isEmpty(ad.content.url)) {
            handler.sendEmptyMessageDelayed(AdMessageHandler.MSG_NAVIGATE_TO_MAIN, 0);
            return;
        }

        // The show_time prefs hold per-ad state: key url stores the remaining show count and key
        // url+"today" stores the compact date of the last reset. On the first call of a new date,
        // the count is reset to maxShowCount.
        String showTime = SharedPrefUtils.getString("show_time", ad.content.url + "today", "");
        if (!TextUtils.equals(DateUtils.formatCalendar(DateUtils.getNowCalendar(), DateUtils.DATE_COMPACT_FORMAT), showTime)) {
            SharedPrefUtils.putInt("show_time", ad.content.url, ad.maxShowCount);
            SharedPrefUtils.putString("show_time", ad.content.url + "today", DateUtils.formatCalendar(DateUtils.getNowCalendar(), DateUtils.DATE_COMPACT_FORMAT));
        }

        // Example with maxShowCount 3: the day's first call resets to 3, reads 3 and stores 2. The
        // third call reads 1 and stores 0, and the fourth reads 0 and navigates without showing.
        // -1 means no stored count and counts as a first show; a count below -1 shows the ad
        // unchanged.
        int count = SharedPrefUtils.getInt("show_time", ad.content.url, -1);
        if (count == -1) {
            SharedPrefUtils.putInt("show_time", ad.content.url, ad.maxShowCount - 1);
        } else if (count == 0) {
            handler.sendEmptyMessageDelayed(AdMessageHandler.MSG_NAVIGATE_TO_MAIN, 0);
            return;
        } else if (count > 0) {
            SharedPrefUtils.putInt("show_time", ad.content.url, count - 1);
        }

        getView().showAdImage(adImagePath, ad);

        // A negative delayTime waits 2000 ms, and a positive one is in seconds, so 3 gives 3000
        // ms. A delayTime of 0 schedules no navigation message here.
        if (ad.delayTime < 0) {
            handler.sendEmptyMessageDelayed(AdMessageHandler.MSG_NAVIGATE_TO_MAIN, 2000);
        } else if (ad.delayTime > 0) {
            handler.sendEmptyMessageDelayed(AdMessageHandler.MSG_NAVIGATE_TO_MAIN, ad.delayTime * 1000);
        }
    }

    public final void applyAdData(JsonObject jsonObject) {
        if (PatchProxy.isSupport(new Object[]{jsonObject}, this, changeQuickRedirect, 11630384)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject}, this, changeQuickRedirect, 11630384);
            return;
        }
        FullScreenAd tmpAd = new Gson().fromJson(jsonObject, FullScreenAd.class);
        if (tmpAd != null && tmpAd.content != null && !TextUtils.isEmpty(tmpAd.content.url)) {
            ad = tmpAd;

            // The main image is queued with network mode 1, while each candidate material passes
            // its own network field.
            downloadManager.startDownload(ad.content.url, 1);
        }

        // Candidates are downloaded even when the parsed ad had no content URL and was not kept.
        if (tmpAd != null && !ListUtils.isEmpty(tmpAd.candidates)) {
            for (AdCandidate candidate :
                    tmpAd.candidates) {
                if (!ListUtils.isEmpty(candidate.content)) {
                    for (MaterialContent material : candidate.content) {
                        if (!TextUtils.isEmpty(material.url)) {
                            downloadManager.startDownload(material.url, material.network);
                        }
                    }
                }
            }
        }

        // Resume downloads with a network mode matching the current connection type
        if (NetworkUtils.getNetworkType(MovieProApplication.getAppContext()) == 4) {
            downloadManager.resumeTasks(1);
        } else {
            downloadManager.resumeTasks(0);
        }
    }

    @Override
    public Action1 createDataAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9825210)) {
            return (Action1) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9825210);
        }
        return new Action1<List<AdvObject>>() {
            @Override
            public void call(List<AdvObject> advObjects) {
                // Only the first AdvObject's first config entry is applied. Empty lists or a
                // detached view leave the current ad as it was.
                if (isViewAttached() && !ListUtils.isEmpty(advObjects) && !ListUtils.isEmpty(advObjects.get(0).config)) {
                    AdvObject object = advObjects.get(0);
                    applyAdData(object.config.get(0));
                }
            }
        };
    }

    /**
     * WeakReference-based Handler that dispatches navigation and ad display messages
     */
    public static class AdMessageHandler extends WeakReferenceHandler<WelcomeAdPresenter> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Navigation can be posted from outside this class, while MSG_SHOW_AD is only posted by
         * scheduleShowAd.
         */
        public static final int MSG_NAVIGATE_TO_MAIN = 256;
        private static final int MSG_SHOW_AD = 257;

        public AdMessageHandler(WelcomeAdPresenter referencedObject, boolean flag) {
            super(referencedObject, flag);
            if (PatchProxy.isSupport(new Object[]{referencedObject, new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 11336757)) {
                PatchProxy.accessDispatch(new Object[]{referencedObject, new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 11336757);
            }
        }

        @Override
        public void handleReferencedMessage(Message msg, WelcomeAdPresenter ownerObject) {
            if (PatchProxy.isSupport(new Object[]{msg, ownerObject}, this, changeQuickRedirect, 3066808)) {
                PatchProxy.accessDispatch(new Object[]{msg, ownerObject}, this, changeQuickRedirect, 3066808);
                return;
            }
            // Messages that arrive after the presenter is collected or the view is detached are
            // dropped.
            if (ownerObject == null || !ownerObject.isViewAttached()) {
                return;
            }

            // Codes other than the two constants fall through the switch and are ignored.
            switch (msg.what) {
                case MSG_NAVIGATE_TO_MAIN:
                    if (ownerObject.isViewAttached()) {
                        ownerObject.getView().navigateToMain();
                    }
                    break;
                case MSG_SHOW_AD:
                    // showAd may post a further MSG_NAVIGATE_TO_MAIN to this same handler.
                    ownerObject.showAd();
                    break;
            }
        }
    }

    /**
     * Removes all pending handler messages
     */
    public void cancelPendingMessages() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 264480)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 264480);
            return;
        }
        if (handler != null) {
            // A null token removes every pending message and posted callback of this handler,
            // including a scheduled navigation or ad display.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Clears the expired cache in the background, then requests ads
     */
    public void loadAdWithRetry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16294190)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16294190);
            return;
        }
        // Both the success path and the error path call setLoading(true), so a failed cache
        // cleanup does not stop the ad request.
        subscribeAdTask(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                setLoading(true);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                setLoading(true);
            }
        });
    }

    /**
     * Schedule ad display after a delay
     */
    public void scheduleShowAd() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8411939)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8411939);
            return;
        }
        // After 1500 ms the handler calls showAd, so an image download that finishes within that
        // time can still be shown.
        handler.sendEmptyMessageDelayed(AdMessageHandler.MSG_SHOW_AD, 1500);
    }

    public final void subscribeAdTask(Action1<Void> onNext, Action1<Throwable> onError) {
        if (PatchProxy.isSupport(new Object[]{onNext, onError}, this, changeQuickRedirect, 672384)) {
            PatchProxy.accessDispatch(new Object[]{onNext, onError}, this, changeQuickRedirect, 672384);
            return;
        }
        // The cleanup runs on an IO thread and emits a single null, so onNext runs once on the
        // main thread. The handle is kept so onDestroyView can cancel it.
        adSubscription = Observable.create(new Observable.OnSubscribe<Void>() {
                    @Override
                    public void call(Subscriber<? super Void> subscriber) {
                        // Clear expired cache before requesting ads
                        DownloadManager.cleanExpiredCache(15);
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }
}
