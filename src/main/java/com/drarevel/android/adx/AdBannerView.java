/*
 * Shows image ads in an auto-playing ViewPager with a bar indicator, and reports seen ads, the
 * page on screen and a background color blended between neighbouring ads while swiping. setAds
 * rebuilds the adapter and indicator only when the data differs, and it keeps the ads list that
 * the scroll and page callbacks read. Pager positions are reduced modulo adCount to ad indices.
 * After reset drops the pager, setAds and indexOfAd stop working for this view.
 */
package com.drarevel.android.adx;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.drarevel.android.adx.bean.ImageAd;
import com.drarevel.android.adx.util.ColorEvaluator;
import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.builder.ImageOptions;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.drarevel.utils.CollectionUtils;
import com.drarevel.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class AdBannerView extends FrameLayout {
    public HashSet<Long> displayedAdIds = new HashSet<>();
    public boolean positionEnabled = true;
    public List<ImageAd> ads = new ArrayList<>();
    /**
     * Set only when the adapter is rebuilt and zeroed by reset; each modulo on a pager position
     * divides by it, so its uses are guarded by adCount > 0.
     */
    public int adCount;//计算过的广告个数
    public AutoPlayViewPager pager;
    public int currentPosition = 0;
    public AdPageIndicator indicator;
    public int indicatorMarginBottom = 7;//游标的偏移量
    public int adWidth = -1;
    public int adHeight = -1;
    public ImageLoader imageLoader;
    public boolean attached;
    public boolean startDataIsSame = true;//本次启动，广告数据是否和上次相同

    public View.OnClickListener itemClickListener;
    public AdDisplayListener displayListener;
    public AdSelectedListener selectedListener;
    public boolean movieMode;

    /**
     * The pager, not this view, gets the layout params, and it becomes a child only when setAds
     * builds an adapter. imageLoader comes from ProviderLoader and is null-checked before use.
     */
    public AdBannerView(Context context, ViewGroup.LayoutParams layoutParams, boolean movieMode) {
        super(context);
        this.movieMode = movieMode;
        if (movieMode) {
            this.pager = new AutoPlayViewMoviePager(context);
        } else {
            this.pager = new AutoPlayViewPager(context);
        }
        pager.setLayoutParams(layoutParams);
        imageLoader = ProviderLoader.getProvider(context, ImageLoader.class);
        addPageListener();
    }

    public void startLoop() {
        if (pager != null) {
            pager.loop();
        }
    }

    public void stopLoop() {
        if (pager != null) {
            pager.stopLoop();
        }
    }

    /**
     * width and height are in dp and scaled by density; for example, 100 by 3 dp at density 3
     * gives 300 by 9 px. The bar sits bottom-centre and listens to the current pager.
     */
    public final AdPageIndicator createIndicator(Context context, int width, int height) {
        AdPageIndicator newIndicator = new AdPageIndicator(context);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams((int) (width * getResources().getDisplayMetrics().density), (int) (height * getResources().getDisplayMetrics().density));
        indicatorParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        if (indicatorMarginBottom <= 0) {
            //默认Margin是7dp
            indicatorParams.setMargins(0, 0, 0, (int) (7 * getResources().getDisplayMetrics().density));
        } else {
            indicatorParams.setMargins(0, 0, 0, (int) (indicatorMarginBottom * getResources().getDisplayMetrics().density));
        }
        newIndicator.setLayoutParams(indicatorParams);
        newIndicator.setViewPager(pager);
        return newIndicator;
    }

    /**
     * Afterwards setAds returns false, indexOfAd returns -1, and startLoop and stopLoop do
     * nothing, since pager is null and positionEnabled is false.
     */
    public void reset() {
        adCount = 0;
        if (pager != null) {
            pager = null;
        }
        if (indicator != null) {
            indicator = null;
        }
        itemClickListener = null;
        positionEnabled = false;
    }

    @Override
    public void onAttachedToWindow() {
        attached = true;
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    /**
     * An impression is reported only when the view is on screen, a listener and adapter exist and
     * the arguments are valid; otherwise the displayed set is cleared so ads count again. The page
     * is reported whenever ads exist; for example, position 5 with 3 ads gives realPosition 2.
     */
    public final void onPageShown(int position, int adCount) {
        if (isShown() && displayListener != null && pager != null && pager.getAdapter() != null && position >= 0 && adCount > 0) {
            ImageAd ad = ((AdPagerAdapter) pager.getAdapter()).getAdAt(position);
            // HashSet.add returns false for an id already present, so each ad is reported once
            // until the set is cleared.
            if (ad != null && displayedAdIds.add(ad.adId)) {
                displayListener.onAdShown(position % adCount, ad);
            }
        } else {
            displayedAdIds.clear();
        }

        if (displayListener != null && !CollectionUtils.isEmpty(ads) && adCount > 0) {
            int realPosition = position % adCount;
            ImageAd imageAd = ads.get(realPosition);
            if (imageAd != null) {
                displayListener.onPageShown(position, realPosition, imageAd);
            }
        }
    }

    /**
     * Index in the adapter's own list, found by equals; -1 after reset, before an adapter exists
     * or when the ad is absent.
     */
    public int indexOfAd(ImageAd ad) {
        if (!positionEnabled || pager.getAdapter() == null) {
            return -1;
        }
        return ((AdPagerAdapter) pager.getAdapter()).indexOfAd(ad);
    }

    /**
     * A list counts as changed when either list is null, the sizes differ, or some index holds two
     * non-null image URLs that differ. A null image on either side counts as equal; for example,
     * [a.png, b.png] against [a.png, c.png] is changed.
     */
    public final boolean isAdsChanged(List<ImageAd> oldAds, List<ImageAd> newAds) {
        if (oldAds == null || newAds == null) {
            return true;
        }
        if (oldAds.size() != newAds.size()) {
            return true;
        }
        for (int i = 0; i < oldAds.size(); i++) {
            ImageAd oldImg = oldAds.get(i);
            ImageAd newImg = newAds.get(i);
            if (oldImg.image != null && newImg.image != null && !oldImg.image.equals(newImg.image)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false only for a null or empty list or after reset; otherwise true, whether or not
     * the pager was rebuilt. The ads field always mirrors the latest list so scroll colors follow
     * it.
     */
    public boolean setAds(List<ImageAd> newAds) {
        boolean ret = true;
        if (newAds == null || newAds.size() == 0 || pager == null) {
            if (movieMode) {
                stopLoop();
            }
            ads.clear();
            ret = false;//数据错误
        } else {
            if (displayedAdIds != null) {
                // Cleared on each delivery, so unchanged ads can be reported as shown again on
                // their next page change.
                displayedAdIds.clear();
            }
            ads.clear();
            ads.addAll(newAds);

            if ((!startDataIsSame || pager.getAdapter() == null || isAdsChanged(((AdPagerAdapter) pager.getAdapter()).ads, newAds))) {
                adCount = newAds.size();
                removeAllViews();
                // The adapter gets its own copy, so clearing ads on a later call does not empty
                // the pages on screen.
                pager.setAdapter(new AdPagerAdapter(new ArrayList<>(newAds)));
                pager.setLoopListener(new AutoPlayViewPager.LoopListener() {
                    @Override
                    public void onLoop(int IGNORED) {
                        // A finished loop counts as showing the first page: adCount 1 makes both
                        // the modulo and the ad lookup use index 0.
                        onPageShown(0, 1);
                    }
                });

                addView(pager);

                setupIndicator(newAds);
                currentPosition = 0;
                // The first page is reported directly rather than waiting for a page change.
                pager.setCurrentItem(0);
                onPageShown(0, newAds.size());
                ret = true;
            }
        }

        return ret;
    }

    public void setDelayTimes(long delayTimes) {
        if (pager != null) {
            pager.setDelay(delayTimes);
        }
    }

    public void setAdSize(int adWidth, int adHeight) {
        this.adWidth = adWidth;
        this.adHeight = adHeight;
    }

    /**
     * A single ad gets no indicator. The indicator is created once and re-added after
     * removeAllViews, so it keeps the width chosen first.
     */
    public final void setupIndicator(List<ImageAd> newAds) {
        if (newAds.size() > 1) {
            if (indicator == null) {
                indicator = createIndicator(getContext(), getIndicatorWidth(newAds.size()), 3);
            }
            addView(indicator);
            indicator.refresh();
        }
    }

    public HashSet<Long> getAdvertDisplaySet() {
        return displayedAdIds;
    }

    public final int getIndicatorWidth(int size) {
        if (size < 5) {
            return 40;
        } else {
            return 100;
        }
    }

    public void setOnAdViewDisplayListener(AdDisplayListener listener) {
        displayListener = listener;
    }

    public void setOnAdViewItemSelectedListener(AdSelectedListener listener) {
        selectedListener = listener;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        itemClickListener = listener;
    }

    public void setPagerIndicatorMarginBottom(int indicatorMarginBottom) {
        this.indicatorMarginBottom = indicatorMarginBottom;
    }

    public void setStartDataIsSame(boolean startDataIsSame) {
        this.startDataIsSame = startDataIsSame;
    }

    public class AdPagerAdapter extends PagerAdapter {

        public List<ImageAd> ads;
        public ImageOptions imageOptions;
        public ImageOptions gifImageOptions;

        /**
         * The image options take the view's ad size at construction, so setAdSize must come before
         * setAds builds the adapter.
         */
        public AdPagerAdapter(List<ImageAd> ads) {
            this.ads = ads;
            imageOptions = new ImageOptions.Builder()
                    .width(adWidth)
                    .height(adHeight)
                    .build();
            gifImageOptions = new ImageOptions.Builder()
                    .width(adWidth)
                    .height(adHeight)
                    .asGif()
                    .build();
        }

        /**
         * Wraps positions past the end; for example, position 7 with 3 ads gives index 1. Negative
         * positions give null.
         */
        public ImageAd getAdAt(int position) {
            if (position < 0) {
                return null;
            } else if (position >= ads.size()) {
                return ads.get(position % ads.size());
            } else {
                return ads.get(position);
            }
        }

        public int indexOfAd(ImageAd ad) {
            return ads == null ? -1 : ads.indexOf(ad);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return ads.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Each page is an image with a 24 by 12 dp ad label, shown only when showAdLabel is 1. The
         * tag and click handler are set only if itemClickListener exists at creation, and the
         * image loads only while attached; a URL containing .gif selects the GIF options.
         */
        @Override
        public View instantiateItem(ViewGroup container, int position) {
            ImageAd imageAd = ads.get(position);

            FrameLayout frameLayout = new FrameLayout(getContext());

            ImageView imageView = new ImageView(getContext());
            ImageView tipsView = new ImageView(getContext());

            ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(DisplayUtils.dpToPx(24.0F), DisplayUtils.dpToPx(12.0F));
            ((FrameLayout.LayoutParams) lp).gravity = Gravity.BOTTOM | Gravity.START;
            ((FrameLayout.LayoutParams) lp).setMarginStart(DisplayUtils.dpToPx(6.0F));
            ((FrameLayout.LayoutParams) lp).bottomMargin = DisplayUtils.dpToPx(6.0F);
            tipsView.setLayoutParams(lp);
            tipsView.setImageResource(AdDrawableIds.drarevel_adx_ad_tips);

            tipsView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            frameLayout.addView(imageView);
            frameLayout.addView(tipsView);

            tipsView.setVisibility(imageAd.showAdLabel == 1 ? View.VISIBLE : View.GONE);
            if (itemClickListener != null) {
                frameLayout.setTag(imageAd);
                frameLayout.setOnClickListener(itemClickListener);
            }

            if (!TextUtils.isEmpty(imageAd.image) && attached && imageLoader != null) {
                if (getAdAt(position).image.contains(".gif")) {
                    imageLoader.advanceLoad(imageView, getAdAt(position).image, gifImageOptions);
                } else {
                    imageLoader.advanceLoad(imageView, getAdAt(position).image, imageOptions);
                }
            }
            container.addView(frameLayout);
            return frameLayout;
        }
    }//end adapter

    public final void addPageListener() {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // No color work happens at rest, without ads, or before the first adapter build.
                if (positionOffset == 0 || CollectionUtils.isEmpty(ads) || adCount <= 0) {
                    return;
                }
                if (currentPosition > ads.size() - 1) {
                    return;
                }

                String color1;//第一个颜色
                String color2;//第二个颜色
                float avgPositionOffset;//进度

                int realPosition = position % adCount;
                if (realPosition > ads.size() - 1) {
                    return;
                }
                // position is the leftmost visible page. If it differs from currentPosition, the
                // swipe moves back: progress is inverted and the blend runs to the previous ad,
                // wrapping to the last ad from index 0. Otherwise it runs to the next ad, wrapping
                // to index 0 after the last.
                if (realPosition != currentPosition) {
                    avgPositionOffset = 1 - positionOffset;
                    if (currentPosition == 0) {
                        color1 = ads.get(currentPosition).adImgColor;
                        color2 = ads.get(ads.size() - 1).adImgColor;
                    } else {
                        color1 = ads.get(currentPosition).adImgColor;
                        color2 = ads.get(currentPosition - 1).adImgColor;
                    }
                } else {
                    avgPositionOffset = positionOffset;
                    if (currentPosition == ads.size() - 1) {
                        color1 = ads.get(currentPosition).adImgColor;
                        color2 = ads.get(0).adImgColor;
                    } else {
                        color1 = ads.get(currentPosition).adImgColor;
                        color2 = ads.get(currentPosition + 1).adImgColor;
                    }
                }

                String colorStart = TextUtils.isEmpty(color1) ? "#8D97A6" : color1;
                String colorEnd = TextUtils.isEmpty(color2) ? "#8D97A6" : color2;

                int color = ColorEvaluator.getInstance().evaluate(avgPositionOffset, colorStart, colorEnd);
                if (displayListener != null) {
                    displayListener.onColorChanged(color);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // currentPosition holds the ad index, which the scroll colors depend on; for
                // example, page 4 with 3 ads gives 1.
                if (adCount > 0) {
                    currentPosition = position % adCount;
                }

                onPageShown(position, adCount);

                if (selectedListener != null && adCount > 0) {
                    selectedListener.onAdSelected(position % adCount);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Auto-play pauses while the user drags and resumes once the pager is idle again.
                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        stopLoop();
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:
                        startLoop();
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        break;
                }
            }

        });
    }

    public interface AdDisplayListener {
        void onColorChanged(int color);

        void onPageShown(int position, int realPosition, ImageAd imageAd);

        void onAdShown(int position, ImageAd imageAd);

    }

    public interface AdSelectedListener {
        void onAdSelected(int position);
    }
}
