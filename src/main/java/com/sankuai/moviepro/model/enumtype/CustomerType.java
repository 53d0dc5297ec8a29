/*
 * Int constants 0 to 3 for customer kinds: new, old and two potential groups, plus a
 * CLASS-retained marker annotation.
 */
package com.sankuai.moviepro.model.enumtype;

import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CustomerType {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Retention(RetentionPolicy.CLASS)
    public @interface ENUM {
    }

    /**
     * NEW is 0, so an int left at its default reads as NEW.
     */
    public static final int NEW = 0;
    public static final int OLD = 1;
    public static final int MOVIE_POTENTIAL = 2;
    public static final int OTHER_POTENTIAL = 3;
}
