// Stand-in for React Native (not run here): resolves a drawable by its resource name.
package com.facebook.react.views.imagehelper;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Unlike React Native, a numeric name is not parsed as a resource id, and lookups are not cached.
 */
public class ResourceDrawableIdHelper {
    private static final ResourceDrawableIdHelper INSTANCE = new ResourceDrawableIdHelper();

    public static ResourceDrawableIdHelper getInstance() {
        return INSTANCE;
    }

    public int getResourceDrawableId(Context context, String name) {
        if (context == null || name == null || name.isEmpty()) {
            return 0;
        }
        String key = name.toLowerCase().replace("-", "_");
        return context.getResources().getIdentifier(key, "drawable", context.getPackageName());
    }

    public Drawable getResourceDrawable(Context context, String name) {
        int id = getResourceDrawableId(context, name);
        return id > 0 ? ContextCompat.getDrawable(context, id) : null;
    }
}
