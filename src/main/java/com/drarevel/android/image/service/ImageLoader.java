/*
 * Declares the image-loading service as a provider interface: callers use only these methods, and
 * all behaviour lives in the implementation. The methods fall into groups: synchronous loads and
 * downloads that return files, bitmap loads that throw on failure, loads into an ImageView with
 * optional placeholder, error and transform, loads that deliver their result to a callback, GIF
 * and Movie loads, preloads, cache clearing, and pausing and resuming by tag. Threading and null
 * handling are not set by this interface.
 */
package com.drarevel.android.image.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Movie;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.drarevel.android.image.service.builder.ImageOptions;
import com.drarevel.android.image.service.builder.ImageTransform;
import com.drarevel.android.image.service.builder.RadiusOptions;
import com.drarevel.android.serviceloader.IProvider;

import java.io.File;
import java.util.concurrent.Future;

/**
 * The app's image loading service; the implementation is named in the service config and
 * obtained through MovieServiceLoader.
 */
public interface ImageLoader extends IProvider {
    /**
     * The file is the return value, so the result is ready when the call returns.
     */
    File loadSync(String path);
    File loadSync(ImageView iv, String path);
    /**
     * The width and height variants give a target size for the load.
     */
    File loadSync(String path, int width, int height);
    File loadSync(ImageView iv, String path, int width, int height);
    File loadSync(Context context, String path);
    File loadSync(Context context, String path, int width, int height);
    /**
     * The second overload takes placeholder and error resource ids, and a callback that receives
     * the animated drawable.
     */
    void loadGif(ImageView iv, String path);
    void loadGif(ImageView iv, String path, int placeholder, int error, GifLoadCallback glc);
    /**
     * The WH variants take an explicit size; the MWH variants take none.
     */
    void loadIntoImageWH(String path, int width, int height, ImageLoadCallback ilc);
    void loadIntoImageMWH(String path, ImageLoadCallback ilc);
    void loadIntoImageGifWH(String path, int width, int height, GifLoadCallback glc);
    void loadIntoImageGifMWH(String path, GifLoadCallback glc);
    void loadWithRadius(ImageView iv, String path, int radius, RadiusOptions ro);
    void loadWithRadius(ImageView iv, Uri uri, int radius, RadiusOptions ro);
    void loadWithPlaceHoderAndError(ImageView iv, String url, int placeholderId, int errorId);
    void loadWithPlaceHoderAndError(ImageView iv, Uri uri, int placeholderId, int errorId);
    void loadWithPlaceHolder(ImageView iv, String path, int placeholderId);
    void loadWithPlaceHolder(ImageView iv, Uri uri, int placeholderId);
    void loadWithPlaceHolder(ImageView iv, int resId, int placeholderId);
    /**
     * Failures reach the caller as exceptions here, while the callback variants report them
     * through onLoadFailed.
     */
    Bitmap loadBitmap(String path) throws Exception;
    Bitmap loadBitmap(Uri uri) throws Exception;
    Bitmap loadBitmap(String path, int width, int height) throws Exception;
    Bitmap loadBitmap(Uri uri, int width, int height) throws Exception;
    void loadTarget(String path, ImageLoadCallback ilc);
    void loadTarget(Uri uri, ImageLoadCallback ilc);
    void loadTargetGif(String path, GifLoadCallback glc);
    void loadTargetGif(Uri uri, GifLoadCallback glc);
    void loadGif(ImageView iv, int resId);
    /**
     * Reports a Movie through the generic ResultCallback instead of GifLoadCallback.
     */
    void loadGifForMovie(ImageView iv, String path, ResultCallback<Movie> glc);
    Drawable getLoadingPlaceHolder();
    Drawable getEmptyPlaceHolder();
    /**
     * Preloads return nothing and report only through the callback.
     */
    void preLoad(String path, int width, int height, ImageLoadCallback ilc);
    void preLoad(ImageView iv, String path, int width, int height, ImageLoadCallback ilc);
    void preLoadGif(String path, int width, int height, GifLoadCallback glc);
    void preLoadGif(ImageView iv, String path, int width, int height, GifLoadCallback glc);
    /**
     * Returns a Future; calling get() on it blocks until the download ends.
     */
    Future<File> downloadFile(String path, int width, int height);
    Future<File> downloadFile(Context context, String path, int width, int height);
    Future<File> downloadFile(ImageView iv, String path, int width, int height);
    void clearMemoryCache(Context context);
    void clearDiskCache(Context context);
    /**
     * The load overloads differ only by parameter types. A bare null as the second argument of
     * load(iv, null) is ambiguous between String, File and Uri and does not compile, so cast it.
     */
    void load(ImageView iv, int resId);
    void load(ImageView iv, int resId, boolean withPlaceholder);
    /**
     * An int after the ImageView is a resource id to show; with a String url, the int is a
     * placeholder id instead.
     */
    void load(ImageView iv, int resId, int placeHolderId);
    void load(ImageView iv, String url);
    void load(ImageView iv, String url, boolean withPlaceholder);
    void load(ImageView iv, String url, int placeHolderId);
    void load(ImageView iv, String url, int placeHolderId, int error);
    void load(ImageView iv, File file);
    void load(ImageView iv, File file, boolean withPlaceholder);
    void load(ImageView iv, Uri uri);
    void load(ImageView iv, Uri uri, boolean withPlaceholder);
    void load(ImageView iv, Uri uri, int placeHolderId);
    /**
     * Overloads without an ImageView deliver their result only through the callback.
     */
    void load(String url, int placeholderId, int error, ImageTransform transform, ImageLoadCallback ilc);
    void load(String url, ImageTransform transform, ImageLoadCallback ilc);
    void load(ImageView iv, String url, int placeholderId, int error, ImageTransform transform);
    void load(ImageView iv, Uri uri, int placeHolderId, int error, ImageTransform transform);
    void load(ImageView iv, String url, ImageTransform transform);
    void load(ImageView iv, String url, int placeholderId, ImageLoadCallback ilc);
    void load(ImageView iv, String url, int placeholderResId, int errorResId, ImageLoadCallback ilc);
    void load(ImageView iv, Uri uri, int placeHolderId, int error);
    void load(ImageView iv, String url, ImageLoadCallback ilc);
    void load(ImageView iv, String url, boolean withPlaceholder, ImageLoadCallback ilc);
    void load(ImageView iv, String url, int placeholderResId, int errorResId, ImageTransform transform, ImageLoadCallback ilc);
    /**
     * ImageOptions bundles settings that the load overloads take as separate arguments.
     */
    void advanceLoad(String url, ImageOptions ino);
    void advanceLoad(ImageView iv, String url, ImageOptions ino);
    void advanceLoad(ImageView iv, int resId, ImageOptions ino);
    void advanceLoad(ImageView iv, File file, ImageOptions ino);
    void advanceLoad(ImageView iv, Uri uri, ImageOptions ino);
    /**
     * pauseTag and resumeTag act on the loads grouped under the same tag object.
     */
    void resumeTag(Context context, Object tag);
    void pauseTag(Context context, Object tag);
    /**
     * Takes the same arguments as advanceLoad(ImageView, String, ImageOptions); how the two differ
     * is left to the implementation.
     */
    void advanceLoadPro(ImageView iv, String url, ImageOptions ino);
}
