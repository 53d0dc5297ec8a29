/*
 * Wraps an ad SDK banner controller so a screen can show an image carousel and react to it. The
 * constructor builds and configures the controller and registers a load listener. renderTo creates
 * the banner view, wires item clicks and puts the view into a parent. refresh asks the controller
 * to load ads, and destroy releases it. Until renderTo has run, adView is null, so a load result
 * can report visibility but cannot hide or show any container.
 */
package com.sankuai.moviepro.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.drarevel.android.adx.AdBannerView;
import com.drarevel.android.adx.AdBannerController;
import com.drarevel.android.adx.AdTracker;
import com.drarevel.android.adx.bean.ImageAd;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;

public class AdBanner {

    /**
     * Each method first passes its arguments to PatchProxy.isSupport with this field; when that
     * returns true, accessDispatch handles the call and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public AdBannerController adxLoader;
    public AdVisibilityListener visibilityListener;
    public AdClickListener clickListener;
    /**
     * Kept so that both click trackers below report which ad slot was clicked.
     */
    public long adPositionId;
    /**
     * Null until renderTo runs; the load listener and the click handler both read this field at
     * the moment they fire.
     */
    public AdBannerView adView;
    public KnbNavigator jsBridge;
    public Context context;

    public AdBanner(Context context, long adId, KnbNavigator jsBridge, int height, int indicatorBottom) {
        if (PatchProxy.isSupport(new Object[]{context, new Long(adId), jsBridge, new Integer(height), new Integer(indicatorBottom)}, this, changeQuickRedirect, 3121321)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(adId), jsBridge, new Integer(height), new Integer(indicatorBottom)}, this, changeQuickRedirect, 3121321);
            return;
        }
        // Non-positive sizes fall back to defaults: a height of 0 becomes 50 dp before dp2px
        // converts it to pixels, and an indicator margin of -1 becomes 7.
        if (height <= 0) {
            height = 50;
        }
        if (indicatorBottom <= 0) {
            indicatorBottom = 7;
        }
        this.context = context;
        adPositionId = adId;
        this.jsBridge = jsBridge;
        // The banner fills the parent's width, and its height is the converted pixel value, so the
        // height argument is in dp, not pixels.
        adxLoader = new AdBannerController(context, adId)
                .setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(height)))
                .setLoadListener(new AdBannerController.AdLoadListener() {
                    @Override
                    public void onLoadResult(boolean visibility) {
                        // Only a false result while adView is attached to a parent hides that
                        // parent; for example, visibility false with the banner inside a container
                        // sets the container to GONE. Otherwise the parent is made VISIBLE if one
                        // exists, and nothing happens if the banner has not been rendered.
                        if (visibility || adView == null || adView.getParent() == null) {
                            if(adView != null && adView.getParent() != null) {
                                ((View) adView.getParent()).setVisibility(View.VISIBLE);
                            }
                        } else {
                            ((View) adView.getParent()).setVisibility(View.GONE);
                        }
                        // The listener hears every load result, even when no container was
                        // changed.
                        if(visibilityListener != null) {
                            visibilityListener.onVisibilityChanged(visibility);
                        }
                    }
                })
                .setIndicatorMarginBottom(indicatorBottom)
                .setAdSize(R.drawable.ast, R.drawable.ac9);
    }

    public void renderTo(ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, 6705176)) {
            PatchProxy.accessDispatch(new Object[]{parent}, this, changeQuickRedirect, 6705176);
            return;
        }
        if (adxLoader == null) {
            return;
        }
        // Each call makes a new banner view and overwrites adView, so the click handler's
        // indexOfAd always looks in the most recently created view.
        adView = adxLoader.createBanner(true);
        adView.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each clicked item carries its ImageAd as the view tag; a click on an item with
                // no tag does nothing.
                if (v.getTag() != null) {
                    ImageAd ad = (ImageAd) v.getTag();
                    int position = adView.indexOfAd(ad);
                    // An ad with an empty link is neither tracked nor opened, and the click
                    // listener is not told about it.
                    if (TextUtils.isEmpty(ad.link)) {
                        return;
                    }

                    AdTracker.trackClickWithIds(v.getContext(), adPositionId, ad, 0L, 0L);
                    try {
                        // The "http" prefix also matches "https" links, so every web link opens
                        // through the bridge, and other schemes go to the system.
                        if (ad.link.startsWith("http")) {
                            // HTTP地址使用统一的KNB打开方式
                            jsBridge.openLink(context, ad.link);
                        } else {
                            // 外链直接由系统处理
                            Uri uri = Uri.parse(ad.link);
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // Starting an activity from a context that is not an Activity requires
                            // FLAG_ACTIVITY_NEW_TASK.
                            if (!(v.getContext() instanceof Activity)) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            intent.setData(uri);
                            v.getContext().startActivity(intent);
                        }
                    } catch (Throwable e) {
                        // A failure to open the link is only printed, so the click is still logged
                        // and forwarded below.
                        e.printStackTrace();
                    }
                    // indexOfAd is zero-based and the event is one-based, so the first ad (index
                    // 0) is logged as 1.
                    EventTracker.writeClickWithArgs("c_fyauv9b", "b_moviepro_vb6rw0so_mc", "index", position + 1,
                            "advertisement_id", adPositionId, "type", 1);
                    if (clickListener != null) {
                        clickListener.onAdClick(position, ad, v);
                    }
                }
            }
        });
        // Clearing the parent first keeps one banner in it when renderTo is called again. With a
        // null parent, the view is built but the caller must attach it.
        if (parent != null) {
            parent.removeAllViews();
            parent.addView(adView);
        }
    }

    public void destroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 882604)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 882604);
            return;
        }
        // adxLoader is null only if the constructor body was skipped or the field was cleared, and
        // in that case destroy and refresh do nothing.
        if (adxLoader != null) {
            adxLoader.release();
        }
    }

    public void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12937769)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12937769);
            return;
        }
        if (adxLoader != null) {
            adxLoader.loadAds();
        }
    }

    public interface AdVisibilityListener {
        void onVisibilityChanged(boolean visibility);
    }

    public interface AdClickListener {
        void onAdClick(int position, ImageAd ad, View view);
    }

    public void setVisibilityListener(AdVisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    public void setClickListener(AdClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
