package com.sankuai.moviepro.model.enumtype;

import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Int levels NONE -1, LOW 1 and HEIGHT 2; no level is 0.
 */
public class CorrecType {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Marker annotation with no elements. CLASS retention keeps it in class files but hides it
     * from runtime reflection.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface Enum {
    }

    public static final int NONE = -1;
    public static final int LOW = 1;
    public static final int HEIGHT = 2;

}
