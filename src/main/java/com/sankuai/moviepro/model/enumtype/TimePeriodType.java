/*
 * Period choices from ONE_WEEK 0 to ONE_YEAR 4, with a CLASS-retained marker annotation.
 */
package com.sankuai.moviepro.model.enumtype;

import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TimePeriodType {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Retention(RetentionPolicy.CLASS)
    public @interface ENUM {
    }

    /**
     * The values are ordered indexes, not lengths; for example, HALF_YEAR is 3, not a count of
     * months. An unset int reads as ONE_WEEK.
     */
    public static final int ONE_WEEK = 0;
    public static final int ONE_MONTH = 1;
    public static final int THREE_MONTH = 2;
    public static final int HALF_YEAR = 3;
    public static final int ONE_YEAR = 4;
}
