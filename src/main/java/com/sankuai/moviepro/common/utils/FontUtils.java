/*
 * getTypeface does all the work while holding the CACHE lock, and the other three methods are
 * further names that call it.
 */
package com.sankuai.moviepro.common.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/** Loads typefaces from the app's assets once and keeps them; a font that cannot be read gives the default one. */
public class FontUtils {

    /**
     * Keyed by asset path and never cleared, so it holds one entry per distinct path for the life
     * of the process.
     */
    private static final Map<String, Typeface> CACHE = new HashMap<>();

    public static Typeface getTypeface(Context context, String assetPath) {
        synchronized (CACHE) {
            Typeface typeface = CACHE.get(assetPath);
            if (typeface == null) {
                try {
                    // The context is read only on the first request for a path; later calls get
                    // the cached typeface whatever context they pass.
                    typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
                } catch (RuntimeException e) {
                    typeface = Typeface.DEFAULT;
                }
                // The DEFAULT fallback is cached too, so a path that failed once is not read
                // again.
                CACHE.put(assetPath, typeface);
            }
            return typeface;
        }
    }

    public static Typeface loadTypeface(Context context, String assetPath) {
        return getTypeface(context, assetPath);
    }

    public static Typeface loadFont(Context context, String assetPath) {
        return getTypeface(context, assetPath);
    }

    public static Typeface createFromAsset(Context context, String assetPath) {
        return getTypeface(context, assetPath);
    }
}
