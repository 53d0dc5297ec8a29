package com.sankuai.moviepro.common;

import com.sankuai.moviepro.R;

/** Resource ids under the names this package's code uses; each one is the id of the same-named resource in R. */
public final class CommonStrings {
    public static final int pickerview_day = R.string.pickerview_day;
    public static final int pickerview_hours = R.string.pickerview_hours;
    public static final int pickerview_minutes = R.string.pickerview_minutes;
    public static final int pickerview_month = R.string.pickerview_month;
    public static final int pickerview_year = R.string.pickerview_year;
}
