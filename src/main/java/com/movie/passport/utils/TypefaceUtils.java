/*
 * Loads fonts from the app's assets once per asset path and returns the shared Typeface from a
 * static cache, or null when loading fails.
 */
package com.movie.passport.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import androidx.collection.SimpleArrayMap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TypefaceUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Typefaces loaded from assets, keyed by asset path
    public static final SimpleArrayMap<String, Typeface> typefaceCache = new SimpleArrayMap<>();

    public static Typeface getTypeface(Context context, String assetPath) {
        if (PatchProxy.isSupport(new Object[]{context, assetPath}, null, changeQuickRedirect, 16270924)) {
            return (Typeface) PatchProxy.accessDispatch(new Object[]{context, assetPath}, null, changeQuickRedirect, 16270924);
        }
        // Locking the cache makes check, load and store one atomic step, so concurrent callers for
        // one path create the Typeface only once.
        synchronized (typefaceCache) {
            if (!typefaceCache.containsKey(assetPath)) {
                try {
                    Typeface t = Typeface.createFromAsset(
                            context.getAssets(), assetPath);
                    typefaceCache.put(assetPath, t);
                } catch (Exception e) {
                    Log.e("TypefaceUtils", new StringBuilder().append("Could not get typeface '").append(assetPath).append("' because ")
                            .append(e.getMessage()).toString());
                    // Failures, including a null context, are logged and return null without
                    // caching anything, so a later call retries the load.
                    return null;
                }
            }
            // Entries are never removed here, so each loaded font is kept for the life of the
            // process.
            return typefaceCache.get(assetPath);
        }
    }

}
