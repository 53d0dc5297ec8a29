/*
 * Loads an image from a URL string into this ImageView through an ImageLoader provider, with a
 * placeholder while loading and an error drawable on failure. Setters such as setCornerRadius,
 * setLoadCenterCrop, setFadeIn, setPlaceHolder and setError only store fields; loadImage reads
 * them when it builds ImageOptions, so they must be set before the load they should affect. setUrl
 * and loadUrl skip a reload when the same URL is already showing, then call loadImage. One shared
 * callback records progress in loadState, keeps the last bitmap and forwards the outcome to an
 * optional LoadListener.
 */
package com.sankuai.moviepro.common.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.request.Request;
import com.drarevel.android.image.service.ImageLoadCallback;
import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.builder.CacheStrategy;
import com.drarevel.android.image.service.builder.ImageOptions;
import com.drarevel.android.imageloader.glide.transformations.RoundCornerTransformation;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.DrawableResources;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.image.ImageViewUtils;

@Deprecated
public class RemoteImageView extends ImageView {
    /**
     * When set and PatchProxy.isSupport accepts a call, the method hands it to
     * PatchProxy.accessDispatch instead of running its body; the chaining constructors dispatch
     * after the chained constructor has run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns -1 when no error drawable has been set.
     */
    public static int getErrorResId(RemoteImageView remoteImageView) {
        return remoteImageView.errorResId;
    }

    /**
     * The bitmap from the last successful load; a later failure leaves it in place.
     */
    public Bitmap bitmap;
    public boolean autoSize;
    public ImageLoadCallback loadCallback;
    public ImageLoader imageLoader;
    public Context context;

    public boolean loadCenterCrop;

    public void setLoadCenterCrop(boolean loadCenterCrop) {
        this.loadCenterCrop = loadCenterCrop;
    }

    /** When false the loaded image replaces the placeholder without the fade-in animation. */
    public boolean fadeIn = true;

    public void setFadeIn(boolean fadeIn) {
        this.fadeIn = fadeIn;
    }

    /**
     * -1 means unset: loadImage then substitutes default drawables, and onLoadFailed leaves the
     * error image to the loader instead of setting one itself.
     */
    public int placeHolder = -1, errorResId = -1;


    public void setPlaceHolder(int placeHolder) {
        this.placeHolder = placeHolder;
    }


    public void setError(int errorResId) {
        this.errorResId = errorResId;
    }

    public interface LoadListener {
        void onLoaded(Bitmap bitmap);

        void onFailed();
    }

    public boolean destImgHeight = true;

    public LoadListener loadListener;

   public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * Set to 99 at construction, 100 when a load starts, 101 on failure and 102 on success.
     */
    public int loadState;
    public int maxSize;
    /**
     * The URL of the last load started through loadUrl; calling loadImage directly does not update
     * it.
     */
    public String url;

    /**
     * In dp; converted to pixels each time loadImage builds the round-corner transform, so a
     * change only affects later loads.
     */
    public int cornerRadius = 0;


    public RemoteImageView setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public void setDestImgHeight(boolean destImgHeight) {
        this.destImgHeight = destImgHeight;
    }

    public RemoteImageView(Context context) {
        this(context, null);
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 2096571)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 2096571);
        }
    }

    public RemoteImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 7820033)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 7820033);
        }
    }

    public RemoteImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, attrs, Integer.valueOf(defStyle)}, this, changeQuickRedirect, 4296105)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, Integer.valueOf(defStyle)}, this, changeQuickRedirect, 4296105);
            return;
        }
        // Created once per view and passed to every load through ImageOptions.callback.
        this.loadCallback = new ImageLoadCallback() {

            @Override
            public void onLoadFailed(Exception exception) {
                loadState = 101;
                if (loadListener != null) {
                    loadListener.onFailed();
                }
                // Only an explicitly set error resource is applied here; the overridden
                // setImageResource also clears any Request held in the view tag.
                if (errorResId != -1) {
                    setImageResource(errorResId);
                }
            }

            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                // The bitmap is displayed before loadState and the listener are updated, so
                // onLoaded runs with it already on screen.
                setImageBitmap(bitmap);
                loadState = 102;
                RemoteImageView.this.bitmap = bitmap;
                if (loadListener != null)
                    loadListener.onLoaded(bitmap);
            }
        };


        this.context = context;
        imageLoader = ProviderLoader.getProvider(context, ImageLoader.class);
        initState(context);
    }

    public final void initState(Context context) {
        this.loadState = 99;
    }

    public void loadImage(String url) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, 5132665)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, 5132665);
            return;
        }
        // A null URL returns before loadState changes, whereas an empty string still starts a load
        // here; loadUrl filters out both.
        if (url == null) {
            return;
        }
        loadState = 100;

        ImageOptions.Builder options = new ImageOptions.Builder()
                .asBitmap()
                .callback(loadCallback).transform(new RoundCornerTransformation(context, DensityUtils.dp2px(cornerRadius),0))
                .placeholder(placeHolder == -1 ? DrawableResources.bg_default_cat_gray : placeHolder)
                .error(errorResId == -1 ? DrawableResources.common_error_defalut_logo : errorResId);

        // A URL containing http and ending in gif is always center-cropped and cached as SOURCE,
        // whatever loadCenterCrop says; a query string after the extension makes endsWith fail, so
        // such a URL takes the other branch.
        if (url.contains("http") && url.endsWith("gif")) {
            options.centerCrop().cacheStrategy(CacheStrategy.SOURCE);
        } else {
            if (loadCenterCrop)
                options.centerCrop();
            // Matches jpg anywhere in the string, so a query parameter containing it also
            // qualifies, while a URL ending in .jpeg does not.
            if (url.contains("http") && url.contains("jpg"))
                options.cacheStrategy(CacheStrategy.SOURCE);
        }

        if (!fadeIn)
            options.dontAnimate();
        ImageOptions options1 = options.build();
        imageLoader.advanceLoad(RemoteImageView.this, url, options1);
    }

    /**
     * isAutoSize and maxLength are stored before the URL checks, so they change even when no load
     * follows.
     */
    public void loadUrl(String url, boolean isAutoSize, int maxLength) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{url, Byte.valueOf(isAutoSize ? (byte) 1 : (byte) 0), Integer.valueOf(maxLength)}, this, changeQuickRedirect, 6756819)) {
            PatchProxy.accessDispatch(new Object[]{url, Byte.valueOf(isAutoSize ? (byte) 1 : (byte) 0), Integer.valueOf(maxLength)}, this, changeQuickRedirect, 6756819);
            return;
        }

        autoSize = isAutoSize;
        maxSize = maxLength;

        if (TextUtils.isEmpty(url))
            return;

        // 防止不必要的重复加载
        if (ImageViewUtils.hasImage(RemoteImageView.this) && TextUtils.equals(url, this.url))
            return;

        this.url = url;

        loadImage(this.url);
    }

    public void setLineBackground(boolean isLine) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{Byte.valueOf(isLine ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12605462)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isLine ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12605462);
            return;
        }
        if (isLine) {
            setBackgroundResource(DrawableResources.img_back_line);
        } else {
            setBackgroundResource(0);
        }
    }

    /**
     * Clears a Request found in the view tag before showing the resource, so a request still
     * attached to this view is stopped first; any exception from the tag lookup or the clear is
     * ignored.
     */
    @Override
    public void setImageResource(int resId) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{Integer.valueOf(resId)}, this, changeQuickRedirect, 8975505)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(resId)}, this, changeQuickRedirect, 8975505);
            return;
        }
        try {
            Object tag = this.getTag();
            if (tag != null && tag instanceof Request) {
                Request target = (Request) tag;
                target.clear();
            }
        } catch (Exception e) {
        }

        super.setImageResource(resId);
    }


    /**
     * Same as loadUrl with auto-size off and a maximum length of 0.
     */
    public void setUrl(String url) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, 8920395)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, 8920395);
            return;
        }
        loadUrl(url, false, 0);
    }
}
