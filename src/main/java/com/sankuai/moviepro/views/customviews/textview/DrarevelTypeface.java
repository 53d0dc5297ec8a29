/*
 * Maps the integer font index used in XML to a font file name and loads that file from the app's
 * "fonts/" assets through FontUtils with the application context. getTypeface and getFontName both
 * check the index against fontFiles, and defaultFonts lists the files for which APTextView keeps
 * its original padding.
 */
package com.sankuai.moviepro.views.customviews.textview;

import android.graphics.Typeface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.common.utils.FontUtils;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DrarevelTypeface {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Positions are the values of the XML font attribute, so reordering or inserting entries
     * changes which file every layout gets.
     */
    public static final String[] fontFiles = new String[]{
            "maoyanheiti_bold.otf",
            "maoyanheiti_bold_noequal.otf",
            "maoyanheiti_h1_h1.otf",
            "maoyanheiti_h_h.otf",
            "maoyanheiti_light.otf",
            "maoyanheiti_regular.otf",
            "YSHaoShenTi.ttf"
    };

    /**
     * Refers to fontFiles[5] instead of repeating the name, so the two stay in step.
     */
    @SuppressFBWarnings("MS_PKGPROTECT")
    public static final String[] defaultFonts = {
            fontFiles[5]
    };

    /**
     * Marks String parameters meant to be one of the fontFiles names; with CLASS retention nothing
     * checks it at run time.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface FONT {
    }

    public static Typeface getTypeface(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, null, changeQuickRedirect, 2827025)) {
            return (Typeface) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, null, changeQuickRedirect, 2827025);
        }
        // Out-of-range indices yield null rather than throwing, so callers must check the result.
        if (index < 0 || index >= fontFiles.length) {
            return null;
        }
        return loadTypeface(fontFiles[index]);
    }

    public static String getFontName(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, null, changeQuickRedirect, 5241047)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, null, changeQuickRedirect, 5241047);
        }
        if (index < 0 || index >= fontFiles.length) {
            return "";
        }
        return fontFiles[index];
    }

    public static Typeface loadTypeface(@FONT String font) {
        if (PatchProxy.isSupport(new Object[]{font}, null, changeQuickRedirect, 9435599)) {
            return (Typeface) PatchProxy.accessDispatch(new Object[]{font}, null, changeQuickRedirect, 9435599);
        }
        return FontUtils.createFromAsset(MovieProApplication.getAppContext(), "fonts/" + font);
    }

}
