package com.meituan.msi.provider;

import android.graphics.Typeface;

/**
 * desc： MSI Font Provider
 */

public interface FontProvider {
    /**
     * The font location is passed as a URL string, not a File.
     */
    Typeface loadTypeface(String fontUrl);
}
