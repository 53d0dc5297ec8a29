package com.sankuai.moviepro.common;

import com.sankuai.moviepro.R;

/** Resource ids under the names this package's code uses; each one is the id of the same-named resource in R. */
public final class CommonIds {
    public static final int day = R.id.day;
    public static final int hour = R.id.hour;
    public static final int min = R.id.min;
    public static final int month = R.id.month;
    public static final int pickerview_month = R.string.pickerview_month;
    public static final int pickerview_year = R.string.pickerview_year;
    public static final int year = R.id.year;
}
