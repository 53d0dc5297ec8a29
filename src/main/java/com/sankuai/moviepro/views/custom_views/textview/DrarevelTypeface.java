/*
 * Maps integer font indices to font file names and loads them as typefaces under a fonts/ path,
 * through TypefaceUtils and the application context. getTypeface and getFontFile share one bounds
 * check on fontFiles and return null or an empty name outside it. loadTypeface takes a file name
 * directly. fontsWithoutPadding names the fonts for which APTextView keeps its original padding.
 */
package com.sankuai.moviepro.views.custom_views.textview;

import android.graphics.Typeface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.movie.passport.utils.TypefaceUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DrarevelTypeface {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Array position is the font index used by the APTextView font attribute and by getTypeface,
     * so reordering or inserting entries changes which font an existing index selects.
     */
    public static final String[] fontFiles = {"maoyanheiti_bold.otf", "maoyanheiti_bold_noequal.otf", "maoyanheiti_h1_h1.otf", "maoyanheiti_h_h.otf", "maoyanheiti_light.otf", "maoyanheiti_regular.otf", "YSHaoShenTi.ttf"};
    /**
     * Matched by exact file name; its one entry is the same name as fontFiles[5].
     */
    public static final String[] fontsWithoutPadding = {"maoyanheiti_regular.otf"};

    /**
     * An empty marker annotation; CLASS retention keeps it in class files but not for reflection
     * at run time.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface FONT {
    }

    public static Typeface loadTypeface(String file) {
        Object[] objArr = {file};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect, its result is returned in place of the body; the
        // other methods use the same check.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "cbeb88734cf1a6c8fd0a73a6d9bd7f3c", 4611686018427387904L)) {
            return (Typeface) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "cbeb88734cf1a6c8fd0a73a6d9bd7f3c");
        }
        return TypefaceUtils.getTypeface(MovieProApplication.getAppContext(), "fonts/" + file);
    }

    public static Typeface getTypeface(int fontType) {
        Object[] objArr = {Integer.valueOf(fontType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "377818510c7fc03f62fd86a79f3aa51e", 4611686018427387904L)) {
            return (Typeface) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "377818510c7fc03f62fd86a79f3aa51e");
        } else if (fontType >= 0 && fontType < fontFiles.length) {
            return loadTypeface(fontFiles[fontType]);
        } else {
            return null;
        }
    }

    public static String getFontFile(int fontType) {
        Object[] objArr = {Integer.valueOf(fontType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9fb3de182fca44b27437aa685c2de770", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9fb3de182fca44b27437aa685c2de770");
        } else if (fontType >= 0 && fontType < fontFiles.length) {
            return fontFiles[fontType];
        } else {
            // Empty rather than null, so callers can call equals on the result without a null
            // check.
            return "";
        }
    }
}
