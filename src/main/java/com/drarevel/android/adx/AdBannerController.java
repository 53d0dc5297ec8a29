/*
 * Builds an AdBannerView for one ad placement, loads its image ads through AdRequestManager, and
 * routes results, clicks and impressions between the view, the caller's listeners and AdTracker.
 * Settings are copied into the view only by createBanner, so setters must run before it. Each load
 * is an Rx pipeline whose result and error actions update the banner on the main thread. Every
 * subscription is kept in one CompositeSubscription that release cancels along with resetting the
 * view.
 */
package com.drarevel.android.adx;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.drarevel.android.adx.bean.AdBean;
import com.drarevel.android.adx.bean.ImageAd;
import com.drarevel.android.adx.net.AdRequestManager;
import com.drarevel.android.adx.net.AdRequestParams;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AdBannerController {

    /**
     * Bottom margin of the pager indicator in dp; values of zero or less make the view fall back
     * to 7dp.
     */
    public int indicatorMarginBottom = 7;
    public long delayTimes = 4000;
    public ViewGroup.LayoutParams layoutParams;
    public Context context;
    public AdBannerView bannerView;
    public int adWidth = -1;
    public int adHeight = -1;
    public CompositeSubscription subscriptions = new CompositeSubscription();
    public AdItemClickListener itemClickListener;
    public AdEventListener eventListener;
    public AdLoadListener loadListener;
    public AdRequestParams requestParams;
    public final long placeId;
    public long extraId;
    public long extraType;

    public AdBannerController(Context context, long placeId) {
        // Only the application context is kept, so the controller holds no Activity; the resources
        // below are still read from the caller's context.
        this.context = context.getApplicationContext();
        this.placeId = placeId;
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The default height keeps a 1152:270 width-to-height ratio across the screen width; for
        // example, a 1080 px wide screen gives 1080 * 270 / 1152 = 253 px after truncation.
        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ((screenWidth * 270f) / 1152f));
        requestParams = AdRequestParams.create(context, placeId);
    }

    /**
     * The listeners are bound before loadAds for two reasons. The adapter tags a page with its ad
     * and attaches the click handler only if a listener is already set when the page is created.
     * And loadAds does nothing until bannerView is assigned.
     */
    public AdBannerView createBanner(boolean movieMode) {
        bannerView = new AdBannerView(context, layoutParams, movieMode);
        bannerView.setDelayTimes(delayTimes);
        bannerView.setPagerIndicatorMarginBottom(indicatorMarginBottom);
        bannerView.setAdSize(adWidth, adHeight);
        bindItemClickListener(bannerView);
        bindDisplayListener(bannerView);
        loadAds();
        return bannerView;
    }

    /**
     * Hides and resets the banner, then cancels pending loads; once RxJava's CompositeSubscription
     * is unsubscribed, subscriptions added later are cancelled at once.
     */
    public void release() {
        if (bannerView != null) {
            bannerView.setVisibility(View.GONE);
            bannerView.reset();
        }
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions.clear();
        }
    }

    /**
     * Runs on the main thread for a failed load: the banner is hidden and the load listener
     * receives false.
     */
    public Action1<Throwable> errorAction = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            if (bannerView != null) {
                bannerView.setVisibility(View.GONE);
            }
            if (loadListener != null) {
                loadListener.onLoadResult(false);
            }
        }
    };
    /**
     * setAds returns false only for a null or empty list or a reset pager, and true otherwise even
     * when the ads match what is shown. So the flag passed on here means usable data arrived.
     */
    public Action1<List<ImageAd>> resultAction = new Action1<List<ImageAd>>() {
        @Override
        public void call(List<ImageAd> ads) {
            if (bannerView != null) {
                bannerView.setVisibility(View.VISIBLE);
            }
            boolean changed = bannerView.setAds(ads);
            if (loadListener != null) {
                loadListener.onLoadResult(changed);
            }
        }
    };

    /**
     * Has no work of its own; the doOnNext and doOnError steps do the work, and its empty onError
     * keeps a failed load from surfacing as an unhandled Rx error.
     */
    public Observer subscriber = new Observer() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(Object o) {
        }
    };

    /**
     * Fresh load: the result is reduced to the first bean's ad list, and the actions after
     * observeOn touch views on the main thread.
     */
    public final Observable<List<ImageAd>> fetchAds() {
        return AdRequestManager.getInstance(context).fetchImageAds(requestParams)
                .map(new Func1<List<AdBean<ImageAd>>, List<ImageAd>>() {
                    @Override
                    public List<ImageAd> call(List<AdBean<ImageAd>> beans) {
                        // A missing list, first bean or ad list, or an empty one, maps to null,
                        // which setAds reports as false.
                        if (beans == null || beans.get(0) == null || beans.get(0).getAds() == null
                                || beans.get(0).getAds().size() == 0) {
                            return null;
                        }
                        return beans.get(0).getAds();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(resultAction)
                .doOnError(errorAction);
    }

    public final Observable<List<ImageAd>> fetchNextAds() {
        return AdRequestManager.getInstance(context).fetchImageAdsWithCache(requestParams)
                .map(new Func1<List<AdBean<ImageAd>>, List<ImageAd>>() {
                    @Override
                    public List<ImageAd> call(List<AdBean<ImageAd>> beans) {
                        if (beans == null || beans.get(0) == null || beans.get(0).getAds() == null
                                || beans.get(0).getAds().size() == 0) {
                            return null;
                        }
                        return beans.get(0).getAds();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(resultAction)
                .doOnError(errorAction);
    }

    public final void openAdLink(ImageAd ad) {
        if (!TextUtils.isEmpty(ad.link)) {
            try {
                Uri uri = Uri.parse(ad.link);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK;
                // with the application context stored by the constructor, this branch is taken.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                intent.setData(uri);
                context.startActivity(intent);
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Returns early until createBanner has set bannerView; next selects the cached source,
     * fetchNextAds.
     */
    public void subscribeAds(boolean next) {
        if (bannerView == null) {
            return;
        }
        if (next) {
            subscriptions.add(fetchNextAds().subscribe(subscriber));
        } else {
            subscriptions.add(fetchAds().subscribe(subscriber));
        }
    }

    public AdBannerController setAdSize(int width, int height) {
        this.adWidth = width;
        this.adHeight = height;
        return this;
    }

    public void loadAds() {
        subscribeAds(false);
    }

    /**
     * Impressions are tracked with AdTracker even when no eventListener is set; repeats for the
     * same ad are already filtered by the view's displayed-id set.
     */
    public final void bindDisplayListener(final AdBannerView banner) {
        banner.setOnAdViewDisplayListener(new AdBannerView.AdDisplayListener() {
            @Override
            public void onColorChanged(int color) {
                if (eventListener != null)
                    eventListener.onColorChanged(color);
            }

            @Override
            public void onPageShown(int pagePos, int adPos, ImageAd imageAd) {
                if (eventListener != null)
                    eventListener.onPageShown(pagePos, adPos, imageAd);
            }

            @Override
            public void onAdShown(int pos, ImageAd imageAd) {
                if (eventListener != null) {
                    eventListener.onAdShown(pos, imageAd, banner);
                }
                AdTracker.trackViewWithIds(banner.getContext(), placeId, imageAd, extraId, extraType);
            }
        });
    }

    /**
     * Handles a tap on a page whose tag holds its ImageAd. With an extLink, the deep link is tried
     * first and the plain link is the fallback; otherwise the plain link is opened and tracked.
     * itemClickListener is called last in both cases, with index -1 after reset.
     */
    public final void bindItemClickListener(final AdBannerView banner) {
        banner.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() != null && context != null) {
                    ImageAd ad = (ImageAd) v.getTag();
                    int idx = banner.indexOfAd(ad);
                    if (!TextUtils.isEmpty(ad.extLink)) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            if (!(context instanceof Activity)) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            String schemeLink = ad.extLink;
                            intent.setData(Uri.parse(schemeLink));

                            // resolveActivity gives null when no app handles the link; a failed
                            // launch is folded into the same null so both fall back to openAdLink.
                            ComponentName componentName = intent.resolveActivity(context.getPackageManager());
                            if (componentName != null) {
                                try {
                                    context.startActivity(intent);
                                } catch (Throwable launchError) {
                                    componentName = null;
                                }
                            }
                            if (componentName == null) {
                                openAdLink(ad);
                            }
                            // "0" is recorded as the scheme when the deep link could not be opened
                            // and the plain link was used.
                            schemeLink = componentName != null ? schemeLink : "0";
                            // An exception thrown before this line skips click tracking for the
                            // tap, while the item listener below still runs.
                            AdTracker.trackClickWithScheme(context, placeId, ad, extraId, extraType, schemeLink);
                        } catch (Throwable e) {
                        }
                    } else {
                        openAdLink(ad);
                        AdTracker.trackClickWithIds(context, placeId, ad, extraId, extraType);
                    }
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(idx, ad, v);
                    }
                }
            }
        });
    }

    public AdBannerController setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
        return this;
    }

    public AdBannerController setLoadListener(AdLoadListener loadListener) {
        this.loadListener = loadListener;
        return this;
    }

    public AdBannerController setIndicatorMarginBottom(int indicatorMarginBottom) {
        this.indicatorMarginBottom = indicatorMarginBottom;
        return this;
    }

    public interface AdLoadListener {
        void onLoadResult(boolean success);
    }

    public interface AdItemClickListener {
        void onItemClick(int index, ImageAd ad, View view);
    }

    public interface AdEventListener {
        void onColorChanged(int color);

        void onAdShown(int pos, ImageAd imageAd, View banner);

        void onPageShown(int pagePos, int adPos, ImageAd imageAd);
    }
}
