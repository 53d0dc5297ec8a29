/*
 * Adapts the app's own image loader to the ImageLoader interface from the image service package,
 * so code that expects that interface can draw images through the loader the application already
 * holds. init must run first. It copies MovieProApplication.instance.imageLoader into imageLoader
 * and decodes the error drawable into mError. Every forwarding method dereferences imageLoader, so
 * a call before init throws a NullPointerException. Each forwarding method passes its arguments
 * through unchanged, and both placeholder getters return the same mError drawable.
 */
package com.sankuai.moviepro.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.builder.b_2;
import com.drarevel.android.image.service.builder.d_2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;

import java.io.File;

public class GlideAdImageLoader implements ImageLoader {
    /**
     * Patch hook shared by all instances; each guarded method checks it through
     * PatchProxy.isSupport before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Delegate that does the actual loading; it is null until init assigns the application's
     * loader.
     */
    public com.sankuai.moviepro.common.inter.ImageLoader imageLoader;
    /**
     * Error image decoded in init and returned by both placeholder getters, so it is null before
     * init.
     */
    public Drawable mError;

    /**
     * Loads an image resource id into the view by forwarding it to the delegate.
     */
    @Override
    public void load(ImageView imageView, int imageRes) {
        // When PatchProxy.isSupport reports a patch for this method, the call goes to
        // PatchProxy.accessDispatch and the delegate is skipped; the same guard wraps each
        // forwarding method below.
        if (!(PatchProxy.isSupport(new Object[]{imageView, imageRes}, this, changeQuickRedirect, 8607330))) {
            imageLoader.load(imageView, imageRes);
        } else {
            PatchProxy.accessDispatch(new Object[]{imageView, new Integer(imageRes)}, this, changeQuickRedirect, 8607330);
        }
    }

    @Override
    public void load(ImageView imageView, Uri uri) {
        if (!(PatchProxy.isSupport(new Object[]{imageView, uri}, this, changeQuickRedirect, 1027535))) {
            imageLoader.load(imageView, uri);
        } else {
            PatchProxy.accessDispatch(new Object[]{imageView, uri}, this, changeQuickRedirect, 1027535);
        }
    }

    @Override
    public void load(ImageView imageView, File uri) {
        if (!(PatchProxy.isSupport(new Object[]{imageView, uri}, this, changeQuickRedirect, 8788805))) {
            imageLoader.load(imageView, uri);
        } else {
            PatchProxy.accessDispatch(new Object[]{imageView, uri}, this, changeQuickRedirect, 8788805);
        }
    }

    /**
     * The url is forwarded as is, so any handling of null or empty values is left to the delegate.
     */
    @Override
    public void load(ImageView imageView, String url) {
        if (!(PatchProxy.isSupport(new Object[]{imageView, url}, this, changeQuickRedirect, 15706685))) {
            imageLoader.load(imageView, url);
        } else {
            PatchProxy.accessDispatch(new Object[]{imageView, url}, this, changeQuickRedirect, 15706685);
        }
    }

    @Override
    public void loadWithPlaceHolder(ImageView imageView, Uri uri, int placeholderRes) {

    }

    /**
     * Maps to the delegate's three-argument load with the same resource ids in the same order.
     */
    @Override
    public void loadWithPlaceHolder(ImageView imageView, int imageRes, int placeholderRes) {
        if (!(PatchProxy.isSupport(new Object[]{imageView, imageRes, placeholderRes}, this, changeQuickRedirect, 9414766))) {
            imageLoader.load(imageView, imageRes, placeholderRes);
        } else {
            PatchProxy.accessDispatch(new Object[]{imageView, new Integer(imageRes), new Integer(placeholderRes)}, this, changeQuickRedirect, 9414766);
        }
    }

    @Override
    public void loadWithPlaceHolder(ImageView imageView, String url, int placeholderRes) {
        if (!(PatchProxy.isSupport(new Object[]{imageView, url, placeholderRes}, this, changeQuickRedirect, 8574003))) {
            imageLoader.load(imageView, url, placeholderRes);
        } else {
            PatchProxy.accessDispatch(new Object[]{imageView, url, new Integer(placeholderRes)}, this, changeQuickRedirect, 8574003);
        }
    }

    @Override
    public void loadWithPlaceHoderAndError(ImageView imageView, Uri uri, int placeholderRes, int errorRes) {

    }

    /**
     * Forwards url, placeholder id and error id in that order to the delegate's four-argument
     * load.
     */
    @Override
    public void loadWithPlaceHoderAndError(ImageView imageView, String url, int placeholderRes, int errorRes) {
        if (!(PatchProxy.isSupport(new Object[]{imageView, url, placeholderRes, errorRes}, this, changeQuickRedirect, 4130556))) {
            imageLoader.load(imageView, url, placeholderRes, errorRes);
        } else {
            PatchProxy.accessDispatch(new Object[]{imageView, url, new Integer(placeholderRes), new Integer(errorRes)}, this, changeQuickRedirect, 4130556);
        }
    }

    @Override
    public File loadSync(Context context, String url) {
        return null;
    }

    @Override
    public File loadSync(View imageView, String url) {
        return null;
    }

    @Override
    public Bitmap loadBitmap(String url) throws Exception {
        return null;
    }

    @Override
    public Bitmap loadBitmap(String url, int overRideWidth, int overrideHeight) throws Exception {
        return null;
    }

    @Override
    public Bitmap loadBitmap(Uri uri) throws Exception {
        return null;
    }

    @Override
    public Bitmap loadBitmap(Uri url, int overRideWidth, int overrideHeight) throws Exception {
        return null;
    }

    @Override
    public void loadTarget(String url, com.drarevel.android.image.service.a_2 loadCallback) {

    }

    @Override
    public void loadTarget(Uri uri, com.drarevel.android.image.service.a_2 loadCallback) {

    }

    @Override
    public void advanceLoad(ImageView imageView, int id, d_2 options) {

    }

    @Override
    public void advanceLoad(ImageView imageView, Uri uri, d_2 options) {

    }

    @Override
    public void advanceLoad(ImageView imageView, File file, d_2 options) {

    }

    /**
     * Reads two fields, g and h, from options and passes them as the last two arguments of the
     * delegate's four-argument load. On the unpatched path options must be non-null, since its
     * fields are read before the delegate is called.
     */
    @Override
    public void advanceLoad(ImageView imageView, String id, d_2 options) {
        if (!(PatchProxy.isSupport(new Object[]{imageView, id, options}, this, changeQuickRedirect, 11123669))) {
            imageLoader.load(imageView, id, options.g, options.h);
        } else {
            PatchProxy.accessDispatch(new Object[]{imageView, id, options}, this, changeQuickRedirect, 11123669);
        }
    }

    @Override
    public void loadWithRadius(ImageView imageView, Uri uri, int radius, b_2 cornerUtils) {

    }

    @Override
    public void loadWithRadius(ImageView imageView, String url, int radius, b_2 cornerUtils) {

    }

    /**
     * Returns the same drawable as getEmptyPlaceHolder, so the loading and empty states look
     * identical.
     */
    @Override
    public Drawable getLoadingPlaceHolder() {
        return mError;
    }

    @Override
    public Drawable getEmptyPlaceHolder() {
        return mError;
    }

    @Override
    public void clearDiskCache(Context context) {

    }

    @Override
    public void clearMemoryCache(Context context) {

    }

    @Override
    public void pauseTag(Context context, Object tag) {

    }

    @Override
    public void resumeTag(Context context, Object tag) {

    }

    /**
     * Must be called before any load; a second call reads the application's loader again and
     * decodes the drawable again.
     */
    @Override
    public void init(Context context) {
        if (!(PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 8098607))) {
            imageLoader = MovieProApplication.instance.imageLoader;
            // Decoded from the passed context's resources; a later init call replaces it.
            mError = context.getResources().getDrawable(R.drawable.image_error);
        } else {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 8098607);
        }
    }


}
