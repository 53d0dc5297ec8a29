/*
 * Adapts the ImageLoader service onto Glide's request builders, so callers can load images into
 * views, into callbacks, into caches or into blocking results. init must run first: it keeps the
 * application context, creates the shared application-scoped RequestManager and reads loading and
 * error drawables from the theme. View loads pick a manager through getRequestManager, which
 * prefers one bound to the view's Activity and otherwise falls back to the shared one. The builder
 * then chains placeholder, error, transform, cache and listener options, and ends in a view, a
 * SimpleTarget wrapping caller callbacks, a preload or a Future. Listeners forward to the static
 * mRequestListener, which setLoadListener swaps process-wide, and addLoadConfig turns an
 * ImageOptions bundle into the same builder calls.
 */
package com.drarevel.android.imageloader.glide;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.sankuai.moviepro.R;
import com.drarevel.android.image.service.GifLoadCallback;
import com.drarevel.android.image.service.ImageLoadCallback;
import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.ResultCallback;
import com.drarevel.android.image.service.builder.CacheStrategy;
import com.drarevel.android.image.service.builder.ImageListener;
import com.drarevel.android.image.service.builder.ImageOptions;
import com.drarevel.android.image.service.builder.ImageTransform;
import com.drarevel.android.image.service.builder.RadiusOptions;
import com.drarevel.android.imageloader.glide.transformation.RadiusTransformation;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.concurrent.Future;

/**
 * Glide实现ImageLoader
 */
public class GlideImageLoader implements ImageLoader {

    public static final String TAG = "GlideImageLoader";
    /**
     * Application context stored by init and handed to every BitmapTransformation built here; it
     * is never an Activity, so holding it does not keep a screen alive.
     */
    private Context mContext;
    /**
     * Shared manager bound to the application context by init, used directly by view-less loads
     * and as the fallback in getRequestManager; it stays null until init runs.
     */
    private RequestManager requestManager;
    /**
     * Theme loading drawable, applied by intoImage when withPlaceholder is true and exposed
     * through getLoadingPlaceHolder.
     */
    private Drawable mLoading;
    /**
     * Theme error drawable, applied by intoImage when withPlaceholder is true and exposed through
     * getEmptyPlaceHolder.
     */
    private Drawable mError;
    /**
     * Process-wide hook that the wrapping listeners call after the caller's own callback. Both
     * defaults return false, which tells Glide the event was not consumed, so it still sets the
     * resource or the error drawable on the target. The field is volatile so a listener set
     * through setLoadListener on one thread is seen by loads on other threads.
     */
    private static volatile RequestListener mRequestListener = new RequestListener() {
        @Override
        public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
            return false;
        }
    };

    @Override
    public void init(Context context) {
        // Using the application context ties the shared manager to the application lifecycle
        // rather than to whichever component called init.
        mContext = context.getApplicationContext();
        requestManager = Glide.with(mContext);
        // With a null AttributeSet the values come from the style named by the theme attribute, or
        // from the default style when the theme does not set that attribute.
        TypedArray a = mContext.obtainStyledAttributes(null, R.styleable.drarevel_glide_image_loader_placeholder, R.attr.drarevel_glide_iamge_loader_placeholder_style, R.style.drarevel_glide_image_loader_defualt_placeholder);
        mLoading = a.getDrawable(R.styleable.drarevel_glide_image_loader_placeholder_drarevel_glide_image_loader_placeholder_loading);
        mError = a.getDrawable(R.styleable.drarevel_glide_image_loader_placeholder_drarevel_glide_image_loader_placeholder_error);
        // The two drawables are already read at this point, so recycling the TypedArray here
        // leaves them valid.
        a.recycle();
    }

    /**
     * Blocks the calling thread until Glide has downloaded the source and returns the cached file;
     * Integer.MIN_VALUE on both sides asks for the original size. An empty path returns null at
     * once, and any throwable from get, including interruption or a failed download, also gives
     * null, so a null result does not tell the caller which of these happened.
     */
    @Override
    public File loadSync(String path) {
        File target = null;
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Future<File> future = requestManager.load(path).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
        try {
            target = future.get();
        } catch (Throwable t) {
            // a failed download yields null
        }
        return target;
    }

    /**
     * Same blocking download as loadSync(String), but the request goes through the manager chosen
     * from the view's context, so it follows that Activity's lifecycle while the Activity is
     * alive.
     */
    @Override
    public File loadSync(ImageView iv, String path) {
        File target = null;
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        final RequestManager requestManager = getRequestManager(iv);
        if (requestManager == null) {
            return null;
        }
        Future<File> future = requestManager.load(path).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
        try {
            target = future.get();
        } catch (Throwable t) {
            // a failed download yields null
        }
        return target;
    }

    /**
     * Blocking download through the shared manager; width and height are handed to downloadOnly
     * unchanged.
     */
    @Override
    public File loadSync(String path, int width, int height) {
        File target = null;
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Future<File> future = requestManager.load(path).downloadOnly(width, height);
        try {
            target = future.get();
        } catch (Throwable t) {
            // a failed download yields null
        }
        return target;
    }

    /**
     * Blocking download through the view's manager with an explicit size; an empty path or a
     * missing manager gives null.
     */
    @Override
    public File loadSync(ImageView iv, String path, int width, int height) {
        File target = null;
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        final RequestManager requestManager = getRequestManager(iv);
        if (requestManager == null) {
            return null;
        }
        Future<File> future = requestManager.load(path).downloadOnly(width, height);
        try {
            target = future.get();
        } catch (Throwable t) {
            // a failed download yields null
        }
        return target;
    }

    /**
     * Builds a manager from the given context for this call instead of using the shared one, then
     * blocks on the download at original size.
     */
    @Override
    public File loadSync(Context context, String path) {
        File target = null;
        Future<File> future = Glide.with(context).load(path).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
        try {
            target = future.get();
        } catch (Throwable t) {
            // a failed download yields null
        }
        return target;
    }

    /**
     * Blocking download through a manager built from the given context, at the requested size; an
     * empty path gives null.
     */
    @Override
    public File loadSync(Context context, String path, int width, int height) {
        File target = null;
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Future<File> future = Glide.with(context).load(path).downloadOnly(width, height);
        try {
            target = future.get();
        } catch (Throwable t) {
            // a failed download yields null
        }
        return target;
    }


    /**
     * Starts an asynchronous GIF load into the view. An empty path returns without touching the
     * view, so whatever it showed before stays on screen.
     */
    @Override
    public void loadGif(ImageView iv, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        final RequestManager requestManager = getRequestManager(iv);
        if (requestManager == null) {
            return;
        }
        requestManager
                .load(path)
                .asGif()
                .listener(mRequestListener)
                .into(iv);
    }

    /**
     * Unlike the two-argument form, an empty path shows the placeholder resource right away. glc
     * hears success or failure through getGifDrawableListener, but is never told when the load
     * starts.
     */
    @Override
    public void loadGif(ImageView iv, String path, int placeholder, int error, GifLoadCallback glc) {
        if (TextUtils.isEmpty(path)) {
            iv.setImageResource(placeholder);
            return;
        }
        final RequestManager requestManager = getRequestManager(iv);
        if (requestManager == null) {
            return;
        }
        requestManager
                .load(path)
                .asGif()
                .placeholder(placeholder)
                .error(error)
                .listener(getGifDrawableListener(glc))
                .into(iv);
    }

    /**
     * Decodes a bitmap at width by height without a view, and neither reads nor writes the memory
     * cache. into(int, int) yields a future target that is dropped here, so ilc is the only way
     * the caller learns the result.
     */
    @Override
    public void loadIntoImageWH(String path, int width, int height, ImageLoadCallback ilc) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        requestManager
                .load(path)
                .asBitmap()
                .skipMemoryCache(true)
                .listener(getBitmapListener(ilc))
                .into(width, height);
    }

    /**
     * Same flow as loadIntoImageWH, with -1 given for both dimensions.
     */
    @Override
    public void loadIntoImageMWH(String path, ImageLoadCallback ilc) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        requestManager
                .load(path)
                .asBitmap()
                .skipMemoryCache(true)
                .listener(getBitmapListener(ilc))
                .into(-1, -1);
    }

    /**
     * GIF form of loadIntoImageWH: no view, no memory cache, and the result reaches glc only
     * through getGifDrawableListener.
     */
    @Override
    public void loadIntoImageGifWH(String path, int width, int height, GifLoadCallback glc) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        requestManager
                .load(path)
                .asGif()
                .skipMemoryCache(true)
                .listener(getGifDrawableListener(glc))
                .into(width, height);
    }

    /**
     * GIF form of loadIntoImageMWH, with -1 given for both dimensions.
     */
    @Override
    public void loadIntoImageGifMWH(String path, GifLoadCallback glc) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        requestManager
                .load(path)
                .asGif()
                .skipMemoryCache(true)
                .listener(getGifDrawableListener(glc))
                .into(-1, -1);
    }


    /**
     * Rounds corners through a RadiusTransformation built from the application context, the
     * radius, 0 and the RadiusOptions. The path is not checked for emptiness here.
     */
    @Override
    @Deprecated
    public void loadWithRadius(ImageView iv, String path, int radius, RadiusOptions ro) {
        final RequestManager requestManager = getRequestManager(iv);
        if (requestManager == null) {
            return;
        }
        requestManager
                .load(path)
                .asBitmap()
                .listener(mRequestListener)
                .transform(new RadiusTransformation(mContext, radius, 0, ro))
                .into(iv);
    }

    /**
     * Uri form of the rounded-corner load, going through the same RadiusTransformation arguments.
     */
    @Override
    @Deprecated
    public void loadWithRadius(ImageView iv, Uri uri, int radius, RadiusOptions ro) {
        final RequestManager requestManager = getRequestManager(iv);
        if (requestManager == null) {
            return;
        }
        requestManager
                .load(uri)
                .asBitmap()
                .listener(mRequestListener)
                .transform(new RadiusTransformation(mContext, radius, 0, ro))
                .into(iv);
    }

    /**
     * An empty url shows the placeholder resource directly and stops; otherwise Glide shows
     * placeholderId while loading and errorId when the load fails.
     */
    @Override
    @Deprecated
    public void loadWithPlaceHoderAndError(ImageView iv, String url, int placeholderId, int errorId) {
        if (TextUtils.isEmpty(url)) {
            iv.setImageResource(placeholderId);
            return;
        }
        final RequestManager requestManager = getRequestManager(iv);
        if (requestManager == null) {
            return;
        }

        requestManager
                .load(url)
                .asBitmap()
                .placeholder(placeholderId)
                .error(errorId)
                .listener(mRequestListener)
                .into(iv);
    }

    /**
     * Uri form of the placeholder and error load; a Uri is passed to Glide without an emptiness
     * check.
     */
    @Override
    @Deprecated
    public void loadWithPlaceHoderAndError(ImageView iv, Uri uri, int placeholderId, int errorId) {
        final RequestManager requestManager = getRequestManager(iv);
        if (requestManager == null) {
            return;
        }
        requestManager
                .load(uri)
                .asBitmap()
                .placeholder(placeholderId)
                .error(errorId)
                .listener(mRequestListener)
                .into(iv);
    }

    /**
     * An empty path shows the placeholder resource and stops; no error drawable is set, so a
     * failed load falls back to Glide's own handling.
     */
    @Override
    public void loadWithPlaceHolder(ImageView iv, String path, int placeholderId) {
        if (TextUtils.isEmpty(path)) {
            iv.setImageResource(placeholderId);
            return;
        }
        final RequestManager requestManager = getRequestManager(iv);
        if (requestManager == null) {
            return;
        }
        requestManager
                .load(path)
                .asBitmap()
                .listener(mRequestListener)
                .placeholder(placeholderId)
                .into(iv);
    }

    /**
     * Uri form of loadWithPlaceHolder; there is no empty check before the request starts.
     */
    @Override
    @Deprecated
    public void loadWithPlaceHolder(ImageView iv, Uri uri, int placeholderId) {
        final RequestManager requestManager = getRequestManager(iv);
        if (requestManager == null) {
            return;
        }
        requestManager
                .load(uri)
                .asBitmap()
                .listener(mRequestListener)
                .placeholder(placeholderId)
                .into(iv);
    }


    /**
     * Loads a drawable resource id as a bitmap, with the given placeholder shown while it decodes.
     */
    @Override
    @Deprecated
    public void loadWithPlaceHolder(ImageView iv, int resId, int placeholderId) {
        final RequestManager requestManager = getRequestManager(iv);
        if (requestManager == null) {
            return;
        }
        requestManager
                .load(resId)
                .asBitmap()
                .listener(mRequestListener)
                .placeholder(placeholderId)
                .into(iv);
    }

    /**
     * if Activity be destroyed, getRquestManager will be return null
     */
    @TargetApi(17)
    private RequestManager getRequestManagerByImageViewContext(ImageView iv) {
        // Glide refuses to start a load for a destroyed Activity, so returning null here lets
        // getRequestManager fall back to the application manager instead. isDestroyed needs API
        // 17, which is why the TargetApi marker is present. A view whose context chain holds no
        // Activity gets a manager from Glide.with on its own context.
        if (getActivityContext(iv.getContext()) != null)
            return getActivityContext(iv.getContext()).isDestroyed() ? null : Glide.with(iv.getContext());
        else
            return Glide.with(iv.getContext());
    }

    /**
     * Returns the activity if this imageView have one as its context or its context's contextWrapper
     * Otherwise, returns null
     */
    @Nullable
    private Activity getActivityContext(@Nullable Context context) {
        if (context == null)
            return null;

        // Activity is itself a ContextWrapper, so it is tested inside this branch; any other
        // wrapper is unwrapped one level and searched again. Example: a ContextThemeWrapper around
        // an Activity returns that Activity on the second call.
        if (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            } else {
                return getActivityContext(((ContextWrapper) context).getBaseContext());
            }
        } else {
            // A context that is not a wrapper ends the search with null, which the caller treats
            // as a view with no Activity.
            return null;
        }

    }

    /**
     * Blocks until the bitmap is decoded at original size and returns it. Unlike the loadSync
     * methods, failures and interruption propagate to the caller as exceptions.
     */
    @Override
    public Bitmap loadBitmap(String path) throws Exception {
        return requestManager
                .load(path)
                .asBitmap()
                .into(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .get();
    }

    /**
     * Uri form of the blocking bitmap decode at original size.
     */
    @Override
    public Bitmap loadBitmap(Uri uri) throws Exception {
        return requestManager
                .load(uri)
                .asBitmap()
                .into(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .get();
    }

    /**
     * Blocking decode at the requested size; exceptions from get reach the caller.
     */
    @Override
    public Bitmap loadBitmap(String path, int width, int height) throws Exception {
        return requestManager
                .load(path)
                .asBitmap()
                .into(width, height)
                .get();
    }

    /**
     * Uri form of the blocking decode at the requested size.
     */
    @Override
    public Bitmap loadBitmap(Uri uri, int width, int height) throws Exception {
        return requestManager
                .load(uri)
                .asBitmap()
                .into(width, height)
                .get();
    }

    /**
     * Delivers the bitmap to ilc through a SimpleTarget instead of a view: onStart when the load
     * begins, then onLoadFailed or onLoadSuccess. An empty path returns before any callback, and a
     * null ilc lets the load run with nobody notified. mRequestListener returns false by default,
     * so the target callbacks still fire after it.
     */
    @Override
    public void loadTarget(String path, ImageLoadCallback ilc) {
        if (TextUtils.isEmpty(path)) {
            return;
        }

        requestManager
                .load(path)
                .asBitmap()
                .listener(mRequestListener)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadStarted(Drawable placeholderDrawable) {
                        if (ilc != null) {
                            ilc.onStart();
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        if (ilc != null) {
                            ilc.onLoadFailed(e);
                        }
                    }

                    // The GlideAnimation argument is ignored; the bitmap is handed over as
                    // decoded.
                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                        if (ilc != null) {
                            ilc.onLoadSuccess(resource);
                        }
                    }
                });
    }

    /**
     * Uri form of loadTarget, with the same order of callbacks to ilc.
     */
    @Override
    public void loadTarget(Uri uri, ImageLoadCallback ilc) {
        requestManager
                .load(uri)
                .asBitmap()
                .listener(mRequestListener)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadStarted(Drawable placeholderDrawable) {
                        if (ilc != null) {
                            ilc.onStart();
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        if (ilc != null) {
                            ilc.onLoadFailed(e);
                        }
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                        if (ilc != null) {
                            ilc.onLoadSuccess(resource);
                        }
                    }
                });
    }

    /**
     * GIF form of loadTarget: glc gets onStart, then onLoadFailed or onLoadSuccess with the
     * GifDrawable.
     */
    @Override
    public void loadTargetGif(String path, GifLoadCallback glc) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        requestManager
                .load(path)
                .asGif()
                .listener(mRequestListener)
                .into(new SimpleTarget<GifDrawable>() {
                    @Override
                    public void onLoadStarted(Drawable placeholderDrawable) {
                        if (glc != null) {
                            glc.onStart();
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        if (glc != null) {
                            glc.onLoadFailed(e);
                        }
                    }

                    @Override
                    public void onResourceReady(GifDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super GifDrawable> glideAnimation) {
                        if (glc != null) {
                            glc.onLoadSuccess(resource);
                        }
                    }
                });
    }

    /**
     * Uri form of loadTargetGif, with the same order of callbacks to glc.
     */
    @Override
    public void loadTargetGif(Uri uri, GifLoadCallback glc) {
        requestManager
                .load(uri)
                .asGif()
                .listener(mRequestListener)
                .into(new SimpleTarget<GifDrawable>() {
                    @Override
                    public void onLoadStarted(Drawable placeholderDrawable) {
                        if (glc != null) {
                            glc.onStart();
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        if (glc != null) {
                            glc.onLoadFailed(e);
                        }
                    }

                    @Override
                    public void onResourceReady(GifDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super GifDrawable> glideAnimation) {
                        if (glc != null) {
                            glc.onLoadSuccess(resource);
                        }
                    }
                });
    }

    /**
     * Loads a GIF from a resource id into the view, through the manager tied to the view's
     * Activity when one is alive.
     */
    @Override
    public void loadGif(ImageView iv, int resId) {
        final RequestManager requestManager = getRequestManager(iv);
        if (requestManager == null) {
            return;
        }

        requestManager
                .load(resId)
                .asGif()
                .listener(mRequestListener)
                .into(iv);
    }

    /**
     * Turns a GIF into an android.graphics.Movie for the caller. SOURCE disk caching keeps the
     * original download, and getData returns the raw GIF bytes that Movie.decodeStream parses from
     * an in-memory stream. The target only overrides onResourceReady, so glc hears nothing when
     * the load fails.
     */
    @Override
    public void loadGifForMovie(ImageView iv, String path, final ResultCallback<Movie> glc) {
        if (TextUtils.isEmpty(path)) {
            return;
        }

        final RequestManager requestManager = getRequestManager(iv);
        if (requestManager == null) {
            return;
        }

        requestManager
                .load(path)
                .asGif()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<GifDrawable>() {
                    @Override
                    public void onResourceReady(GifDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super GifDrawable> glideAnimation) {
                        glc.onResult(Movie.decodeStream(new ByteArrayInputStream(resource.getData())));
                    }
                });
    }

    /**
     * Returns the theme loading drawable read by init; it is null before init or when the theme
     * defines none.
     */
    @Override
    public Drawable getLoadingPlaceHolder() {
        return mLoading;
    }

    /**
     * Returns the theme error drawable, which is exposed here as the empty placeholder; null
     * before init or when the theme defines none.
     */
    @Override
    public Drawable getEmptyPlaceHolder() {
        return mError;
    }

    /**
     * Warms Glide's caches with a bitmap of width by height without showing it. SOURCE disk
     * caching stores the original download, so later loads at other sizes can decode from disk;
     * ilc hears success or failure through getBitmapListener.
     */
    @Override
    public void preLoad(String path, int width, int height, ImageLoadCallback ilc) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        requestManager
                .load(path)
                .asBitmap()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .listener(getBitmapListener(ilc))
                .preload(width, height);
    }

    /**
     * Same preload, but started from the view's manager so it is tied to that Activity's
     * lifecycle.
     */
    @Override
    public void preLoad(ImageView iv, String path, int width, int height, ImageLoadCallback ilc) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        final RequestManager requestManager = getRequestManager(iv);
        if (requestManager == null) {
            return;
        }
        requestManager
                .load(path)
                .asBitmap()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .listener(getBitmapListener(ilc))
                .preload(width, height);
    }

    /**
     * GIF preload through the shared manager; glc hears the outcome through
     * getGifDrawableListener.
     */
    @Override
    public void preLoadGif(String path, int width, int height, GifLoadCallback glc) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        requestManager
                .load(path)
                .asGif()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .listener(getGifDrawableListener(glc))
                .preload(width, height);
    }

    /**
     * GIF preload through the view's manager.
     */
    @Override
    public void preLoadGif(ImageView iv, String path, int width, int height, GifLoadCallback glc) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        final RequestManager requestManager = getRequestManager(iv);
        if (requestManager == null) {
            return;
        }
        requestManager
                .load(path)
                .asGif()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                .listener(getGifDrawableListener(glc))
                .preload(width, height);
    }

    /**
     * Returns Glide's future for the downloaded file without waiting, so the caller chooses when
     * to block on get. An empty path returns null rather than a future, so callers must check for
     * null.
     */
    @Override
    public Future<File> downloadFile(String path, int width, int height) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return requestManager.load(path).downloadOnly(width, height);
    }

    /**
     * Non-blocking download through a manager built from the given context; an empty path gives
     * null.
     */
    @Override
    public Future<File> downloadFile(Context context, String path, int width, int height) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return Glide.with(context).load(path).downloadOnly(width, height);
    }

    /**
     * Non-blocking download through the view's manager; an empty path or a missing manager gives
     * null.
     */
    @Override
    public Future<File> downloadFile(ImageView iv, String path, int width, int height) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        final RequestManager requestManager = getRequestManager(iv);
        if (requestManager == null) {
            return null;
        }
        return requestManager.load(path).downloadOnly(width, height);
    }

    /**
     * Glide expects clearMemory on the main thread; any exception, such as the one Glide raises
     * for the wrong thread, is caught and only turned into a string.
     */
    @Override
    public void clearMemoryCache(Context context) {
        try {
            Glide.get(context.getApplicationContext()).clearMemory();
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Glide expects clearDiskCache off the main thread; as in clearMemoryCache, any exception is
     * caught and discarded, so callers get no signal that clearing failed.
     */
    @Override
    public void clearDiskCache(final Context context) {

        try {
            Glide.get(context.getApplicationContext()).clearDiskCache();
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Defaults to the theme placeholders by going through the boolean overload with true.
     */
    @Override
    public void load(ImageView iv, int resId) {
        load(iv, resId, true);
    }

    /**
     * The request goes through intoImage, which adds the theme loading and error drawables only
     * when withPlaceholder is true.
     */
    @Override
    public void load(ImageView iv, int resId, boolean withPlaceholder) {
        final RequestManager requestManager = getRequestManager(iv);
        if (requestManager == null) {
            return;
        }
        intoImage(iv, requestManager.load(resId).asBitmap().listener(mRequestListener), withPlaceholder);
    }

    /**
     * Uses the given placeholder resource instead of the theme drawables; no error drawable is
     * set.
     */
    @Override
    public void load(ImageView iv, int resId, int placeHolderId) {
        final RequestManager requestManager = getRequestManager(iv);
        if (requestManager == null) {
            return;
        }
        requestManager
                .load(resId)
                .asBitmap()
                .listener(mRequestListener)
                .placeholder(placeHolderId)
                .into(iv);
    }


    /**
     * Defaults to the theme placeholders by going through the boolean overload with true.
     */
    @Override
    public void load(ImageView iv, String url) {
        load(iv, url, true);
    }


    /**
     * An empty url returns without touching the view, unlike the placeholder-id overloads, which
     * show the placeholder first.
     */
    @Override
    public void load(ImageView iv, String url, boolean withPlaceholder) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final RequestManager requestManager = getRequestManager(iv);
        if (requestManager == null) {
            return;
        }
        intoImage(iv, requestManager.load(url).asBitmap().listener(mRequestListener), withPlaceholder);
    }

    /**
     * An empty url shows the placeholder resource directly; otherwise the same placeholder stays
     * up while Glide loads.
     */
    @Override
    public void load(ImageView iv, String url, int placeHolderId) {
        if (TextUtils.isEmpty(url)) {
            iv.setImageResource(placeHolderId);
            return;
        }
        final RequestManager requestManager = getRequestManager(iv);
        if (requestManager == null) {
            return;
        }
        requestManager
                .load(url)
                .asBitmap()
                .listener(mRequestListener)
                .placeholder(placeHolderId)
                .into(iv);
    }

    /**
     * An empty url shows the placeholder resource directly; otherwise the error resource replaces
     * it if the load fails.
     */
    @Override
    public void load(ImageView iv, String url, int placeHolderId, int error) {
        if (TextUtils.isEmpty(url)) {
            iv.setImageResource(placeHolderId);
            return;
        }
        final RequestManager requestManager = getRequestManager(iv);
        if (requestManager == null) {
            return;
        }
        requestManager
                .load(url)
                .asBitmap()
                .placeholder(placeHolderId)
                .error(error)
                .listener(mRequestListener)
                .into(iv);
    }

    /**
     * Defaults to the theme placeholders by going through the boolean overload with true.
     */
    @Override
    public void load(ImageView iv, File file) {
        load(iv, file, true);
    }

    /**
     * File source loaded as a bitmap; intoImage decides whether the theme drawables are used.
     */
    @Override
    public void load(ImageView iv, File file, boolean withPlaceholder) {
        final RequestManager requestManager = getRequestManager(iv);
        if (requestManager == null) {
            return;
        }
        intoImage(iv, requestManager.load(file).asBitmap().listener(mRequestListener), withPlaceholder);
    }

    /**
     * Defaults to the theme placeholders by going through the boolean overload with true.
     */
    @Override
    public void load(ImageView iv, Uri uri) {
        load(iv, uri, true);
    }

    /**
     * Uri source loaded as a bitmap; intoImage decides whether the theme drawables are used.
     */
    @Override
    public void load(ImageView iv, Uri uri, boolean withPlaceholder) {
        final RequestManager requestManager = getRequestManager(iv);
        if (requestManager == null) {
            return;
        }
        intoImage(iv, requestManager.load(uri).asBitmap().listener(mRequestListener), withPlaceholder);
    }

    /**
     * Uri load with the given placeholder resource and no error drawable.
     */
    @Override
    public void load(ImageView iv, Uri uri, int placeHolderId) {
        final RequestManager requestManager = getRequestManager(iv);
        if (requestManager == null) {
            return;
        }
        requestManager.load(uri)
                .asBitmap()
                .listener(mRequestListener)
                .placeholder(placeHolderId)
                .into(iv);
    }

    /**
     * View-less load that runs the caller's ImageTransform on the decoded bitmap and reports to
     * ilc. The anonymous BitmapTransformation ignores the pool and returns whatever transform
     * yields for the requested size. The result goes into a future target at original size that is
     * dropped, so ilc is the only way the caller receives it.
     */
    @Override
    public void load(String url, int placeholderId, int error, final ImageTransform transform, ImageLoadCallback ilc) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        requestManager
                .load(url)
                .asBitmap()
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation(mContext) {

                    // Glide keys the transformed result partly by this id when caching it.
                    @Override
                    public String getId() {
                        return "com.drarevel.imageloader.glide.Advance.Transform";
                    }

                    @Override
                    public Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool, Bitmap source, int outWidth, int outHeight) {
                        return transform.transform(source, outWidth, outHeight);
                    }
                })
                .placeholder(placeholderId)
                .error(error)
                .listener(getBitmapListener(ilc))
                .into(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    /**
     * Same transformed view-less load, without placeholder or error resources.
     */
    @Override
    public void load(String url, final ImageTransform transform, ImageLoadCallback ilc) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        requestManager
                .load(url)
                .asBitmap()
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation(mContext) {

                    @Override
                    public String getId() {
                        return "com.drarevel.imageloader.glide.Advance.Transform";
                    }

                    @Override
                    public Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool, Bitmap source, int outWidth, int outHeight) {
                        return transform.transform(source, outWidth, outHeight);
                    }
                })
                .listener(getBitmapListener(ilc))
                .into(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    /**
     * Transformed load into the view; an empty url shows the placeholder resource and stops.
     */
    @Override
    public void load(ImageView iv, String url, int placeholderId, int error, final ImageTransform transform) {
        if (TextUtils.isEmpty(url)) {
            iv.setImageResource(placeholderId);
            return;
        }
        final RequestManager requestManager = getRequestManager(iv);
        if (requestManager == null) {
            return;
        }
        requestManager
                .load(url)
                .asBitmap()
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation(mContext) {

                    @Override
                    public String getId() {
                        return "com.drarevel.imageloader.glide.Advance.Transform";
                    }

                    @Override
                    public Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool, Bitmap source, int outWidth, int outHeight) {
                        return transform.transform(source, outWidth, outHeight);
                    }
                })
                .placeholder(placeholderId)
                .error(error)
                .listener(mRequestListener)
                .into(iv);
    }

    /**
     * Uri form of the transformed view load with placeholder and error resources.
     */
    @Override
    public void load(ImageView iv, Uri uri, int placeHolderId, int error, final ImageTransform transform) {
        final RequestManager requestManager = getRequestManager(iv);
        if (requestManager == null) {
            return;
        }
        requestManager.load(uri).asBitmap()
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation(mContext) {

                    @Override
                    public String getId() {
                        return "com.drarevel.imageloader.glide.Advance.Transform";
                    }

                    @Override
                    public Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool, Bitmap source, int outWidth, int outHeight) {
                        return transform.transform(source, outWidth, outHeight);
                    }
                })
                .placeholder(placeHolderId)
                .error(error)
                .listener(mRequestListener)
                .into(iv);
    }

    /**
     * Transformed load into the view; an empty url returns without touching the view.
     */
    @Override
    public void load(ImageView iv, String url, final ImageTransform transform) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final RequestManager requestManager = getRequestManager(iv);
        if (requestManager == null) {
            return;
        }
        requestManager
                .load(url)
                .asBitmap()
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation(mContext) {

                    @Override
                    public String getId() {
                        return "com.drarevel.imageloader.glide.Advance.Transform";
                    }

                    @Override
                    public Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool, Bitmap source, int outWidth, int outHeight) {
                        return transform.transform(source, outWidth, outHeight);
                    }
                })
                .listener(mRequestListener)
                .into(iv);
    }

    /**
     * ilc hears the result through getBitmapListener, and since that listener returns false, Glide
     * still sets the bitmap on the view.
     */
    @Override
    public void load(ImageView iv, String url, int placeholderId, ImageLoadCallback ilc) {
        if (TextUtils.isEmpty(url)) {
            iv.setImageResource(placeholderId);
            return;
        }
        final RequestManager requestManager = getRequestManager(iv);
        if (requestManager == null) {
            return;
        }
        requestManager
                .load(url)
                .asBitmap()
                .listener(getBitmapListener(ilc))
                .placeholder(placeholderId)
                .into(iv);
    }

    /**
     * Placeholder and error resources plus callbacks to ilc; an empty url shows the placeholder
     * and reports nothing.
     */
    @Override
    public void load(ImageView iv, String url, int placeholderResId, int errorResId, ImageLoadCallback ilc) {
        if (TextUtils.isEmpty(url)) {
            iv.setImageResource(placeholderResId);
            return;
        }
        final RequestManager requestManager = getRequestManager(iv);
        if (requestManager == null) {
            return;
        }
        requestManager
                .load(url)
                .asBitmap()
                .placeholder(placeholderResId)
                .error(errorResId)
                .listener(getBitmapListener(ilc))
                .into(iv);
    }

    /**
     * Uri load with placeholder and error resources and the global listener only.
     */
    @Override
    public void load(ImageView iv, final Uri uri, int placeHolderId, int error) {
        final RequestManager requestManager = getRequestManager(iv);
        if (requestManager == null) {
            return;
        }
        requestManager.load(uri).asBitmap()
                .placeholder(placeHolderId)
                .error(error)
                .listener(mRequestListener)
                .into(iv);
    }

    /**
     * Defaults to the theme placeholders by going through the boolean overload with true.
     */
    @Override
    public void load(ImageView iv, String url, ImageLoadCallback ilc) {
        load(iv, url, true, ilc);
    }

    /**
     * Combines intoImage's optional theme drawables with ilc callbacks from getBitmapListener.
     */
    @Override
    public void load(ImageView iv, String url, boolean withPlaceholder, ImageLoadCallback ilc) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final RequestManager requestManager = getRequestManager(iv);
        if (requestManager == null) {
            return;
        }
        intoImage(iv, requestManager.load(url).asBitmap().listener(getBitmapListener(ilc)), withPlaceholder);
    }

    /**
     * Transform, placeholder, error and callbacks together; an empty url shows the placeholder and
     * reports nothing to ilc.
     */
    @Override
    public void load(ImageView iv, String url, int placeholderResId, int errorResId, ImageTransform transform, ImageLoadCallback ilc) {
        if (TextUtils.isEmpty(url)) {
            iv.setImageResource(placeholderResId);
            return;
        }
        final RequestManager requestManager = getRequestManager(iv);
        if (requestManager == null) {
            return;
        }
        requestManager
                .load(url)
                .asBitmap()
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation(mContext) {

                    @Override
                    public String getId() {
                        return "com.drarevel.imageloader.glide.Advance.Transform";
                    }

                    @Override
                    public Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool, Bitmap source, int outWidth, int outHeight) {
                        return transform.transform(source, outWidth, outHeight);
                    }
                })
                .placeholder(placeholderResId)
                .error(errorResId)
                .listener(getBitmapListener(ilc))
                .into(iv);
    }

    /**
     * Applies an ImageOptions bundle without a view; only a size or a matching callback in ino
     * gives the request a target, otherwise addLoadConfig starts nothing.
     */
    @Override
    public void advanceLoad(String url, final ImageOptions ino) {
        addLoadConfig(null, requestManager.load(url), ino);
    }

    /**
     * The manager comes from the view's context, falling back to the shared one when the Activity
     * is destroyed.
     */
    @Override
    public void advanceLoad(ImageView iv, String url, ImageOptions ino) {
        addLoadConfig(iv, getRequestManager(iv).load(url), ino);
    }

    /**
     * Resource-id form of advanceLoad, using the view's manager.
     */
    @Override
    public void advanceLoad(ImageView iv, int resId, ImageOptions ino) {
        addLoadConfig(iv, getRequestManager(iv).load(resId), ino);
    }

    /**
     * File form of advanceLoad; it returns early when no manager is available.
     */
    @Override
    public void advanceLoad(ImageView iv, File file, ImageOptions ino) {
        final RequestManager requestManager = getRequestManager(iv);
        if (requestManager == null) {
            return;
        }
        addLoadConfig(iv, requestManager.load(file), ino);
    }

    /**
     * Uri form of advanceLoad; it returns early when no manager is available.
     */
    @Override
    public void advanceLoad(ImageView iv, Uri uri, ImageOptions ino) {
        final RequestManager requestManager = getRequestManager(iv);
        if (requestManager == null) {
            return;
        }
        addLoadConfig(iv, requestManager.load(uri), ino);
    }

    // Add the load config
    private void addLoadConfig(final ImageView iv, DrawableTypeRequest drawableRequest, final ImageOptions ino) {
        // configResult always tracks the most recent builder so later options attach to it; it
        // starts as the drawable request used by the non-bitmap path.
        com.bumptech.glide.GenericRequestBuilder configResult = drawableRequest;
        // In bitmap mode the options are applied in this order: the caller's transform, then
        // centerCrop, then the circle crop.
        if (ino.asBitmap) {
            com.bumptech.glide.BitmapRequestBuilder bitmapRequest = drawableRequest.asBitmap();
            configResult = bitmapRequest;
            if (ino.transform != null) {
                bitmapRequest = bitmapRequest.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation(mContext) {
                    @Override
                    public String getId() {
                        return "com.drarevel.imageloader.glide.Advance.Transform";
                    }

                    @Override
                    public Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
                        return ino.transform.transform(bitmap, outWidth, outHeight);
                    }
                });
                configResult = bitmapRequest;
            }
            if (ino.centerCrop) {
                bitmapRequest = bitmapRequest.centerCrop();
                configResult = bitmapRequest;
            }
            if (ino.circleCrop) {
                configResult = bitmapRequest.transform(circleTransformation());
            }
        } else {
            // The return values are discarded here; Glide's builders change themselves and return
            // the same object, which configResult still references.
            if (ino.centerCrop) {
                drawableRequest.centerCrop();
            }
            if (ino.circleCrop) {
                drawableRequest.transform(circleTransformation());
            }
        }
        // Forwards each event first to ino.listener when it is set, then to the global
        // mRequestListener, and returns false so Glide still applies the resource or error
        // drawable to the target.
        configResult = configResult
                .listener(new RequestListener() {
                    @Override
                    public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                        ImageListener imageListener = ino.listener;
                        if (imageListener != null) {
                            imageListener.onException(e, model, isFirstResource);
                        }
                        mRequestListener.onException(e, model, target, isFirstResource);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                        ImageListener imageListener = ino.listener;
                        if (imageListener != null) {
                            imageListener.onResourceReady(resource, model, isFromMemoryCache, isFirstResource);
                        }
                        mRequestListener.onResourceReady(resource, model, target, isFromMemoryCache, isFirstResource);
                        return false;
                    }
                });

        if (ino.skipMemoryCache) {
            configResult = configResult.skipMemoryCache(true);
        }
        // A null strategy leaves Glide's default; ALL, NONE and RESULT map to Glide's values of
        // the same name, and any other value maps to SOURCE.
        if (ino.cacheStrategy != null) {
            if (ino.cacheStrategy == CacheStrategy.ALL) {
                configResult = configResult.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
            } else if (ino.cacheStrategy == CacheStrategy.NONE) {
                configResult = configResult.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
            } else if (ino.cacheStrategy == CacheStrategy.RESULT) {
                configResult = configResult.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESULT);
            } else {
                configResult = configResult.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE);
            }
        }
        // Turns off Glide's display animation when the options ask for no animation.
        if (!ino.animate) {
            configResult = configResult.dontAnimate();
        }
        // Ids of 0 or below mean no placeholder or error drawable is set.
        if (ino.placeholderId > 0) {
            configResult = configResult.placeholder(ino.placeholderId);
        }
        if (ino.errorId > 0) {
            configResult = configResult.error(ino.errorId);
        }
        // Targets are tried in order: an explicit size loads into a detached future target and
        // ignores iv and callbacks; then a bitmap callback in bitmap mode; then a GIF callback in
        // drawable mode; otherwise the view. With none of these and a null iv, no target is set
        // and the request never starts. Example: advanceLoad(url, ino) with asBitmap true, no size
        // and no bitmapCallback does nothing.
        if (ino.size != null) {
            configResult.into(ino.size.width, ino.size.height);
        } else if (ino.asBitmap && ino.bitmapCallback != null) {
            configResult.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onLoadStarted(Drawable placeholderDrawable) {
                    // No null check is needed in these callbacks because this branch runs only
                    // when bitmapCallback is non-null.
                    ino.bitmapCallback.onStart();
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    ino.bitmapCallback.onLoadFailed(e);
                }

                @Override
                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                    ino.bitmapCallback.onLoadSuccess(resource);
                }
            });
        } else if (!ino.asBitmap && ino.gifCallback != null) {
            configResult
                    .into(new SimpleTarget<GifDrawable>() {
                        @Override
                        public void onLoadStarted(Drawable placeholderDrawable) {
                            // This branch runs only when gifCallback is non-null, so the callbacks
                            // call it directly.
                            ino.gifCallback.onStart();
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            ino.gifCallback.onLoadFailed(e);
                        }

                        @Override
                        public void onResourceReady(GifDrawable resource, com.bumptech.glide.request.animation.GlideAnimation glideAnimation) {
                            ino.gifCallback.onLoadSuccess(resource);
                        }
                    });
        } else {
            if (iv != null) {
                configResult
                        .into(iv);
            }
        }
    }

    /**
     * Builds a transformation that crops the centered square of the source and paints it as a
     * circle. Example: a 300 by 200 source gives size 200, the shader is shifted by -50 on x and 0
     * on y so the middle square lines up, and a circle of radius 100 centered at 100,100 is drawn.
     * Pixels outside it stay transparent in the new ARGB_8888 bitmap. outWidth, outHeight and the
     * pool are not used, so the output side equals the shorter source side.
     */
    private com.bumptech.glide.load.resource.bitmap.BitmapTransformation circleTransformation() {
        return new com.bumptech.glide.load.resource.bitmap.BitmapTransformation(mContext) {
            @Override
            public String getId() {
                return "com.drarevel.imageloader.glide.Advance.CircleCrop";
            }

            @Override
            public Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
                int size = Math.min(source.getWidth(), source.getHeight());
                Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                Matrix matrix = new Matrix();
                matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
                shader.setLocalMatrix(matrix);
                // Anti-aliasing smooths the circle's edge.
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setShader(shader);
                float r = size / 2f;
                new Canvas(result).drawCircle(r, r, r, paint);
                return result;
            }
        };
    }

    /**
     * Into the imageView after loading
     *
     * @param iv
     * @param withPlaceholder If this parameter is true, the loading and error drawables
     *                        set in the theme are used;
     *                        if the parameter is false, no placeholder will do, it's an empty image.
     */
    private void intoImage(ImageView iv, com.bumptech.glide.BitmapRequestBuilder drawableRequestBuilder, boolean withPlaceholder) {
        // The same mLoading and mError instances are shared by every request that asks for theme
        // placeholders.
        if (withPlaceholder) {
            drawableRequestBuilder.placeholder(mLoading).error(mError).into(iv);
        } else {
            drawableRequestBuilder.into(iv);
        }
    }

    /**
     * The tag is not used; resuming affects every request of the manager for the given context.
     */
    @Override
    public void resumeTag(Context context, Object tag) {
        Glide.with(context).resumeRequests();
    }

    @Override
    public void pauseTag(Context context, Object tag) {
        // The tag is not used; pausing holds every request of the manager for the given context
        // until resumeTag is called.
        Glide.with(context).pauseRequests();
    }

    /**
     * The default imageListener just for glide's loading listener
     */
    private RequestListener<String, Bitmap> getBitmapListener(final ImageLoadCallback ilc) {
        // Reports to ilc first and then to the global mRequestListener; returning false keeps
        // Glide's own handling, so a view target still gets the bitmap or the error drawable. The
        // listener is typed for String models, matching the path loads that use it. ilc never
        // receives onStart through this listener.
        return new RequestListener<String, Bitmap>() {
            @Override
            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                if (ilc != null) {
                    ilc.onLoadFailed(e);
                }
                mRequestListener.onException(e, model, target, isFirstResource);
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                if (ilc != null) {
                    ilc.onLoadSuccess(resource);
                }
                mRequestListener.onResourceReady(resource, model, target, isFromMemoryCache, isFirstResource);
                return false;
            }
        };
    }

    private RequestListener<String, GifDrawable> getGifDrawableListener(final GifLoadCallback glc) {
        // GIF counterpart of getBitmapListener: glc hears failure or success, then the global
        // listener does, and false is returned so Glide still updates any view target.
        return new RequestListener<String, GifDrawable>() {

            @Override
            public boolean onException(Exception e, String model, Target<GifDrawable> target, boolean isFirstResource) {
                if (glc != null) {
                    glc.onLoadFailed(e);
                }
                mRequestListener.onException(e, model, target, isFirstResource);
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, String model, Target<GifDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                if (glc != null) {
                    glc.onLoadSuccess(resource);
                }
                mRequestListener.onResourceReady(resource, model, target, isFromMemoryCache, isFirstResource);
                return false;
            }
        };
    }

    /**
     * Replaces the listener for every instance of this class. Requests that attached
     * mRequestListener directly keep the instance they captured, while the wrapping listeners read
     * the field each time an event fires.
     */
    public static void setLoadListener(RequestListener loadListener) {
        GlideImageLoader.mRequestListener = loadListener;
    }

    /**
     * Unlike advanceLoad(iv, url, ino), the request starts from the shared application manager, so
     * it does not follow the view's Activity lifecycle; iv is still the fallback target.
     */
    @Override
    public void advanceLoadPro(ImageView iv, String url, ImageOptions ino) {
        addLoadConfig(iv, requestManager.load(url), ino);
    }

    /**
     * Returns the view-bound manager when iv's Activity is alive or iv has none, and the shared
     * application manager when iv is null or its Activity is destroyed. Before init the fallback
     * is null.
     */
    private RequestManager getRequestManager(ImageView iv) {
        RequestManager requestManager = null;
        if (iv != null) {
            requestManager = getRequestManagerByImageViewContext(iv);
        }
        return requestManager == null ? this.requestManager : requestManager;
    }
}
