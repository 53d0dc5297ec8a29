/*
 * Series kind codes, with ALL as -1 and the concrete kinds from 0 to 3, plus a CLASS-retained
 * marker annotation.
 */
package com.sankuai.moviepro.model.enumtype;

import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SeriesTypeEnum {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Retention(RetentionPolicy.CLASS)
    public @interface ENUM {
    }

    public static final int ALL = -1;
    /**
     * TV_SERIES is 0, so an int left at its default selects that kind rather than ALL.
     */
    public static final int TV_SERIES = 0;
    public static final int NETWORK_TV_SERIES = 1;
    public static final int NETWORK_SHOW = 2;
    public static final int NETWORK_MOVIE = 3;
}
